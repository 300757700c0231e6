/*
 * On a tap, commits the text of the view's SuggestionTag through LatinIME's shared text sink. A
 * view with any other tag, or none, is ignored, and the stored type and panel are not read here.
 */
package listener;

import android.view.View;

import com.android.inputmethod.latin.LatinIME;
import com.obdarel.eazytype.malya.free.stt.SpeachView;

import model.SuggestionTag;

/** Commits the text of the tapped suggestion into the editor. */
public class ItemClickListener implements View.OnClickListener {
    public final int type;
    public final SpeachView view;

    public ItemClickListener(int type, SpeachView view) {
        this.type = type;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        if (v.getTag() instanceof SuggestionTag) {
            LatinIME.textSink.commitText(((SuggestionTag) v.getTag()).text);
        }
    }
}

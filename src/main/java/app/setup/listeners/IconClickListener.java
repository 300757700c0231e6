package app.setup.listeners;

import android.view.View;

import com.obdarel.eazytype.malya.free.stt.SpeachView;

/** Opens or closes the speech panel's suggestion popup, as the toggle does. */
public class IconClickListener implements View.OnClickListener {
    public final SpeachView view;

    public IconClickListener(SpeachView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        view.onClick(SpeachView.toggleImage);
    }
}

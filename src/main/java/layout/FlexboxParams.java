package layout;

import android.view.ViewGroup;

/** Layout parameters of an item in the suggestion popup: as wide and high as its content. */
public class FlexboxParams extends ViewGroup.MarginLayoutParams {
    public FlexboxParams() {
        super(WRAP_CONTENT, WRAP_CONTENT);
    }
}

// Stand-in for Glide's ImageView target.
package imagetarget;

import android.widget.ImageView;

public final class ImageTarget {
    public final ImageView view;

    public ImageTarget(ImageView view, int type) {
        this.view = view;
    }
}

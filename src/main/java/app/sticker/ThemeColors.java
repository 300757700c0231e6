package app.sticker;

import android.graphics.Color;

/**
 * Holds a light and a dark theme color.
 */
public final class ThemeColors {

    /**
     * Boxed Integer fields that default to opaque white and black.
     */
    public Integer lightColor = Color.parseColor("#ffffff");

    public Integer darkColor = Color.parseColor("#000000");

}

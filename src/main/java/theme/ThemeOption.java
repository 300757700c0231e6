package theme;

import android.content.Context;

import app.sticker.StickerUtils;

/**
 * A keyboard theme: its id, its style and the name shown in the theme list.
 */
public final class ThemeOption {
    public final int id;
    public final int themeRes;
    public final String name;

    public ThemeOption(int id, int themeRes, String name) {
        this.id = id;
        this.themeRes = themeRes;
        this.name = name;
    }

    /** The chosen keyboard theme, or the first one when none is stored or the id is unknown. */
    public static ThemeOption resolve(Context context) {
        int id = context.getSharedPreferences("com.obdarel.eazytype.malayalam_preferences", Context.MODE_PRIVATE)
                .getInt("keyboard_theme_id", 0);
        return id >= 0 && id < StickerUtils.themes.length ? StickerUtils.themes[id] : StickerUtils.themes[0];
    }
}

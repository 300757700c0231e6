/*
 * Adds resource helpers to screens: a colour lookup, and a dimension in pixels cast to int, so
 * 12.7 becomes 12.
 */
package app.setup.listeners;

import base.ThemedActivityBase;

public abstract class ThemedActivity extends ThemedActivityBase {
    public final int getColorCompat(int resId) {
        return getResources().getColor(resId);
    }

    public final int getDimensionPixels(int resId) {
        return (int) getResources().getDimension(resId);
    }
}

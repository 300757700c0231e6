package app.setup.listeners;

import base.ThemedActivityBase;

public abstract class ThemedActivity extends ThemedActivityBase {
    public final int getColorCompat(int i) {
        return getResources().getColor(i);
    }

    public final int getDimensionPixels(int i) {
        // Truncates rather than rounds, so 10.7 px becomes 10.
        return (int) getResources().getDimension(i);
    }
}

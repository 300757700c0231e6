package com.android.inputmethod.latin.suggestions;

import android.view.View;

/** Holds the icon of the keyboard's suggestion strip while the strip exists. */
public final class SuggestionStripHalperView {
    public static View iconView;
}

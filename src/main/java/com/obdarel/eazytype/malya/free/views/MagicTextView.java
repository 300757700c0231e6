package com.obdarel.eazytype.malya.free.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** The text view that text stickers are drawn from (layout magic_text_layout). */
public class MagicTextView extends TextView {
    public MagicTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

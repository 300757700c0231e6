/*
 * Draws a button styled by the last ButtonStyle passed to morph, with a progress bar along its
 * bottom edge. morph sets the background, text and left icon, and keeps the style that onDraw
 * reads for the bar's size and color.
 */
package com.obdarel.eazytype.malya.free.views.morphingbutton.impl;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.Button;

import morph.ButtonStyle;

/**
 * A button that takes its look from a ButtonStyle and draws its progress as a bar along the
 * bottom edge.
 */
public class LinearProgressButton extends Button {
    /**
     * Null until the first morph call; onDraw draws no bar while it is null.
     */
    private ButtonStyle style;
    private final Paint progressPaint = new Paint();

    public LinearProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void morph(ButtonStyle buttonStyle) {
        this.style = buttonStyle;
        GradientDrawable background = new GradientDrawable();
        background.setColor(buttonStyle.backgroundColor);
        // The border uses the progress color, so the border and the bar share one color.
        background.setStroke(buttonStyle.backgroundStrokeWidth, buttonStyle.progressColor);
        setBackground(background);
        // A null text keeps whatever text the button already shows.
        if (buttonStyle.text != null) {
            setText(buttonStyle.text);
        }
        // The icon goes on the left; an iconResource of 0 removes any left icon.
        setCompoundDrawablesWithIntrinsicBounds(buttonStyle.iconResource, 0, 0, 0);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (this.style == null) {
            return;
        }
        int padding = this.style.strokePadding;
        // For example, a width of 200, padding 10 and progress 50 give (200 - 20) * 50 / 100 = 90,
        // so the bar runs from x 10 to 100.
        float width = (getWidth() - 2 * padding) * this.style.progress / 100f;
        this.progressPaint.setColor(this.style.progressColor);
        // The bar is strokeWidth tall and sits just above the bottom padding. For example, a
        // height of 60, padding 10 and strokeWidth 4 give a bar from y 46 to 50.
        canvas.drawRect(padding, getHeight() - padding - this.style.strokeWidth, padding + width,
                getHeight() - padding, this.progressPaint);
    }
}

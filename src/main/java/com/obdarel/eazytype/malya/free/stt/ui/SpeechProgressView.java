package com.obdarel.eazytype.malya.free.stt.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** Shown while the recognizer listens, hidden when it is done. */
public class SpeechProgressView extends View {
    public SpeechProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

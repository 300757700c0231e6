package resources;

import com.obdarel.eazytype.malya.free.R;

/** Attribute arrays the speech panel reads, each in ascending id order as obtainStyledAttributes needs. */
public final class Styleable {
    private Styleable() {
    }

    /** 0 background, 1 toggle icon, 2 open toggle icon, 3 idle mic, 4 listening mic, 5 release button, 6 text colour. */
    public static final int[] SPEECH_VIEW = {android.R.attr.background, R.attr.speechIcon, R.attr.speechExpandImage,
            R.attr.speechMicIdle, R.attr.speechMicListening, R.attr.speechButtonBackground, R.attr.speechTextColor};

    /** 0 text colour, 1 background of a suggestion. */
    public static final int[] SUGGESTION_ITEM = {android.R.attr.textColor, android.R.attr.background};
}

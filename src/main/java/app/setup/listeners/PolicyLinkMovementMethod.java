/*
 * Link handling for policy text views: releasing a tap over any URL span opens
 * PolicyContentActivity from the hosting screen, whatever URL the span holds. onTouchEvent turns
 * the lift point into a text offset and looks for spans there. openPolicyContent then casts the
 * stored activity by activityType and chooses the launch flag.
 */
package app.setup.listeners;

import android.content.Intent;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.widget.TextView;

import com.obdarel.eazytype.malya.free.setup.AboutUsActivity;
import com.obdarel.eazytype.malya.free.setup.AcceptPoliciesActivity;
import com.obdarel.eazytype.malya.free.setup.PolicyContentActivity;
import com.obdarel.eazytype.malya.free.setup.SetupBaseActivity;

import base.ThemedActivityBase;

public final class PolicyLinkMovementMethod extends LinkMovementMethod {
    /**
     * 0 expects an AboutUsActivity, 1 an AcceptPoliciesActivity, and any other value a
     * SetupBaseActivity. A host of another class makes the cast in openPolicyContent throw
     * ClassCastException.
     */
    public final int activityType;
    public final ThemedActivityBase activity;

    public PolicyLinkMovementMethod(ThemedActivityBase themedActivityBase, int activityType) {
        super();
        this.activityType = activityType;
        this.activity = themedActivityBase;
    }

    public final void openPolicyContent() {
        Intent intent;
        switch (this.activityType) {
            case 0:
                AboutUsActivity aboutUsActivity = (AboutUsActivity) this.activity;
                intent = new Intent(aboutUsActivity, PolicyContentActivity.class);
                // A policy screen already on top is reused.
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                aboutUsActivity.startActivity(intent);
                return;
            case 1:
                AcceptPoliciesActivity acceptPoliciesActivity = (AcceptPoliciesActivity) this.activity;
                intent = new Intent(acceptPoliciesActivity, PolicyContentActivity.class);
                // setFlags replaces any flags set earlier.
                intent.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
                acceptPoliciesActivity.startActivity(intent);
                return;
            default:
                SetupBaseActivity setupBaseActivity = (SetupBaseActivity) this.activity;
                intent = new Intent(setupBaseActivity, PolicyContentActivity.class);
                // Same launch as case 1; only the host class differs.
                intent.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
                setupBaseActivity.startActivity(intent);
                return;
        }
    }

    @Override // android.text.method.LinkMovementMethod, android.text.method.ScrollingMovementMethod, android.text.method.BaseMovementMethod
    public final boolean onTouchEvent(TextView textView, Spannable spannable, MotionEvent motionEvent) {
        // Down and move events keep the base scrolling behaviour.
        if (motionEvent.getAction() != MotionEvent.ACTION_UP) {
            return super.onTouchEvent(textView, spannable, motionEvent);
        }
        // Touch coordinates are relative to the view, so padding is subtracted and scroll is added
        // to reach layout coordinates. For example, y 120 with top padding 20 and scrollY 40 gives
        // 140.
        int x = (int) motionEvent.getX();
        int y = (int) motionEvent.getY();
        int offset = textView.getLayout().getOffsetForHorizontal(textView.getLayout().getLineForVertical(y - textView.getTotalPaddingTop() + textView.getScrollY()), x - textView.getTotalPaddingLeft() + textView.getScrollX());
        // A zero-width range at the offset returns the spans that include or touch it.
        URLSpan[] spans = spannable.getSpans(offset, offset, URLSpan.class);
        if (spans.length != 0) {
            openPolicyContent();
        }
        // true is returned even off a link, so the release is consumed and the base class's click
        // handling does not run.
        return true;
    }
}

/*
 * Walks the user through the two input-method setup steps, enabling the keyboard and then
 * switching to it. InputMethodHelper's enabled and selected checks decide which
 * LinearProgressButton is active and whether the pending or completed hint is shown. onCreate
 * finds the views, builds the help popup and runs the checks once; when both steps are already
 * done it forwards to MainSettingsActivity and finishes. setButtonState gives a step button its
 * in-progress look, while applyButtonStyle gives a button the done look and then re-runs the
 * visibility checks itself. Both styling methods use fields that onCreate assigns, so they depend
 * on it having found the views first.
 */
package com.obdarel.eazytype.malya.free.setup;

import worker.ActivityWorkerThread;

import ime.InputMethodHelper;

import base.KeyboardSetupHelper;
import app.setup.listeners.ThemedActivity;
import app.setup.listeners.SetupPrivacyAgreeListener;
import app.setup.listeners.SetupInputSettingsListener;
import app.setup.listeners.SetupKeyboardPickerListener;
import app.setup.listeners.PolicyLinkMovementMethod;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import morph.ButtonStyle;

import com.obdarel.eazytype.malya.free.R;
import com.obdarel.eazytype.malya.free.views.morphingbutton.impl.LinearProgressButton;

public class SetupBaseActivity extends ThemedActivity {

    /**
     * These HTML strings are rendered with Html.fromHtml in onCreate; the font tags colour part of
     * each line and the br tag adds a line break.
     */
    public final String switchInstruction = "Switch to <font color=\"#000000\">Quick Malayalam Keyboad</font> (\u0d38\u0d4d\u0d25\u0d3f\u0d30\u0d38\u0d4d\u0d25\u0d3f\u0d24\u0d3f \u0d15\u0d40\u0d2c\u0d4b\u0d7c\u0d21\u0d4d \u0d24\u0d3f\u0d30\u0d1e\u0d4d\u0d1e\u0d46\u0d1f\u0d41\u0d15\u0d4d\u0d15\u0d41\u0d15 )" ;

    public final String noteText = "<font color=\"#950806\">Note:  </font> Only 2 steps to switch to Quick Malayalam keyboard.";

    /**
     * Static, so there is one shared instance; each onCreate replaces it with one built from the
     * new activity and its InputMethodManager.
     */
    public static KeyboardSetupHelper keyboardSetupHelper;

    public final String enableInstruction = "Enable <font color=\"#000000\">Quick Malayalam Keyboard</font> (\u0d15\u0d40\u0d2c\u0d4b\u0d7c\u0d21\u0d4d \u0d38\u0d1c\u0d40\u0d35\u0d2e\u0d3e\u0d15\u0d4d\u0d15\u0d41\u0d15)" + "<br/>";


    /**
     * Either button may be null if the layout lacks its id; onCreate and applyButtonStyle check
     * both before changing step state.
     */
    public LinearProgressButton enableButton, switchButton;

    public PopupWindow helpPopup = null;

    public ActivityWorkerThread popupHelper = null;

    public int stepState = 1;

    public InputMethodManager inputMethodManager;

    public LinearLayout pendingLayout,completedLayout;

    public TextView pendingText,completedText;

    /**
     * Morphs a step button into its in-progress style with the given progress, using the same
     * green colours and stroke sizes for both steps; only the label differs, the enable text for
     * stepId 1 and the switch text for 2. A null button or any other stepId leaves everything
     * unchanged.
     */
    public final void setButtonState(LinearProgressButton button, int progress, int stepId) {
        if (button == null) {
            return;
        }
        if (stepId == 1) {
            ButtonStyle style = new ButtonStyle();
            style.progress = progress;
            style.strokeWidth = getDimensionPixels(R.dimen.cpb_stroke_width);
            style.backgroundStrokeWidth = getDimensionPixels(R.dimen.cpb_background_stroke_width);
            style.strokePadding = getDimensionPixels(R.dimen.cpb_stroke_padding);
            style.progressColor = getColorCompat(R.color.ap_progress_green);
            style.backgroundColor = getColorCompat(R.color.ap_background_green_translucent);
            style.text = getString(R.string.textscreen_enableKeyboard);
            button.morph(style);
        }
        if (stepId == 2) {
            ButtonStyle style = new ButtonStyle();
            style.progress = progress;
            style.strokeWidth = getDimensionPixels(R.dimen.cpb_stroke_width);
            style.backgroundStrokeWidth = getDimensionPixels(R.dimen.cpb_background_stroke_width);
            style.strokePadding = getDimensionPixels(R.dimen.cpb_stroke_padding);
            style.progressColor = getColorCompat(R.color.ap_progress_green);
            style.backgroundColor = getColorCompat(R.color.ap_background_green_translucent);
            style.text = getString(R.string.textscreen_switchToKeyboard);
            button.morph(style);
        }


    }


    /**
     * Gives the button the done style with a check icon, then, when both buttons exist, re-derives
     * every hint's visibility from the live enabled and selected checks. The blocks run in order,
     * so a later match overrides what an earlier block set.
     */
    public final void applyButtonStyle(LinearProgressButton button) {

        ButtonStyle style = new ButtonStyle();
        style.progress = getResources().getInteger(R.integer.center_maintenance_incomplete_color);
        style.strokeWidth = getDimensionPixels(R.dimen.vy_stroke_width);
        style.backgroundStrokeWidth = getDimensionPixels(R.dimen.vy_stroke_width);
        style.strokePadding = getDimensionPixels(R.dimen.vy_stroke_width);
        style.progressColor = getColorCompat(2131100416);
        style.backgroundColor = getColorCompat(2131100417);
        style.iconResource = R.drawable.ic_done_white_18px;
        button.morph(style);


        if(enableButton!=null && switchButton!=null) {


            // This first block covers step one only: an enabled keyboard disables the enable
            // button and shows the completed hint, otherwise the button is reset to its step-1
            // style.
            if (InputMethodHelper.isKeyboardEnabled(SetupBaseActivity.this, inputMethodManager)) {

                enableButton.setEnabled(false);
                enableButton.setClickable(false);
                pendingLayout.setVisibility(View.GONE);
                completedLayout.setVisibility(View.VISIBLE);
                completedText.setVisibility(View.VISIBLE);
                pendingText.setVisibility(View.GONE);

            } else {


                setButtonState(enableButton, 0, 1);

            }


            // Selected but not enabled matches none of the three switch blocks, so the switch
            // button keeps its prior state. Example: enabled true and selected false skips this
            // block and matches the next, which turns the switch button on and keeps the completed
            // hint.
            if (!InputMethodHelper.isKeyboardSelected(SetupBaseActivity.this, inputMethodManager)
                    && !InputMethodHelper.isKeyboardEnabled(SetupBaseActivity.this, inputMethodManager)) {
                switchButton.setEnabled(false);
                switchButton.setClickable(false);
                pendingLayout.setVisibility(View.VISIBLE);
                completedLayout.setVisibility(View.GONE);
                completedText.setVisibility(View.GONE);
                pendingText.setVisibility(View.VISIBLE);
            }


            if (!InputMethodHelper.isKeyboardSelected(SetupBaseActivity.this, inputMethodManager)
                    && InputMethodHelper.isKeyboardEnabled(SetupBaseActivity.this, inputMethodManager)) {
                switchButton.setEnabled(true);
                switchButton.setClickable(true);
                pendingLayout.setVisibility(View.GONE);
                completedLayout.setVisibility(View.VISIBLE);
                completedText.setVisibility(View.VISIBLE);
                pendingText.setVisibility(View.GONE);
            }


            // When both checks hold, this block runs last and hides all four hint views,
            // overriding the completed hint the first block showed.
            if (InputMethodHelper.isKeyboardEnabled(SetupBaseActivity.this, inputMethodManager)
                    && InputMethodHelper.isKeyboardSelected(SetupBaseActivity.this, inputMethodManager)) {

                switchButton.setEnabled(false);
                switchButton.setClickable(false);
                enableButton.setEnabled(false);
                enableButton.setClickable(false);
                pendingLayout.setVisibility(View.GONE);
                completedLayout.setVisibility(View.GONE);
                completedText.setVisibility(View.GONE);
                pendingText.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // Every findViewById and visibility change below depends on this layout being set first.
        setContentView(R.layout.activity_main_setup);

        pendingLayout = (LinearLayout) findViewById(R.id.pendingimage);
        completedLayout = (LinearLayout) findViewById(R.id.completedimage);
        pendingText = (TextView) findViewById(R.id.pending);
        completedText = (TextView) findViewById(R.id.completed);

        // Each InputMethodHelper check receives this field, so it must be assigned before the
        // first check.
        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        keyboardSetupHelper = new KeyboardSetupHelper(SetupBaseActivity.this, inputMethodManager);

        enableButton = (LinearProgressButton) findViewById(R.id.enableImeButton);
        switchButton = (LinearProgressButton) findViewById(R.id.setDefaultInputMethodButton);

        // Starts from the pending view; the checks below may switch it to completed or hide both.
        pendingLayout.setVisibility(View.VISIBLE);
        completedLayout.setVisibility(View.GONE);
        completedText.setVisibility(View.GONE);

        TextView noteTextView = (TextView) findViewById(R.id.noteTextView);
        noteTextView.setText(Html.fromHtml(noteText));


        /* popup help init*/
        View popupView = getLayoutInflater().inflate(R.layout.help_popup, null);

        // The popup is only configured here, with wrap-content size and outside touches enabled;
        // nothing in this method shows it.
        this.helpPopup = new PopupWindow(this);
        this.helpPopup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.helpPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.helpPopup.setContentView(popupView);
        this.helpPopup.setOutsideTouchable(true);

        Button help_details_close_button = (Button) popupView.findViewById(R.id.help_details_close_button);



        help_details_close_button.setOnClickListener(new SetupPrivacyAgreeListener(this));
        TextView link = (TextView) popupView.findViewById(R.id.policy_link);
        link.setMovementMethod(new PolicyLinkMovementMethod(this, 2));



        // step state initialization
        if(this.switchButton!=null){
            // The switch button gets its step-2 label before the checks, so it is styled even when
            // no block below restyles it.
            setButtonState(switchButton, 0, 2);
        }
        if(enableButton!=null && switchButton!=null) {

            // Trace for enabled true and selected false: applyButtonStyle(enableButton) here runs
            // its own checks and enables the switch button, and none of the three switch blocks
            // below matches, so that call is what makes step two clickable.
            if (InputMethodHelper.isKeyboardEnabled(SetupBaseActivity.this, inputMethodManager)) {

                enableButton.setEnabled(false);
                enableButton.setClickable(false);
                applyButtonStyle(enableButton);
                pendingLayout.setVisibility(View.GONE);
                completedLayout.setVisibility(View.VISIBLE);
                completedText.setVisibility(View.VISIBLE);
                pendingText.setVisibility(View.GONE);

            } else {

                pendingLayout.setVisibility(View.VISIBLE);
                completedLayout.setVisibility(View.GONE);
                completedText.setVisibility(View.GONE);
                pendingText.setVisibility(View.VISIBLE);

                setButtonState(enableButton, 0, 1);

            }


            if (!InputMethodHelper.isKeyboardSelected(SetupBaseActivity.this, inputMethodManager)
                    && !InputMethodHelper.isKeyboardEnabled(SetupBaseActivity.this, inputMethodManager)) {

                switchButton.setEnabled(false);
                switchButton.setClickable(false);
                setButtonState(switchButton, 0, 2);
                pendingLayout.setVisibility(View.VISIBLE);
                completedLayout.setVisibility(View.GONE);
                completedText.setVisibility(View.GONE);
                pendingText.setVisibility(View.VISIBLE);
            }


            // Selected but not enabled makes the switch button clickable while keeping the pending
            // hint visible.
            if (InputMethodHelper.isKeyboardSelected(SetupBaseActivity.this, inputMethodManager)
                    && !InputMethodHelper.isKeyboardEnabled(SetupBaseActivity.this, inputMethodManager)) {
                switchButton.setEnabled(true);
                switchButton.setClickable(true);
                setButtonState(switchButton, 0, 2);
                pendingLayout.setVisibility(View.VISIBLE);
                completedLayout.setVisibility(View.GONE);
                completedText.setVisibility(View.GONE);
                pendingText.setVisibility(View.VISIBLE);
            }


            if (InputMethodHelper.isKeyboardEnabled(SetupBaseActivity.this, inputMethodManager)
                    && InputMethodHelper.isKeyboardSelected(SetupBaseActivity.this, inputMethodManager)) {
                switchButton.setEnabled(false);
                switchButton.setClickable(false);
                enableButton.setEnabled(false);
                enableButton.setClickable(false);

                applyButtonStyle(switchButton);
                applyButtonStyle(enableButton);

                pendingLayout.setVisibility(View.GONE);
                completedLayout.setVisibility(View.GONE);
                pendingLayout.setVisibility(View.GONE);
                completedText.setVisibility(View.GONE);

                // Setup is already done: go straight to the main settings screen.
                Intent intent = new Intent();
                intent.setClass(SetupBaseActivity.this, MainSettingsActivity.class);
                // SINGLE_TOP with CLEAR_TOP reuses an existing MainSettingsActivity in the task
                // and removes the activities above it instead of stacking a new copy.
                intent.setFlags(
                        Intent.FLAG_ACTIVITY_SINGLE_TOP |
                                Intent.FLAG_ACTIVITY_CLEAR_TOP |
                                Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);

                startActivity(intent);
                // finish does not end onCreate, so the text and listener setup below still runs on
                // the finishing activity.
                finish();
            }
        }

        // textview initialization
        TextView enableTextView = (TextView) findViewById(R.id.enableInstruction);
        enableTextView.setText(Html.fromHtml(this.enableInstruction));

        TextView switchTextView = (TextView) findViewById(R.id.switchInstruction);
        switchTextView.setText(Html.fromHtml(this.switchInstruction));

        // button setup
        if (this.enableButton == null) {
            // A missing enable button skips both listeners, so the switch listener is only
            // attached when the enable button exists.
            return;
        }
        enableButton.setOnClickListener(new SetupInputSettingsListener(SetupBaseActivity.this));

        this.switchButton.setOnClickListener(new SetupKeyboardPickerListener(SetupBaseActivity.this));


    }

}

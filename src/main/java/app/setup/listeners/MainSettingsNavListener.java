/*
 * Routes taps on the main settings screen to other setup screens. The clicked view's id picks a
 * target activity class, an explicit Intent is built for that class, and the main settings
 * activity starts it. Ids not listed fall to the default case and produce no navigation.
 */
package app.setup.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.obdarel.eazytype.malya.free.R;
import com.obdarel.eazytype.malya.free.setup.AboutPaniniKeypadActivity;
import com.obdarel.eazytype.malya.free.setup.AboutUsActivity;
import com.obdarel.eazytype.malya.free.setup.HowToWriteActivity;
import com.obdarel.eazytype.malya.free.setup.KeyboardSettingsActivity;
import com.obdarel.eazytype.malya.free.setup.MainSettingsActivity;
import com.obdarel.eazytype.malya.free.setup.RemoveAdsActivity;
import com.obdarel.eazytype.malya.free.setup.SpeechToTextActivity;
import com.obdarel.eazytype.malya.free.setup.SwitchToPaniniKeypadActivity;
import com.obdarel.eazytype.malya.free.setup.ThemeListActivity;

public final class MainSettingsNavListener implements View.OnClickListener {
    public final MainSettingsActivity activity;

    public MainSettingsNavListener(MainSettingsActivity mainSettingsActivity) {
        this.activity = mainSettingsActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The activity serves both as the Context for the explicit intents and as the one that
        // starts them.
        Context context = this.activity;
        Intent intent = null;
        // Each case maps one view id to one screen. The id names do not describe their targets:
        // for example, resetMainBtn opens AboutUsActivity and tryItNowText opens
        // SwitchToPaniniKeypadActivity, so check this table rather than the names when changing a
        // button.
        switch (view.getId()) {
            case R.id.resetMainBtn /* 2131427710 */:
                intent = new Intent();
                intent.setClass(context, AboutUsActivity.class);
                break;
            case R.id.resetSettingsBtn /* 2131427711 */:
                intent = new Intent();
                intent.setClass(context, KeyboardSettingsActivity.class);
                break;
            case R.id.setTopBgColourTxt /* 2131427712 */:
                intent = new Intent();
                intent.setClass(context, HowToWriteActivity.class);
                break;
            case R.id.switchToPNKeyboardAcitivyBtn /* 2131427713 */:
                intent = new Intent();
                intent.setClass(context, RemoveAdsActivity.class);
                break;
            case R.id.switchToPNKeyboardBtn /* 2131427714 */:
                intent = new Intent();
                intent.setClass(context, SpeechToTextActivity.class);
                break;
            case R.id.switchToPNKeyboardBtn1 /* 2131427715 */:
                intent = new Intent();
                intent.setClass(context, ThemeListActivity.class);
                break;
            case R.id.translatorText /* 2131427953 */:
                intent = new Intent();
                intent.setClass(context, AboutPaniniKeypadActivity.class);
                break;
            case R.id.tryItNowText /* 2131428136 */:
                intent = new Intent();
                intent.setClass(context, SwitchToPaniniKeypadActivity.class);
                break;
            default:
                // Returning here keeps the still-null intent from reaching setFlags below.
                return;
        }
        // A repeat tap does not stack a duplicate of a screen already on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // startActivity is called on an activity, so the new screen joins the current task without
        // a new-task flag.
        context.startActivity(intent);
    }
}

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

/**
 * Routes main-settings buttons by view id. The target class, not the id name, says where each
 * button goes.
 */
public final class MainSettingsNavListener implements View.OnClickListener {
    public final MainSettingsActivity activity;

    public MainSettingsNavListener(MainSettingsActivity mainSettingsActivity) {
        this.activity = mainSettingsActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Context context = this.activity;
        Intent intent = null;
        // A switch on R.id values needs them to be compile-time constants, which holds in an app
        // module but not in a library module.
        switch (view.getId()) {
            case R.id.resetMainBtn /* 2131427710 */:
                Intent intent2 = new Intent();
                intent2.setClass(context, AboutUsActivity.class);
                intent = intent2;
                break;
            case R.id.resetSettingsBtn /* 2131427711 */:
                Intent intent3 = new Intent();
                intent3.setClass(context, KeyboardSettingsActivity.class);
                intent = intent3;
                break;
            case R.id.setTopBgColourTxt /* 2131427712 */:
                Intent intent4 = new Intent();
                intent4.setClass(context, HowToWriteActivity.class);
                intent = intent4;
                break;
            case R.id.switchToPNKeyboardAcitivyBtn /* 2131427713 */:
                Intent intent5 = new Intent();
                intent5.setClass(context, RemoveAdsActivity.class);
                intent = intent5;
                break;
            case R.id.switchToPNKeyboardBtn /* 2131427714 */:
                Intent intent6 = new Intent();
                intent6.setClass(context, SpeechToTextActivity.class);
                intent = intent6;
                break;
            case R.id.switchToPNKeyboardBtn1 /* 2131427715 */:
                Intent intent7 = new Intent();
                intent7.setClass(context, ThemeListActivity.class);
                intent = intent7;
                break;
            case R.id.translatorText /* 2131427953 */:
                Intent intent8 = new Intent();
                intent8.setClass(context, AboutPaniniKeypadActivity.class);
                intent = intent8;
                break;
            case R.id.tryItNowText /* 2131428136 */:
                Intent intent9 = new Intent();
                intent9.setClass(context, SwitchToPaniniKeypadActivity.class);
                intent = intent9;
                break;
            // Unlisted ids return here, so intent is non-null below.
            default:
                return;
        }
        // 536870912 is FLAG_ACTIVITY_SINGLE_TOP, so a repeat tap does not stack a duplicate of a
        // screen already on top.
        intent.setFlags(536870912);
        // The context is the activity, so no FLAG_ACTIVITY_NEW_TASK is needed.
        context.startActivity(intent);
    }
}

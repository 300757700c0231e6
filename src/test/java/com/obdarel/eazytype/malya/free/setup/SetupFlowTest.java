/*
 * Tests the keyboard setup flow in SetupBaseActivity. The keyboard helper fakes two independent
 * facts, that this app's LatinIME is enabled and that it is the default input method, and each
 * test sets them before launching. Enabling the keyboard requires the privacy_agreed consent:
 * without it a help popup is shown, and its agree button stores the consent and opens the input
 * method settings. With consent, the settings open at once and the main looper is polled until the
 * keyboard is enabled, at which point setup is restarted. The switch button starts the popupHelper
 * thread, which waits for this keyboard to be selected and then forwards to MainSettingsActivity.
 * The policy link, policy page and accept screen are checked too.
 */
package com.obdarel.eazytype.malya.free.setup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import com.bumptech.glide.c_2;
import com.obdarel.eazytype.malya.free.R;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.Collections;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import prefs.PrefsFactory;

@RunWith(RobolectricTestRunner.class)
public class SetupFlowTest {
    /**
     * This is the action of the system input method settings screen,
     * Settings.ACTION_INPUT_METHOD_SETTINGS.
     */
    private static final String SETTINGS = "android.settings.INPUT_METHOD_SETTINGS";
    private static final String SHARE_APP = "com.example.messages";
    private static final String POLICY_URL = "https://www.keyboard-policies.example/keyboardPolicies.html";
    /**
     * The application context, whose settings, package manager and preferences are shared by every
     * screen a test starts.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void clearPreferenceCache() {
        // Sets the static c_2.a to null before every test, so nothing an earlier test left in it
        // carries over.
        c_2.a = null;
    }

    private void keyboard(boolean enabled, boolean selected) {
        String pkg = context.getPackageName();
        // Enabled means the enabled list holds one entry for this package's LatinIME; disabled
        // means the list is empty.
        shadowOf((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE))
                .setEnabledInputMethodInfoList(enabled ? Collections.singletonList(
                        new InputMethodInfo(pkg, "com.android.inputmethod.latin.LatinIME", "kb", null))
                        : Collections.emptyList());
        // Selected writes this package's LatinIME as "package/class" into the default input method
        // setting; otherwise another input method is written.
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD,
                selected ? pkg + "/com.android.inputmethod.latin.LatinIME" : "other.ime/.Ime");
    }

    /** Starts only intents that resolve, with the system's settings screen and chooser and one app taking shares. */
    private void resolveIntentsAsADevice() {
        // With activity checking on, starting an intent that nothing resolves throws, so only the
        // components registered below can be started.
        shadowOf((Application) context).checkActivities(true);
        register(new ComponentName("com.android.settings", "Settings"), SETTINGS, null);
        register(new ComponentName("android", "Chooser"), Intent.ACTION_CHOOSER, null);
        register(new ComponentName(SHARE_APP, "Share"), Intent.ACTION_SEND, "text/plain");
    }

    private void register(ComponentName activity, String action, String type) {
        IntentFilter filter = type == null ? new IntentFilter(action) : IntentFilter.create(action, type);
        // Implicit activity intents resolve only against filters with CATEGORY_DEFAULT, so every
        // registered filter gets it.
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(context.getPackageManager()).addActivityIfNotPresent(activity);
        shadowOf(context.getPackageManager()).addIntentFilterForActivity(activity, filter);
    }

    private void consent() {
        // commit() writes synchronously, so the activity launched next already sees the consent.
        PrefsFactory.getDefaultPreferences(context).edit().putBoolean("privacy_agreed", true).commit();
    }

    private static SetupBaseActivity launch() {
        return Robolectric.buildActivity(SetupBaseActivity.class).setup().get();
    }

    private static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void idle(long millis) {
        // Advances the paused main looper's clock and runs every task due within that time, which
        // drives the setup screen's polling.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static void tap(View view) {
        long t = SystemClock.uptimeMillis();
        // Sends a real down and up pair at (2, 2) instead of calling performClick, so the view's
        // own touch handling runs.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 2, 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 2, 2, 0));
    }

    @Test
    public void launchShowsStepsFromKeyboardState() {
        // Neither enabled nor selected: only the enable step is active and the pending text is
        // shown.
        keyboard(false, false);
        SetupBaseActivity setup = launch();
        assertTrue(setup.enableButton.isEnabled());
        assertFalse(setup.switchButton.isEnabled());
        assertEquals(View.VISIBLE, setup.pendingText.getVisibility());
        assertEquals("Enable Keyboard", setup.enableButton.getText().toString());

        // Enabled but not selected: the enable step is done, the switch step is active and only
        // the completed part shows.
        keyboard(true, false);
        setup = launch();
        assertFalse(setup.enableButton.isEnabled());
        assertTrue(setup.switchButton.isEnabled());
        assertEquals(View.VISIBLE, setup.completedText.getVisibility());
        assertEquals(View.GONE, setup.pendingLayout.getVisibility());

        // Selected without being enabled leaves both steps active and the screen open.
        keyboard(false, true);
        setup = launch();
        assertTrue(setup.enableButton.isEnabled());
        assertTrue(setup.switchButton.isEnabled());
        assertFalse(setup.isFinishing());

        // Enabled and selected: setup forwards straight to MainSettingsActivity and finishes.
        keyboard(true, true);
        setup = launch();
        assertEquals(MainSettingsActivity.class.getName(), next(setup).getComponent().getClassName());
        assertTrue(setup.isFinishing());
    }

    @Test
    public void enableWithoutConsentShowsPopupWhoseAgreeOpensSettings() {
        keyboard(false, false);
        SetupBaseActivity setup = launch();
        // Without consent, the click only shows the popup and starts nothing.
        setup.enableButton.performClick();
        assertTrue(setup.helpPopup.isShowing());
        assertNull(next(setup));

        // The popup's help_details_close_button acts as agree: it stores consent, closes the popup
        // and opens the settings.
        setup.helpPopup.getContentView().findViewById(R.id.help_details_close_button).performClick();
        assertTrue(PrefsFactory.getDefaultPreferences(context).getBoolean("privacy_agreed", false));
        assertFalse(setup.helpPopup.isShowing());
        assertEquals(SETTINGS, next(setup).getAction());
    }

    @Test
    public void enableWithConsentPollsUntilEnabled() {
        keyboard(false, false);
        consent();
        SetupBaseActivity setup = launch();
        setup.enableButton.performClick();
        assertEquals(SETTINGS, next(setup).getAction());
        assertFalse(setup.helpPopup.isShowing());
        // The keyboard is still disabled after a second, so polling has started nothing.
        idle(1000);
        assertNull(next(setup));

        keyboard(true, false);
        // Within 200 ms of the keyboard being enabled, a poll updates the steps and restarts setup
        // with exactly CLEAR_TOP and SINGLE_TOP.
        idle(200);
        assertFalse(setup.enableButton.isEnabled());
        assertTrue(setup.switchButton.isEnabled());
        assertEquals(View.VISIBLE, setup.completedLayout.getVisibility());
        Intent back = next(setup);
        assertEquals(SetupBaseActivity.class.getName(), back.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, back.getFlags());
    }

    @Test
    public void pollingStopsWhenSetupFinishes() {
        keyboard(false, false);
        consent();
        SetupBaseActivity setup = launch();
        setup.enableButton.performClick();
        // Takes the settings intent off the queue, so the null check below concerns only the
        // polling.
        next(setup);
        // Once setup finishes, enabling the keyboard neither restarts setup nor updates the
        // buttons.
        setup.finish();
        keyboard(true, false);
        idle(1000);
        assertNull(next(setup));
        assertTrue(setup.enableButton.isEnabled());
    }

    @Test
    public void switchOpensPickerAndMainSettingsOnceSelected() throws Exception {
        keyboard(true, false);
        SetupBaseActivity setup = launch();
        setup.switchButton.performClick();
        // The switch click starts the popupHelper thread, which is still running while the
        // keyboard is unselected.
        assertTrue(setup.popupHelper.isAlive());
        keyboard(true, true);
        // Waits up to five seconds for the thread to see the selection, then idle(0) runs the work
        // it posted to the main looper.
        setup.popupHelper.join(5000);
        idle(0);
        assertEquals(MainSettingsActivity.class.getName(), next(setup).getComponent().getClassName());
        assertTrue(setup.isFinishing());
    }

    @Test
    public void policyLinkOpensPolicyPageFromEachScreen() {
        // The policy link opens PolicyContentActivity from the about screen, the accept screen and
        // the help popup.
        Activity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        tap(about.findViewById(R.id.policy_link));
        assertEquals(PolicyContentActivity.class.getName(), next(about).getComponent().getClassName());

        Activity accept = Robolectric.buildActivity(AcceptPoliciesActivity.class).setup().get();
        tap(accept.findViewById(R.id.policy_link));
        assertEquals(PolicyContentActivity.class.getName(), next(accept).getComponent().getClassName());

        keyboard(false, false);
        SetupBaseActivity setup = launch();
        setup.enableButton.performClick();
        // Runs pending main-looper work after the popup is shown and before its link is tapped.
        idle(0);
        tap(setup.helpPopup.getContentView().findViewById(R.id.policy_link));
        assertEquals(PolicyContentActivity.class.getName(), next(setup).getComponent().getClassName());
    }

    @Test
    public void policyPageLoadsWithProgressAndMenuStartsIntents() {
        PolicyContentActivity policy = Robolectric.buildActivity(PolicyContentActivity.class).setup().get();
        WebView web = policy.findViewById(R.id.web_view);
        // The page starts loading POLICY_URL with the progress dialog showing, and onPageFinished
        // closes the dialog.
        assertEquals(POLICY_URL, shadowOf(web).getLastLoadedUrl());
        assertTrue(policy.progressDialog.isShowing());
        shadowOf(web).getWebViewClient().onPageFinished(web, POLICY_URL);
        assertFalse(policy.progressDialog.isShowing());

        shadowOf(policy).clickMenuItem(R.id.menu_website);
        assertEquals("market", next(policy).getData().getScheme());
        shadowOf(policy).clickMenuItem(R.id.menu_overflow_web_search);
        assertEquals("www.facebook.com", next(policy).getData().getHost());
        // The market and web intents have no registered handler, so they are clicked before
        // activity checking is switched on.
        resolveIntentsAsADevice();
        shadowOf(policy).clickMenuItem(R.id.menu_overflow_web_share);
        Intent share = next(policy).getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared intent resolves to the one app registered for text/plain ACTION_SEND.
        assertEquals(SHARE_APP, context.getPackageManager().resolveActivity(share, 0).activityInfo.packageName);
        shadowOf(policy).clickMenuItem(android.R.id.home);
        assertTrue(policy.isFinishing());
    }

    @Test
    public void policyDialogClosesOnLoadErrorAndBackClosesScreen() {
        PolicyContentActivity policy = Robolectric.buildActivity(PolicyContentActivity.class).setup().get();
        WebView web = policy.findViewById(R.id.web_view);
        // A proxy request that answers false to every method, so isForMainFrame reports a
        // subresource.
        WebResourceRequest subresource = (WebResourceRequest) Proxy.newProxyInstance(
                WebResourceRequest.class.getClassLoader(), new Class<?>[] {WebResourceRequest.class},
                (proxy, method, args) -> false);
        // Even a subresource error closes the progress dialog, but it leaves the screen open.
        shadowOf(web).getWebViewClient().onReceivedError(web, subresource, null);
        assertFalse(policy.progressDialog.isShowing());
        assertFalse(policy.isFinishing());

        // A back key on the progress dialog finishes the policy screen.
        policy.progressDialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(policy.isFinishing());
    }

    @Test
    public void acceptPoliciesStoresConsentAndOpensSettings() {
        // Registration comes first because the accept screen's settings intent must resolve once
        // checking is on.
        resolveIntentsAsADevice();
        Activity accept = Robolectric.buildActivity(AcceptPoliciesActivity.class).setup().get();
        // Agreeing stores consent, finishes the accept screen and opens the input method settings.
        accept.findViewById(R.id.help_details_close_button).performClick();
        assertTrue(PrefsFactory.getDefaultPreferences(context).getBoolean("privacy_agreed", false));
        assertTrue(accept.isFinishing());
        assertEquals(SETTINGS, next(accept).getAction());
    }
}

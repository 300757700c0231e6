/*
 * Tests the SpeachView panel that LatinIME shows as its input view, using KeyboardStarter to build
 * the service with an editor and show the panel. The panel's colours come from keyboard_theme_id,
 * which is read again each time input view starts. The mic runs a SpeechRecognizer, committing the
 * first result into the editor or toasting on error or when no recognizer exists. Language,
 * suggestion, space, enter and delete keys write into the editor or switch keyboards. The
 * suggestion popup and its views are static fields of SpeachView, so a popup left open would be
 * visible to a later test in the same JVM.
 */
package com.obdarel.eazytype.malya.free.stt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.speech.RecognitionService;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.android.inputmethod.latin.KeyboardStarter;
import com.android.inputmethod.latin.LatinIME;
import com.obdarel.eazytype.malya.free.setup.SpeechToTextActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSpeechRecognizer;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

import app.sticker.StickerUtils;

@RunWith(RobolectricTestRunner.class)
public class SpeachViewTest {

    private static void idle() {
        // Runs every task already due on the paused main looper, such as the recognizer callbacks
        // the panel posts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String status(SpeachView panel) {
        return panel.statusView.getText().toString();
    }

    private static String firstSuggestion(SpeachView panel) {
        // The first suggestion is the first child of the first row in listLayout.
        return ((TextView) ((ViewGroup) panel.listLayout.getChildAt(0)).getChildAt(0)).getText().toString();
    }

    @Test
    public void inputViewIsThePanelColouredFromTheChosenTheme() {
        // The theme id is committed before the panel exists, so theme 3's colours are in place
        // when it is first shown.
        RuntimeEnvironment.getApplication().getSharedPreferences("com.obdarel.eazytype.malayalam_preferences",
                Context.MODE_PRIVATE).edit().putInt("keyboard_theme_id", 3).commit();
        SpeachView panel = new KeyboardStarter("com.example.chat", true).showPanel().panel;
        assertEquals(0xFFECEFF1, ((ColorDrawable) panel.getBackground()).getColor());
        assertEquals(0xFF212121, panel.languageButton.getCurrentTextColor());
        // A newly shown panel displays its idle status text.
        assertEquals(panel.idleText, status(panel));
    }

    @Test
    public void aThemePickedWhileTheKeyboardRunsIsThePanelsThemeAtTheNextStart() {
        KeyboardStarter keyboard = new KeyboardStarter("com.example.chat", true).showPanel();
        keyboard.ime.onStartInputView(new EditorInfo(), false);
        // The panel itself is the view the service uses as its input view.
        assertSame(keyboard.panel, keyboard.ime.inputView);
        RuntimeEnvironment.getApplication().getSharedPreferences("com.obdarel.eazytype.malayalam_preferences",
                Context.MODE_PRIVATE).edit().putInt("keyboard_theme_id", 2).commit();
        // Starting the input view again after theme 2 is stored recolours the panel's background.
        keyboard.ime.onStartInputView(new EditorInfo(), false);
        assertEquals(0xFF3F51B5, ((ColorDrawable) keyboard.ime.inputView.getBackground()).getColor());
    }

    @Test
    public void micCommitsWhatTheRecognizerHeardInThePanelsLanguage() {
        ComponentName recognizer = new ComponentName("com.example.voice", "com.example.voice.Recognizer");
        // Registers a service for RecognitionService.SERVICE_INTERFACE, so a speech recognizer can
        // be found on this device.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addServiceIfNotPresent(recognizer);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addIntentFilterForService(recognizer, new IntentFilter(RecognitionService.SERVICE_INTERFACE));
        KeyboardStarter keyboard = new KeyboardStarter("com.example.chat", true).showPanel();
        SpeachView panel = keyboard.panel;

        panel.micImage.performClick();
        idle();
        SpeechRecognizer speech = ShadowSpeechRecognizer.getLatestSpeechRecognizer();
        // The recognizer is started in ml-IN and the status switches to listening.
        assertEquals("ml-IN", shadowOf(speech).getLastRecognizerIntent().getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));
        assertEquals(panel.listeningText, status(panel));
        Bundle results = new Bundle();
        results.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(Arrays.asList("നമസ്കാരം", "നമസ്കാരം!")));
        // Of the two alternatives, only the first is committed into the editor, and the status
        // returns to idle.
        shadowOf(speech).triggerOnResults(results);
        idle();
        assertEquals("നമസ്കാരം", keyboard.editor.getText().toString());
        assertEquals(panel.idleText, status(panel));

        panel.micImage.performClick();
        // A no-match error shows the panel's unsupported text as a toast and resets the status to
        // idle.
        shadowOf(speech).triggerOnError(SpeechRecognizer.ERROR_NO_MATCH);
        idle();
        assertEquals(panel.unsupportedText, ShadowToast.getTextOfLatestToast());
        assertEquals(panel.idleText, status(panel));
    }

    @Test
    public void micWithoutARecognizerSaysItIsNotAvailable() {
        // No recognizer service is registered here, so the mic click only toasts and keeps the
        // idle icon.
        SpeachView panel = new KeyboardStarter("com.example.chat", true).showPanel().panel;
        panel.micImage.performClick();
        idle();
        assertTrue(ShadowToast.getTextOfLatestToast().contains("not available"));
        assertEquals(panel.idleText, status(panel));
        assertSame(panel.micIdleDrawable, panel.micImage.getDrawable());
    }

    @Test
    public void keysAndSuggestionsWriteIntoTheEditor() {
        KeyboardStarter keyboard = new KeyboardStarter("com.example.chat", true).showPanel();
        SpeachView panel = keyboard.panel;
        // Each language click alternates between English and Malayalam and refills the suggestion
        // rows for that language.
        panel.languageButton.performClick();
        assertEquals("English", panel.languageButton.getText().toString());
        assertEquals("Hello", firstSuggestion(panel));
        panel.languageButton.performClick();
        assertEquals("Malayalam", panel.languageButton.getText().toString());
        assertEquals("നമസ്കാരം", firstSuggestion(panel));

        ((ViewGroup) panel.listLayout.getChildAt(1)).getChildAt(0).performClick();
        panel.spaceKey.performClick();
        panel.enterKey.performClick();
        assertEquals("നന്ദി \n", keyboard.editor.getText().toString());

        panel.expandImage.performClick();
        assertTrue(SpeachView.popupWindow.isShowing());
        // Expanding shows the static popup holding 10 suggestion views, and the toggle image
        // closes it.
        assertEquals(10, SpeachView.suggestionsLayout.getChildCount());
        SpeachView.toggleImage.performClick();
        assertFalse(SpeachView.popupWindow.isShowing());

        // With keyboard id 3 stored, the delete view switches the shared keyboard switcher to the
        // keyboard whose element id is 3.
        StickerUtils.setCurrentKeyboardId(keyboard.ime, 3);
        panel.deleteView.performClick();
        assertEquals(3, LatinIME.keyboardSwitcher.getKeyboard().id.elementId);
    }

    @Test
    public void withoutTheMicPermissionTheButtonOpensSpeechToText() {
        // With false passed to KeyboardStarter, the panel hides permissionLayout and shows
        // permissionButton, and that button opens SpeechToTextActivity from the service.
        KeyboardStarter keyboard = new KeyboardStarter("com.example.chat", false).showPanel();
        assertEquals(View.GONE, keyboard.panel.permissionLayout.getVisibility());
        assertEquals(View.VISIBLE, keyboard.panel.permissionButton.getVisibility());
        keyboard.panel.permissionButton.performClick();
        assertEquals(SpeechToTextActivity.class.getName(),
                shadowOf(keyboard.ime).getNextStartedActivity().getComponent().getClassName());
    }
}

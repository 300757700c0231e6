/*
 * Provides a keyboard panel for speech input. One onClick switch, keyed by view id, handles the
 * mic, language, space, enter, permission, keyboard-switch, popup-toggle and popup-close controls.
 * The constructor first fills two pools of inflated suggestion views. onFinishInflate then binds
 * the child views, creates or reuses the shared SpeechManager.instance, reads colours and
 * drawables from the keyboard theme, and fills the inline suggestion row from the cachedViews
 * pool. commitText resets the mic state and hands non-empty text to LatinIME.textSink. The
 * suggestion list, popup window, popup layout, toggle and close views are static, so every
 * instance of this view shares them.
 */
package com.obdarel.eazytype.malya.free.stt;

import listener.ItemClickListener;
import listener.ViewTouchListener;

import messaging.MessageHandler;

import resources.Styleable;

import model.SuggestionTag;

import permissions.PermissionCompat;

import app.setup.listeners.IconClickListener;
import app.setup.listeners.SpeechListener;
import app.setup.listeners.SpeechManager;
import app.setup.listeners.SpeechTouchListener;
import app.setup.listeners.ThemedActivity;

import app.sticker.StickerSet;
import app.sticker.StickerUtils;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Message;
import android.speech.tts.TextToSpeech;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.android.inputmethod.latin.LatinIME;
import com.google.android.flexbox.FlexboxLayout;
import com.obdarel.eazytype.malya.free.setup.SpeechToTextActivity;
import com.obdarel.eazytype.malya.free.stt.ui.SpeechProgressView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import layout.FlexboxParams;

import recognition.RecognizerFactory;
import recognition.SpeechCallback;

import theme.ThemeOption;

import tts.SpeechOptions;

import input.TextSink;

/**
 * Registers itself as the click listener for its buttons and as the SpeechListener passed to
 * speechManager.startListening.
 */
public class SpeachView extends LinearLayout implements View.OnClickListener, SpeechListener  {

    public Button languageButton,
    permissionButton;

    public TextView  deleteView,hintView,statusView;
    public ImageView micImage, expandImage,iconView;

    /**
     * Both are filled from the theme in onFinishInflate; onClick and commitText swap the mic image
     * between them.
     */
    public Drawable micIdleDrawable, micActiveDrawable;

    public SpeechManager speechManager ;

    public int textColor;

    public ViewGroup permissionLayout;

    public View spaceKey,enterKey;

    public Context context;

    public SpeechProgressView progressView;
    public ViewGroup touchArea;
    /**
     * Static because the close button's click path resets its icon without knowing which toggle
     * opened the popup.
     */
    public static ImageView toggleImage;
    public final Drawable openIcon, touchIcon, itemBackground;
    /**
     * Holds the last non-empty list passed to showSuggestions. The popup toggle reads it to fill
     * suggestionsLayout.
     */
    public static ArrayList suggestions = new ArrayList();
    /**
     * Shared by every suggestion button in both view pools, so one listener handles taps from the
     * inline row and from the popup.
     */
    public final ItemClickListener itemClickListener = new ItemClickListener(6,this);
    public static Drawable collapsedIcon;
    public static View closeView;
    public static FlexboxLayout suggestionsLayout;
    /**
     * Created once for all instances, with LatinIME.instance as its context; each new SpeachView
     * only replaces its content view.
     */
    public static PopupWindow popupWindow;
    public LinearLayout listLayout;
    /**
     * Pool for the popup, separate from cachedViews because an Android View can belong to only one
     * parent at a time.
     */
    public final ArrayList itemViews = new ArrayList();
    public boolean pendingUpdate = true;

    /**
     * Pool for the inline listLayout row. showSuggestions reuses its entries by index, so it can
     * show at most as many tags as this pool holds.
     */
    public final ArrayList cachedViews = new ArrayList();

    /**
     * Shown in statusView at start and posted to handler each time the mic returns to idle.
     */
    public final String idleText = "ടൈപ്പ് ചെയ്തുകൊണ്ട് സംസാരിച്ചു തുടങ്ങാൻ ബട്ടണിൽ ക്ലിക്ക് ചെയ്യുക.";
    public final String listeningText = "സംസാരിച്ചു തുടങ്ങൂ..";

    public final String permissionText = "അനുവദിക്കുക..";

    public final String hintText = "നിങ്ങളുടെ അനുഭവം പങ്കുവെക്കൂ..";

    public final String unsupportedText = "മനസ്സിലായില്ല പിന്നെയും സംസാരിച്ചു";
    /**
     * Receives Messages whose obj is one of the status strings; commitText and the mic click path
     * post idleText or listeningText through it.
     */
    public final MessageHandler handler=new MessageHandler(this);
    /**
     * Ten dp converted to pixels; it is the horizontal padding applied to every suggestion button.
     */
    public final int padding = StickerUtils.dpToPx(10);

    public SpeachView(Context context, AttributeSet attrs) {
        // Uses the same attribute id as the default style attribute that onFinishInflate later
        // reads from the keyboard theme.
        super(context, attrs, 2130969390);
        this.context = context;
        fillCachedViews();
        // Reads two styleables against the same attribute but different default styles. Indices 1,
        // 2 and 5 of SPEECH_VIEW and index 1 of SUGGESTION_ITEM are read below, and each array is
        // recycled once it has been read.
        TypedArray a = getContext().obtainStyledAttributes(attrs, Styleable.SPEECH_VIEW, 2130969390, 2132083321);
        TypedArray b = getContext().obtainStyledAttributes(attrs, Styleable.SUGGESTION_ITEM, 2130969390, 2132083043);

        this.openIcon = a.getDrawable(2);
        this.touchIcon = a.getDrawable(5);
        this.itemBackground = b.getDrawable(1);
        b.recycle();
        this.collapsedIcon = a.getDrawable(1);
        a.recycle();
        // Popup content inflate
        final ViewGroup popupView = (ViewGroup) ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(2131624022, null);
        final ImageView releaseButtonView = (ImageView) popupView.findViewById(2131427673);

        if(this.touchIcon!=null) {
            releaseButtonView.setImageDrawable(this.touchIcon);
        }

        // Touches on the popup's image are routed to a SpeechTouchListener through
        // ViewTouchListener, in the same way as touchArea in onFinishInflate.
        releaseButtonView.setOnTouchListener(new ViewTouchListener(new SpeechTouchListener()));
        closeView = popupView.findViewById(2131427565);
        closeView.setOnClickListener(this);
        closeView.setBackgroundColor(Color.RED);
        if(popupWindow == null)
            popupWindow = new PopupWindow(LatinIME.instance);

        popupWindow.setContentView(popupView);
        suggestionsLayout = (FlexboxLayout) popupView.findViewById(2131427860);
        // Copies this view's background as it stands at construction time, which comes before
        // onFinishInflate replaces it with the themed one.
        final Drawable bg = this.getBackground();
        popupView.setBackground(bg);
        popupWindow.setContentView(popupView);
        final LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Builds 101 placeholder items for the popup, from i = 0 through 100. Their placeholder
        // text is overwritten when the toggle opens the popup.
        for (int i = 0; i <= 100; i++) {

            final ViewGroup v = (ViewGroup) inflater.inflate(2131624146, null);
            final Button btn = v.findViewById(2131428133);
            // textColor is still its default of 0 at this point; the toggle path sets each
            // button's colour again before showing it.
            btn.setTextColor(textColor);

            SuggestionTag tag = new SuggestionTag();
            tag.text = "----------------------------------------";
            btn.setText(tag.text);
            btn.setTag(tag);

            itemViews.add(v);

            btn.setOnClickListener(this.itemClickListener);
        }
        this.context = context;
        fillCachedViews();
    }

    /**
     * Returns at once if the pool is already filled, so later calls cost nothing. Otherwise it
     * inflates 101 items with placeholder text, each wired to itemClickListener.
     */
    public final void fillCachedViews() {
        if(cachedViews.size()>0)return;
        final LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        for (int i = 0; i <= 100; i++) {
            final ViewGroup v = (ViewGroup) inflater.inflate(2131624146, null);
            final Button btn = v.findViewById(2131428133);
            btn.setTextColor(textColor);
            SuggestionTag tag = new SuggestionTag();
            tag.text = "&";
            btn.setText(tag.text);
            btn.setTag(tag);
            cachedViews.add(v);
            btn.setOnClickListener(this.itemClickListener);
        }
    }

    /**
     * Resets the mic image and posts idleText before looking at the text, so the panel leaves the
     * listening state whatever the outcome. An empty string shows unsupportedText through
     * speechManager instead of committing. text must be non-null, because isEmpty is called on it.
     */
    public final void commitText(String text)
    {
        micImage.setImageDrawable(micIdleDrawable);

        Message m = new Message();
        m.obj = idleText;
        handler.sendMessage(m);

        if (text.isEmpty())
            speechManager.showError(unsupportedText);
        else
        {
            // Text is dropped without an error when LatinIME.textSink is null.
            final TextSink textSink = LatinIME.textSink;
            if (textSink != null)
                textSink.commitText(text);
        }
    }

    /**
     * Ignores null or empty lists, which leaves the previous static suggestions in place. Each tag
     * i is drawn on cachedViews entry i. For example, 5 tags reuse pool entries 0 to 4, and a list
     * longer than the pool would fail at cachedViews.get.
     */
    public final void showSuggestions(final ArrayList itemTags) {

        if(itemTags == null || itemTags.size()== 0)
            return;

        suggestions = itemTags;
        pendingUpdate = true;
        // The row is rebuilt from scratch each time, so views from an earlier list never stay
        // behind.
        listLayout.removeAllViews();
        for (int i = 0; i < itemTags.size(); i++) {
            final ViewGroup v = (ViewGroup)cachedViews.get(i);
            TextView btn = v.findViewById(2131428133);
            btn.setTextColor(textColor);
            SuggestionTag tag = (SuggestionTag) itemTags.get(i);
            btn.setText(tag.text);
            btn.setTag(tag);
            v.setTag(tag);
            // A new drawable from the shared constant state gives each button its own drawable
            // instance rather than one object shared by all.
            btn.setBackground(itemBackground.getConstantState().newDrawable());
            btn.setPadding(padding, 0, padding, 0);
            listLayout.addView(v);
        }
        System.gc();
    }

    @Override
    public void onClick(View v) {
        final View clicked = v;
        switch (clicked.getId()) {
            case 2131427792:

                // Compares the label in lower case. For example, "Malayalam" or "MALAYALAM" both
                // match, the label becomes "English", the locale becomes ml-IN and
                // englishSuggestions is shown. Any other label takes the else branch.
                if (languageButton.getText().toString().toLowerCase().equals("malayalam")) {
                    languageButton.setText("English");
                    speechManager.setLocale(new Locale("ml", "IN"));
                    showSuggestions(StickerSet.englishSuggestions);
                } else {
                    languageButton.setText("Malayalam");
                    speechManager.setLocale(new Locale("en", "IN"));
                    showSuggestions(StickerSet.malayalamSuggestions);
                }
                break;
            case 2131427659:
                // Launches SpeechToTextActivity from the input method service.
                // FLAG_ACTIVITY_NEW_TASK is needed because that context is not an Activity.
                Intent intent=new Intent(getContext(), SpeechToTextActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                LatinIME.instance.startActivity(intent);
                break;
            case 2131427539:
                // The deleteView button leaves this panel by switching LatinIME to the keyboard id
                // stored for the current context.
                int id = StickerUtils.getCurrentKeyboardId(getContext());
                LatinIME.keyboardSwitcher.switchToKeyboard(id);
                break;
            case 2131428075:
                LatinIME.textSink.commitText(" ");
                break;
            case 2131427666:
                LatinIME.textSink.commitText("\n");
                break;
            case 2131427848:

                // The mic does nothing until onFinishInflate has assigned speechManager.
                if (speechManager == null) {
                    break;
                }
                // Sets the recognition locale again from the current label before each listen,
                // using the same rule as onFinishInflate.
                if (languageButton.getText().toString().toLowerCase().equals("malayalam")) {
                    speechManager.setLocale(new Locale("ml", "IN"));
                } else {
                    speechManager.setLocale(new Locale("en", "IN"));
                }

                // Every failure path shows the idle mic and sends idleText, so neither stays on
                // listening.
                try {
                    micImage.setImageDrawable(micActiveDrawable);
                    Message m = new Message();
                    m.obj = listeningText;
                    handler.sendMessage(m);
                    // The casts assume options is a SpeechOptions whose ttsEngine is a
                    // TextToSpeech. If a cast fails, the generic catch below restores the idle
                    // state.
                    TextToSpeech input = (TextToSpeech) ((SpeechOptions) speechManager.options).ttsEngine;
                    if (input != null) { // silence any speech output before listening
                        input.stop();
                    }

                    speechManager.startListening(progressView, this);

                } catch (SpeechRecognitionNotAvailable exc) {
                    exc.printStackTrace();
                    speechManager.showError("speechRecognitionNotAvailable : " + "Speech To Text not available on this device.");
                    micImage.setImageDrawable(micIdleDrawable);
                    Message m = new Message();
                    m.obj = idleText;
                    handler.sendMessage(m);
                } catch (GoogleVoiceTypingDisabledException exc) {
                    exc.printStackTrace();
                    speechManager.showError("GoogleVoiceTypingDisabledException : " + "Speech To Text not available on this device.");
                    micImage.setImageDrawable(micIdleDrawable);
                    Message m = new Message();
                    m.obj = idleText;
                    handler.sendMessage(m);
                } catch (Exception exc) {
                    exc.printStackTrace();
                    micImage.setImageDrawable(micIdleDrawable);
                    Message m = new Message();
                    m.obj = idleText;
                    handler.sendMessage(m);
                }
                break;
            case 2131428058:

                // The toggle works both ways. A second click on the toggle image dismisses the
                // popup, restores collapsedIcon and returns, so the list is not rebuilt.
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                    if (clicked instanceof ImageView) {
                        ((ImageView) clicked).setImageDrawable(collapsedIcon);
                    }
                    return;
                }

                if (clicked instanceof ImageView) {
                    ((ImageView) clicked).setImageDrawable(openIcon);
                }

                // Rebuilds the popup list from the static suggestions each time it opens. The
                // views come from itemViews and not cachedViews, because the cached ones are
                // already attached to listLayout.
                suggestionsLayout.removeAllViews();

                for (int i = 0; i < SpeachView.suggestions.size(); i++) {
                    // Stops at the size of the pool, so a longer suggestion list is cut to the
                    // first 101 entries.
                    if(i >= this.itemViews.size()) {
                        break;
                    }

                    final ViewGroup layout_item = (ViewGroup) this.itemViews.get(i);
                    TextView itemButton = layout_item.findViewById(2131428133);
                    itemButton.setText(((SuggestionTag) SpeachView.suggestions.get(i)).text);
                    itemButton.setTag(SpeachView.suggestions.get(i));
                    layout_item.setTag(SpeachView.suggestions.get(i));
                    itemButton.setBackground(itemBackground.getConstantState().newDrawable());
                    itemButton.setTextColor(textColor);
                    itemButton.setPadding(padding, 0, padding, 0);
                    layout_item.setLayoutParams(new FlexboxParams());
                    suggestionsLayout.addView(layout_item);

                    ItemClickListener listener = itemClickListener;
                    layout_item.setOnClickListener(listener);
                    itemButton.setOnClickListener(listener);
                    layout_item.setTag(itemButton.getTag(2132017385));
                }

                // Anchors the popup under the clicked toggle view.
                popupWindow.showAsDropDown(clicked);
                return;
                case 2131427565:

                // Handles closeView. It resets the static toggle icon and dismisses the popup only
                // if it is showing, so a second close does no harm.
                toggleImage.setImageDrawable(collapsedIcon);

                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            break;
        }
    }

    @Override
    public final void onFinishInflate() {
        // Reads the context captured by the constructor, which is the one the theme wrappers below
        // are built on.
        Context context = this.context;
        super.onFinishInflate();

        toggleImage = findViewById(2131428058);
        toggleImage.setImageDrawable(collapsedIcon);
        toggleImage.setOnClickListener(this);
        languageButton  = (Button)findViewById(2131427792);
        permissionButton  = (Button)findViewById(2131427659);
        deleteView = (TextView) findViewById(2131427539);
        micImage = (ImageView) findViewById(2131427848);
        touchArea = (ViewGroup) findViewById(2131427599);
        iconView = (ImageView) findViewById(2131427598);
        hintView = (TextView) findViewById(2131428047);
        expandImage = (ImageView) findViewById(2131428160) ;
        statusView = (TextView) findViewById(2131428159);
        permissionLayout = (ViewGroup) findViewById(2131427847);
        // These backgrounds are temporary; the themed drawables read further down replace them.
        languageButton.setBackground(itemBackground);
        iconView.setBackground(itemBackground);
        iconView.setImageDrawable(null);
        languageButton.setBackground(itemBackground);
        permissionButton.setTextColor(textColor);
        int padding =  StickerUtils.dpToPx(10);
        languageButton.setPadding(padding,0,padding,0);
        languageButton.setTextColor(textColor);
        languageButton.setOnClickListener(this);
        permissionButton.setOnClickListener(this);
        deleteView.setOnClickListener(this);
        micImage.setOnClickListener(this);
        hintView.setText(hintText);
        expandImage.setOnClickListener(new IconClickListener(this));
        listLayout = (LinearLayout) findViewById(2131428134);

        // Creates the SpeechManager only once for the process, with the device default locale and
        // options the shared instance keeps. Later instances reuse it, and the setLocale calls
        // below override the default locale.
        if (SpeechManager.instance == null) {
            RecognizerFactory rf = new RecognizerFactory();
            SpeechCallback cb = new SpeechCallback();

            SpeechOptions so = new SpeechOptions();
            so.locale = Locale.getDefault();
            so.recognitionMode = 3;
            so.extras = new HashMap<>();

            SpeechManager.instance = new SpeechManager(context, rf, cb, so);
        }

        speechManager = SpeechManager.instance;

        // This first fill uses textColor before the theme colour has been read; the closing
        // showSuggestions call repaints the same list.
        if (languageButton.getText().toString().toLowerCase().equals("malayalam")) {
            speechManager.setLocale(new Locale("ml", "IN"));
            showSuggestions(StickerSet.malayalamSuggestions);
        } else {
            speechManager.setLocale(new Locale("en", "IN"));
            showSuggestions(StickerSet.englishSuggestions);
        }

        touchArea.setOnTouchListener(new ViewTouchListener(new SpeechTouchListener()));

        statusView.setText(idleText);
        // RECORD_AUDIO decides which of two views is shown. Without the grant, permissionButton
        // appears with permissionText in place of permissionLayout. With the grant,
        // permissionLayout is shown and the button is hidden.
        boolean isPermissionGranted = PermissionCompat.checkSelfPermission(getContext(), Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;

        if(!isPermissionGranted) {
            permissionLayout.setVisibility(View.GONE);
            permissionButton.setVisibility(View.VISIBLE);
            permissionButton.setText(permissionText);

        } else {
            permissionLayout.setVisibility(View.VISIBLE);
            permissionButton.setVisibility(View.GONE);
        }

        progressView = (SpeechProgressView) findViewById(2131427982);

        spaceKey = findViewById(2131428075);
        enterKey = findViewById(2131427666);

        spaceKey.setOnClickListener(this);
        enterKey.setOnClickListener(this);

        getResources().getDimension(2131165280);
        getResources().getDimension(2131165317);
        // Width matches the parent and height starts at 0.
        setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0));
        // Resolve the keyboard theme's style, then read its colours and drawables
        ThemeOption option = ThemeOption.resolve(getContext());
        // Resolving takes two steps. The keyboard theme supplies a style id through attribute
        // 2130969390, and the seven attributes below are then read from that style.
        ContextThemeWrapper themeWrapper = new ContextThemeWrapper(context, option.themeRes);
        TypedArray style = themeWrapper.getTheme().obtainStyledAttributes(option.themeRes, new int[]{2130969390});
        int resId = style.getResourceId(0, 0);
        style.recycle();
        themeWrapper = new ContextThemeWrapper(context, resId);
        TypedArray ta = themeWrapper.getTheme().obtainStyledAttributes(resId,
                new int[]{android.R.attr.background, 2130969335, 2130969226, 2130969373, 2130969261, 2130969252,
                2130969262});
        Drawable background = null;

        try {
            // Falls back to a plain ColorDrawable of the same attribute's colour if it cannot be
            // loaded as a drawable resource. Otherwise the drawable is sized to the screen width
            // by the keyboard height.
            background = context.getResources().getDrawable(ta.getResourceId(0, 0));
            if (background != null) {
                background.setBounds(0, 0, StickerUtils.getScreenSize(getContext())[0], LatinIME.keyboardSwitcher.getKeyboardHeight());
            }
        } catch (Exception e) {
            e.printStackTrace();
            ColorDrawable c = new ColorDrawable();
            c.setColor(ta.getColor(0, 0));
            background = c;
        }

        setBackground(background);

        // The same button attribute is loaded three separate times, giving languageButton,
        // iconView and permissionButton a drawable each.
        Drawable button = context.getResources().getDrawable(ta.getResourceId(1, 0));
        Drawable iconContainer = context.getResources().getDrawable(ta.getResourceId(1, 0));
        Drawable b = context.getResources().getDrawable(ta.getResourceId(1, 0));
        Drawable icon = context.getResources().getDrawable(ta.getResourceId(2, 0));
        languageButton.setBackground(button);
        permissionButton.setBackground(b);
        iconView.setBackground(iconContainer);
        iconView.setImageDrawable(icon);
        this.textColor = context.getResources().getColor(ta.getResourceId(3, 0));

        Drawable mic = context.getResources().getDrawable(ta.getResourceId(4, 0));
        Drawable micActive = null;

        // Index 5 is optional. If it fails to load, the error is logged and expandImage keeps its
        // current image.
        try {
            micActive = context.getResources().getDrawable(ta.getResourceId(5, 0));
        } catch (Exception e) {
            e.printStackTrace();
        }
        Drawable promptIcon = context.getResources().getDrawable(ta.getResourceId(6, 0));

        if (micActive != null)
            expandImage.setImageDrawable(micActive);

        // Both mic drawables get bounds of 72 by 72 dp.
        int d = StickerUtils.dpToPx(72);
        mic.setBounds(0, 0, d, d);
        promptIcon.setBounds(0, 0, d, d);

        this.micIdleDrawable = mic;
        // The active mic image comes from index 6 (promptIcon) and not from micActive, which only
        // feeds expandImage.
        this.micActiveDrawable = promptIcon;
        ta.recycle();
        micImage.setImageDrawable(mic);
        languageButton.setTextColor(textColor);
        permissionButton.setTextColor(textColor);
        hintView.setTextColor(textColor);
        statusView.setTextColor(textColor);

        // Runs after textColor is read, so the list chosen above gets the theme colour.
        showSuggestions(suggestions);
    }

    @Override
    public final void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // The permission check runs again on every visibility change, so a grant made while the
        // panel was hidden shows up the next time it appears.
        boolean isPermissionGranted = PermissionCompat.checkSelfPermission(getContext(), Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;

        if(!isPermissionGranted) {
            permissionLayout.setVisibility(View.GONE);
            permissionButton.setVisibility(View.VISIBLE);
            permissionButton.setText(permissionText);

        } else {
            permissionLayout.setVisibility(View.VISIBLE);
            permissionButton.setVisibility(View.GONE);
        }

        // Hides view 2131428048 for any editor input type other than 64.
        EditorInfo info =  LatinIME.instance.getCurrentInputEditorInfo();

        if(info.inputType != 64){
            findViewById(2131428048).setVisibility(View.GONE);
        }
    }
}

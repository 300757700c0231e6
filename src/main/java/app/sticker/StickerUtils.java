/*
 * Builds 512×512 sticker image files in the app's files/shared directory, commits them to the
 * focused editor through the input connection, and also holds static lookup tables,
 * character-substitution helpers and SharedPreferences accessors. The target package is read from
 * a saved preference and replaced by the current editor's package whenever the IME instance has an
 * EditorInfo. Every name, format and MIME helper makes the same prefix test on that package, so a
 * file's name, compression format and MIME type stay in step. A caller first builds a file with
 * createStickerFromResource, createTextStickerFile or createAdStickerFile, then passes it with the
 * matching MIME string to commitStickerImage. Most steps append a trace line to
 * AppContext.logBuffer.
 */
package app.sticker;

import android.app.AppOpsManager;
import android.content.ClipDescription;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputBinding;
import android.view.inputmethod.InputConnection;

import androidx.core.content.FileProvider;

import com.android.inputmethod.latin.LatinIME;
import com.obdarel.eazytype.malya.free.R;
import com.obdarel.eazytype.malya.free.utils.AppContext;
import com.obdarel.eazytype.malya.free.views.MagicTextView;

import commit.InputContentCommitter;
import content.ContentInfo;
import resource.ResourceRef;
import theme.ThemeOption;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Declared abstract and made only of static members, so callers use it without creating an
 * instance.
 */
public abstract class StickerUtils {

    /**
     * Each entry pairs an integer id, a style resource and a display label. The first argument
     * equals the entry's position in the array (0 through 25), so an id can be used directly as an
     * index into it.
     */
    public static final ThemeOption[] themes = {
            new ThemeOption(0, R.style.Theme_Custom_Keyboard, "Standard Black-Blue"),
            new ThemeOption(1, R.style.Theme_Standard_Black, "Standard Black"),
            new ThemeOption(2, R.style.Theme_Indigo_Blue, "Indigo Blue"),
            new ThemeOption(3, R.style.Theme_Standard_White_Gray, "Standard White-Gray"),
            new ThemeOption(4, R.style.Theme_Oxford_Blue, "Oxford Blue"),
            new ThemeOption(5, R.style.Theme_App1, "Theme 1"),
            new ThemeOption(6, R.style.Theme_App3, "Theme 2"),
            new ThemeOption(7, R.style.Theme_App6, "Theme 3"),
            new ThemeOption(8, R.style.Theme_App7, "Theme 4"),
            new ThemeOption(9, R.style.Theme_App8, "Theme 5"),
            new ThemeOption(10, R.style.Theme_App9, "Theme 6"),
            new ThemeOption(11, R.style.Theme_App10, "Theme 7"),
            new ThemeOption(12, R.style.Theme_App11, "Theme 8"),
            new ThemeOption(13, R.style.Theme_App12, "Theme 9"),
            new ThemeOption(14, R.style.Theme_App13, "Theme 10"),
            new ThemeOption(15, R.style.Theme_App14, "Theme 11"),
            new ThemeOption(16, R.style.Theme_App15, "Theme 12"),
            new ThemeOption(17, R.style.Theme_App16, "Theme 13"),
            new ThemeOption(18, R.style.Theme_App17, "Theme 14"),
            new ThemeOption(19, R.style.Theme_App18, "Theme 15"),
            new ThemeOption(20, R.style.Theme_App19, "Theme 16"),
            new ThemeOption(21, R.style.Theme_App20, "Theme 17"),
            new ThemeOption(22, R.style.Theme_App2, "Theme 18"),
            new ThemeOption(23, R.style.Theme_App21, "Theme 19"),
            new ThemeOption(24, R.style.Theme_App22, "Theme 20"),
            new ThemeOption(25, R.style.Theme_App23, "Theme 21")
    };

    /**
     * Returns a two-element array: index 0 is widthPixels and index 1 is heightPixels. Both come
     * from the display metrics of the given context's resources, not from the system resources
     * that dpToPx reads.
     */
    public static int[] getScreenSize(Context context) {
        int[] size = new int[2];

        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        size[0] = displayMetrics.widthPixels;
        size[1] = displayMetrics.heightPixels;
        return size;
    }


    /**
     * Scales by the density of the system resources and truncates toward zero rather than
     * rounding. For example, with density 2.75, dp 10 gives 27.5, which becomes 27. A negative dp
     * gives a negative pixel count.
     */
    public static int dpToPx(int dp) {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        int px = (int) (dp * displayMetrics.density);
        return px;
    }

    /**
     * Holds five MIME strings, including the two that getMimeType and getAdMimeType can return.
     */
    public static final String[] mimeTypes = {"image/gif", "image/jpeg", "image/jpg", "image/png", "image/webp.wasticker"};

    /**
     * Picks the shared sticker file name from the target package, so that the extension matches
     * the format getBitmapCompressFormat gives for the same package.
     */
    public static String getStickerFileName(ContextWrapper context) {


        // The saved preference is only a fallback. When it was never stored, it is "", and the
        // name falls to the .png branch.
        String targetPackage = getTargetAppPackage(context);

        // When the IME is running and has an EditorInfo, the live editor's package replaces the
        // saved one, so the name follows whichever app is focused right now.
        if (LatinIME.instance != null) {

            EditorInfo inputEditorInfo = LatinIME.instance.getCurrentInputEditorInfo();

            if (inputEditorInfo != null) {

                targetPackage = inputEditorInfo.packageName;
            }
        }

        AppContext.logBuffer.append("target package StickersUtils getStickerFileName() : " + targetPackage + "\n");
        // A package starting with the fixed prefix gets the .webp name. Any other package,
        // including the empty fallback, gets the .png name.
        if (targetPackage.startsWith("com.whatsapp")) {
            AppContext.logBuffer.append("Sticker File Name : sticker_picture.webp\n");
            return "sticker_picture.webp";
        }

        AppContext.logBuffer.append("Sticker File Name : sticker_picture.png\n");
        return "sticker_picture.png";
    }

    /**
     * Repeats the package choice made in getStickerFileName, so that the returned MIME type
     * matches the file written for the same focused editor. The result is meant to be passed as
     * the format argument of commitStickerImage.
     */
    public static String getMimeType(ContextWrapper context) {

        String targetPackage = getTargetAppPackage(context);

        if (LatinIME.instance != null) {

            EditorInfo inputEditorInfo = LatinIME.instance.getCurrentInputEditorInfo();

            if (inputEditorInfo != null) {

                targetPackage = inputEditorInfo.packageName;
            }
        }

        AppContext.logBuffer.append("target package StickersUtils getMimeType() : " + targetPackage + "\n");

        // With the prefix, the result is the custom "image/webp.wasticker" type. In every other
        // case, it is plain "image/png".
        if (targetPackage.startsWith("com.whatsapp")) {
            AppContext.logBuffer.append("Sticker Mime Tpye : image/webp.wasticker\n");
            return "image/webp.wasticker";
        }
        AppContext.logBuffer.append("Sticker Mime Tpye : image/png\n");
        return "image/png";
    }

    /**
     * Gives the encoder used when a sticker bitmap is written. It uses the same package test as
     * the name and MIME helpers, so the bytes, the extension and the declared type agree.
     */
    public static Bitmap.CompressFormat getBitmapCompressFormat(ContextWrapper context) {
        String targetPackage = getTargetAppPackage(context);

        if (LatinIME.instance != null) {

            EditorInfo inputEditorInfo = LatinIME.instance.getCurrentInputEditorInfo();

            if (inputEditorInfo != null) {

                targetPackage = inputEditorInfo.packageName;
            }
        }

        AppContext.logBuffer.append("target package StickersUtils getBitmapCompressFormat() : " + targetPackage + "\n");

        // The PNG default is replaced in both branches below, so the branch alone decides the
        // result.
        Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.PNG;
        if (targetPackage.startsWith("com.whatsapp")) {
            compressFormat = Bitmap.CompressFormat.WEBP;
            AppContext.logBuffer.append("Sticker Format : WEBP\n");
        } else {
            compressFormat = Bitmap.CompressFormat.PNG;
            AppContext.logBuffer.append("Sticker Format : PNG\n");
        }

        return compressFormat;
    }


    /**
     * Gives only the extension, with its leading dot, for the same package test. It takes a
     * LatinIME, which must be a ContextWrapper because it is passed to getTargetAppPackage.
     */
    public static String getStickerFileExtension(LatinIME latinIME) {
        String targetPackage = getTargetAppPackage(latinIME);

        if (LatinIME.instance != null) {

            EditorInfo inputEditorInfo = LatinIME.instance.getCurrentInputEditorInfo();

            if (inputEditorInfo != null) {

                targetPackage = inputEditorInfo.packageName;
            }
        }

        AppContext.logBuffer.append("target package StickersUtils getStickerFileExt() : " + targetPackage + "\n");

        if (targetPackage.startsWith("com.whatsapp")) {
            AppContext.logBuffer.append("Sticker Extension : .webp\n");
            return ".webp";
        }

        AppContext.logBuffer.append("Sticker Extension : .png\n");
        return ".png";
    }

    /**
     * Decodes a drawable resource, scales it to fit within 512×512 while keeping its aspect ratio,
     * centres it on a transparent 512×512 bitmap, and writes it to files/shared under the name
     * from getStickerFileName. Each call reuses the same file name for a given target, so a new
     * sticker overwrites the previous one.
     */
    public static File createStickerFromResource(ContextThemeWrapper context, ResourceRef resourceRef) throws IOException {

        File dir = new File(context.getFilesDir(), "shared");
        // The boolean from mkdirs is ignored. It is false both when the directory already exists
        // and when it cannot be made; in the second case, the later file creation fails.
        dir.mkdirs();

        File temp = new File(dir, getStickerFileName(context));

        try {
            String canonicalPath = temp.getCanonicalPath();
            if (!canonicalPath.contains(STICKER_FILE_FORMAT) && !canonicalPath.contains("sticker_picture")) {
                // the result of the name check is not used
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The file is created only when it is missing. An existing file is truncated later by the
        // FileOutputStream.
        if (!temp.exists()) {
            temp.createNewFile();
        }

        Resources resources = context.getResources();
        // resourceRef.value must hold an Integer drawable id. Any other type throws
        // ClassCastException here.
        int resId = (Integer) resourceRef.value;

        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds, decodeResource allocates no pixels and only fills outWidth and
        // outHeight. This lets the sample size be chosen before the full decode.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(resources, resId, options);
        int imageHeight = options.outHeight;
        int imageWidth = options.outWidth;
        // The 500-pixel floor keeps the subsampled image at least as large as needed, so the later
        // 512-pixel scale mostly shrinks it rather than enlarging a tiny decode.
        int requiredWidth = 500;
        int requiredHeight = 500;

        int inSampleSize = 1;

        // Example with a 2000×1500 image: halfHeight is 750 and halfWidth is 1000. With
        // inSampleSize 1, both halves are at least 500, so it doubles to 2. Then 750/2 = 375 < 500
        // ends the loop. The image decodes at about 1000×750. An image of 500×500 or smaller keeps
        // inSampleSize 1.
        if (imageHeight > requiredHeight || imageWidth > requiredWidth) {

            final int halfHeight = imageHeight / 2;
            final int halfWidth = imageWidth / 2;

            // Calculate the largest inSampleSize value that is a power of 2 and keeps both
            // height and width larger than the requested height and width.
            while ((halfHeight / inSampleSize) >= requiredHeight
                    && (halfWidth / inSampleSize) >= requiredWidth) {
                inSampleSize *= 2;
            }
        }

        options.inSampleSize = inSampleSize;
        // The same Options object is reused, so inJustDecodeBounds must be switched off here or
        // this call would again return no bitmap. If the resource cannot be decoded, btm is null
        // and the size reads below throw.
        options.inJustDecodeBounds = false;
        Bitmap btm = BitmapFactory.decodeResource(resources, resId, options);

        int resizedWidth;
        int resizedHeight;

        // Dividing both sides by 512 leaves a plain width ≥ height test. A square or landscape
        // image takes the first branch, which pins the width to 512.
        if (btm.getWidth() / 512.0f >= btm.getHeight() / 512.0f) {
            resizedWidth = 512;
            // Continuing the example, 1000×750 gives resizedWidth 512 and resizedHeight
            // (512/1000)·750 = 384, cast down to an int.
            resizedHeight = (int) ((512.0f / btm.getWidth()) * btm.getHeight());
        } else {
            resizedHeight = 512;
            resizedWidth = (int) ((512.0f / btm.getHeight()) * btm.getWidth());
        }

        // This intermediate bitmap has exactly the scaled size. The source is drawn into it
        // through a matrix that scales about the bitmap's centre.
        Bitmap bitmap = Bitmap.createBitmap(resizedWidth, resizedHeight, Bitmap.Config.ARGB_8888);
        float ratioX = resizedWidth / (float) btm.getWidth();
        float ratioY = resizedHeight / (float) btm.getHeight();
        float middleX = resizedWidth / 2.0f;
        float middleY = resizedHeight / 2.0f;

        Matrix scaleMatrix = new Matrix();
        scaleMatrix.setScale(ratioX, ratioY, middleX, middleY);

        Canvas canvas = new Canvas(bitmap);
        canvas.setMatrix(scaleMatrix);
        // btm.getWidth() / 2 is integer division, so an odd source width or height shifts the
        // image by half a pixel before scaling. FILTER_BITMAP_FLAG enables bilinear filtering
        // while scaling.
        canvas.drawBitmap(btm, middleX - btm.getWidth() / 2, middleY - btm.getHeight() / 2, new Paint(Paint.FILTER_BITMAP_FLAG));

        //------ Create final bitmap image
        getBitmapCompressFormat(context);
        int bitmapW = 512;
        int bitmapH = 512;
        // The output is always 512×512. drawColor(TRANSPARENT) leaves the margins clear, so a
        // non-square sticker is letterboxed instead of stretched.
        Bitmap bitmap2 = Bitmap.createBitmap(bitmapW, bitmapH, Bitmap.Config.ARGB_8888);
        Canvas canvas2 = new Canvas(bitmap2);
        canvas2.drawColor(Color.TRANSPARENT);
        // Centres the scaled image. In the example, left = (512−512)/2 = 0 and top = (512−384)/2 =
        // 64, so there is a 64-pixel transparent band above and below.
        int left = ((bitmapW - bitmap.getWidth()) / 2);
        int top = ((bitmapH - bitmap.getHeight()) / 2);
        canvas2.drawBitmap(bitmap, left, top, null);

        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(temp);
            // The format is recomputed from the current target here. Quality 100 matters for WEBP,
            // while PNG is lossless and ignores it. Any exception is printed and swallowed, so the
            // method still returns the file, which may then be empty or partly written.
            bitmap2.compress(getBitmapCompressFormat(context), 100, fileOutputStream);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closing in finally releases the stream on both paths. closeQuietly tolerates the
            // null left behind when the FileOutputStream constructor threw.
            closeQuietly(fileOutputStream);
        }

        return temp;
    }


    /**
     * Renders the given text into a 512×512 image through a shared MagicTextView and writes it to
     * the same files/shared location and name rule as createStickerFromResource. A text sticker
     * and a resource sticker therefore overwrite each other.
     */
    public static File createTextStickerFile(LatinIME latinIME, String text) {

        File dir = new File(latinIME.getFilesDir(), "shared");
        dir.mkdirs();

        File temp = new File(dir, getStickerFileName(latinIME));
        try {
            String canonicalPath = temp.getCanonicalPath();
            if (!canonicalPath.contains(getStickerFileExtension(latinIME)) && !canonicalPath.contains("sticker_picture")) {
                throw new RuntimeException("");
            }
        } catch (Exception e) {
        }
        try {

            // An IOException from creating the file (or from anything else in this try) is
            // rethrown unchecked through sneakyThrow at the end, so the method declares no throws
            // clause.
            temp.createNewFile();

            // The view is inflated once and kept in a static field on LatinIME, then reused by
            // later calls. For that reason, every property this method depends on (size, line
            // limit, text, padding) is set again on each call.
            if (LatinIME.magicTextView == null) {
                LayoutInflater inflater = (LayoutInflater) latinIME.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                LatinIME.magicTextView = (MagicTextView) inflater.inflate(R.layout.magic_text_layout, null);
            }

            // The text canvas matches the 512×512 sticker size used by the other builders, so no
            // later scaling or centring pass is needed.
            int outputWidth = 512;
            int outputHeight = 512;

            MagicTextView textView = LatinIME.magicTextView;

            textView.setDrawingCacheEnabled(true);
            textView.setLayoutParams(new ViewGroup.LayoutParams(outputWidth, outputHeight));
            textView.setHeight(outputHeight);
            textView.setWidth(outputWidth);

            // "\\W+" splits on runs of non-word characters. "hello" gives one piece, so the view
            // is limited to one line. "hi there" gives two pieces, so up to 200 lines are allowed
            // and the text can wrap.
            String[] split = text.split("\\W+");

            if (split != null && split.length == 1) {
                textView.setMaxLines(1);
            } else {
                textView.setMaxLines(200);
            }

            textView.setText(text);
            textView.setPadding(10, 10, 10, 10);
            textView.measure(View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED));
            // Layout fixes the view at exactly 512×512 regardless of what measure computed. It is
            // laid out again just before drawing, so the bounds are set right before draw.
            textView.layout(0, 0, outputWidth, outputHeight);

            Bitmap bitmap = Bitmap.createBitmap(outputWidth, outputHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            textView.layout(0, 0, outputWidth, outputHeight);
            // Draws the view's current state straight into the transparent ARGB_8888 bitmap. Any
            // area the text does not cover stays transparent.
            textView.draw(canvas);
            Bitmap bitmap1 = Bitmap.createBitmap(bitmap);


            // Turns the drawing cache back off because the view is shared and stays alive between
            // calls.
            textView.setDrawingCacheEnabled(false);

            FileOutputStream fileOutputStream = null;
            try {
                fileOutputStream = new FileOutputStream(temp);
                // The encoder comes from the same package test as the file name, so the extension
                // and the bytes agree. Write failures are printed and swallowed, and the file is
                // still returned.
                bitmap1.compress(StickerUtils.getBitmapCompressFormat(latinIME), 100, fileOutputStream);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                closeQuietly(fileOutputStream);
            }
        } catch (IOException e) {
            // Hands the checked IOException to sneakyThrow. Writing "throw" in front of the call
            // lets the compiler treat this branch as ending the method.
            throw sneakyThrow(e);
        }

        return temp;
    }

    /**
     * Stores the id under "current_keyboard_id" in the shared preferences file that the getters
     * below read. apply() writes asynchronously, but the in-memory value is seen at once by
     * getCurrentKeyboardId.
     */
    public static void setCurrentKeyboardId(LatinIME latinIME, int id) {
        SharedPreferences prefs = latinIME.getSharedPreferences("com.obdarel.eazytype.malayalam_preferences",
                Context.MODE_PRIVATE);
        prefs.edit().putInt("current_keyboard_id", id).apply();
    }

    public static int getCurrentKeyboardId(Context latinIME) {
        SharedPreferences prefs = latinIME.getSharedPreferences("com.obdarel.eazytype.malayalam_preferences",
                Context.MODE_PRIVATE);
        // When no id has been stored, 9 is returned.
        return prefs.getInt("current_keyboard_id", 9);
    }


    private static final String STICKER_FILE_FORMAT = ".webp";

    /**
     * Returns "" when no package has been saved under this key.
     */
    public static String getTargetAppPackage(ContextWrapper context) {
        // Every preference accessor in this class opens the same private file name, so these keys
        // share one SharedPreferences store.
        SharedPreferences prefs = context.getSharedPreferences("com.obdarel.eazytype.malayalam_preferences",
                Context.MODE_PRIVATE);
        return prefs.getString("targetApppackage", "");
    }

    /**
     * Uses the same package choice and result as getMimeType; only the log label differs. It pairs
     * with the file written by createAdStickerFile.
     */
    public static String getAdMimeType(ContextWrapper context) {

        String targetPackage = getTargetAppPackage(context);

        if (LatinIME.instance != null) {

            EditorInfo inputEditorInfo = LatinIME.instance.getCurrentInputEditorInfo();

            if (inputEditorInfo != null) {

                targetPackage = inputEditorInfo.packageName;
            }
        }

        AppContext.logBuffer.append("target package StickersUtilsForAd getMimeType() : " + targetPackage + "\n");

        if (targetPackage.startsWith("com.whatsapp")) {
            AppContext.logBuffer.append("Sticker Mime Tpye : image/webp.wasticker\n");
            return "image/webp.wasticker";
        }
        AppContext.logBuffer.append("Sticker Mime Tpye : image/png\n");
        return "image/png";
    }

    /**
     * Mirrors getBitmapCompressFormat for the ad sticker: WEBP for the prefixed package and PNG
     * otherwise. Only the log text differs.
     */
    public static Bitmap.CompressFormat getAdBitmapCompressFormat(ContextWrapper context) {
        String targetPackage = getTargetAppPackage(context);

        if (LatinIME.instance != null) {

            EditorInfo inputEditorInfo = LatinIME.instance.getCurrentInputEditorInfo();

            if (inputEditorInfo != null) {

                targetPackage = inputEditorInfo.packageName;
            }
        }

        AppContext.logBuffer.append("target package StickersUtilsForAd getBitmapCompressFormat() : " + targetPackage + "\n");

        Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.PNG;
        if (targetPackage.startsWith("com.whatsapp")) {
            compressFormat = Bitmap.CompressFormat.WEBP;
            AppContext.logBuffer.append("Sticker Format : WEBP\n");
        } else {
            compressFormat = Bitmap.CompressFormat.PNG;
            AppContext.logBuffer.append("Sticker Format : PNG\n");
        }

        return compressFormat;
    }


    /**
     * Closes a stream that may be null, discarding any IOException from close. The callers use it
     * in finally blocks, where a close error must not replace the outcome of the write.
     */
    public static void closeQuietly(FileOutputStream outputStream) {
        if (outputStream != null) {
            try {
                outputStream.close();
            } catch (IOException ignore) {

            }
        }
    }

    /**
     * Sends a sticker file to the focused editor as rich content. It returns silently when there
     * is no editor or package. Below API 23, it also returns when the bound client's uid does not
     * own that package. It then builds a content Uri for the file, arranges read access for the
     * editor, and commits through InputContentCommitter. LatinIME.instance must be non-null,
     * because it is dereferenced without a check. format should be the MIME type returned for the
     * same target.
     */
    public static void commitStickerImage(String description, String format, File contentImageFile) {

        final EditorInfo editorInfo = LatinIME.instance.getCurrentInputEditorInfo();
        if (editorInfo == null || editorInfo.packageName == null) {
            return;
        }
        // Below API 23, AppOpsManager.checkPackage confirms that the package named in EditorInfo
        // really belongs to the uid bound to this IME. It throws, caught here, when it does not,
        // and the commit is then skipped.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            final InputBinding inputBinding = LatinIME.instance.getCurrentInputBinding();
            // A null binding means the client uid cannot be checked, so the method logs and stops
            // rather than committing.
            if (inputBinding == null) {
                Log.e("StickersUtils", "inputBinding should not be null here. " + "You are likely to be hitting b.android.com/225029");
                return;
            }
            final int inputBindingUid = inputBinding.getUid();
            final AppOpsManager appOpsManager = (AppOpsManager) LatinIME.instance.getSystemService(Context.APP_OPS_SERVICE);
            try {
                appOpsManager.checkPackage(inputBindingUid, editorInfo.packageName);
            } catch (Exception e) {
                return;
            }
        }
        // The file must lie in a location the FileProvider is configured to share; files/shared is
        // where every builder in this class writes.
        final Uri contentUri = FileProvider.getUriForFile(LatinIME.instance, contentImageFile);
        final int flag;
        // From API 25, the INPUT_CONTENT_GRANT_READ_URI_PERMISSION flag lets the commit itself
        // give the editor temporary read access to the Uri.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            flag = InputConnection.INPUT_CONTENT_GRANT_READ_URI_PERMISSION;
        } else {
            try {
                // Before API 25, the IME grants read permission to the editor's package directly.
                // A failed grant is only logged, the commit still goes ahead with flag 0, and the
                // editor may then be unable to read the Uri.
                LatinIME.instance.grantUriPermission(editorInfo.packageName, contentUri,
                        Intent.FLAG_GRANT_READ_URI_PERMISSION);
                Log.e("StickersUtils", "grantUriPermission sucssess packageName=" + editorInfo.packageName + " contentUri=" + contentUri);
            } catch (Exception e) {
                e.printStackTrace();

                Log.e("StickersUtils", "grantUriPermission failed packageName=" + editorInfo.packageName + " contentUri=" + contentUri, e);

            }
            flag = 0;
        }
        // The description string becomes the clip label and format becomes the single MIME type.
        // The receiving editor uses that type to decide whether it accepts the content.
        final ClipDescription description2 = new ClipDescription(description, new String[]{format});
        // No link Uri is attached; the third argument is null.
        final ContentInfo contentInfo = new ContentInfo(contentUri, description2, null);
        // EditorInfo is read again here rather than reusing the checked local, and the connection
        // is reached through inputLogic.connection. Both must be live at the moment of the call.
        InputContentCommitter.commitContent(LatinIME.instance.inputLogic.connection.inputConnection, LatinIME.instance.getCurrentInputEditorInfo(), contentInfo, flag);
    }

    /**
     * Performs exactly the same checks, permission handling and commit as commitStickerImage, step
     * for step.
     */
    public static void commitStickerImageCopy(String description, String format, File contentImageFile) {

        final EditorInfo editorInfo = LatinIME.instance.getCurrentInputEditorInfo();
        if (editorInfo == null || editorInfo.packageName == null) {
            return;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            final InputBinding inputBinding = LatinIME.instance.getCurrentInputBinding();
            if (inputBinding == null) {
                Log.e("StickersUtils", "inputBinding should not be null here. " + "You are likely to be hitting b.android.com/225029");
                return;
            }
            final int inputBindingUid = inputBinding.getUid();
            final AppOpsManager appOpsManager = (AppOpsManager) LatinIME.instance.getSystemService(Context.APP_OPS_SERVICE);
            try {
                appOpsManager.checkPackage(inputBindingUid, editorInfo.packageName);
            } catch (Exception e) {
                return;
            }
        }
        final Uri contentUri = FileProvider.getUriForFile(LatinIME.instance, contentImageFile);
        final int flag;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            flag = InputConnection.INPUT_CONTENT_GRANT_READ_URI_PERMISSION;
        } else {
            try {
                LatinIME.instance.grantUriPermission(editorInfo.packageName, contentUri,
                        Intent.FLAG_GRANT_READ_URI_PERMISSION);
                Log.e("StickersUtils", "grantUriPermission sucssess packageName=" + editorInfo.packageName + " contentUri=" + contentUri);
            } catch (Exception e) {
                e.printStackTrace();

                Log.e("StickersUtils", "grantUriPermission failed packageName=" + editorInfo.packageName + " contentUri=" + contentUri, e);

            }
            flag = 0;
        }
        final ClipDescription description2 = new ClipDescription(description, new String[]{format});
        final ContentInfo contentInfo = new ContentInfo(contentUri, description2, null);
        InputContentCommitter.commitContent(LatinIME.instance.inputLogic.connection.inputConnection, LatinIME.instance.getCurrentInputEditorInfo(), contentInfo, flag);
    }

    /**
     * Only -1 is stored as is. Any other flag, for example 0 or 2, is stored as 1, so the key only
     * ever holds -1 or 1.
     */
    public static void setInAppPurchaseState(Context context, int flag) {
        if (flag == -1) {
            SharedPreferences prefs = context.getSharedPreferences("com.obdarel.eazytype.malayalam_preferences", Context.MODE_PRIVATE);
            prefs.edit().putInt("inAppPurchaseState", -1).apply();
        } else {
            SharedPreferences prefs = context.getSharedPreferences("com.obdarel.eazytype.malayalam_preferences", Context.MODE_PRIVATE);
            prefs.edit().putInt("inAppPurchaseState", 1).apply();
        }
    }

    public static int getInAppPurchaseState(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("com.obdarel.eazytype.malayalam_preferences",
                Context.MODE_PRIVATE);
        // When nothing has been stored, -1 is returned, the same value that setInAppPurchaseState
        // writes for -1.
        return prefs.getInt("inAppPurchaseState", -1);
    }

    /**
     * Uses the same -1-or-1 rule as setInAppPurchaseState, under its own key, so the two states
     * are stored separately.
     */
    public static void setInAppSubsPurchaseState(Context context, int flag) {
        if (flag == -1) {
            SharedPreferences prefs = context.getSharedPreferences("com.obdarel.eazytype.malayalam_preferences", Context.MODE_PRIVATE);
            prefs.edit().putInt("inAppSubsPurchaseState", -1).apply();
        } else {
            SharedPreferences prefs = context.getSharedPreferences("com.obdarel.eazytype.malayalam_preferences", Context.MODE_PRIVATE);
            prefs.edit().putInt("inAppSubsPurchaseState", 1).apply();
        }
    }

    /**
     * Builds the ad sticker from the fixed ad_download_image drawable. It uses the same scale,
     * centre and write pipeline as createStickerFromResource, but skips subsampling and writes to
     * a separate "_ad" file name, so it never overwrites the regular sticker file.
     */
    public static File createAdStickerFile(ContextWrapper context) throws IOException {

        File dir = new File(context.getFilesDir(), "shared");
        dir.mkdirs();

        String targetPackage = getTargetAppPackage(context);

        if (LatinIME.instance != null) {

            EditorInfo inputEditorInfo = LatinIME.instance.getCurrentInputEditorInfo();

            if (inputEditorInfo != null) {

                targetPackage = inputEditorInfo.packageName;
            }
        }

        AppContext.logBuffer.append("target package StickersUtilsForAd getStickerFileName() : " + targetPackage + "\n");

        String fileName;
        // The file name matches the encoder given by getAdBitmapCompressFormat for the same
        // package: .webp with WEBP, .png with PNG.
        if (targetPackage.startsWith("com.whatsapp")) {
            AppContext.logBuffer.append("Sticker File Name : sticker_picture_ad.webp\n");
            fileName = "sticker_picture_ad.webp";
        } else {
            AppContext.logBuffer.append("Sticker File Name : sticker_picture_ad.png\n");
            fileName = "sticker_picture_ad.png";
        }

        File temp = new File(dir, fileName);

        try {
            String canonicalPath = temp.getCanonicalPath();
            if (!canonicalPath.contains(STICKER_FILE_FORMAT) && !canonicalPath.contains("sticker_picture")) {
                // the result of the name check is not used
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // As in the other builders, the file is created only when missing. The later stream
        // truncates any older content.
        if (!temp.exists()) {
            temp.createNewFile();
        }

        int resId = R.drawable.ad_download_image;

        Resources resources = context.getResources();

        // Decoded at full resolution without bounds probing or inSampleSize. The drawable's full
        // size therefore determines the memory this decode takes.
        Bitmap btm = BitmapFactory.decodeResource(resources, resId);

        int resizedWidth;
        int resizedHeight;

        // Same fit rule as in createStickerFromResource. For example, a 300×600 image takes the
        // else branch: resizedHeight 512 and resizedWidth (512/600)·300 = 256.
        if (btm.getWidth() / 512.0f >= btm.getHeight() / 512.0f) {
            resizedWidth = 512;
            resizedHeight = (int) ((512.0f / btm.getWidth()) * btm.getHeight());
        } else {
            resizedHeight = 512;
            resizedWidth = (int) ((512.0f / btm.getHeight()) * btm.getWidth());
        }

        Bitmap bitmap = Bitmap.createBitmap(resizedWidth, resizedHeight, Bitmap.Config.ARGB_8888);
        float ratioX = resizedWidth / (float) btm.getWidth();
        float ratioY = resizedHeight / (float) btm.getHeight();
        float middleX = resizedWidth / 2.0f;
        float middleY = resizedHeight / 2.0f;

        Matrix scaleMatrix = new Matrix();
        scaleMatrix.setScale(ratioX, ratioY, middleX, middleY);

        Canvas canvas = new Canvas(bitmap);
        canvas.setMatrix(scaleMatrix);
        // Places the source centre on the scale pivot, so the centre-scaled image fills the
        // resized bitmap exactly, as in createStickerFromResource.
        canvas.drawBitmap(btm, middleX - btm.getWidth() / 2, middleY - btm.getHeight() / 2, new Paint(Paint.FILTER_BITMAP_FLAG));

        //------ Create final bitmap image
        getAdBitmapCompressFormat(context);
        int bitmapW = 512;
        int bitmapH = 512;
        Bitmap bitmap2 = Bitmap.createBitmap(bitmapW, bitmapH, Bitmap.Config.ARGB_8888);
        Canvas canvas2 = new Canvas(bitmap2);
        canvas2.drawColor(Color.TRANSPARENT);
        // In the 256×512 example, left = (512−256)/2 = 128 and top = 0. Transparent bands of 128
        // pixels remain on each side.
        int left = ((bitmapW - bitmap.getWidth()) / 2);
        int top = ((bitmapH - bitmap.getHeight()) / 2);
        canvas2.drawBitmap(bitmap, left, top, null);

        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(temp);
            // Write failures are printed and swallowed, and the file is still returned to the
            // caller.
            bitmap2.compress(getAdBitmapCompressFormat(context), 100, fileOutputStream);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeQuietly(fileOutputStream);
        }

        return temp;
    }

    /**
     * Each row pairs an array of candidate input strings with one output string. Neither column is
     * unique: the same candidates appear in many rows, several output strings repeat, and many
     * rows list "" as a candidate. Any lookup over it depends on the order of the rows.
     */
    public static final Object[][] symbolTable = {
            {new String[]{"hri", "hir", "hr"}, "\u246A"},
            {new String[]{"tri", "tir", "tiri"}, "\u275B"},
            {new String[]{"tir", "tr"}, "\u275C"},
            {new String[]{"tir", "tr"}, "\u2468"},
            {new String[]{"tri", "tir", "tiri"}, "\u2469"},
            {new String[]{"\u00ca\u00ca", "\u00ca\u00d8", "\u00d8"}, "\u225B"},
            {new String[]{"\u00ca\u00ca", "\u00ca\u00d8", "\u00d8"}, "\u10E6"},
            {new String[]{"x", "k\u00c8", "\u00d8", "ks"}, "\u03C5"},
            {new String[]{"dy", "\u00c5y"}, "\u2765"},
            {new String[]{"n", "m", ""}, "\u00bb"},
            {new String[]{"a"}, "\u0192"},
            {new String[]{"aa", "a"}, "\u00e1"},
            {new String[]{"i"}, "\u00ed"},
            {new String[]{"i", "ee"}, "\u00fa"},
            {new String[]{"u"}, "\u017e"},
            {new String[]{"u", "oo"}, "\u00d1"},
            {new String[]{"e"}, "\u00aa"},
            {new String[]{"e", "ei", "ai"}, "\u00ba"},
            {new String[]{"o"}, "\u00bf"},
            {new String[]{"o", "ow", "au", "ou", "ao"}, "\u00ae"},
            {new String[]{"y"}, "\u00ac"},
            {new String[]{"ai", "i"}, "\u00bd"},
            {new String[]{"ai", "aai", "aee", "aaee", "i", "ee"}, "\u00bc"},
            {new String[]{"au", "u", "aau"}, "\u00a1"},
            {new String[]{"au", "aau", "aoo", "aaoo", "u", "oo"}, "\u00ab"},
            {new String[]{"ae", "aae", "e"}, "\u00bb"},
            {new String[]{"aai", "aaei", "aaai", "aei", "ai", "ei"}, "\u2591"},
            {new String[]{"ao", "aao", "o"}, "\u2592"},
            {new String[]{"aau", "aaau", "aao", "aaao", "aou", "aaou", "au", "ao", "ou"}, "\u2593"},
            {new String[]{"ai", "i", "aai", "aani"}, "\u271e"},
            {new String[]{"ai", "aai", "aee", "aaee", "i", "ee", "aani", "aee", "aanee", "ni", "nee"}, "\u271f"},
            {new String[]{"au", "u", "aau", "nu", "aanu"}, "\u2720"},
            {new String[]{"au", "aau", "aoo", "aaoo", "u", "oo", "aanu", "aanoo", "nu", "noo"}, "\u2756"},
            {new String[]{"ae", "aae", "e", "ne", "aane"}, "\u00d7"},
            {new String[]{"aai", "aaei", "aaai", "aei", "ai", "ei", "aani", "aanei", "aanai", "nei", "nai", "nei"}, "\u2a33"},
            {new String[]{"ao", "aao", "o", "aano", "no"}, "\u2a3b"},
            {new String[]{"aau", "aaau", "aao", "aaao", "aou", "aaou", "au", "ao", "ou", "aanu", "aanau", "aano", "aanao", "aanou", "nau", "nao", "nou"}, "\u2625"},
            {new String[]{"ia", "i"}, "\u219d"},
            {new String[]{"ia", "iaa"}, "\u2502"},
            {new String[]{"ii", "i"}, "\u2524"},
            {new String[]{"ii", "iee", "i", "ee"}, "\u2563"},
            {new String[]{"iu"}, "\u2551"},
            {new String[]{"iu", "ioo"}, "\u2557"},
            {new String[]{"ie"}, "\u255d"},
            {new String[]{"iai", "iei", "ie"}, "\u00a2"},
            {new String[]{"io"}, "\u00a5"},
            {new String[]{"iau", "io", "iao", "iou"}, "\u2510"},
            {new String[]{"ia", "i", "eea", "ee"}, "\u219e"},
            {new String[]{"ia", "iaa", "eea", "eeaa"}, "\u2514"},
            {new String[]{"ii", "i", "eei", "ee"}, "\u2534"},
            {new String[]{"ii", "iee", "i", "ee"}, "\u252c"},
            {new String[]{"iu", "eeu"}, "\u251c"},
            {new String[]{"iu", "ioo", "eeu", "eeoo"}, "\u2500"},
            {new String[]{"ie", "eee"}, "\u253c"},
            {new String[]{"iai", "iei", "ie", "eeai", "eeei", "eee"}, "["},
            {new String[]{"io", "eeo"}, "\\"},
            {new String[]{"iau", "io", "iao", "iou", "eeau", "eeo", "eeao", "eeou"}, "]"},
            {new String[]{"ua", "u"}, "\u219f"},
            {new String[]{"ua", "uaa"}, "^"},
            {new String[]{"ui"}, "_"},
            {new String[]{"ui", "uee"}, "!"},
            {new String[]{"uu"}, "\u201d"},
            {new String[]{"uu", "uoo"}, "#"},
            {new String[]{"ue"}, "$"},
            {new String[]{"uai", "uei", "ue"}, "%"},
            {new String[]{"uo"}, "&"},
            {new String[]{"uau", "uo", "uao", "uou", "ooau", "ooo", "uao", "ooou"}, "\u2019"},
            {new String[]{"ua", "u", "ooa", "oo"}, "\u21a0"},
            {new String[]{"ua", "uaa", "ooa", "ooaa"}, "("},
            {new String[]{"ui"}, ")"},
            {new String[]{"ui", "uee"}, "*"},
            {new String[]{"uu"}, "+"},
            {new String[]{"uu", "uoo"}, ","},
            {new String[]{"ue"}, "-"},
            {new String[]{"uai", "uei", "ue"}, "/"},
            {new String[]{"uo"}, ":"},
            {new String[]{"uau", "uo", "uao", "uou", "ooau", "ooo", "ooao", "ooou"}, ";"},
            {new String[]{"oa", "o"}, "\u21a1"},
            {new String[]{"oa", "oaa"}, "\u02c2"},
            {new String[]{"oi"}, "="},
            {new String[]{"oi", "oee"}, "\u02c3"},
            {new String[]{"ou"}, "?"},
            {new String[]{"ou", "ooo"}, "@"},
            {new String[]{"oe"}, "\u00e3"},
            {new String[]{"oai", "oei", "oe"}, "\u255a"},
            {new String[]{"oo"}, "\u2554"},
            {new String[]{"oau", "oo", "oao", "oou"}, "\u2569"},
            {new String[]{"oa", "o", "aoa", "ao", "oua", "ou", "aua", "au"}, "\u219a"},
            {new String[]{"oa", "oaa", "aoa", "aoaa", "ouaa", "oua", "auaa", "aua"}, "\u2566"},
            {new String[]{"oi", "aui", "aoi", "oui"}, "\u2560"},
            {new String[]{"oi", "aui", "aoi", "oui", "oee", "auee", "aoee", "ouee"}, "\u2550"},
            {new String[]{"ou", "aou", "ouu"}, "\u256c"},
            {new String[]{"ou", "auu", "aou", "ooo", "ouu", "auoo", "aooo", "ouoo"}, "\u00a4"},
            {new String[]{"oe", "aoe", "oue"}, "\u00f0"},
            {new String[]{"oai", "oei", "oe"}, "\u00d0"},
            {new String[]{"oo", "aoo", "ouo", "auo"}, "\u0131"},
            {new String[]{"oau", "oo", "oao", "oou", "auau", "auo", "auao", "auou", "aoau", "aoo", "aoao", "auou", "ouau", "ouo", "ouao", "ouou"}, "\u2518"},
            {new String[]{"ea", "e"}, "\u219b"},
            {new String[]{"ea", "eaa"}, "\u250c"},
            {new String[]{"ei"}, "\u2588"},
            {new String[]{"ei", "eee"}, "\u2584"},
            {new String[]{"eu"}, "\u00a6"},
            {new String[]{"eu", "eoo"}, "\u2580"},
            {new String[]{"ee"}, "\u00d3"},
            {new String[]{"eai", "eei", "ee"}, "\u00df"},
            {new String[]{"eo"}, "\u00d4"},
            {new String[]{"eo", "eau", "eao", "eou"}, "\u00d2"},
            {new String[]{"ea", "e", "eia", "ei", "aia", "ai"}, "\u219c"},
            {new String[]{"ea", "eaa", "eia", "eiaa", "aia", "aiaa"}, "\u00f5"},
            {new String[]{"eii", "aii"}, "\u00d5"},
            {new String[]{"ei", "eee", "aii", "aiee", "eii", "eiee"}, "\u00b5"},
            {new String[]{"eiu", "aiu"}, "\u00fe"},
            {new String[]{"eu", "eoo", "eiu", "eioo", "aiu", "aioo"}, "\u00de"},
            {new String[]{"ee", "aie", "eie", "aiai", "aiei", "aie", "eiai", "eiei", "eie"}, "\u00da"},
            {new String[]{"eai", "eei", "ee", "eiai", "eiei", "eie", "aiai", "aiei", "aie"}, "\u00db"},
            {new String[]{"eo", "eio", "aio"}, "\u00d9"},
            {new String[]{"eau", "eo", "eao", "eou", "eiau", "eio", "eiao", "eiou", "aiau", "aio", "aiao", "aiou"}, "\u00fd"},
            {new String[]{"ae", "aai", "yai", "aayai", "aayei", "aaye"}, "\u00dd"},
            {new String[]{"ae", "aae", "ye", "aaye"}, "\u00af"},
            {new String[]{"ai", "aai", "yi", "aayi"}, "\u00b4"},
            {new String[]{"ai", "aai", "aee", "aaee", "yi", "yee", "aayi", "aayee"}, "\u00ad"},
            {new String[]{"ia", "iy", "yaa"}, "\u00b1"},
            {new String[]{"iu", "iyu"}, "\u2017"},
            {new String[]{"iu", "ioo", "iyu", "iyoo"}, "\u00be"},
            {new String[]{"ie", "iye"}, "\u00b6"},
            {new String[]{"ie", "iyai", "iyei", "iye"}, "\u00a7"},
            {new String[]{"io", "iyo"}, "\u00f7"},
            {new String[]{"io", "iyo", "iyau", "iyao", "iyou"}, "\u00b8"},
            {new String[]{"ia", "eea", "iyaa", "eeyaa", "iy", "eey"}, "\u00b0"},
            {new String[]{"ii", "eei", "ee", "iyi", "eeyi"}, "\u00a8"},
            {new String[]{"ii", "iee", "eei", "eeee", "ee", "iyi", "eeyi", "iyee", "eeyee"}, "\u00b7"},
            {new String[]{"iu", "eeu", "iyu", "eeyu"}, "\u00b9"},
            {new String[]{"iu", "ioo", "eeu", "eeoo", "iyu", "eeyu", "iyoo", "eeyoo"}, "\u00b3"},
            {new String[]{"ie", "eee", "ee", "iye", "eeye"}, "\u00b2"},
            {new String[]{"ie", "iye", "iyai", "yei"}, "\u25a0"},
            {new String[]{"io", "eeo", "iyo", "iyau", "iyau", "iyao", "iyou"}, "\u03b1"},
            {new String[]{"io", "iau", "iao", "iou", "eeo", "eeau", "eeao", "eeou", "iyo", "iyau", "iyao", "iyou", "eeyo", "eeyau", "eeyao", "eeyou"}, "\u03b1"},
            {new String[]{"i", "ee", "yi", "yee"}, "\u03b2"},
            {new String[]{"i", "yi"}, "\u03b3"},
            {new String[]{"ua", "unw", "uw", "uaa", "unwaa", "uwaa"}, "\u25b5"},
            {new String[]{"ua", "unw", "uw", "uaa", "unwaa", "uwaa"}, "\u25b7"},
            {new String[]{"ua", "unw", "uw", "uaa", "unwaa", "uwaa"}, "\u25ba"},
            {new String[]{"ua", "unw", "uw", "uaa", "unwaa", "uwaa"}, "\u25bb"},
            {new String[]{"ua", "uw", "uaa", "uwaa"}, "\u25bc"},
            {new String[]{"ua", "uw", "unw"}, "\u25bd"},
            {new String[]{"ua", "uw", "unw"}, "\u25be"},
            {new String[]{"ua", "uw", "unw"}, "\u25bf"},
            {new String[]{"ua", "uw", "unw"}, "\u25c1"},
            {new String[]{"ua", "uw", "unw"}, "\u25c4"},
            {new String[]{"ua", "unw", "uw", "uaa", "unwaa", "uwaa"}, "\u16ed"},
            {new String[]{"ua", "uaa", "unw", "uw", "unwaa", "uwaa"}, "\u2629"},
            {new String[]{"ua", "unw", "uw"}, "\u2663"},
            {new String[]{"ua", "unw", "uw"}, "\u2725"},
            {new String[]{"ua", "uw", "uaa", "uwaa"}, "\u2573"},
            {new String[]{"jua", "jw", "juaa", "jwaa"}, "\u2613"},
            {new String[]{"jua", "jw"}, "\u2628"},
            {new String[]{"ao", "w", "w", "no", "nw", "nw"}, "\u271b"},
            {new String[]{"ao", "w", "w", "no", "nw", "nw"}, "\u271c"},
            {new String[]{"ao", "aao", "w", "aaw", "no", "aano", "nw", "aanw"}, "\u2670"},
            {new String[]{"ao", "aao", "w", "aaw", "no", "aano", "nw", "aanw"}, "\u2671"},
            {new String[]{"ao", "aao", "w", "aaw", "no", "aano", "nw", "aanw"}, "\u2719"},
            {new String[]{"ao", "aao", "w", "aaw", "no", "aano", "nw", "aanw"}, "\u271a"},
            {new String[]{"ao", "w"}, "\u21a3"},
            {new String[]{"ao", "aao", "w", "aaw"}, "\u21a4"},
            {new String[]{"ao", "aao", "w", "aaw"}, "\u21a5"},
            {new String[]{"ua", "uaa", "uw", "uwaa"}, "\u03b4"},
            {new String[]{"ua", "uaa", "uw", "uwaa", "ooa", "ooaa", "oow", "oowaa"}, "\u03b5"},
            {new String[]{"oa", "oaa", "ow", "owaa"}, "\u03b6"},
            {new String[]{"oa", "oaa", "ow", "owaa", "aoa", "aoaa", "aow", "aowaa", "aua", "aoaa", "auw", "auwaa", "oua", "ouaa", "ouw", "ouwaa"}, "\u03b7"},
            {new String[]{"ua", "uaa", "uw", "uwaa"}, "\u03b8"},
            {new String[]{"ua", "uaa", "uw", "uwaa", "ooa", "ooaa", "oow", "oowaa"}, "\u03b9"},
            {new String[]{"oa", "oaa", "ow", "owaa"}, "\u03ba"},
            {new String[]{"oa", "oaa", "ow", "owaa", "aoa", "aoaa", "aow", "aowaa", "aua", "aoaa", "auw", "auwaa", "oua", "ouaa", "ouw", "ouwaa"}, "\u03bb"},
            {new String[]{"ua", "uw"}, "\u2724"},
            {new String[]{"ua", "uw", "ooa", "oow"}, "\u2a37"},
            {new String[]{"oa", "uw"}, "\u2a36"},
            {new String[]{"oa", "uw", "ao", "aow", "au", "auw", "ou", "ouw"}, "\u25b0"},
            {new String[]{"ua", "uw"}, "\u25b1"},
            {new String[]{"ua", "uw", "ooa", "oow"}, "\u25b2"},
            {new String[]{"oa", "ow"}, "\u25b3"},
            {new String[]{"oa", "ow", "ao", "aow", "au", "auw", "ou", "ouw"}, "\u25b4"},
            {new String[]{"np", "mp", "p"}, "\u03bc"},
            {new String[]{"nf", "mf", "f"}, "\u03bd"},
            {new String[]{"nw", "mw", "w"}, "\u03be"},
            {new String[]{"n\u00c7", "m\u00c7", "\u00c7"}, "\u03bf"},
            {new String[]{"nw", "mw", "w"}, "\u03c0"},
            {new String[]{"nm", "mm", "m"}, "\u03c1"},
            {new String[]{"\u00c0", "\u00ca", "kh", "ch"}, "\u03c7"},
            {new String[]{"\u00c2", "gh"}, "\u03c8"},
            {new String[]{"\u00d8", "\u00cah"}, "\u03c9"},
            {new String[]{"\u00c3", "jh"}, "\u03ca"},
            {new String[]{"\u00c4", "th"}, "\u03cb"},
            {new String[]{"\u00c5", "dh"}, "\u03cc"},
            {new String[]{"\u00c4", "th"}, "\u03cd"},
            {new String[]{"\u00c5", "dh"}, "\u03ce"},
            {new String[]{"\u00c6", "ph"}, "\u03cf"},
            {new String[]{"\u00c7", "wh"}, "\u03d0"},
            {new String[]{"\u00c9", "rh"}, "\u03d1"},
            {new String[]{"wh", "\u00c7"}, "\u03d2"},
            {new String[]{"\u00c8", "sh"}, "\u03d4"},
            {new String[]{"\u00c0", "\u00ca", "kh"}, "\u03d5"},
            {new String[]{"\u00c2", "gh"}, "\u03d6"},
            {new String[]{"\u00c3", "jh"}, "\u03d8"},
            {new String[]{"\u00c0", "\u00ca", "kh", "ch", "c", "k"}, "\u201e"},
            {new String[]{"\u00c2", "gh", "g"}, "\u275d"},
            {new String[]{"\u00d8", "\u00cah", "\u00ca"}, "\u275e"},
            {new String[]{"\u00d8", "\u00cah"}, "\u2e42"},
            {new String[]{"\u00c3", "jh", "j"}, "\u301d"},
            {new String[]{"\u00c4", "th", "t"}, "\u301e"},
            {new String[]{"\u00c5", "dh", "d"}, "\u301f"},
            {new String[]{"\u00c4", "th", "t"}, "\uff02"},
            {new String[]{"\u00c5", "dh", "d"}, "\u201a"},
            {new String[]{"\u00c6", "ph", "p"}, "\u2018"},
            {new String[]{"\u00c7", "wh", "w"}, "\u201b"},
            {new String[]{"\u00c9", "rh", "r"}, "\u2460"},
            {new String[]{"\u00c7", "wh", "w"}, "\u2461"},
            {new String[]{"\u00c8", "sh", "s"}, "\u2462"},
            {new String[]{"\u00c8", "sh", "s"}, "\u2466"},
            {new String[]{"\u00c8", "sh", "s"}, "\u2467"},
            {new String[]{"\u00c0", "\u00ca", "kh", "k"}, "\u2463"},
            {new String[]{"\u00c2", "gh", "g"}, "\u2464"},
            {new String[]{"\u00c3", "jh", "j"}, "\u2465"},
            {new String[]{"\u00c5", "dh", "rh"}, "\u03c2"},
            {new String[]{"\u00c5", "dh", "rh"}, "\u03c3"},
            {new String[]{"jy", "gy"}, "\u03c4"},
            {new String[]{"j"}, "\u2742"},
            {new String[]{"\u00c0"}, "\u2606"},
            {new String[]{"g", "\u00c2"}, "\u2739"},
            {new String[]{""}, "\u0D00"},
            {new String[]{"n", ""}, "\u0D01"},
            {new String[]{"n", ""}, "\u0D02"},
            {new String[]{"", "h"}, "\u0D03"},
            {new String[]{"a"}, "\u0D04"},
            {new String[]{""}, "\u0D05"},
            {new String[]{"aa", ""}, "\u0D06"},
            {new String[]{"i"}, "\u0D07"},
            {new String[]{"i", "ee", "ai", "aee"}, "\u0D08"},
            {new String[]{"u"}, "\u0D09"},
            {new String[]{"oo", "u"}, "\u0D0A"},
            {new String[]{"ri", "r"}, "\u0D0B"},
            {new String[]{""}, "\u0D0C"},
            {new String[]{"e"}, "\u0D0D"},
            {new String[]{"e"}, "\u0D0E"},
            {new String[]{"e"}, "\u0D0F"},
            {new String[]{"ai", "ei", "e"}, "\u0D10"},
            {new String[]{"o", "au"}, "\u0D11"},
            {new String[]{"o"}, "\u0D12"},
            {new String[]{"o"}, "\u0D13"},
            {new String[]{"au", "ow", "ou", "ao", "o"}, "\u0D14"},
            {new String[]{"k"}, "\u0D15"},
            {new String[]{"\u00c0"}, "\u0D16"},
            {new String[]{"g"}, "\u0D17"},
            {new String[]{"\u00c2"}, "\u0D18"},
            {new String[]{""}, "\u0D19"},
            {new String[]{"\u00ca"}, "\u0D1A"},
            {new String[]{"\u00d8"}, "\u0D1B"},
            {new String[]{"j"}, "\u0D1C"},
            {new String[]{"\u00c3"}, "\u0D1D"},
            {new String[]{"t"}, "\u0D1F"},
            {new String[]{"\u00c4"}, "\u0D20"},
            {new String[]{"d"}, "\u0D21"},
            {new String[]{"\u00c5"}, "\u0D22"},
            {new String[]{"n", "d"}, "\u0D23"},
            {new String[]{"t"}, "\u0D24"},
            {new String[]{"\u00c4"}, "\u0D25"},
            {new String[]{"d"}, "\u0D26"},
            {new String[]{"\u00c5"}, "\u0D27"},
            {new String[]{"n"}, "\u0D28"},
            {new String[]{""}, "\u0D29"},
            {new String[]{"p"}, "\u0D2A"},
            {new String[]{"f", "\u00c6"}, "\u0D2B"},
            {new String[]{"w"}, "\u0D2C"},
            {new String[]{"\u00c7"}, "\u0D2D"},
            {new String[]{"m"}, "\u0D2E"},
            {new String[]{"y", "ai"}, "\u0D2F"},
            {new String[]{"r"}, "\u0D30"},
            {new String[]{"r"}, "\u0D31"},
            {new String[]{"l"}, "\u0D32"},
            {new String[]{"l"}, "\u0D33"},
            {new String[]{"l"}, "\u0D34"},
            {new String[]{"w"}, "\u0D35"},
            {new String[]{"\u00c8", "s"}, "\u0D36"},
            {new String[]{"\u00c8", "s"}, "\u0D37"},
            {new String[]{"s"}, "\u0D38"},
            {new String[]{"h"}, "\u0D39"},
            {new String[]{""}, "\u0D3A"},
            {new String[]{""}, "\u0D3B"},
            {new String[]{""}, "\u0D3C"},
            {new String[]{""}, "\u0D3D"},
            {new String[]{"aa", ""}, "\u0D3E"},
            {new String[]{"i"}, "\u0D3F"},
            {new String[]{"i", "ee"}, "\u0D40"},
            {new String[]{"u"}, "\u0D41"},
            {new String[]{"oo", "u"}, "\u0D42"},
            {new String[]{"ri", "ir", "r"}, "\u0D43"},
            {new String[]{""}, "\u0D44"},
            {new String[]{""}, "\u0D45"},
            {new String[]{""}, "\u0D46"},
            {new String[]{"e"}, "\u0D47"},
            {new String[]{"ai", "ei"}, "\u0D48"},
            {new String[]{"o", "au"}, "\u0D49"},
            {new String[]{""}, "\u0D4A"},
            {new String[]{"o"}, "\u0D4B"},
            {new String[]{"au", "ow", "ou", "ao", "o"}, "\u0D4C"},
            {new String[]{""}, "\u0D4D"},
            {new String[]{""}, "\u0D4E"},
            {new String[]{""}, "\u0D4F"},
            {new String[]{"om"}, "\u0D50"},
            {new String[]{""}, "\u0D51"},
            {new String[]{""}, "\u0D52"},
            {new String[]{""}, "\u0D53"},
            {new String[]{""}, "\u0D54"},
            {new String[]{""}, "\u0D55"},
            {new String[]{""}, "\u0D57"},
            {new String[]{"k"}, "\u0D58"},
            {new String[]{"\u00c0"}, "\u0D59"},
            {new String[]{"g", "\u00c2"}, "\u0D5A"},
            {new String[]{"j"}, "\u0D5B"},
            {new String[]{"\u00c5", "\u00c9", "d", "r"}, "\u0D5C"},
            {new String[]{"\u00c5", "\u00c9", "d"}, "\u0D5D"},
            {new String[]{"f", "\u00c6"}, "\u0D5E"},
            {new String[]{"y", "ia"}, "\u0D5F"},
            {new String[]{"", "n"}, "\u0D1E"},
            {new String[]{""}, "\u0D60"},
            {new String[]{""}, "\u0D61"},
            {new String[]{""}, "\u0D62"},
            {new String[]{""}, "\u0D63"},
            {new String[]{""}, "\u0D64"},
            {new String[]{""}, "\u0D65"},
            {new String[]{""}, "\u0D66"},
            {new String[]{""}, "\u0D67"},
            {new String[]{""}, "\u0D68"},
            {new String[]{""}, "\u0D69"},
            {new String[]{""}, "\u0D6A"},
            {new String[]{""}, "\u0D6B"},
            {new String[]{""}, "\u0D6C"},
            {new String[]{""}, "\u0D6D"},
            {new String[]{""}, "\u0D6E"},
            {new String[]{""}, "\u0D6F"},
            {new String[]{""}, "\u0D70"},
            {new String[]{""}, "\u0D71"},
            {new String[]{""}, "\u0D72"},
            {new String[]{""}, "\u0D73"},
            {new String[]{""}, "\u0D74"},
            {new String[]{""}, "\u0D75"},
            {new String[]{""}, "\u0D76"},
            {new String[]{""}, "\u0D77"},
            {new String[]{""}, "\u0D78"},
            {new String[]{""}, "\u0D79"},
            {new String[]{""}, "\u0D7A"},
            {new String[]{""}, "\u0D7B"},
            {new String[]{""}, "\u0D7C"},
            {new String[]{""}, "\u0D7D"},
            {new String[]{""}, "\u0D7E"},
            {new String[]{""}, "\u0D7F"}
    };

    /**
     * Each row maps a lowercase letter to its mirror in the alphabet, so letter number k (0-based)
     * goes to 25−k. The mapping is its own inverse.
     */
    public static final char[][] reverseAlphabet = {
            {'a', 'z'},
            {'b', 'y'},
            {'c', 'x'},
            {'d', 'w'},
            {'e', 'v'},
            {'f', 'u'},
            {'g', 't'},
            {'h', 's'},
            {'i', 'r'},
            {'j', 'q'},
            {'k', 'p'},
            {'l', 'o'},
            {'m', 'n'},
            {'n', 'm'},
            {'o', 'l'},
            {'p', 'k'},
            {'q', 'j'},
            {'r', 'i'},
            {'s', 'h'},
            {'t', 'g'},
            {'u', 'f'},
            {'v', 'e'},
            {'w', 'd'},
            {'x', 'c'},
            {'y', 'b'},
            {'z', 'a'}
    };

    /**
     * Replaces each lowercase ASCII letter through the mirror table. Uppercase letters, digits and
     * other characters pass through unchanged. For example, "hello" becomes "svool", and encoding
     * "svool" again gives back "hello".
     */
    public static String encodeAlphabet(String str) {
        StringBuffer sb = new StringBuffer(str);
        for (int i = 0; i < sb.length(); i++) {
            char ch = sb.charAt(i);
            // The bound 26 equals the table's row count. ch holds the original character, and the
            // first column has no repeats, so at most one row matches per position.
            for (int j = 0; j < 26; j++) {
                if (ch == reverseAlphabet[j][0]) {
                    sb.setCharAt(i, reverseAlphabet[j][1]);
                }
            }
        }
        return sb.toString();
    }

    public static void decodeAlphabet(String str) {
        StringBuffer sb = new StringBuffer(str);
        for (int i = 0; i < sb.length(); i++) {
            char ch = sb.charAt(i);
            for (int j = 0; j < 26; j++) {
                // Matches on the second column and writes the first, the reverse of
                // encodeAlphabet's lookup. Because the table mirrors itself, both directions give
                // the same letter for any lowercase input.
                if (ch == reverseAlphabet[j][1]) {
                    sb.setCharAt(i, reverseAlphabet[j][0]);
                }
            }
        }
    }


    /**
     * Holds 128 pairs in 16 groups of 8. Each pair links a first-column character to a single
     * replacement character in the second column, which decodeUnicode matches on.
     */
    public static final char[][] unicodeMap = {

            {'\u0D00', '`'},
            {'\u0D10', '%'},
            {'\u0D20', 'u'},
            {'\u0D30', 'v'},
            {'\u0D40', 'D'},
            {'\u0D50', ';'},
            {'\u0D60', '\u2021'},
            {'\u0D70', '\u203A'},

            {'\u0D01', '1'},
            {'\u0D11', '^'},
            {'\u0D21', 'i'},
            {'\u0D31', 'b'},
            {'\u0D41', 'F'},
            {'\u0D51', '\''},
            {'\u0D61', '\u02C6'},
            {'\u0D71', '\u0153'},

            {'\u0D02', '2'},
            {'\u0D12', '&'},
            {'\u0D22', 'o'},
            {'\u0D32', 'n'},
            {'\u0D42', 'G'},
            {'\u0D52', ','},
            {'\u0D62', '\u2030'},
            {'\u0D72', '\u017E'},

            {'\u0D03', '3'},
            {'\u0D13', '*'},
            {'\u0D23', 'p'},
            {'\u0D33', 'm'},
            {'\u0D43', 'H'},
            {'\u0D53', '.'},
            {'\u0D63', '\u0160'},
            {'\u0D73', '\u0178'},

            {'\u0D04', '4'},
            {'\u0D14', '('},
            {'\u0D24', 'a'},
            {'\u0D34', 'Q'},
            {'\u0D44', 'J'},
            {'\u0D54', '/'},
            {'\u0D64', '\u2039'},
            {'\u0D74', '\u00A2'},

            {'\u0D05', '5'},
            {'\u0D15', ')'},
            {'\u0D25', 's'},
            {'\u0D35', 'W'},
            {'\u0D45', 'K'},
            {'\u0D55', '{'},
            {'\u0D65', '\u0152'},
            {'\u0D75', '\u00A3'},

            {'\u0D06', '6'},
            {'\u0D16', '_'},
            {'\u0D26', 'd'},
            {'\u0D36', 'E'},
            {'\u0D46', 'L'},
            {'\u0D56', '}'},
            {'\u0D66', '\u017D'},
            {'\u0D76', '\u00A4'},

            {'\u0D07', '7'},
            {'\u0D17', '\u00FE'},
            {'\u0D27', 'f'},
            {'\u0D37', 'R'},
            {'\u0D47', 'Z'},
            {'\u0D57', ':'},
            {'\u0D67', '\u2018'},
            {'\u0D77', '\u00A5'},

            {'\u0D08', '8'},
            {'\u0D18', '+'},
            {'\u0D28', 'g'},
            {'\u0D38', 'T'},
            {'\u0D48', 'X'},
            {'\u0D58', '\"'},
            {'\u0D68', '\u201C'},
            {'\u0D78', '\u00A7'},

            {'\u0D09', '9'},
            {'\u0D19', '='},
            {'\u0D29', 'h'},
            {'\u0D39', 'Y'},
            {'\u0D49', 'C'},
            {'\u0D59', '<'},
            {'\u0D69', '\u201D'},
            {'\u0D79', '\u00A9'},

            {'\u0D0A', '0'},
            {'\u0D1A', 'q'},
            {'\u0D2A', 'j'},
            {'\u0D3A', 'U'},
            {'\u0D4A', 'V'},
            {'\u0D5A', '>'},
            {'\u0D6A', '\u2022'},
            {'\u0D7A', '\u00AA'},

            {'\u0D0B', '~'},
            {'\u0D1B', 'w'},
            {'\u0D2B', 'k'},
            {'\u0D3B', 'I'},
            {'\u0D4B', 'B'},
            {'\u0D5B', '\u20AC'},
            {'\u0D6B', '\u2013'},
            {'\u0D7B', '\u00AB'},

            {'\u0D0C', '!'},
            {'\u0D1C', 'e'},
            {'\u0D2C', 'l'},
            {'\u0D3C', 'O'},
            {'\u0D4C', 'N'},
            {'\u0D5C', '\u0192'},
            {'\u0D6C', '\u2014'},
            {'\u0D7C', '\u00AC'},

            {'\u0D0D', '@'},
            {'\u0D1D', 'r'},
            {'\u0D2D', 'z'},
            {'\u0D3D', 'P'},
            {'\u0D4D', 'M'},
            {'\u0D5D', '\u201E'},
            {'\u0D6D', '\u02DC'},
            {'\u0D7D', '\u00AE'},

            {'\u0D0E', '#'},
            {'\u0D1E', 't'},
            {'\u0D2E', 'x'},
            {'\u0D3E', 'A'},
            {'\u0D4E', '['},
            {'\u0D5E', '\u2026'},
            {'\u0D6E', '\u2122'},
            {'\u0D7E', '\u00B0'},

            {'\u0D0F', '$'},
            {'\u0D1F', 'y'},
            {'\u0D2F', 'c'},
            {'\u0D3F', 'S'},
            {'\u0D4F', ']'},
            {'\u0D5F', '\u2020'},
            {'\u0D6F', '\u0161'},
            {'\u0D7F', '\u00B1'},

    };


    public static String decodeUnicode(String str) {

        StringBuffer sb = new StringBuffer(str);
        for (int i = 0; i < sb.length(); i++) {
            char ch = sb.charAt(i);
            // 128 is the exact row count of unicodeMap. The scan does not stop at the first match,
            // and it keeps comparing the original ch, so if two rows share a second-column
            // character, the later row's value wins.
            for (int j = 0; j < 128; j++) {
                if (ch == unicodeMap[j][1]) {
                    sb.setCharAt(i, unicodeMap[j][0]);
                }
            }
        }
        return sb.toString();
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased at run time, so any Throwable, checked or not, is
        // thrown unchanged. The RuntimeException return type is never produced; it exists so that
        // callers can write "throw sneakyThrow(e)".
        throw (T) thrown;
    }
}

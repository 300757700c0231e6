/*
 * Builds stickers through StickerUtils on a started keyboard with native graphics and checks each
 * file's name, format and 512x512 size. It also checks that committing a sticker sends the editor
 * a FileProvider content URI with the right mime type. An editor package that switches the format
 * to WebP gets its own mime type. The text tables for mirroring letters and decoding the legacy
 * font are checked as well.
 */
package app.sticker;

import static org.junit.Assert.assertEquals;

import android.graphics.BitmapFactory;
import android.view.ContextThemeWrapper;
import android.view.inputmethod.InputContentInfo;

import com.android.inputmethod.latin.KeyboardStarter;
import com.obdarel.eazytype.malya.free.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import resource.ResourceRef;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StickerUtilsTest {

    /** The file's first bytes as text, and its size when decoded. */
    private static String header(File file) throws IOException {
        byte[] bytes = Files.readAllBytes(file.toPath());
        BitmapFactory.Options size = new BitmapFactory.Options();
        // With inJustDecodeBounds set, decoding fills only outWidth and outHeight and allocates no
        // bitmap.
        size.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(bytes, 0, bytes.length, size);
        // Keeps only the uppercase ASCII letters of the first 12 bytes, so a PNG signature leaves
        // "PNG" and a RIFF WebP header leaves "RIFFWEBP".
        return new String(bytes, 0, 12, "ISO-8859-1").replaceAll("[^A-Z]", "") + " " + size.outWidth + "x" + size.outHeight;
    }

    @Test
    public void stickersAre512PngFilesThatTheEditorReceives() throws IOException {
        // An ordinary editor package, so stickers come out as PNG files.
        KeyboardStarter keyboard = new KeyboardStarter("com.example.chat", true);
        File text = StickerUtils.createTextStickerFile(keyboard.ime, "നമസ്കാരം hello");
        assertEquals("sticker_picture.png", text.getName());
        assertEquals("PNG 512x512", header(text));

        ResourceRef drawable = new ResourceRef();
        drawable.value = R.drawable.ad_download_image;
        File fromDrawable = StickerUtils.createStickerFromResource(new ContextThemeWrapper(keyboard.ime, 0), drawable);
        assertEquals("PNG 512x512", header(fromDrawable));

        File ad = StickerUtils.createAdStickerFile(keyboard.ime);
        assertEquals("sticker_picture_ad.png", ad.getName());
        assertEquals("PNG 512x512", header(ad));

        // The wrapped input connection in KeyboardStarter records the content instead of passing
        // it on, so contents.get(0) is exactly what the keyboard sent.
        StickerUtils.commitStickerImage("sticker", StickerUtils.getMimeType(keyboard.ime), text);
        InputContentInfo sent = keyboard.contents.get(0);
        assertEquals("content://com.obdarel.eazytype.malya.free.fileprovider/shared/sticker_picture.png",
                sent.getContentUri().toString());
        assertEquals("image/png", sent.getDescription().getMimeType(0));
    }

    @Test
    public void aWhatsappEditorGetsWebpStickers() throws IOException {
        // This editor package makes text and ad stickers WebP files and changes the reported mime
        // type.
        KeyboardStarter keyboard = new KeyboardStarter("com.whatsapp", true);
        File text = StickerUtils.createTextStickerFile(keyboard.ime, "hello");
        assertEquals("sticker_picture.webp", text.getName());
        assertEquals("RIFFWEBP 512x512", header(text));
        assertEquals("image/webp.wasticker", StickerUtils.getMimeType(keyboard.ime));
        assertEquals("sticker_picture_ad.webp", StickerUtils.createAdStickerFile(keyboard.ime).getName());
    }

    @Test
    public void textTablesMirrorLettersAndDecodeTheLegacyFont() {
        // Lowercase letters are mirrored (a↔z, b↔y, c↔x). Uppercase letters, digits, spaces and
        // punctuation pass through, so applying it twice restores the input.
        assertEquals("zyx ABC 1.", StickerUtils.encodeAlphabet("abc ABC 1."));
        assertEquals("abc", StickerUtils.encodeAlphabet(StickerUtils.encodeAlphabet("abc")));
        // The legacy-font characters map to Malayalam code points, while an unmapped character
        // such as '?' is kept as it is.
        assertEquals("\u0D01\u0D24\u0D15\u0D3E?", StickerUtils.decodeUnicode("1a)A?"));
    }
}

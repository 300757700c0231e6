// Stand-in for AndroidX's FileProvider: content:// URIs for files under the app's files/ folder,
// served read-only.
package androidx.core.content;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;

public class FileProvider extends ContentProvider {

    /** content://<package>.fileprovider/<path of the file under files/>. */
    public static Uri getUriForFile(Context context, File file) {
        String base = context.getFilesDir().getAbsolutePath();
        String path = file.getAbsolutePath();
        if (!path.startsWith(base + File.separator)) {
            throw new IllegalArgumentException("Not under files/: " + file);
        }
        return new Uri.Builder().scheme("content").authority(context.getPackageName() + ".fileprovider")
                .encodedPath(Uri.encode(path.substring(base.length()), "/")).build();
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        File file = new File(getContext().getFilesDir(), uri.getPath());
        // Opens read-only whatever mode says, unlike AndroidX, which honours the mode.
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public String getType(Uri uri) {
        // Null here; AndroidX derives the MIME type from the file extension.
        return null;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("read-only");
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        // Throws here; AndroidX's delete removes the file.
        throw new UnsupportedOperationException("read-only");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        throw new UnsupportedOperationException("read-only");
    }
}

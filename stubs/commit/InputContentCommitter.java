// Stand-in for AndroidX's InputConnectionCompat.commitContent: hands rich content to the editor.
package commit;

import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputContentInfo;

import content.ContentInfo;

public final class InputContentCommitter {
    private InputContentCommitter() {
    }

    /**
     * Ignores editorInfo; AndroidX also handles editors below API 25.
     */
    public static boolean commitContent(InputConnection connection, EditorInfo editorInfo, ContentInfo info, int flags) {
        return connection.commitContent(new InputContentInfo(info.contentUri, info.description, info.linkUri), flags, null);
    }
}

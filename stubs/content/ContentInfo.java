// Stand-in for AndroidX's InputContentInfoCompat: a content URI, its description and a link URI.
package content;

import android.content.ClipDescription;
import android.net.Uri;

public final class ContentInfo {
    public final Uri contentUri;
    public final ClipDescription description;
    public final Uri linkUri;

    public ContentInfo(Uri contentUri, ClipDescription description, Uri linkUri) {
        this.contentUri = contentUri;
        this.description = description;
        this.linkUri = linkUri;
    }
}

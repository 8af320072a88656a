// Stand-in for Zendesk Belvedere (com.zendesk.belvedere2:belvedere, not served here): one picked file,
// copied into the app's cache (not the real library; only the members this app calls).
package zendesk.belvedere;

import android.net.Uri;

import java.io.File;

public class MediaResult {
    private final File file;
    private final Uri uri;
    private final String name;
    private final String mimeType;

    MediaResult(File file, Uri uri, String name, String mimeType) {
        this.file = file;
        this.uri = uri;
        this.name = name;
        this.mimeType = mimeType;
    }

    public File getFile() {
        return file;
    }

    public Uri getUri() {
        return uri;
    }

    public String getName() {
        return name;
    }

    public String getMimeType() {
        return mimeType;
    }
}

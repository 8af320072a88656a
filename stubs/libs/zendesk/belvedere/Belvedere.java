// Stand-in for Zendesk Belvedere (com.zendesk.belvedere2:belvedere, not served here): the media picker is
// the host's, so open() asks the platform for a document or a camera picture, and the files it hands back
// are copied into the app's cache and reported; anything else reports no media (not the real library;
// only the members this app calls).
package zendesk.belvedere;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class Belvedere {
    private static final int REQUEST_DOCUMENT = 0xBE1;
    private static final int REQUEST_CAMERA = 0xBE2;

    private final Context context;

    private Belvedere(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static Belvedere from(Context context) {
        return new Belvedere(context);
    }

    public Picker document() {
        return new Picker(new Intent(Intent.ACTION_GET_CONTENT).setType("*/*").addCategory(Intent.CATEGORY_OPENABLE), REQUEST_DOCUMENT);
    }

    public Picker camera() {
        return new Picker(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
    }

    /** Reports the files picked by open(), or an empty list for any other result. */
    public void getFilesFromActivityOnResult(int requestCode, int resultCode, Intent data, Callback<List<MediaResult>> callback) {
        List<MediaResult> results = new ArrayList<>();
        if ((requestCode == REQUEST_DOCUMENT || requestCode == REQUEST_CAMERA) && resultCode == Activity.RESULT_OK && data != null) {
            List<Uri> uris = new ArrayList<>();
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) uris.add(clip.getItemAt(i).getUri());
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
            for (Uri uri : uris) {
                MediaResult result = copyToCache(uri);
                if (result != null) results.add(result);
            }
        }
        callback.success(results);
    }

    private MediaResult copyToCache(Uri uri) {
        ContentResolver resolver = context.getContentResolver();
        String name = uri.getLastPathSegment();
        // a file:// uri has no provider to ask (null cursor): its last segment is the name
        try (Cursor cursor = resolver.query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null) name = cursor.getString(0);
        }
        String mimeType = resolver.getType(uri);
        if (mimeType == null) {
            mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(name));
        }
        File dir = new File(context.getCacheDir(), "belvedere");
        dir.mkdirs();
        File file = new File(dir, System.currentTimeMillis() + "_" + name);
        try (InputStream in = resolver.openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[64 * 1024];
            int n;
            while ((n = in.read(buffer)) > 0) out.write(buffer, 0, n);
        } catch (IOException | RuntimeException e) {
            file.delete();
            return null;
        }
        return new MediaResult(file, Uri.fromFile(file), name, mimeType != null ? mimeType : "application/octet-stream");
    }

    public static class Picker {
        private final Intent intent;
        private final int requestCode;

        Picker(Intent intent, int requestCode) {
            this.intent = intent;
            this.requestCode = requestCode;
        }

        public Picker allowMultiple(boolean allow) {
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, allow);
            return this;
        }

        /** The picked files come back through the activity's onActivityResult. */
        public void open(Activity activity) {
            activity.startActivityForResult(intent, requestCode);
        }
    }
}

/*
 * Resolves a picked Uri to a file path. Document Uris are handled by their provider authority. For
 * external storage, the path is built from the document id. For downloads and media, the
 * MediaStore DATA column is looked up through getDataColumn. Other content Uris are queried
 * directly, and file Uris give their own path.
 */
package khee.app.imagepicker

import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore

/**
 * Turns a picked Uri (a file Uri, a MediaStore content Uri, or a documents-provider Uri from the
 * system picker) into a file system path, or null when it has none.
 */
class URIPathHelper {

    fun getPath(context: Context, uri: Uri): String? {
        if (DocumentsContract.isDocumentUri(context, uri)) {
            val docId = DocumentsContract.getDocumentId(uri)
            // Document ids have the form "type:rest". For example, "primary:DCIM/a.jpg" splits
            // into "primary" and "DCIM/a.jpg", giving the storage root plus "/DCIM/a.jpg".
            val split = docId.split(":")
            when (uri.authority) {
                "com.android.externalstorage.documents" -> if ("primary".equals(split[0], ignoreCase = true)) {
                    // Only the primary volume is mapped; other volumes fall through to the null at
                    // the end of this branch.
                    @Suppress("DEPRECATION")
                    return Environment.getExternalStorageDirectory().toString() + "/" + split.getOrElse(1) { "" }
                }
                "com.android.providers.downloads.documents" -> {
                    // Newer providers hand out "raw:<path>" ids.
                    if (docId.startsWith("raw:")) return docId.removePrefix("raw:")
                    // An id that is not a number gives null rather than a query.
                    val id = docId.toLongOrNull() ?: return null
                    val contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), id)
                    return getDataColumn(context, contentUri, null, null)
                }
                "com.android.providers.media.documents" -> {
                    // For example, "image:42" selects the images table and then queries it for _id
                    // 42; a type other than image, video or audio gives null.
                    val contentUri = when (split[0]) {
                        "image" -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                        "video" -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                        "audio" -> MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                        else -> return null
                    }
                    return getDataColumn(context, contentUri, "_id=?", arrayOf(split.getOrElse(1) { "" }))
                }
            }
            // Reached for an unlisted authority or a non-primary storage volume.
            return null
        }
        return when {
            "content".equals(uri.scheme, ignoreCase = true) -> getDataColumn(context, uri, null, null)
            "file".equals(uri.scheme, ignoreCase = true) -> uri.path
            else -> null
        }
    }

    private fun getDataColumn(context: Context, uri: Uri, selection: String?, selectionArgs: Array<String>?): String? {
        val column = MediaStore.MediaColumns.DATA
        var cursor: Cursor? = null
        try {
            cursor = context.contentResolver.query(uri, arrayOf(column), selection, selectionArgs, null)
            // Only the first row is read; an empty cursor, or a result without the DATA column
            // (index -1), gives null.
            if (cursor != null && cursor.moveToFirst()) {
                val index = cursor.getColumnIndex(column)
                if (index >= 0) return cursor.getString(index)
            }
        } catch (e: Exception) {
            // A failing query is printed and treated as having no path.
            e.printStackTrace()
        } finally {
            // The cursor is closed on every path, including the early return with a value.
            cursor?.close()
        }
        return null
    }
}

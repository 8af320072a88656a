/*
 * Turns bare image names into full URLs by prefixing a per-category base path, then hands them to
 * Glide. Anything starting with "http" loads as a remote URL, and anything else as a local file
 * path. It also resolves a content Uri to a file path through MediaStore. Finally, it builds file
 * Uris under AppConfig.storageDir from an image's file name.
 */
package khee.app.vidya.uiutils

import android.content.CursorLoader
import android.net.Uri
import android.provider.MediaStore
import android.util.Log
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

import java.io.File

import khee.app.vidya.AppConfig

object ImageLoader {

    const val TAG = "ImageLoader"

    const val NEWS_IMAGE_PATH = "https://app.example/themes/default/assets/img/news_image/"
    const val PROFILE_IMAGE_PATH = "https://app.example/themes/default/assets/img/profile_pic/"
    const val RECOMMENDED_IMAGE_PATH = "https://app.example/themes/default/assets/img/recommended_image/"
    const val PARAGRAPH_IMAGE_PATH = "https://app.example/themes/default/assets/img/paragraph_image/"

    /**
     * Delegates with center-cropping turned on.
     */
    fun loadAccountImage(url: String, imgThumbnail: ImageView): String {
        return loadAccountImage(url, imgThumbnail, true)
    }

    /**
     * "a.jpg" becomes PROFILE_IMAGE_PATH + "a.jpg", and a URL starting with "http" passes through
     * unchanged. An empty name stays empty, so loadImage draws nothing, yet the resolved string is
     * still returned for the caller to reuse.
     */
    fun loadAccountImage(url: String, imgThumbnail: ImageView, centerCrop: Boolean): String {
        val finalUrl = if (url.isNotEmpty() && !url.startsWith("http")) {
            PROFILE_IMAGE_PATH + url
        } else {
            url
        }
        loadImage(finalUrl, imgThumbnail, centerCrop)
        return finalUrl
    }

    fun loadNewsImage(url: String, imgThumbnail: ImageView) {
        // Empty names are skipped entirely, so the view keeps whatever it shows.
        if (url.isNotEmpty()) {
            val finalUrl = if (!url.startsWith("http")) {
                NEWS_IMAGE_PATH + url
            } else {
                url
            }
            loadImage(finalUrl, imgThumbnail)
        }
    }

    fun loadRecommendedImage(url: String, imgThumbnail: ImageView) {
        if (url.isNotEmpty()) {
            val finalUrl = if (!url.startsWith("http")) {
                RECOMMENDED_IMAGE_PATH + url
            } else {
                url
            }
            loadImage(finalUrl, imgThumbnail)
        }
    }


    fun loadImage(url: String?, imageView: ImageView) {
        loadImage(url, imageView, true)
    }

    /**
     * An "https" URL also matches the "http" checks. The view's current drawable serves as
     * placeholder, so the old picture stays until the new one arrives.
     */
    fun loadImage(url: String?, imageView: ImageView, centerCrop: Boolean) {
        Log.i(TAG, "URL : $url")
        if (!url.isNullOrEmpty()) {
            when {
                url.startsWith("http") && centerCrop -> {
                    Glide.with(imageView.context)
                        .load(url)
                        .apply(RequestOptions().centerCrop().placeholder(imageView.drawable))
                        .into(imageView)
                }
                url.startsWith("http") && !centerCrop -> {
                    Glide.with(imageView.context)
                        .load(url)
                        .apply(RequestOptions().placeholder(imageView.drawable))
                        .into(imageView)
                }
                else -> {
                    // Any non-http string is treated as a path on the device.
                    Glide.with(imageView.context)
                        .load(File(url))
                        .apply(RequestOptions().placeholder(imageView.drawable))
                        .into(imageView)
                }
            }
        }
    }

    fun setParagraphImage(img: String, imageView: ImageView) {
        if (img.isNotEmpty()) {
            // Same prefixing rule as the news and recommended loaders, with the paragraph base
            // path.
            val finalUrl = if (!img.startsWith("http")) {
                PARAGRAPH_IMAGE_PATH + img
            } else {
                img
            }
            loadImage(finalUrl, imageView)
        }

    }

    /**
     * Returns null when the loader yields no cursor or the cursor has no rows.
     * getColumnIndexOrThrow throws if the provider lacks the DATA column. The finally block closes
     * the cursor on every exit after it opens.
     */
    fun getRealPathFromURI(contentUri: Uri): String? {
        // a file uri (the picker's copy of the picked file) has no provider to ask: it is the path
        if (contentUri.scheme == "file") return contentUri.path
        val proj = arrayOf(MediaStore.Images.Media.DATA)
        // loadInBackground runs the query synchronously on the calling thread, so this call
        // blocks.
        val loader = CursorLoader(AppConfig.instance, contentUri, proj, null, null, null)
        val cursor = loader.loadInBackground() ?: return null
        val result: String?
        try {
            val column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
            if (!cursor.moveToFirst()) return null
            result = cursor.getString(column_index)
        } finally {
            cursor.close()
        }
        return result
    }

    /**
     * Only the file name is kept: "/x/y/pic.jpg" maps to storageDir/pic.jpg.
     */
    fun getDestinationPath(imagePath: String): Uri {
        val file = File(imagePath)
        val fileName = file.name
        return Uri.fromFile(File("${AppConfig.storageDir}/$fileName"))
    }

    fun getDestination(imagePath: String?): Uri {
        // Same mapping as getDestinationPath, but it takes the last "/"-separated segment and
        // accepts a nullable path.
        val split = imagePath?.split("/")
        val fileName = split?.lastOrNull()
        return Uri.fromFile(File("${AppConfig.storageDir}/$fileName"))
    }


}

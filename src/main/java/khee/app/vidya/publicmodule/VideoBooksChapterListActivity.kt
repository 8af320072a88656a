/*
 * Shows one video book's header, with its chapter and video counts, title and cover, and then
 * lists its chapters. onCreate reads the VideoBook that VideoBooksAdapter put into the intent and
 * fills the header. It then asks the public API for that book's chapters using the book id.
 * onTaskCompleted either fills the chapter list or shows a status message.
 */
package khee.app.vidya.publicmodule

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.lorsavan.view.NonScrollListView

import khee.app.vidya.BaseActivity
import khee.app.vidya.R
import khee.app.vidya.network.NetworkConfig
import khee.app.vidya.network.NetworkDataParser
import khee.app.vidya.network.NetworkOperationService
import khee.app.vidya.network.NewTaskCompleteListener
import khee.app.vidya.publicmodule.api.GetChapterList
import khee.app.vidya.publicmodule.api.VideoBook

class VideoBooksChapterListActivity : BaseActivity(), NewTaskCompleteListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tutorials_chapters)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        // The extra is required: if it is missing, the null cannot be cast to VideoBook and the
        // activity fails during creation.
        val videoBook = intent.getSerializableExtra(ARG_VIDEO_BOOK) as VideoBook
        findViewById<TextView>(R.id.tvNoOfChapters).text = videoBook.chapterCount.toString() + " Chapters"
        findViewById<TextView>(R.id.tvNoOfVideos).text = videoBook.videosCount.toString() + " Videos"
        findViewById<TextView>(R.id.tvVideoBookTitle).text = videoBook.title
        loadImage(videoBook.image, findViewById<ImageView>(R.id.imgBookCover))

        val request = GetChapterList.Request()
        request.bookId = videoBook.id
        // Only one request is sent here, so onTaskCompleted does not check apiKey.
        NetworkOperationService.getNetworkHandler(this, "/api/publicAPI", NetworkConfig.PUBLIC_GET_CHAPTER_LIST, request).execute(this)
    }

    companion object {
        const val ARG_VIDEO_BOOK = "ARG_VIDEO_BOOK"
    }

    override fun onTaskCompleted(intent: Intent, apiUrl: String?, apiKey: Int, response: String?, status: Int) {
        // Hidden first on every result and shown again only in the failure branch.
        findViewById<TextView>(R.id.tvStatusMessage).visibility = View.GONE
        if (status == 1) {
            // A non-1 status goes to the "No chapters found !" branch. Status 1 assumes a
            // parseable response with a chapter list.
            val getChapterList = NetworkDataParser.parseJson(response, GetChapterList::class.java)
            findViewById<NonScrollListView>(R.id.rvChapterList).adapter = ChaptersAdapter(this, getChapterList.chapterList)
            // The 50 ms delay lets the newly set list lay out inside the ScrollView before the
            // view returns to the top, so the header stays visible.
            findViewById<NonScrollListView>(R.id.rvChapterList).postDelayed({
                findViewById<ScrollView>(R.id.scrollView).scrollTo(0, 0)
                findViewById<ScrollView>(R.id.scrollView).fullScroll(View.FOCUS_UP)
            }, 50)
        } else {
            findViewById<TextView>(R.id.tvStatusMessage).text = "No chapters found !"
            findViewById<TextView>(R.id.tvStatusMessage).visibility = View.VISIBLE
        }
    }

    /**
     * Uses the same url rule as VideoBooksAdapter.loadImage. An empty name here leaves the view's
     * current image untouched.
     */
    fun loadImage(url: String, imgThumbnail: ImageView) {
        if (url.isNotEmpty()) {
            var url = url
            if (!url.startsWith("http"))
                url = "http://books.example/themes/default/assets/img/books/" + url
            Glide.with(this)
                    .load(url)
                    .apply(RequestOptions()
                            .centerCrop()
                            .placeholder(R.drawable.img_avatar))
                    .into(imgThumbnail)
        }
    }
}

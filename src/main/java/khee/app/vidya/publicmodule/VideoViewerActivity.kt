/*
 * Plays YouTube videos from a list fetched for a playlist or a book chapter. onCreate sends the
 * list request. onTaskCompleted then builds a VideosAdapter, whose constructor selects the first
 * video and calls back into onVideoSelected. That method stores the video id, initializes the
 * player, lays out the screen, counts a view and binds the favorite checkbox. When a video ends,
 * the adapter advances to the next item, and favorite toggles send add or remove requests whose
 * success re-applies the checkbox state.
 */
package khee.app.vidya.publicmodule

import android.content.Intent
import android.content.res.Configuration
import android.content.res.Configuration.ORIENTATION_LANDSCAPE
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.google.android.youtube.player.YouTubePlayer
import com.evnono.firebase.FirebasePreferences

import khee.app.vidya.R
import khee.app.vidya.network.NetworkConfig
import khee.app.vidya.network.NetworkDataParser
import khee.app.vidya.network.NetworkOperationService
import khee.app.vidya.network.NewTaskCompleteListener
import khee.app.vidya.player.YouTubeFailureRecoveryActivity
import khee.app.vidya.publicmodule.api.AddToFavorite
import khee.app.vidya.publicmodule.api.AddView
import khee.app.vidya.publicmodule.api.Chapter
import khee.app.vidya.publicmodule.api.GetChapterVideoList
import khee.app.vidya.publicmodule.api.GetVideoList
import khee.app.vidya.publicmodule.api.Playlist
import khee.app.vidya.publicmodule.api.RemoveFromFavorite
import khee.app.vidya.publicmodule.api.Video
import khee.app.vidya.utils.DLog
import khee.app.vidya.utils.LinearLayoutManagerWithSmoothScroller
import khee.app.vidya.views.CustomToast

import kotlinx.android.synthetic.main.activity_video_viewer.*

class VideoViewerActivity : YouTubeFailureRecoveryActivity(), YouTubePlayer.OnFullscreenListener, VideosAdapter.OnVideoItemSelectListener, NewTaskCompleteListener, YouTubePlayer.PlayerStateChangeListener {

    private val TAG = "VideoViewerActivity"
    private var mPlayer: YouTubePlayer? = null
    private var mPlaylistType: String? = null
    private var mFullscreen = false
    // Id of the current video; onVideoSelected compares it to skip re-selecting the same video,
    // and onInitializationSuccess loads it.
    private var mVideoId: String? = null
    private var youtubeKey: String? = null
    private var firebasePreferences: FirebasePreferences? = null
    // Set in onCreate from the list type and read with !! by the favorite listener, so toggling a
    // favorite needs one of the two known list types.
    private var mItemType: Int? = null
    private var mItemId: Int? = null

    companion object {
        /**
         * Intent extra key whose value must be TYPE_PLAYLIST_VIDEOS or TYPE_CHAPTER_VIDEOS;
         * PLAYLIST_ITEM is the key of the Serializable Playlist or Chapter.
         */
        const val PLAYLIST_TYPE = "PLAYLIST_TYPE"
        const val PLAYLIST_ITEM = "VideoViewerActivity"
        const val TYPE_PLAYLIST_VIDEOS = "TYPE_PLAYLIST_VIDEOS"
        const val TYPE_CHAPTER_VIDEOS = "TYPE_CHAPTER_VIDEOS"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        setContentView(R.layout.activity_video_viewer)

        firebasePreferences = FirebasePreferences(this)
        youtubeKey = firebasePreferences?.youtubeKey

        // If the extra matches neither type, no request is sent, the list stays empty and
        // mItemType stays null.
        mPlaylistType = intent.getStringExtra(PLAYLIST_TYPE)
        rvList.layoutManager = LinearLayoutManagerWithSmoothScroller(
                this, RecyclerView.VERTICAL, false)

        if (mPlaylistType == TYPE_PLAYLIST_VIDEOS) {
            // Nullable cast: a missing playlist still sends a request, with a null playlistId.
            val playlist = intent.getSerializableExtra(PLAYLIST_ITEM) as Playlist?
            val request = GetVideoList.Request()
            request.playlistId = playlist?.id
            NetworkOperationService.getNetworkHandler(this, "/api/publicAPI",
                    NetworkConfig.PUBLIC_GET_VIDEOS, request).execute(this)
            mItemType = NetworkConfig.ITEM_TYPE_VIDEO
        } else if (mPlaylistType == TYPE_CHAPTER_VIDEOS) {
            // Non-null cast, so a missing or non-Chapter extra throws here.
            val chapter = intent.getSerializableExtra(PLAYLIST_ITEM) as Chapter
            val request = GetChapterVideoList.Request()
            // For example, chapterIndex 3 shows "Chapter 3".
            tvChapterTitle.text = "Chapter ${chapter.chapterIndex}"
            request.chapterId = chapter.id
            NetworkOperationService.getNetworkHandler(this, "/api/publicAPI",
                    NetworkConfig.PUBLIC_GET_CHAPTER_VIDEO_LIST, request).execute(this)
            mItemType = NetworkConfig.ITEM_TYPE_BOOK_VIDEO
        }

    }

    override fun onInitializationSuccess(provider: YouTubePlayer.Provider?,
                                         player: YouTubePlayer, wasRestored: Boolean) {

        mPlayer = player

        mPlayer?.setShowFullscreenButton(false)
        mPlayer?.setPlayerStateChangeListener(this)

        // A restored player keeps its own video and position, so loading again would restart
        // playback.
        if (!wasRestored) {
            // mVideoId was set by onVideoSelected before it called initialize.
            mPlayer?.loadVideo(mVideoId)
            mPlayer?.play()
        }
    }

    override fun getYouTubePlayerProvider(): YouTubePlayer.Provider {
        return playerView
    }

    override fun onFullscreen(fullscreen: Boolean) {
        mFullscreen = fullscreen
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // doLayout re-reads the orientation from resources, so rotation switches between
        // full-screen and list layouts.
        doLayout()
    }

    override fun onStop() {
        if (mPlayer != null) {
            DLog.e(TAG, "currentTimeMillis = ${mPlayer?.currentTimeMillis}")
        }
        super.onStop()
    }

    override fun onAdStarted() {

    }

    override fun onVideoStarted() {

    }

    override fun onLoading() {

    }

    override fun onVideoEnded() {
        // The cast assumes the list response has already set a VideosAdapter; playNext does
        // nothing after the last item, so playback stops there.
        val adapter = rvList.adapter as VideosAdapter
        adapter.playNext()
    }

    override fun onError(errorReason: YouTubePlayer.ErrorReason?) {

    }

    override fun onLoaded(videoId: String?) {

    }

    private fun doLayout() {

        val playerParams = playerView.layoutParams
        val params = playerParams as LinearLayout.LayoutParams

        val orientation = resources.configuration.orientation
        // Landscape or the fullscreen flag makes the player fill the screen; portrait keeps it at
        // content height above the list.
        if (orientation == ORIENTATION_LANDSCAPE || mFullscreen) {
            // When in landscape or fullscreen, the player will fill the whole screen. And so, we
            // hide the other view components.
            mPlayer?.setFullscreen(true)

            other_views.visibility = View.GONE
            params.width = FrameLayout.LayoutParams.MATCH_PARENT
            params.height = FrameLayout.LayoutParams.MATCH_PARENT
        } else {

            other_views.visibility = View.VISIBLE
            params.width = FrameLayout.LayoutParams.MATCH_PARENT
            params.height = FrameLayout.LayoutParams.WRAP_CONTENT
        }
    }

    override fun onVideoSelected(video: Video) {
        // Re-selecting the current video does nothing, so it is neither restarted nor counted as
        // another view.
        if (video.video != mVideoId) {
            mVideoId = video.video
            tvVideoTitle.text = video.title

            // On the first selection mPlayer is still null, so the calls below are skipped and
            // playback starts in onInitializationSuccess instead.
            playerView.initialize(youtubeKey, this)
            mPlayer?.setPlayerStateChangeListener(this)
            mPlayer?.loadVideo(mVideoId)
            mPlayer?.play()
            doLayout()

            addViewCount(video)
            setFavorite(video)
        }
    }

    private fun addViewCount(videoItem: Video) {
        // Update view count
        with(AddView()) {
            itemId = videoItem.id
            // Sends 2 for playlist lists and 4 for any other list type.
            itemType = if (mPlaylistType.equals(TYPE_PLAYLIST_VIDEOS)) 2 else 4
            NetworkOperationService.getNetworkHandler(this@VideoViewerActivity,
                    "/api/publicAPI", NetworkConfig.PUBLIC_ADD_VIEW, this).execute()
        }
    }

    fun setFavorite(video: Video) {
        cbFavorite.visibility = View.GONE

        // Only isFavorite == 1 counts as a favorite; any other value leaves the box unchecked.
        val isFav = video.isFavorite == 1
        // Detach the previous video's listener so restoring the state sends no request
        cbFavorite.setOnCheckedChangeListener(null)
        cbFavorite.isChecked = isFav

        // CompoundButton calls this only when the checked state actually changes, whether by a tap
        // or by code such as onTaskCompleted.
        cbFavorite.setOnCheckedChangeListener { buttonView: CompoundButton?, isChecked: Boolean ->
            if (isChecked) {
                val addFav = AddToFavorite()
                addFav.itemId = video.id
                addFav.itemType = mItemType!!

                NetworkOperationService.getNetworkHandler(this,
                        "/api/publicAPI", NetworkConfig.PUBLIC_ADD_TO_FAVORITE,
                        addFav).execute(this)
            } else {
                val removeFav = RemoveFromFavorite()
                removeFav.itemId = video.id
                removeFav.itemType = mItemType!!

                NetworkOperationService.getNetworkHandler(this,
                        "/api/publicAPI", NetworkConfig.PUBLIC_REMOVE_FROM_FAVORITE,
                        removeFav).execute(this)
            }
        }
        cbFavorite.isChecked = isFav

        cbFavorite.setOnClickListener {
            // The click runs after the checked change and writes 1 or 2 onto the shared Video,
            // then notifies its observers so other views of it can refresh.
            video.isFavorite = if (cbFavorite.isChecked) 1 else 2
            video.notifyAllObservers()
        }
    }

    override fun onTaskCompleted(intent: Intent, apiUrl: String?,
                                 apiKey: Int, response: String?, status: Int) {

        // Only status 1 from this URL is handled; any other result, including a failed favorite
        // request, shows the same load-failure toast and text.
        if (status == 1
                && apiUrl == "/api/publicAPI") {

            when (apiKey) {
                NetworkConfig.PUBLIC_GET_VIDEOS -> {
                    val parsed = NetworkDataParser.parseJson(response,
                            GetVideoList::class.java)

                    // Creating the adapter selects the first video through its init block, which
                    // starts playback.
                    rvList.adapter = VideosAdapter(this, parsed.videoList)
                    // For example, five items show "5 Video's".
                    tvNoOfVideos.text = "${rvList.adapter!!.itemCount} Video's"
                }
                NetworkConfig.PUBLIC_GET_CHAPTER_VIDEO_LIST -> {
                    val parsed = NetworkDataParser.parseJson(response,
                            GetChapterVideoList::class.java)

                    rvList.adapter = VideosAdapter(this, parsed.videoList)
                    tvNoOfVideos.text = "${rvList.adapter!!.itemCount} Video's"
                }
                NetworkConfig.PUBLIC_ADD_TO_FAVORITE -> {
                    // Re-applies the state the user already set, so no change fires and no second
                    // request is sent.
                    cbFavorite.isChecked = true
                }
                NetworkConfig.PUBLIC_REMOVE_FROM_FAVORITE -> {
                    cbFavorite.isChecked = false
                }
            }
        } else {
            val customToast = CustomToast(this, "Failed to load videos!", 3)
            customToast.show()
            tvNoOfVideos.text = "Failed to load videos..!"
        }

    }

}

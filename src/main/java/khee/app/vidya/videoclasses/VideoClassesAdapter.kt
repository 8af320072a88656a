/*
 * Shows a list of video classes in a RecyclerView, where each row can play, download, share, edit
 * or delete its class. When binding a row, the adapter uses a local file if one exists under the
 * offline download path, named from the class id and title, and otherwise uses the remote URL;
 * YouTube entries open a separate player. A 5-second Rx timer calls notifyDataSetChanged so the
 * download status text stays current; it runs while the adapter is attached to a RecyclerView that
 * is attached to a window. A delete is a network request, and onTaskCompleted removes the row
 * remembered in deleteVideo.
 */
package khee.app.vidya.videoclasses

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import com.lorsavan.utlis.durationFormat
import com.lorsavan.utlis.fromServerTime
import com.lorsavan.utlis.loadImage
import com.lorsavan.utlis.showToast
import com.downloader.PRDownloader
import com.downloader.Status
import com.github.javiersantos.materialstyleddialogs.MaterialStyledDialog

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.io.File
import java.util.concurrent.TimeUnit

import khee.app.vidya.AppConfig
import khee.app.vidya.R
import khee.app.vidya.network.NetworkConfig
import khee.app.vidya.network.NetworkOperationService
import khee.app.vidya.network.NewTaskCompleteListener
import khee.app.vidya.player.YoutubePlayerActivity
import khee.app.vidya.session.LocalSession
import khee.app.vidya.videoclasses.datamodel.GetVideoClasses.VideoClass
import khee.app.vidya.videoclasses.datamodel.UpdateVideoClass
import khee.app.vidya.views.ProgressDialog
import khee.library.player.PlayerSession
import khee.library.player.startPlayer

class VideoClassesAdapter(private val context: Context) : RecyclerView.Adapter<VideoClassesAdapter.ViewHolder>(), NewTaskCompleteListener {

	private val videoClassesList = arrayListOf<VideoClass>()
	/**
	 * Read once at construction; each ViewHolder uses it to show or hide the staff action buttons.
	 */
	private val isStaffLogin: Boolean = LocalSession.getLoginType() == LocalSession.USER_STAFF
	private var showStaffDetails: Boolean = true
	private var showDownloadIcon: Boolean = true
	private var monitor: Disposable? = null
	/**
	 * Stops the refresh timer while the RecyclerView is off the window and restarts it on
	 * reattach; startMonitoring ignores the call while a live subscription exists.
	 */
	private val windowListener = object : View.OnAttachStateChangeListener {
		override fun onViewAttachedToWindow(v: View) { startMonitoring() }
		override fun onViewDetachedFromWindow(v: View) { monitor?.dispose() }
	}

	/**
	 * Monitoring starts here, before any attach. Both flags count as on when no institute is
	 * stored or the value is null; only an explicit value other than 1 turns them off.
	 */
	init {
		startMonitoring()
		val institute = LocalSession.getInstitute()
		showStaffDetails=(institute?.showSubjectTeacher ?: 1)==1
		showDownloadIcon=(institute?.showDownloadIcon ?: 1)==1
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
		val view = LayoutInflater.from(parent.context).inflate(R.layout.view_video_class, parent, false)
		return ViewHolder(view)
	}

	/**
	 * Holds the item of the latest delete request, so a second delete started before the first
	 * completes replaces the one that gets removed.
	 */
	private lateinit var deleteVideo: VideoClass
	/**
	 * Shows a non-cancelable progress dialog and sends a "delete" update; this adapter is the
	 * listener, so the result arrives in onTaskCompleted.
	 */
	private fun updateVideo(item: VideoClass, context: Context) {
		ProgressDialog.show(context, false)
		deleteVideo=item
		val response = UpdateVideoClass().Request()
		response.updateType = "delete"
		response.videoClass = item
		NetworkOperationService.getNetworkHandler(context, "/api/videoClassesAPI", NetworkConfig.VC_UPDATE_VIDEO, response).execute(this)
	}

	override fun onBindViewHolder(holder: ViewHolder, position: Int) {
		val vc = videoClassesList[position]
		holder.videoTitle.text = vc.videoTitle
		holder.staffName.text = vc.staffName
		holder.tvSubjectName.text = vc.subjectName
		holder.tvDate.text = fromServerTime(vc.uploadedDate)
		holder.imgPlaylist.loadImage(vc.thumbnailUrl)
		holder.imgStaff.loadImage(vc.staffImage)
		holder.tvDuration.text = vc.videoDuration?.durationFormat()
		// The download control exists only for non-YouTube items and only when the institute
		// allows downloads.
		holder.tvDownload.visibility = if (showDownloadIcon && vc.youtubeUrl.isNullOrEmpty()) View.VISIBLE else View.GONE
		holder.tvDownload.text = getDownloadStatus(vc)
		// The control is clickable only when getDownloadStatus returned empty text, meaning there
		// is no tracked download and no local file.
		holder.tvDownload.isEnabled = holder.tvDownload.text.isNullOrEmpty()
		holder.tvDownload.setOnClickListener {
			if (getOfflineFile(getFileName(vc)).exists())
				showToast(holder.tvDownload.context, "Already Downloaded")
			else
				downloadVideo(holder.tvDownload.context, vc)
			notifyDataSetChanged()
		}
		// Playback progress is looked up under the same URL the player is started with, which is
		// the local path once the file exists.
		val url = getOfflineUrlIfExist(vc)
		holder.progressLpt.progress = PlayerSession.getLPTProgress(holder.progressLpt.context, url)
		holder.imgPlayIcon.setOnClickListener {
			holder.imgPlayIcon.context?.let {
				if (vc.youtubeUrl.isNullOrEmpty())
					it.startPlayer(vc.videoTitle, url)
				else
					YoutubePlayerActivity.startYoutubePlayer(it, vc.youtubeUrl)
			}
		}
		holder.imgShare.setOnClickListener {
			holder.imgShare.context?.let { ctx ->
				val intent = Intent(ctx, UploadVideoActivity::class.java);
				intent.putExtra("VideoClass", vc)
				intent.putExtra("action", "share")
				ctx.startActivity(intent)
			}
		}
		// Delete asks for confirmation first; only the positive button sends the request.
		holder.imgDelete.setOnClickListener {
			holder.imgDelete.context?.let {
				val dialog1 = MaterialStyledDialog.Builder(it)
				dialog1.setTitle("Delete Video")
				dialog1.setDescription("Do you want to delete the video")
				dialog1.setPositiveText("Delete")
				dialog1.setNegativeText("Cancel")
				dialog1.onPositive { _, _ -> updateVideo(vc, it) }
				dialog1.onNegative { _, _ -> dialog1.autoDismiss(true) }
				dialog1.withDialogAnimation(true)
				dialog1.setHeaderColor(R.color.colorPrimary)
				dialog1.show()
			}
		}
		holder.imgEdit.setOnClickListener {
			holder.imgEdit.context?.let { ctx ->
				val intent = Intent(ctx, UploadVideoActivity::class.java);
				intent.putExtra("VideoClass", vc)
				intent.putExtra("action", "edit")
				ctx.startActivity(intent)
			}
		}
	}

	override fun getItemCount(): Int {
		return videoClassesList.size
	}

	/**
	 * Example: with a file at downloadPath/42-Intro.mp4, this returns that absolute path;
	 * otherwise it returns the remote videoUrl.
	 */
	private fun getOfflineUrlIfExist(item: VideoClass): String? {
		val offlineFile = getOfflineFile(getFileName(item))
		return if (offlineFile.exists()) offlineFile.absolutePath else item.videoUrl
	}

	/**
	 * Appends to the existing rows rather than replacing them; call clear first for a fresh list.
	 */
	fun addVideoClassesList(videoList: ArrayList<VideoClass>) {
		videoClassesList.addAll(videoList)
		notifyDataSetChanged()
	}

	/**
	 * Empties the list and notifies so the view redraws at once.
	 */
	fun clear() {
		videoClassesList.clear()
		notifyDataSetChanged()
	}

	private fun downloadVideo(context: Context, item: VideoClass) {
		showToast(context, "Downloading..")
		NetworkOperationService.downloadFile(context, item.videoUrl, getFileName(item), OfflineClassesActivity.downloadPath.absolutePath, item.videoClassId)
		notifyDataSetChanged()
	}

	/**
	 * Uses videoClassId as the download id. Any tracked state shows by its enum name. An untracked
	 * item shows "Downloaded" when its file exists, and empty text otherwise.
	 */
	private fun getDownloadStatus(videoItem: VideoClass): String {
		val status = PRDownloader.getStatus(videoItem.videoClassId!!)
		val statusValue = when (status) {
			Status.Queued -> status.toString()
			Status.Downloading -> status.toString()
			Status.Paused -> status.toString()
			Status.Cancelled -> status.toString()
			Status.Downloaded -> status.toString()
			else-> if(getOfflineFile(getFileName(videoItem)).exists()) "Downloaded" else ""
		}
		println("getDownloadStatus ${videoItem.videoClassId}, status : $statusValue")
		return statusValue
	}

	private fun getOfflineFile(filename: String): File {
		return File(OfflineClassesActivity.downloadPath.absolutePath + "/" + filename)
	}

	/**
	 * Example: id 42 with title "Intro" gives "42-Intro.mp4". The title is used as it stands.
	 */
	private fun getFileName(videoItem: VideoClass): String {
		return "${videoItem.videoClassId}-${videoItem.videoTitle}.mp4"
	}

	// Refreshes the list every 5 seconds so the download status stays current
	private fun startMonitoring() {
		// Prevents a second timer when one is already running; a null or disposed monitor lets a
		// new one start.
		if (monitor?.isDisposed == false) return
		// The first tick comes 5000 ms after subscribing. Every tick rebinds all rows, which
		// re-reads download status and file existence.
		monitor = Observable.interval(5000, TimeUnit.MILLISECONDS)
				.timeInterval()
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe { notifyDataSetChanged() }
	}

	/**
	 * Registers the window listener so that later detach and attach events pause and resume the
	 * timer.
	 */
	override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
		super.onAttachedToRecyclerView(recyclerView)
		recyclerView.addOnAttachStateChangeListener(windowListener)
		startMonitoring()
	}

	/**
	 * Unregisters the listener and stops the timer, so a detached adapter does not keep
	 * refreshing.
	 */
	override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
		super.onDetachedFromRecyclerView(recyclerView)
		recyclerView.removeOnAttachStateChangeListener(windowListener)
		monitor?.dispose()
	}

	/**
	 * The dialog is dismissed on every callback, but a row is removed only when status is 1, the
	 * key matches the delete call and a response came back.
	 */
	override fun onTaskCompleted(intent: Intent, apiUrl: String?, apiKey: Int, response: String?, status: Int) {
		ProgressDialog.dismissDialog()
		if (status == 1 && apiKey == NetworkConfig.VC_UPDATE_VIDEO && response != null) {
			Toast.makeText(context, "Video Deleted Successfully!", Toast.LENGTH_SHORT).show()
			videoClassesList.remove(deleteVideo)
			notifyDataSetChanged()
		}
	}

	inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

		val videoTitle = view.findViewById<TextView>(R.id.tvVideoTitle)!!
		val staffName = view.findViewById<TextView>(R.id.tvStaffName)!!
		val tvDownload = view.findViewById<TextView>(R.id.tvDownload)!!
		val tvDuration = view.findViewById<TextView>(R.id.tvDuration)!!
		val tvDate = view.findViewById<TextView>(R.id.tvDate)!!
		val tvSubjectName = view.findViewById<TextView>(R.id.tvSubjectName)!!
		val imgPlayIcon = view.findViewById<ImageView>(R.id.imgPlayIcon)!!
		val imgPlaylist = view.findViewById<ImageView>(R.id.imgPlaylist)!!
		val imgShare = view.findViewById<ImageView>(R.id.imgShare)!!
		val imgEdit = view.findViewById<ImageView>(R.id.imgEdit)!!
		val imgDelete = view.findViewById<ImageView>(R.id.imgDelete)!!
		val imgStaff = view.findViewById<ImageView>(R.id.imgStaff)!!
		val actionLayout = view.findViewById<LinearLayout>(R.id.actionLayout)!!
		val rlLayout = view.findViewById<RelativeLayout>(R.id.rlLayout)!!
		val progressLpt = view.findViewById<ProgressBar>(R.id.progressLpt)!!

		/**
		 * Runs once per inflated row. The download visibility set here is overridden on every
		 * bind.
		 */
		init {
			actionLayout.visibility = if (isStaffLogin) View.VISIBLE else View.GONE
			val height = view.context.getVideoHeight()
			rlLayout.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)

			imgStaff.visibility=if (showStaffDetails) View.VISIBLE else View.GONE
			staffName.visibility=if (showStaffDetails) View.VISIBLE else View.GONE
			tvDownload.visibility = if (!showDownloadIcon) View.GONE else View.VISIBLE
		}
	}

	/**
	 * Returns a 16:9 height for one grid column, with two columns on tablets and one on phones.
	 * Example: a 1080 px phone width gives 1080/16 = 67, and 67*9 = 603 px after integer division.
	 * The context must be an Activity.
	 */
	private fun Context.getVideoHeight(): Int {
		val metrics = DisplayMetrics()
		val spanCount = if (AppConfig.isTablet()) 2 else 1
		(this as Activity).windowManager.defaultDisplay.getMetrics(metrics)
		return ((metrics.widthPixels / spanCount) / 16) * 9
	}
}

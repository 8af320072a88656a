/*
 * Lets a staff user publish a video class: pick a local video and a subject, fill in the title,
 * description and publish window, then compress, upload a thumbnail and upload the video. When the
 * screen is started with an existing video class, it instead saves edits to that class or shares
 * it to another class, without any file. The upload path runs startUploadingVideo, then
 * startCompressing if no compressed copy exists, then startThumbnailUpload, whose server response
 * supplies the id that startUploadingVideoFile attaches to the video upload. Compressed output and
 * the thumbnail live in a per-video folder named from the MD5 of the source file name, which
 * deleteFiles removes after success or a failed compression. The fields semSecId, subjectId,
 * originalFile and thumbnailFile are shared by all steps, and updateUI redraws the form from them
 * after each change.
 */
package khee.app.vidya.videoclasses

import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.Spinner
import android.widget.TableLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView

import com.abedelazizshe.lightcompressorlibrary.CompressionListener
import com.abedelazizshe.lightcompressorlibrary.VideoCompressor
import com.abedelazizshe.lightcompressorlibrary.VideoQuality
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.lorsavan.crypto.AESSecurity
import com.lorsavan.utlis.durationFormat
import com.lorsavan.utlis.getDate
import com.lorsavan.utlis.getFileSize
import com.lorsavan.utlis.getMediaPath
import com.lorsavan.utlis.getVideoDuration
import com.lorsavan.utlis.isNetworkAvailable
import com.lorsavan.utlis.loadImage
import com.lorsavan.utlis.setDate
import com.lorsavan.utlis.showToast
import com.lorsavan.utlis.writeBitmap
import com.lorsavan.view.ListItem
import com.example.datetimepicker.DateTimePicker
import com.google.android.material.textfield.TextInputEditText
import com.google.gson.Gson

import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit

import khee.app.vidya.AppConfig
import khee.app.vidya.R
import khee.app.vidya.database.room.entities.StaffTimetable
import khee.app.vidya.network.NetworkConfig
import khee.app.vidya.network.NetworkOperationService
import khee.app.vidya.network.NewTaskCompleteListener
import khee.app.vidya.network.UploadCompleteListener
import khee.app.vidya.utils.AppPermission
import khee.app.vidya.utils.Utils
import khee.app.vidya.videoclasses.datamodel.GetStaffSubject
import khee.app.vidya.videoclasses.datamodel.GetVideoClasses
import khee.app.vidya.videoclasses.datamodel.UpdateVideoClass
import khee.app.vidya.videoclasses.datamodel.UploadVideoFile
import khee.app.vidya.videoclasses.datamodel.UploadVideoThumbnail
import khee.app.vidya.views.ProgressDialog

/**
 * The result of the edit or share request arrives through onTaskCompleted, which is why the class
 * implements NewTaskCompleteListener. File uploads report to inline UploadCompleteListener objects
 * instead.
 */
class UploadVideoActivity : AppCompatActivity(), NewTaskCompleteListener
{

    // Request codes 100 and 101 are matched in onActivityResult. The string constants are intent
    // extra keys and the two values of KEY_ACTION read in onCreate.
    companion object {
        const val REQUEST_SELECT_VIDEO = 100
        const val REQUEST_SELECT_SUBJECT = 101
        const val STAFF_TIMETABLE = "STAFF_TIMETABLE"
        const val KEY_ACTION = "action"
        const val VIDEO_CLASS = "VideoClass"

        /**
         * Any non-null action makes startUploadingVideo skip the file upload. Only ACTION_SHARE
         * changes the update type and turns on the same-class check.
         */
        const val ACTION_EDIT = "edit"
        const val ACTION_SHARE = "share"

    }

    // Zero in semSecId or subjectId means no class or subject yet. startUploadingVideo refuses to
    // go on, and updateUI shows the no-subject state.
    private var semSecId = 0
    private var subjectId = 0
    // Initialised to HIGH and used as getFileDir's default folder and for the compressed-copy
    // check in startUploadingVideo. Compression and the video upload pass HIGH explicitly.
    private var selectedVideoQuality = VideoQuality.HIGH
    private var selectedSubjectName = ""
    // thumbnailFile is written from this video's frame by the Glide callback in onActivityResult,
    // so it can still be null just after a pick.
    private var originalFile: File? = null
    private var thumbnailFile: File? = null
    // Set only when opened with an existing class. updateVideo writes the form values into this
    // same object before sending it.
    private var videoClass: GetVideoClasses.VideoClass? = null
    private var action: String? = null
    // Chapters of the last subject picked. Spinner positions index straight into this list.
    private val mChapters: ArrayList<GetStaffSubject.Chapter> = arrayListOf()
    private var selectedChapter: GetStaffSubject.Chapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_upload_video)
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)

        // Storage access is requested up front because the picked video is read by path and the
        // compressed copy is written under AppConfig.storageDir.
        AppPermission(this).askStoragePermission()
        findViewById<TextView>(R.id.tvSelectVideo).setOnClickListener { pickVideo() }
        // adjustImageSize also runs updateUI, so the form is drawn here before any intent extras
        // are read and again at the end of onCreate.
        adjustImageSize()
        // Plays the local source file. Nothing happens before a video is picked.
        findViewById<ImageView>(R.id.imgPlayIcon)?.setOnClickListener {
            originalFile?.also {
                khee.library.player.PlayerActivity.startPlayer(this, it.name, originalFile?.path)
            }
        }

        // A missing or differently typed extra leaves videoClass null through the safe cast, which
        // means new-upload mode.
        videoClass = intent.getSerializableExtra(VIDEO_CLASS) as? GetVideoClasses.VideoClass
        action = intent.getStringExtra(KEY_ACTION)

        findViewById<TextView>(R.id.tvSelectVideo).visibility = View.VISIBLE

        // An existing class cannot have its video replaced, so the picker link is hidden and the
        // button reads SAVE.
        videoClass?.also {
            findViewById<TextView>(R.id.tvSelectVideo).visibility = View.GONE
            findViewById<TextInputEditText>(R.id.etTitle).setText(it.videoTitle)
            findViewById<TextInputEditText>(R.id.etDescription).setText(it.videoDescription)
            findViewById<ImageView>(R.id.imgVideoImage).loadImage(it.thumbnailUrl)
            findViewById<TextView>(R.id.tvDuration).text = it.videoDuration?.durationFormat()

            // classId must be present or this throws. In share mode subjectId stays 0 here, so the
            // user has to pick a subject before saving.
            semSecId = it.classId!!

            findViewById<Button>(R.id.btnUpload).text = "SAVE"

            if (action == ACTION_EDIT) {
                selectedSubjectName = it.subjectName!!
                subjectId = it.subjectID!!
                updateUI()
            }
        }

        // Read after the video class, so a timetable extra overrides its class and subject. The
        // hard cast throws if the extra has another type.
        intent.getSerializableExtra(STAFF_TIMETABLE)?.also {
            val staffTimetable = it as StaffTimetable
            semSecId = staffTimetable.classID
            subjectId = staffTimetable.subjectId
            findViewById<TextInputEditText>(R.id.etTitle)
                .setText(staffTimetable.subject)
            selectedSubjectName = staffTimetable.subject
            findViewById<TextInputEditText>(R.id.etDescription)
                .setText(staffTimetable.className + ", " + staffTimetable.branchFullName)
        }

        findViewById<TextInputEditText>(R.id.tvFromDate)?.also {
            it.setDate(Utils.getCurrentTime())
        }

        findViewById<TextInputEditText>(R.id.tvFromDate)?.also {
            // Each tap first resets the start date to now and then uses it as the picker's
            // minimum, so an earlier start can never be chosen.
            it.setOnClickListener {
                findViewById<TextInputEditText>(R.id.tvFromDate)?.also {
                    it.setDate(Utils.getCurrentTime())
                }
                DateTimePicker(this).apply {
                    setMinDate(this@UploadVideoActivity.findViewById<TextInputEditText>(R.id.tvFromDate).getDate())
                    setListener(object : DateTimePicker.OnDateTimeSelectListener {
                        override fun onDateTimeSelected(string: String) {
                            this@UploadVideoActivity.findViewById<TextInputEditText>(R.id.tvFromDate).setDate(string)
                        }
                    })
                    show()
                }
            }
        }

        findViewById<TextInputEditText>(R.id.tvToDate)?.also {
            it.setOnClickListener {
                // The end picker's minimum comes from Utils.getOneDayPlus applied to the current
                // start date.
                DateTimePicker(this).apply {
                    setMinDate(
                        Utils.getOneDayPlus(
                            this@UploadVideoActivity.findViewById<TextInputEditText>(R.id.tvFromDate).getDate()
                        )
                    )
                    setListener(object : DateTimePicker.OnDateTimeSelectListener {
                        override fun onDateTimeSelected(string: String) {
                            this@UploadVideoActivity.findViewById<TextInputEditText>(R.id.tvToDate).setDate(string)
                        }
                    })
                    show()
                }
            }
        }

        // This repeats the listener set earlier in onCreate, and this later assignment replaces
        // it.
        findViewById<TextView>(R.id.tvSelectVideo).setOnClickListener { pickVideo() }
        findViewById<Button>(R.id.btnUpload).setOnClickListener { startUploadingVideo() }
        findViewById<ListItem>(R.id.subjectSelection)
            .setOnClickListener {
                selectSubject()
            }

        adjustImageSize()
    }

    // The picker activity returns selectedSubject and semSecId extras, which are read in
    // onActivityResult under REQUEST_SELECT_SUBJECT.
    private fun selectSubject() {
        val intent = Intent(
            this,
            SelectSemesterClassActivity::class.java
        )
        startActivityForResult(intent, REQUEST_SELECT_SUBJECT)
    }

    // Sends the form fields with the thumbnail file to UPLOAD_VIDEO_THUMBNAIL. On success it hands
    // the raw response to startUploadingVideoFile, so the video upload never starts without this
    // step succeeding.
    private fun startThumbnailUpload() {
        showUploadingUI()

        // Replaces the compressing text that showUploadingUI writes.
        findViewById<TextView>(R.id.tvProgress).text = "Uploading.."

        UploadVideoThumbnail.Request().apply {
            this.semSecId = this@UploadVideoActivity.semSecId
            subjectId = this@UploadVideoActivity.subjectId
            // Null when no chapter is picked.
            chapterId = this@UploadVideoActivity.selectedChapter?.chapterId
            videoTitle = findViewById<TextInputEditText>(R.id.etTitle).text.toString()
            videoDescription = findViewById<TextInputEditText>(R.id.etDescription).text.toString()
            publishStartTime = findViewById<TextInputEditText>(R.id.tvFromDate).getDate()
            publishEndTime = findViewById<TextInputEditText>(R.id.tvToDate).getDate()
        }.also {
            NetworkOperationService.getFileUploader(
                this,
                thumbnailFile?.absolutePath,
                NetworkConfig.UPLOAD_VIDEO_THUMBNAIL,
                it
            ).execute(object : UploadCompleteListener {
                override fun onUploadSuccess(response: String?, apiKey: Int) {
                    startUploadingVideoFile(response)
                }

                override fun onUploadError(message: String, apiKey: Int) {
                    // Without network, the Done button becomes Retry and reruns this whole step
                    // with the current form fields. Other errors only offer a way back to the
                    // form.
                    if (!isNetworkAvailable()) {
                        showErrorUI("No Internet connection", true, View.OnClickListener {
                            showUploadingUI()
                            startThumbnailUpload()
                        })
                    } else {
                        showErrorUI(message)
                    }
                }

                // Progress of the thumbnail upload is not shown.
                override fun onUploadProgress(status: Int, apiKey: Int) {
                }
            })
        }
    }

    // Reads videoClassId from the thumbnail response and uploads the compressed copy with that id
    // and its duration.
    private fun startUploadingVideoFile(response: String?) {
        try {
            // Gson returns null for a null response, so the property access then throws and lands
            // in the catch with the generic error. A malformed body also throws into the same
            // catch.
            val videoClassId = Gson().fromJson(response, UploadVideoThumbnail::class.java).videoClassId;

            originalFile?.also {
                // Resolves the same HIGH-quality path that startCompressing wrote to. The file is
                // only created if missing, so the compressed content is kept.
                val destinationFile = it.createDestinationFile(VideoQuality.HIGH)

                UploadVideoFile().Request().apply {
                    this.videoClassId = videoClassId
                    // Duration is read from the compressed copy, not the original.
                    this.videoDuration = destinationFile?.getVideoDuration(this@UploadVideoActivity)
                }.also { request ->
                    NetworkOperationService.getFileUploader(
                        this,
                        destinationFile?.absolutePath,
                        NetworkConfig.UPLOAD_VIDEO,
                        request
                    ).execute(object : UploadCompleteListener {
                        // Upload progress replaces the status text, for example "Uploading 42%".
                        override fun onUploadProgress(progress: Int, apiKey: Int) {
                            findViewById<TextView>(R.id.tvProgress).text =
                                "Uploading $progress%"
                        }

                        override fun onUploadSuccess(response: String?, apiKey: Int) {
                            // showSuccessUI also deletes the local compressed copy and the
                            // thumbnail.
                            showSuccessUI()
                        }

                        override fun onUploadError(message: String, apiKey: Int) {
                            showErrorUI(message)
                        }
                    })
                }
            } ?: showToast(this, "Please select valid video")
        } catch (e: Exception) {
            e.printStackTrace()
            showErrorUI()
        }
    }

    // Runs when the upload button is pressed. It checks subject, title and description in that
    // order and stops at the first failure. It then either sends an update for an existing class
    // or starts the compress-and-upload chain.
    private fun startUploadingVideo() {
        if (semSecId == 0 || subjectId == 0) {
            showToast(this, "Please select subject")
            return
        }

        findViewById<TextInputEditText>(R.id.etTitle).also {
            // Only emptiness is checked, so whitespace-only text passes.
            if (it.text.isNullOrEmpty()) {
                it.error = "Invalid video title"
                return
            }
        }

        findViewById<TextInputEditText>(R.id.etDescription).also {
            if (it.text.isNullOrEmpty()) {
                it.error = "Invalid video description"
                return
            }
        }

        // Edit and share never touch files, so they return before the thumbnail and video checks.
        if (action != null) {
            updateVideo()
            return
        }

        // Both files are needed, and thumbnailFile is only set once Glide has delivered the frame.
        if (thumbnailFile != null && originalFile != null) {
            val destinationFile = originalFile!!.getDestinationFile(selectedVideoQuality)

            // A compressed copy left from an earlier attempt is uploaded as is, without
            // compressing again.
            if (destinationFile.exists()) {
                startThumbnailUpload()
            } else {
                startCompressing(
                    VideoQuality.HIGH,
                    object : CompressionListener {
                        // The text is set through runOnUiThread, and toInt truncates, so 37.8
                        // shows as "Video Compressing..37%".
                        override fun onProgress(percent: Float) {
                            runOnUiThread {
                                findViewById<TextView>(R.id.tvProgress).text =
                                    "Video Compressing..${percent.toInt()}%"
                            }
                        }

                        override fun onSuccess() {
                            startThumbnailUpload()
                        }

                        // On failure or cancel, the whole per-video folder is removed, including
                        // any partial output, so the next attempt compresses again.
                        override fun onFailure(failureMessage: String) {
                            showErrorUI(failureMessage)
                            deleteFiles()
                        }

                        override fun onStart() {

                        }

                        override fun onCancelled() {
                            showErrorUI("Video compression cancelled")
                            deleteFiles()
                        }

                    })
            }
        } else {
            showToast(this, "Please select valid video")
        }
    }

    // Sends the existing class through the generic network handler. The reply arrives in
    // onTaskCompleted, which dismisses the dialog shown here.
    private fun updateVideo() {
        ProgressDialog.show(this, false)

        UpdateVideoClass().Request().apply {
            // Any action other than share is sent as edit.
            updateType = if (action == ACTION_SHARE) "share" else "edit"
            // These assignments change the activity's own videoClass object, so it keeps the form
            // values even if the request fails.
            this@UploadVideoActivity.videoClass?.videoTitle =
                findViewById<TextInputEditText>(R.id.etTitle).text.toString()
            this@UploadVideoActivity.videoClass?.videoDescription =
                findViewById<TextInputEditText>(R.id.etDescription).text.toString()
            this@UploadVideoActivity.videoClass?.subjectID = this@UploadVideoActivity.subjectId
            this@UploadVideoActivity.videoClass?.classId = this@UploadVideoActivity.semSecId
            this@UploadVideoActivity.videoClass?.publishEndTime =
                findViewById<TextInputEditText>(R.id.tvToDate).getDate()
            this@UploadVideoActivity.videoClass?.publishStartTime =
                findViewById<TextInputEditText>(R.id.tvFromDate).getDate()
            // Falls back to the chapter the class already had when selectedChapter is null.
            this@UploadVideoActivity.videoClass?.chapterId =
                this@UploadVideoActivity.selectedChapter?.chapterId ?: this@UploadVideoActivity.videoClass?.chapterId
            // The request carries the whole updated object rather than single fields.
            this.videoClass = this@UploadVideoActivity.videoClass
        }.also {
            NetworkOperationService.getNetworkHandler(
                this,
                "/api/videoClassesAPI",
                NetworkConfig.VC_UPDATE_VIDEO,
                it
            ).execute(this)
        }
    }

    // The result returns under REQUEST_SELECT_VIDEO with a content URI in data.
    private fun pickVideo() {
        startActivityForResult(
            Intent(
                Intent.ACTION_PICK,
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI
            ), REQUEST_SELECT_VIDEO
        )
    }

    // Handles both pickers, then always redraws the form, even when the result was cancelled.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == RESULT_OK) {
            when (requestCode) {
                REQUEST_SELECT_SUBJECT -> {
                    data?.also {
                        val subject =
                            it.getSerializableExtra("selectedSubject") as GetStaffSubject.Subject? ?: return@also

                        val semSecId = data.getIntExtra("semSecId", 0)

                        // A missing or zero class id from the picker is ignored.
                        if (semSecId == 0) return@also

                        // In share mode, a class cannot be shared to the class it already belongs
                        // to. The check compares against semSecId as loaded in onCreate or set by
                        // the last pick.
                        if (videoClass != null && semSecId == this.semSecId && action == ACTION_SHARE) {
                            showToast(this@UploadVideoActivity, "Current class and share class cannot be same")
                            return@also
                        }
                        findViewById<TextInputEditText>(R.id.etTitle).setText(subject.subjectShortName)
                        // A new upload clears the description, while an existing class keeps its
                        // text.
                        if (videoClass == null)
                            findViewById<TextInputEditText>(R.id.etDescription).setText("")

                        // subjectId and subjectShortName must be non-null here or this throws.
                        this@UploadVideoActivity.subjectId = subject.subjectId!!
                        this@UploadVideoActivity.semSecId = semSecId
                        this@UploadVideoActivity.selectedSubjectName = subject.subjectShortName!!
                        selectedChapter = null
                        // Chapters are replaced with a copy of the subject's list. The spinner
                        // picks them up through setChaptersArray when updateUI runs below.
                        mChapters.clear()
                        mChapters.addAll(ArrayList(subject.chapters))
                    }
                }

                REQUEST_SELECT_VIDEO -> {
                    data?.data?.also { uri ->
                        val path: String = getMediaPath(uri)

                        originalFile = File(path)

                        // Create corner rounder image
                        Glide.with(this)
                            .asBitmap()
                            .load(uri)
                            .apply(RequestOptions.bitmapTransform(RoundedCorners(32)))
                            .into(object : SimpleTarget<Bitmap>() {
                                override fun onResourceReady(
                                    resource: Bitmap,
                                    transition: Transition<in Bitmap>?
                                ) {
                                    findViewById<ImageView>(R.id.imgVideoImage).setImageBitmap(
                                        resource
                                    )

                                    // The rounded frame shown in the preview is also what gets
                                    // written as the JPEG thumbnail. This callback runs
                                    // asynchronously, after the updateUI call below.
                                    thumbnailFile =
                                        originalFile!!.createThumbnailFile()?.writeBitmap(resource)
                                }
                            })
                    }
                }
            }
        }
        updateUI()
    }

    // Redraws the form from the current state. Enabled state follows whether the form is visible,
    // and the subject row shows the chosen subject or a prompt. File size, duration and the play
    // icon appear only with a picked video or an existing class.
    private fun updateUI() {
        enableViews(findViewById<ScrollView>(R.id.formLayout)?.visibility == View.VISIBLE)
        // The video group is enabled only once a local video is picked.
        findViewById<TableLayout>(R.id.videoGroup).isEnabled = originalFile != null
        findViewById<View>(R.id.bottomShadow).visibility = View.GONE
        findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
        findViewById<ImageView>(R.id.imgPlayIcon).visibility = View.VISIBLE
        // Shows the upload icon until a video or existing class is present; it is swapped for the
        // play icon further down.
        findViewById<ImageView>(R.id.imgPlayIcon).setImageResource(R.drawable.ic_video_upload)

        // The listener is reattached on each call, replacing the previous one.
        findViewById<CheckBox>(R.id.cbSchedulePublish)?.setOnClickListener {
            if (!findViewById<CheckBox>(R.id.cbSchedulePublish).isChecked) {
                // Unchecking scheduled publishing writes now as the start date and "Never" as the
                // end date.
                findViewById<TextInputEditText>(R.id.tvFromDate).setDate(Utils.getCurrentTime())
                findViewById<TextInputEditText>(R.id.tvToDate).setText(
                    "Never"
                )
            }
            enableViews(findViewById<ScrollView>(R.id.formLayout)?.visibility == View.VISIBLE)
        }

        // The checked state needs both ids and a non-empty name. The edit path in onCreate and the
        // subject picker are what set the name.
        if (semSecId == 0 || subjectId == 0) {
            findViewById<ListItem>(R.id.subjectSelection)
                .setIcon(R.drawable.ic_cross)
            findViewById<ListItem>(R.id.subjectSelection)
                .setTitle("No subject selected")
            findViewById<ListItem>(R.id.subjectSelection)
                .setSubtitle("Select subject")
        } else {
            if (selectedSubjectName.isNotEmpty()) {
                findViewById<ListItem>(R.id.subjectSelection)
                    .setIcon(R.drawable.ic_check_circle)
                findViewById<ListItem>(R.id.subjectSelection)
                    .setTitle(selectedSubjectName)
                findViewById<ListItem>(R.id.subjectSelection)
                    .setSubtitle("Select other subject")
            } else {
                findViewById<ListItem>(R.id.subjectSelection)
                    .setIcon(R.drawable.ic_cross)
                findViewById<ListItem>(R.id.subjectSelection)
                    .setTitle("No subject selected")
                findViewById<ListItem>(R.id.subjectSelection).setSubtitle("Select subject")
            }
        }

        // With no picked video and no action, the size, duration and play icon stay hidden, but
        // chapters are still rebuilt.
        if (originalFile == null && action.isNullOrEmpty()) {
            setChaptersArray()
            return
        }

        // In edit or share mode originalFile is null, so the duration set in onCreate from the
        // class stays on screen.
        originalFile?.also {
            findViewById<TextView>(R.id.tvFileSize).text = it.length().getFileSize()
            findViewById<TextView>(R.id.tvDuration)
                .text = getVideoDuration(it)
        }

        findViewById<ImageView>(R.id.imgPlayIcon).setImageResource(R.drawable.ic_play_circle)
        findViewById<View>(R.id.bottomShadow).visibility = View.VISIBLE
        setChaptersArray()
    }

    private fun setChaptersArray() {
        // Every updateUI call rebuilds the spinner and clears any chapter picked earlier, so
        // updateVideo then keeps the video's own chapterId unless one is picked again.
        selectedChapter = null
        // Rows are built from mChapters in order, so position n in onItemSelected maps to
        // mChapters[n].
        val items = mChapters.map { it.chapterName }
        val adapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, items)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        // Hidden when the subject has no chapters, which leaves selectedChapter null.
        findViewById<Spinner>(R.id.spinner).visibility = if (items.isNotEmpty()) {
            View.VISIBLE
        } else View.GONE
        findViewById<Spinner>(R.id.spinner).adapter = adapter

        findViewById<Spinner>(R.id.spinner).onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    selectedChapter = mChapters[position]
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }

            }
    }

    // The date fields follow the schedule checkbox regardless of the enable argument.
    private fun enableViews(enable: Boolean) {
        findViewById<ImageView>(R.id.imgPlayIcon).isEnabled = enable
        findViewById<TextInputEditText>(R.id.etTitle).isEnabled = enable
        findViewById<TextInputEditText>(R.id.etDescription).isEnabled = enable
        findViewById<CheckBox>(R.id.cbSchedulePublish).isEnabled = enable
        findViewById<TextInputEditText>(R.id.tvFromDate).isEnabled =
            findViewById<CheckBox>(R.id.cbSchedulePublish).isChecked
        findViewById<TextInputEditText>(R.id.tvToDate).isEnabled =
            findViewById<CheckBox>(R.id.cbSchedulePublish).isChecked
        findViewById<Button>(R.id.btnUpload).isEnabled = enable
    }

    // Formats the duration as HH:MM:SS by subtracting whole hours from total minutes and whole
    // minutes from total seconds. For example, 3,725,000 ms gives 1 h, 62 - 60 = 2 min and 3725 -
    // 3720 = 5 s, so "01:02:05". Any failure while reading gives "--:--:--".
    private fun getVideoDuration(file: File): String {
        try {
            val milli = file.getVideoDuration(this)
            return String.format("%02d:%02d:%02d",
                TimeUnit.MILLISECONDS.toHours(milli),
                TimeUnit.MILLISECONDS.toMinutes(milli) - TimeUnit.HOURS.toMinutes(
                    TimeUnit.MILLISECONDS.toHours(milli)
                ),
                TimeUnit.MILLISECONDS.toSeconds(milli) - TimeUnit.MINUTES.toSeconds(
                    TimeUnit.MILLISECONDS.toMinutes(milli)
                )
            )
        } catch (e: Exception) {
            return "--:--:--"
        }
    }

    // Shows the compressing card, then compresses originalFile into its per-video folder for the
    // given quality; the listener drives the next step. Nothing happens if no video is picked.
    private fun startCompressing(
        quality: VideoQuality = VideoQuality.HIGH,
        compressionListener: CompressionListener
    ) {
        showCompressingUI()

        originalFile?.also {
            val destinationFile = it.createDestinationFile(quality)

            // A null result means the output file could not be created. In that case compression
            // is not started and the listener's onFailure is called instead.
            if (destinationFile != null) {
                VideoCompressor.start(
                    it.path,
                    destinationFile.path,
                    compressionListener,
                    quality,
                    false
                )
            } else {
                compressionListener.onFailure("Unable to create compressed video file")
            }
        }
    }

    // Returns the output path, creating an empty file there if it is missing. An existing file is
    // left as is, and an IOException gives null.
    private fun File.createDestinationFile(quality: VideoQuality): File? = try {
        getDestinationFile(quality).also {
            if (it.exists().not()) it.createNewFile()
        }
    } catch (e: IOException) {
        e.printStackTrace()
        null
    }

    // Resolves a path inside getFileDir's folder, which getFileDir creates. The file keeps its own
    // name unless fileName is given.
    private fun File.getDestinationFile(quality: VideoQuality, fileName: String? = null) =
        File(getFileDir(this, quality), fileName ?: this.name)

    // Names the thumbnail by the MD5 of the video name plus ".JPEG" and places it in the HIGH
    // folder next to the compressed video, so deleteFiles removes both together.
    private fun File.createThumbnailFile(): File? = try {
        AESSecurity.md5(this.name).plus(".JPEG").let {
            this.getDestinationFile(VideoQuality.HIGH, it).also {
                if (it.exists().not()) it.createNewFile()
            }
        }
    } catch (e: IOException) {
        e.printStackTrace()
        null
    }

    // Builds storageDir/Vidya/Media/<md5 of the file name>/<quality as a string>/ and creates any
    // missing folders. Two picked videos with the same file name therefore share one folder.
    private fun getFileDir(
        originalFile: File,
        quality: VideoQuality = selectedVideoQuality
    ): File {
        val path = File(
            AppConfig.storageDir.absolutePath + "/Vidya" + "/Media" + "/" +
                    AESSecurity.md5(originalFile.name) +
                    File.separator + quality + File.separator
        )
        path.mkdirs()
        return path
    }

    // Removes the parent of every getFileDir folder for this video, taking all compressed copies
    // and the thumbnail. The picked source file lies outside it and stays.
    private fun deleteFiles() {
        originalFile?.also {
            val path = File(
                AppConfig.storageDir.absolutePath + "/Vidya" + "/Media" + "/" +
                        AESSecurity.md5(it.name) +
                        File.separator
            )
            path.deleteRecursively()
            path.delete()
        }
    }

    // Sets the preview height from the system screen width, dividing by 16 before multiplying by
    // 8. A 1080 px wide screen gives 1080 / 16 = 67, times 8 = 536 px. It runs updateUI first.
    private fun adjustImageSize() {
        updateUI()
        val width = Resources.getSystem().displayMetrics.widthPixels
        val height = (width / 16) * 8
        val layoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            height
        )
        findViewById<ImageView>(R.id.imgVideoImage).layoutParams = layoutParams
    }

    // Swaps the form for the status card with an error animation. Done returns to the form; with
    // enableRetry, the button reads Retry and runs retryClickListener instead.
    private fun showErrorUI(
        message: String = "Failed to upload!",
        enableRetry: Boolean = false,
        retryClickListener: View.OnClickListener? = null
    ) {
        findViewById<TextView>(R.id.tvProgress).text = message
        findViewById<CardView>(R.id.uploadingLayout)?.visibility = View.VISIBLE
        findViewById<ScrollView>(R.id.formLayout)?.visibility = View.GONE

        findViewById<LottieAnimationView>(R.id.lottie)?.also {
            it.setAnimation("upload_error.json")
            it.playAnimation()
            it.repeatCount = LottieDrawable.INFINITE
        }

        findViewById<Button>(R.id.btnDone).also {
            it.visibility = View.VISIBLE
            it.setOnClickListener {
                findViewById<CardView>(R.id.uploadingLayout)?.visibility = View.GONE
                findViewById<ScrollView>(R.id.formLayout)?.visibility = View.VISIBLE
            }
        }

        if (enableRetry) {
            findViewById<Button>(R.id.btnDone).text = "Retry"
            findViewById<Button>(R.id.btnDone).setOnClickListener(retryClickListener)
        }
    }

    // Hiding Done is what makes onBackPressed refuse to leave while work runs.
    private fun showUploadingUI() {
        findViewById<TextView>(R.id.tvProgress).text = "Video compressing.."
        findViewById<Button>(R.id.btnDone).visibility = View.GONE
        findViewById<CardView>(R.id.uploadingLayout)?.visibility = View.VISIBLE
        findViewById<ScrollView>(R.id.formLayout)?.visibility = View.GONE
        findViewById<LottieAnimationView>(R.id.lottie)?.also {
            it.setAnimation("lottie_uploading.json")
            it.playAnimation()
            it.repeatCount = LottieDrawable.INFINITE
        }
    }

    // Same card as showUploadingUI, but with the compressing animation.
    private fun showCompressingUI() {
        findViewById<TextView>(R.id.tvProgress).text = "Video compressing.."
        findViewById<Button>(R.id.btnDone).visibility = View.GONE
        findViewById<CardView>(R.id.uploadingLayout)?.visibility = View.VISIBLE
        findViewById<ScrollView>(R.id.formLayout)?.visibility = View.GONE
        findViewById<LottieAnimationView>(R.id.lottie)?.also {
            it.setAnimation("lottie_compressing.json")
            it.playAnimation()
            it.repeatCount = LottieDrawable.INFINITE
        }
    }

    // Plays the completion animation once and makes Done close the screen. Local copies are
    // deleted at this point.
    private fun showSuccessUI() {
        findViewById<TextView>(R.id.tvProgress).text = "Uploaded Successfully..!"
        findViewById<LottieAnimationView>(R.id.lottie)?.also {
            it.setAnimation("uploading-completed.json")
            it.playAnimation()
            it.repeatCount = 0
        }

        deleteFiles()

        findViewById<Button>(R.id.btnDone).also {
            it.visibility = View.VISIBLE
            it.setOnClickListener {
                finish()
            }
        }
    }

    // The toolbar up arrow goes through the same back-press guard.
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun onBackPressed() {
        // Block leaving while the uploading card is shown without its done button
        if (findViewById<CardView>(R.id.uploadingLayout)?.visibility == View.VISIBLE &&
            findViewById<Button>(R.id.btnDone).visibility != View.VISIBLE
        )
            showToast(this, "Upload in progress")
        else super.onBackPressed()
    }

    // Only a successful VC_UPDATE_VIDEO reply with a body shows the toast and closes the screen.
    // Any other status or key just dismisses the dialog and leaves the form open.
    override fun onTaskCompleted(
        intent: Intent,
        apiUrl: String?,
        apiKey: Int,
        response: String?,
        status: Int
    ) {
        ProgressDialog.dismissDialog()
        if (status == 1) {
            when (apiKey) {
                NetworkConfig.VC_UPDATE_VIDEO -> if (response != null) {
                    Toast.makeText(this, "Video Shared Successfully!", Toast.LENGTH_SHORT).show()
                    finish()
                }
            }
        }
    }
}

/*
 * Runs a timed online exam through a series of screens: waiting for the start time, preparing
 * while questions load, the running exam in a pager, submitting, then a success or error result.
 * Every screen reuses the same statusLayout and layoutExam, switching their visibility and
 * recoloring the chrome through changeColor. One examTimer field holds the active countdown. The
 * waiting screen sets it, the running exam replaces it, and a manual submit or onDestroy stops it.
 * On submit, answers are read back from the pager adapter's question list and the marks are summed
 * locally before sending.
 */
package khee.app.vidya.exams.online

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.airbnb.lottie.LottieDrawable
import com.lorsavan.utlis.durationFormat
import com.lorsavan.utlis.fromServerTime
import com.lorsavan.utlis.isInThresholdTimeOf
import com.lorsavan.utlis.isItToday
import com.lorsavan.utlis.next
import com.lorsavan.utlis.playBellSingle
import com.lorsavan.utlis.playBellTriple
import com.lorsavan.utlis.playErrorSound
import com.lorsavan.utlis.previous
import com.lorsavan.utlis.showToast
import com.lorsavan.utlis.toLocalTimeZone
import com.lorsavan.utlis.toMilliSeconds
import com.github.javiersantos.materialstyleddialogs.MaterialStyledDialog
import java.io.Serializable
import khee.app.vidya.BaseActivity
import khee.app.vidya.R
import khee.app.vidya.exams.api.Answer
import khee.app.vidya.exams.api.Exam
import khee.app.vidya.exams.api.Question
import khee.app.vidya.exams.api.StartOnlineExam
import khee.app.vidya.exams.api.SubmitOnlineExam
import khee.app.vidya.network.NetworkConfig
import khee.app.vidya.network.NetworkDataParser
import khee.app.vidya.network.NetworkOperationService
import khee.app.vidya.network.NewTaskCompleteListener
import khee.app.vidya.session.LocalSession
import khee.app.vidya.uiutils.getCurrentServerTimeInMS
import kotlinx.android.synthetic.main.activity_online_exam.*

class OnlineExamActivity : BaseActivity() {

    // Holds the countdown of the current screen. It is overwritten when the exam starts and
    // stopped before a manual submit or on destroy.
    private var examTimer: CountDownTimer? = null
    // Set once in onCreate from the intent extra. Later methods rely on onCreate having finished
    // the activity when it was null.
    private var examItem: Exam? = null

    companion object {
        const val EXAM_ITEM = "ExamItem"
        /**
         * One minute in milliseconds. It is the default remaining time and the second argument of
         * the exam countdown, whose onInterval callback plays the warning.
         */
        const val WARNING_TIME = 60000L
        /**
         * Five minutes in milliseconds. When isInThresholdTimeOf accepts the start-time difference
         * against it, the waiting countdown is skipped.
         */
        const val THRESHOLD_TIME = 300000L
        fun start(context: Context, exam: Exam) {
            // The exam travels as a Serializable extra under EXAM_ITEM. onCreate reads it back
            // with getSerializableExtra using the same key.
            context.startActivity(Intent(context, OnlineExamActivity::class.java)
                .putExtra(EXAM_ITEM, exam as Serializable))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_online_exam)

        // The adapter is attached empty up front, so later screens can cast
        // questionsViewPager.adapter to QuestionsPagerAdapter and fill it.
        questionsViewPager?.adapter = QuestionsPagerAdapter(this)

        tvNext?.setOnClickListener { questionsViewPager?.next() }
        tvPrevious?.setOnClickListener { questionsViewPager?.previous() }
        // A missing extra gives null, which shows a toast and finishes. The return keeps
        // showBeforeStartExamScreen from reaching its examItem!! unwrap.
        examItem = intent.getSerializableExtra(EXAM_ITEM) as Exam?
        if (examItem == null) {
            showToast(this, "Invalid Exam Details!")
            finish()
            return
        }
        showBeforeStartExamScreen()
    }

    // color is a resource id resolved through ContextCompat. It paints the header views, toolbar,
    // both system bars and the start button text, so each state has one color.
    private fun changeColor(color: Int) {
        val actualColor = ContextCompat.getColor(this, color)

        topView?.setBackgroundColor(actualColor)
        numberView?.setBackgroundColor(actualColor)
        toolbar.setBackgroundColor(actualColor)
        window.navigationBarColor = actualColor
        window.statusBarColor = actualColor
        btnStartExam.setTextColor(actualColor)
    }

    private fun showBeforeStartExamScreen() {
        layoutExam?.visibility = View.GONE
        statusLayout?.visibility = View.VISIBLE
        tvStatusTitle?.text = "Online Exam"
        tvStatusMessage?.text = examItem?.subjectFullName
        tvStatusMarksLabel?.text = "Your exam will start in"
        tvStatusMarks?.text = ""
        changeColor(R.color.colorPrimary)
        btnStartExam?.isEnabled = false
        btnStartExam?.text = "Waiting.."
        lottie?.let {
            it.setAnimation("lottiefiles-clock.json")
            it.playAnimation()
            it.repeatCount = LottieDrawable.INFINITE
        }

        val startTime = examItem!!.startTime
        println("================> startTime $startTime")
        // Start time converted to the local zone, minus the current server time, in milliseconds.
        // For example, a start at 10:10 against a server time of 10:00 gives 600000, which is
        // above the five-minute threshold.
        val timeDifference = startTime.toLocalTimeZone().toMilliSeconds() - getCurrentServerTimeInMS()
        println("timeDifference $timeDifference")
        // The threshold branch is checked first, so any difference it accepts goes to preparing
        // before the negative check can declare the start missed.
        when {
            timeDifference.isInThresholdTimeOf(THRESHOLD_TIME) -> showPreparingExamScreen()
            timeDifference < 0 -> showErrorScreen("Sorry, Time's up!",
                "You have not started the exam on time.", "")
            else -> {
                // When the difference is not today, only the formatted start time is shown and no
                // timer starts, so the screen stays in its waiting state.
                if (!timeDifference.isItToday()) {
                    tvStatusMarks?.text = fromServerTime(startTime)
                } else {
                    // Each tick shows the time left until the start. onEnd moves on to preparing,
                    // which requests the questions.
                    examTimer = CountDownTimer(timeDifference).setOnTimerListener(object : CountDownTimer.OnTimerListener {
                        override fun onTick(timeLeft: Long) {
                            tvStatusMarks?.text = timeLeft.durationFormat()
                        }

                        override fun onInterval(time: Long) {}
                        override fun onEnd() {
                            showPreparingExamScreen()
                        }
                    })
                }
            }
        }
    }

    // Keeps the start button disabled and submit hidden while getQuestion runs. Its callback leads
    // to either the running exam or the error screen.
    private fun showPreparingExamScreen() {
        layoutExam?.visibility = View.GONE
        statusLayout?.visibility = View.VISIBLE
        btnStartExam?.isEnabled = false
        tvSubmit?.visibility = View.GONE
        tvStatusTitle?.text = "Getting Ready!"
        tvStatusMarksLabel?.text = "Getting ready for online exam."
        btnStartExam?.text = "Loading Questions.."
        changeColor(R.color.colorPrimary)
        lottie?.let {
            it.setAnimation("lottiefiles-getting-server-data.json")
            it.playAnimation()
            it.repeatCount = LottieDrawable.INFINITE
        }
        getQuestion()
    }

    // remainingTime is unwrapped with !!, so callers must pass a non-null value. The WARNING_TIME
    // default applies only when the argument is omitted.
    private fun showOnGoingExamScreen(remainingTime: Long? = WARNING_TIME, questions: ArrayList<Question>) {
        this@OnlineExamActivity.playBellSingle()
        layoutExam?.visibility = View.VISIBLE
        statusLayout?.visibility = View.GONE
        tvSubmit?.visibility = View.VISIBLE
        changeColor(R.color.colorPrimaryDark)
        // Ticks update tvTimer, and onEnd submits automatically. onInterval warns with sound,
        // yellow color and a toast of time divided by 1000, so 60000 reads "60 sec left".
        examTimer = CountDownTimer(remainingTime!!, WARNING_TIME).setOnTimerListener(object : CountDownTimer.OnTimerListener {
            override fun onTick(timeLeft: Long) {
                tvTimer.text = timeLeft.durationFormat()
            }

            override fun onInterval(time: Long) {
                playErrorSound(this@OnlineExamActivity)
                changeColor(R.color.yellow)
                showToast(this@OnlineExamActivity, "${time / 1000} sec left")
            }

            override fun onEnd() {
                playErrorSound(this@OnlineExamActivity)
                submitExam()
            }
        })

        // A manual submit always goes through the confirmation dialog first.
        tvSubmit.setOnClickListener {
            showSubmitExamDialog()
        }

        (questionsViewPager?.adapter as QuestionsPagerAdapter).updateQuestions(questions)

        (questionsViewPager?.adapter as QuestionsPagerAdapter).setNumberView(numberView)
        // The adapter receives numberView before the view is bound to the pager, so answer
        // selections can mark their numbers.
        numberView?.setViewPager(questionsViewPager)
    }

    // Confirming stops the timer before submitting, so its onEnd cannot trigger a second
    // submission later.
    private fun showSubmitExamDialog() {
        MaterialStyledDialog.Builder(this)
            .setTitle("Submit Exam")
            .setDescription("Do you want submit online exam?")
            .setPositiveText("Yes")
            .onPositive { _, _ ->  examTimer?.stop(); submitExam() }
            .setNegativeText("No")
            .onNegative { dialog, _ ->  dialog.dismiss() }
            .withDialogAnimation(true)
            .setHeaderColor(R.color.colorPrimaryDark)
            .setIcon(R.drawable.ic_circle_error)
            .show()
    }

    // Collects one Answer per question and adds marks only for valid answers. For example, three
    // 2-mark questions with two valid answers give 4. It then shows the submitting screen and
    // sends the request; the callback shows either the score or a Re-Submit option.
    private fun submitExam() {
        val adapter = (questionsViewPager?.adapter as QuestionsPagerAdapter?)
        var totalMarks = 0F
        val answers = ArrayList<Answer>()
        // If the adapter is null, the answers stay empty and totalMarks stays 0.
        adapter?.getAllQuestions()?.forEach { q ->
            answers.add(q.getAnswer())
            if (q.isValidAnswer()) {
                totalMarks += q.marks
            }
        }
        changeColor(R.color.colorPrimary)
        layoutExam?.visibility = View.GONE
        statusLayout?.visibility = View.VISIBLE
        tvSubmit?.visibility = View.GONE
        btnStartExam?.isEnabled = false
        tvTimer.text = "Online Exam"
        tvStatusTitle?.text = "Submitting.."
        tvStatusMarksLabel?.text = "Your answers are submitting.\n\nPlease wait.."
        tvStatusMarks?.text = ".."
        btnStartExam?.text = "Waiting.."
        lottie?.let {
            it.setAnimation("lottiefiles-clock.json")
            it.playAnimation()
            it.repeatCount = 2
        }

        val request = SubmitOnlineExam.Request()
        // toInt truncates the float sum, so 4.5 marks are sent as 4.
        request.marksObtained = totalMarks.toInt()
        request.studentId = LocalSession.getStudentId()
        request.examId = examItem?.examId
        request.answersList = answers

        val nh = NetworkOperationService.getNetworkHandler(this, "/api/examsAPI", NetworkConfig.SUBMIT_ONLINE_EXAM, request)
        nh.execute(object : NewTaskCompleteListener {
            override fun onTaskCompleted(intent: Intent, apiUrl: String?, apiKey: Int, response: String?, status: Int) {
                // The button is enabled in both outcomes because each result screen gives it its
                // own action.
                btnStartExam.isEnabled = true
                if (status == 1) {
                    this@OnlineExamActivity.playBellTriple()
                    changeColor(R.color.green)
                    tvStatusTitle?.text = "Success!"
                    tvStatusMarksLabel?.text = "Your exam has been submitted successfully.\n\nYour Marks"
                    // Shown as obtained over maximum, for example "4/10", using the same truncated
                    // value that was sent.
                    tvStatusMarks?.text = "${totalMarks.toInt()}/${examItem?.maxMarks}"
                    btnStartExam?.text = "Done"
                    btnStartExam.setOnClickListener { this@OnlineExamActivity.finish() }
                    lottie?.let {
                        it.setAnimation("lottiefiles_success.json")
                        it.playAnimation()
                        it.repeatCount = 2
                    }
                } else {
                    // showErrorScreen sets a Close action first. The lines after it must follow,
                    // because they overwrite its texts and click listener with a resubmit that
                    // recomputes answers from the adapter.
                    showErrorScreen(subtitle = examItem?.subjectFullName)
                    tvStatusTitle?.text = "Error!"
                    tvStatusMarksLabel?.text = "Something went wrong.\n\nPlease Re-Submit again"
                    btnStartExam?.text = "Re-Submit"
                    btnStartExam.setOnClickListener { this@OnlineExamActivity.submitExam() }
                }
            }
        })
    }



    // The defaults describe a network failure. Callers override the texts for a missed start or a
    // server error, and the button closes the activity unless replaced afterwards.
    private fun showErrorScreen(title: String = "Error!",
                                subtitle: String? = "Something went wrong.",
                                description: String = "Please check network connection and try again.") {
        playErrorSound(this)
        changeColor(R.color.red)
        layoutExam?.visibility = View.GONE
        statusLayout?.visibility = View.VISIBLE
        btnStartExam?.isEnabled = true
        tvStatusTitle?.text = title
        tvStatusMessage?.text = subtitle
        tvStatusMarksLabel?.text = description
        tvStatusMarks?.text = "00:00"
        btnStartExam?.text = "Close"
        btnStartExam?.setOnClickListener { this@OnlineExamActivity.finish() }
        lottie?.let {
            it.setAnimation("lottiefiles-alert.json")
            it.playAnimation()
            it.repeatCount = 2
        }

    }


    // Only while the exam layout is visible is the task brought back to the front when the
    // activity pauses.
    override fun onPause() {
        super.onPause()
        // Keep the exam in the foreground while it is running
        if (layoutExam != null && layoutExam.visibility == View.VISIBLE) {
            val activityManager: ActivityManager = applicationContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            activityManager.moveTaskToFront(this.taskId, 0)
        }
    }

    // Stopping the timer here keeps its callbacks from touching views or submitting after the
    // activity is gone.
    override fun onDestroy() {
        examTimer?.stop()
        examTimer = null
        super.onDestroy()
    }

    // Back is refused only during the running exam. On every status screen it behaves normally.
    override fun onBackPressed() {
        if (layoutExam != null && layoutExam.visibility == View.VISIBLE) {
            playErrorSound(this)
            showToast(this, "Exam is in progress")
        } else {
            super.onBackPressed()
        }
    }

    // The response is parsed before the status check, so the error path can show the server's
    // message. On success, the remaining time is derived from examStartTime through examItem.
    private fun getQuestion() {
        val request = StartOnlineExam.Request()
        request.studentId = LocalSession.getStudentId()
        request.examId = examItem?.examId

        val nh = NetworkOperationService.getNetworkHandler(this, "/api/examsAPI", NetworkConfig.START_ONLINE_EXAM, request)
        nh.execute(object : NewTaskCompleteListener {
            override fun onTaskCompleted(intent: Intent, apiUrl: String?, apiKey: Int, response: String?, status: Int) {
                val startExam = NetworkDataParser.parseJson(response, StartOnlineExam::class.java)
                if (status == 1) {
                    val remainingTime = examItem?.getRemainingTime(startExam.examStartTime)
                    showOnGoingExamScreen(remainingTime, startExam.questions)
                } else {
                    showErrorScreen("Error!", startExam.message, "")
                }
            }
        })
    }

    // Also acts as the answer listener handed to each question fragment, forwarding selections to
    // the NumbersView set through setNumberView.
    class QuestionsPagerAdapter(fa: FragmentActivity) : FragmentStateAdapter(fa), OnAnswerSelectListener {
        private var mNumberView: NumbersView? = null
        private val questionList = ArrayList<Question>()
        fun getAllQuestions() = questionList
        override fun getItemCount(): Int = questionList.size

        override fun createFragment(position: Int): Fragment {
            // Fragments get 1-based numbers (position + 1), and the same number comes back through
            // onSelected to mark numberView.
            return OnlineQuestionFragment.newInstance(position + 1, questionList[position])
                .setOnAnswerSelectListener(this)
        }

        fun updateQuestions(questions: ArrayList<Question>) {
            // Sorts the caller's list in place by question text; a single question needs no
            // sorting. The stored list is then replaced, and the pager is refreshed.
            if (questions.size > 1) {
                questions.sortBy { it.question }
            }
            questionList.clear()
            questionList.addAll(questions)
            notifyDataSetChanged()
        }

        override fun onSelected(questionNo: Int, question: Question) {
            mNumberView?.addSelectedNumber(questionNo)
        }

        fun setNumberView(numberView: NumbersView?) {
            mNumberView = numberView
        }
    }

    // Callback from a question fragment when an answer is chosen, carrying the 1-based question
    // number.
    interface OnAnswerSelectListener : Serializable {
        fun onSelected(questionNo: Int, question: Question)
    }
}

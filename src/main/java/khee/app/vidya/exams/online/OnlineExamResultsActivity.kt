/*
 * Shows a student's graded answers for one exam, which start passes in as a serialized extra. If
 * that extra is missing, onCreate shows a toast and exits. Otherwise it requests the results for
 * the stored student id and the exam id. The callback then fills a list whose rows show each
 * question, its non-empty options, the student's pick and the correct answer. A failed response
 * shows the server message in the status text instead.
 */
package khee.app.vidya.exams.online

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.lorsavan.utlis.loadImage
import com.lorsavan.utlis.showToast
import java.util.ArrayList
import khee.app.vidya.R
import khee.app.vidya.exams.api.Exam
import khee.app.vidya.exams.api.GetOnlineExamResults
import khee.app.vidya.exams.api.Question
import khee.app.vidya.network.NetworkConfig
import khee.app.vidya.network.NetworkDataParser
import khee.app.vidya.network.NetworkOperationService
import khee.app.vidya.network.NewTaskCompleteListener
import khee.app.vidya.session.LocalSession
import kotlinx.android.synthetic.main.activity_online_exam_results.*

class OnlineExamResultsActivity : AppCompatActivity() {

    // Nullable only until onCreate, and every later use follows the null check there.
    private var examItem : Exam? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_online_exam_results)

        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        // Read from the extra that start writes under EXAM_ITEM; a missing extra yields null.
        examItem = intent.getSerializableExtra(EXAM_ITEM) as Exam?

        if (examItem == null) {
            showToast(this, "Invalid Exam Details!")
            finish()
            return
        }

        getQuestion()
    }

    override fun onSupportNavigateUp(): Boolean {
        // Up navigation behaves the same as Back and closes this screen.
        onBackPressed()
        return true
    }

    private fun getQuestion() {
        val request = GetOnlineExamResults.Request()
        request.studentId = LocalSession.getStudentId()
        request.examId = examItem?.examId

        NetworkOperationService.getNetworkHandler(
            this,
            "/api/examsAPI",
            NetworkConfig.GET_ONLINE_EXAM_RESULTS,
            request
        ).execute(object : NewTaskCompleteListener {
            @SuppressLint("SetTextI18n")
            override fun onTaskCompleted(
                result: Intent,
                networkTaskLabel: String?,
                api: Int,
                json: String?,
                code: Int
            ) {
                // This default text is set before parsing, so it covers every response. On success
                // it stays visible only when the question list is empty.
                tvStatus?.text = "No results found"

                val response = NetworkDataParser.parseJson(json, GetOnlineExamResults::class.java)

                // A response value of 1 is treated as success. Any other value leaves the list
                // without an adapter and shows the server message.
                if (response.response == 1) {
                    val adapter = ResultsAdapter(response.questions)
                    rvResults.adapter = adapter
                    tvStatus.visibility = if(response.questions.isEmpty())  View.VISIBLE else View.GONE
                } else {
                    tvStatus?.text = response.message
                    println("response : $json")
                }
            }
        })
    }

    inner class ResultsAdapter(val examResults: ArrayList<Question>): RecyclerView.Adapter<ResultsAdapter.MyViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.online_exam_result_item, parent, false)
            return MyViewHolder(view)
        }

        override fun getItemCount(): Int {
            return examResults.size
        }

        override fun onBindViewHolder(h: MyViewHolder, position: Int) {
            val question = examResults[position]

            // Numbering follows list order and is one-based; it does not come from any id on the
            // question.
            h.tvQuestionNo.text = "Question ${position+1}"

            h.tvQuestion.text = question.question
            h.questionImage.visibility = if(question.questionImage.isNullOrEmpty()) View.GONE else View.VISIBLE
            h.questionImage.loadImage(question.questionImage)
            h.optionA.text = "(A)  ${question.optionA}"
            h.optionB.text = "(B)  ${question.optionB}"
            h.optionC.text = "(C)  ${question.optionC}"
            h.optionD.text = "(D)  ${question.optionD}"
            h.optionE.text = "(E)  ${question.optionE}"
            h.optionF.text = "(F)  ${question.optionF}"
            // Each of the six slots is hidden when its text is null or empty, so a four-option
            // question shows only A to D.
            h.optionA.visibility = if(question.optionA.isNullOrEmpty()) View.GONE else View.VISIBLE
            h.optionB.visibility = if(question.optionB.isNullOrEmpty()) View.GONE else View.VISIBLE
            h.optionC.visibility = if(question.optionC.isNullOrEmpty()) View.GONE else View.VISIBLE
            h.optionD.visibility = if(question.optionD.isNullOrEmpty()) View.GONE else View.VISIBLE
            h.optionE.visibility = if(question.optionE.isNullOrEmpty()) View.GONE else View.VISIBLE
            h.optionF.visibility = if(question.optionF.isNullOrEmpty()) View.GONE else View.VISIBLE

            // Rows are recycled, so colours left by an earlier question are set back to gray
            // before this question's colours are applied.
            h.resetColorToDefault()

            // The student's answer letter picks the radio button to check and tint, and getColorId
            // supplies that colour, which also tints the row background. A missing or unknown
            // letter finds no button, so only the background is tinted.
            h.findWithTag(question.selectedAnswer)?.isChecked = true
            h.findWithTag(question.selectedAnswer)?.setTextColor(ContextCompat.getColor(h.optionA.context, question.getColorId()))
            h.bg.setBackgroundColor(ContextCompat.getColor(h.optionA.context, question.getColorId()))
            // This is applied last, so when the student chose the correct letter, green overrides
            // the answer colour on that button.
            h.findWithTag(question.correctAnswer)?.setTextColor(ContextCompat.getColor(h.optionA.context, R.color.green))
        }

        inner class MyViewHolder(v: View): RecyclerView.ViewHolder(v) {
            var tvQuestionNo: TextView = v.findViewById(R.id.tvQuestionNo)
            var bg: View = v.findViewById(R.id.bg)
            var tvQuestion: TextView = v.findViewById(R.id.tvQuestion)
            var questionImage: ImageView = v.findViewById(R.id.questionImage)
            var optionA: RadioButton = v.findViewById(R.id.optionA)
            var optionB: RadioButton = v.findViewById(R.id.optionB)
            var optionC: RadioButton = v.findViewById(R.id.optionC)
            var optionD: RadioButton = v.findViewById(R.id.optionD)
            var optionE: RadioButton = v.findViewById(R.id.optionE)
            var optionF: RadioButton = v.findViewById(R.id.optionF)

            /**
             * Gray is the neutral state for all six options and the background.
             */
            fun resetColorToDefault() {
                optionA.setTextColor(ContextCompat.getColor(optionA.context, R.color.colorGray))
                optionB.setTextColor(ContextCompat.getColor(optionA.context, R.color.colorGray))
                optionC.setTextColor(ContextCompat.getColor(optionA.context, R.color.colorGray))
                optionD.setTextColor(ContextCompat.getColor(optionA.context, R.color.colorGray))
                optionE.setTextColor(ContextCompat.getColor(optionA.context, R.color.colorGray))
                optionF.setTextColor(ContextCompat.getColor(optionA.context, R.color.colorGray))
                bg.setBackgroundColor(ContextCompat.getColor(optionA.context, R.color.colorGray))
            }

            /**
             * Maps an answer letter from A to F to its radio button. Any other value, including
             * null or a lowercase letter, returns null, which is why callers use safe calls.
             */
            fun findWithTag(tag: String?): RadioButton? {
                return when(tag) {
                    "A" -> optionA
                    "B" -> optionB
                    "C" -> optionC
                    "D" -> optionD
                    "E" -> optionE
                    "F" -> optionF
                    else -> null
                }
            }
        }
    }

    companion object {
        const val EXAM_ITEM = "ExamItem"
        /**
         * Puts the exam into the intent as a Serializable extra, which is the only way onCreate
         * receives it.
         */
        fun start(context: Context, exam: Exam) {
            val intent = Intent(context, OnlineExamResultsActivity::class.java)
            intent.putExtra(EXAM_ITEM, exam)
            context.startActivity(intent)
        }

    }
}

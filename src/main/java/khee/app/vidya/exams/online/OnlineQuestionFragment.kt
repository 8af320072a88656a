/*
 * Shows one exam question with up to six answer options and reports the option the student picks.
 * newInstance puts the question number and a Serializable Question into the arguments; onAttach
 * reads them back and onViewCreated fills the layout through loadQuestion. A click writes the
 * option view's tag into question.selectedAnswer and hands the number and that same Question to
 * the listener. The listener lives only in a field set by setOnAnswerSelectListener, not in the
 * arguments, so a fragment recreated by the system has none until it is set again.
 */
package khee.app.vidya.exams.online

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.lorsavan.utlis.loadImage
import khee.app.vidya.R
import khee.app.vidya.exams.api.Question

class OnlineQuestionFragment : Fragment(), View.OnClickListener {

    /**
     * Null means a click still records selectedAnswer but notifies nobody.
     */
    private var onAnswerSelectListener: OnlineExamActivity.OnAnswerSelectListener? = null

    /**
     * Overwritten in onAttach: getInt gives 0 when the key is missing, and the result is null only
     * when there are no arguments at all.
     */
    private var questionNo: Int? = 0
    private var question: Question? = null

    companion object {
        private const val QUESTION_NO = "questionNo"

        private const val QUESTION = "question"

        @JvmStatic
        fun newInstance(questionNo: Int, question: Question) =
                OnlineQuestionFragment().apply {
                    arguments = Bundle().apply {
                        putInt(QUESTION_NO, questionNo)
                        // putSerializable accepts only Serializable values, so Question must
                        // implement it.
                        putSerializable(QUESTION, question)
                    }
                }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Read in onAttach, which runs before onCreateView and onViewCreated use these fields.
        questionNo = arguments?.getInt(QUESTION_NO)
        // The nullable cast yields null when the key is absent rather than throwing.
        question = arguments?.getSerializable(QUESTION) as Question?
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_question, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // For questionNo 3 the label reads "Question 3".
        questionNo?.let { requireView().findViewById<TextView>(R.id.tvQuestionNo).text = "Question $it" }
        // With no question, the layout's own texts stay as inflated.
        question?.also { loadQuestion(it) }
    }

    private fun loadQuestion(q : Question) {
        requireView().findViewById<TextView>(R.id.tvQuestion).text = q.question

        // Hidden for a null or empty path; loadImage is still called with that value.
        requireView().findViewById<ImageView>(R.id.questionImage).visibility = if (q.questionImage.isNullOrEmpty()) View.GONE else View.VISIBLE
        requireView().findViewById<ImageView>(R.id.questionImage).loadImage(q.questionImage)

        // Text is set even for missing options, such as "(A)  null"; the visibility lines below
        // hide those.
        requireView().findViewById<RadioButton>(R.id.optionA).text = "(A)  ${q.optionA}"
        requireView().findViewById<RadioButton>(R.id.optionB).text = "(B)  ${q.optionB}"
        requireView().findViewById<RadioButton>(R.id.optionC).text = "(C)  ${q.optionC}"
        requireView().findViewById<RadioButton>(R.id.optionD).text = "(D)  ${q.optionD}"
        requireView().findViewById<RadioButton>(R.id.optionE).text = "(E)  ${q.optionE}"
        requireView().findViewById<RadioButton>(R.id.optionF).text = "(F)  ${q.optionF}"

        // An option with null or empty text becomes GONE, so a question with four options shows
        // only A to D.
        requireView().findViewById<RadioButton>(R.id.optionA).visibility = if(q.optionA.isNullOrEmpty()) View.GONE else View.VISIBLE
        requireView().findViewById<RadioButton>(R.id.optionB).visibility = if(q.optionB.isNullOrEmpty()) View.GONE else View.VISIBLE
        requireView().findViewById<RadioButton>(R.id.optionC).visibility = if(q.optionC.isNullOrEmpty()) View.GONE else View.VISIBLE
        requireView().findViewById<RadioButton>(R.id.optionD).visibility = if(q.optionD.isNullOrEmpty()) View.GONE else View.VISIBLE
        requireView().findViewById<RadioButton>(R.id.optionE).visibility = if(q.optionE.isNullOrEmpty()) View.GONE else View.VISIBLE
        requireView().findViewById<RadioButton>(R.id.optionF).visibility = if(q.optionF.isNullOrEmpty()) View.GONE else View.VISIBLE

        // All six buttons share onClick; the answer comes from each button's tag, not from its
        // text.
        requireView().findViewById<RadioButton>(R.id.optionA).setOnClickListener(this)
        requireView().findViewById<RadioButton>(R.id.optionB).setOnClickListener(this)
        requireView().findViewById<RadioButton>(R.id.optionC).setOnClickListener(this)
        requireView().findViewById<RadioButton>(R.id.optionD).setOnClickListener(this)
        requireView().findViewById<RadioButton>(R.id.optionE).setOnClickListener(this)
        requireView().findViewById<RadioButton>(R.id.optionF).setOnClickListener(this)
    }

    /**
     * Changes the Question held by this fragment, then forwards it.
     */
    override fun onClick(v: View?) {
        // The clicked option's tag holds the answer value
        question?.selectedAnswer = v?.tag as String

        question?.also {
            // Sends the same object whose selectedAnswer was just set, so the listener sees the
            // new answer.
            onAnswerSelectListener?.onSelected(questionNo!!, it)
        }
    }

    /**
     * Returns this so newInstance(...).setOnAnswerSelectListener(...) can be chained.
     */
    fun setOnAnswerSelectListener(listener: OnlineExamActivity.OnAnswerSelectListener?): OnlineQuestionFragment {
        this.onAnswerSelectListener = listener
        return this
    }

}

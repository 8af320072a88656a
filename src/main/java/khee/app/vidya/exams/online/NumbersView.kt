/*
 * Shows a scrolling strip of numbered buttons from 1 to maxNumber that mirrors and drives a
 * ViewPager2, where each number stands for the page at number minus one. A page change refocuses
 * and scrolls the strip, and a tap moves the pager to that page. The focused number is drawn over
 * the selected style. Selected numbers change the drawing only at the next rebind.
 */
package khee.app.vidya.exams.online

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import java.util.ArrayList
import khee.app.vidya.R
import kotlinx.android.synthetic.main.view_numbers.view.*

class NumbersView @JvmOverloads constructor(context: Context, attrs: AttributeSet?=null, defStyle: Int=0) : FrameLayout(context, attrs, defStyle) {

    private var maxNumber: Int = 0
    private var focusedNumber: Int = 0
    private var viewPager: ViewPager2? = null

    private var selectedNumberList = ArrayList<Int>()

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.view_numbers, this)
        rvNumberList.adapter = NumbersAdapter()
        rvNumberList.adapter?.notifyDataSetChanged()
    }

    fun setMaxNumber(number: Int) {
        maxNumber = number
        rvNumberList.adapter?.notifyDataSetChanged()
    }

    // Duplicates are skipped. No refresh is triggered here, so a new mark shows only when focus,
    // setMaxNumber or a tap next rebinds the list.
    fun addSelectedNumber(number: Int) {
        if(!selectedNumberList.contains(number)) {
            selectedNumberList.add(number)
        }
    }

    fun focus(number: Int) {
        focusedNumber = number
        rvNumberList.adapter?.notifyDataSetChanged()
        // Numbers are one-based while adapter positions are zero-based, so number 5 scrolls to
        // position 4.
        rvNumberList.smoothScrollToPosition(number - 1)
    }

    fun setViewPager(vp: ViewPager2) {
        viewPager = vp
        viewPager?.let {
            // The page count is read once, so pages added later are not reflected. The pager's
            // adapter must already be set or the !! throws. No rebind is requested here.
            maxNumber = it.adapter!!.itemCount
            focusedNumber = it.currentItem + 1
            it.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    focus(position+1)
                }
            })
        }
    }

    inner class NumbersAdapter() : RecyclerView.Adapter<NumbersAdapter.FileViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FileViewHolder {
            val v =
                LayoutInflater.from(parent.context).inflate(R.layout.view_number_item, parent, false)
            return FileViewHolder(v)
        }

        override fun getItemCount(): Int {
            return maxNumber
        }

        override fun onBindViewHolder(h: FileViewHolder, position: Int) {
            val number = position+1
            // Focus wins over selection: a number that is both focused and selected uses the
            // focused background.
            val drawable = if(number == focusedNumber) R.drawable.bg_number_focused else if(selectedNumberList.contains(number)) R.drawable.bg_number_selected else R.drawable.bg_number_normal
            h.tvNumber.setBackgroundResource(drawable)
            h.tvNumber.text = number.toString()
            h.tvNumber.setOnClickListener {
                // When this moves the pager to a different page, onPageSelected also fires, which
                // calls focus and refreshes the strip again.
                viewPager?.currentItem = position
                focusedNumber = number
                this.notifyDataSetChanged()
            }
        }

        inner class FileViewHolder(v: View) : RecyclerView.ViewHolder(v) {
            val tvNumber = v.findViewById<TextView>(R.id.tvNumber)
        }
    }
}

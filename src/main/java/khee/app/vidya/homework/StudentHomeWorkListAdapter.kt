/*
 * Lists students for a homework assignment, each row with a checkbox and an editable due date, and
 * records the choices in selectedStudents, a map from studentId to due-date text. A student counts
 * as selected exactly when present in the map, and a row shows that student's stored date, or the
 * shared default dueDate when unselected. updateList, selectAll and updateDateForAll change the
 * map in bulk, row clicks change single entries, and getSelectedData turns the map into request
 * items. Every change redraws all rows with notifyDataSetChanged.
 */
package khee.app.vidya.homework

import android.app.DatePickerDialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import java.util.Calendar

import khee.app.vidya.R
import khee.app.vidya.homework.api.CreateHomeWorkList
import khee.app.vidya.homework.api.HomeWorkList
import khee.app.vidya.utils.Utils

class StudentHomeWorkListAdapter(private val mContext: Context) :
    RecyclerView.Adapter<StudentHomeWorkListAdapter.MyViewHolder>() {

    private var homeworkList = ArrayList<HomeWorkList>()
    /**
     * Keyed by studentId, so two rows with the same id share one entry and one checked state.
     */
    private var selectedStudents = HashMap<Int, String>()
    /**
     * Default date for newly selected students; replaced by updateDateForAll.
     */
    private var dueDate: String = Utils.getTomorrowsDate()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val inflatedView = LayoutInflater.from(parent.context)
            .inflate(R.layout.view_stude_home_work_item, parent, false)
        return MyViewHolder(inflatedView)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val data = homeworkList[position]

        holder.checkBox.isChecked = selectedStudents.containsKey(data.studentId)
        holder.tvSno.text = (position + 1).toString()
        holder.tvSubName.text = data.studentFullName
        holder.checkBox.tag = position


        holder.tvDuebate.text = selectedStudents[data.studentId] ?: dueDate
        holder.tvDuebate.setOnClickListener {
            // The picker opens on tomorrow.
            val c = Calendar.getInstance()
            c.add(Calendar.DAY_OF_YEAR, 1)
            val year = c[Calendar.YEAR]
            val month = c[Calendar.MONTH]
            val day = c[Calendar.DAY_OF_MONTH]

            val dpd = DatePickerDialog(
                mContext, { _, year, monthOfYear, dayOfMonth ->

                    val dateSelected = "${year}-${monthOfYear + 1}-${dayOfMonth}"
                    // Picking a date also selects the student, because membership in the map is
                    // what checks the box.
                    selectedStudents[data.studentId] = dateSelected
                    notifyDataSetChanged()
                }, year, month, day
            )
            // The minimum is now minus one second, so today is still pickable.
            dpd.datePicker.minDate = System.currentTimeMillis() - 1000
            dpd.show()
        }


        holder.checkBox.setOnClickListener {
            if (holder.checkBox.isChecked) {
                // Checking stores the date already shown in the row, which is the default dueDate
                // when the student was unselected.
                selectedStudents[data.studentId] = holder.tvDuebate.text.toString()
            } else {
                selectedStudents.remove(data.studentId)
            }
            notifyDataSetChanged()
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Returning the position gives each row its own view type, so view holders are never
        // reused between different rows.
        return position
    }

    override fun getItemCount(): Int {
        return homeworkList.size
    }

    fun updateList(homeworks: ArrayList<HomeWorkList>) {
        homeworkList.clear()
        this.homeworkList.addAll(homeworks)
        // A new list starts fully selected with the current default date.
        selectAll(true)
    }

    fun updateDateForAll(date: String) {
        this.dueDate = date
        // Keeps the same selected students but sets each one to the new date; unselected rows only
        // display the new default.
        selectedStudents = LinkedHashMap<Int, String>(selectedStudents.size).apply {
            selectedStudents.map { this[it.key] = dueDate }
        }
        notifyDataSetChanged()
    }

    fun selectAll(isSelected: Boolean) {
        // Passing false just clears the map, which leaves every row unchecked.
        selectedStudents.clear()
        if (isSelected) {
            homeworkList.map {
                selectedStudents[it.studentId] = dueDate
            }
        }
        notifyDataSetChanged()
    }

    /**
     * The items come out in the map's iteration order.
     */
    fun getSelectedData(): List<CreateHomeWorkList> {
        val dataList = ArrayList<CreateHomeWorkList>(selectedStudents.size)
        // Each entry is sent as "studentId|dueDate"
        selectedStudents.map {
            dataList.add(CreateHomeWorkList("${it.key}|${it.value}"))
        }
        return dataList
    }

    inner class MyViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val tvSno = v.findViewById<TextView>(R.id.tvSno)!!
        val tvSubName = v.findViewById<TextView>(R.id.tvSubName)!!
        val tvDuebate = v.findViewById<TextView>(R.id.tvDuebate)!!
        /**
         * The !! means the item layout must contain all four ids, or holder creation throws.
         */
        val checkBox = v.findViewById<CheckBox>(R.id.cbSelect)!!
    }
}

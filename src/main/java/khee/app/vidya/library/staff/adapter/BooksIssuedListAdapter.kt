/*
 * Renders issued library books, one row each with name, subject, book id, issue date, due date and
 * image. updateList replaces the whole contents and redraws every row. While binding, the due date
 * is compared with today's date: it turns red once it has passed, and otherwise gets back the
 * colour the view holder captured when it was created.
 */
package khee.app.vidya.library.staff.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import java.text.SimpleDateFormat
import java.util.Locale

import khee.app.vidya.R
import khee.app.vidya.library.model.LibraryBook
import khee.app.vidya.uiutils.ImageLoader
import khee.app.vidya.utils.Utils

class BooksIssuedListAdapter(private val mContext: Context) :
    RecyclerView.Adapter<BooksIssuedListAdapter.MyViewHolder>() {
    /**
     * Owned by the adapter; updateList copies entries in, so later changes to the caller's list do
     * not show here.
     */
    private var BooksList: ArrayList<LibraryBook> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.view_bookeissued_item, parent, false)
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val rowItem = BooksList[position]
        holder.tvName.text = rowItem.name
        holder.tvSubject.text = rowItem.subject
        holder.tvId.text = rowItem.instituteBookId
        holder.tvIssueDate.text = Utils.convertDateFormatIn12(rowItem.issuedDate.toString())

        try {
            // Both dates are parsed in the same yyyy-MM-dd pattern. A due date equal to today is
            // not "after", so it stays in the normal colour and turns red only from the next day.
            val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.US)
            val d1 = sdf.parse(rowItem.dueDate)
            val d2 = sdf.parse(Utils.getCurrentDate())
            // Overdue books are highlighted in red
            if(d2.after(d1))
                holder.tvDueDate.setTextColor(Color.RED)
            else
                holder.tvDueDate.setTextColor(holder.dueDateColors)

            holder.tvDueDate.text =
                "Due Date : " + Utils.getFormatedDateInShortForm(rowItem.dueDate)
        } catch (e: Exception) {
            // If either date fails to parse, the due-date text and colour keep whatever the
            // recycled holder showed before.
            e.printStackTrace()
        }

        ImageLoader.loadAccountImage(rowItem.image.toString(), holder.tvIcon)
    }

    override fun getItemCount(): Int {
        return BooksList.size
    }

    fun updateList(booksList: ArrayList<LibraryBook>) {
        BooksList.clear()
        BooksList.addAll(booksList)
        notifyDataSetChanged()
    }

    inner class MyViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val tvName: TextView = v.findViewById(R.id.tvName)
        val tvSubject: TextView = v.findViewById(R.id.tvSubject)
        val tvId: TextView = v.findViewById(R.id.tvId)
        val tvIssueDate: TextView = v.findViewById(R.id.tvIssueDate)
        val tvDueDate: TextView = v.findViewById(R.id.tvDueDate)
        val tvIcon: ImageView = v.findViewById(R.id.tvIcon)
        /**
         * Captured once at creation, before any binding changes the colour, so it holds the
         * layout's default text colours.
         */
        val dueDateColors = tvDueDate.textColors

    }

}

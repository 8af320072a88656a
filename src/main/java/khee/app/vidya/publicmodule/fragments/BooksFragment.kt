/*
 * Builds a books screen from two stacked lists: a horizontal header row and a vertical category
 * list with dividers between rows. All wiring happens once in onViewCreated. It takes the host
 * activity as context, creates both adapters from it and gives each list a
 * LinearLayoutManagerWithSmoothScroller that differs only in orientation. Nothing here loads or
 * refreshes data later, so the lists show only what the adapters produce themselves.
 */
package khee.app.vidya.publicmodule.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import khee.app.vidya.R
import khee.app.vidya.publicmodule.BooksCategoryAdapter
import khee.app.vidya.publicmodule.BooksHeaderAdapter
import khee.app.vidya.utils.DividerItemDecoration
import khee.app.vidya.utils.LinearLayoutManagerWithSmoothScroller

class BooksFragment : Fragment(), View.OnClickListener {

    private var mContext: Context? = null
    private var mAdapter: BooksHeaderAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_books, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The activity is read here rather than in onCreate, so mContext stays null until the view
        // exists. The !! passed to DividerItemDecoration below relies on the fragment being
        // attached at this point.
        mContext = activity
        mAdapter = BooksHeaderAdapter(mContext)

        requireView().findViewById<RecyclerView>(R.id.rvBooksHeaders).layoutManager =
            LinearLayoutManagerWithSmoothScroller(mContext, LinearLayoutManager.HORIZONTAL, false)
        requireView().findViewById<RecyclerView>(R.id.rvBooksHeaders).adapter = mAdapter


        requireView().findViewById<RecyclerView>(R.id.rvBooksCategory).layoutManager =
            LinearLayoutManagerWithSmoothScroller(mContext, LinearLayoutManager.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.rvBooksCategory).addItemDecoration(
            DividerItemDecoration(mContext!!, null)
        )
        requireView().findViewById<RecyclerView>(R.id.rvBooksCategory).adapter = BooksCategoryAdapter(mContext)
    }

    override fun onClick(v: View?) {}

}

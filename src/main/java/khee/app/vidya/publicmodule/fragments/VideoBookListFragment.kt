/*
 * Lists the books of one book category vertically with VideoBooksAdapter. newInstance stores the
 * category as a Serializable argument. onViewCreated first attaches a new adapter, then reads the
 * category back and gives the adapter its id and book list. The context comes from onAttach, so it
 * is set before the view is built.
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
import khee.app.vidya.publicmodule.VideoBooksAdapter
import khee.app.vidya.publicmodule.api.GetBooksCategory
import khee.app.vidya.utils.LinearLayoutManagerWithSmoothScroller

class VideoBookListFragment : Fragment() {
    private var mContext: Context? = null

    companion object {
        const val ARG_VIDEO_BOOK_CATEGORY = "ARG_VIDEO_BOOK_CATEGORY"

        fun newInstance(bookCategory: GetBooksCategory.BookCategory) = VideoBookListFragment().apply {
            arguments = Bundle().apply {
                putSerializable(ARG_VIDEO_BOOK_CATEGORY, bookCategory)
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_tutorial, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<RecyclerView>(R.id.rvList).layoutManager =
            LinearLayoutManagerWithSmoothScroller(mContext, LinearLayoutManager.VERTICAL, false)

        requireView().findViewById<RecyclerView>(R.id.rvList).adapter = VideoBooksAdapter(mContext!!)

        //set videos in list
        arguments?.let {
            val bookCategory = it.getSerializable(ARG_VIDEO_BOOK_CATEGORY) as GetBooksCategory.BookCategory
            val arrayList = bookCategory.bookList

            val videoBooksAdapter = requireView().findViewById<RecyclerView>(R.id.rvList).adapter as VideoBooksAdapter
            // The category id is set before the books are added, so the adapter already knows its
            // category when the list arrives.
            videoBooksAdapter.categoryId = bookCategory.id
            videoBooksAdapter.addVideoBooks(arrayList)
        }
    }

}

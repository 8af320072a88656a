/*
 * Shows one recommended category as a vertical list backed by RecommendedAdapter. The category
 * travels through the arguments: newInstance stores it, onCreate casts it back, and onViewCreated
 * hands it to the adapter together with the fragment itself. The list is built once, and nothing
 * here loads more data later. Activity results are forwarded to the same adapter.
 */
package khee.app.vidya.publicmodule.fragments

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import khee.app.vidya.R
import khee.app.vidya.publicmodule.RecommendedAdapter
import khee.app.vidya.publicmodule.api.GetRecommendedCategoryList
import khee.app.vidya.utils.LinearLayoutManagerWithSmoothScroller

class RecommendedFragment : Fragment() {
    private var mCategory: GetRecommendedCategoryList.Category? = null
    private var mContext: Context? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContext = activity
        if (arguments != null) {
            mCategory = arguments?.getSerializable(ARG_CATEGORY_ITEM) as GetRecommendedCategoryList.Category
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_recommended, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<RecyclerView>(R.id.rvList).layoutManager =
            LinearLayoutManagerWithSmoothScroller(mContext, LinearLayoutManager.VERTICAL, false)

        // mCategory is cast to a non-null Category here, so the fragment must be created with the
        // arguments that newInstance sets.
        val adapter = RecommendedAdapter(mContext!!, mCategory as GetRecommendedCategoryList.Category)
        adapter.setFrangmentInstance(this)
        requireView().findViewById<RecyclerView>(R.id.rvList).adapter = adapter

    }

    companion object {
        private const val ARG_CATEGORY_ITEM = "Category"

        fun newInstance(categoryItem: GetRecommendedCategoryList.Category) =
            RecommendedFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(ARG_CATEGORY_ITEM, categoryItem)
                }
            }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Needs the view to exist, because requireView throws otherwise. The adapter receives the
        // request code, result code and data unchanged.
        val adapter = requireView().findViewById<RecyclerView>(R.id.rvList).adapter
        (adapter as RecommendedAdapter).onActivityResult(requestCode,resultCode,data)
    }

}

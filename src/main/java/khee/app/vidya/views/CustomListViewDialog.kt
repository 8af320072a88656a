/*
 * Title-less dialog that shows a caller-supplied RecyclerView adapter in a vertical list. The
 * constructor only stores the context and adapter; the views are built in onCreate, so the list
 * exists only once the dialog is created.
 */
package khee.app.vidya.views

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.Window

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import khee.app.vidya.R

class CustomListViewDialog: Dialog , View.OnClickListener {
    override fun onClick(v: View?) {
        TODO("not implemented")
    }


    var activity: Context
    var dialog: Dialog? = null
    internal var recyclerView: RecyclerView? = null
    internal var adapter: RecyclerView.Adapter<*>
    private var mLayoutManager: RecyclerView.LayoutManager? = null

    constructor(activity: Context, adapter: RecyclerView.Adapter<*>) : super(activity) {
        this.activity = activity
        this.adapter = adapter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must precede setContentView, because Android rejects window features requested after
        // content has been added.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.custom_dialog_layout)
        recyclerView = findViewById<RecyclerView>(R.id.rvSectionalRecyclerView)
        // Vertical, since the LinearLayoutManager is built with its default orientation.
        mLayoutManager = LinearLayoutManager(this.activity) // Creating the LayoutManager
        recyclerView?.setLayoutManager(mLayoutManager)
        recyclerView?.adapter=adapter
    }
}

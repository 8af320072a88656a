/*
 * Lists the copies of one book, loading them from the library API. The adapter is its own network
 * listener: doPaginationCall sends a request for the book's copies, and onTaskCompleted parses the
 * reply, dismisses the progress dialog and appends the copies through updateList.
 * lastPaginationPosition remembers the list size at the last request, so repeated calls while the
 * size is unchanged send nothing.
 */
package khee.app.vidya.library.staff.adapter

import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import khee.app.vidya.R
import khee.app.vidya.library.model.BookCopies
import khee.app.vidya.library.model.GetBookCopies
import khee.app.vidya.library.model.LibraryBook
import khee.app.vidya.network.NetworkConfig
import khee.app.vidya.network.NetworkDataParser
import khee.app.vidya.network.NetworkOperationService
import khee.app.vidya.network.NewTaskCompleteListener
import khee.app.vidya.views.ProgressDialog

class LibraryBookCopiesAdapter(
    private var mContext: Context,
    private var book: LibraryBook
) : RecyclerView.Adapter<LibraryBookCopiesAdapter.MyViewHolder>(), NewTaskCompleteListener {

    private var mBookCopyList: ArrayList<BookCopies>
    /**
     * Starts at -1 so that the first call, made while the list is empty with size 0, gets through.
     */
    private var lastPaginationPosition: Int = -1

    init {
        mBookCopyList = ArrayList()
    }


    /**
     * Appends without clearing, so passing the same copies twice shows them twice.
     */
    fun updateList(bookCopiesList: ArrayList<BookCopies>) {
        this.mBookCopyList.addAll(bookCopiesList)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.view_book_copy_item, parent, false)
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(bookOrderHolder: MyViewHolder, position: Int) {
        val rowItem = mBookCopyList[position]
        bookOrderHolder.tvAuthor.text = rowItem.author
        bookOrderHolder.tvEdition.text = rowItem.edition
        bookOrderHolder.tvPublisher.text = rowItem.publisher
        // The title comes from the constructor's book, so it is the same in every row.
        bookOrderHolder.tvBookName.text = book.fullName
        bookOrderHolder.tvISBN.text = "Book Number : " + rowItem.instituteBookId

    }

    override fun getItemCount(): Int {
        return mBookCopyList.size
    }

    inner class MyViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        var tvISBN: TextView = v.findViewById(R.id.tvISBN)
        var tvAuthor: TextView = v.findViewById(R.id.tvAuthor)
        var tvEdition: TextView = v.findViewById(R.id.tvEdition)
        var tvPublisher: TextView = v.findViewById(R.id.tvPublisher)
        var tvBookName: TextView = v.findViewById(R.id.tvBookName)
    }


    /**
     * Worked example: the first call sees size 0 and last -1, so it sends a request and sets last
     * to 0. A second call before the reply sees 0 >= 0 and returns. After a reply adds 10 copies,
     * a call sees size 10, sends a request and stores 10. A reply that adds nothing stops further
     * requests. The position argument is not read, and the request carries only the book id.
     */
    fun doPaginationCall(position: Int) {
        // The full size is used, so the next page starts right after the loaded copies.
        val currentPosition = mBookCopyList.size

        Log.i("NewsAdapter", "currentPosition:$currentPosition")

        // Only request again once the list has grown past the last requested position
        if (lastPaginationPosition == currentPosition || lastPaginationPosition >= currentPosition) return

        lastPaginationPosition = currentPosition

        val request =
            GetBookCopies.Request()
        request.bookId = book.bookId
        NetworkOperationService.getNetworkHandler(
            mContext, "/api/libraryAPI", NetworkConfig.GET_BOOK_COPIES,
            request
        )
            .execute(this)

    }

    /**
     * Handles only replies to requests sent by doPaginationCall on this adapter.
     */
    override fun onTaskCompleted(
        intent: Intent,
        apiUrl: String?,
        apiKey: Int,
        response: String?,
        status: Int
    ) {
        if (status == 1 && apiKey == NetworkConfig.GET_BOOK_COPIES && response != null) {

            val bookCopies = NetworkDataParser.parseJson(response, GetBookCopies::class.java)
            // The progress dialog is dismissed, and the copies are appended, only when the
            // response value is 1.
            if (bookCopies.response == 1) {
                ProgressDialog.dismissDialog()
                updateList(bookCopies.bookCopies)
            }
        }
    }
}

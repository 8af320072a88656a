/*
 * Shows library book search results as cards and fetches more results as the user scrolls. A
 * caller fills the list with updateSearchList for a new search or updateList to append. Binding a
 * row six from the end calls doPaginationCall, which shows a progress dialog and sends a search
 * request with this adapter as listener. onTaskCompleted parses the reply, appends the books and
 * dismisses the dialog, while lastPaginationPosition stops repeat requests for a list size already
 * asked for.
 */
package khee.app.vidya.library.staff.adapter

import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import java.io.Serializable

import khee.app.vidya.R
import khee.app.vidya.library.model.LibraryBook
import khee.app.vidya.library.model.SeachLibraryBooks
import khee.app.vidya.library.staff.BookDetailsActivity
import khee.app.vidya.network.NetworkConfig
import khee.app.vidya.network.NetworkDataParser
import khee.app.vidya.network.NetworkOperationService
import khee.app.vidya.network.NewTaskCompleteListener
import khee.app.vidya.uiutils.ImageLoader
import khee.app.vidya.views.ProgressDialog

class LibraryBooksAdapter(private var mContext: Context) :
  RecyclerView.Adapter<LibraryBooksAdapter.MyViewHolder>(), NewTaskCompleteListener {
  /**
   * Backing list for every row; only updateList and updateSearchList change it, and bind positions
   * index it directly.
   */
  private var mLibraryBookList = ArrayList<LibraryBook>()
  /**
   * List size at the last page request; -1 means none has been sent since the last new search.
   */
  private var lastPaginationPosition = -1
  /**
   * How many rows from the end a bind must reach to trigger the next page request.
   */
  private var mPaginationBuffer = 6
  /**
   * The text of the search the list shows; later pages are asked for with the same text.
   */
  var searchText = ""

  fun updateList(videosList: ArrayList<LibraryBook>) {
    mLibraryBookList.addAll(videosList)
    notifyDataSetChanged()
  }

  /**
   * Starts a fresh result set; resetting lastPaginationPosition lets the new list fetch pages even
   * at sizes already requested for the old search.
   */
  fun updateSearchList(videosList: ArrayList<LibraryBook>) {
    mLibraryBookList.clear()
    lastPaginationPosition = -1
    mLibraryBookList.addAll(videosList)
    notifyDataSetChanged()
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
    val view = LayoutInflater.from(parent.context)
      .inflate(R.layout.view_library_book_card, parent, false)
    return MyViewHolder(view)
  }

  override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
    val libraryBook = mLibraryBookList[position]
    holder.tvBookTitle.text = libraryBook.fullName
    holder.tvNoOfCopies.text = "${libraryBook.totatCopiesCount} total"
    holder.tvAvailableCount.text = "${libraryBook.availableCopiesCount} available"
    holder.tvSubjectName.text = libraryBook.subjectName
    holder.tvShortName.text = libraryBook.shortName

    holder.llTutorial.setOnClickListener {
      val intent = Intent(mContext, BookDetailsActivity::class.java)
      // Needs LibraryBook to be Serializable; otherwise the cast throws ClassCastException when
      // the card is tapped.
      intent.putExtra(
        "bookDetails", libraryBook as Serializable
      )
      mContext.startActivity(intent)
    }

    ImageLoader.loadImage(libraryBook.coverImage, holder.imgBookCover)

    // Matches exactly one position: with 20 rows, binding position 14 asks for more. With fewer
    // than six rows the left side is negative, so no page is requested.
    if (itemCount - mPaginationBuffer == position) {
      doPaginationCall(position)
    }
  }

  override fun getItemCount(): Int {
    return mLibraryBookList.size
  }

  /**
   * The position argument is not read. The request uses the current list size, so with 20 books
   * loaded it sends pageSize 20, and no further request goes out until the list grows.
   */
  fun doPaginationCall(position: Int) {
    // The whole list size is requested, so the next page starts right after the loaded items.
    val currentPosition: Int = mLibraryBookList.size
    Log.i("NewsAdapter", "currentPosition:$currentPosition")
    // Only request a page size larger than the last one requested
    if (lastPaginationPosition != currentPosition && lastPaginationPosition < currentPosition) {
      lastPaginationPosition = currentPosition
      val request: SeachLibraryBooks.Request = SeachLibraryBooks.Request()
      request.searchText = searchText
      request.pageSize = currentPosition
      ProgressDialog.show(mContext)
      val networkOperationHandler = NetworkOperationService.getNetworkHandler(
        mContext, "/api/libraryAPI", NetworkConfig.SEARCH_LIBRARY_BOOKS, request
      )
      networkOperationHandler.execute(this)
    }
  }

  /**
   * Called by the handler started in doPaginationCall. Status 1 with a parsed response of 1
   * appends the books. The dialog is dismissed on status 1 whatever the parsed response, and on
   * status 2, but not for other keys, other statuses or a null response.
   */
  override fun onTaskCompleted(
    intent: Intent, apiUrl: String?, apiKey: Int, response: String?, status: Int
  ) {
    if (status == 1 && apiKey == NetworkConfig.SEARCH_LIBRARY_BOOKS && response != null) {
      val searchHistoryResponse: SeachLibraryBooks =
        NetworkDataParser.parseJson(response, SeachLibraryBooks::class.java)
      if (searchHistoryResponse.response == 1) {
        ProgressDialog.dismissDialog()
        updateList(searchHistoryResponse.bookList)
      }
      ProgressDialog.dismissDialog()
    } else if (status == 2 && apiKey == NetworkConfig.SEARCH_LIBRARY_BOOKS && response != null) {
      ProgressDialog.dismissDialog()
    }
  }

  inner class MyViewHolder(v: View) : RecyclerView.ViewHolder(v) {
    var llTutorial: LinearLayout
    var tvBookTitle: TextView
    var tvNoOfCopies: TextView
    var tvAvailableCount: TextView
    var tvSubjectName: TextView
    var tvShortName: TextView
    var imgBookCover: ImageView

    init {
      llTutorial = v.findViewById(R.id.llTutorial)
      tvBookTitle = v.findViewById(R.id.tvVideoBookTitle)
      tvNoOfCopies = v.findViewById(R.id.tvNoOfCopies)
      tvAvailableCount = v.findViewById(R.id.tvNoOfVideos)
      tvSubjectName = v.findViewById(R.id.tvSubjectName)
      tvShortName = v.findViewById(R.id.tvShortName)
      imgBookCover = v.findViewById(R.id.imgBookCover)
    }
  }

}

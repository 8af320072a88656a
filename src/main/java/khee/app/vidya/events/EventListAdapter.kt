/*
 * Shows a paged list of events in a RecyclerView. Each row has a title, dates, a location, a
 * coloured side bar and up to four media thumbnails. Rows are bound from mEventList, and binding a
 * row near the end calls doPaginationCall, which sends a GET_EVENTS request with the stored date
 * range and the student id. The adapter is its own network callback: onTaskCompleted parses a
 * successful reply and appends it through updateList. The date range is read each time a request
 * is built, so setDate only affects requests made after it.
 */
package khee.app.vidya.events

import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.lorsavan.utlis.capitalizeFirstLetter
import java.io.Serializable
import khee.app.vidya.R
import khee.app.vidya.events.api.Event
import khee.app.vidya.events.api.GetEvents
import khee.app.vidya.events.api.Media
import khee.app.vidya.network.NetworkConfig
import khee.app.vidya.network.NetworkDataParser
import khee.app.vidya.network.NetworkOperationService
import khee.app.vidya.network.NewTaskCompleteListener
import khee.app.vidya.session.LocalSession
import khee.app.vidya.utils.Utils

class EventListAdapter(private val mContext: Context) : RecyclerView.Adapter<EventListAdapter.MyViewHolder>(), NewTaskCompleteListener {

    /**
     * Rows shown on screen. updateList appends to this list and updateSelectedList replaces it.
     */
    private var mEventList = ArrayList<Event>()
    /**
     * List size at which the last page request was sent. The starting value of -1 can never equal
     * a list size, so the first check always passes.
     */
    private var lastPaginationPosition = -1
    /**
     * Distance from the end at which binding starts the next page. With 20 rows, binding position
     * 14 calls doPaginationCall; with fewer than 6 rows the check never matches.
     */
    private var mPaginationBuffer = 6
    /**
     * Date range sent with every page request. Both stay empty until setDate is called.
     */
    private var toDate = ""
    private var fromDate = ""

    /**
     * Looks up each row view once, so onBindViewHolder only has to set values on reused holders.
     */
    inner class MyViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val tvTitle = v.findViewById<TextView>(R.id.tvTitle)
        val tvDate = v.findViewById<TextView>(R.id.tvDate)
        val tvMonth = v.findViewById<TextView>(R.id.tvMonth)
        val tvDesc = v.findViewById<TextView>(R.id.tvSubtitle)
        val tvLocation = v.findViewById<TextView>(R.id.tvLocation)
        val tvPeriod = v.findViewById<TextView>(R.id.tvNotificationDate)
        val view = v.findViewById<View>(apps.khee.vidya.R.id.verticalLine)
        val llEventLayout = v.findViewById<RelativeLayout>(R.id.llEventLayout)

        val ivMediaItem1 = v.findViewById<ImageView>(R.id.ivMediaItem1)
        val ivMediaItem2 = v.findViewById<ImageView>(R.id.ivMediaItem2)
        val ivMediaItem3 = v.findViewById<ImageView>(R.id.ivMediaItem3)
        val ivMediaItem4 = v.findViewById<ImageView>(R.id.ivMediaItem4)

        val cvMediaItem1 = v.findViewById<CardView>(R.id.cvMediaItem1)
        val cvMediaItem2 = v.findViewById<CardView>(R.id.cvMediaItem2)
        val cvMediaItem3 = v.findViewById<CardView>(R.id.cvMediaItem3)
        val cvMediaItem4 = v.findViewById<CardView>(R.id.cvMediaItem4)
        val tvMediaItemCount = v.findViewById<TextView>(R.id.tvMediaItemCount)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val convertView = LayoutInflater.from(parent.context)
                .inflate(R.layout.view_event_item, parent, false)
        return MyViewHolder(convertView)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val eventItem = mEventList[position]

        holder.tvTitle.text = eventItem.title.capitalizeFirstLetter()
        holder.tvDesc.text = eventItem.description.capitalizeFirstLetter()
        holder.tvDate?.text = Utils.getDate(eventItem.startDate)
        holder.tvLocation?.text = eventItem.location.capitalizeFirstLetter()
        // Month followed by the last two characters of the year from Utils.getYear, so a year of
        // 2024 shows as 24.
        holder.tvMonth?.text = Utils.getMonth(eventItem.startDate) + " " + Utils.getYear(eventItem.startDate)?.substring(2)
        holder.tvPeriod?.text = Utils.convertDateFormatIn12(eventItem.startDate) + " to  " + Utils.convertDateFormatIn12(eventItem.endDate)


        // A dayType of 1.0 colours the side bar with the primary colour; any other value colours
        // it red.
        if (eventItem.dayType == 1.0) {
            holder.view.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorPrimary))
        } else {
            holder.view.setBackgroundColor(ContextCompat.getColor(mContext, R.color.red))
        }

        // Opens EventDetailsActivity and passes the whole Event as a Serializable extra under the
        // key eventItem.
        holder.llEventLayout.setOnClickListener {
            val intent = Intent(mContext, EventDetailsActivity::class.java)
            intent.putExtra("eventItem", eventItem as Serializable)
            mContext.startActivity(intent)
        }

        // Slots 2 to 4 and the counter are hidden first because holders are reused. loadImage then
        // makes visible only the slots it fills, so an event with two items shows two cards.
        if (eventItem.mediaList != null && eventItem.mediaList.size > 0) {
            holder.cvMediaItem2.visibility = View.GONE
            holder.cvMediaItem3.visibility = View.GONE
            holder.cvMediaItem4.visibility = View.GONE
            holder.tvMediaItemCount.visibility = View.GONE
            if (eventItem.mediaList.size == 1) {
                loadImage(eventItem.mediaList[0], holder.ivMediaItem1, holder.cvMediaItem1)
            } else if (eventItem.mediaList.size == 2) {
                loadImage(eventItem.mediaList[0], holder.ivMediaItem1, holder.cvMediaItem1)
                loadImage(eventItem.mediaList[1], holder.ivMediaItem2, holder.cvMediaItem2)
            } else if (eventItem.mediaList.size == 3) {
                loadImage(eventItem.mediaList[0], holder.ivMediaItem1, holder.cvMediaItem1)
                loadImage(eventItem.mediaList[1], holder.ivMediaItem2, holder.cvMediaItem2)
                loadImage(eventItem.mediaList[2], holder.ivMediaItem3, holder.cvMediaItem3)
            } else {
                loadImage(eventItem.mediaList[0], holder.ivMediaItem1, holder.cvMediaItem1)
                loadImage(eventItem.mediaList[1], holder.ivMediaItem2, holder.cvMediaItem2)
                loadImage(eventItem.mediaList[2], holder.ivMediaItem3, holder.cvMediaItem3)
                loadImage(eventItem.mediaList[3], holder.ivMediaItem4, holder.cvMediaItem4)

                holder.tvMediaItemCount.visibility = View.GONE
                // The counter shows how many items did not fit: an event with 6 media shows four
                // thumbnails and +2.
                if (eventItem.mediaList.size > 4) {
                    holder.tvMediaItemCount.visibility = View.VISIBLE
                    holder.tvMediaItemCount.text = "+" + (eventItem.mediaList.size - 4)
                }
            }
        } else {
            // With no media every slot is hidden, including the first one, which the other branch
            // leaves for loadImage to show.
            holder.cvMediaItem1.visibility = View.GONE
            holder.cvMediaItem2.visibility = View.GONE
            holder.cvMediaItem3.visibility = View.GONE
            holder.cvMediaItem4.visibility = View.GONE
            holder.tvMediaItemCount.visibility = View.GONE
        }

        // Load the next page when the list is scrolled near its end
        if (itemCount - mPaginationBuffer == position) {
            doPaginationCall()
        }

    }



    override fun getItemCount(): Int {
        return mEventList.size
    }


    /**
     * lastPaginationPosition makes repeated binds at the same list size send only one request. If
     * the reply is dropped, no new request is sent until the list size changes.
     */
    fun doPaginationCall() {
        // The key is the full size, so the next page starts right after the loaded rows.
        var currentPosition = mEventList.size

        Log.i("EventsListAdapter", "currentPosition:$currentPosition")

        if (lastPaginationPosition != currentPosition) {
            lastPaginationPosition = currentPosition

            val request = GetEvents.Request()
            // The page size sent is the current row count.
            request.pageSize = itemCount
            request.startDate = fromDate
            request.endDate = toDate
            request.studentId = LocalSession.getStudentId()

            // The result arrives later in onTaskCompleted, because this adapter is passed as the
            // listener.
            NetworkOperationService.getNetworkHandler(mContext, "/api/eventsAndNotificationsAPI", NetworkConfig.GET_EVENTS, request).execute(this)
        }

    }

    /**
     * Shows the slot's card and image, then loads a thumbnail derived from videoUrl for YouTube
     * items, or imageUrl for other types, with img_avatar as the placeholder.
     */
    fun loadImage(media: Media, imgThumbnail: ImageView, cardView: CardView) {
        var thumbnailUrl: String? = ""

        imgThumbnail.visibility = View.VISIBLE
        cardView.visibility = View.VISIBLE

        thumbnailUrl = if (media.mediaType == "Youtube") {
            Utils.getYoutubeThumbnail(media.videoUrl)!!
        } else {
            media.imageUrl
        }

        // With a null or empty URL no load starts, and the image keeps whatever it showed before.
        if (thumbnailUrl != null && thumbnailUrl.isNotEmpty()) {

            Glide.with(mContext)
                    .load(thumbnailUrl)
                    .apply(RequestOptions().placeholder(R.drawable.img_avatar))
                    .into(imgThumbnail)
        }

    }

    /**
     * Only a status of 1 for GET_EVENTS with a non-null body is parsed, and only a parsed response
     * of 1 is appended; any other reply is ignored.
     */
    override fun onTaskCompleted(intent: Intent, apiUrl: String?, apiKey: Int, response: String?, status: Int) {
        if (status == 1 && apiKey == NetworkConfig.GET_EVENTS && response != null) {
            val getEvents = NetworkDataParser.parseJson(response, GetEvents::class.java)
            if (getEvents.response == 1) {
                updateList(getEvents.eventList)
            }
        }
    }

    fun updateList(eventList: ArrayList<Event>) {
        mEventList.addAll(eventList)
        // notifyDataSetChanged rebinds the visible rows, so the pagination check in
        // onBindViewHolder runs again against the new count.
        notifyDataSetChanged()
    }

    /**
     * Replaces every row with the given list instead of appending to it.
     */
    fun updateSelectedList(eventList: ArrayList<Event>) {
        mEventList.clear()
        mEventList.addAll(eventList)
        notifyDataSetChanged()
    }

    /**
     * Stores the range for later page requests only; it does not reload the list.
     */
    fun setDate(mFromDate: String, mToDate: String) {
        fromDate = mFromDate
        toDate = mToDate
    }


}

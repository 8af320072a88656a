/*
 * Shows a paged list of missed calls in a RecyclerView and also acts as the network callback that
 * fills it. When a row near the end is bound, doPaginationCall asks for up to 200 more records
 * starting at the current list size. onTaskCompleted parses a successful reply and appends it
 * through updateList. lastPaginationPosition is shared state that stops repeat requests for the
 * same offset. Tapping the phone icon dials the number and, five seconds later, opens the submit
 * form; tapping the row opens the details screen.
 */
package khee.app.vidya.marketing

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import khee.app.vidya.R
import khee.app.vidya.marketing.api.GetMissedCallList
import khee.app.vidya.marketing.api.MissedCall
import khee.app.vidya.network.NetworkConfig
import khee.app.vidya.network.NetworkDataParser
import khee.app.vidya.network.NetworkOperationService
import khee.app.vidya.network.NewTaskCompleteListener

class MissedCallListAdapter(mContext: Context, private val callStatus: String?): RecyclerView.Adapter<MissedCallListAdapter.MyViewHolder>(),
    NewTaskCompleteListener {

    private val mContext:Context
    private var mMissedCallList: ArrayList<MissedCall>
    /**
     * Offset of the last page request; starting at -1 lets the first request through at any list
     * size, including 0.
     */
    private var lastPaginationPosition= -1
    /**
     * How many rows from the end the next page is requested; with 20 items, binding position 14
     * triggers it.
     */
    private var mPaginationBuffer=6

    init {
        this.mContext=mContext
        mMissedCallList = ArrayList()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.view_missed_call_item, parent, false))
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        var missedCall= mMissedCallList.get(position)
        holder.tvStudentName.setText(missedCall.studentName)
        holder.tvPhNumber.setText(missedCall.fromNumber)
        // Load the next page once the list is scrolled close to its end
        if((itemCount- mPaginationBuffer)==position){
            doPaginationCall()
        }
        // Listeners are set again on every bind and capture this position's missedCall.
        holder.imgPhoneNumber.setOnClickListener {
            try {
                val callIntent = Intent(Intent.ACTION_CALL)
                callIntent.data = Uri.parse("tel:" +missedCall.fromNumber)
                // Only the telecom service can receive this intent; if it can't be resolved,
                // startActivity throws and the catch logs it, but the delayed form below still
                // opens.
                callIntent.setPackage("com.android.server.telecom")
                mContext.startActivity(callIntent)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // Open the call details form a few seconds after the call is placed
            Handler().postDelayed({

                var callDetails= Intent(mContext,CallDetailsSubmitActivity::class.java)
                // putExtra takes the MissedCall whole, so it must be Serializable or Parcelable.
                callDetails.putExtra("MissedCallItem",missedCall)
                mContext.startActivity(callDetails)
            },5000)

        }

        holder.rlItemMissedCall.setOnClickListener {
            var callDetails= Intent(mContext,CallDetailsActivity::class.java)
            callDetails.putExtra("MissedCallItem",missedCall)
            mContext.startActivity(callDetails)
        }
    }

    override fun getItemCount(): Int {
        return mMissedCallList.size
    }


    /**
     * Appends a page without clearing; notifyDataSetChanged rebinds every row, which can trigger
     * the next page check.
     */
    fun updateList(missedCallList: ArrayList<MissedCall>) {
        this.mMissedCallList.addAll(missedCallList)
        notifyDataSetChanged()
    }

    /**
     * Replaces the whole list but keeps lastPaginationPosition, so another page is requested only
     * once the list grows past the last requested offset.
     */
    fun updateSelectedList(missedCallList: ArrayList<MissedCall>) {
        this.mMissedCallList.clear()
        this.mMissedCallList.addAll(missedCallList)
        notifyDataSetChanged()
    }


    inner class MyViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        var tvStudentName:TextView
        var tvPhNumber:TextView
        var imgPhoneNumber:ImageView
        var rlItemMissedCall:RelativeLayout
        init {
            tvStudentName=v.findViewById(R.id.tvStudentName)
            tvPhNumber=v.findViewById(R.id.tvPhoneNumber)
            imgPhoneNumber=v.findViewById(R.id.imgPhIcon)
            rlItemMissedCall=v.findViewById(R.id.rlMissedCallItem)
        }
    }


    fun doPaginationCall() {

        // Offset sent as pageSize: with 30 items it is 30, with 12 items it is 12.
        val currentPosition = mMissedCallList.size

        Log.i("NewsAdapter", "currentPosition:$currentPosition")
        // A request goes out only when the size has grown past the last offset: equal means this
        // page was already asked for, and smaller means a shorter list replaced the old one.
        if(lastPaginationPosition==currentPosition){
            return
        }else if(lastPaginationPosition<currentPosition){
            lastPaginationPosition=currentPosition
        }else{
            return
        }
        var getMissedCalRequest= GetMissedCallList.Request()
        getMissedCalRequest.pageSize=currentPosition
        getMissedCalRequest.pageLimit=200
        getMissedCalRequest.callStatus=callStatus
        getMissedCalRequest.formSubmitted="2"
        // The request runs asynchronously and reports back to this adapter's onTaskCompleted.
        NetworkOperationService.getNetworkHandler(mContext, "/api/marketingAPI", NetworkConfig.GET_MISSED_CALL, getMissedCalRequest).execute(this)
    }



    override fun onTaskCompleted(
        intent: Intent,
        apiUrl: String?,
        apiKey: Int,
        response: String?,
        status: Int
    ) {
        // Any other status or key, a null body, or a response code other than 1 leaves the list
        // unchanged, and lastPaginationPosition stays set, so that offset is not requested again.
        if (status == 1 && apiKey == NetworkConfig.GET_MISSED_CALL) {
            if (response != null) {
                var getMissedCallListResponse= NetworkDataParser.parseJson(response, GetMissedCallList::class.java)
                if (getMissedCallListResponse.response == 1) {
                    updateList(getMissedCallListResponse.missedCallList)
                }
            }
        }
    }
}

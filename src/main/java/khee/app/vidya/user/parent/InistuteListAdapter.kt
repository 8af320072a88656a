/*
 * Shows institutes parsed from a login JSON string as a single-choice list of cards with radio
 * buttons. updateList replaces the whole list from the response and also stores the raw string in
 * LocalSession. onBindViewHolder checks only the row whose position equals selectedPosition.
 * Tapping a radio button saves that institute's id, and itemCheckChanged then reads the position
 * from the button's tag, persists it and redraws every row so the old choice clears.
 */
package khee.app.vidya.user.parent

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.lorsavan.view.CircleImageView

import khee.app.vidya.R
import khee.app.vidya.login.api.UserLogin
import khee.app.vidya.network.NetworkDataParser
import khee.app.vidya.session.LocalSession
import khee.app.vidya.uiutils.ImageLoader

/**
 * A simple implementation of RecyclerView.Adapter.
 */
class InistuteListAdapter(private var mContext: Context) : RecyclerView.Adapter<InistuteListAdapter.MyViewHolder>() {

    private val mInstituteList: ArrayList<UserLogin.Institute> = ArrayList()
    /**
     * A value of -1 matches no row, so no radio button is checked until a tap or an outside
     * assignment sets it.
     */
    var selectedPosition = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.view_inistitute_card, parent, false)
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val cardItem = mInstituteList[position]
        holder.tvInstitueName.text = cardItem.fullName
        holder.tvDescription.text = ("EstablishmentDate :") + cardItem.establishmentDate
        ImageLoader.loadAccountImage(cardItem.logoUrl, holder.imgInistitue)
        holder.institue_select.isChecked = position == selectedPosition
        // The tag carries the bound position for itemCheckChanged, and each rebind of a recycled
        // view overwrites it.
        holder.institue_select.tag = position
        holder.institue_select.setOnClickListener {
            LocalSession.saveInstituteId(cardItem.institueId)
            itemCheckChanged(it) }
    }

    override fun getItemCount(): Int {
        return mInstituteList.size
    }

    /**
     * Provide a reference to the views for each data item
     * Complex data items may need more than one view per item, and
     * you provide access to all the views for a data item in a view holder.
     */
    inner class MyViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        var tvInstitueName : TextView = v.findViewById(R.id.title)
        var tvDescription : TextView = v.findViewById(R.id.description)
        var institue_select : RadioButton = v.findViewById(R.id.institue_select)
        var imgInistitue : CircleImageView = v.findViewById(R.id.img_inistute)

    }

    private fun itemCheckChanged(v: View) {
        selectedPosition = v.tag as Int
        LocalSession.savePositionId(selectedPosition)
        // A full refresh is needed because both the previously checked row and the new one change
        // state.
        notifyDataSetChanged()
    }

    fun updateList(response: String?) {
        mInstituteList.clear()
        // The list is already cleared here. A null response fails the String cast, and a null
        // institute list fails the !! below, so either failure leaves the adapter empty.
        var mInstitute = NetworkDataParser.parseJson(response as String, UserLogin::class.java)
        LocalSession.saveInstituteDetails(response)
        mInstituteList.addAll(mInstitute.institute!!)
        notifyDataSetChanged()
    }
}

/*
 * Looks up the four TextViews of a paid-history row once, when the holder is created;
 * SubHistoryAdapter fills them on each bind.
 */
package khee.app.vidya.fees

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import khee.app.vidya.R

class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {

    var title = v.findViewById<TextView>(R.id.tvFeesType)
    var paidAmount = v.findViewById<TextView>(R.id.tvPaidAmount)
    var tvDate = v.findViewById<TextView>(R.id.tvDate)
    var tvPayer = v.findViewById<TextView>(R.id.tvPayer)
}

/*
 * A card that lists live travel sessions from Firestore, filtered by vehicle state and capped at a
 * set number of rows. Building the card inflates its layout and wires the settings and view-all
 * links. If a user is already configured, it also runs setUser, which shows or hides controls by
 * transport type and builds the first adapter. Each click on a state checkbox rebuilds the adapter
 * through applyFilters, which first removes the old adapter's snapshot listener. The adapter keeps
 * its own session list, which the listener refreshes, and on every snapshot it shows or hides the
 * card's empty-state row and view-all link.
 */
package com.evnono.firebase.transport

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TableRow
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.lorsavan.utlis.utcToLocalFormat
import com.lorsavan.view.InboxListItem
import com.evnono.firebase.FirebaseConfiguration
import com.evnono.firebase.R
import com.evnono.firebase.User
import com.evnono.firebase.transport.model.TravelSession
import com.google.firebase.firestore.ListenerRegistration

class TravelSessionCard : CardView, View.OnClickListener {
    /**
     * Row cap read by getItemCount and by the view-all check. It is 15 when
     * FirebaseConfiguration.isUser() is true and 5 otherwise.
     */
    private var visibleItem = if (FirebaseConfiguration.isUser()) 15 else 5

    /**
     * The new cap is read at the adapter's next count query or snapshot; this method triggers no
     * refresh itself.
     */
    fun setMaxVisibleItems(item: Int = 5) {
        visibleItem = item;
    }

    constructor(context: Context) : super(
        context
    ) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        init(context)
    }


    /**
     * All three constructors share this setup. Without a configured user no adapter is created, so
     * the list stays empty until setUser is called.
     */
    internal fun init(context: Context) {
        val mInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        mInflater.inflate(R.layout.view_trasport_sessions_card, this)
        val imgSetting: TextView = findViewById(R.id.imgTransportSettings)
        imgSetting.setOnClickListener { VehicleListActivity.open(context) }
        val tvViewAll: TextView = findViewById(R.id.tvViewAll)
        tvViewAll.setOnClickListener { SessionActivity.open(context) }
        val currentUser = FirebaseConfiguration.user
        if (currentUser != null) {
            setUser(currentUser)
        }
    }

    fun setUser(user: User) {

        // The settings link shows only for the "admin" and "driver" transport types, and the
        // filter row only for "admin". Every other user always gets the default filter covering
        // all states.
        val imgSetting: TextView = findViewById(R.id.imgTransportSettings)
        imgSetting.visibility =
            if (user.transportType == "admin" || user.transportType == "driver") View.VISIBLE else View.GONE

        val filterRow: TableRow = findViewById(R.id.trFilters)
        filterRow.visibility = if (user.transportType == "admin") View.VISIBLE else View.GONE

        val stateIdle: CheckBox = findViewById(R.id.stateIdle)
        // All three checkboxes route clicks to onClick, which rebuilds the adapter.
        stateIdle.setOnClickListener(this)
        val stateRunning: CheckBox = findViewById(R.id.stateRunning)
        stateRunning.setOnClickListener(this)
        val stateStopped: CheckBox = findViewById(R.id.stateStopped)
        stateStopped.setOnClickListener(this)

        applyFilters()
    }

    private fun applyFilters() {
        val filters = ArrayList<String>()
        val stateIdle: CheckBox = findViewById(R.id.stateIdle)
        if (stateIdle.isChecked) {
            filters.add(VehicleStatus.STATUS_IDLE)
        }
        val stateRunning: CheckBox = findViewById(R.id.stateRunning)
        if (stateRunning.isChecked) {
            filters.add(VehicleStatus.STATUS_RUNNING)
        }
        val stateStopped: CheckBox = findViewById(R.id.stateStopped)
        if (stateStopped.isChecked) {
            filters.add(VehicleStatus.STATUS_STOPPED)
        }

        // Ticking no box means no filtering, so all three states are requested. For example,
        // ticking only Running gives ["Running"], while ticking none gives ["Available",
        // "Running", "Stopped"].
        if (filters.isEmpty()) {
            filters.add(VehicleStatus.STATUS_IDLE)
            filters.add(VehicleStatus.STATUS_RUNNING)
            filters.add(VehicleStatus.STATUS_STOPPED)
        }

        // The old adapter's listener must be removed before the adapter is replaced. Otherwise it
        // keeps receiving snapshots for the old filter and keeps rewriting the empty-state and
        // view-all views that both adapters share.
        val rvList: RecyclerView = findViewById(R.id.rvList)
        (rvList.adapter as? TravelSessionAdapter)?.registration?.remove()
        rvList.adapter = TravelSessionAdapter(filters)
    }


    override fun onClick(v: View?) {
        applyFilters()
    }

    /**
     * Each adapter is tied to one filter list for its whole life, so changing the filter means
     * creating a new adapter.
     */
    inner class TravelSessionAdapter(filters: ArrayList<String>) :
        RecyclerView.Adapter<TravelSessionAdapter.MyViewHolder>() {
        private var vehicleList: List<TravelSession?> = ArrayList()
        var registration: ListenerRegistration? = null


        init {

            // The listener starts in the constructor, so rows arrive some time after the adapter
            // is attached. If getAllTravelSession returns null, no listener is registered and the
            // list stays empty; a null snapshot leaves the current list unchanged.
            registration = TravelSession.getAllTravelSession(filters)?.addSnapshotListener { snapshot, e ->
                if (snapshot != null) {
                    val documents = snapshot.documents
                    if (documents != null) {
                        // The list holds nullable entries, which is why binding reads every field
                        // through safe calls.
                        vehicleList = documents.map {
                            it.toObject(TravelSession::class.java)
                        }
                        notifyDataSetChanged()
                        val noBusError: TableRow =
                            findViewById(R.id.noBusError)
                        noBusError.visibility =
                            if (vehicleList.isEmpty()) View.VISIBLE else View.GONE

                        val llViewAll: LinearLayout =
                            findViewById(R.id.llViewAll)
                        // The view-all link appears only when there are more sessions than rows
                        // shown, and never when isUser() is true. For example, 8 sessions with a
                        // cap of 5 shows it, but exactly 5 sessions does not.
                        llViewAll.visibility =
                            if (vehicleList.size > visibleItem && !FirebaseConfiguration.isUser()
                            ) View.VISIBLE else View.GONE
                    }
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
            return MyViewHolder(
                InboxListItem(parent.context)
            )
        }

        override fun getItemCount(): Int {
            // Shows at most visibleItem rows: 8 sessions with a cap of 5 gives 5 rows, and 3
            // sessions gives 3.
            return if (vehicleList.size > visibleItem) visibleItem else vehicleList.size
        }

        override fun onBindViewHolder(h: MyViewHolder, position: Int) {
            val session = vehicleList[position]
            h.item.setCount(session?.status)
            h.item.setTitle("${session?.vehicleName}, [${session?.vehicleRegNo}]")
            val line1 = "${session?.routeName}\nStarted   : ${session?.startTime?.utcToLocalFormat()}"
            // Stopped sessions get a third line with the end time, which is why the holder allows
            // three subtitle lines.
            val subTitle =
                if (session?.status == VehicleStatus.STATUS_STOPPED) "$line1\nStopped : ${
                    session?.endTime?.let {
                        it.utcToLocalFormat()
                    }
                }" else line1
            h.item.setSubtitle(subTitle)
            // A stopped session opens the details screen; any other status, including null, opens
            // the map.
            h.item.setOnClickListener {
                if (session?.status == VehicleStatus.STATUS_STOPPED) {
                    SessionDetailsActivity.open(it.context, session)
                } else {
                    MapActivity.open(it.context, session)
                }
            }

            h.item.setCountBgTint(VehicleStatus.getStatusColor(session?.status))
        }

        inner class MyViewHolder(v: View) : RecyclerView.ViewHolder(v) {
            /**
             * This cast holds because onCreateViewHolder only ever creates InboxListItem views.
             */
            val item: InboxListItem = v as InboxListItem

            init {
                item.setIcon(R.drawable.ic_school_bus)
                item.setSubtitleMaxLines(3)
            }
        }
    }
}

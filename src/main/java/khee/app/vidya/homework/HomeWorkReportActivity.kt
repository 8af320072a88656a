/*
 * Shows an institute-wide homework report for staff: counts of total, completed, incomplete and
 * cancelled homework over a period picked from a spinner, drawn in a table and a pie chart.
 * onCreate sends the first request with the default period and wires the spinner so that each new
 * choice sends another request. Replies arrive through onTaskCompleted, which either fills the
 * table and calls updateChat, or hides the table and shows the message from the reply. A link
 * opens GroupSemisterSubjectActivity with a view-by-class extra.
 */
package khee.app.vidya.homework

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import android.widget.TableLayout
import android.widget.TextView

import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.PercentFormatter
import com.github.mikephil.charting.utils.ColorTemplate
import com.github.mikephil.charting.utils.MPPointF

import khee.app.vidya.BaseActivity
import khee.app.vidya.R
import khee.app.vidya.homework.api.GetStudentHomeworkList
import khee.app.vidya.network.NetworkConfig
import khee.app.vidya.network.NetworkDataParser
import khee.app.vidya.network.NetworkOperationService
import khee.app.vidya.network.NewTaskCompleteListener

class HomeWorkReportActivity : BaseActivity(), NewTaskCompleteListener {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_homework_report)
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)

        // Sends the request before the spinner is wired, using the default position 3. That maps
        // to duration 4, the "Six Months" label that setSelection(3) below shows.
        getHomeWorkReportForStaff()

        findViewById<TextView>(R.id.tvViewByClass).setOnClickListener {
            val i = Intent(this, GroupSemisterSubjectActivity::class.java)
            i.putExtra("view_homework", "VIEW_BY_CLASS")
            startActivity(i)
        }

        // Label order matters: a label's index plus one is the duration sent in the request, so
        // "One Week" sends 1 and "One Year" sends 5.
        val adapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, listOf(
            "One Week",
            "One Month",
            "Three Months",
            "Six Months",
            "One Year"
        ))
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        findViewById<Spinner>(R.id.positionSpinner).adapter = adapter
        findViewById<Spinner>(R.id.positionSpinner).setSelection(3)
        findViewById<Spinner>(R.id.positionSpinner).onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                    // Each choice sends a fresh request, and its reply overwrites whatever report
                    // is on screen. Nothing is kept between periods.
                    getHomeWorkReportForStaff(position)

                }

                override fun onNothingSelected(parent: AdapterView<*>?) {

                }
            }

    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    // The spinner position is zero-based; the requested duration is one-based.
    private fun getHomeWorkReportForStaff(position: Int=3) {
        val request = GetStudentHomeworkList.Request()
        request.showInstituteHomeWorkReport = 1
        request.duration=position+1
        // 12 is the API key of the institute homework report request
        NetworkOperationService.getNetworkHandler(
            this,
            "/api/homeworkAPI",
            NetworkConfig.HOMEWORK_REPORT_FOR_STAFF, request
        ).execute(this)
    }

    override fun onTaskCompleted(
        intent: Intent,
        apiUrl: String?,
        apiKey: Int,
        response: String?,
        status: Int
    ) {
        // Only replies for the homework report key are handled. Status 1 with a body fills the
        // report, status 2 shows an error, and any other combination leaves the screen as it was.
        if (status == 1 && apiKey == NetworkConfig.HOMEWORK_REPORT_FOR_STAFF && response != null) {
            findViewById<TextView>(R.id.tvReportError).visibility = View.GONE
            findViewById<TableLayout>(R.id.reportLayout).visibility = View.VISIBLE

            // One parsed object carries both the four counts and fromDate, the start of the
            // reported period.
            val session = NetworkDataParser.parseJson(
                response,
                GetStudentHomeworkList::class.java
            )
            findViewById<TextView>(R.id.tvTotal).text = session.total.toString()
            findViewById<TextView>(R.id.tvCompleted).text = session.completed.toString()
            findViewById<TextView>(R.id.tvInCompleted).text = session.incompleted.toString()
            findViewById<TextView>(R.id.tvCancelled).text = session.cancelled.toString()
            findViewById<TextView>(R.id.tvFromDate).text= session.fromDate
            // The total is shown in the table but not charted; the chart is built only from the
            // three parts.
            updateChat(session.incompleted, session.completed, session.cancelled)
        }else if (status == 2 && apiKey == NetworkConfig.HOMEWORK_REPORT_FOR_STAFF) {
            findViewById<TextView>(R.id.tvReportError).visibility = View.VISIBLE
            findViewById<TableLayout>(R.id.reportLayout).visibility = View.GONE
            // The failure body is parsed with the same class, and only its message is used. The
            // table stays hidden until a later successful reply shows it again.
            val nText = NetworkDataParser.parseJson(
                response,
                GetStudentHomeworkList::class.java
            )
            findViewById<TextView>(R.id.tvReportError).text = nText.message
        }
    }
    /**
     * Rebuilds the chart's data and styling on every successful reply. With percent values on,
     * each slice shows its share of incompleted + completed + canceled; for example, counts 6, 3
     * and 1 give 60%, 30% and 10%.
     */
    private fun updateChat(incompleted : Int, completed : Int, canceled : Int) {

        // When all three counts are zero the chart is hidden, but the code below still rebuilds
        // its data.
        if (incompleted > 0 || completed > 0 || canceled> 0){
            findViewById<PieChart>(R.id.chart).visibility = View.VISIBLE
        }else{
            findViewById<PieChart>(R.id.chart).visibility = View.GONE
        }

        val entries =
            ArrayList<PieEntry>()
        // Incomplete is added even at zero, while Completed and Cancelled are left out when zero,
        // so they draw no slice or label.
        entries.add(PieEntry(incompleted.toFloat(),"Incomplete"))
        if(completed > 0)
            entries.add(PieEntry(completed.toFloat(),"Completed"))
        if(canceled > 0)
        entries.add(PieEntry(canceled.toFloat(), "Cancelled"))
        // Percent mode turns slice values into shares of the whole, and the PercentFormatter set
        // below prints them with a percent sign.
        findViewById<PieChart>(R.id.chart).setUsePercentValues(true)
        findViewById<PieChart>(R.id.chart).description.isEnabled = false
        findViewById<PieChart>(R.id.chart).setExtraOffsets(5f, 10f, 5f, 5f)

        findViewById<PieChart>(R.id.chart).dragDecelerationFrictionCoef = 0.95f

        findViewById<PieChart>(R.id.chart).isDrawHoleEnabled = true
        findViewById<PieChart>(R.id.chart).setDrawEntryLabels(true)
        findViewById<PieChart>(R.id.chart).setHoleColor(Color.WHITE)

        findViewById<PieChart>(R.id.chart).setTransparentCircleColor(Color.WHITE)
        findViewById<PieChart>(R.id.chart).setTransparentCircleAlpha(110)

        // Both radii are percentages of the chart radius, so the translucent ring shows as a 3%
        // band just outside the white hole.
        findViewById<PieChart>(R.id.chart).holeRadius = 58f
        findViewById<PieChart>(R.id.chart).transparentCircleRadius = 61f

        findViewById<PieChart>(R.id.chart).setDrawCenterText(true)

        findViewById<PieChart>(R.id.chart).rotationAngle = 0f

        findViewById<PieChart>(R.id.chart).isRotationEnabled = true
        findViewById<PieChart>(R.id.chart).isHighlightPerTapEnabled = true
        val dataSet = PieDataSet(entries, "")
        dataSet.setDrawIcons(false)
        dataSet.sliceSpace = 3f
        dataSet.iconsOffset = MPPointF(0F, 40F)
        dataSet.selectionShift = 5f
        // Slices take colours in entry order from this combined list, starting with the VORDIPLOM
        // colours, so the Incomplete slice gets the first colour.
        val colors = ArrayList<Int>()
        for (c in ColorTemplate.VORDIPLOM_COLORS){
            colors.add(c)
        }

        for (c in ColorTemplate.JOYFUL_COLORS){
            colors.add(c)
        }

        for (c in ColorTemplate.COLORFUL_COLORS){
            colors.add(c)
        }

        for (c in ColorTemplate.LIBERTY_COLORS){
            colors.add(c)
        }

        for (c in ColorTemplate.PASTEL_COLORS){
            colors.add(c)
        }

        colors.add(ColorTemplate.getHoloBlue())
        dataSet.colors = colors
        val data = PieData(dataSet)
        data.setValueFormatter(PercentFormatter())
        data.setValueTextSize(11f)
        data.setValueTextColor(Color.WHITE)
        findViewById<PieChart>(R.id.chart).data = data
        // Clears any highlight left from the previous data; invalidate then redraws the chart with
        // the new entries.
        findViewById<PieChart>(R.id.chart).highlightValues(null)
        findViewById<PieChart>(R.id.chart).invalidate()
    }

}

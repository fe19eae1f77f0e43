/*
 * Lets the user pick a date range, fetches that user's daily reports from a Retrofit service,
 * lists them in a RecyclerView, and lets each row be deleted or opened for editing. onCreate reads
 * the user id from shared preferences, sets both dates to today and wires the two date pickers and
 * the show button. The show button's callback fills showArrayList and attaches a fresh
 * ShowListAdapter that reports row taps back through itemClick. Dates are shown to the user as
 * day/month/year but sent to the service as year/month/day, so each picker updates both a label
 * and a request string.
 */
package com.garmemex.www.mazakservice.activity

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.CardView
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import com.garmemex.www.mazakservice.R
import com.garmemex.www.mazakservice.adapter.ShowListAdapter
import com.garmemex.www.mazakservice.responseClass.GetDailyReportByDateResponse
import com.garmemex.www.mazakservice.services.ApiServices
import com.garmemex.www.mazakservice.services.ItemClickListener
import com.garmemex.www.mazakservice.uitility.ConstantValue
import com.garmemex.www.mazakservice.uitility.SharedPreferencesUtility
import com.garmemex.www.mazakservice.uitility.SharedPrefernceKeys

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Implements ItemClickListener so the adapter can hand row actions back to this activity's
 * itemClick.
 */
class ShowDailyReportActivity : AppCompatActivity(),ItemClickListener {
    lateinit var context: Context
    /**
     * These hold the date strings sent to the service. The pickers write them without zero
     * padding, so day 5 with month index 2 of year yr becomes "yr/3/5".
     */
    var fromDate = ""
    var toDate = ""
    lateinit var textFromDate:TextView
    lateinit var textToDate:TextView
    lateinit var appSh: SharedPreferencesUtility
    lateinit var proBar: ProgressBar
    lateinit var layoutManage: LinearLayoutManager
    lateinit var adapter: ShowListAdapter
    lateinit var recyclerView: RecyclerView
    /**
     * Read from preferences with an empty default. It is parsed with Integer.parseInt on every
     * request, so an empty or non-numeric value throws before the call is made.
     */
    var userID =""
    /**
     * itemClick looks rows up here by adapter position, so this must stay the same list object the
     * current adapter holds.
     */
    var showArrayList:ArrayList<GetDailyReportByDateResponse> = arrayListOf()
    var itemClick: ItemClickListener = this

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_show_daily_report)

        var actionBar = supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(true)
        actionBar?.title = "Show Daily Report"
        context = this

        appSh = SharedPreferencesUtility(context)
        userID = appSh.getPreferenceString(SharedPrefernceKeys.userId,"")
        Log.d("PreferenceString", "userID= ${userID}")

        // Two formats of the same day: the first for the on-screen labels, the second for the
        // request strings.
        val displayFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
        var displayDate = displayFormat.format(Date())
        val requestFormat = SimpleDateFormat("yyyy/MM/dd", Locale.getDefault())
        var requestDate = requestFormat.format(Date())

        fromDate=requestDate
        toDate=requestDate

        textFromDate= findViewById(R.id.textFromDate)
        textToDate = findViewById(R.id.textToDate)
        proBar = findViewById(R.id.proBar)
        recyclerView = findViewById(R.id.recyclerShaw)

        layoutManage = LinearLayoutManager(context)
        recyclerView.setLayoutManager(layoutManage)

        textFromDate.text = "From Date \n ${displayDate}"
        textToDate.text = "To Date \n ${displayDate}"

        var btnShow =findViewById<CardView>(R.id.btnShow)

        // The picker always opens on today's date, not on the last choice. Its month argument is
        // zero-based, hence the +1 in both the label and fromDate.
        textFromDate.setOnClickListener {
            val c = Calendar.getInstance()
            val year = c.get(Calendar.YEAR)
            val month = c.get(Calendar.MONTH)
            val day = c.get(Calendar.DAY_OF_MONTH)
            val dpd = DatePickerDialog(context, DatePickerDialog.OnDateSetListener { view, yr, month1, day_of_month ->
                textFromDate.text = "From Date \n${day_of_month}/${month1 + 1}/${yr}"
                fromDate = "$yr/${month1 + 1}/$day_of_month"
            }, year, month, day)
            dpd.show()
        }
        textToDate.setOnClickListener {
            val c = Calendar.getInstance()
            val year = c.get(Calendar.YEAR)
            val month = c.get(Calendar.MONTH)
            val day = c.get(Calendar.DAY_OF_MONTH)
            val dpd = DatePickerDialog(context, DatePickerDialog.OnDateSetListener { view, yr, month1, day_of_month ->
                textToDate.text = "To Date \n${day_of_month}/${month1 + 1}/${yr}"
                toDate = "$yr/${month1 + 1}/$day_of_month"
            }, year, month, day)
            dpd.show()
        }
        btnShow.setOnClickListener {
            // The animated setProgress overload exists only from API 24, so older devices just
            // make the bar visible.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                proBar.setProgress(5, true)
            }
            proBar.visibility = View.VISIBLE
            val service: ApiServices = ConstantValue.getRetrofit().create(ApiServices::class.java)
            // The range is whatever the pickers last set. Neither fromDate nor toDate is checked,
            // so a from date after the to date is sent unchanged.
            val call: Call<ArrayList<GetDailyReportByDateResponse>> = service.getDailyReportList(Integer.parseInt(userID),fromDate,toDate,"0")!!
            call.enqueue(object : Callback<ArrayList<GetDailyReportByDateResponse>> {
                override fun onResponse(call: Call<ArrayList<GetDailyReportByDateResponse>>, response: Response<ArrayList<GetDailyReportByDateResponse>>) {
                    proBar.visibility = View.GONE
                    // Retrofit gives a null body for an unsuccessful HTTP status, which shows the
                    // error toast and leaves the list as it was.
                    val responseResult: ArrayList<GetDailyReportByDateResponse> = response.body() ?: run {
                        Toast.makeText(context, "Something went wrong", Toast.LENGTH_SHORT).show()
                        return
                    }
                    // An empty result clears the old list so earlier rows disappear, rather than
                    // leaving the previous search on screen.
                    if (responseResult.size>0){
                        showArrayList = responseResult
                    }else{
                        showArrayList.clear()
                        Toast.makeText(context, "No Data Found", Toast.LENGTH_SHORT).show()
                    }

                    // A new adapter is built on every response, so the adapter field is only
                    // initialised after the first successful search.
                    adapter = ShowListAdapter(context, showArrayList,itemClick)
                    recyclerView.setAdapter(adapter)

                }

                override fun onFailure(call: Call<ArrayList<GetDailyReportByDateResponse>>, t: Throwable) {
                    Log.d("RetrofitResponse", "failed " + t.message)
                    proBar.visibility = View.GONE
                    Toast.makeText(context, "Something  went wrong", Toast.LENGTH_SHORT).show()
                }
            })
        }


    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menu.add(Menu.NONE, 4, Menu.NONE, "Logout")
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return MenuChoice(item)
    }
    private fun MenuChoice(item: MenuItem): Boolean {

        when (item.itemId) {
            android.R.id.home -> {
                val intent = Intent(context, ViewReportsActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                startActivity(intent)
                return true
            }
            // menu item 4 returns to the login screen
            4 -> {
                val intent = Intent(context, LoginActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(intent)
                // Finishing keeps this screen out of the back stack once the login screen is
                // shown.
                finish()
                return true
            }
            else -> return false
        }
    }

    /**
     * Action code 100 asks to delete the row and 101 opens it for editing. Other codes do nothing
     * except the lookup and the log.
     */
    override fun itemClick(where: Int, view: View, position: Int, objects: Any) {
        Log.d("dailyReportId", "dailyReportId=  ${showArrayList[position].dailyReportId}")
        // Captured before the dialog opens, because removeAt shifts positions and the id must
        // still name the tapped report.
        val dailyId = showArrayList[position].dailyReportId
        when (where) {
            100 -> {
                AlertDialog.Builder(context)
                    .setTitle("Delete Report")
                    .setMessage("Are you sure you want to delete this Report?")
                    .setPositiveButton(android.R.string.yes, DialogInterface.OnClickListener { dialog, which ->
                        showArrayList.removeAt(position)
                        adapter.notifyDataSetChanged()
                        deleteReport(dailyId)
                    })
                    .setNegativeButton(android.R.string.no, DialogInterface.OnClickListener { dialog, which ->
                        dialog.dismiss()
                    })
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .show()
            }
            101 -> {
                val intent = Intent(context, DailyReportActivity::class.java)
                // DailyReportActivity receives "ForUpdate" and the report id so it can load the
                // existing report instead of starting a new one.
                intent.putExtra("ForUpdate", true)
                intent.putExtra("dailyId", dailyId)
                startActivity(intent)
                Log.d("dailyReportId", "dailyReportId=  ${showArrayList[position].dailyReportId}")

            }
        }

    }

    /**
     * Issues the delete request and reports the outcome. It counts as success only when the body
     * is exactly 1. A null body or any other number shows the error toast.
     */
    private fun deleteReport(dailyId: Int) {
        proBar.visibility = View.VISIBLE
        val service = ConstantValue.getRetrofit().create(ApiServices::class.java)
        val call = service.getDeleteReport(dailyId)!!
        call.enqueue(object : Callback<Int> {
            override fun onResponse(call: Call<Int>, response: Response<Int>) {
                proBar.visibility = View.GONE
                val responseResult = response.body()
                if (responseResult != null && responseResult==1) {
                    Toast.makeText(context, "Delete successfully", Toast.LENGTH_SHORT).show()
                } else {
                    Toast.makeText(context, "Something went wrong", Toast.LENGTH_SHORT).show()
                }
            }

            override fun onFailure(call: Call<Int>, t: Throwable) {
                Log.d("RetrofitResponse", "failed " + t.message)
                proBar.visibility = View.GONE
                Toast.makeText(context, "Something  went wrong", Toast.LENGTH_SHORT).show()
            }
        })
    }

    /**
     * Hides the progress bar in case a request was still running when the activity was destroyed.
     */
    override fun onDestroy() {
        proBar.visibility = View.GONE
        super.onDestroy()
    }
}

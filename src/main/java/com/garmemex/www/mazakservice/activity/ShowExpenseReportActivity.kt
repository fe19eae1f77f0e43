/*
 * Lets the user pick a date range, fetches the stored user's expense reports for that range, and
 * lists them with options to delete or open each one. onCreate reads the user id from shared
 * preferences, sets both dates to today and wires two date pickers that update fromDate and
 * toDate, which are sent year first, while the labels show the day first. The show button sends
 * the user id and both dates to the report service, then rebuilds the adapter from the returned
 * list. Row clicks come back through itemClick with a code and a position into showArrayList, so
 * that list must match what the adapter shows.
 */
package com.garmemex.www.mazakservice.activity

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.Context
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
import com.garmemex.www.mazakservice.adapter.ShowExpenseAdapter
import com.garmemex.www.mazakservice.responseClass.GetExpenseReportByDateResponse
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

class ShowExpenseReportActivity : AppCompatActivity(), ItemClickListener {

    lateinit var context: Context
    lateinit var textFromDate: TextView
    lateinit var textToDate: TextView
    lateinit var proBar: ProgressBar
    lateinit var recyclerView: RecyclerView
    lateinit var layoutManage: LinearLayoutManager
    lateinit var adapter: ShowExpenseAdapter
    lateinit var appSh: SharedPreferencesUtility

    /**
     * Passed to every new ShowExpenseAdapter so that row events come back to this activity's
     * itemClick.
     */
    var itemClick: ItemClickListener = this

    /**
     * The rows the adapter displays: replaced by the response list when it has items, cleared when
     * it is empty, and indexed by the positions itemClick receives.
     */
    var showArrayList: ArrayList<GetExpenseReportByDateResponse> = arrayListOf()
    /**
     * Both dates are sent to the service as year/month/day strings and start as today's date.
     */
    var fromDate = ""
    var toDate = ""

    var userID = ""

    override fun onCreate(savedInstanceState: Bundle?) {


        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_show_expense_report)

        val actionBar = supportActionBar

        actionBar?.setDisplayHomeAsUpEnabled(true)
        actionBar?.title = "Show Expense Report"


        context = this@ShowExpenseReportActivity

        appSh = SharedPreferencesUtility(context)

        userID = appSh.getPreferenceString(SharedPrefernceKeys.userId, "")

        Log.d("PreferenceString", "userID= $userID")

        // The same day is formatted twice with zero padding: dd/MM/yyyy for the labels and
        // yyyy/MM/dd for the request.
        val currentDate = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(Date())
        val apiDate = SimpleDateFormat("yyyy/MM/dd", Locale.getDefault()).format(Date())


        fromDate = apiDate
        toDate = apiDate


        textFromDate = findViewById(R.id.textFromDate)
        textToDate = findViewById(R.id.textToDate)
        proBar = findViewById(R.id.proBar)
        recyclerView = findViewById(R.id.recyclerShaw)
        layoutManage = LinearLayoutManager(context)
        recyclerView.layoutManager = layoutManage



        textFromDate.text = "From Date \n " + currentDate
        textToDate.text = "To Date \n " + currentDate

        val btnShow = findViewById<CardView>(R.id.btnShow)


        textFromDate.setOnClickListener {

            // Get Current Date
            val c = Calendar.getInstance()
            // Each picker opens on today's date, not on the date picked before.
            val mYear = c.get(Calendar.YEAR)
            val mMonth = c.get(Calendar.MONTH)
            val mDay = c.get(Calendar.DAY_OF_MONTH)


            val datePickerDialog = DatePickerDialog(
                context,
                DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->

                    textFromDate.text = "From Date \n" + dayOfMonth + "/" + (monthOfYear + 1) + "/" + year

                    // The picker's month is zero-based, hence the +1, and nothing is padded here,
                    // so month index 2 and day 5 become ".../3/5", unlike the padded default from
                    // onCreate.
                    fromDate = "" + year + "/" + (monthOfYear + 1) + "/" + dayOfMonth

                },
                mYear,
                mMonth,
                mDay
            )
            datePickerDialog.show()
        }


        textToDate.setOnClickListener {
            // Get Current Date
            val c = Calendar.getInstance()
            val mYear = c.get(Calendar.YEAR)
            val mMonth = c.get(Calendar.MONTH)
            val mDay = c.get(Calendar.DAY_OF_MONTH)


            val datePickerDialog = DatePickerDialog(
                this@ShowExpenseReportActivity,
                DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->

                    textToDate.text = "To Date \n" + dayOfMonth + "/" + (monthOfYear + 1) + "/" + year

                    // Same rule as fromDate: the month gets +1 and no part is zero-padded.
                    toDate = "" + year + "/" + (monthOfYear + 1) + "/" + dayOfMonth

                },
                mYear,
                mMonth,
                mDay
            )
            datePickerDialog.show()
        }


        btnShow.setOnClickListener {

            // setProgress with an animate flag exists only from API level N, so older devices skip
            // this call and only show the bar.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                proBar.setProgress(5, true)

            proBar.visibility = View.VISIBLE

            // userID is parsed to an Int for the request, and enqueue runs the call in the
            // background, with Retrofit on Android delivering the callbacks on the main thread.
            ConstantValue.getRetrofit().create(ApiServices::class.java)
                .getExpenseDailyReportList(userID.toInt(), fromDate, toDate)!!
                .enqueue(object : Callback<ArrayList<GetExpenseReportByDateResponse>> {
                    override fun onFailure(
                        call: Call<ArrayList<GetExpenseReportByDateResponse>>,
                        t: Throwable
                    ) {
                        proBar.visibility = View.GONE
                        Log.d("RetrofitResponse", "failed ${t.message}")
                        Toast.makeText(context, "Something  went wrong", Toast.LENGTH_SHORT).show()
                    }

                    override fun onResponse(
                        call: Call<ArrayList<GetExpenseReportByDateResponse>>,
                        response: Response<ArrayList<GetExpenseReportByDateResponse>>
                    ) {
                        proBar.visibility = View.GONE

                        // A non-empty body becomes the new list, while an empty one clears the old
                        // list so stale rows disappear before the adapter is rebuilt. A null body
                        // (an error status) shows the error toast and leaves the list as it was.
                        val responseResult = response.body() ?: run {
                            Toast.makeText(context, "Something went wrong", Toast.LENGTH_SHORT).show()
                            return
                        }
                        if (responseResult.size > 0) {
                            showArrayList = responseResult
                        } else {
                            showArrayList.clear()
                            Toast.makeText(context, "No Data Found", Toast.LENGTH_SHORT).show()
                        }

                        // A fresh adapter is built on every response, and this is where adapter is
                        // first assigned, so it exists only after at least one response has
                        // arrived.
                        adapter = ShowExpenseAdapter(context, showArrayList, itemClick)

                        recyclerView.adapter = adapter


                    }

                })


        }


    }
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menu.add(Menu.NONE, 4, Menu.NONE, "Logout")
        return true
    }

    /**
     * All menu handling is delegated to MenuChoice, which returns false for any item it does not
     * handle.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return MenuChoice(item)
    }
    private fun MenuChoice(item: MenuItem): Boolean {
        when (item.itemId) {

            // An item whose id is 4 opens LoginActivity with FLAG_ACTIVITY_CLEAR_TOP and finishes
            // this activity.
            4 -> {
                val intent = Intent(context, LoginActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                startActivity(intent)
                finish()
                return true
            }
            // Respond to the action bar's Up/Home button
            android.R.id.home -> {
                // Up starts ViewReportsActivity but, unlike the branch above, does not call finish
                // on this activity.
                val intent = Intent(context, ViewReportsActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                startActivity(intent)
                return true
            }
        }
        return false
    }


    override fun itemClick(
        where: Int,
        view: View,
        position: Int,
        objects: Any
    ) {

        // position indexes showArrayList, so it must come from the adapter built on the current
        // list.
        Log.d("dailyReportId", "dailyReportId=  ${showArrayList[position].dailyReportId}")

        // The report id is read before the dialog opens, so the delete call still gets this row's
        // id after the row has been removed from the list.
        val dailyId = showArrayList[position].dailyReportId
        when (where) {
            // Code 100 asks for confirmation; on yes, the row leaves the list and the adapter
            // redraws before deleteReport sends the id to the server.
            100 -> {
                AlertDialog.Builder(context)
                    .setTitle("Delete Report")
                    .setMessage("Are you sure you want to delete this Report?")

                    // Specifying a listener allows you to take an action before dismissing the dialog.
                    // The dialog is automatically dismissed when a dialog button is clicked.
                    .setPositiveButton(android.R.string.yes) { dialog, which ->
                        showArrayList.removeAt(position)
                        // The list is changed in place and the adapter holds the same list, so
                        // notifyDataSetChanged is enough to redraw it.
                        adapter.notifyDataSetChanged()
                        deleteReport(dailyId)
                    }

                    .setNegativeButton(android.R.string.no) { dialog, which ->


                        dialog.dismiss()

                    }
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .show()

            }

            // Code 101 opens ExpenseReportActivity with the row's customer name, report date,
            // report id and travel mode under these extra keys.
            101 -> {
                val intent = Intent(context, ExpenseReportActivity::class.java)
                intent.putExtra("CustomerName", showArrayList[position].custName)
                intent.putExtra("reportDate", showArrayList[position].reportDate)
                intent.putExtra("reportId", showArrayList[position].dailyReportId)
                intent.putExtra("ExpenseMode", showArrayList[position].modeOfTravel)
                startActivity(intent)
                Log.d("dailyReportId", "dailyReportId=  ${showArrayList[position].dailyReportId}")

            }
        }
    }

    /**
     * The progress bar stays visible until one of the callbacks hides it.
     */
    private fun deleteReport(dailyId: Int) {
        proBar.visibility = View.VISIBLE
        ConstantValue.getRetrofit().create(ApiServices::class.java).
            getDeleteExpenseReport(dailyId)!!.enqueue(object: Callback<Int>{

            override fun onFailure(call: Call<Int>, t: Throwable) {
                proBar.visibility = View.GONE
                Log.d("RetrofitResponse", "failed ${t.message}")
                Toast.makeText(context, "Something  went wrong", Toast.LENGTH_SHORT).show()
            }

            override fun onResponse(call: Call<Int>, response: Response<Int>) {
                proBar.visibility = View.GONE

                // The body is a nullable Int, so a null body or any value other than 1 takes the
                // else branch.
                if (response.body()==1){
                    Toast.makeText(context, "Delete successfully", Toast.LENGTH_SHORT).show()
                }else{
                    Toast.makeText(context, "Something went wrong", Toast.LENGTH_SHORT).show()
                }



            }

        })
    }

    override fun onDestroy() {
        // The progress bar is hidden before the base class tears the activity down.
        proBar.visibility = View.GONE
        super.onDestroy()
    }
}

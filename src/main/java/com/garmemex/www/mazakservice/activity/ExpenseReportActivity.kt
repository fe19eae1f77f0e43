/*
 * The expense form of one daily report, opened with "CustomerName", "reportDate" and "reportId"
 * (and "ExpenseMode", the travel mode's name, from the expense list). The report's saved expense,
 * if any, fills the form; Save sends it with SetExpenseDetails, which replaces an earlier one.
 */
package com.garmemex.www.mazakservice.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast

import com.garmemex.www.mazakservice.R
import com.garmemex.www.mazakservice.responseClass.GetExpenseDetailsResponse
import com.garmemex.www.mazakservice.responseClass.GetModelOfTravelResponse
import com.garmemex.www.mazakservice.services.ApiServices
import com.garmemex.www.mazakservice.uitility.ConstantValue

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ExpenseReportActivity : AppCompatActivity() {

    /**
     * Set to the activity in onCreate; the callbacks use it for toasts, adapters and intents.
     */
    lateinit var context: Context
    lateinit var service: ApiServices
    lateinit var proBar: ProgressBar
    lateinit var spTravelMode: Spinner
    lateinit var edtTotalKm: EditText
    lateinit var edtRatePerKm: EditText
    lateinit var edtAirTicket: EditText
    lateinit var edtTollParking: EditText
    lateinit var edtDA: EditText
    lateinit var edtHotel: EditText
    lateinit var edtEntertainment: EditText
    lateinit var edtOthers: EditText
    lateinit var edtRoute: EditText
    /**
     * The daily report whose expense is read and saved; 0 when the extra is missing.
     */
    var reportId = 0
    /**
     * Taken from the saved expense, then from the spinner's selection; save sends it as it stands.
     */
    var modeOfTravelId: Int? = 0
    /**
     * The travel mode's name handed in by the expense list, selected when no saved mode is read.
     */
    var expenseMode: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_expense_report)
        supportActionBar?.title = "Expense Report"
        // Set before any request starts, so every callback finds it.
        context = this
        service = ConstantValue.getRetrofit().create(ApiServices::class.java)

        proBar = findViewById(R.id.proBar)
        spTravelMode = findViewById(R.id.spTravelMode)
        edtTotalKm = findViewById(R.id.edtTotalKm)
        edtRatePerKm = findViewById(R.id.edtRatePerKm)
        edtAirTicket = findViewById(R.id.edtAirTicket)
        edtTollParking = findViewById(R.id.edtTollParking)
        edtDA = findViewById(R.id.edtDA)
        edtHotel = findViewById(R.id.edtHotel)
        edtEntertainment = findViewById(R.id.edtEntertainment)
        edtOthers = findViewById(R.id.edtOthers)
        edtRoute = findViewById(R.id.edtRoute)

        findViewById<TextView>(R.id.txtCustName).text = intent.getStringExtra("CustomerName")
        findViewById<TextView>(R.id.txtReportDate).text = intent.getStringExtra("reportDate")
        reportId = intent.getIntExtra("reportId", 0)
        // Null when the form is not opened from the expense list; then only a saved mode can be
        // selected.
        expenseMode = intent.getStringExtra("ExpenseMode")

        findViewById<Button>(R.id.btnSave).setOnClickListener { save() }
        loadExpense()
    }

    /**
     * Reads the report's saved expense, then the travel modes, so that the saved mode can be
     * selected.
     */
    private fun loadExpense() {
        proBar.visibility = View.VISIBLE
        // Retrofit runs the callbacks on the main thread, so they set the fields directly.
        service.getExpenseDetails(reportId).enqueue(object : Callback<ArrayList<GetExpenseDetailsResponse>> {
            override fun onResponse(call: Call<ArrayList<GetExpenseDetailsResponse>>, response: Response<ArrayList<GetExpenseDetailsResponse>>) {
                proBar.visibility = View.GONE
                // Only the first saved expense is used; with none the form stays blank.
                response.body()?.firstOrNull()?.let { expense ->
                    // The amounts come as text
                    val amounts = listOf(edtTotalKm to expense.TotalKm, edtRatePerKm to expense.RsPerKm,
                            edtAirTicket to expense.AirTicket, edtTollParking to expense.TollParking, edtDA to expense.DA,
                            edtHotel to expense.HotelOwnArrangement, edtEntertainment to expense.Entertainment,
                            edtOthers to expense.Others)
                    // Each amount is parsed and shown again, so "120" shows as "120.0", while null
                    // or text that is not a number shows as empty.
                    amounts.forEach { (field, amount) -> field.setText(amount?.toDoubleOrNull()?.toString() ?: "") }
                    edtRoute.setText(expense.Route)
                    // Kept so that loadTravelModes can select this mode.
                    modeOfTravelId = expense.ModeOfTravelId
                }
                // The modes load after the expense in both paths, so the saved id is already set
                // when the spinner selects its row.
                loadTravelModes()
            }

            override fun onFailure(call: Call<ArrayList<GetExpenseDetailsResponse>>, t: Throwable) {
                proBar.visibility = View.GONE
                Log.d("RetrofitResponse", "failed " + t.message)
                Toast.makeText(context, "Something  went wrong", Toast.LENGTH_SHORT).show()
                // A failed read still loads the modes, with modeOfTravelId still 0.
                loadTravelModes()
            }
        })
    }

    private fun loadTravelModes() {
        service.getTravelList().enqueue(object : Callback<ArrayList<GetModelOfTravelResponse>> {
            override fun onResponse(call: Call<ArrayList<GetModelOfTravelResponse>>, response: Response<ArrayList<GetModelOfTravelResponse>>) {
                // A missing body leaves an empty spinner and no mode chosen.
                val modes = response.body() ?: arrayListOf()
                spTravelMode.adapter = ArrayAdapter(context, android.R.layout.simple_spinner_dropdown_item, modes.map { it.modeOfTravel })
                spTravelMode.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                        // Fires for the user's choice and also for the row the spinner settles on
                        // after layout, so modeOfTravelId follows the mode shown.
                        modeOfTravelId = modes[position].modeOfTravelId
                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) {
                    }
                }
                // The saved id wins, then the name handed in: with modes of ids 4 and 9 and a
                // saved id of 9, position 1 is selected. When neither matches, the spinner stays
                // at position 0 and that mode's id is taken.
                val saved = modes.indexOfFirst { it.modeOfTravelId == modeOfTravelId }
                val position = if (saved >= 0) saved else modes.indexOfFirst { it.modeOfTravel == expenseMode }
                if (position >= 0) {
                    spTravelMode.setSelection(position)
                }
            }

            override fun onFailure(call: Call<ArrayList<GetModelOfTravelResponse>>, t: Throwable) {
                Log.d("RetrofitResponse", "failed " + t.message)
                Toast.makeText(context, "Something  went wrong", Toast.LENGTH_SHORT).show()
            }
        })
    }

    /**
     * Sends every field, blank ones as 0, and leaves the form on success.
     */
    private fun save() {
        proBar.visibility = View.VISIBLE
        // Blank amounts are sent as 0
        fun amount(field: EditText) = field.text.toString().toDoubleOrNull() ?: 0.0
        // The !! throws if the service method returns no call.
        service.getSaveExpenseReport(reportId, modeOfTravelId, amount(edtTotalKm), amount(edtRatePerKm),
                amount(edtAirTicket), amount(edtTollParking), amount(edtDA), amount(edtHotel),
                amount(edtEntertainment), amount(edtOthers), edtRoute.text.toString())!!
                .enqueue(object : Callback<Int> {
                    override fun onResponse(call: Call<Int>, response: Response<Int>) {
                        proBar.visibility = View.GONE
                        // Only a body of 1 counts as saved; any other number, or no body, shows
                        // the error and stays on the form.
                        if (response.body() == 1) {
                            Toast.makeText(context, "Expense saved", Toast.LENGTH_SHORT).show()
                            // Opens the expense list; this activity stays on the back stack.
                            startActivity(Intent(context, ShowExpenseReportActivity::class.java))
                        } else {
                            Toast.makeText(context, "Something went wrong", Toast.LENGTH_SHORT).show()
                        }
                    }

                    override fun onFailure(call: Call<Int>, t: Throwable) {
                        proBar.visibility = View.GONE
                        Log.d("RetrofitResponse", "failed " + t.message)
                        Toast.makeText(context, "Something went wrong", Toast.LENGTH_SHORT).show()
                    }
                })
    }
}

/*
 * Lists the signed-in user's pending items. The user id is read from shared preferences and used
 * in two separate requests, one for pending report numbers and one for pending invoice numbers.
 * Each non-null response body gets its own adapter, set on its own RecyclerView, so both lists stay
 * on screen whichever answers first. A shared counter tracks null bodies, and when both are null
 * the activity opens the daily report screen.
 */
package com.garmemex.www.mazakservice.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.Toast

import com.garmemex.www.mazakservice.R
import com.garmemex.www.mazakservice.adapter.AdapterPending
import com.garmemex.www.mazakservice.adapter.AdapterPendingInvoice
import com.garmemex.www.mazakservice.responseClass.PendingResponse
import com.garmemex.www.mazakservice.services.ApiServices
import com.garmemex.www.mazakservice.services.ItemClickListener
import com.garmemex.www.mazakservice.uitility.ConstantValue
import com.garmemex.www.mazakservice.uitility.SharedPreferencesUtility
import com.garmemex.www.mazakservice.uitility.SharedPrefernceKeys

import java.util.ArrayList

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PendingActivity : AppCompatActivity(), ItemClickListener {
    override fun itemClick(where: Int, view: View, position: Int, objects: Any) {
        TODO("not implemented")
    }
    lateinit var context: Context
    lateinit var proBar: ProgressBar
    lateinit var clickListener: ItemClickListener
    lateinit var adapterPending: AdapterPending
    lateinit var adapterPendingInvoice: AdapterPendingInvoice
    lateinit var recyclerView: RecyclerView
    lateinit var recyclerViewInvoice: RecyclerView
    /**
     * Filled in onCreate from the preference store with an empty default, then parsed to Int and
     * passed to both requests.
     */
    var userID: String ="";
    lateinit var layoutManage: LinearLayoutManager
    lateinit var btnDash: Button

    lateinit var appSh: SharedPreferencesUtility
    /**
     * Counts responses whose body was null. Only the two onResponse callbacks raise it and nothing
     * resets it, so it reaches 2 only when both bodies are null.
     */
    var nullBodyCount:Int=0;

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pendding)
        context=this
        // The adapters receive this activity as their ItemClickListener, so item clicks come back
        // to itemClick above.
        clickListener=this
        appSh= SharedPreferencesUtility(context)
        userID=appSh.getPreferenceString(SharedPrefernceKeys.userId,"")
        Log.d("PreferenceString","userID= "+userID)

        proBar=findViewById(R.id.proBar)
        recyclerView=findViewById(R.id.recy_Pending)
        btnDash=findViewById(R.id.btnDash)
        layoutManage = LinearLayoutManager(context)
        recyclerView.setLayoutManager(layoutManage)
        recyclerViewInvoice=findViewById(R.id.recy_Pending1)
        recyclerViewInvoice.setLayoutManager(LinearLayoutManager(context))

        // Both requests are enqueued back to back without waiting, and their callbacks may run in
        // either order, so neither may depend on the other having finished.
        reportNo(userID.toInt())
        invoiceNo(userID.toInt())

        btnDash.setOnClickListener(object:View.OnClickListener{
            override fun onClick(view: View?) {
                val intent = Intent(this@PendingActivity, ViewReportsActivity::class.java)
                startActivity(intent)
            }
        })
    }
    private fun reportNo(uID: Int)
    {

        proBar.setVisibility(View.VISIBLE);

        val apiService = ConstantValue.getRetrofit().create(ApiServices::class.java)
        val call = apiService.getGetPendingReportNo(uID)
        call!!.enqueue(object : Callback<ArrayList<PendingResponse>> {
            override fun onFailure(call: Call<ArrayList<PendingResponse>>, t: Throwable) {
                // The one progress bar is hidden by whichever callback finishes first, even if the
                // other request is still running.
                proBar.setVisibility(View.GONE);

                // A failure does not raise nullBodyCount. One failure plus one null body therefore
                // never triggers the jump to the daily report screen.
                Log.d("RetrofitResponse", "failed " + t.message)
                Toast.makeText(context, "Something  went wrong", Toast.LENGTH_SHORT).show()
            }

            override fun onResponse(call: Call<ArrayList<PendingResponse>>, response: Response<ArrayList<PendingResponse>>) {
                proBar.setVisibility(View.GONE);

                // A non-null but empty list still builds an adapter here and is not counted by
                // nullBodyCount.
                if (response.body() != null) {
                    adapterPending = AdapterPending(context, clickListener,response.body())
                    recyclerView.setAdapter(adapterPending)



                } else {
                    // Counts this null body. checkNullBodies acts only once the invoice callback
                    // has counted one too.
                    nullBodyCount++;
                    Log.d("PreferenceString","nullBodyCount= "+nullBodyCount)
                    checkNullBodies(nullBodyCount)
                }


            }


        })

    }
    private fun invoiceNo(uID: Int)
    {

        proBar.setVisibility(View.VISIBLE);

        val apiService = ConstantValue.getRetrofit().create(ApiServices::class.java)
        val call = apiService.getPendingInvoiceNo(uID)
        call!!.enqueue(object : Callback<ArrayList<PendingResponse>> {
            override fun onFailure(call: Call<ArrayList<PendingResponse>>, t: Throwable) {
                proBar.setVisibility(View.GONE);

                Log.d("RetrofitResponse", "failed " + t.message)
                Toast.makeText(context, "Something  went wrong", Toast.LENGTH_SHORT).show()
            }

            override fun onResponse(call: Call<ArrayList<PendingResponse>>, response: Response<ArrayList<PendingResponse>>) {
                proBar.setVisibility(View.GONE);

                // The invoice list has its own recyclerViewInvoice, beside the report callback's
                // list.
                if (response.body() != null) {
                    adapterPendingInvoice = AdapterPendingInvoice(context, clickListener,response.body())
                    recyclerViewInvoice.setAdapter(adapterPendingInvoice)



                } else {

                    nullBodyCount++;
                    Log.d("PreferenceString","nullBodyCount= "+nullBodyCount)
                    checkNullBodies(nullBodyCount)
                }


            }


        })

    }

    // Once both requests came back empty, go straight to the daily report screen
    private fun checkNullBodies(count: Int) {

        Log.d("PreferenceString","nullBodyCount= "+count)

        // A value of 2 means both callbacks saw null. Each request answers once per onCreate, so
        // DailyReportActivity is started at most once.
        if (count==2)
        {
            startActivity(Intent(context,DailyReportActivity::class.java))
        }
    }



}

/*
 * Handles the server's answer to a daily report update request, with the same steps as a save. A
 * body of exactly 1 leads either to the activity's sendImage, when an image path is set, or to
 * ShowDailyReportActivity. Any other answer produces an error toast.
 */
package com.garmemex.www.mazakservice.activity

import android.content.Intent
import android.util.Log
import android.view.View
import android.widget.Toast

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UpdateReportCallback(private val clickListener: ReportSubmitClickListener) :Callback<Int> {
    override fun onResponse(call: Call<Int>?, response: Response<Int>?) {
        // The progress bar from submit is cleared before the result is checked, so it never stays
        // visible.
        clickListener.activity.proBar.visibility = View.GONE
        // A null body or a value other than 1 is treated as a failed update.
        if (response?.body() != null && response.body() == 1) {
            if(clickListener.activity.txt_path.text.toString().isNotEmpty()){
                // The image is only sent when the activity still has a non-null mContext.
                clickListener.activity.mContext?.let { clickListener.activity.sendImage(it) }
            }else{
                val intent = Intent(clickListener.activity.mContext,ShowDailyReportActivity::class.java)
                clickListener.activity.startActivity(intent)
            }

        }else{
            Toast.makeText(clickListener.activity.mContext,"Something went wrong",Toast.LENGTH_SHORT).show()
        }
        Log.d("RetrofitUpdate", "success " + response?.message())
        Log.d("RetrofitUpdate", "success " + response?.body())
    }

    /**
     * The progress bar is hidden and the user is told that the report was not saved.
     */
    override fun onFailure(call: Call<Int>, t: Throwable) {
        clickListener.activity.proBar.visibility = View.GONE

        Toast.makeText(clickListener.activity.mContext,"Something went wrong",Toast.LENGTH_SHORT).show()
        Log.d("RetrofitUpdate", "failed " + t.message)
    }
}

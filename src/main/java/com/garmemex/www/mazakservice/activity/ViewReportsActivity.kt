/*
 * Menu screen with three cards, each starting a different activity when tapped. BACK is handled
 * with a two-press confirmation.
 */
package com.garmemex.www.mazakservice.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.CardView
import android.view.View
import android.widget.Toast

import com.garmemex.www.mazakservice.R

class ViewReportsActivity : AppCompatActivity() {

    /**
     * True only during the two seconds after a first BACK press. onBackPressed sets it and a
     * delayed task clears it.
     */
    private var exit = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_view_reports)

        val actionBar = supportActionBar
        // supportActionBar is null when the theme provides no action bar, so the title is set only
        // when one exists.
        if (actionBar != null) {

            actionBar.setTitle("Mazak Services")
        }


        val cardView = findViewById<CardView>(R.id.cardViewReport)
        val cardDailyReport = findViewById<CardView>(R.id.cardDailyReport)
        val cardViewExRep = findViewById<CardView>(R.id.cardViewExRep)
        cardView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                val intent = Intent(this@ViewReportsActivity, ShowDailyReportActivity::class.java)
                startActivity(intent)
            }

        })
        cardDailyReport.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                val intent = Intent(this@ViewReportsActivity, DailyReportActivity::class.java)
                startActivity(intent)
            }

        })
        cardViewExRep.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                val intent = Intent(this@ViewReportsActivity, ShowExpenseReportActivity::class.java)
                startActivity(intent)
            }

        })
    }


    // A second BACK within two seconds leaves to the home screen
    override fun onBackPressed() {

        if (exit) {
            // super.onBackPressed finishes this activity. The HOME intent with
            // FLAG_ACTIVITY_NEW_TASK then brings the launcher to the front.
            super.onBackPressed()
            val homeIntent = Intent(Intent.ACTION_MAIN)
            homeIntent.addCategory(Intent.CATEGORY_HOME)
            homeIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(homeIntent)

        } else {
            this.exit = true
            Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show()

            // The reset runs 2000 ms later on the main thread. For example, presses at 0 s and 1.5
            // s exit, while presses at 0 s and 2.5 s just show the toast again.
            Handler().postDelayed({ exit = false }, (2 * 1000).toLong())
        }
    }




}

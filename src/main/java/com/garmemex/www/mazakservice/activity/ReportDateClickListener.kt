/*
 * Opens a date picker when the report date is clicked, preset to today's date. The chosen date
 * flows through DatePickerListener back into the same DailyReportActivity held here.
 */
package com.garmemex.www.mazakservice.activity

import android.app.DatePickerDialog
import android.view.View

import java.util.Calendar

class ReportDateClickListener(val activity:DailyReportActivity):View.OnClickListener{
    override fun onClick(view: View?) {
        val calendar = Calendar.getInstance()
        val year = calendar.get(Calendar.YEAR)
        // Calendar.MONTH also starts at 0, matching the picker, so it is passed on unchanged.
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        val dialog = DatePickerDialog(activity.mContext,
                DatePickerListener(this),year,month,day)
        dialog.show()
    }
}

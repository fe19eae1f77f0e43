/*
 * Puts the date chosen in the report date picker into DailyReportActivity: it is shown as
 * day/month/year and kept for saving as year/month/day.
 */
package com.garmemex.www.mazakservice.activity

import android.app.DatePickerDialog
import android.widget.DatePicker

class DatePickerListener(private val clickListener: ReportDateClickListener):DatePickerDialog.OnDateSetListener{
    override fun onDateSet(datePicker: DatePicker?, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        // The picker's months start at 0, so January arrives as 0 and is shown as 1.
        val month = monthOfYear+1
        clickListener.activity.reportDate.text = ("$dayOfMonth/$month/$year")
        clickListener.activity.saveDate = "$year/$month/$dayOfMonth"

    }
}

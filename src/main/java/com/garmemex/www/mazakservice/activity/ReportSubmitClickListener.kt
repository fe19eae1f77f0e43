/*
 * Collects the daily report form from DailyReportActivity and sends it to the server, either as an
 * update request or as a save request. Before the request is built, blank entries for hours,
 * counts, invoice and report number are replaced with "0". The progress bar is shown here, and the
 * chosen callback hides it again. UpdateReportCallback or SaveReportCallback keeps this listener
 * so that it can reach the activity's views when the answer arrives.
 */
package com.garmemex.www.mazakservice.activity

import android.util.Log
import android.view.View

import com.garmemex.www.mazakservice.uitility.ConstantValue

class ReportSubmitClickListener(val activity:DailyReportActivity) :View.OnClickListener{

    override fun onClick(view: View?) {
        Log.d("RetrofitUpdate", "custID " + activity.custID)
        Log.d("RetrofitUpdate", "serialId " + activity.serialId)
        // The callbacks read txt_path again. If it is empty, they skip the image upload and open
        // the report list instead.
        val filepath = activity.txt_path.text.toString()
        // Shown before the request is queued. Each callback hides it on both response and failure.
        activity.proBar.visibility = View.VISIBLE
        var acthrs = activity.etActHrs.text.toString()
        var tthrs = activity.etTravelHrs.text.toString()
        var waithrs = activity.edt_waitingHrs.text.toString()
        var leave = activity.edtLeaves.text.toString()
        var residence = activity.edtResidence.text.toString()
        var onlineCon = activity.edtOnline.text.toString()
        var spindle = activity.edtSpindle.text.toString()
        val reportNotes = activity.etNotes.text.toString()
        var disscus = activity.edtDiscussion.text.toString()
        var invoice = activity.edtInvoceNo.text.toString()
        var reportNo = activity.edtReportNo.text.toString()
        if(acthrs.isEmpty()){
            acthrs = "0"
        }
        if(tthrs.isEmpty()){
            tthrs = "0"
        }
        if(onlineCon.isEmpty()){
            onlineCon = "0"
        }
        if(residence.isEmpty()){
            residence = "0"
        }
        if(waithrs.isEmpty()){
            waithrs = "0"
        }
        if(leave.isEmpty()){
            leave = "0"
        }
        if(spindle.isEmpty()){
            spindle = "0"
        }
        if(disscus.isEmpty()){
            disscus = "0"
        }
        if(invoice.isEmpty()){
            invoice = "0"
        }
        if(reportNo.isEmpty()){
            reportNo = "0"
        }
        // updatedById chooses getUpdateReport, which takes the activity and travel hours as Double
        // values, over getDailyReportSave, which takes them as strings. Both requests take the
        // same remaining arguments in the same order.
        if(activity.updatedById){
            val call = activity.authenticate.getUpdateReport(activity.dailyReportId, activity.saveDate,
                    ConstantValue.UserID,activity.activityId,acthrs.toDouble(),tthrs.toDouble(), activity.custID,activity.serialId,reportNotes,
                    activity.warrantId,activity.installId,activity.serviceId,activity.amcId,activity.chargeId,
                    activity.visitId,invoice,reportNo,activity.invCheck,onlineCon,residence,leave,waithrs,disscus,spindle,filepath,
                    activity.addCheck,activity.machCHeck,activity.attendCheck,activity.pm,activity.training,activity.rIInfo,activity.rDService)
            // The request is queued asynchronously, and UpdateReportCallback handles its result
            // later.
            call!!.enqueue(UpdateReportCallback(this))
        }else{
            val call = activity.authenticate.getDailyReportSave(activity.dailyReportId, activity.saveDate,
                    ConstantValue.UserID,activity.activityId,acthrs,tthrs, activity.custID,activity.serialId,reportNotes,
                    activity.warrantId,activity.installId,activity.serviceId,activity.amcId,activity.chargeId,
                    activity.visitId,invoice,reportNo,activity.invCheck,onlineCon,residence,leave,waithrs,disscus,spindle,filepath,
                    activity.addCheck,activity.machCHeck,activity.attendCheck,activity.pm,activity.training,activity.rIInfo,activity.rDService)
            // SaveReportCallback gets this listener and through it reaches the activity's views
            // and saved fields.
            call!!.enqueue(SaveReportCallback(this))
        }



    }
}

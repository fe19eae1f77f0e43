/*
 * Drives DailyReportActivity under Robolectric against a service whose saved reports can be read
 * back through service.reports and ApiServices. Each test signs in, opens the form with or without
 * the "dailyId" and "ForUpdate" extras, waits for the choices, sets views and submits. It then
 * checks the stored fields by name, the report and pending lists, the latest toast and the next
 * started activity. The service starts with two reports, so a new one is stored under id 3, while
 * an update or a refused save leaves the count at 2.
 */
package com.garmemex.www.mazakservice.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.CheckBox
import android.widget.Spinner

import com.garmemex.www.mazakservice.R
import com.garmemex.www.mazakservice.services.ApiServices
import com.garmemex.www.mazakservice.uitility.ConstantValue

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

import java.io.File

class DailyReportFormTest : StandInTest() {

    /**
     * A fresh client on each access, used to query the service directly.
     */
    private val api get() = ConstantValue.getRetrofit().create(ApiServices::class.java)

    /**
     * Returns once the machine and visit spinners have adapters. The machine spinner only gets one
     * after a customer pick, so this also waits for the customer list and the pick its first row
     * makes on layout.
     */
    private fun form(intent: Intent? = null): DailyReportActivity {
        signIn()
        val form = open(DailyReportActivity::class.java, intent)
        waitFor { form.findViewById<Spinner>(R.id.spMachine).adapter != null && form.findViewById<Spinner>(R.id.spVisit).adapter != null }
        return form
    }

    /**
     * Gives the adapter's text at the selection, since the adapters hold the rows' names.
     */
    private fun selected(form: Activity, spinnerId: Int) = form.findViewById<Spinner>(spinnerId).selectedItem

    /**
     * Clicks Submit and requires the report list to be the activity started next.
     */
    private fun submit(form: DailyReportActivity) {
        form.findViewById<View>(R.id.btnSubmit).performClick()
        assertEquals(ShowDailyReportActivity::class.java.name, started(form).component!!.className)
    }

    @Test
    fun newReportIsStoredWithItsChoicesHoursAndFlags() {
        val form = form()
        // The picked date shows as day/month/year without zero padding, and the stored report
        // keeps it as year/month/day, also unpadded.
        pickDate(form.reportDate, 2026, 12, 5)
        assertEquals("5/12/2026", form.reportDate.text.toString())
        mapOf(R.id.spActivity to "Installation", R.id.spWarranty to "Out of warranty", R.id.spInstallation to "Relocation",
                R.id.spService to "Software", R.id.spAmc to "Comprehensive", R.id.spCharge to "Free of charge",
                R.id.spVisit to "Online", R.id.spCustomer to "Crown Dies").forEach { (spinner, text) -> choose(form, spinner, text) }
        choose(form, R.id.spMachine, "VTC-800-3102")
        form.etActHrs.setText("4")
        form.etNotes.setText("Coolant pump replaced")
        form.edtReportNo.setText("SR-301")
        // Ticking fires the boxes' listeners, which set the flags; unticked boxes are stored as 0.
        listOf(R.id.chkAddress, R.id.chkPm, R.id.chkRDService).forEach { form.findViewById<CheckBox>(it).isChecked = true }
        submit(form)

        val stored = service.reports.getValue(3)
        // Every value is compared as text, including the ids picked through the spinners and the
        // flags as 1 or 0.
        mapOf("ReportDate" to "2026/12/5", "EngineerId" to "1", "ActivityId" to "2", "WarrantyId" to "2", "InstallationId" to "2",
                "ServiceTypeId" to "3", "AmcTypeId" to "1", "ChargeTypeId" to "2", "VisitTypeId" to "2", "CustId" to "3",
                "MachineId" to "32", "ActivityHours" to "4", "TravelHours" to "0", "Notes" to "Coolant pump replaced",
                "ReportNo" to "SR-301", "InvoiceNo" to "0", "AddressConfirm" to "1", "machineConfirm" to "0", "Pm" to "1",
                "RDService" to "1", "InvoiceConfirm" to "0", "Training" to "0").forEach { (field, value) -> assertEquals(field, value, stored[field]) }
        // Listing that single day's reports finds only the new report.
        val listed = api.getDailyReportList(1, "2026/12/5", "2026/12/5", "0")!!.execute().body()!!
        assertEquals(listOf(3), listed.map { it.dailyReportId })
    }

    @Test
    fun machineFoundBySerialNumberSetsCustomerAndMachine() {
        val form = form()
        // The entry text is the serial number and customer name joined by " - ", as loadChoices
        // builds it.
        choose(form, R.id.spSerialSearch, "QTN-250-1102 - Apex Auto Parts")
        // The machine is selected only after the customer pick has refetched that customer's
        // machines, so the test waits for it.
        waitFor { selected(form, R.id.spMachine) == "QTN-250-1102" }
        assertEquals("Apex Auto Parts", selected(form, R.id.spCustomer))
        assertEquals(1, form.custID)
        assertEquals(12, form.serialId)
    }

    @Test
    fun reportFromTheListShowsItsValuesAndIsUpdated() {
        // Opened as from the report list: report 1 is read and the choices select its rows.
        val form = form(Intent().putExtra("ForUpdate", true).putExtra("dailyId", 1))
        // Waiting for the machine covers the report read, the customer pick and the machine fetch.
        waitFor { selected(form, R.id.spMachine) == "VCN-530-2101" }
        assertEquals("3.5", form.etActHrs.text.toString())
        assertEquals("0.5", form.edt_waitingHrs.text.toString())
        // The display date comes from the report with zero padding.
        assertEquals("01/12/2026", form.reportDate.text.toString())
        mapOf(R.id.spActivity to "Breakdown service", R.id.spWarranty to "In warranty", R.id.spService to "Mechanical",
                R.id.spAmc to "Labour only", R.id.spCustomer to "Bharat Precision").forEach { (spinner, text) -> assertEquals(text, selected(form, spinner)) }
        assertTrue(form.findViewById<CheckBox>(R.id.chkMachine).isChecked)
        assertFalse(form.findViewById<CheckBox>(R.id.chkPm).isChecked)

        form.etActHrs.setText("5")
        choose(form, R.id.spService, "Electrical")
        // Unticking fires the listener, so the box is stored as 0.
        form.findViewById<CheckBox>(R.id.chkAddress).isChecked = false
        submit(form)
        // Values left alone keep what the report had, and the date goes back in year/month/day
        // form.
        val stored = service.reports.getValue(1)
        mapOf("ActivityHours" to "5.0", "ServiceTypeId" to "1", "AmcTypeId" to "2", "CustId" to "2", "MachineId" to "21",
                "AddressConfirm" to "0", "machineConfirm" to "1", "RDService" to "1", "ReportDate" to "2026/12/01")
                .forEach { (field, value) -> assertEquals(field, value, stored[field]) }
        // The update replaces report 1 rather than adding a report.
        assertEquals(2, service.reports.size)
    }

    @Test
    fun pendingReportWithItsNumbersLeavesBothPendingLists() {
        // "dailyId" without "ForUpdate" opens a pending report, which is saved under its id.
        val form = form(Intent().putExtra("dailyId", 1))
        // The notes appear once the report has been read.
        waitFor { form.etNotes.text.toString() == "Spindle alarm cleared" }
        form.edtReportNo.setText("SR-302")
        form.edtInvoceNo.setText("INV-77")
        submit(form)
        assertEquals("SR-302", service.reports.getValue(1)["ReportNo"])
        // With both numbers filled, both pending queries return no body.
        assertNull(api.getGetPendingReportNo(1)!!.execute().body())
        assertNull(api.getPendingInvoiceNo(1)!!.execute().body())
    }

    @Test
    fun refusedSaveShowsTheError() {
        // No report 99 exists, so the read leaves the form blank and the service refuses the save.
        val form = form(Intent().putExtra("dailyId", 99))
        form.findViewById<View>(R.id.btnSubmit).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "Something went wrong" }
        // A refused save starts no activity and stores nothing.
        assertNull(shadowOf(form).nextStartedActivity)
        assertEquals(2, service.reports.size)
    }

    @Test
    fun documentIsCheckedAndUploadedByFtpAfterSaving() {
        val form = form()
        val pdf = File.createTempFile("visit", ".pdf").apply { writeText("service visit sheet") }
        val exe = File.createTempFile("tool", ".exe")
        // The .exe is picked first and refused; the .pdf is then accepted without a toast, so the
        // latest toast is still the refusal.
        listOf(exe, pdf).forEach { file ->
            form.findViewById<View>(R.id.btnFile).performClick()
            val pick = shadowOf(form).nextStartedActivity
            assertEquals(Intent.ACTION_GET_CONTENT, pick.action)
            shadowOf(form).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        }
        // The message lists the allowed extensions joined by ", ".
        assertEquals("Only pdf, jpg, docx, txt, png, doc, xls files can be uploaded", ShadowToast.getTextOfLatestToast())
        assertEquals(pdf.path, form.txt_path.text.toString())
        submit(form)
        // The stored report keeps the document's local path.
        assertEquals(pdf.path, service.reports.getValue(3)["FUDocument"])
        // The file arrives in the FTP upload folder under its own name, with its content
        // unchanged.
        assertEquals("service visit sheet", File(service.ftpRoot, "reports/ravi/" + pdf.name).readText())
    }

    @Test
    fun failedUploadShowsTheError() {
        val form = form()
        // Set directly, which skips the picker and its extension check.
        form.txt_path.text = File.createTempFile("visit", ".pdf").path
        // A wrong password makes the login fail, so the file is never sent.
        ConstantValue.FtpPwd = "wrong"
        form.findViewById<View>(R.id.btnSubmit).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "File upload failed" }
        // A failed upload stays on the form.
        assertNull(shadowOf(form).nextStartedActivity)
    }
}

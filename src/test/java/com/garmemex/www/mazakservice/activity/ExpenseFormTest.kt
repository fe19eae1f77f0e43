package com.garmemex.www.mazakservice.activity

import android.content.Intent
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView

import com.garmemex.www.mazakservice.R
import com.garmemex.www.mazakservice.services.ApiServices
import com.garmemex.www.mazakservice.uitility.ConstantValue

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class ExpenseFormTest : StandInTest() {

    /** Lists the reports or expenses from that day of December on a list screen and returns the first row. */
    private fun firstRow(list: android.app.Activity, day: Int): View {
        // Only the from date is picked, so the row is found through that day alone. waitFor throws
        // AssertionError if no row ever appears.
        pickDate(list.findViewById(R.id.textFromDate), 2026, 12, day)
        list.findViewById<View>(R.id.btnShow).performClick()
        val rows = list.findViewById<RecyclerView>(R.id.recyclerShaw)
        waitFor { rows.childCount > 0 }
        return rows.getChildAt(0)
    }

    private fun save(form: ExpenseReportActivity) {
        form.findViewById<View>(R.id.btnSave).performClick()
        // started() waits for the save reply, so the toast can be read right after it.
        assertEquals(ShowExpenseReportActivity::class.java.name, started(form).component!!.className)
        assertEquals("Expense saved", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun newExpenseFromADailyReportIsSavedAndListed() {
        signIn()
        val reports = open(ShowDailyReportActivity::class.java)
        firstRow(reports, 3).findViewById<View>(R.id.expenseReport).performClick()
        // The form is opened with the very intent that the row click started, so it gets the
        // extras that the list put there.
        val form = open(ExpenseReportActivity::class.java, shadowOf(reports).nextStartedActivity)
        assertEquals("Apex Auto Parts", form.findViewById<TextView>(R.id.txtCustName).text.toString())
        // choose() waits until the spinner has been filled with the travel modes that the service
        // returns.
        choose(form, R.id.spTravelMode, "Train")
        mapOf(R.id.edtTotalKm to "100", R.id.edtRatePerKm to "9", R.id.edtDA to "250", R.id.edtRoute to "Pune - Nashik")
                .forEach { (field, text) -> form.findViewById<EditText>(field).setText(text) }
        save(form)

        val expenses = open(ShowExpenseReportActivity::class.java)
        val row = firstRow(expenses, 3)
        assertEquals("Train", row.findViewById<TextView>(R.id.modeOfTravel).text.toString())
        assertEquals("900", row.findViewById<TextView>(R.id.travelAmount).text.toString())
        val listed = ConstantValue.getRetrofit().create(ApiServices::class.java)
                .getExpenseDailyReportList(1, "2026/12/3", "2026/12/3")!!.execute().body()!!.single()
        assertEquals("1150", listed.totalExp)
        assertEquals("0", listed.airTicket)
    }

    @Test
    fun savedExpenseFillsTheFormAndIsReplaced() {
        signIn()
        val expenses = open(ShowExpenseReportActivity::class.java)
        firstRow(expenses, 1).findViewById<View>(R.id.imgEdit).performClick()
        val form = open(ExpenseReportActivity::class.java, shadowOf(expenses).nextStartedActivity)
        val km = form.findViewById<EditText>(R.id.edtTotalKm)
        // The km field and the spinner are filled from separate replies, so the wait covers both.
        // The form shows amounts with one decimal.
        waitFor { km.text.toString() == "120.0" && form.findViewById<Spinner>(R.id.spTravelMode).selectedItem == "Car" }
        assertEquals("Pune - Chakan", form.findViewById<EditText>(R.id.edtRoute).text.toString())
        assertEquals("300.0", form.findViewById<EditText>(R.id.edtDA).text.toString())

        form.findViewById<EditText>(R.id.edtDA).setText("350")
        save(form)
        // The typed 350 is stored as "350.0", and the fields that were loaded are sent back
        // unchanged.
        val stored = service.expenses.getValue(1)
        mapOf("DA" to "350.0", "TotalKm" to "120.0", "RsperKm" to "8.5", "ModeOfTravelid" to "1", "Route" to "Pune - Chakan")
                .forEach { (field, value) -> assertEquals(field, value, stored[field]) }
        // SetExpenseDetails replaces the entry under the same DailyReportId, so saving again adds
        // no expense.
        assertEquals(1, service.expenses.size)
    }

    @Test
    fun refusedSaveShowsTheError() {
        signIn()
        val form = open(ExpenseReportActivity::class.java, Intent().putExtra("reportId", 99))
        form.findViewById<View>(R.id.btnSave).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "Something went wrong" }
        assertNull(shadowOf(form).nextStartedActivity)
        // The refused save leaves only the expense that was there before.
        assertEquals(1, service.expenses.size)
    }
}

package com.garmemex.www.mazakservice.activity

import android.app.AlertDialog
import android.content.DialogInterface
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView

import com.garmemex.www.mazakservice.R

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenu
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

class ReportListsTest : StandInTest() {

    /** Shows today's range ("No Data Found"), then 1 to 3 December, and returns the list. */
    private fun show(activity: android.app.Activity, rows: Int): RecyclerView {
        val list = activity.findViewById<RecyclerView>(R.id.recyclerShaw)
        activity.findViewById<View>(R.id.btnShow).performClick()
        // The toast follows a reply from another thread, so a single idle is not enough.
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("No Data Found", ShadowToast.getTextOfLatestToast())
        pickDate(activity.findViewById(R.id.textFromDate), 2026, 12, 1)
        pickDate(activity.findViewById(R.id.textToDate), 2026, 12, 3)
        // The picked date is shown as day/month/year without leading zeros.
        assertEquals("From Date \n1/12/2026", activity.findViewById<TextView>(R.id.textFromDate).text.toString())
        activity.findViewById<View>(R.id.btnShow).performClick()
        // Both the adapter count and the laid-out children are awaited, because callers read
        // getChildAt(0) at once.
        waitFor { list.adapter?.itemCount == rows && list.childCount > 0 }
        return list
    }

    private fun confirmDelete(row: View) {
        row.findViewById<View>(R.id.imgDelete).performClick()
        (ShadowAlertDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The toast marks that the service's answer has arrived.
        waitFor { ShadowToast.getTextOfLatestToast() == "Delete successfully" }
    }

    @Test
    fun anErrorStatusShowsTheErrorOnBothLists() {
        signIn()
        System.setProperty("mazak.service.url", service.url.replace("Service.asmx", "Missing"))
        try {
            listOf(ShowDailyReportActivity::class.java, ShowExpenseReportActivity::class.java).forEach {
                // Reset so that the first screen's toast can't satisfy the second screen's wait.
                ShadowToast.reset()
                open(it).findViewById<View>(R.id.btnShow).performClick()
                waitFor { ShadowToast.getTextOfLatestToast() != null }
                assertEquals("Something went wrong", ShadowToast.getTextOfLatestToast())
            }
        } finally {
            System.setProperty("mazak.service.url", service.url)
        }
    }

    /** Up goes to the menu; the added menu item 4 goes back to the login screen. */
    private fun upAndLogout(activity: android.app.Activity) {
        shadowOf(activity).clickMenuItem(android.R.id.home)
        // Reading nextStartedActivity here consumes that intent, so the next read sees only what
        // logout starts.
        assertEquals(ViewReportsActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        val menu = RoboMenu(activity)
        // The menu is built by hand so that item 4 can be checked to exist before it is clicked.
        activity.onCreateOptionsMenu(menu)
        assertNotNull(menu.findItem(4))
        shadowOf(activity).clickMenuItem(4)
        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun dailyReportsInTheRangeAreListedEditedAndDeleted() {
        // Report 2 loses its Notes. After report 1 is deleted, the remaining row must show empty
        // notes rather than text left in the reused view.
        service.reports[2] = service.reports.getValue(2) - "Notes"
        signIn()
        val reports = open(ShowDailyReportActivity::class.java)
        val list = show(reports, 2)
        val first = list.getChildAt(0)
        assertEquals("Spindle alarm cleared", first.findViewById<TextView>(R.id.notes).text.toString())
        assertEquals("Breakdown service", first.findViewById<TextView>(R.id.activityName).text.toString())

        first.findViewById<View>(R.id.imgEdit).performClick()
        val edit = shadowOf(reports).nextStartedActivity
        assertEquals(DailyReportActivity::class.java.name, edit.component!!.className)
        assertTrue(edit.getBooleanExtra("ForUpdate", false))
        assertEquals(1, edit.getIntExtra("dailyId", 0))

        first.findViewById<View>(R.id.expenseReport).performClick()
        val expense = shadowOf(reports).nextStartedActivity
        assertEquals(ExpenseReportActivity::class.java.name, expense.component!!.className)
        assertEquals("Bharat Precision", expense.getStringExtra("CustomerName"))
        // The date travels as the list shows it, dd/MM/yyyy.
        assertEquals("01/12/2026", expense.getStringExtra("reportDate"))
        assertEquals(1, expense.getIntExtra("reportId", 0))

        confirmDelete(first)
        assertEquals(1, list.adapter!!.itemCount)
        assertFalse(service.reports.containsKey(1))
        waitFor { list.childCount == 1 }
        assertEquals("", list.getChildAt(0).findViewById<TextView>(R.id.notes).text.toString())
        upAndLogout(reports)
    }

    @Test
    fun expensesInTheRangeAreListedEditedAndDeleted() {
        // A copy of expense 1 is put under report 2 without Route, for the same reuse check on the
        // route field.
        service.expenses[2] = service.expenses.getValue(1) + ("DailyReportId" to "2") - "Route"
        signIn()
        val expenses = open(ShowExpenseReportActivity::class.java)
        val list = show(expenses, 2)
        val row = list.getChildAt(0)
        assertEquals("Car", row.findViewById<TextView>(R.id.modeOfTravel).text.toString())
        // 1020 is 120 km × 8.5 per km, the seeded values that ExpenseFormTest reads back.
        assertEquals("1020", row.findViewById<TextView>(R.id.travelAmount).text.toString())

        row.findViewById<View>(R.id.imgEdit).performClick()
        val edit = shadowOf(expenses).nextStartedActivity
        assertEquals(ExpenseReportActivity::class.java.name, edit.component!!.className)
        assertEquals("Car", edit.getStringExtra("ExpenseMode"))
        assertEquals(1, edit.getIntExtra("reportId", 0))

        confirmDelete(row)
        assertEquals(1, list.adapter!!.itemCount)
        // Only the copied expense is left.
        assertEquals(setOf(2), service.expenses.keys)
        waitFor { list.childCount == 1 }
        assertEquals("", list.getChildAt(0).findViewById<TextView>(R.id.route).text.toString())
        // Deleting an expense leaves its daily report in place.
        assertTrue(service.reports.containsKey(1))
        upAndLogout(expenses)
    }
}

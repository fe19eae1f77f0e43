/*
 * Tests the login screen and the pending screen that follows it. The login cases are empty fields,
 * a successful sign-in that fills the form the next time, a wrong pair, and a service that can't
 * be reached. loginRefused checks the two refused cases the same way: a toast, no started screen,
 * and the login still open. The pending cases are the report-number and invoice lists, rows reused
 * after scrolling, and a user with nothing pending.
 */
package com.garmemex.www.mazakservice.activity

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

import com.garmemex.www.mazakservice.R
import com.garmemex.www.mazakservice.uitility.ConstantValue
import com.garmemex.www.mazakservice.uitility.SharedPreferencesUtility
import com.garmemex.www.mazakservice.uitility.SharedPrefernceKeys

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class SignInAndPendingTest : StandInTest() {

    @Test
    fun emptyNameOrPasswordShowsItsFieldError() {
        val login = open(LoginActivity::class.java)
        val name = login.findViewById<EditText>(R.id.edtName)
        val password = login.findViewById<EditText>(R.id.edtPass)
        login.findViewById<Button>(R.id.btnLogin).performClick()
        // The first click stops at the empty name, so only that field's error is set. Filling the
        // name moves the check on to the password.
        assertEquals("please inter name", name.error)
        name.setText("ravi")
        login.findViewById<Button>(R.id.btnLogin).performClick()
        assertEquals("please inter Password", password.error)
        assertNull(shadowOf(login).nextStartedActivity)
    }

    @Test
    fun rightPairStoresTheUserAndIsRememberedNextTime() {
        signIn()
        assertEquals(1, ConstantValue.UserID)
        assertEquals("ravi", ConstantValue.FtpUserName)
        assertEquals("ravi-ftp", ConstantValue.FtpPwd)
        assertEquals("/reports/ravi", ConstantValue.FtpUploadFolderPath)
        assertEquals("localhost", ConstantValue.Server)
        assertEquals(service.ftpPort, ConstantValue.Port)
        // The user id is kept in shared preferences as a string.
        assertEquals("1", SharedPreferencesUtility(RuntimeEnvironment.getApplication()).getPreferenceString(SharedPrefernceKeys.userId, ""))

        // A fresh login screen shows the stored name and password.
        val again = open(LoginActivity::class.java)
        assertEquals("ravi", again.findViewById<EditText>(R.id.edtName).text.toString())
        assertEquals("ravi@123", again.findViewById<EditText>(R.id.edtPass).text.toString())
    }

    private fun loginRefused(password: String, toast: String) {
        val login = open(LoginActivity::class.java)
        login.findViewById<EditText>(R.id.edtName).setText("ravi")
        login.findViewById<EditText>(R.id.edtPass).setText(password)
        login.findViewById<Button>(R.id.btnLogin).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(toast, ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(login).nextStartedActivity)
        assertFalse(login.isFinishing)
    }

    @Test
    fun wrongPairShowsTheToastAndStays() {
        loginRefused("wrong", "please enter valid username / password")
    }

    @Test
    fun unreachableServiceShowsTheError() {
        // With the server stopped the request fails outright. This toast is lowercase, unlike the
        // list screens' "Something went wrong".
        service.stop()
        loginRefused("ravi@123", "something went wrong")
    }

    @Test
    fun pendingReportsAreListedAndOpenInTheForm() {
        service.reports[2] = service.reports.getValue(2) + ("InvoiceNo" to "0")
        signIn()
        val pending = open(PendingActivity::class.java)
        val list = pending.findViewById<RecyclerView>(R.id.recy_Pending)
        val invoices = pending.findViewById<RecyclerView>(R.id.recy_Pending1)
        // The two lists are filled from separate replies, so both are awaited.
        waitFor { list.childCount == 1 && invoices.childCount == 2 }
        assertEquals("Quarterly maintenance", invoices.getChildAt(1).findViewById<TextView>(R.id.txtNotes).text.toString())
        val row = list.getChildAt(0)
        assertEquals("Spindle alarm cleared", row.findViewById<TextView>(R.id.txtNotes).text.toString())
        assertEquals("01/12/2026", row.findViewById<TextView>(R.id.txtReport).text.toString())
        row.findViewById<View>(R.id.imgEdit).performClick()
        val edit = shadowOf(pending).nextStartedActivity
        assertEquals(DailyReportActivity::class.java.name, edit.component!!.className)
        assertEquals(1, edit.getIntExtra("dailyId", 0))

        pending.findViewById<Button>(R.id.btnDash).performClick()
        assertEquals(ViewReportsActivity::class.java.name, shadowOf(pending).nextStartedActivity.component!!.className)
    }

    @Test
    fun scrolledPendingRowsShowNoNotesOfAnEarlierReport() {
        (3..12).forEach { service.reports[it] = service.reports.getValue(1) + ("DailyReportId" to "$it") }
        // Only the last row, id 12, has no notes.
        service.reports[12] = service.reports.getValue(12) - "Notes"
        signIn()
        val pending = open(PendingActivity::class.java)
        listOf(R.id.recy_Pending, R.id.recy_Pending1).forEach { id ->
            val list = pending.findViewById<RecyclerView>(id)
            waitFor { list.adapter?.itemCount == 11 && list.childCount > 0 }
            // Scrolling to the end reuses views of earlier rows. The last row, at adapter position
            // 10, must still show empty notes.
            list.scrollBy(0, 10000)
            val last = list.getChildAt(list.childCount - 1)
            assertEquals(10, list.getChildAdapterPosition(last))
            assertEquals("", last.findViewById<TextView>(R.id.txtNotes).text.toString())
        }
    }

    @Test
    fun nothingPendingOpensTheDailyReportForm() {
        // This user has nothing pending, so the screen moves straight on to the daily report form.
        signIn("meena", "meena@123")
        val pending = open(PendingActivity::class.java)
        assertEquals(DailyReportActivity::class.java.name, started(pending).component!!.className)
    }
}

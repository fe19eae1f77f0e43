package com.garmemex.www.mazakservice.activity

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.Spinner

import com.garmemex.www.mazakservice.R

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

import java.net.ServerSocket
import java.time.Duration

import standin.ReportService

/**
 * Runs each test against a fresh web-service stand-in on this machine, which the app reaches
 * through the mazak.service.url setting.
 */
@RunWith(RobolectricTestRunner::class)
abstract class StandInTest {

    lateinit var service: ReportService

    companion object {
        private var port = 0

        /** Runs before the app is created, which reads the setting. */
        @JvmStatic
        @BeforeClass
        fun pointTheAppAtTheStandIn() {
            port = ServerSocket(0).use { it.localPort }
            System.setProperty("mazak.service.url", "http://localhost:$port/Service.asmx/")
        }
    }

    @Before
    fun startService() {
        service = ReportService(port)
    }

    @After
    fun stopService() {
        service.stop()
    }

    /** Idles the main looper until the condition holds: replies arrive from other threads. */
    fun waitFor(condition: () -> Boolean) {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (condition()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out waiting")
    }

    /** Waits for the activity to start another one and returns its intent. */
    fun started(activity: Activity): Intent {
        var intent: Intent? = null
        waitFor {
            intent = shadowOf(activity).nextStartedActivity
            intent != null
        }
        return intent!!
    }

    fun <T : Activity> open(activity: Class<T>, intent: Intent? = null): T {
        val controller = Robolectric.buildActivity(activity, intent).setup()
        shadowOf(Looper.getMainLooper()).idle()
        return controller.get()
    }

    /** Signs in through the login screen, as a user does before any other screen. */
    fun signIn(name: String = "ravi", password: String = "ravi@123") {
        val login = open(LoginActivity::class.java)
        login.findViewById<EditText>(R.id.edtName).setText(name)
        login.findViewById<EditText>(R.id.edtPass).setText(password)
        login.findViewById<Button>(R.id.btnLogin).performClick()
        assertEquals(PendingActivity::class.java.name, started(login).component!!.className)
    }

    /** Picks a date in the picker that the view opens; month counts from 1. */
    fun pickDate(view: View, year: Int, month: Int, day: Int) {
        view.performClick()
        val dialog = ShadowDialog.getLatestDialog() as DatePickerDialog
        dialog.updateDate(year, month - 1, day)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Selects the entry with this text once the choice has been filled. */
    fun choose(activity: Activity, spinnerId: Int, text: String) {
        val spinner = activity.findViewById<Spinner>(spinnerId)
        val position = { (0 until (spinner.adapter?.count ?: 0)).firstOrNull { spinner.adapter.getItem(it) == text } }
        waitFor { position() != null }
        spinner.setSelection(position()!!)
        shadowOf(Looper.getMainLooper()).idle()
    }
}

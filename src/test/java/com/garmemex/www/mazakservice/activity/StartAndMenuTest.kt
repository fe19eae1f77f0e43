package com.garmemex.www.mazakservice.activity

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View

import com.garmemex.www.mazakservice.R

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StartAndMenuTest {

    private fun loginOpensAfterTheDelay(splash: SplaceScreenActivity) {
        // Nothing has started at 1900 ms and login has started by 2000 ms, which pins the delay to
        // that window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900))
        assertNull(shadowOf(splash).nextStartedActivity)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // The splash screen finishes once it has opened login.
        assertEquals(LoginActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun launcherOpensLoginWithThePermissionGranted() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        loginOpensAfterTheDelay(Robolectric.buildActivity(SplaceScreenActivity::class.java).setup().get())
    }

    @Test
    fun launcherAsksForThePermissionAndOpensLoginWhenDenied() {
        val splash = Robolectric.buildActivity(SplaceScreenActivity::class.java).setup().get()
        val request = shadowOf(splash).lastRequestedPermission
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, request.requestedPermissions.single())
        // Robolectric records the permission request as a started activity. Reading it here also
        // consumes that intent, so the later assertNull sees only what follows.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(splash).nextStartedActivity.action)
        // The denial is answered by hand, and login must still open after the delay.
        splash.onRequestPermissionsResult(request.requestCode, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                intArrayOf(PackageManager.PERMISSION_DENIED))
        loginOpensAfterTheDelay(splash)
    }

    @Test
    fun menuCardsOpenTheirScreensAndBackTwiceLeaves() {
        val menu = Robolectric.buildActivity(ViewReportsActivity::class.java).setup().get()
        assertEquals("Mazak Services", menu.supportActionBar!!.title)
        mapOf(R.id.cardViewReport to ShowDailyReportActivity::class.java, R.id.cardDailyReport to DailyReportActivity::class.java,
                R.id.cardViewExRep to ShowExpenseReportActivity::class.java).forEach { (card, screen) ->
            menu.findViewById<View>(card).performClick()
            assertEquals(screen.name, shadowOf(menu).nextStartedActivity.component!!.className)
        }
        menu.onBackPressed()
        assertFalse(menu.isFinishing)
        // The first Back keeps the menu open and only shows the hint.
        assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast())
        menu.onBackPressed()
        assertTrue(menu.isFinishing)
        // The second Back finishes the menu and starts the home screen.
        assertTrue(shadowOf(menu).nextStartedActivity.hasCategory(Intent.CATEGORY_HOME))
    }
}

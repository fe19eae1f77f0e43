/*
 * Splash screen that, from API 23 on, checks the write-external-storage permission before going on
 * to the login screen. If the permission is already held, LoginActivity opens after a 2000 ms
 * delay. Otherwise requestPermission either shows a rationale toast and moves on after the same
 * delay, or asks the system. In that case onRequestPermissionsResult moves on after the delay
 * whether the answer is grant or deny. Every path ends by starting LoginActivity and calling
 * finish().
 */
package com.garmemex.www.mazakservice.activity

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.support.v4.app.ActivityCompat
import android.support.v4.content.ContextCompat
import android.support.v7.app.AppCompatActivity
import android.util.Log
import android.widget.Toast

import com.garmemex.www.mazakservice.R

class SplaceScreenActivity : AppCompatActivity() {

    /**
     * Passed to requestPermissions and matched in onRequestPermissionsResult; answers carrying any
     * other code are ignored.
     */
    private val PERMISSION_REQUEST_CODE = 1


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splace_screen)



        // Runtime permission checks apply from API 23. The whole navigation flow sits inside this
        // branch.
        if (Build.VERSION.SDK_INT >= 23) {
            if (checkPermission()) {

                Log.d("checkPermission", "Permission Granted");

                // Handler() is created on the main thread, so the lambda runs on that thread 2000
                // ms after being posted.
                Handler().postDelayed(
                        {



                            // Runs once the delay is over: open the login screen
                            val i = Intent(this@SplaceScreenActivity, LoginActivity::class.java)


                            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            startActivity(i)
                            // Removing the splash once login starts keeps BACK from returning to
                            // it.
                            finish()
                        }, 2000)

                Log.e("value", "Permission Granted, Already Granted .")

            } else {
                requestPermission()
            }
        }

    }


    override fun onResume() {
        super.onResume()
    }

    private fun checkPermission(): Boolean {
        return ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED

    }

    private fun requestPermission() {
        // True when the user has denied this permission before. The app then does not ask again;
        // it shows a toast and continues to login.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            Toast.makeText(this, "Write External Storage permission allows us to do store images. Please allow this permission in App Settings.", Toast.LENGTH_LONG).show();
            Handler().postDelayed(
                    {
                        // Runs once the delay is over: open the login screen
                        val i = Intent(this@SplaceScreenActivity, LoginActivity::class.java)


                        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        startActivity(i)

                        finish()
                    }, 2000)
        } else {
            // The user's answer arrives later in onRequestPermissionsResult, tagged with
            // PERMISSION_REQUEST_CODE.
            ActivityCompat.requestPermissions(this,
                    arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    PERMISSION_REQUEST_CODE)
        }
    }


    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String?>, grantResults: IntArray) {
        when (requestCode) {
            // An empty grantResults array, which happens when the request is interrupted, falls
            // into the else branch. Both branches still reach login after 2000 ms and differ only
            // in the log.
            PERMISSION_REQUEST_CODE -> if (grantResults.size > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Log.e("value", "Permission Granted, Now you can use local drive .");
                Handler().postDelayed(
                        {
                            // Runs once the delay is over: open the login screen
                            val i = Intent(this@SplaceScreenActivity, LoginActivity::class.java)


                            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            startActivity(i)
                            finish()
                        }, 2000)
            } else {
                Handler().postDelayed(
                        {
                            // Runs once the delay is over: open the login screen
                            val i = Intent(this@SplaceScreenActivity, LoginActivity::class.java)


                            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            startActivity(i)
                            finish()
                        }, 2000)

                Log.e("value", "Permission Denied, You cannot use local drive .");
            }
        }
    }
}

/*
 * Shows a login form prefilled from shared preferences and sends the entered credentials through
 * the application's RestClient as an RxJava Observable. When the response's table is non-null, it
 * stores the credentials and the first row's values, then starts PendingActivity in a fresh task.
 * onCreate must run first, because it assigns the lateinit views, apiServices and appSh that the
 * click listener and login depend on. The progress bar appears on click and each Observer callback
 * hides it again.
 */
package com.garmemex.www.mazakservice.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.design.widget.TextInputEditText
import android.support.design.widget.TextInputLayout
import android.support.v7.app.AppCompatActivity
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.Toast

import com.garmemex.www.mazakservice.R
import com.garmemex.www.mazakservice.responseClass.LoginMazakPojo
import com.garmemex.www.mazakservice.services.MazakServicesApplication
import com.garmemex.www.mazakservice.services.RestClient
import com.garmemex.www.mazakservice.uitility.ConstantValue
import com.garmemex.www.mazakservice.uitility.SharedPreferencesUtility
import com.garmemex.www.mazakservice.uitility.SharedPrefernceKeys

import rx.Observable
import rx.Observer

class LoginActivity : AppCompatActivity() {

    var mContext: Context = this
    lateinit var edtName: TextInputEditText
    lateinit var edtPass: TextInputEditText
    lateinit var btnLogin: Button
    lateinit var proBar: ProgressBar
    lateinit var apiServices: RestClient
    lateinit var name_text_input: TextInputLayout
    lateinit var pass_text_input: TextInputLayout
    var appSh: SharedPreferencesUtility?= null
    var username:String = ""
    var password:String = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)

        // The !! throws NullPointerException at startup if networkService is null, and the cast
        // fails if the running application object is not a MazakServicesApplication.
        apiServices = (application as MazakServicesApplication).networkService!!

        btnLogin = findViewById(R.id.btnLogin)
        edtName = findViewById(R.id.edtName)
        edtPass = findViewById(R.id.edtPass)
        proBar = findViewById(R.id.proBar)
        name_text_input = findViewById(R.id.name_text_input)
        pass_text_input = findViewById(R.id.pass_text_input)

        appSh = SharedPreferencesUtility(mContext)

        try {
            // The empty username and password serve as defaults, so a missing key leaves the field
            // blank; any exception here is only printed, so the form still opens.
            username = appSh!!.getPreferenceString(SharedPrefernceKeys.username, username)
            password = appSh!!.getPreferenceString(SharedPrefernceKeys.userPass, password)

            if(username.length > 0){
                edtName.setText(username)
            }

            if(password.length > 0){
                edtPass.setText(password)
            }

        }catch (e:Exception){
            e.printStackTrace()
        }


        btnLogin.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                 // Both fields must be non-empty before a request is sent; text is not trimmed, so
                 // a single space counts as input.
                 if(edtName.text.toString().length > 0 && edtPass.text.toString().length > 0){
                     proBar.visibility = View.VISIBLE
                     login(edtName.text.toString(),edtPass.text.toString())
                 }else{
                        // Only one error shows at a time: when both fields are empty, only the
                        // name field is flagged.
                        if(edtName.text.toString().length == 0){
                            edtName.setError("please inter name")
                        }else if(edtPass.text.toString().length == 0){
                            edtPass.setError("please inter Password")
                        }

                 }
            }


        })


    }

    override fun onBackPressed() {
        super.onBackPressed()
        this.finish()
    }

    private fun login(userName: String, userPassword:String) {
        val loginMazak = apiServices.apiService.getLoginMazak(userName,userPassword)
        // If getLoginMazak returns null, let yields null and the cast to Observable throws before
        // anything is subscribed.
        val preparedObservable = loginMazak?.let {
            apiServices.getPreparedObservable(it, LoginMazakPojo::class.java, false, false)
        } as Observable<LoginMazakPojo>
        preparedObservable.subscribe(object : Observer<LoginMazakPojo> {
            override fun onCompleted() {

                proBar.visibility = View.INVISIBLE
                Log.d("LoginResponse", "onCompleted: onCompleted successfully")
            }

            // On failure nothing is saved and the user stays on this screen with a generic toast.
            override fun onError(e: Throwable) {
                proBar.visibility = View.INVISIBLE
                e.printStackTrace()
                Toast.makeText(mContext,"something went wrong", Toast.LENGTH_LONG).show()

                Log.d("LoginResponse", "onError: onError failed  " + e.message)
            }

            override fun onNext(loginMazakPojo: LoginMazakPojo?) {
                proBar.visibility = View.INVISIBLE

                // A non-null table alone counts as success; every value below is read from row 0,
                // so that row must exist.
                if(loginMazakPojo?.table != null) {
                    // Credentials are saved only after the server accepts them, so the next launch
                    // prefills the last successful login.
                    appSh?.setString(SharedPrefernceKeys.username, userName)
                    appSh?.setString(SharedPrefernceKeys.userPass, userPassword)

                    // toInt throws NumberFormatException unless userid is a decimal integer
                    // string; for example "42" becomes 42. The same applies to port below.
                    ConstantValue.UserID = loginMazakPojo.table?.get(0)?.userid?.toInt()
                    ConstantValue.FtpUploadFolderPath  = loginMazakPojo.table?.get(0)?.ftpUploadFolderPath
                    ConstantValue.FtpPwd  = loginMazakPojo.table?.get(0)?.ftpPwd
                    ConstantValue.FtpUserName  = loginMazakPojo.table?.get(0)?.ftpUserName
                    ConstantValue.Port  = loginMazakPojo.table?.get(0)?.port?.toInt()
                    ConstantValue.Server  = loginMazakPojo.table?.get(0)?.server
                    appSh?.let {
                        // The user id is stored as the raw string, while ConstantValue.UserID
                        // keeps it as an Int.
                        it.setString(SharedPrefernceKeys.userId,loginMazakPojo.table?.get(0)?.userid)
                    }

                    // This assigns the activity's own intent property; NEW_TASK with CLEAR_TASK
                    // empties the back stack, so Back from PendingActivity does not return here.
                    intent = Intent(mContext, PendingActivity::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    startActivity(intent)
                    finish()
                }else{
                    Toast.makeText(mContext, "please enter valid username / password", Toast.LENGTH_LONG).show()
                }
                // This log runs on both branches, including rejected logins.
                Log.d("LoginResponse", "onNext: onNext success")
            }

        })
    }

}

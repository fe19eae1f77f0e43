/*
 * Application subclass that, when created, records itself as the instance returned by getInstance
 * and builds the RestClient held in networkService, so both are null until onCreate has run.
 */
package com.garmemex.www.mazakservice.services

import android.content.Context
import android.graphics.Typeface
import android.support.multidex.MultiDex
import android.support.multidex.MultiDexApplication

class MazakServicesApplication : MultiDexApplication(){
    var futura_Book: Typeface? = null
    private var mInstance: MazakServicesApplication? = null
    var mAuth: ApiServices? = null
    private val TAG = MazakServicesApplication::class.java.simpleName
    var networkService: RestClient? = null
        /**
         * Readable from anywhere but assigned only in onCreate.
         */
        private set
    private var context: Context? = null

    override fun onTerminate() {
        super.onTerminate()
    }
    override fun onCreate() {
        super.onCreate()
        mInstance = this
        MultiDex.install(this)
        networkService = RestClient()


    }

    @Synchronized
    fun getInstance(): MazakServicesApplication? {
        return mInstance
    }

}

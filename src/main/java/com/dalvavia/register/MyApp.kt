package com.dalvavia.register

import android.app.Application
import android.content.Context

/**
 * The Application. It keeps its own instance so that code without a Context at hand
 * (SharedPreferencesUtils) can reach the application context.
 */
class MyApp : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
    }

    companion object {
        private var instance: MyApp? = null

        @JvmStatic
        fun getMyApplicationContext(): Context = instance!!.applicationContext
    }
}

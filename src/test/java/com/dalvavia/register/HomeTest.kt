package com.dalvavia.register

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.dalvavia.register.main.MainFragment
import com.dalvavia.register.room.SharedPreferencesUtils
import org.junit.Test
import org.robolectric.RuntimeEnvironment

class HomeTest : AppTest() {

    private fun home(): Pair<MainActivity, MainFragment> {
        SharedPreferencesUtils.setFirstOpenedApp(RuntimeEnvironment.getApplication())
        val main = follow<MainActivity>(launch<SplashActivity>())
        return main to main.supportFragmentManager.fragments[0] as MainFragment
    }

    fun dump(v: View, d: String = "") {
        println(d + v.javaClass.simpleName + " " + (runCatching { v.resources.getResourceEntryName(v.id) }.getOrDefault("")) +
            " vis=" + v.visibility + " " + v.width + "x" + v.height + " " + ((v as? TextView)?.text ?: ""))
        if (v is ViewGroup) for (i in 0 until v.childCount) dump(v.getChildAt(i), "$d  ")
    }

    @Test
    fun explore() {
        val (main, f) = home()
        val b = f.binding!!
        waitFor { b.contentLine1.childCount > 0 && b.contentLine2.childCount > 0 && b.contentLineHospital.childCount > 0 }
        dump(b.root)
    }
}

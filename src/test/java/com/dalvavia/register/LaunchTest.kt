/*
 * Covers the splash screen's first-run consent dialog and the main screen it leads to. The
 * first-open flag in SharedPreferencesUtils reads 0 before consent and 1 after agreeing. A second
 * launch then skips the dialog and starts MainActivity directly, while cancelling finishes the
 * splash without setting the flag.
 */
package com.dalvavia.register

import android.widget.TextView
import com.dalvavia.register.main.HospitalFragment
import com.dalvavia.register.main.MainFragment
import com.dalvavia.register.main.MineFragment
import com.dalvavia.register.main.WikiFragment
import com.dalvavia.register.room.SharedPreferencesUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class LaunchTest : AppTest() {

    @Test
    fun firstOpenAsksConsentThenMainShowsFourTabsAndSecondOpenSkipsIt() {
        val splash = launch<SplashActivity>()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals(0, SharedPreferencesUtils.getIsFirstTimeOpenApp())

        dialog.findViewById<TextView>(R.id.tv_agree).performClick()
        assertEquals(1, SharedPreferencesUtils.getIsFirstTimeOpenApp())
        val main = follow<MainActivity>(splash)
        val fm = main.supportFragmentManager
        val tabs = listOf(MainFragment::class.java, HospitalFragment::class.java,
            WikiFragment::class.java, MineFragment::class.java)
        assertEquals(tabs, fm.fragments.map { it.javaClass })
        // The four fragments all stay added and are only hidden or shown, so their list order
        // matches the tab order and only the first one starts visible.
        assertEquals(listOf(false, true, true, true), fm.fragments.map { it.isHidden })

        main.findViewById<android.view.View>(R.id.btn_4).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // btn_4 shows the last tab and hides the other three.
        assertEquals(listOf(true, true, true, false), fm.fragments.map { it.isHidden })

        // Clears the recorded dialogs, so the null check below sees only what the second launch
        // shows.
        ShadowDialog.reset()
        val again = launch<SplashActivity>()
        assertNull(ShadowDialog.getLatestDialog())
        assertEquals(MainActivity::class.java.name, shadowOf(again).nextStartedActivity.component?.className)
    }

    @Test
    fun cancellingConsentLeavesTheApp() {
        val splash = launch<SplashActivity>()
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_cancel).performClick()
        assertTrue(splash.isFinishing)
        // The flag must not have become 1, so the next open asks for consent again.
        assertFalse(SharedPreferencesUtils.getIsFirstTimeOpenApp() == 1)
        assertNull(shadowOf(splash).nextStartedActivity)
    }
}

/*
 * Checks the home screen's four province-dependent sections against the server: banner, doctors by
 * department tab, articles by disease tab and hospitals by type tab. It also checks the screen
 * each tap opens, a pull to refresh, running without the server, and a change of province.
 * MainActivity is reached through the intent SplashActivity starts once first-open consent is
 * recorded, and MainFragment's binding is read directly. loaded() decides when every section has
 * finished. Gestures whose animations Robolectric never completes are driven by hand: the banner
 * pager is moved before its picture is clicked, and the refresh spinner's animation end is invoked
 * by reflection.
 */
package com.dalvavia.register

import android.Manifest
import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalvavia.register.activity.ChooseAreaActivity
import com.dalvavia.register.activity.ChooseDoctorActivity
import com.dalvavia.register.activity.ChooseHospitalActivity
import com.dalvavia.register.databinding.FragmentMainBinding
import com.dalvavia.register.main.HospitalFragment
import com.dalvavia.register.main.MainFragment
import com.dalvavia.register.main.doctors.DoctorInfoActivity
import com.dalvavia.register.main.hospital.HospitalInfoActivity
import com.dalvavia.register.main.search.SearchActivity
import com.dalvavia.register.room.SharedPreferencesUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

class HomeTest : AppTest() {

    /** The main screen as the launcher opens it once consent was given before. */
    private fun home(): ActivityController<MainActivity> {
        SharedPreferencesUtils.setFirstOpenedApp(app)
        // MainActivity is built from the intent the splash started, so it receives the same intent
        // it gets on the launcher path.
        return Robolectric.buildActivity(MainActivity::class.java,
            shadowOf(launch<SplashActivity>()).nextStartedActivity).setup()
    }

    /**
     * True once the refresh is over and the banner has pages. All three loading views must also be
     * gone and the articles must have rows. Doctors and hospitals may instead show their empty
     * view, because a department can have no doctors (皮肤科 in 上海).
     */
    private fun FragmentMainBinding.loaded() = !refreshLayout.isRefreshing && banner.realCount > 0 &&
        listOf(loadingView1, loadingView2, loadingViewHospital).all { it.visibility == View.GONE } &&
        contentLine2.childCount > 0 && (contentLine1.childCount > 0 || emptyView.visibility == View.VISIBLE) &&
        (contentLineHospital.childCount > 0 || hospitalEmptyView.visibility == View.VISIBLE)

    /**
     * The MainFragment is picked by type, because MainActivity also holds other fragments, such as
     * HospitalFragment.
     */
    private fun binding(main: Activity) =
        (main as MainActivity).supportFragmentManager.fragments.filterIsInstance<MainFragment>().single().binding!!

    private fun started(from: Activity, cls: Class<*>, key: String? = null): String? {
        // Takes the next started intent off the list, so repeated calls check the screens one by
        // one in the order they were opened.
        val i = shadowOf(from).nextStartedActivity
        assertEquals(cls.name, i?.component?.className)
        return key?.let { i.getStringExtra(it) }
    }

    private fun names(line: ViewGroup, id: Int) =
        (0 until line.childCount).map { line.getChildAt(it).findViewById<TextView>(id).text.toString() }

    private fun banners(b: FragmentMainBinding) = (0 until b.banner.realCount).map {
        // Compares only the last path segment of each picture URL, so the server's host and port
        // do not matter.
        b.banner.adapter.getData(it).toString().substringAfterLast("/") }

    /** Taps banner page [page]: the pager is moved there, then the shown picture is tapped. */
    private fun tapBanner(b: FragmentMainBinding, page: Int) {
        // Real page p sits at adapter position p + 1: the pager keeps one extra page before the
        // first real one. Page 0 is therefore moved to position 1, and that view holder's picture
        // is clicked.
        b.banner.setCurrentItem(page + 1, false)
        shadowOf(Looper.getMainLooper()).idle()
        val rv = b.banner.viewPager2.getChildAt(0) as RecyclerView
        rv.findViewHolderForAdapterPosition(page + 1)!!.itemView.findViewById<View>(R.id.iv).performClick()
    }

    /** A finger drags the list down from its top and lets go. */
    private fun pull(v: View) {
        val t = SystemClock.uptimeMillis()
        val x = v.width / 2f
        // All events share one timestamp. The finger goes down at y 5 and moves in 20-pixel steps
        // to 600, far enough for SwipeRefreshLayout to start a refresh when it is released.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 5f, 0))
        for (y in 20..600 step 20) v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x, y.toFloat(), 0))
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, 600f, 0))
        // The spinner's spring into place ends (Robolectric draws no frames, which would end it).
        View::class.java.getDeclaredMethod("onAnimationEnd").apply { isAccessible = true }
            .invoke((0 until (v as ViewGroup).childCount).map { v.getChildAt(it) }.single { it.javaClass.simpleName == "CircleImageView" })
        // Runs the refresh that the finished spinner animation posts.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun homeShowsTheProvinceListsAndEachTapOpensItsScreen() {
        // The home screen is opened and closed while the server holds its answers, so they are
        // handled after destroy before the screen is opened for real.
        closeBeforeAnswers(MainActivity::class.java)
        val main = home().get()
        val b = binding(main)
        waitFor { b.loaded() }
        assertEquals("北京", b.areaName.text.toString())
        assertEquals(listOf("1-1.png", "1-2.png", "1-3.png"), banners(b))
        assertEquals(listOf("综合", "内科", "外科", "儿科", "妇产科", "眼科", "口腔科", "皮肤科", "中医科"), texts(b.tabLayout1))
        assertEquals(listOf("王建国", "李秀英", "张志强"), names(b.contentLine1, R.id.name1))
        assertEquals("高血压", texts(b.tabLayout2).first())
        assertEquals(listOf("高血压的早期信号有哪些", "高血压患者饮食注意什么", "如何预防高血压"), names(b.contentLine2, R.id.title1))
        assertEquals(listOf("综合医院", "专科医院", "中医医院"), texts(b.tabLayoutHospital))
        // The 综合医院 tab lists ten hospitals for 北京.
        assertEquals(10, b.contentLineHospital.childCount)
        assertEquals("京华人民医院", names(b.contentLineHospital, R.id.title).first())

        tapBanner(b, 0)
        // Banner pages open, in order, a web article, hospital 101 and doctor 1001.
        assertTrue(started(main, WebActivity::class.java, "url")!!.endsWith("/4001.html"))
        tapBanner(b, 1)
        assertEquals("101", started(main, HospitalInfoActivity::class.java, "hospitalid"))
        tapBanner(b, 2)
        assertEquals("1001", started(main, DoctorInfoActivity::class.java, "doctorsid"))

        tap(b.tabLayout1, "外科")
        waitFor { b.loadingView1.visibility == View.GONE }
        assertEquals(listOf("马振华", "罗玉兰"), names(b.contentLine1, R.id.name1))
        assertEquals(View.GONE, b.emptyView.visibility)
        tap(b.contentLine1, "罗玉兰")
        assertEquals("1020", started(main, DoctorInfoActivity::class.java, "doctorsid"))

        tap(b.tabLayout2, "糖尿病")
        waitFor { b.loadingView2.visibility == View.GONE }
        assertEquals(listOf("糖尿病的早期信号有哪些", "糖尿病患者饮食注意什么", "如何预防糖尿病"), names(b.contentLine2, R.id.title1))
        tap(b.contentLine2, "如何预防糖尿病")
        val web = follow<WebActivity>(main)
        val url = web.intent.getStringExtra("url")!!
        assertTrue(url.endsWith("/4020.html"))
        // The URL passed in the intent is the one the WebView actually loads.
        assertEquals(url, shadowOf(web.findViewById<android.webkit.WebView>(R.id.web_view)).lastLoadedUrl)

        tap(b.tabLayoutHospital, "专科医院")
        waitFor { b.loadingViewHospital.visibility == View.GONE }
        assertEquals(listOf("丰台妇幼保健院", "石景山眼科医院", "通州口腔医院", "大兴儿童医院", "房山皮肤病医院"),
            names(b.contentLineHospital, R.id.title))
        tap(b.contentLineHospital, "通州口腔医院")
        assertEquals("108", started(main, HospitalInfoActivity::class.java, "hospitalid"))

        // Each button's started intent is taken off the list before the next click, so each check
        // sees only that button's screen.
        mapOf(b.search to SearchActivity::class.java, b.area to ChooseAreaActivity::class.java,
            b.keshiGuahao to ChooseDoctorActivity::class.java, b.moreDoctor to ChooseDoctorActivity::class.java,
            b.hospital to ChooseHospitalActivity::class.java).forEach { (button, screen) ->
            button.performClick()
            started(main, screen)
        }

        // A pull reloads all four: the tabs go back to their first entries.
        pull(b.refreshLayout)
        // loaded() already holds before the pull; the list contents must also match the first tabs
        // before the reload counts as done.
        waitFor { b.loaded() && names(b.contentLine1, R.id.name1) == listOf("王建国", "李秀英", "张志强") &&
            names(b.contentLine2, R.id.title1)[0] == "高血压的早期信号有哪些" && b.contentLineHospital.childCount == 10 }

        // Without the server a pull ends and the lists stay as they were.
        server.stop()
        // With the server stopped, the pull still ends its spinner and the lists keep their rows.
        pull(b.refreshLayout)
        waitFor { !b.refreshLayout.isRefreshing }
        assertEquals(3, b.contentLine1.childCount)
        assertEquals(10, b.contentLineHospital.childCount)
        tap(b.tabLayout1, "内科")
        waitFor { b.loadingView1.visibility == View.GONE }
        // A failed tab load shows the 网络请求失败 toast and does not show the empty view.
        assertEquals("网络请求失败", toast())
        assertEquals(View.GONE, b.emptyView.visibility)
    }

    @Test
    fun choosingAProvinceReloadsHomeAndTheListsShownAfter() {
        // Location permissions are granted before home(), so MainActivity starts with them already
        // held.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val mc = home()
        val main = mc.get()
        val b = binding(main)
        waitFor { b.loaded() }
        // btn_2 shows the hospital tab and btn_1 returns home. The hospital list is loaded for 北京
        // here, so it can be checked for 上海 later.
        main.findViewById<View>(R.id.btn_2).performClick()
        val hospitals = main.supportFragmentManager.fragments.filterIsInstance<HospitalFragment>().single().view!!
        waitFor { "京华人民医院" in texts(hospitals) }
        main.findViewById<View>(R.id.btn_1).performClick()

        // Closing the list without a pick reloads nothing: the chosen tab's doctors stay.
        tap(b.tabLayout1, "外科")
        waitFor { b.loadingView1.visibility == View.GONE }
        b.area.performClick()
        // Pausing and resuming around the chooser follows a real trip to another screen; a reload
        // on resume would replace the 外科 rows.
        mc.pause()
        follow<ChooseAreaActivity>(main).apply { findViewById<View>(R.id.close).performClick(); assertTrue(isFinishing) }
        mc.resume()
        // A fixed number of idles is used here instead of waitFor, because the check is that
        // nothing changes, so there is no condition to wait for.
        repeat(30) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        assertEquals(listOf("马振华", "罗玉兰"), names(b.contentLine1, R.id.name1))

        b.area.performClick()
        mc.pause()
        val area = follow<ChooseAreaActivity>(main)
        val list = area.findViewById<ViewGroup>(R.id.content)
        waitFor { list.childCount > 0 }
        assertEquals(listOf("华北", "北京", "天津", "河北", "华东", "上海"), texts(list).take(6))
        // The current province is the selected row in the chooser.
        assertTrue(find(list, "北京")!!.isSelected)
        assertFalse(find(list, "上海")!!.isSelected)
        tap(list, "上海")
        assertTrue(area.isFinishing)
        // Tapping a province closes the chooser and stores its id before MainFragment resumes.
        assertEquals("2", SharedPreferencesUtils.provinceId)
        mc.resume()

        // The area label already shows the new province at resume, before the sections reload.
        assertEquals("上海", b.areaName.text.toString())
        waitFor { b.loaded() && banners(b) == listOf("2-1.png", "2-2.png", "2-3.png") &&
            names(b.contentLine1, R.id.name1) == listOf("袁浩然", "邓思远", "许佳怡") &&
            names(b.contentLineHospital, R.id.title) == listOf("浦江人民医院", "黄浦中心医院") }
        // No doctor of this province works in 皮肤科: the empty view shows.
        tap(b.tabLayout1, "皮肤科")
        waitFor { b.loadingView1.visibility == View.GONE }
        assertEquals(View.VISIBLE, b.emptyView.visibility)
        assertEquals(0, b.contentLine1.childCount)

        main.findViewById<View>(R.id.btn_2).performClick()
        // The hospital tab reloads for the new province as well, and no 北京 hospitals remain.
        waitFor { "浦江人民医院" in texts(hospitals) }
        assertFalse("京华人民医院" in texts(hospitals))

        b.keshiGuahao.performClick()
        val doctors = follow<ChooseDoctorActivity>(main).window.decorView
        waitFor { "袁浩然" in texts(doctors) }
        // ChooseDoctorActivity, opened after the change, lists only doctors from the new province.
        assertFalse("王建国" in texts(doctors))
    }
}

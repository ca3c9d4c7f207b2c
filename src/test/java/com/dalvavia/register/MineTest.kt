/*
 * Tests the Mine tab and the screens it opens: login, the registration lists, my doctors, my
 * patients, settings and the web page. mine() builds MainActivity, switches to the tab and returns
 * the controller together with the tab's view, and open() clicks an entry there and follows the
 * activity it started. A logged-in member is set up through SharedPreferencesUtils.login before
 * launching, and book() posts orders straight to the server so later list loads include them. The
 * tab view is kept across main.pause().resume(), and tests re-read its labels afterwards to see
 * the refreshed login state.
 */
package com.dalvavia.register

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.dalvavia.register.activity.UnsubscribeActivity
import com.dalvavia.register.login.LoginActivity
import com.dalvavia.register.main.doctors.BookingDetailsActivity
import com.dalvavia.register.main.doctors.DoctorDetails
import com.dalvavia.register.main.doctors.DoctorInfoActivity
import com.dalvavia.register.main.doctors.PayActivity
import com.dalvavia.register.main.mine.MessageSettingsActivity
import com.dalvavia.register.main.mine.MyDoctorsActivity
import com.dalvavia.register.main.mine.MyPatientActivity
import com.dalvavia.register.main.mine.MyRegisterActivity
import com.dalvavia.register.main.mine.MyRegisterFragment
import com.dalvavia.register.main.mine.SettingsActivity
import com.dalvavia.register.room.SharedPreferencesUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

class MineTest : AppTest() {
    /**
     * Runs queued main-looper work, such as the fragment transactions that follow a tab click.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    /**
     * Null when nothing was started; reading the started activity also removes it from the
     * shadow's queue.
     */
    private fun startedName(a: Activity) = shadowOf(a).nextStartedActivity?.component?.className

    /** MainActivity switched to its Mine tab, and that tab's view. */
    private fun mine(): Pair<ActivityController<MainActivity>, View> {
        val c = Robolectric.buildActivity(MainActivity::class.java).setup()
        c.get().findViewById<View>(R.id.btn_4)!!.performClick()
        idle()
        // The Mine fragment is found by its tag; requireView would fail if its view did not exist
        // yet, which is why the looper is idled first.
        return c to c.get().supportFragmentManager.findFragmentByTag("mine")!!.requireView()
    }

    /** Opens a Mine entry and launches the screen it started. */
    private inline fun <reified A : Activity> open(id: Int): A {
        val (main, view) = mine()
        view.findViewById<View>(id).performClick()
        return follow(main.get())
    }

    /**
     * actions() keeps only a row's texts that belong to this set of status and action labels.
     */
    private val actionLabels = setOf("挂号成功", "已取消", "已过期", "去支付", "取消预约", "再次预约")
    private fun actions(row: View) = texts(row).filter { it in actionLabels }

    /** Books slots for member 1's patient straight on the server, as another of the member's phones would. */
    private fun book(vararg workids: String) = workids.forEach {
        // Posts form-encoded fields to the orderCreate path and requires code 200 in the reply, so
        // a rejected booking fails the test at once.
        val c = java.net.URL(server.url + "orderCreate").openConnection() as java.net.HttpURLConnection
        c.doOutput = true
        c.outputStream.use { o -> o.write("memberid=1&patientid=1&workid=$it".toByteArray()) }
        assertTrue(c.inputStream.reader().readText().contains("\"code\":200"))
    }

    @Test
    fun loggedOutMineLeadsToLoginWhichStoresTheMemberAndMineMasksThePhone() {
        val (main, mine) = mine()
        val tel = mine.findViewById<TextView>(R.id.tel)
        // While logged out, the tel field shows the login prompt.
        assertEquals("去登录", tel.text)
        // While logged out, each of the three entries starts LoginActivity in place of its own
        // screen.
        for (id in listOf(R.id.btn1, R.id.btn2, R.id.btn3)) {
            mine.findViewById<View>(id).performClick()
            assertEquals(LoginActivity::class.java.name, startedName(main.get()))
        }
        mine.findViewById<View>(R.id.login).performClick()
        val login = follow<LoginActivity>(main.get())
        fun v(id: Int) = login.findViewById<View>(id)!!
        val confirm = v(R.id.confirm_button)

        // Validation runs in a fixed order: phone, then code, then agreement. Each click stops at
        // the first missing item and shows that item's toast.
        confirm.performClick()
        assertEquals("请输入手机号", toast())
        (v(R.id.tel_no) as EditText).setText("13812345678")
        confirm.performClick()
        assertEquals("请输入验证码", toast())
        v(R.id.sms_btn).performClick()
        waitFor { toast() == "验证码已发送" }
        // After sending, the SMS button stays disabled.
        assertFalse(v(R.id.sms_btn).isEnabled)
        (v(R.id.sms_et) as EditText).setText("x")
        confirm.performClick()
        assertEquals("请阅读并同意用户协议和隐私政策", toast())

        // Both agreement links start WebActivity, and their URLs differ by path.
        v(R.id.login_agreement_btn2).performClick()
        val server = shadowOf(login).nextStartedActivity
        v(R.id.login_agreement_btn3).performClick()
        val privacy = shadowOf(login).nextStartedActivity
        assertEquals(listOf(WebActivity::class.java.name, WebActivity::class.java.name),
            listOf(server, privacy).map { it.component?.className })
        assertTrue(server.getStringExtra("url")!!.contains("agreement/server"))
        assertTrue(privacy.getStringExtra("url")!!.contains("privacy"))

        // With the agreement ticked, the login reaches the server, which rejects the wrong code
        // and leaves no member logged in.
        v(R.id.login_agreement_btn).performClick()
        assertTrue(v(R.id.login_agreement_iv).isSelected)
        confirm.performClick()
        waitFor { toast() == "验证码错误" }
        assertFalse(SharedPreferencesUtils.isLogin(app))

        (v(R.id.sms_et) as EditText).setText(this.server.codeFor("13812345678"))
        confirm.performClick()
        waitFor { login.isFinishing }
        assertEquals("2", SharedPreferencesUtils.getMemberId(app))
        // Pausing and resuming makes the tab reload the stored phone, masked in the middle:
        // 13812345678 shows as its first three digits, five stars and its last three.
        main.pause().resume()
        assertEquals("138*****678", tel.text)
        assertEquals(View.VISIBLE, mine.findViewById<View>(R.id.vip).visibility)
    }

    @Test
    fun myRegistrationsShowEachOrdersActionsAndCancellingReloads() {
        // Member 1 is logged in before launch, so the screens load that member's orders.
        SharedPreferencesUtils.login(app, "1", "13800138000")
        val reg = open<MyRegisterActivity>(R.id.btn1)
        // Finds the MyRegisterFragment whose status argument matches; below, an empty status is
        // the all-orders tab and -1 the cancelled tab.
        fun list(status: String) = recycler(reg.supportFragmentManager.fragments.filterIsInstance<MyRegisterFragment>()
            .first { it.arguments?.getString("status") == status }.requireView().findViewById(R.id.k_recycler_view))
        val all = list("")
        // Member 1 starts with four orders, the newest bill id first.
        waitFor { all.adapter!!.itemCount == 4 }
        assertEquals(listOf("100004", "100003", "100002", "100001"),
            (0..3).map { row(all, it).findViewById<TextView>(R.id.bill_id).text.toString() })
        // Unpaid online order, cancelled, booked and paid, and a booking whose day has passed.
        assertEquals(listOf(listOf("去支付"), listOf("再次预约"), listOf("取消预约"), listOf("已过期")),
            (0..3).map { actions(row(all, it)) })

        // The pay action and a plain row click both leave the order in DoctorDetails.orderCreate
        // when they start their screens.
        tap(row(all, 0), "去支付")
        assertEquals(PayActivity::class.java.name, startedName(reg))
        assertEquals("100004", DoctorDetails.orderCreate?.orderNo)
        tap(row(all, 1), "再次预约")
        val again = shadowOf(reg).nextStartedActivity
        assertEquals(DoctorInfoActivity::class.java.name, again.component?.className)
        assertEquals("1004", again.getStringExtra("doctorsid"))
        row(all, 3).performClick()
        assertEquals(BookingDetailsActivity::class.java.name, startedName(reg))
        assertEquals("100001", DoctorDetails.orderCreate?.orderNo)

        // Cancelling shows a toast and reloads the list, and afterwards the same row offers only
        // the rebook action.
        tap(row(all, 2), "取消预约")
        waitFor { toast() == "取消成功" && actions(row(all, 2)) == listOf("再次预约") }

        tap(reg.findViewById(R.id.tab_layout_1)!!, "已取消")
        idle()
        // The cancelled tab then holds two orders: the one cancelled here and the one already
        // cancelled before.
        val cancelled = list("-1")
        waitFor { cancelled.adapter!!.itemCount == 2 }
        assertEquals(listOf("100003", "100002"),
            (0..1).map { row(cancelled, it).findViewById<TextView>(R.id.bill_id).text.toString() })
    }

    @Test
    fun ordersComeTenAPageAndMyDoctorsShowTheirBookingState() {
        // Every slot of 刘丽华 (1004) taken, and one more order: 11 orders in all.
        book("1004-101-1-0", "1004-101-1-1", "1004-101-4-0", "1004-101-4-1", "1004-101-7-0", "1004-101-7-1", "1030-104-5-0")
        SharedPreferencesUtils.login(app, "1", "13800138000")
        val reg = open<MyRegisterActivity>(R.id.btn1)
        val all = recycler(reg.supportFragmentManager.fragments[0].requireView().findViewById(R.id.k_recycler_view))
        // Orders come ten to a page. The first load shows 10, and scrolling to the tenth row loads
        // the eleventh, which is the oldest order, 100001.
        waitFor { all.adapter!!.itemCount == 10 }
        all.scrollToPosition(9)
        waitFor { all.adapter!!.itemCount == 11 }
        assertEquals("100001", row(all, 10).findViewById<TextView>(R.id.bill_id).text)

        // My doctors lists four doctors. Doctor 1004, whose slots are all booked, shows 约满 in
        // place of 预约.
        val docs = open<MyDoctorsActivity>(R.id.btn2)
        val list = recycler(docs.findViewById(R.id.k_recycler_view)!!)
        waitFor { list.adapter!!.itemCount == 4 }
        val rows = (0..3).map { row(list, it) }
        assertEquals(listOf("萧婷", "刘丽华", "张志强", "李秀英"), rows.map { it.findViewById<TextView>(R.id.name).text.toString() })
        assertEquals(listOf("预约", "约满", "预约", "预约"), rows.map { it.findViewById<TextView>(R.id.confirm_tv).text.toString() })
        // Hospital and department are joined by two spaces.
        assertEquals("朝阳友谊医院  皮肤科", rows[0].findViewById<TextView>(R.id.hospital).text)
        // Tapping a doctor opens DoctorInfoActivity with that doctor's id.
        rows[1].performClick()
        val doctor = shadowOf(docs).nextStartedActivity
        assertEquals(DoctorInfoActivity::class.java.name, doctor.component?.className)
        assertEquals("1004", doctor.getStringExtra("doctorsid"))
    }

    @Test
    fun myPatientsListsTheMembersPatientsAndRefreshes() {
        SharedPreferencesUtils.login(app, "1", "13800138000")
        val a = open<MyPatientActivity>(R.id.btn3)
        val content = a.findViewById<ViewGroup>(R.id.content)!!
        // Patients are added as child views of content, not as recycler rows, and member 1 has one
        // patient.
        waitFor { content.childCount == 1 }
        assertEquals(listOf("张三", "男"), listOf(R.id.name, R.id.sex).map { content.getChildAt(0).findViewById<TextView>(it).text.toString() })
        val refresh = a.findViewById<SwipeRefreshLayout>(R.id.refresh_layout)!!
        // SwipeRefreshLayout has no getter for its listener, so the private mListener field is
        // read by reflection and called, as a pull would call it. isRefreshing is set first, so
        // the end of the reload shows up as the flag turning false.
        refresh.isRefreshing = true
        SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .let { (it.get(refresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh() }
        waitFor { !refresh.isRefreshing }
        // A refresh replaces the rows and does not append to them, so the count stays at one.
        assertEquals(1, content.childCount)
    }

    @Test
    fun settingsKeepTheMessageSwitchCopyOpenPagesUnsubscribeAndLogOut() {
        SharedPreferencesUtils.login(app, "1", "13800138000")
        val (main, mine) = mine()
        mine.findViewById<View>(R.id.settings).performClick()
        val settings = follow<SettingsActivity>(main.get())
        fun v(id: Int) = settings.findViewById<View>(id)!!

        // The push switch starts on. Turning it off shows a toast, and the setting persists: the
        // screen, opened again, shows the switch off.
        v(R.id.message).performClick()
        val messages = follow<MessageSettingsActivity>(settings)
        val switch = messages.findViewById<SwitchCompat>(R.id.tuisong)!!
        assertTrue(switch.isChecked)
        switch.performClick()
        assertEquals("已关闭定向推送", toast())
        messages.finish()
        v(R.id.message).performClick()
        assertFalse(follow<MessageSettingsActivity>(settings).findViewById<SwitchCompat>(R.id.tuisong)!!.isChecked)

        // Each of the two copy entries puts a fixed text on the clipboard, and the second is
        // checked for its success toast.
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        v(R.id.cs).performClick()
        assertEquals("Clinic_cs", clipboard.primaryClip!!.getItemAt(0).text)
        v(R.id.copy).performClick()
        assertEquals("cliniccom", clipboard.primaryClip!!.getItemAt(0).text)
        assertEquals("复制成功", toast())
        assertEquals("V 1.0", (v(R.id.version) as TextView).text)
        v(R.id.privacy).performClick()
        assertTrue(shadowOf(settings).nextStartedActivity.getStringExtra("url")!!.contains("privacy"))
        v(R.id.server).performClick()
        assertEquals(WebActivity::class.java.name, startedName(settings))

        // A reason made only of spaces is rejected and keeps the screen open. A real reason shows
        // a toast and finishes the screen.
        v(R.id.unsubscribe).performClick()
        val unsubscribe = follow<UnsubscribeActivity>(settings)
        val send = unsubscribe.findViewById<View>(R.id.confirm)!!
        unsubscribe.findViewById<EditText>(R.id.first_tv)!!.setText("  ")
        send.performClick()
        assertEquals("请输入注销账号原因", toast())
        assertFalse(unsubscribe.isFinishing)
        unsubscribe.findViewById<EditText>(R.id.first_tv)!!.setText("不再使用")
        send.performClick()
        assertEquals("提交成功", toast())
        assertTrue(unsubscribe.isFinishing)

        // Logout finishes settings and clears both the login and the stored phone. After a resume,
        // the tab shows the login prompt and hides vip, and the reopened settings hide the logout
        // entry.
        v(R.id.logout).performClick()
        assertTrue(settings.isFinishing)
        assertFalse(SharedPreferencesUtils.isLogin(app))
        assertEquals("", SharedPreferencesUtils.getMemberPhone(app))
        main.pause().resume()
        assertEquals("去登录", mine.findViewById<TextView>(R.id.tel).text)
        assertEquals(View.GONE, mine.findViewById<View>(R.id.vip).visibility)
        mine.findViewById<View>(R.id.settings).performClick()
        assertEquals(View.GONE, follow<SettingsActivity>(main.get()).findViewById<View>(R.id.logout)!!.visibility)
    }

    @Test
    fun webPageLoadsTheUrlUnderTheToolbarAndShowsTheErrorView() {
        // The url extra is loaded into the web view exactly as given.
        val web = launch<WebActivity>(android.content.Intent().putExtra("url", "https://content.example/a.html"))
        val page = web.findViewById<WebView>(R.id.web_view)!!
        assertEquals("https://content.example/a.html", shadowOf(page).lastLoadedUrl)
        // A title reported through the chrome client shows up in the toolbar.
        shadowOf(page).webChromeClient!!.onReceivedTitle(page, "文章")
        assertTrue(texts(web.findViewById(R.id.toolbar)!!).contains("文章"))
        assertEquals(View.GONE, web.findViewById<View>(R.id.error_view)!!.visibility)

        // Hand-built request and error objects for the client's error callback. The request claims
        // to be the main frame, and the error carries a name-resolution description.
        val request = object : WebResourceRequest {
            override fun getUrl() = Uri.parse("https://content.example/a.html")
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        val error = object : WebResourceError() {
            override fun getErrorCode() = -2
            override fun getDescription() = "net::ERR_NAME_NOT_RESOLVED"
        }
        // On this error the page hides the web view and shows the error view.
        shadowOf(page).webViewClient!!.onReceivedError(page, request, error)
        assertEquals(View.VISIBLE, web.findViewById<View>(R.id.error_view)!!.visibility)
        assertEquals(View.GONE, page.visibility)
        // The error view's back button finishes the activity.
        web.findViewById<View>(R.id.fragment_web_back)!!.performClick()
        assertTrue(web.isFinishing)
    }
}

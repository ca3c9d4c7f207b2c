/*
 * Drives the doctor-booking flow under Robolectric against the AppServer that AppTest starts for
 * each test. It covers the paged, sorted and filtered doctor list, a doctor's page with its
 * hospitals and slots, and the confirm, pay-success, pay and booking-details pages. It also covers
 * the login and patient gates in front of an order. Each step launches real activities, takes the
 * intents they start with follow, and uses waitFor to run the main looper until the server's
 * answers have filled the views. Booking and cancelling change what the server returns later in
 * the same test, so the steps inside a test rely on their order.
 */
package com.dalvavia.register

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.dalvavia.register.activity.ChooseDoctorActivity
import com.dalvavia.register.activity.MoreFragment
import com.dalvavia.register.login.LoginActivity
import com.dalvavia.register.main.RegisteDocFragment
import com.dalvavia.register.main.doctors.BookingDetailsActivity
import com.dalvavia.register.main.doctors.CheckMsgActivity
import com.dalvavia.register.main.doctors.ChoosePatientActivity
import com.dalvavia.register.main.doctors.DoctorInfoActivity
import com.dalvavia.register.main.doctors.PayActivity
import com.dalvavia.register.main.doctors.PaySuccessActivity
import com.dalvavia.register.main.doctors.RegistRuleActivity
import com.dalvavia.register.main.mine.MyRegisterActivity
import com.dalvavia.register.main.search.SearchResultActivity
import com.dalvavia.register.room.SharedPreferencesUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import java.time.LocalDate
import java.time.format.DateTimeFormatter

class DoctorBookingTest : AppTest() {
    /**
     * Runs the main looper once without sleeping. It is for clicks whose effect is posted to the
     * looper but needs no answer from the server; waitFor is for steps that do.
     */
    private fun idle() = shadowOf(android.os.Looper.getMainLooper()).idle()
    /**
     * Tomorrow by the device clock. The expected slot and order texts are built from it, so they
     * change with the day the tests run; checkMsg also sends it as the "date" extra.
     */
    private val day1 = LocalDate.now().plusDays(1)

    /** Forgets the activities started so far (Robolectric keeps one list for the whole app). */
    private fun drain() {
        // Each read of nextStartedActivity removes the intent it returns, so looping until null
        // empties the list. A later assertNull then sees only what was started after the drain.
        while (shadowOf(app).nextStartedActivity != null) Unit
    }

    /**
     * Returns the controller rather than the activity, so a test can destroy the page, in one case
     * while its slot request is still unanswered.
     */
    private fun doctor(id: String): ActivityController<DoctorInfoActivity> =
        Robolectric.buildActivity(DoctorInfoActivity::class.java,
            Intent(app, DoctorInfoActivity::class.java).putExtra("doctorsid", id)).setup()

    /** The 挂号 tab's hospital rows, once their slots have come. */
    private fun hospitals(a: DoctorInfoActivity): List<View> {
        // fragments[0] is the 挂号 tab (pager item 0); content holds one row per hospital.
        val content = a.supportFragmentManager.fragments[0].requireView().findViewById<ViewGroup>(R.id.content)
        // Checks only the first hospital's slots, because that row loads its slots without a tap.
        // A hospital opened later gets its slots through slots().
        waitFor { content.childCount > 0 && content.getChildAt(0).findViewById<ViewGroup>(R.id.regist_content).childCount > 0 }
        return (0 until content.childCount).map { content.getChildAt(it) }
    }

    /**
     * Waits separately for each hospital, since a row opened by tapping its btn receives its slots
     * after the tap, not with the page.
     */
    private fun slots(h: View): List<View> = h.findViewById<ViewGroup>(R.id.regist_content).let { g ->
        waitFor { g.childCount > 0 }
        (0 until g.childCount).map { g.getChildAt(it) }
    }

    /** The confirm page once the server has answered (only its answer gives the full-width pay label). */
    private fun checkMsg(workid: String) = launch<CheckMsgActivity>(
        Intent().putExtra("workid", workid).putExtra("date", day1.toString())).also { c ->
        waitFor { c.binding!!.seventhSecondTv.text.contains("（") || toast() != null }
    }

    @Test
    fun doctorListPagesFiltersSortsAndOpensDoctorPage() {
        // mid_btn on the main screen starts ChooseDoctorActivity; follow asserts that intent and
        // builds the activity from it.
        val main = launch<MainActivity>()
        main.findViewById<View>(R.id.mid_btn)!!.performClick()
        val list = follow<ChooseDoctorActivity>(main)
        val b = (list.supportFragmentManager.fragments[0] as RegisteDocFragment).binding!!
        val rows = recycler(b.kRecyclerView)
        // The first page of the list holds 15 rows. Scrolling to row 14 at the next step pulls in
        // the second page, which makes 30.
        waitFor { rows.adapter!!.itemCount == 15 }
        val first = row(rows, 0)
        assertTrue(texts(first).containsAll(listOf("王建国", "主任医师", "京华人民医院   内科", "三级甲等", "专家", "好评医生")))
        assertEquals("713", first.findViewById<TextView>(R.id.ensure_num).text)
        assertEquals("33", first.findViewById<TextView>(R.id.rate).text)
        assertEquals("100%", first.findViewById<TextView>(R.id.satisfaction).text)
        assertEquals("预约挂号", first.findViewById<TextView>(R.id.confirm_tv).text)
        // Row 4 is a doctor for whom no numbers were issued: the button reads 无号 and the
        // youhao_label is hidden.
        val full = row(rows, 4) // 陈海涛: no numbers issued
        assertEquals("陈海涛", full.findViewById<TextView>(R.id.name).text)
        assertEquals("无号", full.findViewById<TextView>(R.id.confirm_tv).text)
        assertEquals(View.GONE, full.findViewById<View>(R.id.youhao_label).visibility)

        row(rows, 14)
        waitFor { rows.adapter!!.itemCount == 30 }

        b.sort2Btn.performClick()
        tap(b.selectorContent, "挂号量排序")
        b.confirmButton.performClick()
        // The count alone would not prove a reload, because the list already had 30 rows before
        // it. A count back to 15 with 徐国庆 first shows the list restarted from page one in the new
        // order.
        waitFor { rows.adapter!!.itemCount == 15 && row(rows, 0).findViewById<TextView>(R.id.name).text == "徐国庆" }
        assertEquals("挂号量排序", b.sort2Tv.text)

        b.sort1Btn.performClick()
        // The selector must be shown before tapping, because find skips any view that is not
        // VISIBLE.
        waitFor { b.selectItemContent.visibility == View.VISIBLE }
        tap(b.selectorContent, "外科")
        b.confirmButton.performClick()
        // The 外科 filter leaves exactly two doctors, and the list replaces its rows instead of
        // appending to them.
        waitFor { rows.adapter!!.itemCount == 2 }
        assertEquals("外科", b.sort1Tv.text)
        assertEquals(listOf("马振华", "罗玉兰"), (0..1).map { row(rows, it).findViewById<TextView>(R.id.name).text })

        row(rows, 1).performClick()
        // Tapping a row opens that doctor's page; 罗玉兰 is doctor 1020, the same id HomeTest reaches
        // from the home screen.
        assertEquals("1020", shadowOf(list).nextStartedActivity.getStringExtra("doctorsid"))

        b.sort1Btn.performClick()
        waitFor { b.selectItemContent.visibility == View.VISIBLE }
        // reset drops the department filter: the label returns to 选择科室 and a full first page of 15
        // comes back.
        b.reset.performClick()
        waitFor { rows.adapter!!.itemCount == 15 }
        assertEquals("选择科室", b.sort1Tv.text)
    }

    @Test
    fun doctorPageShowsHospitalsWithSlotsAndMainPageButtonSwitchesBack() {
        // This page is opened and destroyed while the server holds its answers, so those answers
        // are handled after destroy. The test only reaches the next step if that late handling
        // does not throw.
        closeBeforeAnswers(DoctorInfoActivity::class.java, Intent().putExtra("doctorsid", "1003"))
        // The 主页 tab asks for the hospitals while the 挂号 tab's request is still on its way.
        lateinit var page: ActivityController<DoctorInfoActivity>
        // Both the 挂号 tab's request and the 主页 tab's hospital request are sent while the server
        // holds, then answered together when the latch opens.
        answerAfter {
            page = doctor("1003")
            tap(page.get().binding!!.tabLayout, "主页")
            idle()
        }
        val a = page.get()
        val b = a.binding!!
        // fragments[1] is the 主页 tab, which lists the doctor's hospitals in its own content.
        val list = a.supportFragmentManager.fragments[1].requireView().findViewById<ViewGroup>(R.id.content)
        waitFor { list.childCount > 0 }
        assertEquals(listOf("京华人民医院", "朝阳友谊医院"), (0..1).map { list.getChildAt(it).findViewById<TextView>(R.id.title).text.toString() })
        waitFor { b.name.text.isNotEmpty() }
        assertEquals(listOf("张志强", "主治医师", "京华人民医院", "786", "147", "92%"),
            listOf(b.name, b.job, b.hospital, b.orderNum, b.hpNum, b.satisfactionNum).map { it.text.toString() })
        assertEquals(listOf("三级甲等", "好评医生"), texts(b.tagsContent))

        val hs = hospitals(a)
        assertEquals(listOf("京华人民医院", "朝阳友谊医院"), hs.map { it.findViewById<TextView>(R.id.title).text.toString() })
        val open = hs[0]
        waitFor { open.findViewById<TextView>(R.id.hospital_address).text.isNotEmpty() }
        assertEquals("北京市东城区光明路78号", open.findViewById<TextView>(R.id.hospital_address).text)
        assertEquals(listOf("三级甲等", "医保定点", "综合医院", "专家门诊"),
            listOf(R.id.rank_name_1, R.id.rank_name_2, R.id.rank_name_3, R.id.rank_name_4)
                .map { open.findViewById<TextView>(it).text.toString() })
        val s = slots(open)
        assertEquals(6, s.size)
        // The slot text is built from day1. The date is formatted MM月dd日, and the weekday
        // character is picked from "一二三四五六日" at dayOfWeek.value - 1; for example, a Wednesday has
        // value 3, giving index 2 and 三. The part after it is 上午 and the price 30元.
        assertEquals("${day1.format(DateTimeFormatter.ofPattern("MM月dd日"))}/周${"一二三四五六日"[day1.dayOfWeek.value - 1]} 上午  (30元）",
            s[0].findViewById<TextView>(R.id.content_tv).text)
        assertEquals("预约", s[0].findViewById<TextView>(R.id.confirm_tv).text)

        // Opening the second hospital closes the first, so only one hospital's slot list is
        // visible at a time.
        hs[1].findViewById<View>(R.id.btn).performClick()
        waitFor { hs[1].findViewById<TextView>(R.id.hospital_address).text == "北京市朝阳区和平路45号" }
        assertEquals(View.GONE, open.findViewById<View>(R.id.content).visibility)
        assertEquals(View.VISIBLE, hs[1].findViewById<View>(R.id.content).visibility)

        // Tapping 主页 at the start moved the pager to item 1; go_to_regist on that tab moves it
        // back to item 0.
        assertEquals(1, b.viewPager.currentItem)
        val main = a.supportFragmentManager.fragments[1].requireView()
        assertTrue(main.findViewById<TextView>(R.id.content2).text.contains("高血压、糖尿病"))
        assertTrue(main.findViewById<TextView>(R.id.content1).text.contains("从事内科临床工作14年。"))
        main.findViewById<View>(R.id.go_to_regist).performClick()
        idle()
        assertEquals(0, b.viewPager.currentItem)
        // Closing the page while a hospital's slots are on their way leaves them unshown.
        answerAfter {
            // The tap sends a slot request for the first hospital, and the page is destroyed
            // before the server answers it.
            hs[0].findViewById<View>(R.id.btn).performClick()
            page.destroy()
        }
    }

    @Test
    fun bookingAFreeSlotCreatesTheOrderShowsItAndCancelsIt() {
        // Stores user 1 as logged in, so neither the add-patient button nor confirm is sent to
        // LoginActivity, as they are in confirmingNeedsLoginThenAChosenPatient.
        SharedPreferencesUtils.login(app, "1", "13800138000")
        val page = doctor("1003")
        val a = page.get()
        // Tapping a free slot of the first hospital starts CheckMsgActivity for it.
        slots(hospitals(a)[0])[0].performClick()
        val check = follow<CheckMsgActivity>(a)
        val c = check.binding!!
        // Only the server's answer puts the full-width "（" into the pay label, so waiting for it
        // means the confirm page has loaded.
        waitFor { c.seventhSecondTv.text.contains("（") }
        assertEquals("京华人民医院", c.firstTv.text.toString())
        assertEquals(listOf("张志强", "主治医师", "北京市东城区光明路78号", day1.toString(), "内科", "30", " （到院支付）"),
            listOf(c.secondTv, c.thirdTv, c.forthTv, c.fifthTv, c.sixthTv, c.seventhTv, c.seventhSecondTv).map { it.text.toString() })

        // The rule link is black like the title on this white toolbar.
        assertEquals(c.toolbar.toolbarTextView!!.currentTextColor, c.toolbar.findViewById<TextView>(R.id.sub_title).currentTextColor)
        // The toolbar's sub_title, 挂号规则, opens RegistRuleActivity.
        tap(c.toolbar, "挂号规则")
        assertTrue(texts(follow<RegistRuleActivity>(check).window.decorView).any { it.contains("实名制") })

        c.addBtn.performClick()
        // The patient chooser is started for a result with request code 555. The test builds the
        // chooser from that same intent and hands its result back with receiveResult, because
        // separately built activities do not deliver results to each other here.
        val req = shadowOf(check).nextStartedActivityForResult
        assertEquals(555, req.requestCode)
        val choose = Robolectric.buildActivity(ChoosePatientActivity::class.java, req.intent).setup().get()
        val rows = choose.binding!!.content
        // The server returns one patient for user 1.
        waitFor { rows.childCount == 1 }
        rows.getChildAt(0).performClick()
        choose.binding!!.confirm.performClick()
        val result = shadowOf(choose)
        assertEquals("1", result.resultIntent.getStringExtra("patientid"))
        shadowOf(check).receiveResult(req.intent, result.resultCode, result.resultIntent)
        assertEquals("张三", c.addTv.text)

        c.confirmButton.performClick()
        // peekNextStartedActivity leaves the intent in place, so follow can still take it on the
        // next line.
        waitFor { shadowOf(check).peekNextStartedActivity()?.component?.className == PaySuccessActivity::class.java.name }
        val paid = follow<PaySuccessActivity>(check)
        val p = paid.binding!!
        assertEquals(listOf("100005", "¥30 (到院支付)", "张三", "${day1}上午", "张志强", "京华人民医院"),
            listOf(p.firstTv, p.secondTv, p.thirdTv, p.forthTv, p.doctorName, p.hospitalName2).map { it.text.toString() })
        waitFor { p.addTv.visibility == View.VISIBLE }
        // addressBtn shows a MoreFragment inside the pay-success page.
        p.addressBtn.performClick()
        idle()
        assertTrue(paid.supportFragmentManager.fragments.any { it is MoreFragment })

        p.confirm.performClick()
        val details = follow<BookingDetailsActivity>(paid)
        val d = details.binding!!
        assertEquals(listOf("100005", "张志强", "京华人民医院", "内科", "张三", "${day1}上午", "30"),
            listOf(d.firstTv, d.secondTv, d.thirdTv, d.forthTv, d.fifthTv, d.sixthTv, d.seventhTv).map { it.text.toString() })
        d.cancelBook.performClick()
        waitFor { d.cancelTv.text == "已取消" }
        // A cancel both relabels the order 已取消 and shows the 取消成功 toast.
        assertEquals("取消成功", toast())

        d.bookAgain.performClick()
        // bookAgain finishes every page of the booking flow: confirm, pay-success and details.
        assertTrue(check.isFinishing && paid.isFinishing && details.isFinishing)
        page.destroy()
        // The cancelled slot is free again on the server.
        val again = doctor("1003")
        // After the cancel, 京华人民医院 is still listed first and its first slot is 预约 again. Compare
        // the next test, where a kept booking moves it down the list.
        val hs = hospitals(again.get())
        assertEquals("京华人民医院", hs[0].findViewById<TextView>(R.id.title).text)
        assertEquals("预约", slots(hs[0])[0].findViewById<TextView>(R.id.confirm_tv).text)
        again.destroy()
    }

    @Test
    fun slotStatesFollowTheServerAndAFullSlotCannotBeBooked() {
        SharedPreferencesUtils.login(app, "1", "13800138000")
        // Books the same slot id that is requested again below, where the server then refuses it.
        val check = checkMsg("1003-101-1-0")
        check.binding!!.addBtn.performClick()
        // Hands back a patient result directly instead of going through ChoosePatientActivity;
        // only the extras the confirm page reads are filled.
        shadowOf(check).receiveResult(shadowOf(check).nextStartedActivityForResult.intent, Activity.RESULT_OK,
            Intent().putExtra("name", "张三").putExtra("patientid", "1").putExtra("memberphone", "13800138000"))
        check.binding!!.confirmButton.performClick()
        waitFor { shadowOf(check).peekNextStartedActivity()?.component?.className == PaySuccessActivity::class.java.name }

        // Most free slots first: the hospital with the booked slot comes second, its slot 约满.
        val page = doctor("1003")
        val hs = hospitals(page.get())
        // With one slot booked, 朝阳友谊医院 now comes first.
        assertEquals(listOf("朝阳友谊医院", "京华人民医院"), hs.map { it.findViewById<TextView>(R.id.title).text.toString() })
        // The booked hospital is no longer first, so it does not load its slots until its btn is
        // tapped.
        hs[1].findViewById<View>(R.id.btn).performClick()
        val booked = slots(hs[1])
        waitFor { booked[0].findViewById<TextView>(R.id.confirm_tv).text == "约满" }
        assertEquals("预约", booked[1].findViewById<TextView>(R.id.confirm_tv).text)
        drain()
        booked[0].performClick()
        // A 约满 slot starts nothing; the drain just before makes sure no earlier intent is counted
        // here.
        assertNull(shadowOf(page.get()).nextStartedActivity)
        page.destroy()

        // Clears the earlier toasts, so the toast asserted next can only come from this confirm
        // page.
        ShadowToast.reset()
        checkMsg("1003-101-1-0")
        // Opening the booked slot again ends with the 该号源已约满 toast; checkMsg stops waiting once
        // any toast is present.
        assertEquals("该号源已约满", toast())

        // In doctor lists too, a doctor with no numbers issued is 无号, not 约满.
        val search = launch<SearchResultActivity>(Intent().putExtra("search", "陈海涛"))
        val found = search.findViewById<ViewGroup>(R.id.doctors)
        waitFor { found.childCount == 1 }
        // The search result shows the same 无号 state as the doctor list for a doctor with no
        // numbers issued.
        assertEquals("无号", found.getChildAt(0).findViewById<TextView>(R.id.confirm_tv).text)

        val none = doctor("1005")
        val s = slots(hospitals(none.get())[0])
        // Doctor 1005 has no numbers in any slot: every button reads 无号, and tapping one starts
        // nothing.
        assertTrue(s.all { it.findViewById<TextView>(R.id.confirm_tv).text == "无号" })
        s[0].performClick()
        assertNull(shadowOf(none.get()).nextStartedActivity)
        none.destroy()
    }

    @Test
    fun confirmingNeedsLoginThenAChosenPatient() {
        // Not logged in: both the add-patient button and confirm send the user to LoginActivity.
        val check = checkMsg("1001-101-1-0")
        check.binding!!.addBtn.performClick()
        assertEquals(LoginActivity::class.java.name, shadowOf(check).nextStartedActivity.component?.className)
        check.binding!!.confirmButton.performClick()
        assertEquals(LoginActivity::class.java.name, shadowOf(check).nextStartedActivity.component?.className)

        SharedPreferencesUtils.login(app, "1", "13800138000")
        check.binding!!.confirmButton.performClick()
        // Logged in but with no patient chosen, confirm shows a toast instead of placing the
        // order.
        assertEquals("请选择就诊人", toast())
        // A chooser left without choosing keeps the gate closed.
        check.binding!!.addBtn.performClick()
        // A cancelled chooser with null data leaves the 请选择就诊人 label in place.
        shadowOf(check).receiveResult(shadowOf(check).nextStartedActivityForResult.intent, Activity.RESULT_CANCELED, null)
        assertEquals("请选择就诊人", check.binding!!.addTv.text)
        ShadowToast.reset()
        check.binding!!.confirmButton.performClick()
        assertEquals("请选择就诊人", toast())
        assertEquals(ChoosePatientActivity::class.java.name, shadowOf(check).nextStartedActivity.component?.className)
    }

    @Test
    fun anUnpaidOrderIsPaidThroughPayActivity() {
        SharedPreferencesUtils.login(app, "1", "13800138000")
        // Another doctor's page was opened last: the pay pages must still show the order's own doctor and hospital.
        val other = doctor("1003")
        val open = hospitals(other.get())[0]
        // Waits for the other doctor's hospital details to arrive before the page is destroyed, so
        // that data has been loaded before the order's own pages are opened.
        waitFor { open.findViewById<TextView>(R.id.hospital_address).text.isNotEmpty() }
        other.destroy()
        val mine = launch<MyRegisterActivity>()
        // MyRegisterActivity's first fragment holds a KRecyclerView; recycler() takes the
        // RecyclerView out of its SwipeRefreshLayout.
        val rows = recycler(mine.supportFragmentManager.fragments[0].requireView().findViewById(R.id.k_recycler_view))
        // User 1 has four orders; row 0 is the unpaid order 100004.
        waitFor { rows.adapter!!.itemCount == 4 }
        row(rows, 0).performClick()
        val details = follow<BookingDetailsActivity>(mine)
        val d = details.binding!!
        assertEquals("100004", d.firstTv.text)
        assertEquals("未支付", d.statusTv.text)
        d.pay.performClick()
        val pay = follow<PayActivity>(details)
        // This order's visit is three days ahead, not on day1 as the booked orders are.
        assertEquals(listOf("100004", "张三", "${LocalDate.now().plusDays(3)}上午", "¥30", "线上支付"),
            listOf(R.id.first_tv, R.id.second_tv, R.id.third_tv, R.id.forth_tv, R.id.fifth_tv).map { pay.findViewById<TextView>(it).text.toString() })
        pay.findViewById<View>(R.id.confirm)!!.performClick()
        val paid = follow<PaySuccessActivity>(pay).binding!!
        // The order belongs to 萧婷 at 朝阳友谊医院, not to doctor 1003 (张志强 at 京华人民医院), whose page was
        // opened just before.
        assertEquals(listOf("100004", "¥30 (线上支付)", "萧婷", "主治医师", "朝阳友谊医院  皮肤科", "朝阳友谊医院", "地址：北京市朝阳区和平路45号"),
            listOf(paid.firstTv, paid.secondTv, paid.doctorName, paid.job, paid.hospitalName, paid.hospitalName2, paid.address).map { it.text.toString() })
        waitFor { paid.addTv.visibility == View.VISIBLE }
    }
}

/*
 * Drives the hospital screens end to end under Robolectric. It covers the hospital tab's location
 * prompt and distance column, the department and sort filter panels with paging, and a hospital's
 * own page with department tabs, detail sheet and map chooser. It also checks the numeric test
 * that two classes share. Each test launches an activity, fakes location and permissions through
 * shadows, and then polls with waitFor until the asynchronous loads settle before asserting. The
 * helpers read items from the KAdapter behind recycler(k), so assertions see the loaded data and
 * not only the laid-out rows; a first page holds 15 hospitals and a second page brings the total
 * to 18.
 */
package com.dalvavia.register

import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.content.pm.PackageInfo
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.dalvavia.register.activity.ChooseHospitalActivity
import com.dalvavia.register.activity.MoreFragment
import com.dalvavia.register.krecyclerview.KAdapter
import com.dalvavia.register.main.HospitalFragment
import com.dalvavia.register.main.hospital.HospitalInfoActivity
import com.dalvavia.register.main.hospital.HospitalListFragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog

class HospitalTest : AppTest() {
    /**
     * Spread into grantPermissions, so the fine and coarse permissions are granted together in one
     * call.
     */
    private val location = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)

    /**
     * The adapter is cast unchecked to the caller's item type, so a wrong T fails only later, when
     * an item is read, and not at this cast.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> data(k: View) = (recycler(k).adapter as KAdapter<T>).data

    /** The phone stands at Tiananmen, 2.75 km from the first hospital. */
    private fun placePhone() {
        // GPS is enabled before the fix is simulated, so the fix arrives through a provider the
        // shadow reports as on.
        val lm = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(lm).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            longitude = 116.397; latitude = 39.908; time = System.currentTimeMillis()
        })
    }

    /**
     * single() fails the test if the activity holds no HospitalFragment or more than one, so every
     * helper works on exactly one list.
     */
    private fun fragmentOf(a: androidx.fragment.app.FragmentActivity) =
        a.supportFragmentManager.fragments.filterIsInstance<HospitalFragment>().single()

    @Test
    fun hospitalTabExplainsAsksForLocationAndListsHospitalsWithDistance() {
        val main = launch<MainActivity>()
        // btn_2 switches MainActivity to the hospital tab, and the location explanation dialog
        // follows from that switch.
        main.findViewById<View>(R.id.btn_2).performClick()
        // The dialog shows up asynchronously, so the test reads it only after it exists.
        waitFor { ShadowAlertDialog.getLatestAlertDialog() != null }
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("申请位置权限说明", shadowOf(dialog).title)
        // The phone is placed before confirming, so a fix is already waiting when the permission
        // flow ends.
        placePhone()
        // Confirming starts an activity for result. The looper is idled so that start gets
        // recorded, then the permissions are granted and RESULT_OK is handed back by hand to
        // finish the flow.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        shadowOf(app).grantPermissions(*location)
        shadowOf(main).receiveResult(shadowOf(main).nextStartedActivityForResult.intent, android.app.Activity.RESULT_OK, null)
        val k = fragmentOf(main).binding!!.kRecyclerView
        waitFor { recycler(k).childCount > 0 }
        // 15 is the size of one page of hospitals.
        assertEquals(15, data<HospitalFragment.Hospital>(k).size)
        val row = recycler(k).getChildAt(0)
        // Six row fields in layout order. The last is the distance from the placed phone, written
        // with two decimals and a km suffix.
        assertEquals(listOf("京华人民医院", "综合医院", "三级甲等", "东城区", "北京市东城区光明路78号", "2.75km"),
            listOf(R.id.hospital, R.id.type, R.id.rank, R.id.area, R.id.address, R.id.position).map { row.findViewById<TextView>(it).text.toString() })
    }

    /**
     * Takes the KRecyclerView's first child to be its SwipeRefreshLayout; choose waits on this
     * flag to know that the reload after a confirm has ended.
     */
    private fun refreshing(k: View) = ((k as android.view.ViewGroup).getChildAt(0) as SwipeRefreshLayout).isRefreshing

    /** Opens a filter panel by its header, taps the option at [index] and confirms. */
    private fun choose(b: com.dalvavia.register.databinding.FragmentRegisterBinding, header: View, index: Int?, button: View = b.confirmButton) {
        header.performClick()
        // The panel opens asynchronously, so options are tapped only once it is visible.
        waitFor { b.selectItemContent.visibility == View.VISIBLE }
        // A null index taps nothing, which leaves the current selection for the reset button or
        // for a plain confirm.
        if (index != null) b.selectorContent.getChildAt(index).performClick()
        button.performClick()
        // Waiting for the refresh to end means the list already holds the filtered data when
        // callers assert on it.
        waitFor { !refreshing(b.kRecyclerView) }
        // Confirm and reset both close the panel.
        assertEquals(View.GONE, b.selectItemContent.visibility)
    }

    /**
     * The non-null assertion makes a null item in the adapter data fail the test here.
     */
    private fun names(k: View) = data<HospitalFragment.Hospital>(k).map { it!!.name }

    @Test
    fun departmentAndSortPanelsFilterCombineResetPageAndOpenTheHospital() {
        // Permission is granted and the phone placed before launch, so no explanation dialog
        // appears, as the next assertions check.
        shadowOf(app).grantPermissions(*location)
        placePhone()
        val a = launch<ChooseHospitalActivity>()
        val b = fragmentOf(a).binding!!
        val k = b.kRecyclerView
        waitFor { data<HospitalFragment.Hospital>(k).size == 15 }
        assertTrue(ShadowAlertDialog.getLatestAlertDialog() == null)

        // Tapping the header a second time closes the panel without applying anything.
        b.sort1Btn.performClick()
        waitFor { b.selectItemContent.visibility == View.VISIBLE }
        // Option order matters because choose picks by index: index 4 is the fifth entry, 眼科.
        assertEquals(listOf("内科", "外科", "儿科", "妇产科", "眼科", "口腔科", "皮肤科", "中医科"), texts(b.selectorContent))
        b.sort1Btn.performClick()
        assertEquals(View.GONE, b.selectItemContent.visibility)
        choose(b, b.sort1Btn, 4)
        assertEquals("眼科", b.sort1Tv.text.toString())
        // These are the four hospitals with that department, in the default order.
        assertEquals(listOf("京华人民医院", "东城中心医院", "朝阳友谊医院", "石景山眼科医院"), names(k))

        // Each sort keeps the department; the panel reopens on the option in force.
        b.sort2Btn.performClick()
        // Indexes 1, 2 and 3 below each reorder the same four hospitals in their own way, while
        // the department label stays 眼科.
        assertEquals(listOf("综合排序", "挂号量排序", "距离排序", "医保"), texts(b.selectorContent))
        b.sort2Btn.performClick()
        choose(b, b.sort2Btn, 1)
        assertEquals("挂号量排序", b.sort2Tv.text.toString())
        assertEquals(listOf("石景山眼科医院", "朝阳友谊医院", "东城中心医院", "京华人民医院"), names(k))
        choose(b, b.sort2Btn, 2)
        assertEquals(listOf("东城中心医院", "京华人民医院", "朝阳友谊医院", "石景山眼科医院"), names(k))
        choose(b, b.sort2Btn, 3)
        assertEquals(listOf("京华人民医院", "东城中心医院", "朝阳友谊医院", "石景山眼科医院"), names(k))
        // The bookings sort is left in force before the department is reset.
        choose(b, b.sort2Btn, 1)

        // Reset clears only the open panel's filter.
        choose(b, b.sort1Btn, null, b.reset)
        // The department label goes back to its placeholder, while the sort label keeps its
        // choice.
        assertEquals("选择科室", b.sort1Tv.text.toString())
        assertEquals("挂号量排序", b.sort2Tv.text.toString())
        // With no department the list returns to a full first page of 15, still ordered by the
        // bookings sort.
        assertEquals(listOf("石景山眼科医院", "海淀中西医结合医院"), names(k).take(2))
        assertEquals(15, names(k).size)

        // Scrolling to row 14, the last of 15, loads the next page. Its 3 items make 18, and under
        // this sort the last one is the hospital that led the default order.
        recycler(k).scrollToPosition(14)
        waitFor { names(k).size == 18 }
        assertEquals("京华人民医院", names(k).last())

        // Resetting the sort panel restores 综合排序, so the default first hospital is back on top.
        choose(b, b.sort2Btn, null, b.reset)
        assertEquals("综合排序", b.sort2Tv.text.toString())
        assertEquals("京华人民医院", names(k).first())
        // Rows are laid out asynchronously after the reload, so the test waits before tapping one.
        waitFor { recycler(k).childCount > 0 }
        recycler(k).getChildAt(0).performClick()
        // Tapping a row starts the hospital page and passes the hospital's id and address as
        // extras.
        val page = shadowOf(a).nextStartedActivity
        assertEquals(HospitalInfoActivity::class.java.name, page.component?.className)
        assertEquals("101", page.getStringExtra("hospitalid"))
        assertEquals("北京市东城区光明路78号", page.getStringExtra("address"))
    }

    /** Tapping the chosen department again clears it: confirm then means no department. */
    @Test
    fun untickedDepartmentConfirmsAsNoneAndDeniedLocationStillLoadsWithoutDistance() {
        val a = launch<ChooseHospitalActivity>()
        // No permission is granted in this test: the positive button only starts the request, and
        // RESULT_OK is handed back while both permissions stay denied.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        shadowOf(a).receiveResult(shadowOf(a).nextStartedActivityForResult.intent, android.app.Activity.RESULT_OK, null)
        val b = fragmentOf(a).binding!!
        waitFor { recycler(b.kRecyclerView).childCount > 0 }
        assertEquals(15, names(b.kRecyclerView).size)
        // Without location the distance field stays empty, yet the list still loads a full page.
        assertEquals("", recycler(b.kRecyclerView).getChildAt(0).findViewById<TextView>(R.id.position).text.toString())

        // Index 7 is the last of the eight department options.
        choose(b, b.sort1Btn, 7)
        assertEquals(listOf("海淀中西医结合医院", "昌平中医医院", "平谷中医医院"), names(b.kRecyclerView))
        b.sort1Btn.performClick()
        waitFor { b.selectItemContent.visibility == View.VISIBLE }
        // selectedContent gives the option in force as an index and its text, so reopening the
        // panel shows the earlier pick.
        assertEquals(7 to "中医科", b.selectorContent.selectedContent())
        b.selectorContent.getChildAt(7).performClick()
        // The option is confirmed with its tick removed, so the placeholder label and the full
        // list come back.
        b.confirmButton.performClick()
        waitFor { !refreshing(b.kRecyclerView) }
        assertEquals("选择科室", b.sort1Tv.text.toString())
        assertEquals(15, names(b.kRecyclerView).size)
    }

    /**
     * Waits for three things the page fills asynchronously: the name text, the detail click
     * listener and a department list fragment. Asserting earlier could find any of them still
     * unset.
     */
    private fun openHospital(id: String): HospitalInfoActivity {
        val page = launch<HospitalInfoActivity>(android.content.Intent().putExtra("hospitalid", id))
        waitFor { page.binding!!.name.text.isNotEmpty() && page.binding!!.detail.hasOnClickListeners() && page.supportFragmentManager.fragments.any { it is HospitalListFragment } }
        return page
    }

    /**
     * Several list fragments can exist at once. Taking the resumed one reads the current tab's
     * rows, and the empty list returned while none is resumed keeps the waitFor loops polling.
     */
    private fun doctorRows(page: HospitalInfoActivity): List<View> {
        val f = page.supportFragmentManager.fragments.filterIsInstance<HospitalListFragment>()
            .firstOrNull { it.isResumed } ?: return emptyList()
        val r = recycler(f.binding!!.kRecyclerView)
        // Only laid-out children are returned, not every adapter item.
        return (0 until r.childCount).map { r.getChildAt(it) }
    }

    @Test
    fun hospitalPageShowsHeaderTagsDepartmentTabsWithRelatedDoctorsAndDetailSheet() {
        closeBeforeAnswers(HospitalInfoActivity::class.java, android.content.Intent().putExtra("hospitalid", "101"))
        val page = openHospital("101")
        val b = page.binding!!
        assertEquals("京华人民医院", b.name.text.toString())
        // The top line joins rank and type with no separator.
        assertEquals("三级甲等综合医院", b.rankNameTop.text.toString())
        assertEquals("北京市东城区光明路78号", b.address.text.toString())
        // Each of the four tag views must be visible as well as carry the expected text.
        assertEquals(listOf("三级甲等", "医保定点", "综合医院", "专家门诊"),
            listOf(b.rankName1, b.rankName2, b.rankName3, b.rankName4).map { assertEquals(View.VISIBLE, it.visibility); it.text.toString() })
        // Seven department tabs; the first tab's doctors are the ones listed first.
        assertEquals(listOf("内科", "外科", "儿科", "妇产科", "眼科", "口腔科", "皮肤科"), texts(b.tabLayout))
        waitFor { doctorRows(page).isNotEmpty() }
        assertEquals("王建国", doctorRows(page)[0].findViewById<TextView>(R.id.name).text.toString())

        // Clicks the inner title view inside the second badge title, which turns the pager to item
        // 1.
        val tabs = (b.tabLayout.navigator as net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator).titleContainer
        ((tabs.getChildAt(1) as net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView)
            .innerPagerTitleView as View).performClick()
        // Waits for both the page turn and the second tab's two doctors to arrive.
        waitFor { b.viewPager.currentItem == 1 && doctorRows(page).size == 2 }
        val rows = doctorRows(page)
        assertEquals(listOf("马振华", "罗玉兰"), rows.map { it.findViewById<TextView>(R.id.name).text.toString() })
        assertEquals(listOf(View.GONE, View.VISIBLE), rows.map { it.findViewById<View>(R.id.top_title).visibility })

        // The detail button opens a bottom sheet. Its text is compared trimmed, so surrounding
        // whitespace does not matter.
        b.detail.performClick()
        val sheet = ShadowDialog.getLatestDialog() as BottomSheetDialog
        assertTrue(sheet.isShowing)
        assertEquals("京华人民医院是三级甲等综合医院。", sheet.findViewById<TextView>(R.id.content)!!.text.toString().trim())
    }

    @Test
    fun hospitalWithoutDepartmentsShowsOneEmptyTab() {
        // Hospital 118 has no departments, so it gets one placeholder tab and a list of a single
        // row showing the empty view.
        val page = openHospital("118")
        assertEquals(listOf("暂无科室"), texts(page.binding!!.tabLayout))
        waitFor { doctorRows(page).isNotEmpty() }
        val rows = doctorRows(page)
        assertEquals(1, rows.size)
        assertEquals(View.VISIBLE, rows[0].findViewById<View>(R.id.empty_view).visibility)
    }

    @Test
    fun locationButtonOpensMapChooserWhoseButtonsHandTheAddressToMapApps() {
        val page = openHospital("101")
        val b = page.binding!!
        assertEquals(View.VISIBLE, b.locationBtn.visibility)
        // The chooser is reopened for every tap because a button press closes it, as the last
        // assertion checks. The looper is idled after each click so the fragment transactions
        // complete.
        fun tap(button: Int) {
            b.locationBtn.performClick()
            shadowOf(android.os.Looper.getMainLooper()).idle()
            val more = page.supportFragmentManager.fragments.filterIsInstance<MoreFragment>().single()
            more.requireView().findViewById<View>(button).performClick()
            shadowOf(android.os.Looper.getMainLooper()).idle()
            assertFalse(page.supportFragmentManager.fragments.any { it is MoreFragment })
        }
        // With no map app installed, the first button only shows a toast and starts nothing.
        tap(R.id.btn1)
        assertEquals("未安装高德地图", toast())
        assertEquals(null, shadowOf(page).nextStartedActivity)

        val address = "北京市东城区光明路78号"
        // Each triple holds a button, a map app's package and the query key that app's URI uses
        // for the address. Packages are installed one at a time, so each button finds its own app
        // present.
        listOf(Triple(R.id.btn1, "com.autonavi.minimap", "keywords"), Triple(R.id.btn2, "com.tencent.map", "keyword"),
            Triple(R.id.btn3, "com.baidu.BaiduMap", "query")).forEach { (button, pkg, key) ->
            shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = pkg })
            tap(button)
            val intent = shadowOf(page).nextStartedActivity
            // The intent targets that package and carries the address under that key.
            assertEquals(pkg, intent.`package`)
            assertEquals(address, intent.data!!.getQueryParameter(key))
        }
    }

    @Test
    fun coordinatesAndDistancesCountOnlyAsUnsignedDecimals() {
        // Both classes expose isNumeric, and bound references run the same cases against each.
        val checks = listOf(HospitalInfoActivity()::isNumeric, HospitalFragment()::isNumeric)
        checks.forEach { isNumeric ->
            listOf("116.416", "39", "3.5d").forEach { assertTrue(it, isNumeric(it)) }
            // Null, blank, signed, leading-dot, two-dot, exponent and non-digit inputs are all
            // rejected.
            listOf(null, "", " ", "-12.5", ".5", "1.2.3", "1e3", "北京").forEach { assertFalse("$it", isNumeric(it)) }
        }
    }
}

/*
 * Drives the main screen's wiki tab and the screens it opens under Robolectric: tag-paged articles
 * with banners, the disease encyclopedia and its letter bar, the search screen and the tabbed
 * search results. Every test starts from wiki(), which launches MainActivity, taps btn_3 and waits
 * for the tab's first rows. encyclopedia() and searchScreen() build on it by tapping a view in the
 * tab's header row and following the activity that starts. Loads are awaited by polling waitFor
 * while idle() runs the main looper, so each expected count also checks how many items a page load
 * delivered.
 */
package com.dalvavia.register

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.dalvavia.register.main.DiseaseWikiActivity
import com.dalvavia.register.main.WikiFragment
import com.dalvavia.register.main.doctors.DoctorInfoActivity
import com.dalvavia.register.main.hospital.HospitalInfoActivity
import com.dalvavia.register.main.search.DiseaseDetailActivity
import com.dalvavia.register.main.search.SearchActivity
import com.dalvavia.register.main.search.SearchDiseaseFragment
import com.dalvavia.register.main.search.SearchDoctorFragment
import com.dalvavia.register.main.search.SearchHospitalFragment
import com.dalvavia.register.main.search.SearchResultActivity
import com.dalvavia.register.widget.LetterSideBarView
import com.dalvavia.register.widget.SelectorContentView
import com.youth.banner.Banner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.time.Duration

class WikiSearchTest : AppTest() {

    /**
     * Advances the Robolectric main-looper clock by 50 ms and runs the tasks due by then, so
     * posted layout passes and callbacks take effect before the next check.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

    private fun list(parent: View, id: Int = R.id.k_recycler_view) = recycler(parent.findViewById(id))

    /**
     * Counts adapter items rather than laid-out children, so rows off screen still count; the !!
     * throws if no adapter is set yet.
     */
    private fun RecyclerView.count() = adapter!!.itemCount

    /**
     * The list is expected to fetch its next page once its last row is scrolled to; waitFor then
     * idles until the count equals expected exactly, as when the wiki tab's 16 rows grow to 18.
     */
    private fun RecyclerView.loadMore(expected: Int) {
        scrollToPosition(count() - 1)
        waitFor { idle(); count() == expected }
    }

    private fun search(edit: EditText, text: String) {
        edit.setText(text)
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        idle()
    }

    /** The main screen with the 百科 tab shown and its first page in. */
    private fun wiki(): Pair<MainActivity, RecyclerView> {
        val main = launch<MainActivity>()
        main.findViewById<View>(R.id.btn_3).performClick()
        val rv = list(main.supportFragmentManager.fragments.first { it is WikiFragment }.requireView())
        // Row 0 is the header holding the banner, the tags and the encyclopedia and search
        // entries; articles start at row 1, so 16 includes the header.
        waitFor { rv.count() == 16 }
        return main to rv
    }

    @Test
    fun wikiTabShowsBannersTagsAndPagedArticlesOfTheSelectedTag() {
        val (main, rv) = wiki()
        val header = row(rv, 0)
        val banner = header.findViewById<Banner<*, *>>(R.id.banner)
        waitFor { banner.realCount == 3 }
        // The first page (position 1 of the looping pager) shows its picture, and a tap opens its url.
        val picture = (banner.viewPager2.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(1)!!
            .itemView.findViewById<ImageView>(R.id.iv)
        waitFor { picture.drawable != null }
        picture.performClick()
        // Reading nextStartedActivity takes that intent off the shadow's queue, so later reads see
        // only later starts.
        assertEquals("https://content.example/app/article/content/4001.html", shadowOf(main).nextStartedActivity.getStringExtra("url"))
        val tags = header.findViewById<SelectorContentView>(R.id.content)
        assertEquals(listOf("高血压", "糖尿病", "感冒", "颈椎病", "失眠"), texts(tags))
        assertEquals(0 to "高血压", tags.selectedContent())
        assertEquals(listOf("高血压的早期信号有哪些", "高血压 14532人阅读"), texts(row(rv, 1)))
        rv.loadMore(18)

        tags.getChildAt(1).performClick()
        // Choosing the second tag replaces the articles rather than appending to them: 18 rows
        // drop to 6, the header plus that tag's first page.
        waitFor { rv.count() == 6 }
        assertEquals(1 to "糖尿病", tags.selectedContent())
        val row = row(rv, 1)
        assertEquals("糖尿病的早期信号有哪些", texts(row).first())
        row.performClick()
        val web = shadowOf(main).nextStartedActivity
        assertEquals(WebActivity::class.java.name, web.component?.className)
        assertEquals("https://content.example/app/article/content/4018.html", web.getStringExtra("url"))
    }

    private fun encyclopedia(): DiseaseWikiActivity {
        val (main, rv) = wiki()
        row(rv, 0).findViewById<View>(R.id.disease_wiki).performClick()
        val wiki = follow<DiseaseWikiActivity>(main)
        // 37 rows: the hot-tag row at 0 and 36 diseases, the last letter group starting at row 35.
        waitFor { list(wiki.window.decorView).count() == 37 }
        return wiki
    }

    @Test
    fun encyclopediaShowsHotAndAllDiseasesSearchesAndOpensTheDetail() {
        val wiki = encyclopedia()
        val rv = list(wiki.window.decorView)
        val hot = row(rv, 0).findViewById<ViewGroup>(R.id.flow_layout)
        waitFor { hot.childCount == 6 }
        assertEquals(listOf("艾滋病", "艾滋病是内科常见病。"), texts(row(rv, 1)))

        hot.getChildAt(0).findViewById<View>(R.id.tv).performClick()
        // Tapping the first hot tag fills the search box with it and filters the list to 3 rows:
        // row 0 stays and the two matches follow.
        waitFor { rv.count() == 3 }
        val box = wiki.findViewById<EditText>(R.id.search)
        assertEquals("高血压", box.text.toString())
        assertEquals(listOf("高血压", "妊娠高血压"), (1..2).map { texts(row(rv, it)).first() })

        search(box, "炎")
        waitFor { rv.count() == 9 }
        val row = row(rv, 1)
        assertEquals("鼻炎", texts(row).first())
        row.performClick()
        val detail = follow<DiseaseDetailActivity>(wiki)
        val drv = list(detail.window.decorView)
        waitFor { idle(); texts(row(drv, 0)).contains("鼻炎") }
        assertTrue(texts(row(drv, 0)).containsAll(listOf("建议就诊科室：外科", "鼻炎是外科常见病。",
            "鼻炎的表现因人而异。", "与遗传、环境等有关。", "结合病史和检查确诊。", "外科规范治疗。")))
    }

    @Test
    fun diseasesAreGroupedByLetterAndTheLetterBarJumpsToEachGroup() {
        val wiki = encyclopedia()
        val rv = list(wiki.window.decorView)
        // The first entry stands for the hot row; the letters skip I, O, U and V, which no disease
        // here starts with.
        val letters = "热ABCDEFGHJKLMNPQRSTWXYZ".map { it.toString() }
        // Starts count diseases from 0 without the hot row, so a group's first row is start + 1:
        // the hot entry's -1 is row 0, A's 0 is row 1, M's 16 is row 17.
        val starts = listOf(-1, 0, 1, 4, 5, 7, 8, 9, 11, 12, 14, 15, 16, 17, 18, 19, 21, 22, 25, 27, 28, 31, 34)
        assertEquals(letters.zip(starts), wiki.titles)
        // A sticky letter header sits above the first row of each group only.
        val lm = rv.layoutManager as LinearLayoutManager
        // Row 2 opens group B (start 1) and gets the header; row 3 is still B, since C starts at
        // 4, so it gets none.
        assertTrue(lm.getTopDecorationHeight(row(rv, 2)) > 0)
        assertEquals(0, lm.getTopDecorationHeight(row(rv, 3)))

        val bar = wiki.findViewById<LetterSideBarView>(R.id.sbv_letter)
        fun touch(index: Int) {
            // Aims at the middle of the index-th of equal slots between the paddings: for M, index
            // 12 of 23, that is 12.5/23 of the inner height down.
            val y = bar.paddingTop + (bar.height - bar.paddingTop - bar.paddingBottom) * (index + 0.5f) / letters.size
            val now = SystemClock.uptimeMillis()
            bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5f, y, 0))
            bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 5f, y, 0))
            idle()
        }
        touch(letters.indexOf("M"))
        assertEquals(17, lm.findFirstVisibleItemPosition())
        assertEquals("慢性胃炎", texts(row(rv, 17)).first())
        touch(0)
        assertEquals(0, lm.findFirstVisibleItemPosition())
    }

    private fun searchScreen(): SearchActivity {
        val (main, rv) = wiki()
        row(rv, 0).findViewById<View>(R.id.search).performClick()
        val search = follow<SearchActivity>(main)
        waitFor { search.findViewById<ViewGroup>(R.id.flow_layout).childCount == 6 }
        return search
    }

    @Test
    fun searchRefusesAnEmptyQueryAndSearchesAHotTag() {
        val search = searchScreen()
        search(search.findViewById(R.id.search), "  ")
        assertEquals("请输入要搜索的内容", toast())
        assertNull(shadowOf(search).nextStartedActivity)

        val tags = search.findViewById<ViewGroup>(R.id.flow_layout)
        assertEquals(listOf("高血压", "儿科", "眼科", "京华人民医院", "失眠", "口腔科"), texts(tags))
        tags.getChildAt(3).findViewById<View>(R.id.tv).performClick()
        assertEquals("京华人民医院", search.findViewById<EditText>(R.id.search).text.toString())
        val result = follow<SearchResultActivity>(search)
        assertEquals("京华人民医院", result.findViewById<TextView>(R.id.search_tv).text.toString())
    }

    private inline fun <reified F> FragmentActivity.tab(): RecyclerView {
        // Idles first so a page change made just before has added its fragment; first throws if no
        // fragment of type F is there, and reified F makes the type test possible at run time.
        idle()
        val f = supportFragmentManager.fragments.first { it is F }
        return list(f.requireView())
    }

    @Test
    fun resultTabsListMatchesPagedAndMoreButtonsSwitchTabs() {
        closeBeforeAnswers(SearchResultActivity::class.java, android.content.Intent().putExtra("search", "内科"))
        val search = searchScreen()
        search(search.findViewById(R.id.search), "内科")
        val result = follow<SearchResultActivity>(search)
        val hospitals = result.findViewById<ViewGroup>(R.id.hospital)
        val doctors = result.findViewById<ViewGroup>(R.id.doctors)
        waitFor { hospitals.childCount == 3 && doctors.childCount == 3 }
        assertEquals("京华人民医院", texts(hospitals.getChildAt(0)).first())
        assertEquals("王建国", texts(doctors.getChildAt(0)).first())
        doctors.getChildAt(0).performClick()
        assertEquals("1001", shadowOf(result).nextStartedActivity.getStringExtra("doctorsid"))

        val pager = result.findViewById<ViewPager>(R.id.view_pager)
        result.findViewById<View>(R.id.more_hospital).performClick()
        idle()
        assertEquals(1, pager.currentItem)
        val hrv = result.tab<SearchHospitalFragment>()
        waitFor { hrv.count() == 10 }
        // The first page holds 10 hospitals and loading more adds just 1, so the list stops at 11.
        hrv.loadMore(11)
        row(hrv, 0).performClick()
        val hospital = shadowOf(result).nextStartedActivity
        assertEquals(HospitalInfoActivity::class.java.name, hospital.component?.className)
        assertEquals("101", hospital.getStringExtra("hospitalid"))

        pager.currentItem = 0
        idle()
        // Clicked from page 0, more_doctor has to jump to page 2 itself rather than step on from
        // page 1.
        result.findViewById<View>(R.id.more_doctor).performClick()
        idle()
        assertEquals(2, pager.currentItem)
        val drv = result.tab<SearchDoctorFragment>()
        waitFor { drv.count() == 10 }
        // Doctors grow from 10 to 18; row 17, the last, carries id 1018.
        drv.loadMore(18)
        row(drv, 17).performClick()
        val doctor = shadowOf(result).nextStartedActivity
        assertEquals(DoctorInfoActivity::class.java.name, doctor.component?.className)
        assertEquals("1018", doctor.getStringExtra("doctorsid"))

        pager.currentItem = 3
        val disease = result.tab<SearchDiseaseFragment>()
        waitFor { disease.count() == 10 }
        val row = row(disease, 0)
        assertEquals("艾滋病", texts(row).first())
        row.performClick()
        val detail = shadowOf(result).nextStartedActivity
        assertEquals(DiseaseDetailActivity::class.java.name, detail.component?.className)
        assertEquals("3001", detail.getStringExtra("diseaseId"))
    }
}

/*
 * Checks the SearchResultActivity tab indicator against its pager in both directions. selected()
 * reads which titles are highlighted from the scaleX of each title's first child, counting only
 * those drawn at exactly full scale. The test first waits for title 0 alone and then turns the
 * pager in code. Finally it clicks a title and waits for the pager and the highlight to match.
 */
package com.dalvavia.register

import android.content.Intent
import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager
import com.dalvavia.register.main.search.SearchResultActivity
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import org.junit.Assert.assertEquals
import org.junit.Test

/** The tab indicator follows the pager both ways: a page change selects its title, a title tap turns the page. */
class IndicatorTest : AppTest() {

    @Test
    fun titlesFollowThePagerAndATitleTurnsIt() {
        val screen = launch<SearchResultActivity>(Intent().putExtra("search", "内科"))
        val pager = screen.findViewById<ViewPager>(R.id.view_pager)
        val titles = ((screen.findViewById<MagicIndicator>(R.id.tab_layout).navigator as CommonNavigator)
            .titleContainer as LinearLayout)
        fun selected() = (0 until titles.childCount).filter {
            (titles.getChildAt(it) as android.view.ViewGroup).getChildAt(0).scaleX == 1f
        }
        waitFor { selected() == listOf(0) }

        // The page is turned without a smooth scroll, so the selection settles in one step.
        pager.setCurrentItem(2, false)
        waitFor { selected() == listOf(2) }

        titles.getChildAt(3).let { (it as android.view.ViewGroup).getChildAt(0).performClick() }
        waitFor { pager.currentItem == 3 && selected() == listOf(3) }
        // The search produces four tabs.
        assertEquals(4, titles.childCount)
    }
}

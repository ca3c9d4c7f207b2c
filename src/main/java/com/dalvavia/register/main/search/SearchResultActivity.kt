/*
 * Shows search results for one query in four swipeable tabs, with a tab strip above a ViewPager.
 * onCreate reads the query from the intent and fills the toolbar. It then builds one fragment per
 * tab with that query and links a CommonNavigator tab strip to the pager through ViewPagerHelper.
 * The tab changes on a swipe, on a tap on a title, or on an EventSelectContent bus event tagged
 * "pager" that carries the page index as text.
 */
package com.dalvavia.register.main.search

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter

import com.dalvavia.register.R
import com.dalvavia.register.base.EventBusActivity
import com.dalvavia.register.databinding.ActivitySearchResultBinding
import com.dalvavia.register.login.EventSelectContent
import com.dalvavia.register.main.ScaleTransitionPagerTitleView

import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView

import org.greenrobot.eventbus.Subscribe

/**
 * Search result screen with four tabs, each given the same query text passed in under the
 * "search" extra.
 */
class SearchResultActivity : EventBusActivity() {
    /**
     * Read in onCreate before initMagicIndicator, because each fragment receives it once at
     * creation. An absent extra gives an empty string.
     */
    private var searchText = ""
    var binding: ActivitySearchResultBinding? = null

    /**
     * Only events tagged "pager" move the pager, and the move is animated. The content must be a
     * numeric page index, since toInt() throws on anything else.
     */
    @Subscribe
    fun event(event: EventSelectContent) {
        if (event.myTag == "pager"){
            binding?.viewPager?.setCurrentItem(event.content.toInt(), true)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySearchResultBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        statusbar(true)
        searchText = intent?.getStringExtra("search") ?: ""
        binding?.let {
            back(it.toolbar)
            it.searchTv.text = searchText
            // Tapping the query text area closes this screen rather than editing the query in
            // place.
            it.search.setOnClickListener {
                finish()
            }
        }
        initMagicIndicator()
    }

    private fun initMagicIndicator() {
        val navigator = CommonNavigator(this)
        // The order of this list matches the order of titles, so index i in both refers to the
        // same tab.
        val list = ArrayList<Fragment>()
        val titles = arrayOf("综合","医院","医生","疾病")
        list.add(TotalFragment.newInstance(searchText))
        list.add(SearchHospitalFragment.newInstance(searchText))
        list.add(SearchDoctorFragment.newInstance(searchText))
        list.add(SearchDiseaseFragment.newInstance(searchText))
        // Only the fragment on screen is resumed and the others stay at most started, so a
        // fragment's resume code runs when its tab becomes current.
        binding?.viewPager?.adapter = object:FragmentPagerAdapter(supportFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT){
            override fun getItem(position: Int): Fragment {
                return list[position]
            }

            override fun getCount(): Int {
                return list.size
            }

            override fun getItemPosition(`object`: Any): Int {
                return (`object` as View).tag as Int
            }

            override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            }
        }

        navigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return titles.size
            }


            // Each title is a ScaleTransitionPagerTitleView wrapped in a badge view. A tap jumps
            // to that page without animation, unlike the bus event. Normal and selected colors are
            // both black, so selection does not change the text color.
            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val badgePagerTitleView = BadgePagerTitleView(context)
                val simplePagerTitleView: SimplePagerTitleView = ScaleTransitionPagerTitleView(context)
                simplePagerTitleView.text = titles[index]
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16F)
                simplePagerTitleView.normalColor = Color.BLACK
                simplePagerTitleView.selectedColor = Color.BLACK
                simplePagerTitleView.setOnClickListener {
                    binding?.viewPager?.setCurrentItem(index, false)
                }
                badgePagerTitleView.innerPagerTitleView = simplePagerTitleView
                badgePagerTitleView.isAutoCancelBadge = false
                return badgePagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                // MODE_EXACTLY draws a fixed 14dp line under the selected title whatever its text
                // width, and yOffset lifts it 2dp.
                indicator.lineWidth = UIUtil.dip2px(context, 14.0).toFloat()
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.yOffset = UIUtil.dip2px(context, 2.0).toFloat()
                indicator.setColors(resources.getColor(R.color.main_color))
                return indicator
            }

            override fun getTitleWeight(context: Context?, index: Int): Float {
                return 1.0f
            }
        }

        // Adjust mode stretches the titles across the full width. With weight 1 each, the four
        // tabs take one quarter each.
        navigator.isAdjustMode = true

        binding?.tabLayout?.navigator = navigator
        val titleContainer = navigator.titleContainer // must after setNavigator, otherwise NullPointerException
        titleContainer.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
        // Left padding is 9dp and the other sides 6dp. Dividers from simple_splitter appear only
        // between titles, not at the ends.
        titleContainer.setPadding(UIUtil.dip2px(this, 9.0), UIUtil.dip2px(this, 6.0), UIUtil.dip2px(this, 6.0), UIUtil.dip2px(this, 6.0))
        titleContainer.dividerDrawable = resources.getDrawable(R.drawable.simple_splitter)
        // Forwards the pager's scroll and selection callbacks to the tab strip, so the indicator
        // follows swipes as well as taps.
        ViewPagerHelper.bind(binding?.tabLayout, binding?.viewPager)
    }
}

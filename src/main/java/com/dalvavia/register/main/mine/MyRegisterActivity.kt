/*
 * Shows the member's registration orders in four tabs, one per order status, with a scaling title
 * bar kept in step with a ViewPager. titles and statuses match by index: page i is a
 * MyRegisterFragment built from statuses[i], and its tab reads titles[i]. The pager counts the
 * fragment list while the title bar counts titles, so both arrays must keep the same length and
 * order.
 */
package com.dalvavia.register.main.mine

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter

import com.dalvavia.register.R
import com.dalvavia.register.base.BaseActivity
import com.dalvavia.register.databinding.ActivityMyRegisterBinding
import com.dalvavia.register.main.ScaleTransitionPagerTitleView

import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

/**
 * 我的挂号: one MyRegisterFragment per order status, all orders first.
 */
class MyRegisterActivity : BaseActivity() {
    var binding: ActivityMyRegisterBinding? = null

    /** Tab titles and the order status each tab lists; "" lists every order. */
    private val titles = arrayOf("全部", "已预约", "预约成功", "已取消")
    private val statuses = arrayOf("", "0", "1", "-1")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyRegisterBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        statusbar(true)
        back(binding?.toolbar)
        initMagicIndicator()
    }

    /**
     * Must run after the binding is set, since both the pager and the title bar are reached
     * through it.
     */
    private fun initMagicIndicator() {
        val list = ArrayList<Fragment>()
        // One fragment per status in array order, built once here and handed out by getItem.
        statuses.forEach { list.add(MyRegisterFragment.newInstance(it)) }
        // Only the visible page is resumed, so each status loads when its tab is first shown.
        binding?.viewPager?.adapter = object : FragmentPagerAdapter(
            supportFragmentManager,
            FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
        ) {
            override fun getItem(position: Int): Fragment = list[position]

            override fun getCount(): Int = list.size
        }

        val navigator = CommonNavigator(this)
        navigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int = titles.size

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                // Each title shrinks when it is not selected; with both colours black, the scale
                // and the indicator line are all that mark the current tab.
                val simplePagerTitleView: SimplePagerTitleView = ScaleTransitionPagerTitleView(context)
                simplePagerTitleView.text = titles[index]
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16F)
                simplePagerTitleView.normalColor = Color.BLACK
                simplePagerTitleView.selectedColor = Color.BLACK
                simplePagerTitleView.setOnClickListener {
                    // Jumps straight to the page without the swipe animation.
                    binding?.viewPager?.setCurrentItem(index, false)
                }
                return simplePagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                // The line is a fixed 14dp wide (MODE_EXACTLY) instead of following the title's
                // width, and is drawn with a 2dp yOffset.
                indicator.lineWidth = UIUtil.dip2px(context, 14.0).toFloat()
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.yOffset = UIUtil.dip2px(context, 2.0).toFloat()
                indicator.setColors(resources.getColor(R.color.main_color))
                return indicator
            }
        }
        // Adjust mode spreads the four titles over the bar's width instead of letting the bar
        // scroll.
        navigator.isAdjustMode = true
        binding?.tabLayout1?.navigator = navigator
        // Forwards the pager's scrolling and page changes to the title bar; the other direction is
        // the click listener above.
        ViewPagerHelper.bind(binding?.tabLayout1, binding?.viewPager)
    }
}

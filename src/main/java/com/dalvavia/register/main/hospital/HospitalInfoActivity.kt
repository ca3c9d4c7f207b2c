package com.dalvavia.register.main.hospital

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.dalvavia.register.R
import com.dalvavia.register.activity.MoreFragment
import com.dalvavia.register.base.BaseActivity
import com.dalvavia.register.databinding.ActivityHospitalInfoBinding
import com.dalvavia.register.http.MyCallback
import com.dalvavia.register.http.OKHttpUtils
import com.dalvavia.register.main.ScaleTransitionPagerTitleView
import com.dalvavia.register.utils.StringUtils
import com.dalvavia.register.widget.RoundCornersTransformation
import java.util.regex.Pattern
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView

/**
 * Screen for one hospital, chosen by the "hospitalid" extra. It sends three requests (departments,
 * content, basic info), and each answer fills its own part of a collapsing header and a tabbed
 * pager of department lists.
 */
class HospitalInfoActivity : BaseActivity() {

    /**
     * Nullable so that callbacks arriving after onDestroy reach the views only through safe calls
     * and do nothing.
     */
    var binding: ActivityHospitalInfoBinding? = null

    private var isLoaded: Boolean = false
    /**
     * Page the pager jumps to after each rebuild of the tabs. It starts at 0, the first
     * department.
     */
    var tabSelected: Int = 0

    /**
     * Empty until onCreate reads the intent extra. It falls back to empty when the extra is
     * absent.
     */
    private var hospitalId: String = ""
    /**
     * Shared source for both the pager fragments and the tab titles, so the two counts match. It
     * is cleared and refilled by every department answer before the tabs are rebuilt.
     */
    val hospitalDepartments: ArrayList<HospitalDepartment> = arrayListOf()

    /**
     * Accepts digits, then optionally one dot with more digits, then optionally one d or D, and
     * the whole string must match. For example "116.39" and "12." pass, while "-33.8", "1,5" and
     * blank or null input fail.
     */
    fun isNumeric(str: String?): Boolean {
        if (str.isNullOrBlank()) return false
        val pattern = Pattern.compile("[0-9]+[.]{0,1}[0-9]*[dD]{0,1}")
        return pattern.matcher(str).matches()
    }

    override fun onDestroy() {
        // Answers that come after the screen is closed find no binding and are dropped.
        binding = null
        super.onDestroy()
    }

    /**
     * The views must be inflated and set before the three requests are sent, because their
     * callbacks write into the binding.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHospitalInfoBinding.inflate(layoutInflater)
        setContentView(binding?.root)

        statusbar(true)
        // The same id is sent with every request below.
        hospitalId = intent.getStringExtra("hospitalid") ?: ""

        binding?.apply {
            back(toolbar)
            toolbar.toolbarTextView?.visibility = View.GONE
            // The toolbar title text is shown only while the app bar is fully collapsed. In every
            // other state it stays hidden, since the header shows the name itself.
            appBarLayout.addOnOffsetChangedListener(object : AppBarStateChangeListener() {
                override fun onStateChanged(appBarLayout: AppBarLayout, state: State?) {
                    if (state == State.COLLAPSED) {
                        toolbar.toolbarTextView?.visibility = View.VISIBLE
                    } else {
                        toolbar.toolbarTextView?.visibility = View.GONE
                    }
                }
            })
        }

        // The three answers are handled in separate callbacks, so the tabs, header content and
        // name may be filled in any order.
        hospitalDepartment()
        hospitalContent()
        hospitalInfo()
    }

    /**
     * Builds one page and one tab per entry in hospitalDepartments and links them together. It
     * runs again on every department answer, replacing the previous pager adapter and navigator.
     */
    fun initMagicIndicator(tabLayout: MagicIndicator, viewPager: ViewPager) {
        val commonNavigator = CommonNavigator(this@HospitalInfoActivity)
        val list: ArrayList<Fragment> = ArrayList()

        // Only the first fragment gets true as its first argument. Each fragment also receives the
        // hospital id and its department name.
        hospitalDepartments.forEachIndexed { index, hospitalDepartment ->
            list.add(
                HospitalListFragment.newInstance(
                    index == 0,
                    hospitalId,
                    hospitalDepartment?.name
                )
            )
        }

        // The fragments are created up front and held in the list, so getItem returns the same
        // instance for a position every time.
        viewPager.adapter =
            object : FragmentPagerAdapter(
                supportFragmentManager,
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
            ) {
                override fun getItem(position: Int): Fragment {
                    return list[position]
                }

                override fun getCount(): Int {
                    return list.size
                }

                override fun getItemPosition(`object`: Any): Int {
                    return (`object` as View).tag as Int
                }

                override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {}
            }

        // The titles are read from hospitalDepartments, not from the fragment list. Both are built
        // from the same data, so tab n matches page n.
        commonNavigator.adapter = (object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return hospitalDepartments.size
            }

            // A scaling title that turns black when idle and the main colour when selected,
            // wrapped in a badge container. Badges are not cleared automatically on selection.
            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val badgePagerTitleView = BadgePagerTitleView(context)
                val simplePagerTitleView = ScaleTransitionPagerTitleView(context)
                simplePagerTitleView.text = hospitalDepartments[index]?.name
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                simplePagerTitleView.normalColor = Color.BLACK
                simplePagerTitleView.selectedColor = resources.getColor(R.color.main_color)
                // The jump happens without scroll animation.
                simplePagerTitleView.setOnClickListener {
                    viewPager.setCurrentItem(index, false)
                }
                badgePagerTitleView.innerPagerTitleView = simplePagerTitleView
                badgePagerTitleView.setAutoCancelBadge(false)
                return badgePagerTitleView
            }

            // A fixed-width underline, 14dp wide and lifted 2dp, drawn in the main colour under
            // the selected tab.
            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.lineWidth = UIUtil.dip2px(context, 14.0).toFloat()
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.yOffset = UIUtil.dip2px(context, 2.0).toFloat()
                indicator.setColors(resources.getColor(R.color.main_color))
                return indicator
            }
        })

        // The title container exists only once the navigator is attached, so the divider and
        // padding setup must follow this line.
        tabLayout.navigator = commonNavigator
        var titleContainer: LinearLayout =
            commonNavigator.getTitleContainer() // must after setNavigator
        titleContainer.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
        // Padding in dp, in left, top, right, bottom order: 9, 6, 6, 6.
        titleContainer.setPadding(
            UIUtil.dip2px(this@HospitalInfoActivity, 9.0), UIUtil.dip2px(
                this@HospitalInfoActivity, 6.0
            ), UIUtil.dip2px(this@HospitalInfoActivity, 6.0), UIUtil.dip2px(
                this@HospitalInfoActivity, 6.0
            )
        )
        titleContainer.dividerDrawable = resources.getDrawable(R.drawable.simple_splitter)
        // Links page scroll and selection events to the indicator so the tabs follow swipes.
        ViewPagerHelper.bind(tabLayout, viewPager)
    }

    /**
     * Fills the photo, address, rank line, map button and detail sheet from the content answer.
     * Array answers and failures are ignored.
     */
    private fun hospitalContent() {
        OKHttpUtils.post(false, "id" to hospitalId) { api, request ->
            api?.hospitalContent(request)?.enqueue(object :
                MyCallback<HospitalContent>(HospitalContent::class.java) {
                override fun onSuccess(t: HospitalContent?) {
                    if (t != null) {
                        binding?.apply {
                            // The position is expected to be a comma-separated string, for example
                            // "116.39,39.91", which splits into two numeric parts.
                            val position = t.position?.split(",")
                            // The button is made visible only when at least two parts exist and
                            // both pass isNumeric. Otherwise it keeps whatever visibility the
                            // layout gives it. Parts after the second are ignored.
                            if (position != null && position.size > 1 && isNumeric(position[0]) && isNumeric(
                                    position[1]
                                )
                            ) {
                                binding?.locationBtn?.visibility = View.VISIBLE
                                // The first two parts are passed on in the order received,
                                // together with the address, which is empty when null.
                                binding?.locationBtn?.setOnClickListener {
                                    MoreFragment.newInstance(
                                        "",
                                        t.address ?: "",
                                        position[0],
                                        position[1]
                                    )
                                        .show(supportFragmentManager, "")
                                }
                            }

                            // The image path is appended to the base URL. The placeholder shows
                            // while loading, then the image is centre-cropped and all four corners
                            // are rounded by the dp_8 dimension.
                            Glide.with(this@HospitalInfoActivity).load(OKHttpUtils.baseUrl + t.img)
                                .placeholder(R.mipmap.default_hospital)
                                .transform(
                                    MultiTransformation(
                                        CenterCrop(),
                                        RoundCornersTransformation(
                                            this@HospitalInfoActivity,
                                            resources.getDimensionPixelSize(R.dimen.dp_8),
                                            RoundCornersTransformation.CornerType.ALL
                                        )
                                    )
                                ).into(profile)
                            this.address.text = t.address ?: ""

                            // Each missing part becomes empty, so rankname "A" with typename null
                            // gives "A".
                            binding?.rankNameTop?.text = (t.rankname ?: "") + (t.typename ?: "")

                            // A new bottom sheet is built on every tap, showing the content text
                            // after it passes through StringUtils.getHtml.
                            detail.setOnClickListener {
                                val bottomSheetDialog =
                                    BottomSheetDialog(
                                        this@HospitalInfoActivity,
                                        R.style.bottom_sheet_dialog
                                    )
                                bottomSheetDialog.setContentView(R.layout.dialog_bottom_sheet)
                                bottomSheetDialog.findViewById<TextView>(R.id.content)?.text =
                                    StringUtils.getHtml(t.content)
                                bottomSheetDialog.show()
                            }
                        }
                    }
                }

                override fun onSuccessArray(t: MutableList<HospitalContent>?) {
                }

                // Failures leave the header as laid out, with no message shown.
                override fun onFailed(message: String?) {}
            })
        }
    }

    /**
     * Every successful answer leaves hospitalDepartments with at least one entry before the tabs
     * are rebuilt. A failure only shows a toast and keeps the current tabs.
     */
    private fun hospitalDepartment() {
        OKHttpUtils.post(false, "id" to hospitalId) { api, request ->
            api?.hospitalDepartment(request)?.enqueue(object :
                MyCallback<HospitalDepartment>(HospitalDepartment::class.java) {
                override fun onSuccess(t: HospitalDepartment?) {
                    if (t != null) {
                        // A single object answer becomes a one-tab list.
                        hospitalDepartments.clear()
                        hospitalDepartments.add(t)
                        binding?.apply {
                            initMagicIndicator(tabLayout, viewPager)
                            viewPager.currentItem = tabSelected
                        }
                    } else {
                        hospitalDepartments.clear()
                        // A null single answer is replaced by one fallback department with a fixed
                        // name, so the pager still gets one page.
                        hospitalDepartments.add(HospitalDepartment("暂无科室"))
                        binding?.apply {
                            initMagicIndicator(tabLayout, viewPager)
                            viewPager.currentItem = tabSelected
                        }
                    }
                }

                // An array answer replaces the whole list when it is non-empty. An empty or null
                // array falls back to the same single named placeholder as a null object answer.
                override fun onSuccessArray(t: MutableList<HospitalDepartment>?) {
                    if (t != null) {
                        if (t.isNotEmpty()) {
                            hospitalDepartments.clear()
                            hospitalDepartments.addAll(t)
                            binding?.apply {
                                initMagicIndicator(tabLayout, viewPager)
                                viewPager.currentItem = tabSelected
                            }
                        } else {
                            hospitalDepartments.clear()
                            hospitalDepartments.add(HospitalDepartment("暂无科室"))
                            binding?.apply {
                                initMagicIndicator(tabLayout, viewPager)
                                viewPager.currentItem = tabSelected
                            }
                        }
                    } else {
                        hospitalDepartments.clear()
                        hospitalDepartments.add(HospitalDepartment("暂无科室"))
                        binding?.apply {
                            initMagicIndicator(tabLayout, viewPager)
                            viewPager.currentItem = tabSelected
                        }
                    }
                }

                override fun onFailed(message: String?) {
                    showToast(message)
                }
            })
        }
    }

    /**
     * Only the name is read. It is passed to each list fragment and used as the tab title.
     */
    data class HospitalDepartment(
        val name: String?
    )

    /**
     * Fills the hospital name, the toolbar title and up to four tag labels.
     */
    private fun hospitalInfo() {
        /**
         * This request uses the key "hospitalid" rather than "id".
         */
        OKHttpUtils.post(false, "hospitalid" to hospitalId) { api, request ->
            api?.hospitalInfo(request)?.enqueue(object :
                MyCallback<HospitalInfo>(HospitalInfo::class.java) {
                override fun onSuccess(t: HospitalInfo?) {
                    if (t != null) {
                        binding?.name?.text = t.name
                        binding?.toolbar?.setToolbarTitle(t.name)
                        // Tags arrive as one comma-separated string.
                        val tags = t.tags.split(",")

                        // All four labels are hidden first, so a later answer with fewer tags
                        // leaves no label from an earlier one visible.
                        arrayOf(
                            binding?.rankName1,
                            binding?.rankName2,
                            binding?.rankName3,
                            binding?.rankName4
                        ).forEach {
                            it?.visibility = View.GONE
                        }

                        // Tags map in order to the four labels, and any tag past the fourth is
                        // dropped. For example "A,B" fills and shows labels 1 and 2, while 3 and 4
                        // stay hidden.
                        tags.forEachIndexed { index, tag ->
                            if (index <= 3) {
                                arrayOf(
                                    binding?.rankName1,
                                    binding?.rankName2,
                                    binding?.rankName3,
                                    binding?.rankName4
                                )[index]?.text = tag
                                arrayOf(
                                    binding?.rankName1,
                                    binding?.rankName2,
                                    binding?.rankName3,
                                    binding?.rankName4
                                )[index]?.visibility = View.VISIBLE
                            }
                        }
                    }
                }

                // Array answers are ignored here, and so are failures below.
                override fun onSuccessArray(t: MutableList<HospitalInfo>?) {
                }

                override fun onFailed(message: String?) {}
            })
        }
    }

    /**
     * Every field is nullable. The code above substitutes empty text where it needs to concatenate
     * or display a value.
     */
    data class HospitalContent(
        val id: String?,
        val name: String?,
        val img: String?,
        val tel: String?,
        val position: String?,
        val rankname: String?,
        val typename: String?,
        val cityname: String?,
        val address: String?,
        val content: String?
    )

    /**
     * Unlike HospitalContent, these fields are non-null. tags is split without a null check.
     */
    data class HospitalInfo(
        val address: String,
        val name: String,
        val tags: String,
        val tel: String
    )

}

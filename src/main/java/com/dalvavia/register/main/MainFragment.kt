/*
 * Drives a home screen with a banner and three tabbed sections: departments with doctors, diseases
 * with articles, and hospital types with hospitals. init fires four requests, and each callback
 * object is given this fragment. The initMagicIndicator methods rebuild pager pages and tab titles
 * from the titles lists. Tapping a tab sends that item's request, which first shows a loading view
 * and clears the old rows. isFirst and provinceId decide when init runs again. The rebuild methods
 * need binding set and act through nullable adapters and navigators, so nothing happens until
 * onViewCreated has created them.
 */
package com.dalvavia.register.main

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.PagerAdapter

import com.dalvavia.register.R
import com.dalvavia.register.activity.ChooseAreaActivity
import com.dalvavia.register.activity.ChooseDoctorActivity
import com.dalvavia.register.activity.ChooseHospitalActivity
import com.dalvavia.register.base.BaseFragment
import com.dalvavia.register.databinding.FragmentMainBinding
import com.dalvavia.register.http.Banner
import com.dalvavia.register.http.OKHttpUtils
import com.dalvavia.register.main.search.SearchActivity
import com.dalvavia.register.room.SharedPreferencesUtils
import com.dalvavia.register.utils.CommonUtils
import com.dalvavia.register.widget.CommonNavigatorFix

import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView

class MainFragment : BaseFragment() {
    /**
     * Non-null only between onCreateView and onDestroyView, which is why every use goes through a
     * safe call.
     */
    var binding: FragmentMainBinding? = null
    /**
     * Shared by onHiddenChanged and onResume, so init runs only once on first show, whichever of
     * the two comes first.
     */
    private var isFirst = true
    /**
     * One placeholder page per entry of the matching titles list, refilled by the
     * initMagicIndicator methods; the pager adapters read pages and counts only from these lists.
     */
    private val fragments1 = ArrayList<Fragment>()
    private val fragments2 = ArrayList<Fragment>()
    private val fragments3 = ArrayList<Fragment>()
    /**
     * This class only reads these lists: tab count, tab text and the key sent on a tap all come
     * from them by index.
     */
    val titles1 = ArrayList<Department>()
    val titles2 = ArrayList<Disease>()
    val titles3 = ArrayList<HomeHospitalType>()
    private var adapter1 : FragmentPagerAdapter? = null
    private var adapter2 : FragmentPagerAdapter? = null
    private var adapter3 : FragmentPagerAdapter? = null
    private var commonNavigator1: CommonNavigatorFix? = null
    private var commonNavigator2: CommonNavigatorFix? = null
    private var commonNavigator3: CommonNavigatorFix? = null
    /**
     * The province the last init ran for. Starting empty means the first comparison in onResume
     * would differ from any stored non-empty id.
     */
    private var provinceId = ""

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden){
            // Covers a fragment shown with show/hide, where onResume may not run again; clearing
            // isFirst first keeps onResume from loading a second time.
            if (isFirst){
                isFirst = false
                provinceId = SharedPreferencesUtils.provinceId
                init()
            }
        }
    }

    /**
     * Reloads all four sections at once. The requests run independently, so their answers can
     * arrive in any order.
     */
    private fun init(){
        banner()
        department()
        disease()
        hospitalType()
    }

    override fun onResume() {
        super.onResume()
        // The area label is set on every resume, so a name picked in ChooseAreaActivity shows on
        // return even when the id is unchanged.
        binding?.areaName?.text = SharedPreferencesUtils.provinceName
        if (isFirst){
            isFirst = false
            provinceId = SharedPreferencesUtils.provinceId
            init()
        }else{
            // Only a changed stored province triggers a reload; for example, going from one id to
            // another after choosing an area refetches the banner and all tabs.
            if (SharedPreferencesUtils.provinceId != provinceId){
                provinceId = SharedPreferencesUtils.provinceId
                init()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reads nothing, because newInstance only sets an empty Bundle.
        if (arguments != null) {
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding = FragmentMainBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        // Answers that come after the view is gone find no binding and are dropped.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        CommonUtils.setHeight(binding?.bar)
        // 刷新
        binding?.run {
            // Pull-to-refresh reruns the same four requests as the first load.
            refreshLayout.setOnRefreshListener {
                init()
            }

            search.setOnClickListener{
                startActivity(Intent(activity, SearchActivity::class.java))
            }

            keshiGuahao.setOnClickListener {
                startActivity(Intent(activity,ChooseDoctorActivity::class.java))
            }

            hospital.setOnClickListener {
                startActivity(Intent(activity,ChooseHospitalActivity::class.java))
            }

            moreDoctor.setOnClickListener {
                startActivity(Intent(activity,ChooseDoctorActivity::class.java))
            }

            area.setOnClickListener{
                startActivity(Intent(activity, ChooseAreaActivity::class.java))
            }


            // POSITION_NONE makes ViewPager rebuild every page on notifyDataSetChanged, so a
            // change from, say, six departments to four is picked up. With
            // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the current page reaches RESUMED.
            adapter1 = object : FragmentPagerAdapter(childFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                override fun getItem(position: Int): Fragment {
                    return fragments1.get(position)
                }

                override fun getCount(): Int {
                    return fragments1.size // 总的页数
                }

                // Empty, so pages leaving the offscreen window are not detached from
                // childFragmentManager by the adapter.
                override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {}

                override fun getItemPosition(`object`: Any): Int {
                    return PagerAdapter.POSITION_NONE
                }
            }

            // Same setup as adapter1, but its pages come from fragments2.
            adapter2 = object : FragmentPagerAdapter(childFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                override fun getItem(position: Int): Fragment {
                    return fragments2.get(position)
                }

                override fun getCount(): Int {
                    return fragments2.size // 总的页数
                }

                override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {}

                override fun getItemPosition(`object`: Any): Int {
                    return PagerAdapter.POSITION_NONE
                }
            }

            // Same setup as adapter1, but its pages come from fragments3.
            adapter3 = object : FragmentPagerAdapter(childFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                override fun getItem(position: Int): Fragment {
                    return fragments3.get(position)
                }

                override fun getCount(): Int {
                    return fragments3.size // 总的页数
                }

                override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {}

                override fun getItemPosition(`object`: Any): Int {
                    return PagerAdapter.POSITION_NONE
                }
            }

            // The three pagers get their adapters while the lists are still empty; content arrives
            // later through the initMagicIndicator methods.
            viewPager1.adapter = adapter1
            viewPager2.adapter = adapter2
            viewPagerHospital.adapter = adapter3


            // 创建CommonNavigator
            commonNavigator1 = CommonNavigatorFix(activity)
            commonNavigator1?.adapter = object : CommonNavigatorAdapter() {
                override fun getCount(): Int {
                    return titles1.size // 总的指示标題个数
                }

                // Each tab is a scale title view wrapped in a badge view.
                // setAutoCancelBadge(false) keeps a badge in place after its tab is selected.
                override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                    val badgePagerTitleView = BadgePagerTitleView(context)
                    // 设置PagerTitleView
                    val simplePagerTitleView = ScaleTransitionPagerTitleView(context)
                    val item = titles1[index]
                    simplePagerTitleView.text = item.name
                    simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                    // Normal and selected colors are the same, so color does not mark the selected
                    // tab.
                    simplePagerTitleView.normalColor = Color.BLACK
                    simplePagerTitleView.selectedColor = Color.BLACK
                    // The department is read again from titles1 when tapped, and its doctors are
                    // requested before the pager jumps to that page without animation.
                    simplePagerTitleView.setOnClickListener {
                        val department = titles1[index]
                        doctors(department.name)
                        binding?.viewPager1?.setCurrentItem(index, false)
                    }
                    badgePagerTitleView.innerPagerTitleView = simplePagerTitleView
                    badgePagerTitleView.setAutoCancelBadge(false)
                    return badgePagerTitleView
                }

                override fun getIndicator(context: Context): IPagerIndicator? {
                    val indicator = LinePagerIndicator(context)
                    indicator.lineWidth = UIUtil.dip2px(context, 14.0).toFloat()
                    // MODE_EXACTLY keeps the line at the fixed 14dp width, whatever the title
                    // width. It sits 2dp above the bottom.
                    indicator.mode = LinePagerIndicator.MODE_EXACTLY
                    indicator.yOffset = UIUtil.dip2px(context, 2.0).toFloat()
                    indicator.setColors(resources.getColor(R.color.main_color))
                    return indicator
                }
            }
            binding?.tabLayout1?.navigator = commonNavigator1
            val titleContainer = commonNavigator1?.titleContainer // 得到CommonNavigator的Title条目容器
            // 设置分割线
            titleContainer?.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
            val padding = UIUtil.dip2px(activity, 6.0)
            // The left padding is 9dp and the other sides are 6dp; on a density-2 screen that is
            // 18px and 12px.
            titleContainer?.setPadding(UIUtil.dip2px(activity, 9.0), padding, padding, padding)
            titleContainer?.dividerDrawable = resources.getDrawable(R.drawable.simple_splitter)
            // This forwards pager scrolling and selection to the tab strip so the line follows
            // swipes. A swipe alone never calls doctors, because only a tap does.
            ViewPagerHelper.bind(binding?.tabLayout1, binding?.viewPager1)


            // 创建CommonNavigator
            commonNavigator2 = CommonNavigatorFix(activity)
            // Built like the first navigator, but over titles2. A tap requests articles by disease
            // name.
            commonNavigator2?.adapter = object : CommonNavigatorAdapter() {
                override fun getCount(): Int {
                    return titles2.size // 总的指示标題个数
                }

                override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                    val badgePagerTitleView = BadgePagerTitleView(context)
                    // 设置PagerTitleView
                    val simplePagerTitleView = ScaleTransitionPagerTitleView(context)
                    val item = titles2[index]
                    simplePagerTitleView.text = item.name
                    simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                    simplePagerTitleView.normalColor = Color.BLACK
                    simplePagerTitleView.selectedColor = Color.BLACK
                    simplePagerTitleView.setOnClickListener {
                        val disease = titles2[index]
                        articles(disease.name)
                        binding?.viewPager2?.setCurrentItem(index, false)
                    }
                    badgePagerTitleView.innerPagerTitleView = simplePagerTitleView
                    badgePagerTitleView.setAutoCancelBadge(false)
                    return badgePagerTitleView
                }

                override fun getIndicator(context: Context): IPagerIndicator? {
                    val indicator = LinePagerIndicator(context)
                    indicator.lineWidth = UIUtil.dip2px(context, 14.0).toFloat()
                    indicator.mode = LinePagerIndicator.MODE_EXACTLY
                    indicator.yOffset = UIUtil.dip2px(context, 2.0).toFloat()
                    indicator.setColors(resources.getColor(R.color.main_color))
                    return indicator
                }
            }
            binding?.tabLayout2?.navigator = commonNavigator2
            val titleContainer2 = commonNavigator2?.titleContainer // 得到CommonNavigator的Title条目容器
            // 设置分割线
            titleContainer2?.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
            val padding2 = UIUtil.dip2px(activity, 6.0)
            titleContainer2?.setPadding(UIUtil.dip2px(activity, 9.0), padding2, padding2, padding2)
            titleContainer2?.dividerDrawable = resources.getDrawable(R.drawable.simple_splitter)
            ViewPagerHelper.bind(binding?.tabLayout2, binding?.viewPager2)


            // 创建CommonNavigator
            commonNavigator3 = CommonNavigatorFix(activity)
            // Built like the first navigator, but over titles3. A tap sends the type's typeid, not
            // its name.
            commonNavigator3?.adapter = object : CommonNavigatorAdapter() {
                override fun getCount(): Int {
                    return titles3.size // 总的指示标題个数
                }

                override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                    val badgePagerTitleView = BadgePagerTitleView(context)
                    // 设置PagerTitleView
                    val simplePagerTitleView = ScaleTransitionPagerTitleView(context)
                    val item = titles3[index]
                    simplePagerTitleView.text = item.name
                    simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                    simplePagerTitleView.normalColor = Color.BLACK
                    simplePagerTitleView.selectedColor = Color.BLACK
                    simplePagerTitleView.setOnClickListener {
                        val hospitalType = titles3[index]
                        homeHospital(hospitalType.typeid)
                        binding?.viewPagerHospital?.setCurrentItem(index, false)
                    }
                    badgePagerTitleView.innerPagerTitleView = simplePagerTitleView
                    badgePagerTitleView.setAutoCancelBadge(false)
                    return badgePagerTitleView
                }

                override fun getIndicator(context: Context): IPagerIndicator? {
                    val indicator = LinePagerIndicator(context)
                    indicator.lineWidth = UIUtil.dip2px(context, 14.0).toFloat()
                    indicator.mode = LinePagerIndicator.MODE_EXACTLY
                    indicator.yOffset = UIUtil.dip2px(context, 2.0).toFloat()
                    indicator.setColors(resources.getColor(R.color.main_color))
                    return indicator
                }
            }
            binding?.tabLayoutHospital?.navigator = commonNavigator3
            val titleContainer3 = commonNavigator3?.titleContainer // 得到CommonNavigator的Title条目容器
            // 设置分割线
            titleContainer3?.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
            val padding3 = UIUtil.dip2px(activity, 6.0)
            titleContainer3?.setPadding(UIUtil.dip2px(activity, 9.0), padding3, padding3, padding3)
            titleContainer3?.dividerDrawable = resources.getDrawable(R.drawable.simple_splitter)
            ViewPagerHelper.bind(binding?.tabLayoutHospital, binding?.viewPagerHospital)
        }
    }

    private fun banner(){
        // The area comes from the stored province id at call time, sent with areatype "province".
        OKHttpUtils.post(false, arrayOf("areatype" to "province","areaid" to SharedPreferencesUtils.provinceId, "app" to "1")) { api, request ->
            api?.adver(request)?.enqueue(BannerCallback(this, Banner::class.java))
        }
    }

    private fun department(){
        // Departments do not depend on the province: only a fixed parameter is sent.
        OKHttpUtils.post(false, arrayOf("temp" to "1")) { api, request ->
            api?.department(request)?.enqueue(DepartmentCallback(this, Department::class.java))
        }
    }

    private fun disease(){
        OKHttpUtils.post(false, arrayOf("temp" to "1")) { api, request ->
            api?.disease(request)?.enqueue(DiseaseCallback(this, Disease::class.java))
        }
    }

    /**
     * Returns early once the view is gone. Otherwise it makes one placeholder page per department
     * (five titles give five pages), refreshes pager and tabs, and returns to the first page. It
     * does not request doctors itself.
     */
    fun initMagicIndicator() {
        if (binding == null) return
        fragments1.clear()
        titles1.forEach {
            fragments1.add(EmptyFragment())
        }
        adapter1?.notifyDataSetChanged()
        commonNavigator1?.notifyDataSetChanged()
        // Set on every rebuild, right after the navigator is refreshed.
        commonNavigator1?.mReselectWhenLayout = true
        binding?.viewPager1?.setCurrentItem(0)
    }

    /**
     * Same rebuild as initMagicIndicator, for diseases over titles2 and fragments2.
     */
    fun initMagicIndicator2() {
        if (binding == null) return
        fragments2.clear()
        titles2.forEach {
            fragments2.add(EmptyFragment())
        }
        adapter2?.notifyDataSetChanged()
        commonNavigator2?.notifyDataSetChanged()
        commonNavigator2?.mReselectWhenLayout = true
        binding?.viewPager2?.setCurrentItem(0)
    }

    /**
     * Same rebuild as initMagicIndicator, for hospital types over titles3 and fragments3.
     */
    fun initMagicIndicatorHospital() {
        if (binding == null) return
        fragments3.clear()
        titles3.forEach {
            fragments3.add(EmptyFragment())
        }
        adapter3?.notifyDataSetChanged()
        commonNavigator3?.notifyDataSetChanged()
        commonNavigator3?.mReselectWhenLayout = true
        binding?.viewPagerHospital?.setCurrentItem(0)
    }

    private fun hospitalType(){
        // Hospital types are fetched without the province id.
        OKHttpUtils.post(false, arrayOf( "app" to "1")) { api, request ->
            api?.homeHospitalType(request)?.enqueue(HospitalTypeCallback(this, HomeHospitalType::class.java))
        }
    }

    fun homeHospital(typeid : String?) {
        // Shows loading, hides the empty view and clears the old hospital rows before sending, so
        // stale rows never show while waiting.
        binding?.loadingViewHospital?.visibility = View.VISIBLE
        binding?.hospitalEmptyView?.visibility = View.GONE
        binding?.contentLineHospital?.removeAllViews()
        // A null typeid is sent as an empty string rather than left out. If api or the call it
        // returns is null, no request is sent.
        OKHttpUtils.post(false,arrayOf(
            "typeid" to (typeid?:"")
        )) { api, request ->
            api?.homeHospital(request)?.enqueue(HomeHospitalCallback(this, HomeHospital::class.java))
        }
    }

    /**
     * Mirrors homeHospital for the doctor list. A null department name is sent as an empty string.
     */
    fun doctors(department: String?) {
        binding?.loadingView1?.visibility = View.VISIBLE
        binding?.emptyView?.visibility = View.GONE
        binding?.contentLine1?.removeAllViews()
        OKHttpUtils.post(false, arrayOf( "department" to (department?:"") )) { api, request ->
            api?.doctors(request)?.enqueue(DoctorsCallback(this, Doctors::class.java))
        }
    }

    fun articles(tags: String?) {
        // Unlike doctors and homeHospital, this leaves the empty-view state as it was and only
        // shows loading and clears rows.
        binding?.loadingView2?.visibility = View.VISIBLE
        binding?.contentLine2?.removeAllViews()
        OKHttpUtils.post(false, arrayOf( "tags" to (tags?:"") )) { api, request ->
            api?.articles(request)?.enqueue(ArticlesCallback(this, Articles::class.java))
        }
    }

    companion object {
        @JvmStatic
        fun newInstance() =
                MainFragment().apply {
                    arguments = Bundle().apply {
                    }
                }
    }

/**
 * Every field is nullable, so a field missing from a response comes through as null.
 */
data class Articles(val description: String?,
                val how: String?,
                val id: String?,
                val img: String?,
                val diseasename : String?,
                val title: String?)

/**
 * name is shown as the tab text and is also the key sent to doctors.
 */
data class Department(val img: String?, val name: String?)

/**
 * Extends ArrayList so a whole JSON array can be given as one type.
 */
class Department2Data : ArrayList<Department2DataItem>()

/**
 * Unlike Department, both fields here are non-null.
 */
data class Department2DataItem(
    val img: String,
    val name: String
)

/**
 * name serves as both the tab text and the tags value sent to articles.
 */
data class Disease(val name: String?)

/**
 * name is shown on the tab, while typeid is what homeHospital sends.
 */
data class HomeHospitalType(val name: String?,
                            val typeid: String?)

/**
 * Carries the same typeid key as HomeHospitalType, plus an image.
 */
data class HomeHospital(val name: String?,
                        val typeid: String?,
                        val img: String?)
}

/*
 * Shows one doctor's profile screen: a header filled from a single network request, above a
 * two-tab pager holding a registration page and a main page. onCreate builds the binding, reads
 * the doctor id from the intent, initialises DoctorsInfoModel, wires the pager to a custom tab
 * strip, then starts doctorsContent. When the response arrives, it writes shared values into
 * DoctorDetails, fills the header views and hands the long text fields to DoctorsInfoModel for the
 * tab fragments. onDestroy releases the model and drops the binding, so late callbacks skip view
 * work. An EventBus subscription switches back to the registration tab when an event carries this
 * page's tag.
 */
package com.dalvavia.register.main.doctors

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import com.bumptech.glide.Glide
import com.dalvavia.register.R
import com.dalvavia.register.base.EventBusActivity
import com.dalvavia.register.databinding.ActivityDoctorInfoBinding
import com.dalvavia.register.http.MyCallback
import com.dalvavia.register.http.OKHttpUtils
import com.dalvavia.register.login.EventSelectContent
import com.dalvavia.register.main.ScaleTransitionPagerTitleView
import com.dalvavia.register.utils.StringUtils
import com.dalvavia.register.widget.CommonNavigatorFix
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView
import org.greenrobot.eventbus.Subscribe

/**
 * Inherits EventBus registration from EventBusActivity, which is how goToRegist receives events.
 */
class DoctorInfoActivity : EventBusActivity() {

    /**
     * Nullable because onDestroy clears it; every later access goes through binding?. so a
     * response arriving after teardown touches no views.
     */
    var binding: ActivityDoctorInfoBinding? = null

    /**
     * Filled from the "doctorsid" extra, or empty if it is absent, and sent as the "id" field of
     * the content request.
     */
    private var docId = ""
    /**
     * Random tag passed to the main-page fragment so only EventSelectContent events carrying this
     * instance's tag switch tabs; other open doctor pages ignore them. It is kept across
     * recreation, because the pager then reuses the restored fragment with the old tag.
     */
    private var myTags = StringUtils.getRandomString(8)

    // 事件标签与本页匹配时切回挂号页
    @Subscribe
    fun goToRegist(event: EventSelectContent) {
        if (event.myTag == myTags) {
            // Index 0 is the registration fragment added first in onCreate; true animates the
            // scroll.
            binding?.viewPager?.setCurrentItem(0, true)
        }
    }

    override fun onDestroy() {
        // Releases what init set up in onCreate, before the activity is torn down. Answers that
        // come after this find no binding and leave the views alone.
        DoctorsInfoModel.release()
        binding = null
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("myTags", myTags)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restored before the fragment list is built, so the tag given to a new main-page fragment
        // matches any restored one.
        savedInstanceState?.getString("myTags")?.let { myTags = it }

        binding = ActivityDoctorInfoBinding.inflate(layoutInflater)
        setContentView(binding!!.root)

        statusbar(true)

        docId = intent.getStringExtra("doctorsid") ?: ""

        // Paired with DoctorsInfoModel.release in onDestroy; the response later feeds it adept and
        // profile text via setAdept and setDocDetails.
        DoctorsInfoModel.init(this, docId)

        binding?.let { back(it.toolbar) }

        // 设置下方滑动选项卡

        val fragmentList = ArrayList<Fragment>()
        fragmentList.add(DoctorInfoRegisterFragment.newInstance()) // 1. 挂号信息
        // The tag lets that fragment post EventSelectContent events that only this activity's
        // goToRegist acts on.
        fragmentList.add(DocInfoMainPageFragment.newInstance(myTags))


        binding?.viewPager?.adapter = object : FragmentPagerAdapter(
            supportFragmentManager,
            FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT // 仅当前页面进入 resume
        ) {

            override fun getCount(): Int {
                return fragmentList.size
            }

            override fun getItem(position: Int): Fragment {
                return fragmentList[position]
            }

            // Left empty, so the adapter does not detach a page's fragment when it scrolls out of
            // range; the list keeps both pages.
            override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            }

            override fun getItemPosition(`object`: Any): Int {
                // Makes notifyDataSetChanged treat every page as changed and rebuild it, instead
                // of keeping its old position.
                return POSITION_NONE
            }

        }


        // Order must match fragmentList: "挂号" is page 0, "主页" is page 1.
        val tabTitle = arrayOf("挂号", "主页")
        val commonNavigator = CommonNavigatorFix(this)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {

            override fun getCount(): Int {
                return tabTitle.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val badgePagerTitleView = BadgePagerTitleView(context)
                val simplePagerTitleView = ScaleTransitionPagerTitleView(context)
                simplePagerTitleView.text = tabTitle[index]
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                simplePagerTitleView.normalColor = Color.BLACK
                simplePagerTitleView.selectedColor = resources.getColor(R.color.main_color)


                simplePagerTitleView.setOnClickListener {
                    // Tapping a title jumps straight to the page without a scroll animation,
                    // unlike the event-driven switch.
                    binding?.viewPager?.setCurrentItem(index, false)
                }
                badgePagerTitleView.innerPagerTitleView = simplePagerTitleView
                // Keeps any badge shown after its tab is selected.
                badgePagerTitleView.setAutoCancelBadge(false)
                return badgePagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.lineWidth = UIUtil.dip2px(context, 14.0).toFloat()
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.yOffset = UIUtil.dip2px(context, 2.0).toFloat()
                indicator.setColors(resources.getColor(R.color.main_color))
                return indicator
            }
        }
        // Adjust mode spreads the two titles evenly across the strip's width instead of letting it
        // scroll.
        commonNavigator.isAdjustMode = true

        binding?.tabLayout?.navigator = commonNavigator

        // Read only after the navigator is attached to tabLayout, since the title container is
        // created then; hence the null-safe calls.
        val titleContainer = commonNavigator.titleContainer
        titleContainer?.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
        titleContainer?.setPadding(
            UIUtil.dip2px(this, 9.0), UIUtil.dip2px(this, 6.0),
            UIUtil.dip2px(this, 6.0), UIUtil.dip2px(this, 6.0)
        )
        titleContainer?.dividerDrawable = resources.getDrawable(R.drawable.simple_splitter)
        // Relays pager scroll and selection to the tab strip so the indicator and title scaling
        // follow swipes.
        ViewPagerHelper.bind(binding?.tabLayout, binding?.viewPager)

        doctorsContent()
    }

    private fun doctorsContent() {
        showLoading(true)
        // The lambda gets the API interface and a request built from the id pair; the call is
        // enqueued, so callbacks arrive later.
        OKHttpUtils.post(false, "id" to docId) { api, request ->
            api?.doctorsContent(request)?.enqueue(object :
                MyCallback<DoctorContent>(DoctorContent::class.java) {
                override fun onSuccess(t: DoctorContent?) {
                    showLoading(false)


                    // A null body only hides the loading view and changes nothing else.
                    t?.let {
                        // These shared fields are written before the binding check, so they are
                        // set even if the screen has already been destroyed.
                        DoctorDetails.department = t.user_department ?: ""
                        DoctorDetails.userimg = t.userimg ?: ""
                        DoctorDetails.doctorJob = t.position ?: ""
                        DoctorDetails.doctorName = t.user ?: ""
                        // 展示出来
                        binding?.let { bind ->
                            val tagArray = t.tags?.split(",")
                            // Clears earlier tag views so a repeated response does not duplicate
                            // them.
                            bind.tagsContent.removeAllViews()
                            tagArray?.forEach {
                                // Skips empty pieces from splitting, e.g. "a,,b" gives "a", "",
                                // "b" and yields two tag views.
                                if (it.isBlank()) {
                                    return@forEach
                                }

                                val tag = LayoutInflater.from(this@DoctorInfoActivity)
                                    .inflate(R.layout.item_doctors_tags, null)
                                bind.tagsContent.addView(tag)
                                // The view is inflated without a parent, so its params come from
                                // tagsContent's defaults on addView; the cast relies on those
                                // being LinearLayout params.
                                val tagLayoutParams = tag.layoutParams as LinearLayout.LayoutParams
                                tagLayoutParams.rightMargin = resources.getDimensionPixelSize(R.dimen.dp_8)
                                tag.layoutParams = tagLayoutParams
                                val tagTitle = tag.findViewById<TextView>(R.id.title)
                                tagTitle.text = it

                            }

                            bind.name.text = t.user

                            // The image path from the response is appended to the API base URL;
                            // the placeholder shows while loading and the picture is cropped to a
                            // circle.
                            Glide
                                .with(this@DoctorInfoActivity)
                                .load("${OKHttpUtils.baseUrl}${t.userimg}")
                                .placeholder(R.mipmap.profile)
                                .circleCrop()
                                .into(bind.profile)

                            // A substring test on the raw comma-joined string, not on the split
                            // pieces.
                            if (t.tags?.contains("三级甲等") == true) {
                                bind.sanjia.visibility = View.VISIBLE
                            } else {
                                bind.sanjia.visibility = View.GONE
                            }

                            //                                    备注 adept 擅长
                            DoctorsInfoModel.setAdept(t.adept ?: "")
                            //                                    备注 content 医生简介
                            DoctorsInfoModel.setDocDetails(t.content?:"")

                            bind.job.text = t.position
                            bind.hospital.text = t.hospital
                            DoctorDetails.firstHospitalName = t.hospital ?: ""

                            // Blank, missing or "0" counts show as "---"; e.g. "12" shows as "12".
                            bind.orderNum.text =
                                if (t.ordernum.isNullOrBlank() || t.ordernum == "0") {
                                    "---"
                                } else {
                                    t.ordernum
                                }
                            bind.hpNum.text =
                                if (t.evaluatehnum.isNullOrBlank() || t.evaluatehnum == "0") {
                                    "---"
                                } else {
                                    t.evaluatehnum
                                }
                            // Missing, "null" or "0" shows as "100%"; otherwise the value gets a
                            // percent sign, e.g. "97" becomes "97%".
                            bind.satisfactionNum.text = "${
                                if (t.hpnum.isNullOrBlank() || t.hpnum == "null" || t.hpnum == "0")
                                    "100"
                                else
                                    t.hpnum
                            }%"
                        }
                    }


                }

                // A list-shaped response only hides the loading view; its data is not shown.
                override fun onSuccessArray(t: MutableList<DoctorContent>?) {
                    showLoading(false)
                }

                override fun onFailed(message: String?) {
                    showLoading(false)
                    // Shows the callback's message; the header keeps whatever it held before.
                    showToast(message)
                }

            })
        }
    }

    /**
     * Response shape parsed through MyCallback's class token; every field is nullable, and the
     * code above substitutes empty strings or placeholders for nulls.
     */
    data class DoctorContent(
        val adept: String?,
        val content: String?,
        val department: String?,
        val evaluatehnum: String?,
        val hospital: String?,
        val hospitalname: String?,
        val hpnum: String?,
        val job: String?,
        val position: String?,
        val ordernum: String?,
        val tags: String?,
        val user: String?,
        val user_department: String?,
        val userimg: String?
    )
}

/*
 * Shows a paged list of doctors that can be filtered by department and ordered by one of four sort
 * options, fetched from the server by department, page and sort key. A single shared drop-down
 * panel serves both filters, and the field type records which one is open so confirm and reset
 * know which state to update. The first time the fragment becomes visible it loads page "1". After
 * that it reloads only when the province id stored in SharedPreferencesUtils differs from the one
 * last recorded. The list widget drives paging by calling departmentDoctors with a page string,
 * and each successful response replaces data and is handed back to the list.
 */
package com.dalvavia.register.main

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.gson.JsonElement
import com.dalvavia.register.R
import com.dalvavia.register.base.BaseFragment
import com.dalvavia.register.databinding.FragmentRegisteDocBinding
import com.dalvavia.register.http.MyCallback
import com.dalvavia.register.http.OKHttpUtils
import com.dalvavia.register.krecyclerview.KAdapter
import com.dalvavia.register.main.doctors.DoctorInfoActivity
import com.dalvavia.register.main.search.SearchActivity
import com.dalvavia.register.room.SharedPreferencesUtils
import com.dalvavia.register.utils.ViewUtils
import retrofit2.Call
import www.linwg.org.lib.LCardView

class RegisteDocFragment : BaseFragment() {
    var binding: FragmentRegisteDocBinding? = null
    /**
     * Index of the chosen sort option in the four-entry label list; 0 is the first entry and is
     * also what reset restores.
     */
    private var selectedIndex2: Int = 0
    private var type = 0 // 0: 科室，1：排序
    /**
     * Department name sent as the filter; an empty string means no department filter.
     */
    var department = ""
    /**
     * Chosen sort label text, translated into a server field name inside departmentDoctors; empty
     * selects the default sort.
     */
    private var sort = ""

    /**
     * Makes sure the first visible moment always triggers a load, whether it arrives through
     * onHiddenChanged or onResume.
     */
    private var isFirst = true
    val data = ArrayList<DepartmentDoctors>()

    /**
     * Index of the chosen department in the title list; -1 means none, which also results when
     * indexOf cannot find the current department.
     */
    var selectedIndex1 = -1
    /**
     * Province id at the last load, compared with the stored value to decide whether the list is
     * stale.
     */
    var provinceId = ""

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Fires when the fragment is shown or hidden inside a container. It repeats the onResume
        // check so that switching back to this tab after a province change also reloads.
        if (!hidden) {
            if (isFirst) {
                isFirst = false
                provinceId = SharedPreferencesUtils.getProvinceId()
                init()
            } else if (SharedPreferencesUtils.getProvinceId() != provinceId) {
                provinceId = SharedPreferencesUtils.getProvinceId()
                init()
            }
        }
    }

    fun init() {
        // Always starts from page "1", so a province change restarts paging from the top.
        departmentDoctors("1")
    }


    override fun onResume() {
        super.onResume()
        if (isFirst) {
            isFirst = false
            provinceId = SharedPreferencesUtils.getProvinceId()
            init()
        } else if (SharedPreferencesUtils.getProvinceId() != provinceId) {
            provinceId = SharedPreferencesUtils.getProvinceId()
            init()
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentRegisteDocBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    /**
     * Restores both filter headers to their closed, black-arrow look; called whenever the panel is
     * dismissed.
     */
    private fun unselected() {
        binding?.let {
            it.sort1Tv.setTextColor(resources.getColor(R.color.text_black_color))
            it.sort1Iv.setImageResource(R.mipmap.black_tri)
            it.sort2Tv.setTextColor(resources.getColor(R.color.text_black_color))
            it.sort2Iv.setImageResource(R.mipmap.black_tri)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        ViewUtils.setHeight(context, binding?.bar)
        binding?.let {
            // A department passed via newInstance becomes the initial filter. A blank value leaves
            // the header on its layout default and sends an empty filter.
            val department = arguments?.getString("department") ?: ""
            if (department.isNotBlank()) {
                binding?.sort1Tv?.text = department
            }
            this.department = department
            it.search.setOnClickListener {
                startActivity(Intent(activity, SearchActivity::class.java))
            }

            it.sort1Btn.setOnClickListener {
                // Tapping a header while the panel is open only closes it, whichever filter the
                // panel is currently showing.
                if (binding!!.selectItemContent.visibility == View.VISIBLE) {
                    binding!!.selectItemContent.visibility = View.GONE
                    unselected()
                } else {
                    type = 0
                    showLoading(true)
                    // Department titles arrive asynchronously. The selector is built only after
                    // they load, preselecting the current department or nothing (-1).
                    RegistDocUtils.getTitles {
                        showLoading(false)
                        selectedIndex1 = it.indexOf(this.department)
                        binding!!.selectorContent.init(context, selectedIndex1, it)
                        binding!!.selectItemContent.visibility = View.VISIBLE
                        binding!!.sort1Tv.setTextColor(resources.getColor(R.color.main_color))
                        binding!!.sort1Iv.setImageResource(R.mipmap.up_tri_blue)
                    }
                }
            }

            it.sort2Btn.setOnClickListener {
                if (binding!!.selectItemContent.visibility == View.VISIBLE) {
                    binding!!.selectItemContent.visibility = View.GONE
                    unselected()
                } else {
                    type = 1
                    // Sort options are fixed locally, so this panel opens without a network call.
                    binding!!.selectorContent.init(
                        context,
                        selectedIndex2,
                        arrayListOf("综合排序", "挂号量排序", "评价数排序", "满意度排序")
                    )
                    binding!!.selectItemContent.visibility = View.VISIBLE
                    binding!!.sort2Tv.setTextColor(resources.getColor(R.color.main_color))
                    binding!!.sort2Iv.setImageResource(R.mipmap.up_tri_blue)
                }
            }

            it.confirmButton.setOnClickListener {
                if (type == 0) {
                    // selectedContent() returns (index, text). An empty text clears the filter and
                    // puts the header back to its placeholder label.
                    selectedIndex1 = binding!!.selectorContent.selectedContent().first
                    this.department =
                        if (binding!!.selectorContent.selectedContent().second.isEmpty()) "" else binding!!.selectorContent.selectedContent().second
                    binding!!.sort1Tv.text =
                        if (binding!!.selectorContent.selectedContent().second.isEmpty()) "选择科室" else binding!!.selectorContent.selectedContent().second
                } else {
                    selectedIndex2 = binding!!.selectorContent.selectedContent().first
                    this.sort =
                        if (binding!!.selectorContent.selectedContent().second.isEmpty()) "" else binding!!.selectorContent.selectedContent().second
                    binding!!.sort2Tv.text =
                        if (binding!!.selectorContent.selectedContent().second.isEmpty()) "不限" else binding!!.selectorContent.selectedContent().second
                }
                // Starts a refresh through the list, which passes the page to load as Any; the
                // callback casts it to String for departmentDoctors.
                binding!!.kRecyclerView.autoRefresh { departmentDoctors(it as String) }
                showLoading(true)
                binding!!.selectItemContent.visibility = View.GONE
                unselected()
            }

            it.reset.setOnClickListener {
                if (type == 0) {
                    // Reset only clears the filter currently open. Departments go to no selection
                    // (-1), while sorting returns to the first option with an empty sort key.
                    binding!!.selectorContent.selected(-1)
                    binding!!.sort1Tv.text = "选择科室"
                    selectedIndex1 = -1
                    this.department = ""
                } else {
                    binding!!.selectorContent.selected(0)
                    selectedIndex2 = 0
                    binding!!.sort2Tv.text = "综合排序"
                    this.sort = ""
                }
                binding!!.kRecyclerView.autoRefresh { departmentDoctors(it as String) }
                showLoading(true)
                binding!!.selectItemContent.visibility = View.GONE
                unselected()
            }

            // Tapping the dimmed background closes the panel without changing any filter.
            it.background.setOnClickListener {
                binding!!.selectItemContent.visibility = View.GONE
                unselected()
            }

        }

        // Binds each DepartmentDoctors row; both paging callbacks at the end route into
        // departmentDoctors with the page string the list supplies.
        binding?.kRecyclerView?.init(object : KAdapter.OnCreateViewHolder<DepartmentDoctors> {
            override fun getMyViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
                return MyViewHolder(
                    LayoutInflater.from(context)
                        .inflate(R.layout.item_department_doctors, parent, false)
                )
            }

            override fun onBindMyViewHolder(
                position: Int,
                holder: RecyclerView.ViewHolder,
                t: DepartmentDoctors?
            ) {
                if (holder is MyViewHolder && t != null) {
                    // The server returns a relative image path, so it is prefixed with
                    // OKHttpUtils.baseUrl.
                    Glide.with(this@RegisteDocFragment).load(OKHttpUtils.baseUrl + t.userimg)
                        .placeholder(R.mipmap.profile).circleCrop().into(holder.profile)
                    // docsurenum is a count sent as a string. A non-blank value other than "0",
                    // e.g. "3", shows the booking button in the main color; blank or "0" greys it
                    // out.
                    if (!t.docsurenum.isNullOrBlank() && t.docsurenum != "0") {
                        holder.confirmBg.setCardBackgroundColor(resources.getColor(R.color.main_color))
                        holder.confirmTv.text = "预约挂号"
                        holder.youhaoLabel.visibility = View.VISIBLE
                    } else {
                        holder.confirmBg.setCardBackgroundColor(resources.getColor(R.color.dividing_line_color))
                        holder.confirmTv.text = "无号"
                        holder.youhaoLabel.visibility = View.GONE
                    }
                    holder.name.text = t.user
                    holder.job.text = t.position
                    holder.hospitalAndDepartment.text =
                        "${t.hospital}   ${t.user_department ?: ""}"
                    // Zero or missing counts show "---" instead of a number.
                    holder.ensureNum.text =
                        if (t.ordernum.isNullOrBlank() || t.ordernum == "0") "---" else t.ordernum
                    holder.rate.text =
                        if (t.evaluatehnum.isNullOrBlank() || t.evaluatehnum == "0") "---" else t.evaluatehnum

                    // Missing, literal "null" or "0" satisfaction displays as "100%"; otherwise
                    // the value gets a percent sign, e.g. "95" becomes "95%".
                    holder.satisfaction.text =
                        (if ((t.hpnum.isNullOrBlank() || t.hpnum == "null")
                        || t.hpnum == "0"
                    ) "100" else t.hpnum!!) + "%"

                    holder.content.text = t.hospitalname

                    // Tags come as one comma-separated string. For example, "a,,b" yields two tag
                    // views, because the blank middle entry is skipped.
                    val tags: List<String>? = t.tags?.split(",")
                    // Recycled holders still hold the previous row's tags, so they are cleared
                    // before adding new ones.
                    holder.tagsContent.removeAllViews()
                    tags?.forEach { tagText ->
                        if (tagText.isBlank()) return@forEach
                        // The tag is inflated without a parent. addView then gives it the
                        // LinearLayout's default LayoutParams, which is why the cast to
                        // LinearLayout.LayoutParams below holds.
                        val tagView = LayoutInflater.from(context).inflate(R.layout.item_doctors_tags, null)
                        holder.tagsContent.addView(tagView)
                        val lp = tagView.layoutParams as LinearLayout.LayoutParams
                        lp.rightMargin = resources.getDimensionPixelSize(R.dimen.dp_8)
                        tagView.layoutParams = lp
                        tagView.findViewById<TextView>(R.id.title).text = tagText
                    }

                    // Opens the doctor detail screen, passing this row's id as "doctorsid".
                    holder.itemView.setOnClickListener {
                        startActivity(Intent(activity, DoctorInfoActivity::class.java).putExtra("doctorsid", t.id))
                    }
                }
            }
        }, 15, { departmentDoctors(it as String) }, { departmentDoctors(it as String) })
    }

    /**
     * Sends the current department and sort with the requested page. The second, third and fourth
     * sort labels map to ordernum, evaluatehnum and hpnum; the first label or an empty sort maps
     * to "".
     */
    fun departmentDoctors(page: String) {
        OKHttpUtils.post(
            false,
            "department" to this.department, "page" to page,
            "sort" to when (this.sort) {
                "挂号量排序" -> "ordernum"
                "评价数排序" -> "evaluatehnum"
                "满意度排序" -> "hpnum"
                else -> ""
            }
        ) { okApis, request ->
            val departmentDoctors: Call<JsonElement>? = okApis?.departmentDoctors(request)
            departmentDoctors?.enqueue(object : MyCallback<DepartmentDoctors>(DepartmentDoctors::class.java) {
                // A single-object response only dismisses the loading indicator and leaves the
                // list untouched.
                override fun onSuccess(t: DepartmentDoctors?) {
                    showLoading(false)
                }

                override fun onSuccessArray(t: List<DepartmentDoctors?>?) {
                    showLoading(false)
                    // Recording the province on success keeps the onResume and onHiddenChanged
                    // check from reloading again for the same province.
                    provinceId = SharedPreferencesUtils.getProvinceId()
                    t?.let {
                        // data always holds only the most recent page, and the list receives that
                        // page through finishLoadMore.
                        data.clear()
                        data.addAll(it as List<DepartmentDoctors>)
                        binding?.kRecyclerView?.finishLoadMore(it)
                    }
                }

                // Failures keep the current list and show the server message.
                override fun onFailed(message: String?) {
                    showLoading(false)
                    showToast(message)
                }

            })
        }
    }

    /**
     * Mirrors one doctor entry of the JSON response. Every field is a nullable String, so counts
     * arrive as text and are compared against "0" when bound.
     */
    data class DepartmentDoctors(
        val adept: String?, val department: String?,
        val docsurenum: String?, val evaluatehnum: String?,
        val h: String?, val hospital: String?,
        val hospitalname: String?, val hpnum: String?,
        val id: String?, val job: String?,
        val position: String?, val ordernum: String?,
        val status: String?, val tags: String?,
        val user: String?, val user_department: String?,
        val userimg: String?
    )

    /**
     * Looks up every row view once when the holder is created, so binding only assigns values.
     */
    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val profile: ImageView = view.findViewById(R.id.profile)
        val name: TextView = view.findViewById(R.id.name)
        val job: TextView = view.findViewById(R.id.job)
        val hospitalAndDepartment: TextView = view.findViewById(R.id.hospital_and_department)
        val ensureNum: TextView = view.findViewById(R.id.ensure_num)
        val rate: TextView = view.findViewById(R.id.rate)
        val satisfaction: TextView = view.findViewById(R.id.satisfaction)
        val content: TextView = view.findViewById(R.id.content)
        val label: View = view.findViewById(R.id.label)
        val confirmBg: LCardView = view.findViewById(R.id.confirm_button)
        val confirmTv: TextView = view.findViewById(R.id.confirm_tv)
        val tagsContent: LinearLayout = view.findViewById(R.id.tags_content)
        val youhaoLabel: View = view.findViewById(R.id.youhao_label)
        val registrationFee: TextView = view.findViewById(R.id.registration_fee)
        val registrationGroup: Group = view.findViewById(R.id.registration_group)
    }

    companion object {
        @JvmStatic
        fun newInstance(department: String?) =
            RegisteDocFragment().apply {
                arguments = Bundle().apply {
                    putString("department", department ?: "")
                }
            }
    }
}

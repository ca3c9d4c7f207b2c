/*
 * Shows a paged list of hospitals fetched from the server, filtered by department and sort choice
 * and sent the device coordinates. The first load happens once, in onResume when hosted by
 * ChooseHospitalActivity or in onHiddenChanged when shown inside MainActivity. In MainActivity, it
 * reloads when the stored province id has changed. init obtains the location, explaining and
 * requesting permission first if needed, then asks departmentDoctors for page "1"; the recycler
 * view's callbacks call departmentDoctors again with their own page value. One drop-down panel
 * serves both filters, and `type` records which one is open so confirm and reset update the
 * matching state.
 */
package com.dalvavia.register.main

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.dalvavia.register.MainActivity
import com.dalvavia.register.R
import com.dalvavia.register.activity.ChooseHospitalActivity
import com.dalvavia.register.base.BaseFragment
import com.dalvavia.register.databinding.FragmentRegisterBinding
import com.dalvavia.register.http.MyCallback
import com.dalvavia.register.http.OKHttpUtils
import com.dalvavia.register.krecyclerview.KAdapter
import com.dalvavia.register.main.hospital.HospitalInfoActivity
import com.dalvavia.register.main.search.SearchActivity
import com.dalvavia.register.room.SharedPreferencesUtils
import com.dalvavia.register.utils.LocationUtils
import com.dalvavia.register.utils.ViewUtils
import com.dalvavia.register.widget.MyAlertDialog
import com.dalvavia.register.widget.OnDialogCloseListener
import com.dalvavia.register.widget.RoundCornersTransformation

import java.util.regex.Pattern

/** 普通医院挂号 */
class HospitalFragment : BaseFragment() {
    /**
     * Set when a filter button opens the panel; confirm and reset read it to decide whether the
     * department or the sort fields change.
     */
    private var type = 0 //0表示选择科室 1表示排序
    private var department = "" //科室名
    private var sort = "" //排序 综合排序
    /**
     * -1 means no department chosen; it is handed to selectorContent.init so the panel reopens
     * with the previous choice highlighted.
     */
    private var selectedIndex1 = -1
    /**
     * 0 points at the first sort option, "综合排序", in the list built by the sort button.
     */
    private var selectedIndex2 = 0
    /**
     * lon and lat stay empty strings until a location callback fills them, so a load after denied
     * permission sends empty coordinates.
     */
    private var lon = ""
    private var lat = ""
    /**
     * Province of the list currently shown; onHiddenChanged compares it with the stored value to
     * decide whether to reload, and a successful list response updates it.
     */
    private var provinceId = ""
    /**
     * Keeps onResume and onHiddenChanged from running the first init more than once.
     */
    private var isFirst = true  //判断是否是第一次选择省份

    /**
     * Nullable, so every binding?.run block silently does nothing before onCreateView or when the
     * binding is null.
     */
    var binding: FragmentRegisterBinding? = null

    companion object {
        /**
         * Creates a new instance of this fragment.
         *
         * @return A new instance of fragment HospitalFragment.
         */
        @JvmStatic
        fun newInstance() = HospitalFragment().apply {
            arguments = Bundle().apply {
            }
        }
    }

    fun init() {
        // With either location permission already granted, the explanation dialog is skipped.
        if (XXPermissions.isGranted(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            // The first page is requested only after coordinates arrive, so the request carries
            // the current location.
            LocationUtils.getLocation(context) { lon, lat ->
                this.lon = lon
                this.lat = lat
                departmentDoctors("1")
            }
        } else {
            val dialog = MyAlertDialog(requireContext())
            dialog.showAlertDialog(
                "申请位置权限说明", "获取位置信息便于您查看您当前位置附件的医院。"
            )
            dialog.setOnDialogCloseListener(object : OnDialogCloseListener {
                override fun onDialogClosed() {
                    // The system permission request starts only after the user closes the
                    // explanation dialog.
                    XXPermissions.with(requireContext())
                        .permission(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                        .request(object : OnPermissionCallback {
                            // Runs the same location-then-load sequence as the already-granted
                            // branch.
                            override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                                LocationUtils.getLocation(context) { lon, lat ->
                                    this@HospitalFragment.lon = lon
                                    this@HospitalFragment.lat = lat
                                    departmentDoctors("1")
                                }
                            }

                            // On denial the list still loads, using whatever lon and lat currently
                            // hold.
                            override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                                departmentDoctors("1")
                            }
                        })
                }
            })
        }
    }

    override fun onResume() {
        super.onResume()
        // Only this host triggers loading from onResume; inside MainActivity loading is driven by
        // onHiddenChanged instead.
        if (activity is ChooseHospitalActivity) {
            if (isFirst){
                isFirst = false
                provinceId = SharedPreferencesUtils.provinceId
                init()
            }
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Runs when the fragment becomes visible again; for a MainActivity host, a province change
        // made elsewhere causes a fresh load.
        if (!hidden) {
            if (activity is MainActivity) {
                if (isFirst){
                    isFirst = false
                    provinceId = SharedPreferencesUtils.provinceId
                    init()
                }else{
                    if (SharedPreferencesUtils.provinceId != provinceId){   //切换省份了，刷新该省份的医院列表
                        provinceId = SharedPreferencesUtils.provinceId
                        init()
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.run {
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentRegisterBinding.inflate(inflater, container, false)
        return binding?.root
    }

    /**
     * Restores both filter headers to the closed look; it is called whenever the panel is hidden.
     */
    private fun unselected() {
        binding?.run {
            val color = resources.getColor(R.color.text_black_color)
            sort1Tv.setTextColor(color)
            sort1Iv.setImageResource(R.mipmap.black_tri)

            sort2Tv.setTextColor(color)
            sort2Iv.setImageResource(R.mipmap.black_tri)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        ViewUtils.setHeight(context, binding?.bar)

        binding?.run {
            search.setOnClickListener {
                startActivity(Intent(activity, SearchActivity::class.java))
            }

            // Acts as a toggle: a visible panel is closed; otherwise department titles are fetched
            // asynchronously and the panel opens only when they arrive.
            sort1Btn.setOnClickListener {
                if (selectItemContent.visibility == View.VISIBLE) {
                    selectItemContent.visibility = View.GONE
                    unselected()
                } else {
                    type = 0
                    showLoading(true)
                    RegistDocUtils.getTitles {
                        showLoading(false)
                        selectorContent.init(context, selectedIndex1, it)
                        selectItemContent.visibility = View.VISIBLE
                        sort1Tv.setTextColor(resources.getColor(R.color.main_color))
                        sort1Iv.setImageResource(R.mipmap.up_tri_blue)
                    }
                }
            }

            // The sort options are fixed, so the panel opens at once with the stored sort index
            // preselected.
            sort2Btn.setOnClickListener {
                if (selectItemContent.visibility == View.VISIBLE) {
                    selectItemContent.visibility = View.GONE
                    unselected()
                } else {
                    type = 1
                    selectorContent.init(
                        context,
                        selectedIndex2,
                        arrayListOf("综合排序", "挂号量排序", "距离排序", "医保")
                    )
                    selectItemContent.visibility = View.VISIBLE
                    sort2Tv.setTextColor(resources.getColor(R.color.main_color))
                    sort2Iv.setImageResource(R.mipmap.up_tri_blue)
                }
            }

            // selectedContent() yields an index and label pair; an empty label falls back to the
            // default header text.
            confirmButton.setOnClickListener {
                if (type == 0) {
                    selectedIndex1 = selectorContent.selectedContent().first
                    department = selectorContent.selectedContent().second
                    sort1Tv.text = department.ifEmpty { "选择科室" }
                } else {
                    selectedIndex2 = selectorContent.selectedContent().first
                    sort = selectorContent.selectedContent().second
                    sort2Tv.text = sort.ifEmpty { "不限" }
                }

                // The refresh callback receives the page as a value that is cast to String and
                // passed straight to the loader.
                kRecyclerView.autoRefresh {
                    departmentDoctors(it as String)
                }
                // Scrolls back to the top so the refreshed first page is what the user sees.
                kRecyclerView.setPosition(0)
                showLoading(true)
                selectItemContent.visibility = View.GONE
                unselected()
            }

            // Department reset means index -1 and no name. Sort reset means index 0 and an empty
            // sort string, which departmentDoctors maps to "", the same value "综合排序" produces.
            reset.setOnClickListener {
                if (type == 0) {
                    selectorContent.selected(-1)
                    selectedIndex1 = -1
                    department = ""
                    sort1Tv.text = "选择科室"
                } else {
                    selectorContent.selected(0)
                    selectedIndex2 = 0
                    sort2Tv.text = "综合排序"
                    sort = ""
                }

                kRecyclerView.autoRefresh {
                    departmentDoctors(it as String)
                }
                kRecyclerView.setPosition(0)
                showLoading(true)
                selectItemContent.visibility = View.GONE
                unselected()
            }


            // Tapping outside the options closes the panel without touching any filter state.
            background.setOnClickListener {
                selectItemContent.visibility = View.GONE
                unselected()
            }
        }

        // Both trailing callbacks cast their argument to String and load that page through
        // departmentDoctors.
        binding?.kRecyclerView?.init(object : KAdapter.OnCreateViewHolder<Hospital> {
            override fun getMyViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
                return MyViewHolder(
                    LayoutInflater.from(
                        context
                    ).inflate(R.layout.item_register_hospital, parent, false)
                )
            }

            override fun onBindMyViewHolder(
                position: Int,
                holder: RecyclerView.ViewHolder,
                t: Hospital?
            ) {
                // Binding is skipped for any other holder type or a null item.
                if (holder is MyViewHolder && t != null) {
                    // The image URL is the HTTP base URL joined with the item's relative img path,
                    // cropped and given rounded corners.
                    Glide.with(this@HospitalFragment)
                        .load(OKHttpUtils.baseUrl + t.img)
                        .placeholder(R.mipmap.default_hospital)
                        .transform(
                            MultiTransformation(
                                CenterCrop(),
                                RoundCornersTransformation(
                                    context,
                                    resources.getDimensionPixelSize(R.dimen.dp_8),
                                    RoundCornersTransformation.CornerType.ALL
                                )
                            )
                        )
                        .into(holder.profile)
                    holder.hospital.text = t.name
                    holder.type.text = t.typename
                    holder.rank.text = t.rankname
                    holder.area.text = t.cityname
                    holder.itemView.setOnClickListener {
                        startActivity(
                            Intent(activity, HospitalInfoActivity::class.java)
                                .putExtra("hospitalid", t.id)
                                .putExtra("address", t.address)
                        )
                    }
                    holder.address.text = t.address

                    //判断positions是否为数值类型
                    if (isNumeric(t.positions)){
                        t.positions?.toDoubleOrNull()?.run {
                            val positions = String.format("%.2f",this)
                            holder.positionTv.setText("${positions}km")
                        }
                    }else{
                        holder.positionTv.setText("")
                    }

                }
            }
        }, 15, {
            departmentDoctors(it as String)
        }, {
            departmentDoctors(it as String)
        })
    }

    /**
     * Looks up the row's views once so binding only sets their content.
     */
    inner class MyViewHolder(view: View) :
        RecyclerView.ViewHolder(view) {
        val profile: ImageView = view.findViewById(R.id.profile)
        val hospital: TextView = view.findViewById(R.id.hospital)
        val address: TextView = view.findViewById(R.id.address)
        val type: TextView = view.findViewById(R.id.type)
        val rank: TextView = view.findViewById(R.id.rank)
        val area: TextView = view.findViewById(R.id.area)
        val positionTv: TextView = view.findViewById(R.id.position)
    }

    /**
     * Null or blank input is rejected before the regex runs.
     */
    fun isNumeric(str: String?): Boolean {
        if (str.isNullOrBlank()) {
            return false
        }

        // The pattern requires leading digits, then allows one dot, more digits and a trailing d
        // or D. "12", "12.5" and "12." match, while "-1", ".5" and "1e3" do not.
        val pattern = Pattern.compile("[0-9]+[.]{0,1}[0-9]*[dD]{0,1}")
        return pattern.matcher(str).matches()
    }

    /**
     * Posts the current coordinates, department, page and mapped sort key to the hospital endpoint
     * and hands the results to the recycler view.
     */
    fun departmentDoctors(page: String) {
        OKHttpUtils.post(
            false,
            "lat" to lat,
            "long" to lon,
            "department" to department,
            "page" to page,
            "sort" to when (sort) {
                "挂号量排序" -> {
                    "ordernum"
                }

                "距离排序" -> {
                    "positions"
                }

                "医保" -> {
                    "insurance"
                }

                else -> {
                    ""
                }
            }
        ) { api, request ->
            api?.hospital(request)
                ?.enqueue(object : MyCallback<Hospital>(Hospital::class.java) {
                    // A single-object response is wrapped in a one-element list so the recycler
                    // view receives a list in every success case.
                    override fun onSuccess(t: Hospital?) {
                        showLoading(false)
                        if (t != null) {
                            binding?.kRecyclerView?.finishLoadMore(arrayListOf(t))
                        } else {
                            binding?.kRecyclerView?.finishLoadMore(null)
                        }

                    }

                    // Records the province that this successful list was loaded for.
                    override fun onSuccessArray(t: List<Hospital>?) {
                        showLoading(false)
                        provinceId = SharedPreferencesUtils.provinceId
                        binding?.kRecyclerView?.finishLoadMore(t)
                    }

                    // The failure path passes true instead of a list and also clears the loading
                    // indicator.
                    override fun onFailed(message: String?) {
                        binding?.kRecyclerView?.finishLoadMore(true)
                        showLoading(false)
                    }
                })
        }
    }

    /**
     * One hospital row as returned by the server. positions is nullable and is checked by
     * isNumeric before being shown as a distance.
     */
    data class Hospital(
        val address: String,
        val cityname: String,
        val id: String,
        val img: String,
        val name: String,
        val positions: String?,
        val rankname: String,
        val typename: String,
        val x: String,
        val y: String,
    )
}

/*
 * Shows the doctors of one hospital department in a paged KRecyclerView, with related doctors
 * appended as its footer. newInstance stores hospitalId and department as arguments, and
 * onViewCreated copies them into fields before any request is built. The first onResume or
 * unhiding, guarded by isFirst, requests page 1 through hospitalDoctors and the related list
 * through hospitalRelevant. HospitalDoctorsCallback passes each page to finishLoadMore, while
 * HospitalRelevantCallback adds to relevants and calls setFooter; both reach the list only through
 * the public binding.
 */
package com.dalvavia.register.main.hospital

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
import com.dalvavia.register.R
import com.dalvavia.register.base.BaseFragment
import com.dalvavia.register.databinding.FragmentHospitalRecyclerViewBinding
import com.dalvavia.register.http.OKHttpUtils
import com.dalvavia.register.krecyclerview.KAdapter
import com.dalvavia.register.main.doctors.DoctorInfoActivity

import www.linwg.org.lib.LCardView

class HospitalListFragment : BaseFragment() {

    companion object {
        /**
         * A null department is stored as is and becomes "" when onViewCreated reads it back.
         */
        fun newInstance(isFirstFragment: Boolean, hospitalId: String, department: String?): HospitalListFragment {
            val fragment = HospitalListFragment()
            fragment.arguments = Bundle().apply {
                putString("department", department)
                putString("hospitalId", hospitalId)
                putBoolean("isFirstFragment", isFirstFragment)
            }
            return fragment
        }
    }

    var binding: FragmentHospitalRecyclerViewBinding? = null
    private var isFirstFragment = false

    /**
     * HospitalDoctorsCallback reads this to decide whether to replace a response with a single
     * placeholder row, and bind applies the same test to every row.
     */
    var department: String = ""
    private var hospitalId: String = ""
    /**
     * Shared by onResume and onHiddenChanged so that whichever runs first loads the data, and the
     * other path then does nothing for this instance.
     */
    private var isFirst = true
    /**
     * Public so HospitalRelevantCallback can add to it; nothing here clears it, so every response
     * is appended after earlier ones before the whole list is set as the footer.
     */
    val relevants = arrayListOf<HospitalDoctors?>()

    override fun onHiddenChanged(hidden: Boolean) {
        if (!hidden) {
            if (isFirst) {
                isFirst = false
                hospitalDoctors("1")
                hospitalRelevant()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (isFirst) {
            isFirst = false
            hospitalDoctors("1")
            hospitalRelevant()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        binding = FragmentHospitalRecyclerViewBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        hospitalId = arguments?.getString("hospitalId") ?: ""
        department = arguments?.getString("department") ?: ""
        isFirstFragment = arguments?.getBoolean("isFirstFragment", false) ?: false
        // The factory inflates item_department_doctors; the two trailing lambdas both receive a
        // page value and cast it to String, so any other type would throw ClassCastException.
        binding?.kRecyclerView?.init(object : KAdapter.OnCreateViewHolder<HospitalDoctors> {
            override fun getMyViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
                val layout =
                        LayoutInflater.from(context).inflate(R.layout.item_department_doctors, parent, false)
                return MyViewHolder(layout)
            }

            override fun onBindMyViewHolder(position: Int, holder: RecyclerView.ViewHolder,
                                            item: HospitalDoctors?) {
                if (holder is MyViewHolder && item != null) {
                    // Placeholder entry used when the hospital has no departments
                    if (department == "暂无科室") {
                        holder.emptyView.visibility = View.VISIBLE
                        return
                    }
                    // Each visibility below is set in both branches because a recycled holder
                    // keeps whatever the previous item left.
                    holder.emptyView.visibility = View.GONE
                    Glide.with(requireContext())
                            .load(OKHttpUtils.baseUrl + item.userimg)
                            .placeholder(R.mipmap.profile)
                            .circleCrop()
                            .into(holder.profile)
                    if (item.isTop) {
                        holder.topTitle.visibility = View.VISIBLE
                    } else {
                        holder.topTitle.visibility = View.GONE
                    }
                    // zwhyTitle appears only at adapter position 0 when that item is a top item,
                    // e.g. a related doctor at position 0 shows both titles, while one at position
                    // 4 shows only topTitle.
                    if (position == 0 && item.isTop) {
                        holder.zwhyTitle.visibility = View.VISIBLE
                    } else {
                        holder.zwhyTitle.visibility = View.GONE
                    }
                    // A null, blank or "0" count greys the button and hides youhaoLabel; "3" gives
                    // the main colour and the booking label.
                    if (item.docsurenum.isNullOrBlank() || item.docsurenum == "0") {
                        holder.confirmBg.setCardBackgroundColor(resources.getColor(R.color.dividing_line_color))
                        holder.confirmTv.text = "无号"
                        holder.youhaoLabel.visibility = View.GONE
                    } else {
                        holder.confirmBg.setCardBackgroundColor(resources.getColor(R.color.main_color))
                        holder.confirmTv.text = "预约挂号"
                        holder.youhaoLabel.visibility = View.VISIBLE
                    }
                    holder.name.text = item.user
                    holder.job.text = item.position
                    holder.hospitalAndDepartment.text = item.hospitalname + "   " + (item.user_department ?: "")
                    // Missing counts or counts of "0" show "---" instead of a number.
                    holder.ensureNum.text = if (item.ordernum.isNullOrBlank() || item.ordernum == "0") "---" else item.ordernum
                    holder.rate.text = if (item.evaluatehnum.isNullOrBlank() || item.evaluatehnum == "0") "---" else item.evaluatehnum
                    // Satisfaction defaults to 100%: null, blank, "0" or the literal text "null"
                    // give "100%", while "87" gives "87%".
                    holder.satisfaction.text = (if (item.hpnum.isNullOrBlank() || item.hpnum == "null" || item.hpnum == "0") "100" else item.hpnum) + "%"
                    holder.content.text = "擅长：" + (item.adept ?: "")
                    holder.itemView.setOnClickListener {
                        // The doctor id is passed as the "doctorsid" extra and may be null, since
                        // the field is nullable.
                        startActivity(Intent(context, DoctorInfoActivity::class.java).putExtra("doctorsid", item.id))
                    }
                }
            }
        }, 15, {
            hospitalDoctors(it as String)
        }, {
            hospitalDoctors(it as String)
        })
        binding?.kRecyclerView?.needEmptyView(false)
    }

    /**
     * Sends department, page and hospital id as form pairs; the result is parsed as
     * HospitalDoctors and handed to a HospitalDoctorsCallback bound to this fragment.
     */
    private fun hospitalDoctors(page: String) {
        OKHttpUtils.post(false, "department" to department, "page" to page, "id" to hospitalId)
        { api, request ->
            api?.hospitalDoctors(request)?.enqueue(HospitalDoctorsCallback(this, HospitalDoctors::class.java))
        }
    }

    private fun hospitalRelevant() {
        // Only one request is made, with no page, so the related doctors are not paged.
        OKHttpUtils.post(false, "id" to hospitalId, "department" to department)
        { api, request ->
            api?.hospitalRelevant(request)?.enqueue(HospitalRelevantCallback(this, HospitalDoctors::class.java))
        }
    }

    /**
     * Every count is kept as a nullable String and tested against "0" in bind; isTop is the only
     * mutable field, false by default and set to true by HospitalRelevantCallback.
     */
    data class HospitalDoctors(
            var isTop: Boolean = false,
            val adept: String?,
            val department: String?,
            val docsurenum: String?,
            val evaluatehnum: String?,
            val h: String?,
            val hospital: String?,
            val hospitalid: String?,
            val hospitalname: String?,
            val hpnum: String?,
            val id: String?,
            val job: String?,
            val position: String?,
            val ordernum: String?,
            val status: String?,
            val tags: String?,
            val user: String?,
            val user_department: String?,
            val userimg: String?
    )

    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val profile: ImageView = view.findViewById(R.id.profile)
        val topTitle: View = view.findViewById(R.id.top_title)
        val zwhyTitle: View = view.findViewById(R.id.zwhy_title)
        val name: TextView = view.findViewById(R.id.name)
        val job: TextView = view.findViewById(R.id.job)
        val hospitalAndDepartment: TextView = view.findViewById(R.id.hospital_and_department)

        val ensureNum: TextView = view.findViewById(R.id.ensure_num)
        val rate: TextView = view.findViewById(R.id.rate)

        val satisfaction: TextView = view.findViewById(R.id.satisfaction)

        // content2
        val content: TextView = view.findViewById(R.id.content2)
        // duodian_2
        val label: View = view.findViewById(R.id.duodian_2)
        /**
         * LCardView lets bind recolour the booking button with setCardBackgroundColor.
         */
        val confirmBg: LCardView = view.findViewById(R.id.confirm_button)
        val confirmTv: TextView = view.findViewById(R.id.confirm_tv)
        val emptyView: View = view.findViewById(R.id.empty_view)
        val youhaoLabel: View = view.findViewById(R.id.youhao_label)
        //rank_name_top
        val rankNameTop: View = view.findViewById(R.id.rank_name_top)
        // tags_content
        val tagsContent: LinearLayout = view.findViewById(R.id.tags_content)
        //注册费
        val registrationFee: TextView = view.findViewById(R.id.registration_fee)

        val registrationGroup: Group = view.findViewById(R.id.registration_group)
    }
}

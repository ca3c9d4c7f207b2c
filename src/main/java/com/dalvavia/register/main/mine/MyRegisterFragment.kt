/*
 * Lists the signed-in member's registration orders for one status, fetched page by page from the
 * server into a KRecyclerView. The status comes from the fragment arguments set by newInstance.
 * Page "1" is requested once, on whichever of onResume or onHiddenChanged(false) comes first, and
 * the list's two callbacks request the pages after that. Each row is bound by its status and date
 * to show at most one action: pay, cancel, book again or an expired mark. Opening a row or the pay
 * screen first copies the order into DoctorDetails, and returning under request code 555, or a
 * successful cancel, reloads page "1".
 */
package com.dalvavia.register.main.mine

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dalvavia.register.R
import com.dalvavia.register.base.BaseFragment
import com.dalvavia.register.http.MyCallback
import com.dalvavia.register.http.OKHttpUtils
import com.dalvavia.register.krecyclerview.KAdapter
import com.dalvavia.register.krecyclerview.KRecyclerView
import com.dalvavia.register.main.doctors.BookingDetailsActivity
import com.dalvavia.register.main.doctors.DoctorDetails
import com.dalvavia.register.main.doctors.DoctorInfoActivity
import com.dalvavia.register.main.doctors.PayActivity
import com.dalvavia.register.room.SharedPreferencesUtils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 我的挂号
 */
class MyRegisterFragment : BaseFragment() {

    companion object {

        /**
         * Stores status under the "status" argument key, which memberOrder reads on every request;
         * if the argument is missing, an empty string is sent.
         */
        @JvmStatic
        fun newInstance(status: String) =
                MyRegisterFragment().apply {
                    arguments = Bundle().apply {
                        putString("status", status)
                    }
                }
    }

    /**
     * Null until onViewCreated finds it; every use goes through a safe call, so calls made before
     * then leave the list untouched.
     */
    var kRecyclerView: KRecyclerView<MemberOrder>? = null

    /**
     * Shared by onResume and onHiddenChanged so that only the first of them triggers the initial
     * page-"1" load. Later reloads come from the list callbacks, a return under request code 555,
     * or a cancel.
     */
    private var isFirst = true

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            if (isFirst) {
                isFirst = false
                memberOrder("1")
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (isFirst) {
            isFirst = false
            memberOrder("1")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_my_register, container, false)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 555 is the request code the row click uses to open BookingDetailsActivity; the result
        // code is not checked, so any return reloads page "1".
        if (requestCode == 555) {
            memberOrder("1")
        }
    }

    /**
     * Accumulated rows across pages. Page "1" clears it and later pages append; the list view
     * itself gets each page and appends it.
     */
    private val data = arrayListOf<MemberOrder>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        kRecyclerView = view.findViewById(R.id.k_recycler_view)
        // Wires the list with a holder factory and binder, the value 10, and two callbacks, each
        // of which passes the page string it receives to memberOrder.
        kRecyclerView?.init(
                object : KAdapter.OnCreateViewHolder<MemberOrder> {
                    override fun getMyViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
                        val itemView =
                                LayoutInflater.from(context)
                                        .inflate(R.layout.item_member_order, parent, false)
                        return MyViewHolder(itemView)
                    }

                    override fun onBindMyViewHolder(
                            position: Int,
                            holder: RecyclerView.ViewHolder,
                            t: MemberOrder?
                    ) {
                        if (t == null || holder !is MyViewHolder) {
                            return
                        }
                        holder.run {
                            hospitalname.text = t.hospitalname
                            billId.text = t.orderNo
                            date.text = "${t.date}${t.timeslot}"
                            patient.text = t.patientuser
                            registFee.text = "挂号费：${t.price} 元"
                            doctorName.text = "${t.doctors}（${t.department}）"

                            // Holders are recycled, so every action view is hidden first; without
                            // this, a row could keep a button left visible by the order it showed
                            // before.
                            registSucceed.visibility = View.GONE
                            cancelled.visibility = View.GONE
                            pay.visibility = View.GONE
                            cancelRegist.visibility = View.GONE
                            outOfDate.visibility = View.GONE
                            bookAgain.visibility = View.GONE
                            cancelBooking.visibility = View.GONE

                            // Listeners are set again on every bind so they capture this row's
                            // order and not one a recycled holder showed earlier. handOn fills
                            // DoctorDetails before the details screen opens.
                            holder.itemView.setOnClickListener {
                                handOn(t)
                                startActivityForResult(
                                        Intent(context, BookingDetailsActivity::class.java),
                                        555
                                )
                            }

                            when (t.status) {
                                "0" -> {
                                    // Both dates are parsed with the same day-only pattern; a null
                                    // order date falls back to a fixed date string, and a null
                                    // parse result falls back to the current instant.
                                    val formatTime = requestFormatter.parse(t.date ?: "2020-10-11")
                                            ?: Date()
                                    // Formatting and reparsing the current time drops the time of
                                    // day and leaves midnight today. A booking dated today
                                    // therefore compares equal and is not expired, while one dated
                                    // yesterday makes after() true and shows the expired mark.
                                    val now =
                                            requestFormatter.parse(requestFormatter.format(Date()))

                                    if (now.after(formatTime)) {
                                        // 已过期
                                        outOfDate.visibility = View.VISIBLE
                                    } else {
                                        // An upcoming status-"0" order with paytype "0" offers
                                        // cancel; any other paytype offers pay, which runs handOn
                                        // and then opens PayActivity.
                                        if (t.paytype == "0") {
                                            cancelBooking.visibility = View.VISIBLE
                                            cancelBooking.setOnClickListener {
                                                cancelBook(t.orderNo)
                                            }
                                        } else {
                                            // 待付款
                                            pay.visibility = View.VISIBLE
                                            pay.setOnClickListener { handOn(t); startActivity(Intent(context, PayActivity::class.java)) }
                                        }
                                    }
                                }
                                "1" -> {
                                    cancelBooking.visibility = View.VISIBLE
                                    cancelBooking.setOnClickListener {
                                        cancelBook(t.orderNo)
                                    }
                                }
                                "-1" -> {
                                    // Book again reopens the doctor page for the order's
                                    // doctorsuserid, passed under the "doctorsid" extra.
                                    bookAgain.visibility = View.VISIBLE
                                    bookAgain.setOnClickListener {
                                        // 再次预约
                                        startActivity(
                                                Intent(
                                                        activity,
                                                        DoctorInfoActivity::class.java
                                                ).putExtra("doctorsid", t.doctorsuserid)
                                        )
                                    }
                                }
                            }
                        }
                    }
                },
                10,
                {
                    memberOrder(it)
                },
                {
                    memberOrder(it)
                }
        )
    }

    /**
     * Declared below onViewCreated, but it is initialized with the other properties at
     * construction, so it exists before any row binds.
     */
    private val requestFormatter = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)

    /**
     * Puts [t] in DoctorDetails with the hospital and doctor it was booked with, which the pay
     * screens show in place of the doctor page opened last.
     */
    private fun handOn(t: MemberOrder) = DoctorDetails.run {
        // The whole order goes into orderCreate. Each string field copied below turns null into an
        // empty string, and firstHospitalName gets the same hospital name as hospitalName.
        orderCreate = t
        hospitalId = t.hospitalid ?: ""
        hospitalName = t.hospitalname ?: ""
        firstHospitalName = t.hospitalname ?: ""
        hospitalAddress = t.hospitaladdress ?: ""
        department = t.department ?: ""
        doctorJob = t.position ?: ""
        userimg = t.userimg ?: ""
    }

    /**
     * page is passed as a string such as "1"; the member id comes from SharedPreferencesUtils and
     * the status from the arguments. requireContext throws if the fragment is not attached when
     * this runs.
     */
    fun memberOrder(page: String) {
        OKHttpUtils.post(
                false,
                "memberid" to SharedPreferencesUtils.getMemberId(requireContext()),
                "status" to (arguments?.getString("status") ?: ""),
                "page" to page
        ) { api, request ->
            api?.memberOrder(request)?.enqueue(
                    object : MyCallback<MemberOrder>(MemberOrder::class.java) {
                        override fun onSuccess(t: MemberOrder?) {
                            // Whether rows are cleared or appended is decided by the page string
                            // alone, so any page-"1" response replaces the accumulated rows.
                            if (page == "1") {
                                data.clear()
                            }
                            t?.let {
                                data.add(it)
                            }
                            // A single object is wrapped as a one-item list; a null body becomes
                            // an empty list.
                            kRecyclerView?.finishLoadMore(listOfNotNull(t))
                        }

                        override fun onSuccessArray(t: MutableList<MemberOrder>?) {
                            if (page == "1") {
                                data.clear()
                            }
                            t?.let {
                                data.addAll(it)
                            }
                            // The array is passed to the list exactly as received, including when
                            // it is null.
                            kRecyclerView?.finishLoadMore(t)
                        }

                        // Failure only shows the message; data and the list are left unchanged.
                        override fun onFailed(message: String?) {
                            showToast(message)
                        }
                    }
            )
        }
    }

    private fun cancelBook(orderNo: String?) {
        // The loading indicator stays up until one of the three callbacks below hides it.
        showLoading(true)
        OKHttpUtils.post(
                false,
                "orderNo" to orderNo,
                "memberid" to SharedPreferencesUtils.getMemberId(requireContext())
        ) { api, request ->
            api?.orderCancel(request)?.enqueue(object : MyCallback<String>(String::class.java) {
                override fun onSuccess(t: String?) {
                    showLoading(false)
                    // Both success shapes do the same work: reload page "1", which clears data,
                    // scroll to position 0, and confirm with a toast.
                    memberOrder("1")
                    kRecyclerView?.setPosition(0)
                    showToast("取消成功")
                }

                override fun onSuccessArray(t: MutableList<String>?) {
                    showLoading(false)
                    memberOrder("1")
                    kRecyclerView?.setPosition(0)
                    showToast("取消成功")
                }

                // On failure the indicator is hidden and the message shown, with no reload, so the
                // list keeps the order's old state.
                override fun onFailed(message: String?) {
                    showLoading(false)
                    showToast(message)
                }
            })
        }
    }

    /**
     * Looks up each row view once per holder, so a bind only sets text, visibility and listeners.
     */
    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val hospitalname: TextView = itemView.findViewById(R.id.hospital)
        val billId: TextView = itemView.findViewById(R.id.bill_id)
        val doctorName: TextView = itemView.findViewById(R.id.doctor_name)
        val registFee: TextView = itemView.findViewById(R.id.regist_fee)
        val date: TextView = itemView.findViewById(R.id.date)
        val patient: TextView = itemView.findViewById(R.id.patient)

        val pay: View = itemView.findViewById(R.id.pay)
        val cancelRegist: View = itemView.findViewById(R.id.regist_canceled)
        val registSucceed: View = itemView.findViewById(R.id.regist_succeed)
        val cancelled: View = itemView.findViewById(R.id.regist_canceled)
        val cancelBooking: View = itemView.findViewById(R.id.cancel_booking)
        val bookAgain: View = itemView.findViewById(R.id.book_again)
        val outOfDate: View = itemView.findViewById(R.id.out_of_date)
    }
}

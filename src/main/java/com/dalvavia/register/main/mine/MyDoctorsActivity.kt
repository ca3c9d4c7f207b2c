/*
 * Lists the doctors linked to the stored member id in a paged KRecyclerView. onCreate registers a
 * row factory and binder, passes memberDoctors as both paging callbacks, then requests page "1".
 * Each server reply reaches the list through finishLoadMore. Each row shows the doctor's details
 * and a booking label chosen from docsurenum, and tapping it opens DoctorInfoActivity.
 */
package com.dalvavia.register.main.mine

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dalvavia.register.R
import com.dalvavia.register.base.BaseActivity
import com.dalvavia.register.databinding.ActivityMyDoctorsBinding
import com.dalvavia.register.http.MyCallback
import com.dalvavia.register.http.OKHttpUtils
import com.dalvavia.register.krecyclerview.KAdapter
import com.dalvavia.register.main.doctors.DoctorInfoActivity
import com.dalvavia.register.room.SharedPreferencesUtils
import www.linwg.org.lib.LCardView

class MyDoctorsActivity : BaseActivity() {

    var binding: ActivityMyDoctorsBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyDoctorsBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        statusbar(true)
        back(binding?.toolbar)
        // Rows are inflated from item_mine_doctors. Binding skips null items and any holder that
        // is not a MyViewHolder.
        binding?.kRecyclerView?.init(object : KAdapter.OnCreateViewHolder<MemberDoctors> {
            override fun getMyViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
                val view = LayoutInflater.from(this@MyDoctorsActivity)
                    .inflate(R.layout.item_mine_doctors, parent, false)
                return MyViewHolder(view)
            }

            override fun onBindMyViewHolder(
                position: Int,
                holder: RecyclerView.ViewHolder,
                t: MemberDoctors?
            ) {
                t?.let { member ->
                    if (holder is MyViewHolder) {
                        // A string template prints a null hospital or department as "null".
                        holder.hospital.text = "${member.hospitalname}  ${member.department}"
                        Glide.with(this@MyDoctorsActivity)
                            .load(OKHttpUtils.baseUrl + member.img).placeholder(R.mipmap.profile)
                            .circleCrop().into(holder.profile)
                        holder.job.text = member.position
                        holder.content.text = member.adept ?: ""
                        holder.name.text = member.doctors
                        // "0": no slots offered, "-1": fully booked, otherwise bookable
                        when (member.docsurenum) {
                            "0" -> {
                                // Both unavailable states use the divider grey, so only the label
                                // tells them apart. Any other value, including null, falls to the
                                // bookable branch.
                                holder.confirmBg.setCardBackgroundColor(resources.getColor(R.color.dividing_line_color))
                                holder.confirmTv.text = "无号"
                            }
                            "-1" -> {
                                holder.confirmBg.setCardBackgroundColor(resources.getColor(R.color.dividing_line_color))
                                holder.confirmTv.text = "约满"
                            }
                            else -> {
                                holder.confirmBg.setCardBackgroundColor(resources.getColor(R.color.main_color))
                                holder.confirmTv.text = "预约"
                            }
                        }
                        // The listener is set again on every bind, so a recycled row opens the
                        // doctor it currently shows. doctorsuserid is sent as the "doctorsid"
                        // extra.
                        holder.itemView.setOnClickListener {
                            startActivity(Intent(this@MyDoctorsActivity,DoctorInfoActivity::class.java).putExtra("doctorsid",member.doctorsuserid))
                        }
                    }
                }

            }

        }, 10, { memberDoctors(it as String) }, { memberDoctors(it as String) })
        // Later pages come through the callbacks given to init, which cast their argument to
        // String.
        memberDoctors("1")
    }

    /**
     * If api is null, the safe call skips enqueue and finishLoadMore is never called for this
     * page.
     */
    private fun memberDoctors(page:String) {
        OKHttpUtils.post(
            false,
            "memberid" to SharedPreferencesUtils.getMemberId(this),
            "page" to page
        ) { api, request ->
            api?.memberDoctors(request)?.enqueue(object : MyCallback<MemberDoctors>(MemberDoctors::class.java) {
                override fun onSuccess(t: MemberDoctors?) {
                    // A single-object reply is wrapped in a one-element list, so both reply shapes
                    // reach the list the same way.
                    binding?.kRecyclerView?.finishLoadMore(arrayListOf(t))
                }

                override fun onSuccessArray(t: List<MemberDoctors>?) {
                    binding?.kRecyclerView?.finishLoadMore(t)
                }

                override fun onFailed(message: String?) {
                    // On failure, the boolean overload is used instead of a list, and then the
                    // message is shown.
                    binding?.kRecyclerView?.finishLoadMore(true)
                    showToast(message)
                }
            })
        }
    }

    /**
     * All fields are nullable strings. docsurenum holds the slot state that onBind tests.
     */
    data class MemberDoctors(
        val adept: String?,
        val department: String?,
        val docsurenum: String?,
        val doctors: String?,
        val doctorsuserid: String?,
        val img: String?,
        val hospitalname: String?,
        val position: String?
    )

    /**
     * Looks up each row's views once when the holder is created. The confirm card's background
     * colour marks availability.
     */
    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val profile = itemView.findViewById<ImageView>(R.id.profile)
        val name = itemView.findViewById<TextView>(R.id.name)
        val confirmBg = itemView.findViewById<LCardView>(R.id.confirm)
        val confirmTv = itemView.findViewById<TextView>(R.id.confirm_tv)
        val job = itemView.findViewById<TextView>(R.id.job)
        val hospital = itemView.findViewById<TextView>(R.id.hospital)
        val content = itemView.findViewById<TextView>(R.id.content)
    }

}

/*
 * Loads the search tab that mixes hospitals and doctors for the key passed in its arguments.
 * Creating the view sends one hospital search and one doctor search for page 1. Each answer
 * rebuilds only its own container, with at most `shown` rows. The two requests run independently
 * and may finish in either order. Answers that arrive after onDestroyView find binding null and
 * change nothing. Tapping a row opens that hospital's or doctor's info screen with its id, and the
 * two more buttons post an EventSelectContent on the default EventBus.
 */
package com.dalvavia.register.main.search

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.dalvavia.register.R
import com.dalvavia.register.databinding.FragmentTotalBinding
import com.dalvavia.register.databinding.ItemSearchDoctorBinding
import com.dalvavia.register.databinding.ItemSearchHospitalBinding
import com.dalvavia.register.http.MyCallback
import com.dalvavia.register.http.OKHttpUtils
import com.dalvavia.register.login.EventSelectContent
import com.dalvavia.register.main.doctors.DoctorInfoActivity
import com.dalvavia.register.main.hospital.HospitalInfoActivity
import com.dalvavia.register.widget.RoundCornersTransformation
import org.greenrobot.eventbus.EventBus

/**
 * 综合: the first hospitals and doctors matching the search key. The more buttons switch
 * SearchResultActivity to its 医院 (1) and 医生 (2) tabs.
 */
class TotalFragment : Fragment() {

    /**
     * Stays "" unless onCreate finds a "key" argument, which newInstance always sets; both
     * searches send whatever it holds.
     */
    private var key = ""

    /**
     * Non-null only between onCreateView and onDestroyView; the show methods read it first and
     * return when it is null.
     */
    var binding: FragmentTotalBinding? = null

    /**
     * How many hospitals and how many doctors this tab shows; the other tabs list them all.
     */
    private val shown = 3

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments set by newInstance survive fragment recreation, so the key is restored the
        // same way after a configuration change; the default keeps the old value when "key" is
        // absent.
        arguments?.let {
            key = it.getString("key", key)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentTotalBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        // Answers that come after the view is gone find no binding and are dropped.
        binding = null
        super.onDestroyView()
    }

    /**
     * The searches start here, once binding exists. A fresh view, for example after returning from
     * the back stack, sends both requests again and rebuilds both lists.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding?.run {
            moreHospital.setOnClickListener {
                // The two buttons send the same "pager" event and differ only in the value.
                EventBus.getDefault().post(EventSelectContent("pager", "1"))
            }
            moreDoctor.setOnClickListener {
                EventBus.getDefault().post(EventSelectContent("pager", "2"))
            }
        }
        searchHospital()
        searchDoctor()
    }

    private fun searchHospital() {
        // The block receives api and request from OKHttpUtils.post; with api?. nothing is sent
        // when api is null, and the container keeps its current rows.
        OKHttpUtils.post(false, "page" to "1", "key" to key) { api, request ->
            api?.hospitalSearch(request)?.enqueue(object :
                MyCallback<SearchHospital>(SearchHospital::class.java) {
                // A failure leaves the container as it was, so old rows or an empty area stay on
                // screen.
                override fun onFailed(message: String?) {
                }

                // MyCallback can answer with one object or with a list. Wrapping the single object
                // lets both paths go through showHospitals, and a null becomes an empty list that
                // clears the rows.
                override fun onSuccess(t: SearchHospital?) {
                    showHospitals(listOfNotNull(t))
                }

                override fun onSuccessArray(t: MutableList<SearchHospital>?) {
                    showHospitals(t ?: emptyList())
                }
            })
        }
    }

    /**
     * Clearing first makes a repeated answer replace rows instead of adding to them. Nulls are
     * dropped before take, so for [null, A, B, C, D] the rows are A, B and C.
     */
    private fun showHospitals(list: List<SearchHospital?>) {
        val content = binding?.hospital ?: return
        content.removeAllViews()
        list.filterNotNull().take(shown).forEach {
            // attachToRoot true adds each row to content at once, in list order.
            val holder = ItemSearchHospitalBinding.inflate(layoutInflater, content, true)
            // Glide.with(this) ties the load to this fragment's lifecycle. MultiTransformation
            // applies CenterCrop first and then rounds the corners, with the dp_8 size in pixels
            // as the radius, so the rounding is done on the cropped image.
            Glide.with(this)
                .load(OKHttpUtils.baseUrl + it.img)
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
            holder.hospital.text = it.name
            holder.rankName.text = it.rankname
            holder.rank.text = it.typename
            holder.content.text = it.address
            // `it` is the hospital of this row, captured separately by each row's listener.
            holder.root.setOnClickListener { _ ->
                startActivity(
                    Intent(activity, HospitalInfoActivity::class.java)
                        .putExtra("hospitalid", it.id)
                        .putExtra("address", it.address)
                )
            }
        }
    }

    /**
     * Mirrors searchHospital but calls doctorSearch, and its answer fills the doctors container.
     */
    private fun searchDoctor() {
        OKHttpUtils.post(false, "page" to "1", "key" to key) { api, request ->
            api?.doctorSearch(request)?.enqueue(object :
                MyCallback<SearchDoctors>(SearchDoctors::class.java) {
                override fun onFailed(message: String?) {
                }

                override fun onSuccess(t: SearchDoctors?) {
                    showDoctors(listOfNotNull(t))
                }

                override fun onSuccessArray(t: MutableList<SearchDoctors>?) {
                    showDoctors(t ?: emptyList())
                }
            })
        }
    }

    /**
     * Follows the same rules as showHospitals: the old rows are cleared, nulls are skipped and at
     * most `shown` rows are added.
     */
    private fun showDoctors(list: List<SearchDoctors?>) {
        val content = binding?.doctors ?: return
        content.removeAllViews()
        list.filterNotNull().take(shown).forEach {
            val holder = ItemSearchDoctorBinding.inflate(layoutInflater, content, true)
            Glide.with(this)
                .load(OKHttpUtils.baseUrl + it.userimg)
                .placeholder(R.mipmap.profile)
                .circleCrop()
                .into(holder.profile)
            holder.name.text = it.user
            holder.job.text = it.position
            holder.hospitalAndDepartment.text = "${it.hospital}   ${it.department ?: ""}"
            // Null, blank or "0" shows "---"; "12" shows "12". The line below applies the same
            // rule to evaluatehnum.
            holder.ensureNum.text = if (it.ordernum.isNullOrBlank() || it.ordernum == "0") "---" else it.ordernum
            holder.rate.text = if (it.evaluatehnum.isNullOrBlank() || it.evaluatehnum == "0") "---" else it.evaluatehnum
            // Null, blank, the text "null" or "0" shows "100%"; "95" shows "95%".
            holder.satisfaction.text = (if (it.hpnum.isNullOrBlank() ||
                it.hpnum == "null" || it.hpnum == "0") "100"
            else it.hpnum) + "%"
            // A null adept leaves only the fixed prefix.
            holder.content.text = "擅长${it.adept ?: ""}"
            // "0": no slots left, "-1": fully booked, otherwise bookable
            when (it.status) {
                "0" -> {
                    // Both unavailable states get the divider colour and differ only in their
                    // label. The row itself stays tappable whatever the status.
                    holder.confirm.setCardBackgroundColor(resources.getColor(R.color.dividing_line_color))
                    holder.confirmTv.text = "无号"
                }
                "-1" -> {
                    holder.confirm.setCardBackgroundColor(resources.getColor(R.color.dividing_line_color))
                    holder.confirmTv.text = "约满"
                }
                else -> {
                    holder.confirm.setCardBackgroundColor(resources.getColor(R.color.main_color))
                    holder.confirmTv.text = "预约"
                }
            }
            // Opens the doctor's screen for every status, including the ones that have no slots.
            holder.root.setOnClickListener { _ ->
                startActivity(
                    Intent(activity, DoctorInfoActivity::class.java)
                        .putExtra("doctorsid", it.id)
                )
            }
        }
    }

    /**
     * A disease from `diseaseSearch`.
     */
    data class SearchDisease(
        val id: String?,
        val name: String?,
        val intro: String?,
        val departmentname: String?
    )

    /**
     * A hospital from `hospitalSearch`; img is a path under OKHttpUtils.baseUrl.
     */
    data class SearchHospital(
        val id: String?,
        val name: String?,
        val img: String?,
        val rankname: String?,
        val typename: String?,
        val address: String?
    )

    /**
     * A doctor from `doctorSearch`. user is the doctor's name, status the slot state ("0" none,
     * "-1" fully booked, otherwise bookable).
     */
    data class SearchDoctors(
        val id: String?,
        val user: String?,
        val userimg: String?,
        val position: String?,
        val hospital: String?,
        val department: String?,
        val adept: String?,
        val ordernum: String?,
        val evaluatehnum: String?,
        val hpnum: String?,
        val status: String?
    )

    companion object {
        @JvmStatic
        fun newInstance(key: String) =
            TotalFragment().apply {
                arguments = Bundle().apply {
                    putString("key", key)
                }
            }
    }
}

/*
 * Shows the confirmed booking after payment. onCreate fills the order fields from
 * DoctorDetails.orderCreate and the doctor and hospital fields from the other DoctorDetails
 * strings. It loads the doctor's photo and then calls hospitalContent to fetch the hospital record
 * by DoctorDetails.hospitalId. When that record's position holds two numeric coordinates, the
 * address row appears and its button opens MoreFragment with them. The confirm button opens
 * BookingDetailsActivity, and an EventBus EventSelectContent tagged "succeed" closes this
 * activity.
 */
package com.dalvavia.register.main.doctors

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.bumptech.glide.Glide
import com.dalvavia.register.R
import com.dalvavia.register.activity.MoreFragment
import com.dalvavia.register.base.EventBusActivity
import com.dalvavia.register.databinding.ActivityPaySuccessBinding
import com.dalvavia.register.http.MyCallback
import com.dalvavia.register.http.OKHttpUtils
import com.dalvavia.register.login.EventSelectContent
import com.dalvavia.register.main.hospital.HospitalInfoActivity
import java.util.regex.Pattern
import org.greenrobot.eventbus.Subscribe

class PaySuccessActivity : EventBusActivity() {
    var binding: ActivityPaySuccessBinding? = null
    /**
     * Null or blank input gives false. Otherwise the string needs leading digits, then at most one
     * dot, more digits and an optional d/D. "121.47" and "3d" pass, while ".5" and "-31.2" fail.
     */
    fun isNumeric(str: String?): Boolean {
        if (str.isNullOrBlank())
            return false
        val pattern: Pattern = Pattern.compile("[0-9]+[.]{0,1}[0-9]*[dD]{0,1}")
        return pattern.matcher(str).matches()
    }

    @Subscribe
    fun event(event: EventSelectContent) {
        // Tags other than "succeed" are ignored.
        when (event.myTag) {
            "succeed" -> {
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPaySuccessBinding.inflate(layoutInflater)

        setContentView(binding!!.root)

        statusbar(true)

        binding?.apply {
            back(toolbar)

            // When no order is set, this whole block is skipped, including the DoctorDetails-based
            // fields and the photo.
            DoctorDetails.orderCreate?.apply {
                // For example, price 50 with paytype "0" shows "¥50 (到院支付)". Any other paytype
                // adds " (线上支付)".
                secondTv.text = "¥$price${if (paytype == "0") " (到院支付)" else " (线上支付)"}"
                firstTv.text = orderNo
                thirdTv.text = patientuser
                forthTv.text = "$date$timeslot"

                doctorName.text = doctors
                job.text = DoctorDetails.doctorJob
                hospitalName.text =
                    DoctorDetails.firstHospitalName + "  " + DoctorDetails.department
                address.text = "地址：${DoctorDetails.hospitalAddress}"

                hospitalName2.text = DoctorDetails.hospitalName
                // The URL is OKHttpUtils.baseUrl followed by DoctorDetails.userimg, shown
                // circle-cropped with the profile placeholder. An exception from this call is
                // caught, so the other fields still show.
                try {
                    Glide.with(this@PaySuccessActivity)
                        .load(OKHttpUtils.baseUrl + DoctorDetails.userimg)
                        .placeholder(R.mipmap.profile)
                        .circleCrop()
                        .into(profile)
                } catch (e: Exception) {
                }


            }

            confirm.setOnClickListener {
                startActivity(
                    Intent(this@PaySuccessActivity, BookingDetailsActivity::class.java)
                        .putExtra("isNeedDestroy", true)
                )
            }
        }

        hospitalContent()
    }

    private fun hospitalContent() {
        // Sends a single "id" pair. If the callback gets a null api, no request is made and the
        // address row stays as laid out.
        OKHttpUtils.post(
            false, arrayOf(
                "id" to DoctorDetails.hospitalId,

                )
        ) { api, map ->
            api?.hospitalContent(map)
                ?.enqueue(object : MyCallback<HospitalInfoActivity.HospitalContent>(HospitalInfoActivity.HospitalContent::class.java) {
                    // Only a single-object response is used, so array results change nothing.
                    override fun onSuccessArray(data: MutableList<HospitalInfoActivity.HospitalContent>?) {

                    }

                    override fun onSuccess(data: HospitalInfoActivity.HospitalContent?) {
                        data?.apply {


                            binding?.apply {
                                // "position" holds the coordinates as "a,b"; the map button appears only when both are numbers
                                position?.split(",")?.apply {
                                    // The size check guards the indexing. For example,
                                    // "31.2,121.5" passes, "31.2" alone fails, and parts after the
                                    // second are ignored. A space after the comma makes the second
                                    // part fail isNumeric.
                                    if (size > 1
                                        && isNumeric(this[0])
                                        && isNumeric(this[1])
                                    ) {
                                        addTv.visibility = View.VISIBLE
                                        addressBtn.setOnClickListener {
                                            // The coordinates are passed as the raw split strings,
                                            // in the order they appear in position.
                                            MoreFragment
                                                .newInstance(
                                                    "",
                                                    DoctorDetails.hospitalAddress,
                                                    this[0],
                                                    this[1],
                                                )
                                                .show(supportFragmentManager, "")
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // On failure the address row stays hidden and the button has no listener.
                    override fun onFailed(errMsg: String?) {
                    }

                })
        }
    }
}

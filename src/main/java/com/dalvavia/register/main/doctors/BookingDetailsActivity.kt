/*
 * Shows one booking taken from the shared DoctorDetails.orderCreate and offers actions that depend
 * on its status and pay type. onCreate fills the text fields, then picks which of the cancel,
 * book-again, rebook and pay buttons to show. Cancelling posts the order number and member id;
 * CancelBookCallback receives the answer and updates this screen through the public binding.
 */
package com.dalvavia.register.main.doctors

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.dalvavia.register.R
import com.dalvavia.register.base.BaseActivity
import com.dalvavia.register.databinding.ActivityBookingDetailsBinding
import com.dalvavia.register.http.OKHttpUtils
import com.dalvavia.register.login.EventSelectContent
import com.dalvavia.register.room.SharedPreferencesUtils
import java.text.SimpleDateFormat
import java.util.Locale
import org.greenrobot.eventbus.EventBus

class BookingDetailsActivity : BaseActivity() {
    /**
     * Public so CancelBookCallback can change the cancel text and listener after a successful
     * cancel.
     */
    var binding: ActivityBookingDetailsBinding? = null
    /**
     * Read from the "isNeedDestroy" intent extra; decides whether book-again closes this screen.
     */
    private var isNeedDestroy = false
    private val requestFormatter = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBookingDetailsBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        statusbar(true)
        isNeedDestroy = intent.getBooleanExtra("isNeedDestroy", false)
        binding?.let { binding ->
            back(binding.toolbar)
            // If no order is stored, the fields and buttons stay as the layout defines them.
            DoctorDetails.orderCreate?.let {
                binding.firstTv.text = it.orderNo
                binding.secondTv.text = it.doctors
                binding.thirdTv.text = it.hospitalname
                binding.forthTv.text = it.department
                binding.fifthTv.text = it.patientuser
                // Date and timeslot are joined directly with no separator.
                binding.sixthTv.text = "${it.date}${it.timeslot}"
                binding.seventhTv.text = it.price
                binding.seventhSecondTv.text = "(到院支付)"
                // Blank status shows cancel and book-again; "-1" shows rebook; "0" shows cancel or
                // pay by pay type; "1" shows cancel; any other value shows no action button.
                when {
                    it.status.isNullOrBlank() -> {
                        binding.cancelBook.run {
                            visibility = View.VISIBLE
                            setOnClickListener { _ ->
                                cancelBook(it.orderNo)
                            }
                        }
                        binding.bookAgain.run {
                            visibility = View.VISIBLE
                            setOnClickListener {
                                // With the flag false, book-again does nothing; with it true, it
                                // posts a "succeed" EventSelectContent and closes.
                                if (isNeedDestroy) {
                                    EventBus.getDefault().post(EventSelectContent("succeed", ""))
                                    finish()
                                }
                            }
                        }
                    }
                    it.status == "-1" -> {
                        binding.statusTv.text = "已取消"
                        binding.statusTv.setTextColor(resources.getColor(R.color.text_gray_color))
                        binding.bookAgain2.run {
                            visibility = View.VISIBLE
                            // Opens the doctor's page using the order's doctorsuserid as the
                            // "doctorsid" extra.
                            setOnClickListener { _ ->
                                startActivity(
                                    Intent(this@BookingDetailsActivity, DoctorInfoActivity::class.java)
                                        .putExtra("doctorsid", it.doctorsuserid)
                                )
                            }
                        }
                    }
                    it.status == "0" -> {
                        // Pay type "0" counts as booked and cancellable; any other pay type is
                        // treated as unpaid and offers PayActivity.
                        if (it.paytype == "0") {
                            binding.statusTv.text = "已预约"
                            binding.statusTv.setTextColor(resources.getColor(R.color.out_of_date))
                            binding.cancelBook.run {
                                visibility = View.VISIBLE
                                setOnClickListener { _ ->
                                    cancelBook(it.orderNo)
                                }
                            }
                        } else {
                            binding.statusTv.text = "未支付"
                            binding.statusTv.setTextColor(resources.getColor(R.color.out_of_date))
                            binding.pay.run {
                                visibility = View.VISIBLE
                                setOnClickListener { startActivity(Intent(this@BookingDetailsActivity, PayActivity::class.java)) }
                            }
                        }
                    }
                    it.status == "1" -> {
                        binding.statusTv.text = "预约成功"
                        binding.statusTv.setTextColor(resources.getColor(R.color.pay_succeed))
                        binding.cancelBook.run {
                            visibility = View.VISIBLE
                            setOnClickListener { _ ->
                                cancelBook(it.orderNo)
                            }
                        }
                    }
                }
                binding.hint.text =
                    "1、您可以在我的预约单查看订单详情；\r\n2、如果您预约成功，由于个人原因不能就诊，请及时取消订单；\r\n3、详细的取号就诊流程以医院的实际就诊流程为准。"
            }
        }
    }

    /**
     * Shows loading before the request; CancelBookCallback hides it on both success and failure.
     */
    private fun cancelBook(orderNo: String?) {
        showLoading(true)
        OKHttpUtils.post(false, "orderNo" to orderNo, "memberid" to SharedPreferencesUtils.getMemberId(this)) { api, request ->
            api?.orderCancel(request)?.enqueue(CancelBookCallback(this, String::class.java))
        }
    }
}

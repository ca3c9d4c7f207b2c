/*
 * Shows a booking summary for one doctor work slot and submits the order once a patient is chosen.
 * onCreate first fills the views from the shared DoctorDetails fields, then calls orderConfirm
 * with the intent's "date" and "workid"; a successful reply overwrites most views and sets
 * requestdate. ChoosePatientActivity, started with request code 555, supplies patientid and
 * memberphone, and the confirm button then posts orderCreate. A created order is stored in
 * DoctorDetails.orderCreate before PaySuccessActivity opens, and an EventSelectContent tagged
 * "succeed" closes this screen.
 */
package com.dalvavia.register.main.doctors

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.bumptech.glide.Glide
import com.dalvavia.register.R
import com.dalvavia.register.base.EventBusActivity
import com.dalvavia.register.databinding.ActivityCheckMsgBinding
import com.dalvavia.register.http.MyCallback
import com.dalvavia.register.http.OKHttpUtils
import com.dalvavia.register.login.EventSelectContent
import com.dalvavia.register.login.LoginActivity
import com.dalvavia.register.main.mine.MemberOrder
import com.dalvavia.register.room.SharedPreferencesUtils
import org.greenrobot.eventbus.Subscribe

//确认信息支付
class CheckMsgActivity : EventBusActivity() {
    /**
     * Null until onCreate inflates it; callbacks use safe calls on it.
     */
    var binding: ActivityCheckMsgBinding? = null
    private var selectedName = ""
    /**
     * Stays empty until orderConfirm succeeds, and orderCreate sends whatever it holds at that
     * moment.
     */
    var requestdate = ""
    private var memberphone = ""
    /**
     * While empty, onConfirmClick refuses to create an order.
     */
    private var patientid = ""

    @Subscribe
    fun event(event : EventSelectContent){
        // Events with any other tag are ignored.
        if(event.myTag == "succeed") this.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCheckMsgBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        statusbar(true)
        binding?.let {
            back(it.toolbar)
            it.toolbar.setSubTitle {
                startActivity(Intent(this, RegistRuleActivity::class.java))
            }

            // These DoctorDetails values are only shown until the orderConfirm reply arrives;
            // sixthTv and the profile image are never overwritten by it.
            it.firstTv?.text = DoctorDetails.hospitalName
            it.secondTv?.text = DoctorDetails.doctorName
            it.thirdTv?.text = DoctorDetails.doctorJob
            it.forthTv?.text = DoctorDetails.hospitalAddress
            it.fifthTv?.text = DoctorDetails.date
            it.sixthTv?.text = DoctorDetails.department
            it.seventhTv?.text = DoctorDetails.pay
            it.seventhSecondTv?.text = DoctorDetails.payType
            // Any exception thrown while starting the image load is swallowed, so the screen still
            // opens without the picture.
            try {
                Glide.with(this)
                    .load(OKHttpUtils.baseUrl+DoctorDetails.userimg)
                    .placeholder(R.mipmap.profile)//占位
                    .circleCrop()
                    .into(it.profile)
            } catch (_: Exception) {
            }

            it.addBtn.setOnClickListener {
                onAddClick(it)
            }

            it.confirmButton.setOnClickListener {
                onConfirmClick(it)
            }
        }
        // Either extra may be null, and it is sent to the server unchanged.
        orderConfirm(intent?.getStringExtra("date"), intent?.getStringExtra("workid"))
    }

    private fun onAddClick(view: View){
        // A logged-out user is sent to login and the patient chooser is not opened.
        if (!SharedPreferencesUtils.isLogin(this)) {
            startActivity(Intent(this, LoginActivity::class.java))
            return
        }
        // The current name is passed on to the chooser, and 555 is the code that onActivityResult
        // matches.
        startActivityForResult(
            Intent(this, ChoosePatientActivity::class.java).putExtra("name",selectedName),
            555
        )
    }

    private fun onConfirmClick(view: View){
        if (!SharedPreferencesUtils.isLogin(this)) {
            startActivity(Intent(this, LoginActivity::class.java))
        } else {
            if (patientid.isEmpty()) {
                showToast("请选择就诊人")
            } else {
                orderCreate()
            }
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The result code is not checked, so a chooser closed with no data resets the label to the
        // prompt and clears patientid and memberphone. Confirm is then refused again.
        if(requestCode == 555){
            selectedName = data?.getStringExtra("name")?:"请选择就诊人"
            patientid = data?.getStringExtra("patientid")?:""
            memberphone = data?.getStringExtra("memberphone")?:""
            binding?.addTv?.text = selectedName
        }
    }

    private fun orderCreate() {
        showLoading(true)
        // workid is read from the intent again rather than stored, and "21" and "3" are fixed
        // values sent as they stand.
        OKHttpUtils.post(
            false,
            "date" to requestdate,
            "source" to "21",
            "patientid" to patientid,
            "workid" to intent?.getStringExtra("workid"),
            "memberphone" to memberphone,
            "memberid" to SharedPreferencesUtils.getMemberId(this),
            "shopsource" to "3"
        ) { api, request ->
            api?.orderCreate(request)
                ?.enqueue(object : MyCallback<MemberOrder>(MemberOrder::class.java) {
                    override fun onSuccess(t: MemberOrder?) {
                        showLoading(false)
                        // Kept in the shared DoctorDetails object so the next screen can read it.
                        // This activity stays open until the "succeed" event.
                        DoctorDetails.orderCreate = t
                        startActivity(Intent(this@CheckMsgActivity, PaySuccessActivity::class.java))
                    }

                    // An array reply only hides the loading indicator.
                    override fun onSuccessArray(t: List<MemberOrder?>?) {
                        showLoading(false)
                    }

                    override fun onFailed(message: String?) {
                        showLoading(false)
                        showToast(message)
                    }
                })
        }
    }

    private fun orderConfirm(date : String?, workId : String?) {
        showLoading(true)
        OKHttpUtils.post(
            false,
            "date" to date,//日期
            "workid" to workId,
            "memberid" to SharedPreferencesUtils.getMemberId(this)
        ) { api, request ->
            api?.orderConfirm(request)
                ?.enqueue(object : MyCallback<OrderConfirm>(OrderConfirm::class.java) {
                    override fun onSuccess(t: OrderConfirm?) {
                        showLoading(false)
                        t?.let {
                            binding?.firstTv?.text = it.hospital
                            binding?.secondTv?.text = it.doctors
                            binding?.thirdTv?.text = it.position
                            binding?.forthTv?.text = it.address
                            binding?.fifthTv?.text = it.date
                            binding?.seventhTv?.text = it.price
                            // A paytype of "0" gets the pay-at-hospital label, and any other
                            // value, including null, gets the online label.
                            binding?.seventhSecondTv?.text = if(it.paytype == "0") " （到院支付）" else" （线上支付）"
                            // A null date becomes empty, which orderCreate would then send.
                            requestdate = it.date?:""
                        }
                    }

                    override fun onSuccessArray(t: List<OrderConfirm?>?) {
                        showLoading(false)
                    }

                    override fun onFailed(message: String?) {
                        showLoading(false)
                        showToast(message)
                    }
                })
        }
    }

    /**
     * Reply body of orderConfirm. department and timeslot are parsed but not shown by this screen.
     */
    data class OrderConfirm(
        val address : String?,
        val date : String?,
        val department : String?,
        val doctors : String?,
        val hospital : String?,
        val paytype : String?,
        val position : String?,
        val price : String?,
        val timeslot : String?
    )
}

/*
 * Shows a payment summary for DoctorDetails.orderCreate. It lists the order number, patient, date
 * joined directly to the time slot, price after a yuan sign, and payment method. The confirm
 * button opens PaySuccessActivity. When no order is set, the text views keep their layout text.
 */
package com.dalvavia.register.main.doctors

import android.content.Intent
import android.os.Bundle
import com.dalvavia.register.base.BaseActivity
import com.dalvavia.register.databinding.ActivityPayBinding

class PayActivity : BaseActivity() {
    private var binding: ActivityPayBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPayBinding.inflate(layoutInflater)

        setContentView(binding!!.root)
        statusbar(true)
        binding?.apply {
            back(toolbar)
            DoctorDetails.orderCreate?.apply {
                firstTv.text = orderNo
                secondTv.text = patientuser
                thirdTv.text = "$date$timeslot"
                forthTv.text = "¥$price"
                // "0" shows pay-at-hospital. Any other paytype, including null, shows online
                // payment.
                fifthTv.text = if (paytype == "0") "到院支付" else "线上支付"
            }
            confirm.setOnClickListener {
                startActivity(
                    Intent(this@PayActivity, PaySuccessActivity::class.java)
                )
            }
        }
    }
}

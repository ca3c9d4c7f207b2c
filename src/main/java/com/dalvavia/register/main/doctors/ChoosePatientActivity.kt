package com.dalvavia.register.main.doctors

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.dalvavia.register.base.BaseActivity
import com.dalvavia.register.databinding.ActivityChoosePatientBinding
import com.dalvavia.register.databinding.ItemPatientChooseBinding
import com.dalvavia.register.http.MyCallback
import com.dalvavia.register.http.OKHttpUtils
import com.dalvavia.register.main.mine.MyPatientActivity.Patient
import com.dalvavia.register.room.SharedPreferencesUtils

/**
 * 选择就诊人: lists the member's patients from `memberPatient`; a tap selects one, and confirm hands
 * "name", "patientid" and "memberphone" (the patient's phone) back to CheckMsgActivity (request
 * 555). The "name" extra preselects the patient chosen before.
 */
class ChoosePatientActivity : BaseActivity() {
    var binding: ActivityChoosePatientBinding? = null
    private val patients = arrayListOf<Patient>()
    private var selected: Patient? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChoosePatientBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        statusbar(true)
        binding?.run {
            back(toolbar)
            refreshLayout.setOnRefreshListener {
                memberPatient()
            }
            confirm.setOnClickListener {
                val patient = selected
                if (patient == null) {
                    showToast("请选择就诊人")
                } else {
                    setResult(
                        RESULT_OK,
                        Intent().putExtra("name", patient.name)
                            .putExtra("patientid", patient.id)
                            .putExtra("memberphone", patient.phone)
                    )
                    finish()
                }
            }
        }
        memberPatient()
    }

    private fun memberPatient() {
        OKHttpUtils.post(
            false,
            "memberid" to SharedPreferencesUtils.getMemberId(this)
        ) { apic, request ->
            apic?.memberPatient(request)?.enqueue(object : MyCallback<Patient>(Patient::class.java) {
                override fun onSuccess(t: Patient?) {
                    showPatients(listOfNotNull(t))
                }

                override fun onSuccessArray(t: List<Patient?>?) {
                    showPatients(t?.filterNotNull() ?: emptyList())
                }

                override fun onFailed(message: String?) {
                    binding?.refreshLayout?.finishRefresh()
                    showToast(message)
                }
            })
        }
    }

    private fun showPatients(list: List<Patient>) {
        binding?.refreshLayout?.finishRefresh()
        patients.clear()
        patients.addAll(list)
        val name = selected?.name ?: intent.getStringExtra("name")
        selected = patients.firstOrNull { it.name == name }
        binding?.count?.text = "共${patients.size}位就诊人"
        showRows()
    }

    private fun showRows() {
        val content = binding?.content ?: return
        content.removeAllViews()
        patients.forEach { patient ->
            val item = ItemPatientChooseBinding.inflate(layoutInflater, content, true)
            item.name.text = patient.name
            item.sex.text = sexOf(patient.idcard)
            item.edit.visibility = View.GONE
            item.selectIv.visibility = if (patient == selected) View.VISIBLE else View.INVISIBLE
            item.root.setOnClickListener {
                selected = patient
                showRows()
            }
        }
    }

    /** The 17th digit of an 18-digit resident id card is odd for men and even for women. */
    private fun sexOf(idcard: String?): String {
        val digit = idcard?.takeIf { it.length == 18 }?.get(16)?.digitToIntOrNull() ?: return ""
        return if (digit % 2 == 1) "男" else "女"
    }
}

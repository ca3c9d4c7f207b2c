/*
 * Shows the member's patients as tappable rows and returns the chosen one to the caller. Rows are
 * loaded through MyPatientActivity.memberPatient, both at start and on pull-to-refresh. Each
 * answer replaces patients and reselects by name, and every tap rebuilds all rows so the tick
 * follows the selection.
 */
package com.dalvavia.register.main.doctors

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.dalvavia.register.base.BaseActivity
import com.dalvavia.register.databinding.ActivityChoosePatientBinding
import com.dalvavia.register.databinding.ItemPatientChooseBinding
import com.dalvavia.register.main.mine.MyPatientActivity
import com.dalvavia.register.main.mine.MyPatientActivity.Patient

/**
 * 选择就诊人: lists the member's patients from `memberPatient`; a tap selects one, and confirm hands
 * "name", "patientid" and "memberphone" (the patient's phone) back to CheckMsgActivity (request
 * 555). The "name" extra preselects the patient chosen before.
 */
class ChoosePatientActivity : BaseActivity() {
    var binding: ActivityChoosePatientBinding? = null
    private val patients = arrayListOf<Patient>()
    /**
     * The patient handed back on confirm. It stays null until one is tapped or matched by name,
     * and confirm will not finish while it is null.
     */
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
        MyPatientActivity.memberPatient(this) { list ->
            binding?.refreshLayout?.finishRefresh()
            // The refresh indicator stops on failure too; a null list (a failed load) keeps the
            // rows already shown.
            list?.let { showPatients(it) }
        }
    }

    private fun showPatients(list: List<Patient>) {
        patients.clear()
        patients.addAll(list)
        // The current choice wins over the extra, so a refresh keeps what the user tapped.
        // Matching is by name: the first patient with that name is chosen, and none when no name
        // matches, e.g. after that patient is gone from the answer.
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
            item.sex.text = patient.sex
            item.edit.visibility = View.GONE
            // Only the selected row shows its tick; INVISIBLE rather than GONE keeps every row
            // laid out the same.
            item.selectIv.visibility = if (patient == selected) View.VISIBLE else View.INVISIBLE
            item.root.setOnClickListener {
                selected = patient
                showRows()
            }
        }
    }
}

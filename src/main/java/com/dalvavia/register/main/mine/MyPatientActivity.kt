/*
 * Lists the logged-in member's patients without letting any be chosen or edited. The companion's
 * memberPatient makes the request and turns any answer shape into a list. Both this screen and
 * ChoosePatientActivity call it and redraw their rows from what it hands back.
 */
package com.dalvavia.register.main.mine

import android.os.Bundle
import android.view.View

import com.dalvavia.register.base.BaseActivity
import com.dalvavia.register.databinding.ActivityMyPatientBinding
import com.dalvavia.register.databinding.ItemPatientChooseBinding
import com.dalvavia.register.http.MyCallback
import com.dalvavia.register.http.OKHttpUtils
import com.dalvavia.register.room.SharedPreferencesUtils

/**
 * 我的就诊人: the member's patients from `memberPatient`, one item_patient_choose row each.
 * Pulling down reloads them.
 */
class MyPatientActivity : BaseActivity() {
    var binding: ActivityMyPatientBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyPatientBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        statusbar(true)
        back(binding?.toolbar)
        binding?.refreshLayout?.setOnRefreshListener {
            memberPatient()
        }
        memberPatient()
    }

    private fun memberPatient() {
        memberPatient(this) { patients ->
            binding?.refreshLayout?.finishRefresh()
            // finishRefresh runs before the null check, so a failed load still stops the
            // indicator; a null list leaves the old rows in place.
            patients?.let { showPatients(it) }
        }
    }

    private fun showPatients(patients: List<Patient>) {
        val content = binding?.content ?: return
        // Rows are rebuilt from scratch, so each reload shows exactly the answered patients.
        content.removeAllViews()
        patients.forEach { patient ->
            val item = ItemPatientChooseBinding.inflate(layoutInflater, content, true)
            item.name.text = patient.name
            item.sex.text = patient.sex
            // This list only shows the patients: nothing to choose or edit here.
            item.selectIv.visibility = View.GONE
            item.edit.visibility = View.GONE
        }
    }

    data class Patient(
        val id: String?,
        val name: String?,
        val sex: String?,
        val phone: String?,
        val idcard: String?
    )

    companion object {
        /**
         * Loads the member's patients from `memberPatient` for this list and the patient chooser.
         * On failure the message shows as a toast and [loaded] gets null.
         */
        fun memberPatient(activity: BaseActivity, loaded: (List<Patient>?) -> Unit) {
            // The request carries the stored member id under memberid.
            OKHttpUtils.post(
                false,
                "memberid" to SharedPreferencesUtils.getMemberId(activity)
            ) { api, request ->
                api?.memberPatient(request)?.enqueue(object : MyCallback<Patient>(Patient::class.java) {
                    override fun onSuccess(t: Patient?) {
                        // A single-object answer becomes a one-item list, and a null one becomes
                        // an empty list, so callers see null only on failure.
                        loaded(listOfNotNull(t))
                    }

                    override fun onSuccessArray(t: List<Patient?>?) {
                        // Null entries are dropped; a null array counts as no patients.
                        loaded(t?.filterNotNull() ?: emptyList())
                    }

                    override fun onFailed(message: String?) {
                        // After the toast, null tells the caller that the load failed, as opposed
                        // to an empty list of patients.
                        activity.showToast(message)
                        loaded(null)
                    }
                })
            }
        }
    }
}

/*
 * Shows the doctor list for one department by hosting `RegisteDocFragment` under a toolbar with a
 * back action.
 */
package com.dalvavia.register.activity

import android.os.Bundle

import com.dalvavia.register.R
import com.dalvavia.register.base.BaseActivity
import com.dalvavia.register.main.RegisteDocFragment
import com.dalvavia.register.widget.CustomToolbar

class ChooseDoctorActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_choose_doctor)
        statusbar(true)
        back(findViewById<CustomToolbar>(R.id.toolbar))
        // A missing extra, or a missing intent, becomes "" rather than null before it is passed to
        // the fragment.
        val departmentId = intent?.getStringExtra("department")?:""
        supportFragmentManager.beginTransaction().add(R.id.content, RegisteDocFragment.newInstance(departmentId)).commit()
    }
}

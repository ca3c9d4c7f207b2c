/*
 * Shows the hospital list by hosting `HospitalFragment`, reusing the doctor screen's layout and
 * its toolbar.
 */
package com.dalvavia.register.activity

import android.os.Bundle

import com.dalvavia.register.R
import com.dalvavia.register.base.BaseActivity
import com.dalvavia.register.main.HospitalFragment
import com.dalvavia.register.widget.CustomToolbar

class ChooseHospitalActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_choose_doctor)
        statusbar(true)
        back(findViewById<CustomToolbar>(R.id.toolbar))
        // The fragment goes into the same `content` container that the doctor screen uses.
        supportFragmentManager.beginTransaction().add(R.id.content, HospitalFragment.newInstance()).commit()
    }
}

/*
 * Shows a switch for targeted push that mirrors a stored flag. On create the switch is set from
 * SharedPreferencesUtils.isChecked; each later toggle writes the new state back with check and
 * shows a toast.
 */
package com.dalvavia.register.main.mine

import android.os.Bundle
import com.dalvavia.register.base.BaseActivity
import com.dalvavia.register.databinding.ActivityMessageSettingsBinding
import com.dalvavia.register.room.SharedPreferencesUtils

class MessageSettingsActivity : BaseActivity() {

    private var binding: ActivityMessageSettingsBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMessageSettingsBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        statusbar(true)
        binding?.let { b ->
            back(b.toolbar)
            // The saved state is applied before the listener is attached, so restoring it neither
            // toasts nor writes again.
            b.tuisong.isChecked = SharedPreferencesUtils.isChecked(this)
            b.tuisong.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    showToast("已开启定向推送")
                    SharedPreferencesUtils.check(this, true)
                } else {
                    showToast("已关闭定向推送")
                    SharedPreferencesUtils.check(this, false)
                }
            }
        }
    }

}

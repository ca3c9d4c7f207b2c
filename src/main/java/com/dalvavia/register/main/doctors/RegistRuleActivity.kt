package com.dalvavia.register.main.doctors

import android.os.Bundle
import com.dalvavia.register.base.BaseActivity
import com.dalvavia.register.databinding.ActivityRegistRuleBinding

/**
 * 挂号规则: the booking rules, opened from the toolbar subtitle of CheckMsgActivity. The text is
 * in the layout.
 */
class RegistRuleActivity : BaseActivity() {
    var binding: ActivityRegistRuleBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRegistRuleBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        statusbar(true)
        back(binding?.toolbar)
    }
}

/*
 * An account-cancellation form that asks for a reason; on confirm it only checks the field, shows
 * a toast and closes.
 */
package com.dalvavia.register.activity

import android.os.Bundle

import com.dalvavia.register.base.BaseActivity
import com.dalvavia.register.databinding.ActivityUnsubscribeBinding

class UnsubscribeActivity : BaseActivity() {

    private var binding: ActivityUnsubscribeBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUnsubscribeBinding.inflate(layoutInflater)
        setContentView(binding?.root)

        statusbar(true)
        binding?.toolbar?.also { back(it) }

        binding?.confirm?.setOnClickListener {
            // Stops on empty or whitespace-only text. If the binding or the text is null, the
            // comparison is false and the form is accepted.
            if (binding?.firstTv?.text?.toString()?.isBlank() == true) {
                showToast("请输入注销账号原因")
                return@setOnClickListener
            }
            // No data is sent; the screen just confirms and finishes.
            showToast("提交成功")
            finish()
        }
    }


}

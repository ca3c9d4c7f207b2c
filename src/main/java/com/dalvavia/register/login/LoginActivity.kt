/*
 * Logs a member in by SMS code. The phone field feeds two requests through OKHttpUtils.post. The
 * first is sendSms, which on success starts a 60-second countdown on the code button. The second
 * is login, which needs the phone, the code and a ticked agreement, and stores the answered member
 * id and phone with SharedPreferencesUtils before the screen closes. The code button is disabled
 * from the moment a code is asked for until that request fails or the countdown ends, so it cannot
 * fire a second request meanwhile.
 */
package com.dalvavia.register.login

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer

import com.dalvavia.register.WebActivity
import com.dalvavia.register.base.BaseActivity
import com.dalvavia.register.databinding.ActivityLoginBinding
import com.dalvavia.register.http.MyCallback
import com.dalvavia.register.http.OKHttpUtils
import com.dalvavia.register.room.SharedPreferencesUtils

/**
 * SMS login: the phone number gets a code from `sendSms`, and `login` with phone and code answers
 * the member, which is stored before the screen closes. The agreement must be ticked first.
 */
class LoginActivity : BaseActivity() {
    private var binding: ActivityLoginBinding? = null
    /**
     * Toggled by the agreement row and checked only when logging in, not when asking for a code.
     */
    private var agreed = false
    private var timer: CountDownTimer? = null
    /**
     * The code button's label from the layout, kept so the countdown can put it back when it ends.
     */
    private var smsText: CharSequence = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        statusbar(true)
        binding?.run {
            back(toolbar)
            smsText = smsBtn.text
            loginAgreementIv.isSelected = agreed
            loginAgreementBtn.setOnClickListener {
                agreed = !agreed
                loginAgreementIv.isSelected = agreed
            }
            loginAgreementBtn2.setOnClickListener {
                startActivity(
                    Intent(this@LoginActivity, WebActivity::class.java)
                        .putExtra("url", "https://m.clinic.example/my/agreement/server/")
                )
            }
            loginAgreementBtn3.setOnClickListener {
                startActivity(
                    Intent(this@LoginActivity, WebActivity::class.java)
                        .putExtra("url", "http://api.clinic.example/App/agreement/clinicprivacy/")
                )
            }
            smsBtn.setOnClickListener {
                val phone = telNo.text.toString().trim()
                if (phone.isEmpty()) {
                    showToast("请输入手机号")
                    return@setOnClickListener
                }
                sendSms(phone)
            }
            confirmButton.setOnClickListener {
                val phone = telNo.text.toString().trim()
                val code = smsEt.text.toString().trim()
                // Checks run in this order, so an empty phone is reported before an empty code,
                // and the agreement is checked only once both are filled.
                when {
                    phone.isEmpty() -> showToast("请输入手机号")
                    code.isEmpty() -> showToast("请输入验证码")
                    !agreed -> showToast("请阅读并同意用户协议和隐私政策")
                    else -> login(phone, code)
                }
            }
        }
    }

    private fun sendSms(phone: String) {
        binding?.smsBtn?.isEnabled = false
        // An answer of either shape counts as sent; only a failure enables the button again at
        // once.
        OKHttpUtils.post(false, "phone" to phone) { api, request ->
            api?.sendSms(request)?.enqueue(object : MyCallback<Any>(Any::class.java) {
                override fun onSuccess(t: Any?) {
                    codeSent()
                }

                override fun onSuccessArray(t: List<Any>?) {
                    codeSent()
                }

                override fun onFailed(message: String?) {
                    binding?.smsBtn?.isEnabled = true
                    showToast(message)
                }
            })
        }
    }

    /** The code button waits 60 seconds before it can ask again. */
    private fun codeSent() {
        showToast("验证码已发送")
        // Cancels any earlier countdown so two timers never write to the button at the same time.
        timer?.cancel()
        timer = object : CountDownTimer(60_000, 1_000) {
            override fun onTick(millisUntilFinished: Long) {
                // Whole seconds left by integer division, e.g. 42_700 ms shows 42s.
                binding?.smsBtn?.text = "${millisUntilFinished / 1000}s"
            }

            override fun onFinish() {
                binding?.smsBtn?.text = smsText
                binding?.smsBtn?.isEnabled = true
            }
        }.start()
    }

    private fun login(phone: String, code: String) {
        showLoading(true)
        OKHttpUtils.post(false, "phone" to phone, "code" to code) { api, request ->
            api?.login(request)?.enqueue(object : MyCallback<Member>(Member::class.java) {
                override fun onSuccess(t: Member?) {
                    showLoading(false)
                    val memberId = t?.id
                    // A success without an id (null or empty) counts as a failed login, and
                    // nothing is stored.
                    if (memberId.isNullOrEmpty()) {
                        showToast("登录失败")
                        return
                    }
                    // Falls back to the typed phone when the answer has none.
                    SharedPreferencesUtils.login(this@LoginActivity, memberId, t?.phone ?: phone)
                    showToast("登录成功")
                    finish()
                }

                // A list answer is not a usable member, so it counts as a failed login.
                override fun onSuccessArray(t: List<Member>?) {
                    showLoading(false)
                    showToast("登录失败")
                }

                override fun onFailed(message: String?) {
                    showLoading(false)
                    showToast(message)
                }
            })
        }
    }

    override fun onDestroy() {
        // Stops the countdown so its ticks don't write to the button of a closed screen.
        timer?.cancel()
        super.onDestroy()
    }

    /** The `login` answer. */
    data class Member(val id: String?, val phone: String?)
}

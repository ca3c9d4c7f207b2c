/*
 * Shows the profile tab: the stored member phone number, masked, and a set of entry buttons to
 * login, settings and the member's records screens. onViewCreated looks up the phone and vip views
 * into fields and attaches every click listener. onResume, which runs after onViewCreated, reads
 * the phone again from SharedPreferencesUtils on every resume, so the display updates after
 * returning from LoginActivity. The three record buttons each check SharedPreferencesUtils.isLogin
 * at tap time and fall back to LoginActivity.
 */
package com.dalvavia.register.main

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.dalvavia.register.R
import com.dalvavia.register.base.BaseFragment
import com.dalvavia.register.login.LoginActivity
import com.dalvavia.register.main.mine.MyDoctorsActivity
import com.dalvavia.register.main.mine.MyPatientActivity
import com.dalvavia.register.main.mine.MyRegisterActivity
import com.dalvavia.register.main.mine.SettingsActivity
import com.dalvavia.register.room.SharedPreferencesUtils

class MineFragment : BaseFragment() {
    /**
     * Set in onViewCreated and refreshed in onResume; nullable so the null-safe writes skip when
     * no view exists.
     */
    private var telTv: TextView?=null
    /**
     * Shown only while a member phone is stored, hidden otherwise.
     */
    private var vipTv: View? = null

    companion object {
        @JvmStatic
        fun newInstance() = MineFragment().apply { arguments = Bundle() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_mine, container, false)

    /** Masks the middle of a phone number, keeping the first and last three characters. */
    private fun maskPhone(phone: String?): String {
        // Example: "13812345678" keeps "138" and the last three "678", giving "138*****678"; null
        // or blank input gives an empty string.
        return if (phone.isNullOrBlank())
            ""
        else
            "${phone.substring(0, 3)}*****${phone.substring(phone.length - 3, phone.length)}"
    }

    override fun onResume() {
        super.onResume()
        val telString = SharedPreferencesUtils.getMemberPhone(context)
        // An empty stored phone counts as logged out here, so the fixed prompt text is shown
        // instead of a number.
        telTv?.text = if (telString.isEmpty()) "去登录" else maskPhone(telString)
        if (telString.isEmpty())
            vipTv?.visibility = View.GONE
        else vipTv?.visibility = View.VISIBLE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        telTv = view.findViewById(R.id.tel)
        vipTv = view.findViewById(R.id.vip)
        // Opens LoginActivity only when not logged in; when already logged in the tap does
        // nothing.
        view.findViewById<View>(R.id.login).setOnClickListener {
            if (!SharedPreferencesUtils.isLogin(requireContext()))
                startActivity(Intent(activity, LoginActivity::class.java))
        }
        val profile = view.findViewById<ImageView>(R.id.profile)
        // Loads the bundled profile image cropped to a circle.
        Glide.with(profile).load(R.mipmap.profile).circleCrop().into(profile)
        view.findViewById<View>(R.id.settings).setOnClickListener {
            startActivity(Intent(activity, SettingsActivity::class.java))
        }
        // This and the next two buttons share one pattern: open the record screen when logged in,
        // otherwise send the user to LoginActivity.
        view.findViewById<View>(R.id.btn1).setOnClickListener {
            if (SharedPreferencesUtils.isLogin(requireContext())) {
                startActivity(Intent(activity, MyRegisterActivity::class.java))
            } else startActivity(Intent(activity, LoginActivity::class.java))
        }
        view.findViewById<View>(R.id.btn2).setOnClickListener {
            if (SharedPreferencesUtils.isLogin(requireContext())) {
                startActivity(Intent(activity, MyDoctorsActivity::class.java))
            } else startActivity(Intent(activity, LoginActivity::class.java))

        }
        view.findViewById<View>(R.id.btn3).setOnClickListener {
            if (SharedPreferencesUtils.isLogin(requireContext())) {
                startActivity(Intent(activity, MyPatientActivity::class.java))
            } else startActivity(Intent(activity, LoginActivity::class.java))

        }
    }
}

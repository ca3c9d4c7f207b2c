/*
 * Builds the settings screen from a view binding and wires each row to an action: opening other
 * screens, copying a fixed text to the clipboard, opening web pages, or logging out. Login state
 * read from SharedPreferencesUtils decides whether the logout and unsubscribe rows appear. The
 * installed version name comes from the package manager and is shown as text. Logging out clears
 * the stored login and finishes this screen with a result that carries a logout flag.
 */
package com.dalvavia.register.main.mine

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import com.dalvavia.register.WebActivity
import com.dalvavia.register.activity.UnsubscribeActivity
import com.dalvavia.register.base.BaseActivity
import com.dalvavia.register.databinding.ActivitySettingsBinding
import com.dalvavia.register.room.SharedPreferencesUtils

class SettingsActivity : BaseActivity() {
    private var binding: ActivitySettingsBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySettingsBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        statusbar(true)
        binding?.run {
            back(toolbar)
            // Visibility is decided only once, here in onCreate, so a login or logout made
            // elsewhere while this screen stays open does not change which rows are shown.
            if (SharedPreferencesUtils.isLogin(this@SettingsActivity)) {
                logout.visibility = View.VISIBLE
                this.unsubscribe.visibility = View.VISIBLE
            } else {
                logout.visibility = View.GONE
                this.unsubscribe.visibility = View.GONE
            }
            message.setOnClickListener {
                startActivity(Intent(this@SettingsActivity, MessageSettingsActivity::class.java))
            }
            cs.setOnClickListener {
                // Both copy rows follow the same pattern: put a fixed string on the clipboard,
                // then show the same confirmation toast right after, without checking the
                // clipboard.
                setClipboard("Clinic_cs")
                showToast("复制成功")
            }
            copy.setOnClickListener {
                setClipboard("cliniccom")
                showToast("复制成功")
            }
            version.text = "V ${getVersion()}"
            privacy.setOnClickListener {
                startActivity(
                    Intent(
                        this@SettingsActivity,
                        WebActivity::class.java
                    ).putExtra("url", "http://api.clinic.example/App/agreement/clinicprivacy/")
                )
            }
            server.setOnClickListener {
                startActivity(
                    Intent(
                        this@SettingsActivity,
                        WebActivity::class.java
                    ).putExtra("url", "https://m.clinic.example/my/agreement/server/")
                )
            }
            logout.setOnClickListener {
                SharedPreferencesUtils.logout(this@SettingsActivity)
                // The result code is RESULT_CANCELED even on logout, so a caller must read the
                // "logout" extra, not the code, to learn that the user logged out.
                setResult(RESULT_CANCELED, Intent().putExtra("logout", true))
                finish()
            }
            unsubscribe.setOnClickListener {
                startActivity(Intent(this@SettingsActivity, UnsubscribeActivity::class.java))
            }
        }
    }

    private fun setClipboard(content: String) {
        // The cast needs no check because CLIPBOARD_SERVICE always yields a ClipboardManager on
        // Android.
        val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("Label", content)
        clipboard.setPrimaryClip(clip)
    }

    private fun getVersion(): String {
        var packageInfo: PackageInfo? = null

        try {
            packageInfo = packageManager.getPackageInfo(packageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }

        // If the package lookup throws, packageInfo stays null and the version row shows only the
        // "V " prefix.
        return packageInfo?.versionName ?: ""
    }
}

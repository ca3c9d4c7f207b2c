/*
 * Chooses the launch path from the first-open value in SharedPreferencesUtils: 0 builds and shows
 * the dialog in showFirstDialog, and any other value calls toMain at once. The dialog is kept in a
 * field so onDestroy can dismiss it if the activity ends while it is showing.
 */
package com.dalvavia.register

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Window

import com.dalvavia.register.base.BaseActivity
import com.dalvavia.register.databinding.ActivitySplashBinding
import com.dalvavia.register.databinding.FirstDialogBinding
import com.dalvavia.register.room.SharedPreferencesUtils

/**
 * The launcher. On the first open it asks for consent (first_dialog); agreeing stores that the
 * app has been opened and goes on to MainActivity, cancelling leaves the app. Later opens go
 * straight to MainActivity.
 */
class SplashActivity : BaseActivity() {
    private var binding: ActivitySplashBinding? = null
    private var dialog: Dialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        statusbar(true)
        if (SharedPreferencesUtils.getIsFirstTimeOpenApp() == 0) {
            showFirstDialog()
        } else {
            toMain()
        }
    }

    private fun showFirstDialog() {
        val dialogBinding = FirstDialogBinding.inflate(layoutInflater)
        val firstDialog = Dialog(this)
        firstDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        firstDialog.setContentView(dialogBinding.root)
        firstDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Back presses and outside taps cannot close the dialog, so the user must press one of its
        // two buttons.
        firstDialog.setCancelable(false)
        firstDialog.setCanceledOnTouchOutside(false)
        dialogBinding.tvAgree.setOnClickListener {
            firstDialog.dismiss()
            // The value is stored before leaving, so the next launch skips the dialog and takes
            // the toMain path in onCreate.
            SharedPreferencesUtils.setFirstOpenedApp(this)
            toMain()
        }
        dialogBinding.tvCancel.setOnClickListener {
            firstDialog.dismiss()
            finish()
        }
        dialog = firstDialog
        firstDialog.show()
    }

    private fun toMain() {
        startActivity(Intent(this, MainActivity::class.java))
        // Finishing removes this screen, so Back from MainActivity does not return to it.
        finish()
    }

    override fun onDestroy() {
        // Dismissed first so that its window does not outlive the activity it belongs to.
        dialog?.dismiss()
        super.onDestroy()
    }
}

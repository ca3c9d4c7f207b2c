package com.dalvavia.register.base

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.View
import android.view.WindowManager
import android.widget.ProgressBar
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.dalvavia.register.widget.CustomToolbar

/**
 * Shared parts of every screen: the status bar style, the toolbar's back button, toasts and a
 * loading dialog.
 */
open class BaseActivity : AppCompatActivity() {
    private var loadingDialog: Dialog? = null

    /**
     * Lets the layout draw under a transparent status bar (CustomToolbar's bar view takes its
     * height). When dark is true the status bar icons are drawn dark, for light pages.
     */
    @Suppress("DEPRECATION")
    fun statusbar(dark: Boolean) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
        var flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        if (dark && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags = flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
        window.decorView.systemUiVisibility = flags
    }

    /**
     * The toolbar's back button closes this screen.
     */
    fun back(toolbar: CustomToolbar?) {
        toolbar?.backBtn?.setOnClickListener {
            finish()
        }
    }

    fun showToast(message: String?) {
        message ?: return
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Shows or hides one modal progress dialog; it is created on first use and reused.
     */
    fun showLoading(show: Boolean) {
        if (show) {
            if (isFinishing || isDestroyed) return
            val dialog = loadingDialog ?: Dialog(this).apply {
                setContentView(ProgressBar(this@BaseActivity))
                window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                setCancelable(false)
                setCanceledOnTouchOutside(false)
            }
            loadingDialog = dialog
            if (!dialog.isShowing) dialog.show()
        } else {
            loadingDialog?.takeIf { it.isShowing }?.dismiss()
        }
    }

    override fun onDestroy() {
        loadingDialog?.takeIf { it.isShowing }?.dismiss()
        loadingDialog = null
        super.onDestroy()
    }
}

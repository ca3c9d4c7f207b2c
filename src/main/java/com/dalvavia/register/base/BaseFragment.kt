package com.dalvavia.register.base

import android.widget.Toast

import androidx.fragment.app.Fragment

/**
 * Toasts from the fragment's context; the loading dialog is the host BaseActivity's.
 */
open class BaseFragment : Fragment() {

    fun showToast(message: String?) {
        message ?: return
        val context = context ?: return
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    fun showLoading(show: Boolean) {
        (activity as? BaseActivity)?.showLoading(show)
    }
}

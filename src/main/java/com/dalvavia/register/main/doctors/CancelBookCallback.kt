package com.dalvavia.register.main.doctors

import com.dalvavia.register.http.MyCallback

/**
 * Applies a cancel result to BookingDetailsActivity: success hides loading, shows a toast, marks
 * the order cancelled, sets result code 555 for the caller, and turns the cancel button into a
 * no-op. Failure only hides loading and shows the message.
 */
class CancelBookCallback(private val activity: BookingDetailsActivity, c: Class<String>) : MyCallback<String>(c) {
    override fun onSuccess(t: String?) {
        activity.run {
            showLoading(false)
            showToast("取消成功")
            binding?.cancelTv?.text = "已取消"
            setResult(555)
            // An empty listener keeps further taps from sending another cancel request.
            binding?.cancelBook?.setOnClickListener {}
        }
    }

    /**
     * A list result is handled the same way as a single result.
     */
    override fun onSuccessArray(t: MutableList<String?>?) {
        activity.run {
            showLoading(false)
            showToast("取消成功")
            setResult(555)
            binding?.cancelTv?.text = "已取消"
            binding?.cancelBook?.setOnClickListener {}
        }
    }

    override fun onFailed(message: String?) {
        activity.run {
            showLoading(false)
            // Shows the failure message as given, which may be null.
            showToast(message)
        }
    }
}

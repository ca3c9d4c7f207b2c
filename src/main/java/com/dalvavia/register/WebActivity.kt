/*
 * Opens one page in a WebView with JavaScript and DOM storage on, and renames the toolbar after
 * the page's title. The error path swaps the WebView for errorView. The WebView is destroyed in
 * onDestroy before the activity goes.
 */
package com.dalvavia.register

import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import com.dalvavia.register.base.BaseActivity
import com.dalvavia.register.databinding.ActivityWebBinding

/**
 * Shows the page of the "url" extra under the toolbar. A failed page load hides the page and
 * shows errorView instead.
 */
class WebActivity : BaseActivity() {
    private var binding: ActivityWebBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWebBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        statusbar(true)
        binding?.run {
            back(toolbar)
            // errorView starts hidden; only showError reveals it.
            errorView.visibility = View.GONE
            webView.settings.javaScriptEnabled = true
            webView.settings.domStorageEnabled = true
            webView.webViewClient = object : WebViewClient() {
                override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                    super.onReceivedError(view, request, error)
                    // The test is true for a null request as well as for the main page. Only a
                    // failing subresource, such as an image with isForMainFrame false, leaves the
                    // page shown.
                    if (request?.isForMainFrame != false) showError()
                }
            }
            webView.webChromeClient = object : WebChromeClient() {
                override fun onReceivedTitle(view: WebView?, title: String?) {
                    super.onReceivedTitle(view, title)
                    // Null or empty titles keep the toolbar's current title.
                    if (!title.isNullOrEmpty()) toolbar.setToolbarTitle(title)
                }
            }
            webView.loadUrl(intent?.getStringExtra("url") ?: "")
        }
    }

    private fun showError() {
        binding?.webView?.visibility = View.GONE
        binding?.errorView?.visibility = View.VISIBLE
    }

    override fun onDestroy() {
        binding?.webView?.destroy()
        super.onDestroy()
    }
}

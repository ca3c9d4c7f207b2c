package com.dalvavia.register.utils

import android.text.Spanned

import androidx.core.text.HtmlCompat

object StringUtils {
    private const val CHARS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789"

    /**
     * A random string of length letters and digits.
     */
    fun getRandomString(length: Int): String =
        (1..length).map { CHARS.random() }.joinToString("")

    /**
     * The HTML text as styled text; null reads as empty.
     */
    fun getHtml(html: String?): Spanned =
        HtmlCompat.fromHtml(html ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)
}

package com.dalvavia.register.http

/**
 * One home banner from `adver`: img is a path under OKHttpUtils.baseUrl; type ("article",
 * "hospital" or "doctors") says what tid names.
 */
data class Banner(val img: String?, val type: String?, val tid: String?)

package com.dalvavia.register.http

import android.os.Handler
import android.os.Looper
import com.dalvavia.register.room.SharedPreferencesUtils
import java.util.concurrent.Executor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object OKHttpUtils {
    /**
     * The server address, ending in "/". Endpoint names and the relative image paths the server
     * returns (e.g. "img/hospital.png") are appended to it. A setting: the start and the tests
     * point it at the server in use.
     */
    var baseUrl: String = "http://127.0.0.1:8080/"

    private val client = OkHttpClient()
    // Answers are handed over on the main thread, where the callbacks touch views.
    private val mainThread = Executor { Handler(Looper.getMainLooper()).post(it) }
    private var retrofit: Retrofit? = null
    private var retrofitUrl: String? = null

    /**
     * Builds the request from [pairs] and hands it with the API to [block], which starts the
     * call. Pairs with a null value are left out; the stored province id is added as "provinceid"
     * to every request. [cacheTime] is kept for the callers: answers to POST requests are never
     * cached, so every call asks the server.
     */
    fun post(
        cacheTime: Boolean,
        vararg pairs: Pair<String, String?>,
        block: (OKApis?, HashMap<String, String>) -> Unit
    ) = block(apis(), request(pairs))

    @JvmName("postArray")
    fun post(
        cacheTime: Boolean,
        pairs: Array<out Pair<String, String?>>,
        block: (OKApis?, HashMap<String, String>) -> Unit
    ) = block(apis(), request(pairs))

    fun post(cacheTime: Boolean, block: OKApis?.(HashMap<String, String>) -> Unit) =
        apis().block(request(emptyArray()))

    private fun request(pairs: Array<out Pair<String, String?>>): HashMap<String, String> {
        val request = HashMap<String, String>()
        request["provinceid"] = SharedPreferencesUtils.getProvinceId()
        pairs.forEach { (key, value) -> if (value != null) request[key] = value }
        return request
    }

    /**
     * The API for the current baseUrl, rebuilt when the setting has changed; null when baseUrl is
     * not a usable address, and then no call is made.
     */
    private fun apis(): OKApis? {
        val url = baseUrl
        if (retrofitUrl != url) {
            retrofit = try {
                Retrofit.Builder()
                    .baseUrl(url)
                    .client(client)
                    .callbackExecutor(mainThread)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
            } catch (e: IllegalArgumentException) {
                null
            }
            retrofitUrl = url
        }
        return retrofit?.create(OKApis::class.java)
    }
}

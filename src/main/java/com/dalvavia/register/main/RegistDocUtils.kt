/*
 * Loads department names once and then serves them from an in-memory list shared with
 * TitlesCallback, which fills it when the request succeeds.
 */
package com.dalvavia.register.main

import com.dalvavia.register.http.OKHttpUtils

object RegistDocUtils {
    internal val titles = ArrayList<String>()
    fun getTitles(result: (ArrayList<String>) -> Unit) {
        // Cached titles are returned without a new request
        if (titles.isNotEmpty()) {
            result.invoke(titles)
            return
        }
        OKHttpUtils.post(false) { api, request ->
            api?.diseaseDepartment(request)
                ?.enqueue(TitlesCallback(result, DiseaseDepartment::class.java))
        }
    }
}

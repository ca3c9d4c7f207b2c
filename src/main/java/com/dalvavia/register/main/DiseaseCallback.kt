/*
 * Replaces the fragment's titles2 with the received diseases, dropping any nulls. It then rebuilds
 * the second indicator and loads articles for the first disease.
 */
package com.dalvavia.register.main

import com.dalvavia.register.http.MyCallback
import com.dalvavia.register.main.MainFragment.Disease

class DiseaseCallback(private val fragment: MainFragment, c: Class<Disease>) : MyCallback<Disease>(c) {

    override fun onSuccess(t: Disease?) {
        if (t == null) return
        fragment.titles2.apply {
            clear()
            add(t)
        }
        with(fragment) {
            initMagicIndicator2()
            // An empty result still rebuilds the indicator but requests no articles.
            if (fragment.titles2.isNotEmpty()) articles(fragment.titles2[0]?.name)
        }
    }

    override fun onSuccessArray(t: List<Disease?>?) {
        if (t == null) return
        fragment.titles2.apply {
            clear()
            addAll(t.filterNotNull())
        }
        with(fragment) {
            initMagicIndicator2()
            if (fragment.titles2.isNotEmpty()) articles(fragment.titles2[0]?.name)
        }
    }

    override fun onFailed(message: String?) {
    }
}

/*
 * Search entry screen: the keyboard's search action opens SearchResultActivity with the typed
 * text, and on creation it requests hot search tags, which DiseaseHotCallback renders into this
 * activity's layout. The binding is public so that callback can reach the flow layout and search
 * box.
 */
package com.dalvavia.register.main.search

import android.content.Intent
import android.os.Bundle
import android.view.inputmethod.EditorInfo
import com.dalvavia.register.base.BaseActivity
import com.dalvavia.register.databinding.ActivitySearchBinding
import com.dalvavia.register.http.OKHttpUtils

class SearchActivity : BaseActivity() {
    var binding: ActivitySearchBinding? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySearchBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        statusbar(true)
        binding?.run {
            back(toolbar)
            search.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // isBlank rejects empty and whitespace-only input, so "   " shows the prompt
                    // toast and starts nothing.
                    if (search.text.toString().isBlank()) {
                        showToast("请输入要搜索的内容")
                    } else {
                        startActivity(
                            Intent(
                                this@SearchActivity,
                                SearchResultActivity::class.java
                            ).putExtra(
                                "search", search.text.toString()
                            )
                        )
                    }
                }
                // Returning false leaves the action unconsumed, so default editor handling still
                // runs after this listener.
                false
            }
        }
        searchTags()
    }

    private fun searchTags() {
        OKHttpUtils.post(false) { api, request ->
            api?.searchTags(request)
                ?.enqueue(DiseaseHotCallback(this@SearchActivity, DiseaseHot::class.java))
        }
    }

    /**
     * Each tag carries only a nullable name.
     */
    data class DiseaseHot(val name: String?)
}

/*
 * Turns the hot search list returned by the server into clickable tags in SearchActivity's flow
 * layout, replacing any tags already there. Tapping a tag copies its name into the search box and
 * opens SearchResultActivity with that name. Failures and single-object replies are ignored.
 */
package com.dalvavia.register.main.search

import android.content.Intent
import android.widget.TextView
import com.dalvavia.register.R
import com.dalvavia.register.http.MyCallback

class DiseaseHotCallback(val activity: SearchActivity, c: Class<SearchActivity.DiseaseHot>) :
    MyCallback<SearchActivity.DiseaseHot>(c) {
    override fun onSuccess(t: SearchActivity.DiseaseHot?) {}

    override fun onSuccessArray(t: List<SearchActivity.DiseaseHot>?) {
        t?.run {
            activity.binding?.run {
                // Clearing first means a repeated response replaces the tags instead of appending
                // duplicates.
                flowLayout?.removeAllViews()
            }
            forEach {
                // Inflated with attachToRoot false so the flow layout's layout params apply, then
                // added by hand at the end of each loop step.
                val tagView =
                    activity.layoutInflater.inflate(
                        R.layout.search_text_view,
                        activity.binding?.flowLayout,
                        false
                    )
                val tv = tagView.findViewById<TextView>(R.id.tv)
                tv.setOnClickListener { _ ->
                    activity.binding?.run {
                        // A null name becomes empty text here and in the extra.
                        search.setText(it?.name ?: "")
                    }
                    activity.startActivity(
                        Intent(
                            activity,
                            SearchResultActivity::class.java
                        ).putExtra(
                            "search", it?.name ?: ""
                        )
                    )
                }
                tv.text = it?.name
                activity.binding?.flowLayout?.addView(tagView)
            }
        }
    }

    override fun onFailed(message: String) {}
}

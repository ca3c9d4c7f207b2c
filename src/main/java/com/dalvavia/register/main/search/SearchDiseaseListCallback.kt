/*
 * Delivers a disease search page to SearchDiseaseFragment's recycler view through finishLoadMore,
 * passing a null list on as is; single-object replies and failures are ignored.
 */
package com.dalvavia.register.main.search

import com.dalvavia.register.http.MyCallback

class SearchDiseaseListCallback(
    private val fragment: SearchDiseaseFragment,
    c: Class<TotalFragment.SearchDisease>
) :
    MyCallback<TotalFragment.SearchDisease>(c) {
    override fun onSuccess(t: TotalFragment.SearchDisease?) {}

    override fun onSuccessArray(t: List<TotalFragment.SearchDisease>?) {
        fragment.kRecyclerView?.finishLoadMore(t)
    }

    override fun onFailed(message: String) {}
}

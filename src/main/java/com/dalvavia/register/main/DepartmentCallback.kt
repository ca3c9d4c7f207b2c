/*
 * Rebuilds the fragment's titles1 list as a fixed leading entry (empty id, "综合") followed by the
 * received departments. It then rebuilds the indicator and loads doctors. Pull-to-refresh is
 * finished on success, on null and on failure.
 */
package com.dalvavia.register.main

import com.dalvavia.register.http.MyCallback
import com.dalvavia.register.main.MainFragment.Department

class DepartmentCallback(private val fragment: MainFragment, c: Class<Department>) : MyCallback<Department>(c) {

    override fun onSuccess(t: Department?) {
        if (t != null) {
            fragment.titles1.apply {
                clear()
                add(0, Department("", "综合"))
                add(t)
            }
            with(fragment) {
                initMagicIndicator()
                // titles1[0] is always the fixed entry, so doctors are requested with "综合".
                doctors(fragment.titles1[0]?.name)
            }
        }
        fragment.binding?.refreshLayout?.finishRefresh()
    }

    override fun onSuccessArray(t: List<Department?>?) {
        if (t != null) {
            fragment.titles1.apply {
                clear()
                add(0, Department("", "综合"))
                addAll(t.filterNotNull())
            }
            with(fragment) {
                initMagicIndicator()
                doctors(fragment.titles1[0]?.name)
            }
        }
        fragment.binding?.refreshLayout?.finishRefresh()
    }

    override fun onFailed(message: String?) {
        fragment.binding?.refreshLayout?.finishRefresh()
    }
}

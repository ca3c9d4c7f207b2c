/*
 * Delivers doctor-list responses into the HospitalListFragment's kRecyclerView, wrapping a single
 * object in a list and ending the load state on failure. When the fragment's department is the
 * placeholder name, any array response is replaced by one blank HospitalDoctors, so the adapter
 * has a row on which to show its emptyView.
 */
package com.dalvavia.register.main.hospital

import com.dalvavia.register.http.MyCallback

class HospitalDoctorsCallback(val fragment: HospitalListFragment, c: Class<HospitalListFragment.HospitalDoctors>) :
        MyCallback<HospitalListFragment.HospitalDoctors>(c) {
    override fun onSuccess(t: HospitalListFragment.HospitalDoctors?) {
        fragment.binding?.kRecyclerView?.finishLoadMore(arrayListOf(t))
    }

    override fun onSuccessArray(t: MutableList<HospitalListFragment.HospitalDoctors?>?) {
        if (fragment.department != "暂无科室") {
            fragment.binding?.kRecyclerView?.finishLoadMore(t)
        } else {
            // All fields are blank and isTop is false; bind shows emptyView and returns for this
            // row, so none of these values are displayed.
            fragment.binding?.kRecyclerView?.finishLoadMore(arrayListOf(HospitalListFragment.HospitalDoctors(
                    isTop = false, adept = "", department = "", docsurenum = "", evaluatehnum = "",
                    h = "", hospital = "", hospitalid = "", hospitalname = "", hpnum = "",
                    id = "", job = "", position = "",
                    tags = "", status = "",
                    user = "",
                    user_department = "",
                    userimg = "",
                    ordernum = ""
            )))
        }
    }

    /**
     * A failure ends the list's loading state; no toast is shown.
     */
    override fun onFailed(message: String?) {
        fragment.binding?.kRecyclerView?.finishLoadMore(true)
    }
}

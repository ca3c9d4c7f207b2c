/*
 * Feeds the related-doctor response into the fragment's relevants list and shows it as the list
 * footer, marking new entries as top so that their topTitle appears. A single object is flagged
 * itself; in an array only the first element is flagged, and a failure shows a toast.
 */
package com.dalvavia.register.main.hospital

import com.dalvavia.register.http.MyCallback

class HospitalRelevantCallback(val fragment: HospitalListFragment, c: Class<HospitalListFragment.HospitalDoctors>) :
    MyCallback<HospitalListFragment.HospitalDoctors>(c) {
    override fun onSuccess(t: HospitalListFragment.HospitalDoctors?) {
        t?.apply {
            isTop = true
            fragment.relevants.add(this)
            fragment.binding?.kRecyclerView?.setFooter(fragment.relevants)
        }
    }

    override fun onSuccessArray(t: MutableList<HospitalListFragment.HospitalDoctors?>?) {
        t?.apply {
            if (isNotEmpty()) {
                get(0)?.isTop = true
            }
            fragment.relevants.addAll(this)
            fragment.binding?.kRecyclerView?.setFooter(fragment.relevants)
        }
    }

    override fun onFailed(message: String?) {
        fragment.showToast(message)
    }
}

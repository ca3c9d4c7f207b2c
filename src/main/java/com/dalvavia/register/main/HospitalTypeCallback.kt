/*
 * Loads the hospital-type tabs: the received types replace MainFragment.titles3, the indicator is
 * rebuilt from them, and then hospitals for the first type are requested. Failures are ignored.
 */
package com.dalvavia.register.main

import com.dalvavia.register.http.MyCallback

class HospitalTypeCallback(private val mainFragment: MainFragment, c: Class<MainFragment.HomeHospitalType>) : MyCallback<MainFragment.HomeHospitalType>(c) {
    override fun onSuccessArray(t: MutableList<MainFragment.HomeHospitalType>?) {
        t?.let {
            // Cleared before adding so the tabs mirror only the latest result, and filled before
            // initMagicIndicatorHospital, which reads this list.
            mainFragment.titles3.clear()
            mainFragment.titles3.addAll(t)
            mainFragment.initMagicIndicatorHospital()
            if (mainFragment.titles3.isNotEmpty()) {
                // Preselects the first tab's hospitals; this is skipped when an empty list
                // arrives.
                mainFragment.homeHospital(mainFragment.titles3[0]?.typeid)
            }
        }
    }

    /**
     * A single type becomes the only tab, so the size check that follows always passes.
     */
    override fun onSuccess(t: MainFragment.HomeHospitalType?) {
        t?.let {
            mainFragment.titles3.clear()
            mainFragment.titles3.add(t)
            mainFragment.initMagicIndicatorHospital()
            if (mainFragment.titles3.isNotEmpty()) {
                mainFragment.homeHospital(mainFragment.titles3[0]?.typeid)
            }
        }
    }

    override fun onFailed(message: String?) = Unit
}

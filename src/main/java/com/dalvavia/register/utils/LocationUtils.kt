package com.dalvavia.register.utils

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationManager

object LocationUtils {

    /**
     * Hands the newest last known location of the enabled providers to result as longitude and
     * latitude text, or two empty strings when none is known. The caller holds the location
     * permission.
     */
    @SuppressLint("MissingPermission")
    fun getLocation(context: Context?, result: (lon: String, lat: String) -> Unit) {
        val manager = context?.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
        var best: Location? = null
        manager?.getProviders(true)?.forEach { provider ->
            val location = manager.getLastKnownLocation(provider)
            if (location != null && (best == null || location.time > best!!.time)) {
                best = location
            }
        }
        val location = best
        if (location != null) {
            result(location.longitude.toString(), location.latitude.toString())
        } else {
            result("", "")
        }
    }
}

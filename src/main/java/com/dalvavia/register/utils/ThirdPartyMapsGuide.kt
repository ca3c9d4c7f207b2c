/*
 * Builds a URI in the target map app's own scheme, with the address and this app's package name
 * percent-encoded by Uri.encode, and passes it to open. open first checks that the package is
 * installed and shows a short toast naming the app when it is not. Otherwise it starts ACTION_VIEW
 * for that package only. Every public entry point returns without doing anything when the context
 * is null.
 */
package com.dalvavia.register.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.widget.Toast

/**
 * Opens an address in a map app by its URI scheme, or says the app is not installed.
 */
object ThirdPartyMapsGuide {
    private const val GAODE_PACKAGE = "com.autonavi.minimap"
    private const val TENCENT_PACKAGE = "com.tencent.map"
    private const val BAIDU_PACKAGE = "com.baidu.BaiduMap"

    fun goToGaoDeMap(context: Context?, address: String) {
        context ?: return
        open(
            context, GAODE_PACKAGE, "高德地图",
            "androidamap://poi?sourceApplication=${Uri.encode(context.packageName)}" +
                    "&keywords=${Uri.encode(address)}&dev=0"
        )
    }

    fun goToTencentMap(context: Context?, address: String) {
        context ?: return
        open(
            context, TENCENT_PACKAGE, "腾讯地图",
            "qqmap://map/search?keyword=${Uri.encode(address)}&referer=${Uri.encode(context.packageName)}"
        )
    }

    /**
     * Searches the address within the region (the province name).
     */
    fun baiduMap(context: Context?, address: String, region: String) {
        context ?: return
        open(
            context, BAIDU_PACKAGE, "百度地图",
            "baidumap://map/place/search?query=${Uri.encode(address)}&region=${Uri.encode(region)}" +
                    "&src=${Uri.encode(context.packageName)}"
        )
    }

    /**
     * getPackageInfo throws NameNotFoundException for a package the system does not report; any
     * result that returns counts as installed.
     */
    private fun isInstalled(context: Context, packageName: String): Boolean =
        try {
            context.packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }

    private fun open(context: Context, packageName: String, appName: String, uri: String) {
        if (!isInstalled(context, packageName)) {
            Toast.makeText(context, "未安装${appName}", Toast.LENGTH_SHORT).show()
            return
        }
        // setPackage sends the URI only to the checked app rather than to whichever app handles
        // the scheme.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri)).setPackage(packageName)
        // Starting an activity from a non-Activity context, such as the application context,
        // requires FLAG_ACTIVITY_NEW_TASK.
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }
}

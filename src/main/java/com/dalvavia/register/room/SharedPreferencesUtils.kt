/*
 * Keeps login and preference state in one private SharedPreferences file. It holds the member id
 * and phone written by login, a province name and id, a check flag and a first-open marker.
 * Methods that take a nullable Context return a default or do nothing when it is null, while the
 * province and first-open getters use the application context from MyApp. Every write uses
 * synchronous commit except logout, which clears every key asynchronously.
 */
package com.dalvavia.register.room

import android.content.Context

import com.dalvavia.register.MyApp

object SharedPreferencesUtils {
    private var USER_INFO = "user_info"
    private const val MEMBER_ID = "memberid"
    private const val PROVINCE_ID = "provinceid"
    private const val PROVINCE_NAME = "provincename"
    private const val PHONE = "phone"
    private const val CHECK = "check"
    private const val APP_FIRST_TIME_OPENED = "app_first_time_opened" // 初次打开 0 非初次打开 1

    /**
     * Returns 0 until setFirstOpenedApp stores 1. Because logout clears the whole file, it reads 0
     * again after logout.
     */
    fun getIsFirstTimeOpenApp(): Int{
        val sp = MyApp.getMyApplicationContext().getSharedPreferences(USER_INFO, Context.MODE_PRIVATE)
        return sp.getInt(APP_FIRST_TIME_OPENED, 0)
    }

    fun setFirstOpenedApp(context: Context?){
        context ?: return
        val sp = context.getSharedPreferences(USER_INFO, Context.MODE_PRIVATE)
        val editor = sp.edit()
        editor?.putInt(APP_FIRST_TIME_OPENED, 1)
        editor?.commit()
    }

    fun isLogin(context: Context): Boolean{
        val sp = context.getSharedPreferences(USER_INFO, Context.MODE_PRIVATE)
        val memberId = sp.getString(MEMBER_ID, "")
        // A stored but blank id, such as an empty memberId passed to login, counts as logged out.
        return memberId.isNullOrBlank() == false
    }

    fun getMemberPhone(context: Context?): String{
        context ?: return ""
        val sp = context.getSharedPreferences(USER_INFO, Context.MODE_PRIVATE)
        return sp.getString(PHONE, "") ?: ""
    }

    fun isChecked(context: Context?): Boolean{
        // Returns true both when the key was never written and when context is null.
        context ?: return true
        val sp = context.getSharedPreferences(USER_INFO, Context.MODE_PRIVATE)
        return sp.getBoolean(CHECK, true)
    }

    fun check(context: Context?, check: Boolean){
        context ?: return
        val sp = context.getSharedPreferences(USER_INFO, Context.MODE_PRIVATE)
        val editor = sp.edit()
        editor?.putBoolean(CHECK, check)
        editor?.commit()
    }

    /**
     * The default applies only while the key is absent. setProvinceId with a null name stores an
     * empty string, and that empty string is returned as is.
     */
    fun getProvinceName(): String{
        val sp = MyApp.getMyApplicationContext().getSharedPreferences(USER_INFO, Context.MODE_PRIVATE)
        return sp.getString(PROVINCE_NAME, "北京") ?: "北京"
    }

    fun getProvinceId(): String{
        val sp = MyApp.getMyApplicationContext().getSharedPreferences(USER_INFO, Context.MODE_PRIVATE)
        return sp.getString(PROVINCE_ID, "1") ?: "1"
    }

    /**
     * Both properties read storage again on each access. JvmName is needed because the default
     * getter names would clash on the JVM with getProvinceName() and getProvinceId() above.
     */
    val provinceName: String @JvmName("provinceName") get() = getProvinceName()
    val provinceId: String @JvmName("provinceId") get() = getProvinceId()

    fun setProvinceId(context: Context?, provinceName: String?, provinceId: String?){
        context ?: return
        val sp = context.getSharedPreferences(USER_INFO, Context.MODE_PRIVATE)
        val editor = sp.edit()
        editor?.putString(PROVINCE_ID, provinceId ?: "")
        editor?.putString(PROVINCE_NAME, provinceName ?: "")
        editor?.commit()
    }

    fun getMemberId(context: Context): String{
        val sp = context.getSharedPreferences(USER_INFO, Context.MODE_PRIVATE)
        return sp.getString(MEMBER_ID, "") ?: ""
    }

    fun login(context: Context, memberId: String, phone: String){
        val sp = context.getSharedPreferences(USER_INFO, Context.MODE_PRIVATE)
        val editor = sp.edit()
        editor?.putString(MEMBER_ID, memberId)
        editor?.putString(PHONE, phone)
        editor?.commit()
    }

    fun logout(context: Context?){
        val sp = context?.getSharedPreferences(USER_INFO, Context.MODE_PRIVATE)
        val editor = sp?.edit()
        editor?.clear()
        editor?.apply()
    }

}

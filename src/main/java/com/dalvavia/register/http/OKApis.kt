/*
 * Declares the Retrofit interface for the server, one method per endpoint. Each method takes the
 * form map that OKHttpUtils.request builds and returns an unstarted Call whose body stays a raw
 * JsonElement. OKHttpUtils.apis creates the implementation from the Retrofit built for the current
 * baseUrl. The caller's block enqueues the call with a MyCallback, which unwraps code, msg and
 * data. Because every body is a JsonElement, the same MyCallback handling serves each endpoint
 * whatever shape its data takes.
 */
package com.dalvavia.register.http

import com.google.gson.JsonElement
import retrofit2.Call
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * The server's endpoints. Each posts the request's fields as a form to baseUrl + its name and
 * answers the envelope that MyCallback reads.
 */
interface OKApis {
    /**
     * Paths have no leading slash, so Retrofit resolves them under baseUrl's own path; this is why
     * baseUrl ends in "/". The map always holds provinceid and never a null value, because
     * OKHttpUtils.request drops pairs whose value is null.
     */
    @FormUrlEncoded @POST("areaIndex")
    fun areaIndex(@FieldMap request: Map<String, String>): Call<JsonElement>

    /**
     * Its data array is read element by element as Banner and arrives through onSuccessArray.
     */
    @FormUrlEncoded @POST("adver")
    fun adver(@FieldMap request: Map<String, String>): Call<JsonElement>

    @FormUrlEncoded @POST("department")
    fun department(@FieldMap request: Map<String, String>): Call<JsonElement>

    @FormUrlEncoded @POST("disease")
    fun disease(@FieldMap request: Map<String, String>): Call<JsonElement>

    @FormUrlEncoded @POST("homeHospitalType")
    fun homeHospitalType(@FieldMap request: Map<String, String>): Call<JsonElement>

    @FormUrlEncoded @POST("homeHospital")
    fun homeHospital(@FieldMap request: Map<String, String>): Call<JsonElement>

    @FormUrlEncoded @POST("doctors")
    fun doctors(@FieldMap request: Map<String, String>): Call<JsonElement>

    @FormUrlEncoded @POST("articles")
    fun articles(@FieldMap request: Map<String, String>): Call<JsonElement>

    @FormUrlEncoded @POST("diseaseDepartment")
    fun diseaseDepartment(@FieldMap request: Map<String, String>): Call<JsonElement>

    @FormUrlEncoded @POST("departmentDoctors")
    fun departmentDoctors(@FieldMap request: Map<String, String>): Call<JsonElement>

    @FormUrlEncoded @POST("hospital")
    fun hospital(@FieldMap request: Map<String, String>): Call<JsonElement>

    @FormUrlEncoded @POST("hospitalContent")
    fun hospitalContent(@FieldMap request: Map<String, String>): Call<JsonElement>

    @FormUrlEncoded @POST("hospitalDepartment")
    fun hospitalDepartment(@FieldMap request: Map<String, String>): Call<JsonElement>

    @FormUrlEncoded @POST("hospitalInfo")
    fun hospitalInfo(@FieldMap request: Map<String, String>): Call<JsonElement>

    @FormUrlEncoded @POST("hospitalDoctors")
    fun hospitalDoctors(@FieldMap request: Map<String, String>): Call<JsonElement>

    @FormUrlEncoded @POST("hospitalRelevant")
    fun hospitalRelevant(@FieldMap request: Map<String, String>): Call<JsonElement>

    @FormUrlEncoded @POST("doctorsContent")
    fun doctorsContent(@FieldMap request: Map<String, String>): Call<JsonElement>

    @FormUrlEncoded @POST("doctorsHospital")
    fun doctorsHospital(@FieldMap request: Map<String, String>): Call<JsonElement>

    @FormUrlEncoded @POST("doctorsWork")
    fun doctorsWork(@FieldMap request: Map<String, String>): Call<JsonElement>

    /**
     * A Retrofit Call runs only once; sending the same request again needs a new call from this
     * interface or clone().
     */
    @FormUrlEncoded @POST("orderConfirm")
    fun orderConfirm(@FieldMap request: Map<String, String>): Call<JsonElement>

    @FormUrlEncoded @POST("orderCreate")
    fun orderCreate(@FieldMap request: Map<String, String>): Call<JsonElement>

    @FormUrlEncoded @POST("orderCancel")
    fun orderCancel(@FieldMap request: Map<String, String>): Call<JsonElement>

    @FormUrlEncoded @POST("memberOrder")
    fun memberOrder(@FieldMap request: Map<String, String>): Call<JsonElement>

    @FormUrlEncoded @POST("memberDoctors")
    fun memberDoctors(@FieldMap request: Map<String, String>): Call<JsonElement>

    @FormUrlEncoded @POST("memberPatient")
    fun memberPatient(@FieldMap request: Map<String, String>): Call<JsonElement>

    @FormUrlEncoded @POST("articleBanner")
    fun articleBanner(@FieldMap request: Map<String, String>): Call<JsonElement>

    @FormUrlEncoded @POST("articleDisease")
    fun articleDisease(@FieldMap request: Map<String, String>): Call<JsonElement>

    @FormUrlEncoded @POST("articleIndex")
    fun articleIndex(@FieldMap request: Map<String, String>): Call<JsonElement>

    @FormUrlEncoded @POST("diseaseIndex")
    fun diseaseIndex(@FieldMap request: Map<String, String>): Call<JsonElement>

    @FormUrlEncoded @POST("diseaseHot")
    fun diseaseHot(@FieldMap request: Map<String, String>): Call<JsonElement>

    @FormUrlEncoded @POST("diseaseSearch")
    fun diseaseSearch(@FieldMap request: Map<String, String>): Call<JsonElement>

    @FormUrlEncoded @POST("diseaseContent")
    fun diseaseContent(@FieldMap request: Map<String, String>): Call<JsonElement>

    @FormUrlEncoded @POST("hospitalSearch")
    fun hospitalSearch(@FieldMap request: Map<String, String>): Call<JsonElement>

    @FormUrlEncoded @POST("doctorSearch")
    fun doctorSearch(@FieldMap request: Map<String, String>): Call<JsonElement>

    @FormUrlEncoded @POST("searchTags")
    fun searchTags(@FieldMap request: Map<String, String>): Call<JsonElement>

    @FormUrlEncoded @POST("sendSms")
    fun sendSms(@FieldMap request: Map<String, String>): Call<JsonElement>

    @FormUrlEncoded @POST("login")
    fun login(@FieldMap request: Map<String, String>): Call<JsonElement>
}

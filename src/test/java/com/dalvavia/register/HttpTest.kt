/*
 * Calls the http layer directly, without any screen. Result records which of the three callback
 * outcomes arrived, and call posts through OKHttpUtils to a chosen OKApis endpoint, then polls
 * until that outcome comes in. The tests check that the envelope yields an object, an array or an
 * error message, and the failure text once the server is stopped. They also check hospital paging
 * and how the stored province changes which hospitals come back.
 */
package com.dalvavia.register

import com.dalvavia.register.activity.ChooseAreaActivity
import com.dalvavia.register.http.MyCallback
import com.dalvavia.register.http.OKHttpUtils
import com.dalvavia.register.main.HospitalFragment
import com.dalvavia.register.main.doctors.CheckMsgActivity
import com.dalvavia.register.room.SharedPreferencesUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment

/** The http layer's rules: the answer envelope, the province on every request, paging. */
class HttpTest : AppTest() {

    /**
     * Every callback stores its value and then sets done; call polls done, so whichever outcome
     * arrives ends the wait.
     */
    private class Result<T>(c: Class<T>) : MyCallback<T>(c) {
        var item: T? = null
        var list: List<T>? = null
        var failed: String? = null
        var done = false
        override fun onSuccess(t: T?) { item = t; done = true }
        override fun onSuccessArray(t: MutableList<T>?) { list = t; done = true }
        override fun onFailed(message: String?) { failed = message; done = true }
    }

    private fun <T> call(c: Class<T>, vararg pairs: Pair<String, String?>,
                         endpoint: com.dalvavia.register.http.OKApis.(HashMap<String, String>) -> retrofit2.Call<com.google.gson.JsonElement>): Result<T> {
        val result = Result(c)
        // The pairs become the request map passed to the endpoint lambda, and the resulting call
        // is enqueued with result as its callback.
        OKHttpUtils.post(false, *pairs) { apis, request -> apis!!.endpoint(request).enqueue(result) }
        waitFor { result.done }
        return result
    }

    @Test
    fun envelopeGivesObjectArrayOrError() {
        val confirm = call(CheckMsgActivity.OrderConfirm::class.java, "workid" to "1001-101-1-0") { orderConfirm(it) }
        assertEquals("王建国", confirm.item?.doctors)

        val areas = call(ChooseAreaActivity.Area::class.java) { areaIndex(it) }
        assertTrue(areas.list!!.isNotEmpty())
        assertTrue(areas.list!!.first().province!!.isNotEmpty())

        val unknown = call(CheckMsgActivity.OrderConfirm::class.java, "workid" to "nope") { orderConfirm(it) }
        assertTrue(unknown.failed!!.isNotEmpty())

        // Once the server is stopped, the next call fails in transport, and the layer reports that
        // with a fixed message.
        server.stop()
        val offline = call(ChooseAreaActivity.Area::class.java) { areaIndex(it) }
        assertEquals("网络请求失败", offline.failed)
    }

    @Test
    fun provinceTravelsWithEveryRequestAndListsPage() {
        val page1 = call(HospitalFragment.Hospital::class.java, "page" to "1") { hospital(it) }
        assertEquals(15, page1.list!!.size)
        val page2 = call(HospitalFragment.Hospital::class.java, "page" to "2") { hospital(it) }
        assertEquals(3, page2.list!!.size)
        // 18 distinct ids across the two pages shows that page 2 repeats nothing from page 1.
        assertTrue((page1.list!! + page2.list!!).map { it.id }.toSet().size == 18)

        // After another province id is stored, the same page-1 request returns that province's 6
        // hospitals, all with ids starting with 2, though the test passes no extra parameter.
        SharedPreferencesUtils.setProvinceId(RuntimeEnvironment.getApplication(), "上海", "2")
        val shanghai = call(HospitalFragment.Hospital::class.java, "page" to "1") { hospital(it) }
        assertEquals(6, shanghai.list!!.size)
        assertTrue(shanghai.list!!.all { it.id.startsWith("2") })
    }
}

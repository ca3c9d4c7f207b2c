/*
 * Fills the fragment's banner from a list response. It builds one image URL per entry and gives
 * them to a BannerImageAdapter whose click listener looks up the tapped entry and, based on its
 * type, opens a web page, a hospital screen or a doctor screen. A single-object response does
 * nothing, and a failure is only logged.
 */
package com.dalvavia.register.main

import android.content.Intent
import android.util.Log
import com.dalvavia.register.WebActivity
import com.dalvavia.register.http.Banner
import com.dalvavia.register.http.MyCallback
import com.dalvavia.register.http.OKHttpUtils
import com.dalvavia.register.main.doctors.DoctorInfoActivity
import com.dalvavia.register.main.hospital.HospitalInfoActivity
import com.dalvavia.register.widget.BannerImageAdapter
import com.youth.banner.indicator.CircleIndicator

class BannerCallback(private val fragment: MainFragment, c: Class<Banner>) : MyCallback<Banner>(c) {

    override fun onSuccess(t: Banner?) {

    }

    override fun onSuccessArray(t: List<Banner?>?) {
        // Every entry adds a URL, null ones included, so position i in data always matches t[i]
        // when a click index is looked up.
        val data = ArrayList<String>()
        t?.forEach {
            data.add("${OKHttpUtils.baseUrl}${it?.img}")
        }
        val bannerAdapter = BannerImageAdapter(fragment.context, data, object: BannerImageAdapter.OnClickListener{
            override fun onItemClicked(index: Int) {
                // A tap on a null entry is ignored.
                val banner = t?.get(index) ?: return
                // Any other type does nothing. Article and hospital use an empty string when tid
                // is missing, while doctors passes tid as it is.
                when(banner.type) {
                    "article" -> fragment.startActivity(
                        Intent(
                            fragment.activity,
                            WebActivity::class.java
                        ).putExtra(
                            "url",
                            "https://m.hospital.example/article/${banner.tid ?: ""}.html"
                        )
                    )
                    "hospital" -> fragment.startActivity(
                        Intent(fragment.activity, HospitalInfoActivity::class.java).putExtra("hospitalid", banner.tid ?: "")
                    )
                    "doctors" -> fragment.startActivity(
                        Intent(fragment.activity, DoctorInfoActivity::class.java).putExtra("doctorsid", banner.tid)
                    )
                }

            }
        })
        fragment.binding?.banner?.apply {
            // Ties the banner to the fragment's lifecycle before the adapter and indicator are
            // set.
            this.addBannerLifecycleObserver(fragment)
            this.setAdapter(bannerAdapter)
            this.setIndicator(CircleIndicator(fragment.context))
        }
    }

    override fun onFailed(message: String?) {
        Log.d("555", "$message")
    }
}

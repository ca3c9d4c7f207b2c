/*
 * Renders the hospitals for a chosen hospital type into contentLineHospital on the MainFragment's
 * binding, from either a single record or a list. Both success paths hide loadingViewHospital
 * first and show hospitalEmptyView when there is nothing to render. Otherwise they append one
 * fragment_main_hospital card per hospital, each dp_116 wide, with a title, a rounded image and a
 * tap that opens HospitalInfoActivity. Cards are only ever added, never cleared, so repeated
 * results accumulate in the container.
 */
package com.dalvavia.register.main

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.dalvavia.register.R
import com.dalvavia.register.http.MyCallback
import com.dalvavia.register.http.OKHttpUtils
import com.dalvavia.register.main.hospital.HospitalInfoActivity
import com.dalvavia.register.widget.RoundCornersTransformation

class HomeHospitalCallback(private val mainFragment: MainFragment, c: Class<MainFragment.HomeHospital>) : MyCallback<MainFragment.HomeHospital>(c) {
    /**
     * Single-object result: draws exactly one card for the received hospital.
     */
    override fun onSuccess(t: MainFragment.HomeHospital?) {
        mainFragment.binding?.loadingViewHospital?.visibility = View.GONE
        if (null == t) {
            mainFragment.binding?.hospitalEmptyView?.visibility = View.VISIBLE
        } else {
            t.let {
                mainFragment.binding?.contentLineHospital?.run {
                    // The row has no layout params until addView, so addView must come before the
                    // cast, and the cast needs contentLineHospital to be a LinearLayout.
                    val row = LayoutInflater.from(mainFragment.activity).inflate(R.layout.fragment_main_hospital, null) as LinearLayout
                    addView(row)
                    val layoutParams = row.layoutParams as LinearLayout.LayoutParams
                    // Fixed width with wrap-content height, so a card grows with the length of its
                    // title.
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    layoutParams.width = resources.getDimensionPixelSize(R.dimen.dp_116)
                    row.layoutParams = layoutParams
                    val title = row.findViewById<TextView>(R.id.title)
                    title.text = t.name
                    val hospitalImg = row.findViewById<ImageView>(R.id.hospital_img)
                    // Glide is tied to the fragment, so the load follows the fragment's lifecycle;
                    // the image is center-cropped first, then all four corners are rounded by
                    // dp_8, with default_hospital shown until it loads.
                    Glide.with(mainFragment).load(OKHttpUtils.baseUrl + t.img)
                        .placeholder(R.mipmap.default_hospital)
                        .transform(MultiTransformation(CenterCrop(), RoundCornersTransformation(context, resources.getDimensionPixelSize(R.dimen.dp_8), RoundCornersTransformation.CornerType.ALL)))
                        .into(hospitalImg)
                    // Note that the extra named "hospitalid" carries this record's typeid.
                    row.setOnClickListener {
                        mainFragment.startActivity(Intent(mainFragment.activity, HospitalInfoActivity::class.java)
                            .putExtra("hospitalid", t.typeid))
                    }
                }
            }

        }
    }

    /**
     * List result: null entries are skipped, and the non-null ones become cards in list order.
     */
    override fun onSuccessArray(t: MutableList<MainFragment.HomeHospital?>?) {
        mainFragment.binding?.loadingViewHospital?.visibility = View.GONE
        if (t.isNullOrEmpty()) {
            mainFragment.binding?.hospitalEmptyView?.visibility = View.VISIBLE
        } else {
            t.let {
                for (homeHospital in it) {
                    homeHospital?.let {
                        mainFragment.binding?.contentLineHospital?.run {
                            val row = LayoutInflater.from(mainFragment.activity).inflate(R.layout.fragment_main_hospital, null) as LinearLayout
                            addView(row)
                            val layoutParams = row.layoutParams as LinearLayout.LayoutParams
                            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                            layoutParams.width = resources.getDimensionPixelSize(R.dimen.dp_116)
                            row.layoutParams = layoutParams
                            val title = row.findViewById<TextView>(R.id.title)
                            title.text = homeHospital.name
                            val hospitalImg = row.findViewById<ImageView>(R.id.hospital_img)
                            Glide.with(mainFragment).load(OKHttpUtils.baseUrl + homeHospital.img)
                                .placeholder(R.mipmap.default_hospital)
                                .transform(MultiTransformation(CenterCrop(), RoundCornersTransformation(context, resources.getDimensionPixelSize(R.dimen.dp_8), RoundCornersTransformation.CornerType.ALL)))
                                .into(hospitalImg)
                            row.setOnClickListener {
                                mainFragment.startActivity(Intent(mainFragment.activity, HospitalInfoActivity::class.java)
                                    .putExtra("hospitalid", homeHospital.typeid))
                            }
                        }
                    }

                }
            }

        }
    }

    /**
     * Failure hides the spinner and toasts the message; the empty view is not shown.
     */
    override fun onFailed(message: String?) {
        mainFragment.binding?.loadingViewHospital?.visibility = View.GONE
        mainFragment.showToast(message)
    }

}

/*
 * Fills the home screen's doctor list from a network result: a single doctor or a list of doctors
 * becomes rows appended to contentLine1 on the given MainFragment's binding. Each success path
 * hides loadingView1 first, shows emptyView when there is nothing to draw, and otherwise inflates
 * one fragment_main_doctor row per doctor, sizes it, fills its name, avatar and speciality text,
 * and wires a tap to open DoctorInfoActivity. Existing rows are never removed here, so a second
 * successful call appends to whatever is already in the container. When the fragment's binding is
 * null, nothing is drawn or hidden.
 */
package com.dalvavia.register.main

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.dalvavia.register.R
import com.dalvavia.register.http.MyCallback
import com.dalvavia.register.http.OKHttpUtils
import com.dalvavia.register.main.doctors.DoctorInfoActivity
import com.dalvavia.register.widget.GlideCircleTransform

class DoctorsCallback(private val mainFragment: MainFragment, c: Class<Doctors>) : MyCallback<Doctors>(c) {
    /**
     * Handles a list result; null entries are skipped, but they still count toward the indices
     * used to pick the last row.
     */
    override fun onSuccessArray(t: MutableList<Doctors?>?) {
        // Hidden before branching so the spinner goes away for both the empty and the filled
        // outcome.
        mainFragment.binding?.loadingView1?.visibility = View.GONE
        if (t.isNullOrEmpty()) {
            mainFragment.binding?.emptyView?.visibility = View.VISIBLE
        } else {
            // Index comes from the whole list, nulls included; for [A, B, null], lastIndex is 2,
            // so B at index 1 keeps its divider.
            for ((index, doctor) in t.withIndex()) {
                doctor?.let {
                    mainFragment.binding?.contentLine1?.run {
                        // Inflated with no parent, so the row has no layout params until addView;
                        // addView must run first so the cast below gets the parent's default
                        // params, and that cast needs contentLine1 to be a LinearLayout.
                        val row = LayoutInflater.from(mainFragment.activity).inflate(R.layout.fragment_main_doctor, null) as FrameLayout
                        addView(row)
                        val layoutParams = row.layoutParams as LinearLayout.LayoutParams
                        // Every row gets a fixed height of dp_102, a bottom gap of dp_5 and side
                        // margins of dp_15.
                        layoutParams.height = resources.getDimensionPixelSize(R.dimen.dp_102)
                        layoutParams.bottomMargin = resources.getDimensionPixelSize(R.dimen.dp_5)
                        layoutParams.leftMargin = resources.getDimensionPixelSize(R.dimen.dp_15)
                        layoutParams.rightMargin = resources.getDimensionPixelSize(R.dimen.dp_15)
                        row.layoutParams = layoutParams
                        val name1 = row.findViewById<TextView>(R.id.name1)
                        val dcProfile1 = row.findViewById<ImageView>(R.id.dc_profile1)
                        val content1 = row.findViewById<TextView>(R.id.content1)
                        // The last entry hides its divider, and every other entry shows one.
                        if (index == t.lastIndex) {
                            row.findViewById<View>(R.id.dividing_line).visibility = View.GONE
                        } else {
                            row.findViewById<View>(R.id.dividing_line).visibility = View.VISIBLE
                        }
                        name1?.text = doctor.user
                        // The avatar loads only when the container has a context and the row has
                        // the image view; the URL is baseUrl with doctor.img appended, falling
                        // back to the profile placeholder and cropped to a circle.
                        context?.let { mContext ->
                            if (dcProfile1 != null) {
                                Glide.with(mContext).load(OKHttpUtils.baseUrl + doctor.img)
                                    .placeholder(R.mipmap.profile)
                                    .transform(GlideCircleTransform()).into(dcProfile1)
                            }
                        }
                        // A null speciality shows blank text rather than the word null.
                        content1?.text = doctor.adept ?: ""
                        // Each listener captures its own doctor, so the tapped row sends that
                        // doctor's id under "doctorsid".
                        row.setOnClickListener {
                            mainFragment.startActivity(Intent(mainFragment.activity, DoctorInfoActivity::class.java)
                                .putExtra("doctorsid", doctor.id))
                        }
                    }

                }
            }
        }
    }

    /**
     * Single-object result: builds the same row as the list path, with its divider always hidden
     * because it is the only row added.
     */
    override fun onSuccess(t: Doctors?) {
        mainFragment.binding?.loadingView1?.visibility = View.GONE
        if (null == t) {
            mainFragment.binding?.emptyView?.visibility = View.VISIBLE
        } else {
            t.let {
                mainFragment.binding?.contentLine1?.run {
                    val row = LayoutInflater.from(mainFragment.activity).inflate(R.layout.fragment_main_doctor, null) as FrameLayout
                    addView(row)
                    val layoutParams = row.layoutParams as LinearLayout.LayoutParams
                    layoutParams.height = resources.getDimensionPixelSize(R.dimen.dp_102)
                    layoutParams.bottomMargin = resources.getDimensionPixelSize(R.dimen.dp_5)
                    layoutParams.leftMargin = resources.getDimensionPixelSize(R.dimen.dp_15)
                    layoutParams.rightMargin = resources.getDimensionPixelSize(R.dimen.dp_15)
                    row.layoutParams = layoutParams
                    val name1 = row.findViewById<TextView>(R.id.name1)
                    val dcProfile1 = row.findViewById<ImageView>(R.id.dc_profile1)
                    val content1 = row.findViewById<TextView>(R.id.content1)
                    row.findViewById<View>(R.id.dividing_line).visibility = View.GONE
                    name1?.text = t.user
                    context?.let { mContext ->
                        if (dcProfile1 != null) {
                            Glide.with(mContext).load(OKHttpUtils.baseUrl + t.img)
                                .placeholder(R.mipmap.profile)
                                .transform(GlideCircleTransform()).into(dcProfile1)
                        }
                    }
                    content1?.text = t.adept ?: ""
                    row.setOnClickListener {
                        mainFragment.startActivity(Intent(mainFragment.activity, DoctorInfoActivity::class.java)
                            .putExtra("doctorsid", t.id))
                    }
                }

            }
        }
    }

    /**
     * On failure the spinner is hidden and the message toasted; emptyView is left as it was.
     */
    override fun onFailed(message: String?) {
        mainFragment.binding?.loadingView1?.visibility = View.GONE
        mainFragment.showToast(message)
    }

}

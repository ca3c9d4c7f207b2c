/*
 * Turns an articles response into card rows added to the fragment's contentLine2 container, one
 * card for a single result and one per non-null entry for a list. Every outcome first hides
 * loadingView2, so the spinner goes away even when nothing is shown. Each card shows a title, an
 * image loaded with Glide and a disease/read-count line, and tapping it opens WebActivity with a
 * "url" extra that ends in the article id. A failure passes its message to the fragment's
 * showToast.
 */
package com.dalvavia.register.main

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.dalvavia.register.R
import com.dalvavia.register.WebActivity
import com.dalvavia.register.http.MyCallback
import com.dalvavia.register.http.OKHttpUtils
import com.dalvavia.register.main.MainFragment.Articles
import com.dalvavia.register.widget.RoundCornersTransformation

/**
 * Holds the fragment so results can be drawn into its binding; c is handed on to the MyCallback
 * constructor.
 */
class ArticlesCallback(private val fragment: MainFragment, c: Class<Articles>) : MyCallback<Articles>(c) {

    override fun onSuccess(t: Articles?) {
        // This runs before the null check, so a null body still clears the loading indicator.
        fragment.binding?.loadingView2?.visibility = View.GONE
        if (t == null) return
        // If binding is null, nothing is added.
        fragment.binding?.let {
                // Cards are only appended here, never cleared, so each call adds more rows below
                // any that are already there.
                it.contentLine2.apply {
                    (LayoutInflater.from(fragment.activity)
                        .inflate(R.layout.fragment_main_articles, null) as ConstraintLayout).let {
                            // added first so the parent supplies LinearLayout params
                            this.addView(it)
                            // The view was inflated with a null root and had no params, so addView
                            // gave it LinearLayout params; this cast only works if contentLine2 is
                            // a LinearLayout.
                            val layoutParams = it.layoutParams as LinearLayout.LayoutParams
                            // Fixed card height from dp_83, with a dp_8 top margin as a gap
                            // between cards; assigning the params back asks for a new layout.
                            layoutParams.height = this.resources.getDimensionPixelSize(R.dimen.dp_83)
                            layoutParams.topMargin = this.resources.getDimensionPixelSize(R.dimen.dp_8)
                            it.layoutParams = layoutParams
                            it.findViewById<TextView?>(R.id.title1)?.apply {
                                this.text = t.title
                            }
                            val imageView = it.findViewById<ImageView?>(R.id.iv1)
                            // Nothing is loaded unless there is both a context and an iv1 view.
                            this.context?.let { context ->
                                imageView?.let { iv->
                                    Glide.with(context).load(OKHttpUtils.baseUrl + t.img)
                                        .transform(MultiTransformation(CenterCrop(), RoundCornersTransformation(this.context, context.resources.getDimensionPixelSize(R.dimen.dp_8), RoundCornersTransformation.CornerType.ALL))).into(iv)
                                }
                            }
                            // Text is the disease name, a space, then the read count with its
                            // suffix, e.g. diseasename "Flu" and how 12 give "Flu 12人阅读".
                            it.findViewById<TextView?>(R.id.bottom_tv1)?.apply {
                                this.text = "${t.diseasename} ${t.how}人阅读"
                            }
                            // The page path is built from t.id plus ".html", so id 5 opens a page
                            // ending in "5.html".
                            it.setOnClickListener {
                                fragment.startActivity(
                                    Intent(fragment.activity, WebActivity::class.java).putExtra(
                                        "url",
                                        "https://api.hospital.example/app/article/content/${t.id}.html"
                                    )
                                )
                            }
                        }
                }
            }
        }

    /**
     * Same card as onSuccess, built once per entry in list order; null entries are skipped and an
     * empty list adds nothing.
     */
    override fun onSuccessArray(t: List<Articles?>?) {
        fragment.binding?.loadingView2?.visibility = View.GONE
        if (t == null) return
        for (article in t){
            article?.let {
                fragment.binding?.let {
                    it.contentLine2.apply {
                        (LayoutInflater.from(fragment.activity)
                            .inflate(R.layout.fragment_main_articles, null) as ConstraintLayout).let {
                                // added first so the parent supplies LinearLayout params
                                this.addView(it)
                                val layoutParams = it.layoutParams as LinearLayout.LayoutParams
                                layoutParams.height = this.resources.getDimensionPixelSize(R.dimen.dp_83)
                                layoutParams.topMargin = this.resources.getDimensionPixelSize(R.dimen.dp_8)
                                it.layoutParams = layoutParams
                                it.findViewById<TextView?>(R.id.title1)?.apply {
                                    this.text = article.title
                                }
                                val imageView = it.findViewById<ImageView?>(R.id.iv1)
                                // Image URL is OKHttpUtils.baseUrl followed directly by img with
                                // no separator added; CenterCrop runs before the dp_8 rounding, so
                                // the corners are cut on the cropped bitmap.
                                this.context?.let { context ->
                                    imageView?.let { iv->
                                        Glide.with(context).load(OKHttpUtils.baseUrl + article.img).transform(MultiTransformation(CenterCrop(), RoundCornersTransformation(this.context, context.resources.getDimensionPixelSize(R.dimen.dp_8), RoundCornersTransformation.CornerType.ALL))).into(iv)
                                    }
                                }
                                it.findViewById<TextView?>(R.id.bottom_tv1)?.apply {
                                    this.text = "${article.diseasename} ${article.how}人阅读"
                                }
                                it.setOnClickListener {
                                    fragment.startActivity(
                                        Intent(
                                            fragment.activity,
                                            WebActivity::class.java
                                        ).putExtra(
                                            "url",
                                            "https://api.hospital.example/app/article/content/${article.id}.html"
                                        )
                                    )
                                }
                            }
                    }
                }
            }
        }
    }

    /**
     * The message may be null and is passed on as it is.
     */
    override fun onFailed(message: String?) {
        fragment.binding?.loadingView2?.visibility = View.GONE
        fragment.showToast(message)
    }
}

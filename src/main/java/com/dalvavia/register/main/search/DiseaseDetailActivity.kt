/*
 * Shows one disease's detail as the header of a paged article list. onCreate reads the two extras
 * and wires the KRecyclerView with an article row binder, a header binder and 15 rows a page. It
 * then starts both requests: diseaseContent fills disease and rebinds the header, and articleIndex
 * hands pages to finishLoadMore, which appends or replaces depending on whether the list itself
 * asked for the page. The header is bound from disease, so until that answer comes it shows the
 * layout's own text.
 */
package com.dalvavia.register.main.search

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.dalvavia.register.R
import com.dalvavia.register.WebActivity
import com.dalvavia.register.base.BaseActivity
import com.dalvavia.register.databinding.ActivityDiseaseDetailBinding
import com.dalvavia.register.databinding.HeaderDiseaseDetailBinding
import com.dalvavia.register.http.MyCallback
import com.dalvavia.register.http.OKHttpUtils
import com.dalvavia.register.krecyclerview.KAdapter
import com.dalvavia.register.main.WikiFragment.ArticleIndex
import com.dalvavia.register.utils.ViewUtils
import com.dalvavia.register.widget.RoundCornersTransformation

/**
 * A disease's detail. The "diseaseId" extra names the disease loaded from `diseaseContent` into
 * the list header; the "key" extra (the disease name or the search text) is the tag of the articles
 * listed below it, 15 a page.
 */
class DiseaseDetailActivity : BaseActivity() {
    var binding: ActivityDiseaseDetailBinding? = null
    /**
     * Missing extras become empty strings, which are still sent as the request's id and tags.
     */
    private var diseaseId = ""
    private var key = ""
    /**
     * Null until diseaseContent succeeds with a single object; the header binder leaves its views
     * alone while it is null.
     */
    private var disease: DiseaseContent? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDiseaseDetailBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        statusbar(true)
        diseaseId = intent.getStringExtra("diseaseId") ?: ""
        key = intent.getStringExtra("key") ?: ""
        binding?.run {
            ViewUtils.setHeight(this@DiseaseDetailActivity, bar)
            fragmentWebBack.setOnClickListener {
                finish()
            }
            search.setOnClickListener {
                startActivity(Intent(this@DiseaseDetailActivity, SearchActivity::class.java))
            }
            // Both refresh and load-more call articleIndex with the page KRecyclerView asks for,
            // and KRecyclerView decides whether the answer appends or replaces. With 15 a page, a
            // first page of 15 rows lets scrolling to the end ask for "2", while a page of 9 rows
            // ends paging.
            kRecyclerView.init(object : KAdapter.OnCreateViewHolder<ArticleIndex> {
                override fun getMyViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
                    MyViewHolder(LayoutInflater.from(this@DiseaseDetailActivity)
                        .inflate(R.layout.fragment_main_articles, parent, false))

                override fun onBindMyViewHolder(
                    position: Int,
                    holder: RecyclerView.ViewHolder,
                    t: ArticleIndex?
                ) {
                    t?.run {
                        // Only MyViewHolder rows are filled; any other holder is left as inflated.
                        if (holder !is MyViewHolder) return
                        holder.title1.text = title
                        // The image and the bottom line are optional in the row layout, so each is
                        // set only when its view exists. img is appended to OKHttpUtils.baseUrl,
                        // and the picture is cropped before its corners are rounded by dp_8, so
                        // the rounding follows the cropped bounds.
                        holder.iv1?.let { iv ->
                            Glide.with(this@DiseaseDetailActivity)
                                .load(OKHttpUtils.baseUrl + img)
                                .transform(
                                    MultiTransformation(
                                        CenterCrop(),
                                        RoundCornersTransformation(
                                            this@DiseaseDetailActivity,
                                            resources.getDimensionPixelSize(R.dimen.dp_8),
                                            RoundCornersTransformation.CornerType.ALL
                                        )
                                    )
                                )
                                .into(iv)
                        }
                        holder.bottom1?.text = "$diseasename ${how}人阅读"
                        // Each row opens its article in WebActivity by the article's id.
                        holder.itemView.setOnClickListener {
                            startActivity(
                                Intent(this@DiseaseDetailActivity, WebActivity::class.java)
                                    .putExtra("url", "https://content.example/app/article/content/$id.html")
                            )
                        }
                    }
                }
            }, 15, { articleIndex(it.toString()) }, { articleIndex(it.toString()) })
            // Set after init. The header row comes before every article, and its binder ignores t
            // and reads disease instead.
            kRecyclerView.setHeader(object : KAdapter.OnCreateViewHolder<String> {
                override fun getMyViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
                    HeaderHolder(HeaderDiseaseDetailBinding.inflate(layoutInflater, parent, false))

                override fun onBindMyViewHolder(
                    position: Int,
                    holder: RecyclerView.ViewHolder,
                    t: String?
                ) {
                    if (holder !is HeaderHolder) return
                    disease?.let {
                        holder.header.detail.text = it.name
                        // A missing department still shows the label with nothing after it.
                        holder.header.department.text = "建议就诊科室：${it.departmentname ?: ""}"
                        holder.header.detail2.text = it.intro
                        holder.header.firstTv.text = it.symptom
                        holder.header.secondTv.text = it.cause
                        holder.header.thirdTv.text = it.diagnosis
                        holder.header.forthTv.text = it.treatment
                    }
                }
            })
        }
        diseaseContent()
        // The first page arrives while KRecyclerView is not loading more, so it replaces the rows
        // and counts as page 1.
        articleIndex("1")
    }

    /**
     * Every field is nullable; a missing one shows as empty.
     */
    data class DiseaseContent(
        val id: String?,
        val name: String?,
        val intro: String?,
        val departmentname: String?,
        val symptom: String?,
        val cause: String?,
        val diagnosis: String?,
        val treatment: String?
    )

    private fun diseaseContent() {
        showLoading(true)
        OKHttpUtils.post(false, "id" to diseaseId) { api, request ->
            api?.diseaseContent(request)
                ?.enqueue(object : MyCallback<DiseaseContent>(DiseaseContent::class.java) {
                    override fun onSuccess(t: DiseaseContent?) {
                        showLoading(false)
                        disease = t
                        // Position 0 is the header.
                        binding?.kRecyclerView?.notifyItemChanged(0)
                    }

                    // A list answer leaves disease unset, so the header keeps its layout text.
                    override fun onSuccessArray(t: MutableList<DiseaseContent>?) {
                        showLoading(false)
                    }

                    override fun onFailed(message: String?) {
                        showLoading(false)
                        showToast(message)
                    }
                })
        }
    }

    private fun articleIndex(page: String) {
        OKHttpUtils.post(false, "page" to page, "tags" to key) { api, request ->
            api?.articleIndex(request)
                ?.enqueue(object : MyCallback<ArticleIndex>(ArticleIndex::class.java) {
                    override fun onSuccess(t: ArticleIndex?) {}

                    // Only an array answer reaches the list. finishLoadMore also stops the refresh
                    // indicator, and the size of t decides whether another page may be asked for.
                    override fun onSuccessArray(t: MutableList<ArticleIndex>?) {
                        binding?.kRecyclerView?.finishLoadMore(t)
                    }

                    override fun onFailed(message: String?) {}
                })
        }
    }

    inner class HeaderHolder(val header: HeaderDiseaseDetailBinding) :
        RecyclerView.ViewHolder(header.root)

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * title1 is a non-null TextView, so a row layout without it makes this assignment throw
         * when the holder is built.
         */
        val title1: TextView = itemView.findViewById(R.id.title1)
        val iv1: ImageView? = itemView.findViewById(R.id.iv1)
        val bottom1: TextView? = itemView.findViewById(R.id.bottom_tv1)
    }
}

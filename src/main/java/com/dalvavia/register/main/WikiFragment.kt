/*
 * Shows a paged article list under a header that holds an image banner, a selector of disease
 * names and links to search and a disease wiki. Loading begins once, from onResume or from the
 * fragment being shown, whichever comes first. That first load fetches the banner and the disease
 * names in parallel, and the names response sets the tag filter and then requests article page 1.
 * bannerData, articleDiseaseNames, selectedItem and tags are shared between these responses and
 * the header binding. notifyItemChanged(0) rebinds the header so that it picks up newly loaded
 * data.
 */
package com.dalvavia.register.main

import android.annotation.SuppressLint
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
import com.dalvavia.register.base.BaseFragment
import com.dalvavia.register.databinding.FragmentWikiBinding
import com.dalvavia.register.http.MyCallback
import com.dalvavia.register.http.OKHttpUtils
import com.dalvavia.register.krecyclerview.KAdapter
import com.dalvavia.register.main.search.SearchActivity
import com.dalvavia.register.utils.ViewUtils
import com.dalvavia.register.widget.BannerImageAdapter
import com.dalvavia.register.widget.RoundCornersTransformation
import com.dalvavia.register.widget.SelectorContentView
import com.youth.banner.Banner

/**
 * 消息资讯
 * A simple [Fragment] subclass.
 * Use the [WikiFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class WikiFragment : BaseFragment() {

    /**
     * Null until onCreateView runs, so every use goes through ?. and becomes a no-op before the
     * view exists.
     */
    var binding: FragmentWikiBinding? = null
    /**
     * Index of the highlighted entry in the header selector. It is reapplied each time the header
     * rebinds, so a user's choice survives notifyItemChanged(0).
     */
    var selectedItem = 0
    /**
     * Disease name sent as the "tags" filter with every article request. It is read when
     * articleIndex is called, so it must be updated before that call.
     */
    var tags = ""

    /**
     * iv1 and bottom1 are nullable because findViewById gives null when the row layout lacks those
     * ids, and binding then simply skips them.
     */
    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title1: TextView = itemView.findViewById(R.id.title1)
        val iv1: ImageView? = itemView.findViewById(R.id.iv1)
        val bottom1: TextView? = itemView.findViewById(R.id.bottom_tv1)
    }

    inner class HeaderHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val search: View = itemView.findViewById(R.id.search)
        val banner: Banner<String, BannerImageAdapter> = itemView.findViewById(R.id.banner)
        val selectItemContent: SelectorContentView = itemView.findViewById(R.id.content)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Passing false leaves attaching the view to the fragment system, which adds the returned
        // root itself.
        binding = FragmentWikiBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        ViewUtils.setHeight(context, binding?.bar)

        binding?.kRecyclerView?.run {
            init(object : KAdapter.OnCreateViewHolder<ArticleIndex> {
                override fun getMyViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
                    return MyViewHolder(
                        LayoutInflater.from(context)
                            .inflate(R.layout.fragment_main_articles, parent, false)
                    )
                }

                @SuppressLint("SetTextI18n")
                override fun onBindMyViewHolder(
                    position: Int,
                    holder: RecyclerView.ViewHolder,
                    t: ArticleIndex?
                ) {
                    // A null item binds nothing, so the row keeps whatever it last showed.
                    t?.run {
                        if (holder is MyViewHolder) {
                            holder.title1.text = title
                            context?.let {
                                // The image URL is baseUrl joined with the item's img path.
                                // CenterCrop runs before the rounding, so the dp_8 corners are cut
                                // on the cropped image rather than the source.
                                holder.iv1?.let { iv ->
                                    Glide.with(it)
                                        .load(OKHttpUtils.baseUrl + img)
                                        .transform(
                                            MultiTransformation(
                                                CenterCrop(),
                                                RoundCornersTransformation(
                                                    context,
                                                    it.resources.getDimensionPixelSize(R.dimen.dp_8),
                                                    RoundCornersTransformation.CornerType.ALL
                                                )
                                            )
                                        )
                                        .into(iv)
                                }
                            }
                            // For example, diseasename "X" and how "120" give "X 120人阅读", with how
                            // shown as a reader count.
                            holder.bottom1?.text = "$diseasename ${how}人阅读"

                            // Opens the article page built from the item's id in WebActivity.
                            holder.itemView.setOnClickListener {
                                startActivity(
                                    Intent(
                                        activity,
                                        WebActivity::class.java
                                    ).putExtra(
                                        "url",
                                        "https://content.example/app/article/content/$id.html"
                                    )
                                )
                            }
                        }
                    }
                }

            }, 15, {
                // This callback requests the given page, resets the selector to index 0 and
                // reloads the banner and the names. The names response then resets tags to the
                // first name and requests page 1, which keeps index 0 and tags in step.
                articleIndex(it.toString())
                selectedItem = 0
                init()
            }, {
                // This callback only requests the given page with the current tags.
                articleIndex(it.toString())
            })
            setHeader(object : KAdapter.OnCreateViewHolder<String> {
                override fun getMyViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
                    // The banner follows the fragment's lifecycle; this is set once per holder.
                    return HeaderHolder(
                        LayoutInflater.from(context).inflate(R.layout.header_wiki, parent, false)
                    ).also { it.banner.addBannerLifecycleObserver(this@WikiFragment) }
                }

                @SuppressLint("SetTextI18n")
                override fun onBindMyViewHolder(
                    position: Int,
                    holder: RecyclerView.ViewHolder,
                    t: String?
                ) {
                    // Runs on the first bind and again after each notifyItemChanged(0) from the
                    // banner or names responses.
                    if (holder is HeaderHolder) {
                        val banners = arrayListOf<String>()
                        // Null entries become empty strings instead of being dropped. banners
                        // therefore stays one-to-one with bannerData, and a click index maps
                        // straight back to it.
                        bannerData.forEach {
                            banners.add(it?.img ?: "")
                        }

                        val adapter = BannerImageAdapter(context, banners, object : BannerImageAdapter.OnClickListener{
                            override fun onItemClicked(index: Int) {
                                // getOrNull means an index beyond bannerData passes a null url
                                // extra instead of throwing.
                                startActivity(Intent(activity, WebActivity::class.java).putExtra("url", bannerData.getOrNull(index)?.url))
                            }
                        })
                        holder.banner.setAdapter(adapter)

                        val selectorContentView = holder.selectItemContent
                        // The selector is rebuilt from the current names on every bind, so an
                        // empty list at first bind is filled in later by the names response's
                        // rebind.
                        selectorContentView.init(
                            context,
                            -1,
                            articleDiseaseNames
                        )
                        selectorContentView.isNeedSelected(true)
                        selectorContentView.selected(selectedItem)

                        // Choosing an entry stores its index and its name as tags, clears the list
                        // and requests page 1, so only articles for the new tag are shown.
                        selectorContentView.setOnItemClickListener(object :
                            SelectorContentView.OnItemClicked {
                            override fun onItemClicked(position: Int) {
                                selectedItem = position
                                tags = holder.selectItemContent.selectedContent().second
                                binding?.kRecyclerView?.clear()
                                articleIndex("1")
                            }
                        })

                        holder.search.setOnClickListener {
                            startActivity(Intent(activity, SearchActivity::class.java))
                        }
                        holder.itemView.findViewById<View>(R.id.disease_wiki)?.setOnClickListener { startActivity(Intent(activity, DiseaseWikiActivity::class.java)) }
                    }
                }
            })
        }
    }

    /**
     * Replaced as a whole by each banner response and read by the header binding.
     */
    val bannerData = arrayListOf<ArticleBanner?>()
    data class ArticleBanner(
        val img: String?,
        val url: String?
    )

    private fun articleBanner() {
        OKHttpUtils.post(cacheTime = false) {api, request ->
            api?.articleBanner(request)?.enqueue(object : MyCallback<ArticleBanner>(ArticleBanner::class.java){
                override fun onSuccess(t: ArticleBanner?) {}

                // A null list changes nothing. Otherwise the header is rebound to show the new
                // images.
                override fun onSuccessArray(t: MutableList<ArticleBanner>?) {
                    t?.run {
                        bannerData.clear()
                        bannerData.addAll(this)
                        binding?.kRecyclerView?.notifyItemChanged(0)
                    }
                }

                override fun onFailed(message: String?) {
                    showToast(message)
                }

            })
        }
    }

    /**
     * Holds the selector entries, in response order, filled only from non-null names.
     */
    val articleDiseaseNames = arrayListOf<String?>()
    data class ArticleDisease(
        val name: String?
    )

    private fun articleDisease() {
        OKHttpUtils.post(cacheTime = false) {api, request ->
            api?.articleDisease(request)?.enqueue(object : MyCallback<ArticleDisease>(ArticleDisease::class.java){
                override fun onSuccess(t: ArticleDisease?) {}

                override fun onSuccessArray(t: MutableList<ArticleDisease>?) {
                    t?.run {
                        articleDiseaseNames.clear()
                        for (disease in this){
                            // Null entries and null names are skipped, so articleDiseaseNames can be
                            // shorter than the response.
                            disease?.name?.let { articleDiseaseNames.add(it) }
                        }

                        // Takes the first kept name, the one the selector shows at index 0; an
                        // empty list leaves tags empty and page 1 is requested with no tag.
                        tags = articleDiseaseNames.firstOrNull() ?: ""
                        articleIndex("1")
                        // Rebinds the header so the selector shows the new names, with
                        // selectedItem still applied.
                        binding?.kRecyclerView?.notifyItemChanged(0)
                    }
                }

                override fun onFailed(message: String?) {
                    showToast(message)
                }

            })
        }
    }

    /**
     * One article row. how is shown as the reader count, and id forms the article page URL.
     */
    data class ArticleIndex(
        val diseasename: String?,
        val how: String?,
        val id: String?,
        val img: String?,
        val title: String?
    )

    /**
     * Posts page and the current tags, then hands the returned list to finishLoadMore. Every
     * outcome, including failure, turns the loading indicator off.
     */
    fun articleIndex(page: String) {
        OKHttpUtils.post(cacheTime = false, "page" to page, "tags" to tags) { api, request ->
            api?.articleIndex(request)?.enqueue(object : MyCallback<ArticleIndex>(ArticleIndex::class.java){
                // A single-object response is ignored apart from hiding the loading indicator.
                override fun onSuccess(t: ArticleIndex?) {
                    showLoading(false)
                }

                override fun onSuccessArray(t: MutableList<ArticleIndex>?) {
                    showLoading(false)
                    binding?.kRecyclerView?.finishLoadMore(t)
                }

                override fun onFailed(message: String?) {
                    showLoading(false)
                    showToast(message)
                }

            })
        }
    }

    /**
     * Guards init so the first load runs once, whichever of onResume or onHiddenChanged fires
     * first.
     */
    private var isFirst = true

    /**
     * The two requests are started together, and their responses may arrive in either order, each
     * rebinding the header itself.
     */
    private fun init() {
        articleBanner()
        articleDisease()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Only the first time the fragment becomes visible triggers loading, and later show/hide
        // changes do nothing.
        if (!hidden && isFirst) {
            isFirst = false
            init()
        }
    }

    override fun onResume() {
        super.onResume()
        // Covers the case where the fragment is shown directly and onHiddenChanged is never
        // called.
        if (isFirst){
            isFirst = false
            init()
        }
    }

    companion object {
        @JvmStatic
        fun newInstance() = WikiFragment().apply {
            arguments = Bundle().apply {

            }
        }
    }
}

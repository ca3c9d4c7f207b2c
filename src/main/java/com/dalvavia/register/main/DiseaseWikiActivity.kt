/*
 * Shows a disease index grouped into sections, with a search box, a header of hot disease tags and
 * a letter side bar that scrolls the list to a section. onCreate sets up the list adapter and a
 * sticky header decoration, then starts two requests. diseaseHot fills the header with tappable
 * tags. diseaseIndex rebuilds recyclerViewData and titles from the response. Submitting a search
 * or tapping a tag runs diseaseIndex again with that text. The decoration is given the same
 * recyclerViewData instance, which diseaseIndex clears and refills in place.
 */
package com.dalvavia.register.main

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.annotations.SerializedName
import com.dalvavia.register.R
import com.dalvavia.register.base.BaseActivity
import com.dalvavia.register.databinding.ActivityDiseaseWikiBinding
import com.dalvavia.register.http.MyCallback
import com.dalvavia.register.http.OKHttpUtils
import com.dalvavia.register.krecyclerview.KAdapter
import com.dalvavia.register.main.search.DiseaseDetailActivity
import com.dalvavia.register.main.search.SearchActivity.DiseaseHot
import com.dalvavia.register.widget.FlowLayout
import com.dalvavia.register.widget.LetterSideBarView
import com.dalvavia.register.widget.SectionData
import com.dalvavia.register.widget.StickyHeaderItemDecoration

class DiseaseWikiActivity : BaseActivity() {

    var binding: ActivityDiseaseWikiBinding? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDiseaseWikiBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        statusbar(false)
        binding?.apply {
            back(toolbar)
            search.setOnEditorActionListener { v, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The whole box text is sent as the tags filter; an empty box requests the
                    // same unfiltered index that onCreate loads.
                    diseaseIndex(search.text.toString())
                }
                // Returning false leaves the action unconsumed, so the editor's default handling
                // still runs after the request starts.
                false
            }
            kRecyclerView.init(object : KAdapter.OnCreateViewHolder<DiseaseIndex> {
                override fun getMyViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
                    MyViewHolder(LayoutInflater.from(this@DiseaseWikiActivity)
                        .inflate(R.layout.item_recycler_disease, parent, false))

                override fun onBindMyViewHolder(
                    position: Int,
                    holder: RecyclerView.ViewHolder,
                    t: DiseaseIndex?,
                ) {
                    t?.run {
                        // Binding is skipped when the holder is not a MyViewHolder, because its
                        // name and content views are read directly.
                        if (holder !is MyViewHolder) return
                        holder.content.text = intro
                        holder.name.text = name
                        holder.itemView.setOnClickListener {
                            // The id and name go to the detail screen as the "diseaseId" and "key"
                            // extras, and either may be null.
                            startActivity(
                                Intent(this@DiseaseWikiActivity,
                                    DiseaseDetailActivity::class.java)
                                    .putExtra("diseaseId", id).putExtra("key", name)
                            )
                        }
                    }
                }
            }, 10, { }, { })
            // The decoration receives the recyclerViewData list itself, not a copy, so later clear
            // and add calls change what it reads.
            kRecyclerView.addDecoration(StickyHeaderItemDecoration(recyclerViewData,
                this@DiseaseWikiActivity, 0, 0, 0, 0))
        }
        // Both requests run asynchronously, so the header and the index list may fill in either
        // order.
        diseaseHot()
        diseaseIndex("")
    }

    /**
     * sectionTitle is filled from the JSON field "group" and defaults to "". The four-argument
     * calls below set id, sectionTitle, name and intro to empty strings to make blank entries.
     */
    data class DiseaseIndex(
        val id: String?,
        @SerializedName("group")
        override val sectionTitle: String = "",
        val name: String?,
        val intro: String?,
    ) : SectionData()

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var name: TextView = itemView.findViewById(R.id.name)
        var content: TextView = itemView.findViewById(R.id.content)
    }

    val recyclerViewData = ArrayList<DiseaseIndex>()

    // section title paired with its index, shown by the letter side bar
    val titles = ArrayList<Pair<String, Int?>>()
    fun diseaseIndex(tags: String) {
        OKHttpUtils.post(false, "tags" to tags) { api, request ->
            api?.diseaseIndex(request)
                ?.enqueue(object : MyCallback<DiseaseIndex>(DiseaseIndex::class.java) {
                    override fun onSuccess(t: DiseaseIndex?) {
                    }

                    override fun onSuccessArray(t: MutableList<DiseaseIndex>?) {
                        // Both lists are emptied before rebuilding, so each search replaces the
                        // previous results instead of appending to them.
                        recyclerViewData.clear()
                        titles.clear()
                        // A blank entry always leads the list, and the first side-bar title is
                        // paired with -1 rather than a list index.
                        recyclerViewData.add(DiseaseIndex("", "", "", ""))
                        titles.add("热" to -1)
                        t?.run {
                            var title = ""
                            // The index counts positions in t, including null elements, and a
                            // title is added only when the group differs from the previous entry's
                            // group. Example: t = [A(group "A"), B(group "A"), C(group "B")] gives
                            // recyclerViewData [blank, A, B, C, blank] and titles [("热",-1),
                            // ("A",0), ("B",2)]. A group that appears again later, not next to its
                            // first run, gets a second title.
                            forEachIndexed { index, disease ->
                                if (disease != null) {
                                    recyclerViewData.add(disease)
                                    if (title != disease.sectionTitle) {
                                        title = disease.sectionTitle
                                        titles.add(Pair(title, index))
                                    }
                                }
                            }
                        }
                        // A blank entry also closes the list, after the last item.
                        recyclerViewData.add(DiseaseIndex("", "", "", ""))
                        // The raw response list is passed here, not recyclerViewData with its
                        // added blanks.
                        binding?.kRecyclerView?.finishLoadMore(t)
                        binding?.kRecyclerView?.removeRefresh()
                        binding?.sbvLetter?.setLetters(titles)
                        // A new listener is set on every load. It passes the side bar's selected
                        // position straight to setPosition.
                        binding?.sbvLetter?.setOnSelectedListener(object :
                            LetterSideBarView.OnSelectedListener {
                            override fun onSelected(position: Int) {
                                binding?.kRecyclerView?.setPosition(position)
                            }
                        })
                    }

                    override fun onFailed(message: String) {
                        // On failure only a toast is shown, and the previously loaded lists stay
                        // unchanged.
                        showToast(message)
                    }
                })
        }
    }

    /**
     * Sends no parameters. A failure is ignored, so the header is never set and the list shows no
     * tags.
     */
    private fun diseaseHot() {
        OKHttpUtils.post(false) { api, request ->
            api?.diseaseHot(request)?.enqueue(object : MyCallback<DiseaseHot>(DiseaseHot::class.java) {
                override fun onSuccess(t: DiseaseHot?) {
                }

                override fun onFailed(message: String) {
                }

                override fun onSuccessArray(datas: MutableList<DiseaseHot>?) {
                    // The header is installed only after a successful response, and the bind
                    // closure reads datas from this response.
                    binding?.kRecyclerView?.setHeader(object :
                        KAdapter.OnCreateViewHolder<String> {
                        override fun getMyViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
                            HeaderHolder(layoutInflater.inflate(R.layout.item_recycler_view_header,
                                parent, false))

                        override fun onBindMyViewHolder(
                            position: Int,
                            holder: RecyclerView.ViewHolder,
                            t: String?,
                        ) {
                            if (holder !is HeaderHolder) return
                            holder.flowLayout.run {
                                // Old tags are removed first, so binding the header again does not
                                // add duplicate tags.
                                removeAllViews()
                                datas?.run {
                                    for (data in this) {
                                        val view =
                                            layoutInflater.inflate(R.layout.disease_text_view,
                                                holder.flowLayout, false)
                                        view.findViewById<TextView>(R.id.tv).run {
                                            setOnClickListener {
                                                // A tag tap writes its name into the search box and
                                                // reloads the index with it; a null name becomes "".
                                                binding?.search?.setText(data?.name ?: "")
                                                diseaseIndex(data?.name ?: "")
                                            }
                                            text = data?.name
                                        }
                                        holder.flowLayout.addView(view)
                                    }
                                }
                            }
                        }
                    })
                }
            })
        }
    }

    /**
     * Holds the header's FlowLayout, which onBindMyViewHolder fills with one inflated tag view for
     * each hot disease.
     */
    inner class HeaderHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var flowLayout: FlowLayout = itemView.findViewById(R.id.flow_layout)
    }
}

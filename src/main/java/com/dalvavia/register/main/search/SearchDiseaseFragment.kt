/*
 * Shows paged disease search results for a keyword passed in its arguments. onCreate reads the
 * keyword, onViewCreated sets up a KRecyclerView whose page requests all go through searchDisease,
 * and the first page is requested right away. Each request posts the page and keyword;
 * SearchDiseaseListCallback then hands the returned list back to kRecyclerView. Tapping a row
 * opens DiseaseDetailActivity with the disease id and the same keyword.
 */
package com.dalvavia.register.main.search

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.dalvavia.register.R
import com.dalvavia.register.http.OKHttpUtils
import com.dalvavia.register.krecyclerview.KAdapter
import com.dalvavia.register.krecyclerview.KRecyclerView
import kotlin.jvm.JvmStatic

class SearchDiseaseFragment : Fragment() {
    /**
     * Stays empty when there are no arguments or no "key" entry, because getString falls back to
     * the current value.
     */
    private var key = ""
    /**
     * Public so SearchDiseaseListCallback can deliver results; null until onViewCreated assigns
     * it.
     */
    var kRecyclerView: KRecyclerView<TotalFragment.SearchDisease>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.run {
            key = getString("key", key)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_search_doctor, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        kRecyclerView = view.findViewById(R.id.k_recycler_view)
        kRecyclerView?.run {
            // init receives the holder factory and binder, the number 10 and two lambdas, each of
            // which forwards the page string it receives to searchDisease.
            init(object :
                KAdapter.OnCreateViewHolder<TotalFragment.SearchDisease> {
                override fun getMyViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
                    return MyViewHolder(
                        LayoutInflater.from(this@SearchDiseaseFragment.context).inflate(
                            R.layout.item_search_disease,
                            parent,
                            false
                        )
                    )
                }

                override fun onBindMyViewHolder(
                    position: Int,
                    holder: RecyclerView.ViewHolder,
                    t: TotalFragment.SearchDisease?
                ) {
                    t?.run {
                        // Only MyViewHolder instances are filled; a null item skips binding
                        // entirely.
                        if (holder is MyViewHolder) {
                            holder.title.text = name
                            holder.content.text = intro
                            holder.department.text = "建议就诊科室：${departmentname}"
                            holder.itemView.setOnClickListener {
                                startActivity(
                                    Intent(
                                        activity,
                                        DiseaseDetailActivity::class.java
                                    ).putExtra("diseaseId", id).putExtra("key", key)
                                )
                            }
                        }
                    }
                }
            }, 10, { searchDisease(it) }, { searchDisease(it) })
        }
        // Loads page "1" as soon as the view exists; later pages come through the lambdas passed
        // to init.
        searchDisease("1")
    }

    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title = view.findViewById<TextView>(R.id.title)
        val content = view.findViewById<TextView>(R.id.content)
        val department = view.findViewById<TextView>(R.id.department)
    }

    private fun searchDisease(page: String) {
        OKHttpUtils.post(
            false,
            "page" to page,
            "key" to key
        ) { api, request ->
            api?.diseaseSearch(request)?.enqueue(
                SearchDiseaseListCallback(
                    this@SearchDiseaseFragment,
                    TotalFragment.SearchDisease::class.java
                )
            )
        }
    }

    companion object {
        /**
         * Storing the keyword in arguments lets onCreate read it back after the fragment is
         * recreated.
         */
        @JvmStatic
        fun newInstance(key: String) =
            SearchDiseaseFragment().apply {
                arguments = Bundle().apply {
                    putString("key", key)
                }
            }
    }
}

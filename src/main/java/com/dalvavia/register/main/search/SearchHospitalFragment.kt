/*
 * Shows a paged list of hospitals that match a search key and opens a hospital's detail screen
 * when a row is tapped. The flow is the same as the doctor search. The key comes from the
 * arguments set by newInstance and is read in onCreate, before onViewCreated asks for page "1".
 * The KRecyclerView gets the row binder, a page size of 10 and two callbacks that both call
 * searchHospital, and each list that comes back is handed to it through finishLoadMore.
 */
package com.dalvavia.register.main.search

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.dalvavia.register.R
import com.dalvavia.register.http.MyCallback
import com.dalvavia.register.http.OKHttpUtils
import com.dalvavia.register.krecyclerview.KAdapter
import com.dalvavia.register.krecyclerview.KRecyclerView
import com.dalvavia.register.main.hospital.HospitalInfoActivity
import com.dalvavia.register.widget.RoundCornersTransformation

class SearchHospitalFragment : Fragment() {

    /**
     * Search text sent with every request; it keeps this initial value if no "key" argument
     * exists.
     */
    private var key = ""

    /**
     * Null until onViewCreated finds the view; page results that arrive while it is still null are
     * dropped by the safe call.
     */
    private var kRecyclerView: KRecyclerView<TotalFragment.SearchHospital>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            key = it.getString("key", key)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Reuses the doctor search layout, so that layout must keep the k_recycler_view id that
        // onViewCreated looks up.
        return inflater.inflate(R.layout.fragment_search_doctor, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        kRecyclerView = view.findViewById(R.id.k_recycler_view)
        kRecyclerView?.init(object : KAdapter.OnCreateViewHolder<TotalFragment.SearchHospital> {
            override fun getMyViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
                // Rows use their own item layout, whose ids must match MyViewHolder.
                return MyViewHolder(
                    LayoutInflater.from(context)
                        .inflate(R.layout.item_search_hospital, parent, false)
                )
            }

            override fun onBindMyViewHolder(
                position: Int,
                holder: RecyclerView.ViewHolder,
                t: TotalFragment.SearchHospital?
            ) {
                // A row with no data, or a holder of another type, is left unbound.
                t?.let {
                    if (holder is MyViewHolder) {
                        // The image path is relative to baseUrl. The picture is centre-cropped
                        // before the corners are rounded, so the rounding cuts the filled frame,
                        // and dp_8 is converted to pixels for the device.
                        Glide.with(requireContext())
                            .load(OKHttpUtils.baseUrl + it.img)
                            .placeholder(R.mipmap.default_hospital)
                            .transform(
                                MultiTransformation(
                                    CenterCrop(),
                                    RoundCornersTransformation(
                                        context,
                                        resources.getDimensionPixelSize(R.dimen.dp_8),
                                        RoundCornersTransformation.CornerType.ALL
                                    )
                                )
                            )
                            .into(holder.profile)

                        holder.hospital.text = it.name

                        holder.rankName.text = it.rankname
                        holder.rank.text = it.typename

                        // Sends the id under "hospitalid" and the address under "address". The
                        // listener is set again on each bind, so a recycled row opens the hospital
                        // it now shows.
                        holder.itemView.setOnClickListener { _ ->
                            startActivity(
                                Intent(activity, HospitalInfoActivity::class.java)
                                    .putExtra("hospitalid", it.id)
                                    .putExtra("address", it.address)
                            )
                        }
                    }
                }
            }
        }, 10, { searchHospital(it) }, { searchHospital(it) })
        // Loads the first page once the list is set up.
        searchHospital("1")
    }

    /**
     * Sends the page and the key as name/value pairs; a null api from OKHttpUtils means no request
     * is made.
     */
    private fun searchHospital(page: String) {
        OKHttpUtils.post(false, "page" to page, "key" to key) { api, request ->
            api?.hospitalSearch(request)?.enqueue(object :
                MyCallback<TotalFragment.SearchHospital>(TotalFragment.SearchHospital::class.java) {
                override fun onFailed(message: String?) {

                }

                override fun onSuccess(t: TotalFragment.SearchHospital?) {

                }

                // Only list results reach the view, and the page is passed on as it is, null
                // included.
                override fun onSuccessArray(t: MutableList<TotalFragment.SearchHospital>?) {
                    kRecyclerView?.finishLoadMore(t)
                }
            })
        }
    }


    /**
     * Looks up the four row views once per inflated row.
     */
    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val profile = view.findViewById<ImageView>(R.id.profile)
        val hospital = view.findViewById<TextView>(R.id.hospital)
        val rankName = view.findViewById<TextView>(R.id.rank_name)
        val rank = view.findViewById<TextView>(R.id.rank)
    }


    /**
     * Storing the key in the arguments lets it be restored if the system re-creates the fragment.
     */
    companion object {
        @JvmStatic
        fun newInstance(key: String) =
            SearchHospitalFragment().apply {
                arguments = Bundle().apply {
                    putString("key", key)
                }
            }
    }
}

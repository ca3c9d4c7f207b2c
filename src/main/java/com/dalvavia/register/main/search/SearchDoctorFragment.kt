/*
 * Shows a paged list of doctors that match a search key and opens a doctor's detail screen when a
 * row is tapped. The key arrives in the arguments bundle built by newInstance and is read in
 * onCreate, so it is set before onViewCreated asks for page "1". The KRecyclerView gets the row
 * binder, a page size of 10 and two callbacks that both call searchDoctor with a page string. Each
 * list that comes back is handed to it through finishLoadMore. MyViewHolder looks up the row's
 * views once, so binding only writes text, images and colours.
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
import com.dalvavia.register.R
import com.dalvavia.register.http.MyCallback
import com.dalvavia.register.http.OKHttpUtils
import com.dalvavia.register.krecyclerview.KAdapter
import com.dalvavia.register.krecyclerview.KRecyclerView
import com.dalvavia.register.main.doctors.DoctorInfoActivity
import www.linwg.org.lib.LCardView

class SearchDoctorFragment : Fragment() {

    /**
     * Search text sent with every page request; it keeps this initial value when no "key" argument
     * was supplied.
     */
    private var key = ""

    /**
     * Null until onViewCreated finds the view; the network callback reaches it through a safe
     * call, so results that arrive while it is null are dropped.
     */
    private var kRecyclerView: KRecyclerView<TotalFragment.SearchDoctors>? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            // Reading the key here means it is ready before onViewCreated makes the first
            // searchDoctor call.
            key = it.getString("key", key)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_search_doctor, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        kRecyclerView = view.findViewById(R.id.k_recycler_view)
        // The two lambdas after the page size each receive a page string from the list and both
        // reuse searchDoctor, so every page load goes through the same request.
        kRecyclerView?.init(object : KAdapter.OnCreateViewHolder<TotalFragment.SearchDoctors> {
            override fun getMyViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
                return MyViewHolder(
                    LayoutInflater.from(context)
                        .inflate(R.layout.item_search_doctor, parent, false)
                )
            }

            override fun onBindMyViewHolder(
                position: Int,
                holder: RecyclerView.ViewHolder,
                t: TotalFragment.SearchDoctors?
            ) {
                // A row with no data, or a holder of another type, is left unbound.
                t?.let {
                    if (holder is MyViewHolder) {
                        // The load is tied to the fragment's lifecycle; userimg is a path relative
                        // to baseUrl, and the profile placeholder shows while the image loads.
                        Glide.with(this@SearchDoctorFragment)
                            .load(OKHttpUtils.baseUrl + it.userimg)
                            .placeholder(R.mipmap.profile)
                            .circleCrop()
                            .into(holder.profile)

                        holder.name.text = it.user
                        holder.job.text = it.position

                        holder.hospitalAndDepartment.text = "${it.hospital}   ${it.department ?: ""}"

                        // A blank or "0" count shows "---": ordernum "12" shows "12", and "0"
                        // shows "---"; the rate field follows the same rule.
                        holder.ensureNum.text = if (it.ordernum.isNullOrBlank() || it.ordernum == "0") "---" else it.ordernum
                        holder.rate.text = if (it.evaluatehnum.isNullOrBlank() || it.evaluatehnum == "0") "---" else it.evaluatehnum
                        // Satisfaction falls back to 100 when hpnum is blank, the literal text
                        // "null" or "0", and a percent sign is then added: hpnum "96" gives "96%",
                        // and a blank value gives "100%".
                        holder.satisfaction.text = (if (it.hpnum.isNullOrBlank() ||
                            it.hpnum == "null" || it.hpnum == "0") "100"
                        else it.hpnum) + "%"
                        // A null adept leaves only the 擅长 prefix.
                        holder.content.text = "擅长${it.adept ?: ""}"

                        // "0": no slots left, "-1": fully booked, otherwise bookable
                        when (it.status) {
                            "0" -> {
                                // Both unavailable states grey the button with the divider colour;
                                // they differ only in the label.
                                holder.confirmBg.setCardBackgroundColor(
                                    resources.getColor(R.color.dividing_line_color)
                                )
                                holder.confirmTv.text = "无号"
                            }
                            "-1" -> {
                                holder.confirmBg.setCardBackgroundColor(
                                    resources.getColor(R.color.dividing_line_color)
                                )
                                holder.confirmTv.text = "约满"
                            }
                            else -> {
                                holder.confirmBg.setCardBackgroundColor(
                                    resources.getColor(R.color.main_color)
                                )
                                holder.confirmTv.text = "预约"
                            }
                        }

                        // The doctor's id goes under "doctorsid". The listener is set again on
                        // every bind, so a recycled row opens the doctor it now shows.
                        holder.itemView.setOnClickListener { _ ->
                            startActivity(
                                Intent(activity, DoctorInfoActivity::class.java)
                                    .putExtra("doctorsid", it.id)
                            )
                        }
                    }
                }
            }
        }, 10, { searchDoctor(it) }, { searchDoctor(it) })
        // Loads the first page as soon as the list is set up.
        searchDoctor("1")
    }

    /**
     * Sends the page and the key as name/value pairs; if OKHttpUtils provides a null api, the safe
     * call sends nothing.
     */
    private fun searchDoctor(page: String) {
        OKHttpUtils.post(false, "page" to page, "key" to key) { api, request ->
            api?.doctorSearch(request)?.enqueue(object :
                MyCallback<TotalFragment.SearchDoctors>(TotalFragment.SearchDoctors::class.java) {
                override fun onFailed(message: String?) {

                }

                override fun onSuccess(t: TotalFragment.SearchDoctors?) {

                }

                // Only the list callback feeds the view, and it passes the page on as it is, null
                // included.
                override fun onSuccessArray(t: MutableList<TotalFragment.SearchDoctors>?) {
                    kRecyclerView?.finishLoadMore(t)
                }
            })
        }
    }


    /**
     * Declared inner so the fragment's adapter callback can create it; each view is looked up once
     * per inflated row.
     */
    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val profile = view.findViewById<ImageView>(R.id.profile)
        val name = view.findViewById<TextView>(R.id.name)
        val job = view.findViewById<TextView>(R.id.job)
        val hospitalAndDepartment = view.findViewById<TextView>(R.id.hospital_and_department)
        val ensureNum = view.findViewById<TextView>(R.id.ensure_num)
        val rate = view.findViewById<TextView>(R.id.rate)
        val satisfaction = view.findViewById<TextView>(R.id.satisfaction)
        val content = view.findViewById<TextView>(R.id.content)
        val confirmBg = view.findViewById<LCardView>(R.id.confirm)
        val confirmTv = view.findViewById<TextView>(R.id.confirm_tv)
    }


    /**
     * Putting the key in the arguments lets it be restored when the system re-creates the
     * fragment.
     */
    companion object {
        @JvmStatic
        fun newInstance(key: String) =
            SearchDoctorFragment().apply {
                arguments = Bundle().apply {
                    putString("key", key)
                }
            }
    }
}

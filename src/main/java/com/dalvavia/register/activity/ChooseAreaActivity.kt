/*
 * Lets the user pick a province from a list fetched over the network and stores the choice in
 * shared preferences. `area()` posts the request, and the callback builds the list. For each area
 * it adds a header row when the area has a name, then a `SelectorContentView` of that area's
 * provinces. A tap on a province saves its name and id, clears the selection in the group tapped
 * before, and closes the screen. `titleViews` and `selectedPosition` link those taps across
 * groups.
 */
package com.dalvavia.register.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.dalvavia.register.R
import com.dalvavia.register.base.BaseActivity
import com.dalvavia.register.databinding.ActivityChooseAreaBinding
import com.dalvavia.register.http.MyCallback
import com.dalvavia.register.http.OKHttpUtils
import com.dalvavia.register.room.SharedPreferencesUtils
import com.dalvavia.register.widget.SelectorContentView

class ChooseAreaActivity : BaseActivity() {

    private var binding: ActivityChooseAreaBinding? = null

    /**
     * Holds one selector per area, in response order, so index i here is area i;
     * `selectedPosition` relies on this.
     */
    private val titleViews = ArrayList<SelectorContentView>()
    /**
     * Index of the area group tapped last, or -1 before any tap in this screen.
     */
    var selectedPosition = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChooseAreaBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        statusbar(true)
        binding?.close?.setOnClickListener {
            finish()
        }

        area()
    }

    /**
     * Passes -1 to the group at `position` and does nothing for -1; `onItemClicked` calls it with
     * the previous group before recording the new one.
     */
    private fun selected(position: Int) {

        if (position == -1) {
            return
        }
        titleViews.get(position).selected(-1)
    }

    data class Area(val id: String?, val name: String?, val province: ArrayList<Province>?)
    data class Province(val id: String?, val name: String?)

    private fun area() {
        OKHttpUtils.post(false) { request ->
            this?.areaIndex(request)?.enqueue(object : MyCallback<Area>(Area::class.java) {
                @SuppressLint("InflateParams")
                override fun onSuccessArray(t: MutableList<Area?>?) {
                    // Empties the list that group indices are read from, so a new response starts
                    // again at index 0.
                    titleViews.clear()
                    (t?.forEachIndexed { i, area ->
                        if (!area?.name.isNullOrEmpty()) {
                            val root =
                                LayoutInflater.from(this@ChooseAreaActivity)
                                    .inflate(R.layout.item_area_province, null)
                            (root as TextView).text = area?.name
                            // `addView` gives the row layout params first; that is why the row is
                            // added before they are read and changed.
                            binding?.content?.addView(root)
                            val layoutParams = root.layoutParams
                            layoutParams.height = resources.getDimensionPixelSize(R.dimen.dp_40)
                            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                            root.layoutParams = layoutParams
                        }
                        // Parallel lists: names and ids of the provinces at the same index.
                        // A null name or id is stored as "".
                        val names = ArrayList<String>()
                        val ids = ArrayList<String>()
                        // Stays -1 when no province matches the stored id. If several match, the
                        // last one wins: with ids [a, b] and b stored, it becomes 1.
                        var selectedIndex = -1
                        area?.province?.forEachIndexed { index, province ->
                            names.add(province.name ?: "")
                            ids.add(province.id ?: "")
                            if (province.id == SharedPreferencesUtils.getProvinceId()) {
                                selectedIndex = index
                            }
                        }
                        // A group is added even for an area with an empty name or no provinces,
                        // which keeps `titleViews` aligned with `i`.
                        val contentView = SelectorContentView(this@ChooseAreaActivity)
                        val layoutParams = LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                        layoutParams.marginStart = resources.getDimensionPixelSize(R.dimen.dp_8)
                        layoutParams.marginEnd = resources.getDimensionPixelSize(R.dimen.dp_8)
                        contentView.layoutParams = layoutParams
                        // `names` fixes the rows, so `position` in the click listener indexes both
                        // `names` and `ids`.
                        contentView.init(this@ChooseAreaActivity, -1, names)
                        contentView.isNeedSelected(true)
                        contentView.selected(selectedIndex)
                        // Store the chosen province, clear the previous group's selection and close
                        contentView.setOnItemClickListener(object : SelectorContentView.OnItemClicked {
                            override fun onItemClicked(position: Int) {
                                SharedPreferencesUtils.setProvinceId(
                                    this@ChooseAreaActivity,
                                    names[position],
                                    ids[position]
                                )
                                // On the first tap `selectedPosition` is -1, and `selected`
                                // returns at once.
                                selected(selectedPosition)
                                selectedPosition = i
                                finish()
                            }
                        })
                        titleViews.add(contentView)
                        binding?.content?.addView(contentView)
                    })
                }

                override fun onSuccess(t: Area?) {

                }

                // On failure no areas are added, and the message is shown.
                override fun onFailed(message: String?) {
                    showToast(message)
                }
            })
        }
    }
}

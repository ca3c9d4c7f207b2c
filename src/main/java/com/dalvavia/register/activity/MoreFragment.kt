/*
 * A bottom dialog offering three map apps for an address. `newInstance` packs the values into
 * arguments, `onViewCreated` reads them back, and each button opens a map helper and then closes
 * the dialog. Styling is split between two steps: `onCreateView` sets the window's title feature,
 * animation and gravity, and `onStart` sets its background and size.
 */
package com.dalvavia.register.activity

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window

import androidx.fragment.app.DialogFragment

import com.dalvavia.register.R
import com.dalvavia.register.room.SharedPreferencesUtils
import com.dalvavia.register.utils.ThirdPartyMapsGuide

class MoreFragment : DialogFragment() {
    private var myTag: String? = null
    private var address: String = ""
    private var longitude: String = ""
    private var latitude = ""

    /**
     * The window is sized here rather than in `onCreateView`, so width and height are applied when
     * the dialog is shown.
     */
    override fun onStart() {
        super.onStart();
        // A transparent background lets the layout's own background show.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));
        // Fills the screen's width, while the height follows the content.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        //不显示标题栏
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Gravity BOTTOM keeps the dialog at the foot of the screen, and the style supplies its
        // window animations.
        dialog?.window?.setWindowAnimations(R.style.CustomBottomSheetDialog);
        dialog?.window?.setGravity(Gravity.BOTTOM);
        dialog?.setCancelable(true);
        return inflater.inflate(R.layout.fragment_more, container, false)
    }

    companion object {
        /**
         * The values are passed through arguments, which the fragment manager keeps when the
         * fragment is recreated.
         */
        fun newInstance(
            myTag: String?,
            address: String?,
            longitude: String?,
            latitude: String?
        ): MoreFragment {
            val frag = MoreFragment()
            val b = Bundle()
            b.putString("myTag", myTag)
            b.putString("address", address)
            b.putString("longitude", longitude)
            b.putString("latitude", latitude)
            frag.arguments = b
            return frag
        }
    }

    /**
     * `longitude`, `address` and `latitude` fall back to "" when absent; `myTag` may stay null.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        myTag = arguments?.getString("myTag")
        longitude = arguments?.getString("longitude") ?: ""
        address = arguments?.getString("address") ?: ""
        latitude = arguments?.getString("latitude") ?: ""
        view.findViewById<View>(R.id.confirm_button).setOnClickListener {
            dismiss()
        }
        view.findViewById<View>(R.id.btn1).setOnClickListener {
            ThirdPartyMapsGuide.goToGaoDeMap(activity, address)
            dismiss()
        }
        view.findViewById<View>(R.id.btn2).setOnClickListener {
            ThirdPartyMapsGuide.goToTencentMap(activity, address)
            dismiss()
        }
        view.findViewById<View>(R.id.btn3).setOnClickListener {
            // This helper also gets the province name saved in shared preferences, which the other
            // two helpers do not.
            ThirdPartyMapsGuide.baiduMap(
                activity,
                address,
                SharedPreferencesUtils.getProvinceName()
            )
            dismiss()
        }
    }
}

/*
 * Shows a doctor's main-page details and a button that starts registration. The tag is read from
 * the arguments in onCreate, and the views are looked up in onViewCreated. On the first time the
 * fragment becomes visible, through either onResume or onHiddenChanged, init runs. It hands the
 * container to DoctorsInfoModel, wires the button and fills both text views from DoctorsInfoModel
 * callbacks.
 */
package com.dalvavia.register.main.doctors

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.dalvavia.register.R
import com.dalvavia.register.login.EventSelectContent
import com.dalvavia.register.utils.StringUtils
import org.greenrobot.eventbus.EventBus

/**
 * A simple [Fragment] subclass.
 * Use the [DocInfoMainPageFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class DocInfoMainPageFragment : Fragment() {
    companion object {
        @JvmStatic
        fun newInstance(myTags: String) =
            DocInfoMainPageFragment().apply {
                arguments = Bundle().apply {
                    putString("myTags", myTags)
                }
            }
    }

    private var myTags: String? = null

    /**
     * Shared by onResume and onHiddenChanged, so init runs only once per instance, whichever
     * callback comes first.
     */
    private var isFirst = true
    private var content1: TextView? = null
    private var content2: TextView? = null
    private var content: LinearLayout? = null
    override fun onResume() {
        super.onResume()
        if (isFirst) {
            isFirst = false
            init()
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden && isFirst) {
            isFirst = false
            init()
        }
    }

    private fun init() {
        content?.let { DoctorsInfoModel.setMainPageView(it) }
        view?.findViewById<View?>(R.id.go_to_regist)
            ?.setOnClickListener {
                // If no tag was passed in the arguments, the click does nothing.
                myTags?.let { tag -> EventBus.getDefault().post(EventSelectContent(tag, "")) }
            }
        DoctorsInfoModel.getAdept {
            content2?.setText("                   $it")
        }
        DoctorsInfoModel.getDocDetails {
            // Blank details show "暂无". Other text is run through StringUtils.getHtml and prefixed
            // with the same run of spaces as the skill text.
            if (it.isBlank())
                content1?.setText("暂无")
            else
                content1?.setText("                   ${StringUtils.getHtml(it)}")

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            myTags = it.getString("myTags")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_doc_info_main_page, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        content1 = view.findViewById(R.id.content1)
        content2 = view.findViewById(R.id.content2)
        content = view.findViewById(R.id.content)
    }
}

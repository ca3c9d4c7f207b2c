/*
 * Shows a doctor's registration schedule and a fixed notice. Once the view exists, its content
 * container is handed to DoctorsInfoModel.setDoctorsWorkView. The hint view is then filled with
 * four numbered rules covering fees, real-name visits with arrival 30 minutes early, expert
 * sources and temporary cancellations. Nothing is read from the arguments, and no state is kept
 * between calls.
 */
package com.dalvavia.register.main.doctors

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.dalvavia.register.R

/**
 * A simple [Fragment] subclass.
 * Use the [DoctorInfoRegisterFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class DoctorInfoRegisterFragment : Fragment() {
    companion object {
        @JvmStatic
        fun newInstance() =
            DoctorInfoRegisterFragment().apply {
                arguments = Bundle().apply {
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_doctor_info_register, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        DoctorsInfoModel.setDoctorsWorkView(view.findViewById(R.id.content))
        view.findViewById<TextView>(R.id.hint).text = "1、挂号费和收费标准与医院现场挂号相同，本平台不额外收取任何费用。\n" +
                "2、请您持有效证件（身份证/就诊卡/医保卡等）实名就医，提前30分钟到医院完成取号，不能按时就诊请提前一天网上自行取消。\n" +
                "3、因专家号源紧缺，国家提倡专家多点执业，本平台提供尽量多的专家号源，您可自行选择就诊机构。\n" +
                "4、特殊原因可能会有医生临时停诊，本平台获悉后会第一时间通知您，请您谅解。"
    }

}

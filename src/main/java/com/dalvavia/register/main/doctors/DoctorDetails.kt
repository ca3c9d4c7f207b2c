/*
 * A singleton that holds the current order and its doctor and hospital fields as mutable state.
 * PayActivity and PaySuccessActivity read these fields to fill their views. Most strings start
 * empty.
 */
package com.dalvavia.register.main.doctors

import com.dalvavia.register.main.mine.MemberOrder

object DoctorDetails {
    var orderCreate: MemberOrder? = null

    var hospitalId: String = ""
    var hospitalName: String = ""
    var doctorName: String = ""
    var doctorJob: String = ""
    var hospitalAddress: String = "" //医院地址
    var firstHospitalName: String = "" //医院一级地址
    var date: String = ""
    // 科室
    var department: String = ""
    var pay: String = ""
    var payType: String = " (在线支付)"

    var userimg: String = " (在线支付)"
}

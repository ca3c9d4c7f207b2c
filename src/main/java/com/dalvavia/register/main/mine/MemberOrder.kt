package com.dalvavia.register.main.mine

/**
 * One registration order, as orderCreate answers it and memberOrder lists it. status "0" is booked
 * (unpaid unless paytype is "0", pay at the hospital), "1" booked and paid, "-1" cancelled.
 */
data class MemberOrder(
    val orderNo: String?,
    val hospitalname: String?,
    val department: String?,
    val doctors: String?,
    val doctorsuserid: String?,
    val patientuser: String?,
    val date: String?,
    val timeslot: String?,
    val price: String?,
    val status: String?,
    val paytype: String?,
    // Where and with whom the order was booked, for the screens it is handed on to.
    val hospitalid: String?,
    val hospitaladdress: String?,
    val position: String?,
    val userimg: String?
)

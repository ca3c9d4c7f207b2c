package com.dalvavia.register.main

/**
 * One doctor row of the home tab's `doctors` answer (DoctorsCallback).
 */
data class Doctors(
    val id: String?,
    val user: String?,
    val img: String?,
    val adept: String?
)

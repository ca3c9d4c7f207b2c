package com.dalvavia.register.main

/**
 * One department title of the `diseaseDepartment` answer (TitlesCallback, RegistDocUtils).
 */
data class DiseaseDepartment(val name: String?)

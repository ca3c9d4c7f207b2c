package com.dalvavia.register.main

import com.dalvavia.register.http.MyCallback

class TitlesCallback(private val result: (titles: ArrayList<String>) -> Unit, c: Class<DiseaseDepartment>) :
    MyCallback<DiseaseDepartment>(c) {
    override fun onSuccessArray(t: MutableList<DiseaseDepartment?>?) {
        t?.let { tt ->
            result.invoke(RegistDocUtils.run {
                titles.clear()
                tt.forEach {
                    if (it is DiseaseDepartment && it.name != null) {
                        titles.add(it.name!!)
                    }
                }
                titles
            })
        }
    }

    override fun onSuccess(t: DiseaseDepartment?) {
    }

    override fun onFailed(message: String?) {
    }
}

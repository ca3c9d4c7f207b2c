/*
 * Turns the department list response into plain names, stores them in RegistDocUtils.titles and
 * passes that same list to the waiting caller.
 */
package com.dalvavia.register.main

import com.dalvavia.register.http.MyCallback

class TitlesCallback(private val result: (titles: ArrayList<String>) -> Unit, c: Class<DiseaseDepartment>) :
    MyCallback<DiseaseDepartment>(c) {
    override fun onSuccessArray(t: MutableList<DiseaseDepartment?>?) {
        // A null list means the caller is never invoked.
        t?.let { departments ->
            result.invoke(RegistDocUtils.run {
                // Cleared first so a repeated response replaces the names instead of adding to
                // them.
                titles.clear()
                departments.forEach {
                    // Example: entries [A, null, one with null name, B] give ["A", "B"].
                    if (it != null && it.name != null) {
                        titles.add(it.name!!)
                    }
                }
                titles
            })
        }
    }

    /**
     * Neither a single-object result nor a failure invokes the caller.
     */
    override fun onSuccess(t: DiseaseDepartment?) {
    }

    override fun onFailed(message: String?) {
    }
}

package com.dalvavia.register.base

import android.os.Bundle

import org.greenrobot.eventbus.EventBus

/**
 * A BaseActivity registered with the default EventBus from onCreate to onDestroy, so its
 * subclasses' @Subscribe methods receive events while it is alive.
 */
open class EventBusActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
}

package com.dalvavia.register.login

/**
 * EventBus message. myTag names the receiver or the action ("succeed", "pager", a page's own tag),
 * content carries its value, such as the tab index for "pager".
 */
data class EventSelectContent(val myTag: String, val content: String)

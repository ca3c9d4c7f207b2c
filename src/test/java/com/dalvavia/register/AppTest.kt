package com.dalvavia.register

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.dalvavia.register.http.OKHttpUtils
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.AppServer
import java.util.concurrent.CountDownLatch

/** Starts the server stand-in for each test and points the app at it, as the start does. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    lateinit var server: AppServer

    @Before
    fun startServer() {
        server = AppServer().start()
        OKHttpUtils.baseUrl = server.url
    }

    @After
    fun stopServer() = server.stop()

    /** Runs the main looper until [done] holds, while the server's answers come in. */
    fun waitFor(done: () -> Boolean) {
        repeat(1000) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
        assertTrue("timed out", done())
    }

    /** Runs [step] while the server holds its answers, then lets the answers come. */
    fun answerAfter(step: () -> Unit) {
        server.hold = CountDownLatch(1)
        step()
        server.hold!!.countDown()
        repeat(100) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
    }

    /** Opens the screen and closes it before the server answers. */
    fun closeBeforeAnswers(screen: Class<out Activity>, intent: Intent = Intent()) = answerAfter {
        Robolectric.buildActivity(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen))
            .setup().pause().stop().destroy()
    }

    inline fun <reified A : Activity> launch(intent: Intent? = null): A {
        val i = intent ?: Intent()
        i.setClass(org.robolectric.RuntimeEnvironment.getApplication(), A::class.java)
        return Robolectric.buildActivity(A::class.java, i).setup().get()
    }

    /** The activity this one started last, launched for real. */
    inline fun <reified A : Activity> follow(from: Activity): A {
        val started = shadowOf(from).nextStartedActivity
        assertTrue("expected ${A::class.java.simpleName}, got ${started?.component}",
            started?.component?.className == A::class.java.name)
        return Robolectric.buildActivity(A::class.java, started).setup().get()
    }

    /** Texts of the shown TextViews under [view]. */
    fun texts(view: View): List<String> {
        if (view.visibility != View.VISIBLE) return emptyList()
        val own = if (view is TextView && view.text.isNotEmpty()) listOf(view.text.toString()) else emptyList()
        if (view !is ViewGroup) return own
        return own + (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    }
}

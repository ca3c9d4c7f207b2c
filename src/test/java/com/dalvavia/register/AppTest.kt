package com.dalvavia.register

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.dalvavia.register.http.OKHttpUtils
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import server.AppServer
import java.util.concurrent.CountDownLatch

/** Starts the server stand-in for each test and points the app at it, as the start does. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    lateinit var server: AppServer
    val app get() = RuntimeEnvironment.getApplication()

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
        Robolectric.buildActivity(screen, intent.setClass(app, screen))
            .setup().pause().stop().destroy()
    }

    inline fun <reified A : Activity> launch(intent: Intent? = null): A {
        val i = intent ?: Intent()
        i.setClass(app, A::class.java)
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

    fun toast() = ShadowToast.getTextOfLatestToast()

    /** The shown TextView under [root] whose text is [text]. */
    fun find(root: View, text: String): View? = when {
        root.visibility != View.VISIBLE -> null
        root is TextView && root.text.toString() == text -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { find(root.getChildAt(it), text) }
        else -> null
    }

    /** Taps the shown text, as a finger on it reaches the nearest clickable view. */
    fun tap(root: View, text: String) {
        var v: View? = find(root, text) ?: throw AssertionError("no \"$text\" in ${texts(root)}")
        while (!v!!.hasOnClickListeners()) v = v.parent as View
        v.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The list inside a KRecyclerView. */
    fun recycler(k: View) = ((k as ViewGroup).getChildAt(0) as SwipeRefreshLayout).let { s ->
        (0 until s.childCount).map { s.getChildAt(it) }.filterIsInstance<RecyclerView>().single() }

    /** The row at adapter position [i], scrolled into view. */
    fun row(rv: RecyclerView, i: Int): View {
        rv.scrollToPosition(i)
        waitFor { rv.findViewHolderForAdapterPosition(i) != null }
        return rv.findViewHolderForAdapterPosition(i)!!.itemView
    }
}

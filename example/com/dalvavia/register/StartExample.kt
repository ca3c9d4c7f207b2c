package com.dalvavia.register

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.dalvavia.register.http.OKHttpUtils
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import server.AppServer

/**
 * The start: does the host's part and no more. It starts the server stand-in on this machine,
 * points the app's server setting at it, launches the launcher activity under Robolectric, prints
 * the texts the screen shows and writes a picture of it to target/start.png.
 * Run it with `mvn -B -ntp test -Dtest=StartExample`.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartExample {

    @Test
    fun start() {
        val server = AppServer().start()
        OKHttpUtils.baseUrl = server.url
        try {
            val activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
            shadowOf(Looper.getMainLooper()).idle()
            val screens = listOfNotNull(activity.window.decorView, ShadowDialog.getLatestDialog()?.window?.decorView)
            screens.forEach { root -> texts(root).forEach { println(it) } }

            val width = 1080
            val height = 1920
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            screens.forEachIndexed { index, root ->
                // The activity fills the screen; a dialog above it takes what it needs.
                val mode = if (index == 0) View.MeasureSpec.EXACTLY else View.MeasureSpec.AT_MOST
                root.measure(
                    View.MeasureSpec.makeMeasureSpec(if (index == 0) width else width * 5 / 6, mode),
                    View.MeasureSpec.makeMeasureSpec(height, mode)
                )
                root.layout(0, 0, root.measuredWidth, root.measuredHeight)
                canvas.save()
                canvas.translate((width - root.measuredWidth) / 2f, (height - root.measuredHeight) / 2f)
                root.draw(canvas)
                canvas.restore()
            }
            val file = File("target/start.png")
            file.parentFile.mkdirs()
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("picture: ${file.absolutePath}")
        } finally {
            server.stop()
        }
    }

    private fun texts(view: View): List<String> {
        if (view.visibility != View.VISIBLE) return emptyList()
        val own = if (view is TextView && view.text.isNotEmpty()) listOf(view.text.toString()) else emptyList()
        if (view !is ViewGroup) return own
        return own + (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    }
}

package ru.melrero.start

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import java.io.ByteArrayOutputStream
import java.io.File
import java.nio.file.Files
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.melrero.api.settings.Environment
import ru.melrero.splash.SplashActivity
import stubs.server.BackendServer

/**
 * Runs the app under Robolectric as a device would: from SplashActivity, against the backend
 * replacement (stubs/server), reached through the app's environment setting and the JVM's proxy.
 */
object AppStart {

    /** The backend replacement, started, with the JVM's http and https proxy pointed at it. */
    fun startBackend(): BackendServer = BackendServer().start().also { server ->
        // Each request's line goes to the test's output, beside what the app logs.
        server.log = { println(it) }
        server.jvmProperties().forEach { (name, value) -> System.setProperty(name, value) }
    }

    /**
     * Chooses [environment] in the app's settings (the "settings" preferences, read when the app
     * builds its graph). Runs before the app is created: the test class needs
     * `@LazyApplication(LazyLoad.ON)`.
     */
    fun chooseEnvironment(environment: Environment) {
        val preferences = RuntimeEnvironment.getTempDirectory()
            .createIfNotExists("ru.melrero-dataDir")
            .resolve("shared_prefs")
        Files.createDirectories(preferences)
        Files.writeString(
            preferences.resolve("settings.xml"),
            "<?xml version='1.0' encoding='utf-8' standalone='yes' ?>\n<map>\n" +
                "    <int name=\"environment__current\" value=\"${environment.identity.unwrap()}\" />\n</map>\n",
        )
    }

    /** Launches the app from SplashActivity and returns the intent of the screen the splash opens. */
    fun launch(): Intent {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup()
        // The splash waits three seconds before it opens the next screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        return checkNotNull(shadowOf(splash.get()).nextStartedActivity) { "The splash opened no screen" }
    }

    /** Opens the screen [intent] names, as the system would. */
    fun open(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<out Activity>
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /** Draws [activity]'s window into a PNG file. */
    fun screenshot(activity: Activity, file: File) {
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // Compressed in memory: native graphics can't reach a FileOutputStream's descriptor on Java 17.
        val png = ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        file.absoluteFile.parentFile.mkdirs()
        file.writeBytes(png.toByteArray())
    }
}

package ru.melrero.start

import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import ru.melrero.api.settings.Environment

/**
 * The start command (README): starts the app from SplashActivity against the backend replacement
 * and writes a PNG of the screen it reaches (-Dstart.png=FILE, target/start.png by default).
 * Not a test of its own: its name keeps it out of `mvn test`; `mvn test -Dtest=StartCommand` runs it.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartCommand {

    @Test
    fun start() = AppStart.startBackend().use { server ->
        server.log = { println("backend: $it") }
        AppStart.chooseEnvironment(Environment.testCleartext)
        val screen = AppStart.open(AppStart.launch())
        val png = File(System.getProperty("start.png", "target/start.png"))
        AppStart.screenshot(screen, png)
        println("Reached ${screen.javaClass.simpleName}; its screen is in ${png.absolutePath}")
    }
}

package common.library.android

import android.app.Application
import common.library.android.di.basicApplicationModule
import common.library.android.logging.AndroidLoggerFactory
import common.library.core.logging.GlobalLogger
import common.library.core.logging.IgnoreLoggerFactory
import common.library.core.logging.di.LoggingModuleBuilder
import common.library.core.logging.di.loggingModule
import common.library.core.logging.filtration.EverythingLogFilter
import org.kodein.di.DKodein
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware

/**
 * An application with injectable global logging functionality and a simple bindings setup. The basic application
 * module and the logging module get imported automatically.
 *
 * @param applicationId Application identifier handed to the logging module.
 * @param logging Logging module kodein bindings.
 * @param dependency Dependency injection bindings for the application.
 */
abstract class BasicApplication(
    applicationId: String,
    logging: DKodein.(LoggingModuleBuilder.Start) -> LoggingModuleBuilder,
    private val strictMode: Boolean = true,
    private val isDebugBuild: Boolean,
    dependency: Kodein.MainBuilder.(Application) -> Unit = {}
) : Application(), KodeinAware {

    // This runs at construction, before onCreate and before kodein is built, so the global logger
    // is set first.
    init {
        // Release builds get IgnoreLoggerFactory, which drops all output.
        GlobalLogger.initialize(
                if (isDebugBuild) AndroidLoggerFactory(null, EverythingLogFilter)
                else IgnoreLoggerFactory
        )
    }

    // The bindings are built on first access to kodein, not at construction.
    override val kodein by Kodein.lazy {
        dependency(this@BasicApplication)
        importOnce(basicApplicationModule(this@BasicApplication))
        import(loggingModule(applicationId, logging))
    }

    override fun onCreate() {
        super.onCreate()
        // StrictMode is enabled only when both flags are true, and violations are only logged.
        if (isDebugBuild && strictMode) {
            enableThreadStrictMode { detectAll().penaltyLog() }
            enableMemoryStrictMode { detectAll().penaltyLog() }
        }
    }
}

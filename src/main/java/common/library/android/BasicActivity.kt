package common.library.android

import androidx.appcompat.app.AppCompatActivity
import common.library.android.di.basicActivityModule
import common.library.core.logging.Logger
import common.library.core.logging.di.logger
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.kodein
import org.kodein.di.android.subKodein

/**
 * A simple kodein aware activity which comes with a dedicated (managed) logger instance. Extend this class when planning
 * to use kodein dependency injection without having to write boilerplate code for the needed activity parent scope
 * setup.
 *
 * @param dependency Dependency injection bindings for the activity.
 */
abstract class BasicActivity(
    dependency: Kodein.MainBuilder.(AppCompatActivity) -> Unit = {}
) : AppCompatActivity(), KodeinAware {

    // The activity scope is a child of the application's kodein, so application bindings stay
    // reachable.
    override val kodein by subKodein(kodein()) {
        dependency(this@BasicActivity)
        // This import runs after dependency and may override, so its bindings replace same-typed
        // ones from dependency.
        importOnce(basicActivityModule(this@BasicActivity), allowOverride = true)
    }

    // Tagged with the runtime subclass, not BasicActivity.
    protected val logger: Logger by logger(this::class)
}

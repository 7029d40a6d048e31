package common.library.android

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import common.library.android.di.basicFragmentModule
import common.library.core.logging.Logger
import common.library.core.logging.di.logger
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.subKodein
import org.kodein.di.android.x.closestKodein

/**
 * A simple kodein aware fragment which comes with a dedicated (managed) logger instance. Extend this class when planning
 * to use kodein dependency injection without having to write boilerplate code for the needed fragment parent scope
 * setup.
 *
 * @param dependency Dependency injection bindings for the fragment.
 */
abstract class BasicBottomSheetDialogFragment(
    dependency: Kodein.MainBuilder.(BasicBottomSheetDialogFragment) -> Unit = {}
) : BottomSheetDialogFragment(), KodeinAware {

    // The scope is a child of the nearest enclosing kodein, which is looked up through
    // closestKodein().
    override val kodein by subKodein(closestKodein()) {
        dependency(this@BasicBottomSheetDialogFragment)
        // This import runs after dependency and may override, so its bindings replace same-typed
        // ones from dependency.
        importOnce(basicFragmentModule(this@BasicBottomSheetDialogFragment), allowOverride = true)
    }

    // Unlike in BasicActivity, this logger is public. It is tagged with the runtime subclass.
    val logger: Logger by logger(this::class)
}

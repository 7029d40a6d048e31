/*
 * Base dialog fragment that builds its own child Kodein container from the closest parent
 * container. Parent bindings are copied without their cached instances, and a logger is exposed to
 * subclasses.
 */
package common.library.android

import androidx.fragment.app.DialogFragment
import common.library.android.di.basicFragmentModule
import common.library.core.logging.Logger
import common.library.core.logging.di.logger
import org.kodein.di.Copy
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.subKodein
import org.kodein.di.android.x.closestKodein

abstract class BasicDialogFragment(
    dependency: Kodein.MainBuilder.(BasicDialogFragment) -> Unit = { }
) : DialogFragment(), KodeinAware {

    final override val kodein by subKodein(closestKodein(), copy = Copy.NonCached) {
        dependency(this@BasicDialogFragment)

        // Runs after the subclass lambda with override allowed, so this module's bindings replace
        // any clashing ones.
        importOnce(basicFragmentModule(this@BasicDialogFragment), allowOverride = true)
    }

    protected val logger: Logger by logger(this::class)
}

/*
 * Base fragment that derives a child Kodein container from the closest parent. It adds subclass
 * bindings and then the shared fragment module, and offers typed shortcuts for pulling instances
 * and loggers from that container.
 */
package common.library.android

import androidx.fragment.app.Fragment
import common.library.android.di.basicFragmentModule
import common.library.core.logging.Logger
import common.library.core.logging.di.logger
import org.kodein.di.Copy
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.subKodein
import org.kodein.di.android.x.closestKodein
import org.kodein.di.direct
import org.kodein.di.generic.instance

abstract class BasicFragment(
    dependency: Kodein.MainBuilder.(BasicFragment) -> Unit = { }
) : Fragment(), KodeinAware {

    final override val kodein by subKodein(closestKodein(), copy = Copy.NonCached) {
        dependency(this@BasicFragment)

        importOnce(basicFragmentModule(this@BasicFragment), allowOverride = true)
    }

    // Passes the runtime class of the concrete subclass, not BasicFragment itself.
    val logger: Logger by logger(this::class)

    // Reified so the type argument resolves at each call site; the instance is fetched directly
    // rather than through a lazy delegate.
    inline fun <reified T : Any> kodeinInstance(): T = kodein.direct.instance<T>()

    inline fun <reified T : Any> kodeinLogger(): Logger = kodein.direct.logger(T::class)
}

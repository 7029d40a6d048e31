package common.library.android.di

import android.accounts.AccountManager
import android.app.Activity
import android.app.Application
import android.content.Context
import android.location.LocationManager
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import common.library.android.accountManager
import common.library.android.locationManager
import org.kodein.di.DKodeinAware
import org.kodein.di.Instance
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.KodeinProperty
import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.bindings.subTypes
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider
import org.kodein.di.generic.singleton
import org.kodein.di.generic.with
import org.kodein.di.jvmType
import java.util.NoSuchElementException

/**
 * Binds Application to a [Kodein.Module] that handles search contexts provisions of instances of
 * [Context], [Application], together with [AccountManager] and [LocationManager] providers
 */
fun basicApplicationModule(application: Application) = Kodein.Module("application") {
    // Only an exact request for Context or Application is served; any other Context subtype throws
    // NoSuchElementException.
    bind<Context>().subTypes() with { type ->
        when (type.jvmType) {
            Context::class.java -> provider { application }
            Application::class.java -> provider { application }
            else -> throw NoSuchElementException()
        }
    }

    bind<AccountManager>() with provider { instance<Context>().accountManager }
    bind<LocationManager>() with provider { instance<Context>().locationManager }
}

/**
 * Binds Activity to a [Kodein.Module] that handles search contexts provisions of instances of
 * [Context], [AppCompatActivity] and the following [ViewModelProvider] providers instances of
 * [ViewModelProvider], [ViewModelProvider.Factory] and public [ViewModel]
 */
fun basicActivityModule(activity: AppCompatActivity): Kodein.Module {
    return Kodein.Module("activity") {
        // Overrides the application module's Context binding when both modules share one
        // container.
        bind<Context>(overrides = true).subTypes() with { type ->
            when (type.jvmType) {
                Context::class.java -> provider { activity }
                AppCompatActivity::class.java -> provider { activity }
                else -> throw NoSuchElementException()
            }
        }

        // A new provider is built on each request, but it reads the same activity store, so cached
        // ViewModels are shared.
        bind<ViewModelProvider>() with provider {
            ViewModelProvider(instance<AppCompatActivity>(), instance<ViewModelProvider.Factory>())
        }

        bind<ViewModelProvider.Factory>() with provider {
            object: ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    // Module internal bindings first, plain instantiation otherwise
                    val internal = this@provider.InstanceOrNull(
                        TT(modelClass),
                        ViewModelResolution.Internal
                    )
                    // Bindings made with bindViewModel win; any other ViewModel class needs a
                    // public no-arg constructor, or newInstance throws.
                    return (internal ?: modelClass.newInstance()) as T
                }
            }
        }

        bind<ViewModel>(tag = ViewModelResolution.Public).subTypes() with { type ->
            provider {
                // Going through ViewModelProvider keys instances by class in the activity's store,
                // so the factory runs only on the first request for each class.
                @Suppress("UNCHECKED_CAST")
                instance<ViewModelProvider>().get(type.jvmType as Class<ViewModel>)
            }
        }
    }
}

/**
 * Registers an instance of a [Target] [ViewModel] as a module internal factory
 */
inline fun <reified Target: ViewModel> Kodein.Builder.bindViewModel(
        noinline creator: NoArgBindingKodein<Any?>.() -> Target
) = Bind(TT(object : TypeReference<Target>() {}), ViewModelResolution.Internal, null).with(provider(creator))

/**
 * Returns an instance of a [Target] [ViewModel] through a [KodeinProperty]
 */
inline fun <reified Target: ViewModel> KodeinAware.viewModel(): KodeinProperty<Target> = Instance(
    TT(object : TypeReference<Target>() {}),
    ViewModelResolution.Public
)

/**
 * Returns an instance of a [Target] [ViewModel] as an instance
 */
inline fun <reified Target: ViewModel> DKodeinAware.viewModel(): Target = dkodein.Instance(
    TT(object : TypeReference<Target>() {}),
    ViewModelResolution.Public
)

/**
 * Binds Fragment to a [Kodein.Module] that handles search contexts provisions of instances of
 * [Context], [AppCompatActivity] and the fragment instance
 */
fun basicFragmentModule(fragment: Fragment) = Kodein.Module("fragment") {
    // The container keeps this fragment reference for as long as it lives.
    bind<Fragment>() with singleton { fragment }

    bind<Context>(overrides = true).subTypes() with { type ->
        when (type.jvmType) {
            // Resolved on each request, so it throws unless the fragment is attached at that
            // moment.
            Context::class.java -> provider { fragment.requireContext() }
            AppCompatActivity::class.java -> provider { fragment.requireActivity() }
            else -> throw NoSuchElementException()
        }
    }
}

/**
 * Registers in the Kodein container the instance of a navigator implementation. This must be called
 * from binding contexts of a [Kodein.Builder]
 */
fun Kodein.Builder.bindNavigation(activity: Activity, id: Int) =
        bind<NavController>() with singleton {
            // Resolved once on first retrieval and then cached, so that first request must come
            // after the view with this id exists.
            Navigation.findNavController(activity, id)
        }

/**
 * Registers in the Kodein container the instance of a navigator implementation from a fragment
 * container. This must be called from binding contexts of a [Kodein.Builder]
 */
fun Kodein.Builder.bindNavigationFromContainer(activity: AppCompatActivity, id: Int) =
        bind<NavController>() with singleton {
            // The cast throws if no fragment has this id or it is not a NavHostFragment.
            val fragment = activity.supportFragmentManager.findFragmentById(id) as NavHostFragment
            fragment.navController
        }

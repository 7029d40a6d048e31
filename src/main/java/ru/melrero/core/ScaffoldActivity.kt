/*
 * Builds the activity's frame once in onCreate. It inflates the scaffold, adds the subclass's
 * content and, when a config is given, the bottom content, then takes the navigation controller
 * from the content's host or from a host it creates for the bottom graph. One observer of fragment
 * lifecycle events feeds several coroutines in lifecycleScope: one drives toolbar updates, one
 * sets bottom visibility for resumed fragments, and two add and remove back handlers as fragments
 * resume and pause. Separate coroutines handle each navigateBack emission and the internet status.
 * System back and handleNavigationClick both go through NavigateBackEmitter, and every destination
 * change resets the status bar colour.
 */
package ru.melrero.core

import android.os.Bundle
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.annotation.NavigationRes
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration

import common.library.android.BasicActivity
import common.library.android.fragmentLifecycleObserver
import common.library.core.location.UserLocationProvider
import common.library.core.network.NetworkMonitor

import kotlinx.collections.immutable.PersistentSet
import kotlinx.collections.immutable.persistentSetOf
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.singleton

import kotlin.jvm.internal.Ref

import ru.melrero.core.error.ErrorHandler
import ru.melrero.core.window.StatusBarColor
import ru.melrero.databinding.ActivityScaffoldBinding

/**
 * The activity frame: toolbar containers, the content with its navigation host, an optional
 * bottom navigation, back navigation through [NavigateBackHandler]s and the no-internet bar.
 *
 * @param containerViewId The id of the navigation host's container in [contentView].
 * @param contentView The layout put into the scaffold's content container.
 * @param bottomNavigationConfig The bottom content and the graph its host runs, if any.
 * @param overridenKodein Bindings of this activity's scope, beside the location provider and the repositories.
 */
abstract class ScaffoldActivity(
    @IdRes private val containerViewId: Int,
    @LayoutRes private val contentView: Int,
    private val bottomNavigationConfig: BottomNavigationConfig? = null,
    overridenKodein: Kodein.MainBuilder.() -> Unit = {},
) : BasicActivity({ activity ->
    overridenKodein()
    // The subclass's own bindings run first, and the shared module, location provider, error
    // handler and repositories are bound after them in the same builder.
    MobileServicesModule(activity)(this)
    bind<UserLocationProvider>() with singleton { UserLocationProvider(activity) }
    // Both constructor arguments after the activity are resolved from this container by the types
    // the constructor expects.
    bind<ErrorHandler>() with singleton { ErrorHandler(activity, instance(), instance()) }
    bindRepositories()
}) {

    // contentView is inflated into the bottom content container. navGraphRes is used only when the
    // content layout has no navigation host of its own.
    class BottomNavigationConfig(
        @LayoutRes val contentView: Int,
        @NavigationRes val navGraphRes: Int,
    )

    // Pairs each toolbar style with the container that holds toolbars of that style.
    class ToolbarContainers(
        private val shift: ViewGroup,
        private val overlap: ViewGroup,
    ) {
        /**
         * Both containers, shift first, for work that must reach every container at once.
         */
        val all: List<ViewGroup> = listOf(shift, overlap)

        /**
         * The when must cover every enum constant, so adding a style will not compile until it is
         * mapped to a container here.
         */
        fun getByStyle(style: HasCustomToolbar.CustomToolbarStyle): ViewGroup = when (style) {
            HasCustomToolbar.CustomToolbarStyle.ShiftContent -> shift
            HasCustomToolbar.CustomToolbarStyle.OverlapContent -> overlap
        }
    }

    abstract val defaultCustomToolbar: HasCustomToolbar

    // Passed to AppBarConfiguration in onCreate, so these destinations are treated as top level
    // and show no up button.
    abstract val topLevelDestinationIds: PersistentSet<Int>

    open val bottomNavigationTabDestinationIds: List<Int> = emptyList()

    // Set in onCreate before anything else reads it; reading it or scaffoldBinding earlier throws
    // UninitializedPropertyAccessException.
    private lateinit var binding: ActivityScaffoldBinding

    /**
     * The scaffold's views for the helpers beside this class; a subclass may keep a binding of its own.
     */
    internal val scaffoldBinding: ActivityScaffoldBinding get() = binding

    // Null until onCreate builds it from topLevelDestinationIds.
    var navigationConfiguration: AppBarConfiguration? = null
        private set

    // The flow has no replay and no buffer. An emit with no subscriber is dropped, and otherwise
    // it suspends until the collector in onCreate has received it.
    internal val navigateBack = MutableSharedFlow<Unit>()

    // A persistent set is replaced as a whole on each change, and registering the same handler
    // twice leaves a single entry.
    internal var navigateBackHandlers: PersistentSet<NavigateBackHandler> = persistentSetOf()

    // Resolved from the Kodein container on first read, which is the network coroutine started in
    // onCreate.
    private val networkMonitor: NetworkMonitor by instance()

    // Null until onCreate; requireNavController turns that case into an IllegalStateException.
    private var navController: NavController? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before the next lines inflate into its containers.
        binding = ActivityScaffoldBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // attachToRoot is true, so the content becomes a child of the scaffold's content container
        // rather than a detached view.
        layoutInflater.inflate(contentView, binding.commonScaffoldContainer, true)
        bottomNavigationConfig?.let {
            layoutInflater.inflate(it.contentView, binding.commonScaffoldBottomContent, true)
        }

        // This must follow the content inflation, because the host or its container is looked up
        // by containerViewId inside that content.
        val controller = findNavHost().navController
        navController = controller
        navigationConfiguration = AppBarConfiguration(topLevelDestinationIds)
        // NavController calls a newly added listener at once if a destination is already set, so
        // the status bar also gets its colour for the first screen.
        controller.addOnDestinationChangedListener { navController, _, _ ->
            restoreStatusBarColorToDefaults(navController)
        }

        val toolbarContainers = ToolbarContainers(
            binding.commonScaffoldToolbarShiftContainer,
            binding.commonScaffoldToolbarOverlapContainer,
        )
        // A mutable slot for a Job, empty at first, handed to the toolbar updater so its value can
        // change between updates.
        val updateActionBarJob = Ref.ObjectRef<Job?>()
        // Each flow below is built on this single observer of the fragment manager's lifecycle
        // events.
        val fragmentEvents = supportFragmentManager.fragmentLifecycleObserver()

        // Each launch runs in lifecycleScope, so every collector is cancelled when the activity is
        // destroyed.
        lifecycleScope.launch {
            // The updater gets this coroutine's scope along with the job slot.
            val updateToolbar = FragmentToolbarUpdater(updateActionBarJob, this@ScaffoldActivity, this)
            // Events that pass the filter are paired with the toolbar containers and then applied
            // one after another in arrival order.
            FragmentToolbarFilterFlow(fragmentEvents)
                .map { FragmentEventToolbarPair()(it, toolbarContainers) }
                .collect { updateToolbar(it) }
        }
        lifecycleScope.launch {
            // Every resumed fragment triggers a fresh bottom-visibility update.
            ResumedFragmentFlow(ResumedEventFlow(fragmentEvents)).collect {
                BottomVisibilityUpdater(this@ScaffoldActivity).update(it)
            }
        }
        lifecycleScope.launch {
            // Resumed fragments that pass the back-handler filter are registered. The
            // paused-fragment flow below removes them again, so only fragments between resume and
            // pause stay in navigateBackHandlers.
            NavigateBackFilterFlow(ResumedFragmentFlow(ResumedEventFlow(fragmentEvents))).collect {
                NavigateBackHandlerRegistration(this@ScaffoldActivity).register(it as NavigateBackHandler)
            }
        }
        lifecycleScope.launch {
            NavigateBackHandlerFlow(PausedFragmentFlow(PausedEventFlow(fragmentEvents))).collect {
                NavigateBackHandlerRemover(this@ScaffoldActivity)(it as NavigateBackHandler)
            }
        }
        lifecycleScope.launch {
            // collect handles emissions one at a time, so a second back request is not handled
            // until the first has returned.
            navigateBack.collect { ScaffoldActivityBackNavigation(this@ScaffoldActivity).handleBackNavigation() }
        }
        lifecycleScope.launch {
            networkMonitor.observeInternetConnection().collect(NetworkStatusCollector(this@ScaffoldActivity))
        }

        // The callback is tied to this activity's lifecycle. While it is enabled it takes over
        // system back, which then goes through NavigateBackEmitter instead of finishing the
        // activity.
        onBackPressedDispatcher.addCallback(this) {
            // The emitter is suspending, and the callback is not, so each press starts its own
            // coroutine.
            lifecycleScope.launch { NavigateBackEmitter(this@ScaffoldActivity)() }
        }
    }

    /**
     * The host declared in the content layout, or a new one running the bottom navigation's graph.
     */
    private fun findNavHost(): NavHostFragment {
        (supportFragmentManager.findFragmentById(containerViewId) as? NavHostFragment)?.let { return it }
        // With no host in the content and no bottom config, this throws IllegalStateException.
        // After recreation, the restored host is found by the lookup above and no second one is
        // made.
        val graph = checkNotNull(bottomNavigationConfig) {
            "No navigation host in the content and no graph to create one"
        }.navGraphRes
        val host = NavHostFragment.create(graph)
        // commitNow attaches the host before this method returns, so its navController can be read
        // at once in onCreate. setPrimaryNavigationFragment marks it as the primary navigation
        // fragment.
        supportFragmentManager.beginTransaction()
            .replace(containerViewId, host)
            .setPrimaryNavigationFragment(host)
            .commitNow()
        return host
    }

    fun requireNavController(): NavController = checkNotNull(navController) {
        "The navigation host is not set up before onCreate"
    }

    /**
     * The toolbar's up button goes the same way as the system back.
     */
    suspend fun handleNavigationClick() {
        // Uses the same emitter as the system back callback, so the up button and back take one
        // path.
        NavigateBackEmitter(this)()
    }

    /**
     * Shows [tab]'s destination, leaving only the graph's start below it, and reports the choice.
     */
    fun selectBottomNavigationTab(@IdRes tab: Int) {
        val controller = requireNavController()
        // Navigates only when the tab is not already the current destination.
        if (controller.currentDestination?.id != tab) {
            // Pops back to the graph's start, which is kept, then adds the tab once; e.g. a stack
            // of start, A, B with tab C chosen becomes start, C.
            controller.navigate(
                tab,
                null,
                NavOptions.Builder()
                    .setLaunchSingleTop(true)
                    .setPopUpTo(controller.graph.startDestinationId, false)
                    .build()
            )
        }
        // Called even when the tab was already current and no navigation took place.
        onBottomNavigationTabSelected(tab)
    }

    open fun onBottomNavigationTabSelected(@IdRes tab: Int) {}

    fun setStatusBarColor(statusBarColor: StatusBarColor) {
        val color = getColor(statusBarColor.colorRes)
        // The colour goes both to the window and to the scaffold's status bar background view.
        window.statusBarColor = color
        binding.statusBarBackground.setBackgroundColor(color)
        // A light colour asks for dark status bar icons, and a dark one for light icons.
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars =
            statusBarColor.isLight
    }

    /**
     * The colour the current destination is listed under in [StatusBarColor].
     */
    fun restoreStatusBarColorToDefaults(navController: NavController) {
        // When there is no current destination, null is passed to byId.
        setStatusBarColor(StatusBarColor.byId(navController.currentDestination?.id))
    }
}

/*
 * Shows one location as a marker on a map screen. The location comes in as a Bundle argument, is
 * decoded by the injected Bundler and passed to MapViewModel. While the view is resumed, the
 * fragment collects uiState to move the map and redraw the marker, and collects uiEffectsFlow to
 * navigate back. MapKit is initialized in onCreate, before onStart starts the map view and MapKit.
 * The companion's NavigationContext encodes a Location with the same TypeToken type that the
 * fragment later decodes.
 */
package ru.melrero.main.map

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.google.android.material.appbar.AppBarLayout
import com.google.gson.reflect.TypeToken
import com.yandex.mapkit.MapKitFactory
import com.yandex.mapkit.geometry.Point
import com.yandex.runtime.image.ImageProvider
import common.library.android.coroutines.repeatOnResume
import common.library.android.inflateBy
import common.library.android.intent.bundler.Bundler
import kotlinx.coroutines.launch
import me.brabebex.replica.view_model.bindToLifecycle
import org.kodein.di.generic.instance
import ru.melrero.R
import ru.melrero.api.view_model.viewModel
import ru.melrero.core.BaseFragment
import ru.melrero.core.HasCustomToolbar
import ru.melrero.core.utils.setStatusBarColor
import ru.melrero.core.window.StatusBarColor
import ru.melrero.databinding.FragmentMapBinding
import ru.melrero.domain.common.Location

class MapFragment : BaseFragment(), HasCustomToolbar {

    override val screenName = "map"

    private lateinit var binding: FragmentMapBinding

    private val bundler: Bundler by instance()

    /**
     * The view model gets null when there are no arguments or when the decoded value is not a
     * Location.
     */
    private val viewModel: MapViewModel by viewModel {
        val location = arguments?.let {
            // The as? cast turns a value of the wrong type into null instead of throwing.
            bundler.fromBundle(object : TypeToken<Location>() {}.type, it) as? Location
        }

        MapViewModel(location)
    }

    override fun onCreateCustomToolbar() = object : HasCustomToolbar.CustomToolbar.Layout() {
        override fun onCreateView(container: ViewGroup) =
            inflateBy(R.layout.layout_toolbar_white, container)

        override fun getToolbar(view: View): Toolbar =
            view.findViewById(R.id.application_toolbar)

        // No AppBarLayout is supplied, so only the toolbar from layout_toolbar_white is used.
        override fun getAppBarLayout(view: View): AppBarLayout? = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        MapKitFactory.initialize(requireContext())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        binding = FragmentMapBinding.inflate(inflater)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.bindToLifecycle(viewLifecycleOwner.lifecycle)

        // Both collectors run inside repeatOnResume on the view lifecycle owner, so they are tied
        // to the view and not to the fragment instance.
        viewLifecycleOwner.repeatOnResume {
            launch {
                // A state with a null location is skipped, and the map keeps whatever it showed
                // before.
                viewModel.uiState.collect { state ->
                    val location = state.location ?: return@collect

                    binding.mapView.move(location)

                    // Clearing before adding stops repeated state emissions from stacking markers
                    // on the map.
                    binding.mapView.map.mapObjects.clear()

                    binding.mapView.map.mapObjects.addPlacemark(
                        Point(
                            location.coordinates.latitude,
                            location.coordinates.longitude
                        ),
                        ImageProvider.fromResource(requireContext(), R.drawable.image_map_marker)
                    )
                }
            }

            launch {
                viewModel.uiEffectsFlow.collect { effect ->
                    when (effect) {
                        MapViewModel.UiEffect.NavigateBack -> findNavController().navigateUp()
                    }
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()

        // The map view and MapKit are started together here and stopped together in onStop.
        binding.mapView.onStart()
        MapKitFactory.getInstance().onStart()

        // The status bar is white while this screen is visible, and onStop sets it back to the
        // default color.
        setStatusBarColor(StatusBarColor.WHITE)
    }

    override fun onStop() {
        super.onStop()

        binding.mapView.onStop()
        MapKitFactory.getInstance().onStop()

        setStatusBarColor(StatusBarColor.DEFAULT)
    }

    companion object {

        /**
         * Callers get a helper bound to the controller and bundler, then call toMap on it with the
         * action id.
         */
        fun navigate(navigation: NavController, bundler: Bundler) =
            NavigationContext(navigation, bundler)

        class NavigationContext(
            private val navigation: NavController,
            private val bundler: Bundler
        ) {

            // This TypeToken type must match the one used when the viewModel decodes the
            // arguments. If it differs, the cast yields null and no marker is shown.
            fun toMap(actionId: Int, location: Location) =
                navigation.navigate(
                    actionId,
                    bundler.intoBundle(object : TypeToken<Location>() {}.type, location, Bundle())
                )
        }
    }
}

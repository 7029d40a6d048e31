/*
 * View model holding the address being picked, the map camera and the selected point in one
 * MutableStateFlow, which is exposed read-only. Every setter replaces the whole state through
 * update with a copy, so concurrent calls do not lose each other's fields. Setting an address
 * level clears the levels beneath it, while the camera and the selected point change independently
 * of the address.
 */
package ru.melrero.map.pickAddress

import androidx.lifecycle.ViewModel
import com.yandex.mapkit.geometry.Point
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import ru.melrero.domain.common.Location

class PickAddressState : ViewModel() {

    private val _state = MutableStateFlow(State())
    val state = _state.asStateFlow()

    fun setCountry(location: Location) {
        _state.update { state ->
            state.copy(
                country = location,
                city = null,
                street = null,
                house = null,
                office = null,
            )
        }
    }

    /**
     * The single Location fills both country and city, and street, house and office are cleared.
     */
    fun setCity(location: Location) {
        _state.update { state ->
            state.copy(
                country = location,
                city = location,
                street = null,
                house = null,
                office = null,
            )
        }
    }

    /**
     * The single Location fills country, city and street, and house and office are cleared.
     */
    fun setStreet(location: Location) {
        _state.update { state ->
            state.copy(
                country = location,
                city = location,
                street = location,
                house = null,
                office = null,
            )
        }
    }

    /**
     * Street is replaced by the house Location only when that Location has a street, otherwise it
     * becomes null. Country and city are left as they were.
     */
    fun setHouse(house: Location) {
        _state.update { state ->
            state.copy(
                street = house.takeIf { it.street != null },
                house = house,
                office = null,
            )
        }
    }

    fun setOffice(office: String) {
        _state.update { state ->
            state.copy(office = office)
        }
    }

    /**
     * If either coordinate is null, the camera keeps its previous position.
     */
    fun setCameraPosition(latitude: Double?, longitude: Double?) {
        if (latitude != null && longitude != null) {
            _state.update { state ->
                state.copy(camera = state.camera.copy(position = Point(latitude, longitude)))
            }
        }
    }

    fun setCameraZoom(zoom: Float) {
        _state.update { state ->
            state.copy(camera = state.camera.copy(zoom = zoom))
        }
    }

    /**
     * Unlike setCameraPosition, a null coordinate clears the selection instead of leaving it
     * unchanged.
     */
    fun selectPoint(latitude: Double?, longitude: Double?) {
        if (latitude != null && longitude != null) {
            _state.update { state ->
                state.copy(selectedPoint = Point(latitude, longitude))
            }
        } else {
            _state.update { state ->
                state.copy(selectedPoint = null)
            }
        }
    }

    /**
     * isLoading starts true and isSaving starts false. No method of this class changes either
     * flag.
     */
    data class State(
        val country: Location? = null,
        val city: Location? = null,
        val street: Location? = null,
        val house: Location? = null,
        val office: String? = null,

        val isLoading: Boolean = true,
        val isSaving: Boolean = false,

        val camera: Camera = Camera(),
        val selectedPoint: Point? = null,
    ) {
        /**
         * The default camera is centred on (55.756, 37.618) at zoom 2f, which is ExtraSmall.
         */
        data class Camera(
            val position: Point = Point(55.756, 37.618),
            val zoom: Float = CameraZoom.ExtraSmall.zoom,
        )
    }

    /**
     * Named zoom presets, ascending from 2f to 15f.
     */
    enum class CameraZoom(val zoom: Float) {
        ExtraSmall(2f),
        Small(9f),
        Middle(12f),
        High(15f),
    }
}

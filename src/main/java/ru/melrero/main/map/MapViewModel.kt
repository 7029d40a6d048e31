/*
 * Keeps the map screen's state, set once from the location the view model is created with. When
 * that location is null it emits NavigateBack instead of filling the state, so the screen can
 * leave.
 */
package ru.melrero.main.map

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import me.brabebex.replica.view_model.Activable
import me.brabebex.replica.view_model.activable
import ru.melrero.domain.common.Location

class MapViewModel(
  initialLocation: Location?
) : ViewModel(), Activable by activable() {

  sealed interface UiEffect {
    data object NavigateBack : UiEffect
  }

  /**
   * With replay = 1, the NavigateBack emitted from init still reaches a collector that subscribes
   * after construction.
   */
  private val uiEffects = MutableSharedFlow<UiEffect>(replay = 1)
  private val _uiState = MutableStateFlow(MapUiState())

  val uiState = _uiState.asStateFlow()
  val uiEffectsFlow = uiEffects.asSharedFlow()

  init {
    // Only one branch runs, and the null case leaves uiState at its empty default.
    when (initialLocation) {
      null -> viewModelScope.launch {
        uiEffects.emit(UiEffect.NavigateBack)
      }
      else -> _uiState.update {
        it.copy(location = initialLocation)
      }
    }
  }
}

/*
 * Drives a sign-up form screen. The form id from setParams keys a replica, whose loaded fields
 * become serviceFormState. User edits in editedFieldsState override those fields in
 * customFieldsFlow for display. onNextClicked checks the terms flag and the required fields, then
 * emits one-shot UiEffects: either a message, or navigation to the map with the service id and the
 * answers.
 */
package ru.melrero.main.home.centers.details.sign_up_service

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import common.library.android.string.rString

import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

import me.brabebex.replica.algebra.normal.withKey
import me.brabebex.replica.single.Loadable
import me.brabebex.replica.view_model.Activable
import me.brabebex.replica.view_model.activable

import ru.melrero.R
import ru.melrero.api.error_handler.ErrorHandler
import ru.melrero.api.home.centers.CentersRepository
import ru.melrero.api.metric.MetricManager
import ru.melrero.api.replica.observe
import ru.melrero.domain.vacancy.VacancyRequestField

class CenterSignUpViewModel(
  centersRepository: CentersRepository,
  errorHandler: ErrorHandler,
  private val metricManager: MetricManager
) : ViewModel(), Activable by activable() {

  /**
   * One-shot events for the screen. The shared flow has no replay, so an effect emitted while
   * nothing collects is lost.
   */
  sealed interface UiEffect {
    data class NavigateToMap(val serviceId: Long, val fields: Map<String, Any>) : UiEffect
    data class ShowMessage(val messageRes: Int) : UiEffect
  }

  private var serviceId: Long? = null
  /**
   * Limits the open metric to one event per view model.
   */
  private var didTrackScreenOpen = false

  private val uiEffects = MutableSharedFlow<UiEffect>()
  val uiEffectsFlow: SharedFlow<UiEffect> = uiEffects.asSharedFlow()
  private val customFormIdState = MutableStateFlow<Long?>(null)
  /**
   * Null means there are no edits yet. Otherwise it holds the whole edited field list, which
   * replaces the loaded form.
   */
  private val editedFieldsState = MutableStateFlow<PersistentList<VacancyRequestField>?>(null)

  /**
   * Keyed by customFormIdState, so the loaded form follows the current form id.
   */
  private val serviceFormReplica = centersRepository.serviceFormByIdReplica.withKey(customFormIdState)

  val serviceFormState: StateFlow<Loadable<PersistentList<VacancyRequestField>>> = serviceFormReplica.observe(
      this,
      errorHandler,
      R.string.dobro_centers_load_failed.rString
  )

  /**
   * The edited list wins, then the loaded data, otherwise an empty list, so before loading and
   * with no edits the screen gets an empty list. Eager start keeps the value current even without
   * collectors.
   */
  val customFieldsFlow: StateFlow<PersistentList<CustomField>> = combine(
      serviceFormState,
      editedFieldsState
  ) { formLoadable, editedFields ->
    val fields = editedFields ?: formLoadable.data
    fields?.toCustomFields() ?: persistentListOf()
  }.stateIn(
      viewModelScope,
      SharingStarted.Eagerly,
      persistentListOf()
  )

  /**
   * Compares before overwriting: moving from form 5 to form 7 drops the edits made on form 5,
   * while calling again with 5 keeps them.
   */
  fun setParams(customFormId: Long?, serviceId: Long?) {
    val currentCustomFormId = customFormIdState.value
    if (currentCustomFormId != customFormId) {
      editedFieldsState.value = null
    }
    customFormIdState.value = customFormId
    this.serviceId = serviceId
  }

  fun onScreenOpened() {
    if (didTrackScreenOpen) return
    didTrackScreenOpen = true
    metricManager.sendSimpleEvent("centres_request_click")
  }

  /**
   * Does nothing until fields exist. Each change builds on the current list, so earlier answers
   * carry into the next edit.
   */
  fun onFieldChanged(customField: CustomField) {
    val currentFields = currentFields() ?: return
    editedFieldsState.value = currentFields.inputSelectedValue(customField)
  }

  /**
   * Checks run in order: terms, then whether fields exist, then the required answers. Only a full
   * pass sends the metric and navigates, and having no fields ends silently.
   */
  fun onNextClicked(areTermsAccepted: Boolean) {
    if (!areTermsAccepted) {
      viewModelScope.launch {
        uiEffects.emit(UiEffect.ShowMessage(R.string.fields_required))
      }
      return
    }

    val currentFields = currentFields() ?: return

    if (!currentFields.hasAllRequiredFieldsFilled()) {
      viewModelScope.launch {
        uiEffects.emit(UiEffect.ShowMessage(R.string.fields_required))
      }
      return
    }
    metricManager.sendSimpleEvent("centres_request_map_click")
    viewModelScope.launch {
      // A missing service id is sent as -1.
      uiEffects.emit(
          UiEffect.NavigateToMap(
              serviceId = serviceId ?: -1,
              // Null values only stand for empty answers, which the request sends as they are.
              fields = currentFields.toServiceRequestFields() as Map<String, Any>
          )
      )
    }
  }

  // Edited fields take precedence over the loaded form.
  private fun currentFields(): PersistentList<VacancyRequestField>? {
    return editedFieldsState.value ?: serviceFormState.value.data
  }
}

/*
 * Holds a registration form as one immutable State snapshot in a MutableStateFlow and exposes it
 * read-only. Each setter replaces one field through update. createAccount reads the current
 * snapshot and sends it to AuthRepository on the IO dispatcher. It then folds the result back into
 * the same state as isCreated, isAccountDisabled or an errorField. Because StateFlow drops values
 * equal to the current one, resetErrorField must clear the error before an identical error can be
 * emitted again.
 */
package ru.melrero.registration

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import common.library.core.collection.orEmptySet
import common.library.core.location.GeoPoint
import java.time.ZonedDateTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.melrero.api.settings.UserSettings
import ru.melrero.domain.SettlementExtended
import ru.melrero.domain.common.Location
import ru.melrero.domain.error.Field
import ru.melrero.domain.error.HintError
import ru.melrero.domain.repository.AuthRepository
import ru.melrero.domain.resultWrapper.HttpException
import ru.melrero.domain.resultWrapper.ResultWrapper

class RegistrationViewModel(
    private val repository: AuthRepository,
    private val userSettings: UserSettings
) : ViewModel() {

    /**
     * Snapshot of the form. isCreating is true only between a started request and its result, and
     * errorField pairs the field to highlight with the message to show.
     */
    data class State(
        val name: String = "",
        val surname: String = "",
        val country: Location = Location.restoreRussiaCountry(),
        val city: Location? = null,
        val birthday: ZonedDateTime? = null,
        val email: String = "",
        val password: String = "",
        val passwordRepeat: String = "",
        val isReceiveNewsletters: Boolean = true,
        val isUnderAged: Boolean = false,
        val isCreating: Boolean = false,
        val errorField: Pair<Field, String>? = null,
        val isCreated: Boolean = false,
        val isAccountDisabled: Boolean = false
    )

    /**
     * Every change goes through _state.update, and collectors only see the read-only state view.
     */
    private val _state: MutableStateFlow<State> = MutableStateFlow(State())
    val state: StateFlow<State> = _state.asStateFlow()

    fun setName(name: String) = _state.update { it.copy(name = name) }
    fun setSurname(surname: String) = _state.update { it.copy(surname = surname) }
    fun setCountry(country: Location) {
        // A different country invalidates the previously chosen city
        if (country != state.value.country) _state.update { it.copy(country = country, city = null) }
    }
    fun setCity(city: Location) = _state.update { it.copy(city = city) }
    fun setBirthdate(birthdate: ZonedDateTime) = _state.update { it.copy(birthday = birthdate) }
    fun setEmail(email: String) = _state.update { it.copy(email = email) }

    fun setPassword(password: String) = _state.update { it.copy(password = password) }
    fun setRepeatPassword(password: String) =
        _state.update { it.copy(passwordRepeat = password) }

    /**
     * Flips the flag instead of taking a value. Since the default is true, the first call turns
     * newsletters off.
     */
    fun switchIsReceiveNewsletters() =
        _state.update { it.copy(isReceiveNewsletters = !it.isReceiveNewsletters) }

    fun setIsUnderAged(isUnderAged: Boolean) = _state.update { it.copy(isUnderAged = isUnderAged) }

    /**
     * Runs in viewModelScope on Dispatchers.IO, so it is cancelled when the ViewModel is cleared.
     * The outcome is reported only through state, never returned.
     */
    fun createAccount() {
        viewModelScope.launch(Dispatchers.IO) {
            // Returning here sets no flag and no errorField, so a missing city or birthday gives
            // the form no feedback from this method.
            if (state.value.city == null || state.value.birthday == null) return@launch
            _state.update { it.copy(isCreating = true) }
            // Every argument re-reads state.value rather than a captured snapshot. City data is
            // passed twice: as coordinates, defaulting to (0.0, 0.0) when the city has none, and
            // spread positionally into SettlementExtended.restore with null in the unused slots.
            // region is cut to its first two characters, so "ABC" is sent as "AB". Categories come
            // from userSettings, with an empty set standing in for null.
            when (val result = repository.createUser(
                state.value.name,
                state.value.surname,
                state.value.email,
                state.value.password,
                state.value.birthday!!,
                state.value.city?.coordinates ?: GeoPoint.Coordinates(0.0, 0.0),
                SettlementExtended.restore(
                    state.value.city?.title,
                    state.value.city?.region?.take(2),
                    state.value.city?.municipality,
                    state.value.city?.municipalityCode,
                    state.value.city?.cityAlternative,
                    null,
                    null,
                    null,
                    state.value.city?.street,
                    state.value.city?.house,
                    state.value.city?.flat,
                    null,
                    state.value.city?.countryISO,
                    state.value.city?.coordinates?.longitude,
                    state.value.city?.coordinates?.latitude
                ),
                userSettings.categories.orEmptySet(),
                state.value.isReceiveNewsletters
            )) {
                is ResultWrapper.Success -> _state.update { it.copy(isCreating = false, isCreated = true) }
                is ResultWrapper.Error -> {
                    // Every error path resets isCreating. Most set errorField, but an
                    // account-disabled response sets its own flag instead.
                    when (val error = result.error) {
                        is HttpException.WithBody -> {
                            when (val errorBody = error.errorBody) {
                                is HintError -> {
                                    // Only the first violation is shown, and its propertyPath
                                    // picks the field. With no violations, the body's message goes
                                    // to Field.Unknown, or the fixed fallback text when that
                                    // message is null.
                                    errorBody.violations.firstOrNull()
                                        ?.let {
                                            _state.update { state ->
                                                state.copy(
                                                    isCreating = false,
                                                    errorField = it.propertyPath to it.message
                                                )
                                            }
                                        }
                                        ?: _state.update {
                                            it.copy(
                                                isCreating = false,
                                                errorField = Field.Unknown to
                                                        (errorBody.message
                                                            ?: "Произошла неизвестная ошибка, попробуйте позже")
                                            )
                                        }
                                }
                                else -> _state.update {
                                    // A response body of any other type gets the generic message
                                    // under Field.Unknown.
                                    it.copy(
                                        isCreating = false,
                                        errorField = Field.Unknown to
                                                "Произошла неизвестная ошибка, попробуйте позже",
                                    )
                                }
                            }
                        }

                        is HttpException.AccountDisabled -> _state.update {
                            // Reported as a separate flag so the screen can react differently from
                            // a field error. errorField is left unchanged.
                            it.copy(isCreating = false, isAccountDisabled = true)
                        }
                        else ->
                            _state.update {
                                // Covers every other error type, including HTTP errors without a
                                // body.
                                it.copy(
                                    isCreating = false,
                                    errorField = Field.Unknown to
                                            "Произошла неизвестная ошибка, попробуйте позже",
                                )
                            }
                    }
                }
            }
        }
    }

    /**
     * Setting null lets the next failure emit even when it carries the same field and message as
     * the previous one.
     */
    fun resetErrorField() = _state.update { it.copy(errorField = null) }

}

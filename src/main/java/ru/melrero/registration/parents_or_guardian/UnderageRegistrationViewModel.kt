/*
 * Collects a parent's or guardian's name, surname, passport series, passport number and birth
 * certificate number for registering an underage user, and submits them with the account data
 * through one of two registration paths. The setters each copy a single field into one immutable
 * state held in a StateFlow. Both create methods read that state, do nothing unless the required
 * fields are filled, set a loading result, send the same analytics event to both managers and then
 * call the repository. The repository result is written back into the same state, and a
 * disabled-account error is reported through its own flag.
 */
package ru.melrero.registration.parents_or_guardian

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import common.library.core.collection.orEmptySet
import common.library.core.location.GeoPoint
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.melrero.api.analytics.AnalyticManager
import ru.melrero.api.metric.MetricManager
import ru.melrero.api.settings.UserSettings
import ru.melrero.domain.SettlementExtended
import ru.melrero.domain.repository.AuthRepository
import ru.melrero.domain.resultWrapper.HttpException
import ru.melrero.domain.resultWrapper.ResultWrapper
import ru.melrero.domain.resultWrapper.ResultWrapperUI
import ru.melrero.domain.resultWrapper.toResultWrapperUI
import ru.melrero.registration.RegistrationRequestParams
import ru.melrero.registration_social_network.SocialNetworkRegistrationRequestParams

class UnderageRegistrationViewModel(
    private val authRepository: AuthRepository,
    private val userSettings: UserSettings,
    private val metricManager: MetricManager,
    private val firebaseAnalyticManager: AnalyticManager
) : ViewModel() {

    /**
     * Every text field stays null until its setter is called. createUserAttempt starts as Idle.
     * isAccountDisabled is separate from createUserAttempt, so a disabled-account error leaves
     * createUserAttempt at whatever it held before, which is Loading by then.
     */
    data class UnderageRegistrationState(
        val name: String? = null,
        val surname: String? = null,
        val passportSeries: String? = null,
        val passportNumber: String? = null,
        val birthCertificateNumber: String? = null,
        val createUserAttempt: ResultWrapperUI<Any> = ResultWrapperUI.Idle,
        val isAccountDisabled: Boolean = false
    )

    private val _state = MutableStateFlow(UnderageRegistrationState())
    /**
     * Observers get a read-only view. Only the methods below change the state, through _state.
     */
    val state = _state.asStateFlow()

    /**
     * Each setter stores the string as given, with no trimming or checks. Validation happens only
     * when a create method runs.
     */
    fun setName(name: String) {
        _state.update { it.copy(name = name) }
    }

    fun setSurname(surname: String) {
        _state.update { it.copy(surname = surname) }
    }

    fun setPassportSeries(passportSeries: String) {
        _state.update { it.copy(passportSeries = passportSeries) }
    }

    fun setPassportNumber(passportNumber: String) {
        _state.update { it.copy(passportNumber = passportNumber) }
    }

    fun setBirthCertificateNumber(birthCertificateNumber: String) {
        _state.update { it.copy(birthCertificateNumber = birthCertificateNumber) }
    }

    fun createUser(parent: RegistrationRequestParams) {
        // Passport series is not part of this check, so it may be missing. Example: name "Anna",
        // surname "Ivanova", passport number "123456" and birth certificate "   " fail, because a
        // blank string counts as unfilled.
        val isDataFilled = listOf(
            state.value.name,
            state.value.surname,
            state.value.passportNumber,
            state.value.birthCertificateNumber
        ).all { !it.isNullOrBlank() }

        // An incomplete form returns without touching the state, so the UI gets no error or
        // loading signal.
        if (!isDataFilled) return

        viewModelScope.launch {
            // Loading is set inside the coroutine before the analytics events and the network
            // call, so observers see it while the request runs.
            _state.update { it.copy(createUserAttempt = ResultWrapperUI.Loading) }
            metricManager.sendSimpleEvent("underaged_registration_on_perform_click")
            firebaseAnalyticManager.sendSimpleEvent("underaged_registration_on_perform_click")

            // The account fields come from the passed params, and the parent-or-guardian fields
            // come from this ViewModel's state. A missing settlement is sent as coordinates (0.0,
            // 0.0), while x and y in settlementExtended are then null. region keeps only its first
            // two characters, so "7701" becomes "77". Null state strings are sent as empty
            // strings, which in practice affects only the optional passport series.
            val attempt = authRepository.createUnderAgedUser(
                    name = parent.name,
                    surname = parent.surname,
                    email = parent.email,
                    password = parent.password,
                    birthdate = parent.birthdate,
                    settlement = parent.settlement ?: GeoPoint.Coordinates(0.0, 0.0),
                    settlementExtended = SettlementExtended.restore(
                        title = parent.title,
                        region = parent.region?.take(2),
                        municipality = parent.municipality,
                        municipalityCode = parent.municipalityCode,
                        settlement = parent.cityAlternative,
                        street = parent.street,
                        house = parent.house,
                        flat = parent.flat,
                        country = parent.countryISO,
                        x = parent.settlement?.longitude,
                        y = parent.settlement?.latitude
                    ),
                    parentOrGuardianName = _state.value.name.orEmpty(),
                    parentOrGuardianSurname = _state.value.surname.orEmpty(),
                    parentOrGuardianPassportSeries = _state.value.passportSeries.orEmpty(),
                    parentOrGuardianPassportNumber = _state.value.passportNumber.orEmpty(),
                    parentOrGuardianBirthCertificate = _state.value.birthCertificateNumber.orEmpty(),
                    categories = userSettings.categories.orEmptySet(),
                    receiveNewsletters = parent.isReceiveNewsletters
            )
            // Success and most errors are converted into createUserAttempt. AccountDisabled only
            // raises isAccountDisabled and leaves createUserAttempt at Loading.
            _state.update {
                when (attempt) {
                    is ResultWrapper.Success -> it.copy(createUserAttempt = attempt.toResultWrapperUI())
                    is ResultWrapper.Error -> when (attempt.error) {
                        is HttpException.AccountDisabled -> it.copy(isAccountDisabled = true)
                        else -> it.copy(createUserAttempt = attempt.toResultWrapperUI())
                    }
                }
            }
        }
    }

    /**
     * Uses the same completeness rule and event name as createUser, but takes a social-network
     * account. It sends the remote auth id, type and email-confirmed flag, and a missing remote
     * token is sent as an empty string. It adds medical-history and driver-licence flags from
     * userSettings and sends no extended settlement address.
     */
    fun createUserFromSocialNetwork(params: SocialNetworkRegistrationRequestParams) {
        val isDataFilled = listOf(
            state.value.name,
            state.value.surname,
            state.value.passportNumber,
            state.value.birthCertificateNumber
        ).all { !it.isNullOrBlank() }

        if (!isDataFilled) return

        viewModelScope.launch {
            _state.update { it.copy(createUserAttempt = ResultWrapperUI.Loading) }
            metricManager.sendSimpleEvent("underaged_registration_on_perform_click")
            firebaseAnalyticManager.sendSimpleEvent("underaged_registration_on_perform_click")

            val attempt = authRepository.createUnderAgedUserFromSocialNetwork(
                    name = params.name,
                    surname = params.surname,
                    birthdate = params.birthdate,
                    email = params.email.toString(),
                    country = params.country,
                    city = params.city,
                    remoteId = params.remoteAuth.remoteId,
                    remoteToken = params.remoteAuth.remoteToken.orEmpty(),
                    socialType = params.remoteAuth.type,
                    emailConfirmed = params.remoteAuth.emailConfirmed,
                    settlement = params.settlement ?: GeoPoint.Coordinates(0.0, 0.0),
                    isReceiveNewsletters = params.isReceiveNewsletters,
                    categories = userSettings.categories.orEmptySet(),
                    hasMedicalHistory = userSettings.hasMedicalHistory,
                    hasDriverLicense = userSettings.hasDriverLicence,
                    parentOrGuardianName = _state.value.name.orEmpty(),
                    parentOrGuardianSurname = _state.value.surname.orEmpty(),
                    parentOrGuardianPassportSeries = _state.value.passportSeries.orEmpty(),
                    parentOrGuardianPassportNumber = _state.value.passportNumber.orEmpty(),
                    parentOrGuardianBirthCertificate = _state.value.birthCertificateNumber.orEmpty()
            )
            // The result is handled exactly as in createUser, so a disabled account again leaves
            // createUserAttempt at Loading.
            _state.update {
                when (attempt) {
                    is ResultWrapper.Success -> it.copy(createUserAttempt = attempt.toResultWrapperUI())
                    is ResultWrapper.Error -> when (attempt.error) {
                        is HttpException.AccountDisabled -> it.copy(isAccountDisabled = true)
                        else -> it.copy(createUserAttempt = attempt.toResultWrapperUI())
                    }
                }
            }
        }
    }
}

/*
 * Drives registration that finishes a social network sign-in. Idle turns the incoming request and
 * user settings into an Input. Input collects validated edits and, through processing, becomes a
 * Registration whose task runs with the params built from that Input. Registration's updateTask
 * turns task outcomes into Completed.Success or Completed.Failed, and both keep the same Input for
 * backToInput. Email, name, surname and birthday must be valid before processing, params or
 * updateTask, or a ContractException is thrown; city is not part of that check.
 */
package ru.melrero.registration_social_network

import arrow.core.toOption
import common.library.android.input.InputElement
import common.library.android.input.InputField
import common.library.android.input.InputRequestState
import common.library.android.input.OriginalInput
import common.library.android.string.RString
import common.library.core.EqualityComparators
import common.library.core.contract.ContractException
import common.library.core.email.Email
import common.library.core.location.GeoPoint
import common.library.core.state.task.TaskActionState
import java.time.ZonedDateTime
import ru.melrero.api.settings.UserSettings
import ru.melrero.core.error.ErrorMessages
import ru.melrero.core.validation.EmailInputValidator
import ru.melrero.core.validation.PersonNameInputValidator
import ru.melrero.core.validation.PersonSurnameInputValidator
import ru.melrero.domain.common.Location

sealed class SocialNetworkRegistrationState :
    InputRequestState<SocialNetworkRegistrationField, SocialNetworkRegistrationState> {

    /**
     * Input is private here, so it leaves this state only through the Completed states built by
     * updateTask.
     */
    data class Registration(
        private val input: Input,
        val socialNetworkRegistrationTask: TaskActionState<SocialNetworkRegistrationRequestParams>
    ) : SocialNetworkRegistrationState() {

        /**
         * Fails fast on invalid input, then applies action to the current task. A successful task
         * becomes Completed.Success with remote auth fields read from the task's params rather
         * than from Input. A failed task becomes Completed.Failed with a message from
         * ErrorMessages.ofException. Any other task state stays in Registration with the task
         * replaced.
         */
        fun updateTask(
            action: (TaskActionState<SocialNetworkRegistrationRequestParams>) -> TaskActionState<SocialNetworkRegistrationRequestParams>
        ): SocialNetworkRegistrationState {
            // The guard runs before action, so action is never called while a required field is
            // invalid.
            if (input.email !is InputField.NonEmpty.Valid ||
                input.name !is InputField.NonEmpty.Valid ||
                input.surname !is InputField.NonEmpty.Valid ||
                input.birthday !is InputElement.NonEmpty.Valid
            ) {
                throw ContractException("Invalid input.")
            }
            return action(socialNetworkRegistrationTask).let { actedTask ->
                when (actedTask) {
                    is TaskActionState.Idle.Completed.Success -> Completed.Success(
                        actedTask.params.remoteAuth.remoteId,
                        actedTask.params.remoteAuth.remoteToken,
                        actedTask.params.remoteAuth.type,
                        input
                    )
                    is TaskActionState.Idle.Completed.Fail -> Completed.Failed(
                        input,
                        ErrorMessages.ofException(actedTask.error)
                    )
                    else -> copy(
                        socialNetworkRegistrationTask = actedTask
                    )
                }
            }
        }
    }


    sealed class Completed : SocialNetworkRegistrationState() {
        /**
         * Error is nullable, so the screen may show a failure without text.
         */
        data class Failed(
            val input: Input,
            val error: RString?
        ) : Completed() {
            /**
             * Returns the Input unchanged, so a retry starts with the fields as they were entered.
             */
            fun backToInput(): Input = input
        }


        /**
         * RemoteId, remoteToken and type come from the completed task's params; the Input is
         * private and is reached only through backToInput.
         */
        data class Success(
            val remoteId: String,
            val remoteToken: String?,
            val type: String,
            private val input: Input
        ) : Completed() {
            fun backToInput(): Input = input
        }
    }

    /**
     * RequestInput locks a field only for type "esia" when the request supplied a value for it.
     * For example, esia with a first name but a null birthDate locks the name and leaves the
     * birthday editable, while any other type leaves all four fields editable. Newsletters start
     * checked. ConfirmedEmail keeps the request email only when emailConfirmed is true.
     */
    data object Idle : SocialNetworkRegistrationState() {
        // Data received from ESIA is locked for editing
        fun requestInput(
            request: SocialNetworkRegistrationRequest,
            userSettings: UserSettings
        ) = Input(
            isNameEditable = !(request.type == "esia") || request.firstName.isEmpty(),
            isSurnameEditable = !(request.type == "esia") || request.lastName.isEmpty(),
            isEmailEditable = !(request.type == "esia") || request.email.isNullOrEmpty(),
            isBirthdayEditable = request.type != "esia" || request.birthDate == null,
            name = InputField.empty(
                OriginalInput.some(request.firstName, EqualityComparators.value()),
                OriginalInput.some(request.firstName, EqualityComparators.value())
            ).valid(request.firstName, request.firstName),
            surname = InputField.empty(
                OriginalInput.some(request.lastName, EqualityComparators.value()),
                OriginalInput.some(request.lastName, EqualityComparators.value())
            ).valid(request.lastName, request.lastName),
            email = request.email?.let {
                // A null request email gives an empty field; otherwise the validator runs against
                // an empty previous field.
                EmailInputValidator.validateInput(
                    previous = InputField.empty(),
                    value = it
                )
            } ?: InputField.empty(),
            birthday = InputElement.ofOriginal(request.birthDate.toOption(), EqualityComparators.value()),
            isReceiveNewsletters = true,
            type = request.type,
            remoteToken = request.remoteToken,
            remoteId = request.remoteId,
            confirmedEmail = request.email.takeIf { request.emailConfirmed },
            settlement = userSettings.settlementLocations?.coordinates,
            country = Location.restoreRussiaCountry()
        )
    }

    /**
     * Country defaults to Russia and city stays null until one is chosen. Type, remoteId,
     * confirmedEmail and settlement are private and leave only through params.
     */
    data class Input(
        val isNameEditable: Boolean,
        val isSurnameEditable: Boolean,
        val isEmailEditable: Boolean,
        val isBirthdayEditable: Boolean,
        val name: InputField<String>,
        val surname: InputField<String>,
        val birthday: InputElement<ZonedDateTime>,
        val email: InputField<Email>,
        val country: Location = Location.restoreRussiaCountry(),
        val city: Location? = null,
        val isReceiveNewsletters: Boolean,
        val remoteToken: String?,
        private val type: String,
        private val remoteId: String,
        private val confirmedEmail: String?,
        private val settlement: GeoPoint.Coordinates?
    ) : SocialNetworkRegistrationState(),
        InputRequestState.Input<SocialNetworkRegistrationField, SocialNetworkRegistrationState> {


        /**
         * Unlike the guards in params and processing, this also requires a city. With all fields
         * valid but city null it returns false, while params would still build.
         */
        override fun isValid(): Boolean =
            email is InputField.NonEmpty.Valid &&
                name is InputField.NonEmpty.Valid &&
                surname is InputField.NonEmpty.Valid &&
                birthday is InputElement.NonEmpty.Valid &&
                city != null

        /**
         * Only the three text fields can be addressed by id; birthday, country and city have their
         * own methods.
         */
        override fun get(id: SocialNetworkRegistrationField): InputField<*> = when (id) {
            SocialNetworkRegistrationField.Name -> name
            SocialNetworkRegistrationField.Surname -> surname
            SocialNetworkRegistrationField.Email -> email
        }

        /**
         * The current field is passed as previous, so the validator works from the field's
         * existing state.
         */
        fun inputEmail(
            value: String
        ): Input =
            copy(email = EmailInputValidator.validateInput(email, value))

        /**
         * Replaces the country with no check, and city is left as it is.
         */
        fun inputCountry(
            county: Location
        ): Input =
            copy(country = county)

        fun inputCity(
            city: Location
        ): Input =
            copy(city = city)

        /**
         * Follows the same previous-plus-value validation pattern as email; surname below does the
         * same.
         */
        fun inputName(
            value: String
        ): Input =
            copy(name = PersonNameInputValidator.validateInput(previous = name, value = value))

        fun inputSurname(
            value: String
        ): Input =
            copy(surname = PersonSurnameInputValidator.validateInput(previous = surname, value = value))

        /**
         * Any date is accepted as valid here; age only matters later through isUnderage.
         */
        fun inputBirthday(value: ZonedDateTime) = copy(birthday = birthday.valid(value))

        /**
         * Each call flips the flag, so two calls restore it.
         */
        fun checkReceiveNewsletters() = copy(isReceiveNewsletters = !isReceiveNewsletters)

        /**
         * Routes raw text to the matching validator; birthday, country and city can't be changed
         * through this path.
         */
        override fun input(id: SocialNetworkRegistrationField, value: String): SocialNetworkRegistrationState =
            when (id) {
                SocialNetworkRegistrationField.Name -> inputName(value)
                SocialNetworkRegistrationField.Surname -> inputSurname(value)
                SocialNetworkRegistrationField.Email -> inputEmail(value)
            }

        override fun focus(id: SocialNetworkRegistrationField): SocialNetworkRegistrationState = when (id) {
            SocialNetworkRegistrationField.Name -> focusName()
            SocialNetworkRegistrationField.Surname -> focusSurname()
            SocialNetworkRegistrationField.Email -> focusEmail()
        }

        /**
         * Only the focus mark changes; the field's value and validity stay as they were.
         */
        fun focusEmail() = copy(email = email.markFocused())

        fun focusName() = copy(name = name.markFocused())

        fun focusSurname() = copy(surname = surname.markFocused())

        /**
         * Throws ContractException unless email, name, surname and birthday are all valid. City
         * may still be null here. The remote auth asks the server to register, with the email confirmed
         * only while it is the one the request reported confirmed.
         */
        val params: SocialNetworkRegistrationRequestParams
            get() {
                // These type checks also smart-cast the fields, which is what lets the data reads
                // below compile.
                if (email !is InputField.NonEmpty.Valid ||
                    name !is InputField.NonEmpty.Valid ||
                    surname !is InputField.NonEmpty.Valid ||
                    birthday !is InputElement.NonEmpty.Valid
                ) {
                    throw ContractException("Invalid input.")
                }
                // EmailConfirmed holds only while email.value equals confirmedEmail. If the user
                // edits a confirmed address, it turns false. If the request was unconfirmed,
                // confirmedEmail is null, so the flag is false for any non-null value.
                return SocialNetworkRegistrationRequestParams(
                    name = name.data,
                    surname = surname.data,
                    birthdate = birthday.data,
                    email = email.data,
                    country = country,
                    city = city,
                    settlement = settlement,
                    isReceiveNewsletters = isReceiveNewsletters,
                    isUnderage = isUnderage(),
                    remoteAuth = SocialNetworkRegistrationRequestParams.RemoteAuthParams(
                        remoteId = remoteId,
                        remoteToken = remoteToken,
                        type = type,
                        emailConfirmed = email.value == confirmedEmail
                    )
                )
            }

        /**
         * True only for a valid birthday after the moment exactly 14 years before now, using the
         * system clock. A birthday 13 years ago gives true and one 15 years ago gives false. An
         * empty or invalid birthday gives false.
         */
        fun isUnderage(): Boolean = birthday.tryGetValidData().orNull()?.let {
            it.isAfter(
                ZonedDateTime.now().minusYears(14)
            )
        } ?: false

        /**
         * Repeats the guard, then starts an awaiting task executing params; params runs the guard
         * again. City is not required at this point.
         */
        override fun processing(): SocialNetworkRegistrationState.Registration {
            if (email !is InputField.NonEmpty.Valid ||
                name !is InputField.NonEmpty.Valid ||
                surname !is InputField.NonEmpty.Valid ||
                birthday !is InputElement.NonEmpty.Valid
            ) {
                throw ContractException("Invalid input.")
            }
            return SocialNetworkRegistrationState.Registration(
                this, TaskActionState.Idle.awaiting<SocialNetworkRegistrationRequestParams>().execute(params)
            )
        }
    }
}

/*
 * Models an organization profile edit form as immutable states. Idle.requestInput builds an Input
 * from an Organization, and every Input method returns a copy with one field or flag replaced.
 * Processing wraps an Input together with a TaskActionState. updateTaskState turns a finished task
 * into Completed.Success or Completed.Failed. Both keep that same Input so backToInput can restore
 * the user's edits. Text fields are reached generically by ProfileOrganizationEditField through
 * get, input and focus. The avatar, organization, country and settlement elements are changed only
 * through their dedicated methods.
 */
package ru.melrero.main.profile_edit.organization

import android.net.Uri
import arrow.core.toOption
import com.google.i18n.phonenumbers.Phonenumber
import common.library.android.input.InputElement
import common.library.android.input.InputField
import common.library.android.input.InputRequestState
import common.library.android.input.OriginalInput
import common.library.android.string.RString
import common.library.android.string.rString
import common.library.core.EqualityComparators
import common.library.core.contract.ContractException
import common.library.core.email.Email
import common.library.core.email.formatDefault
import common.library.core.phone_number.formatE164
import common.library.core.state.task.TaskActionState
import ru.melrero.R
import ru.melrero.core.error.ErrorMessages
import ru.melrero.core.validation.EmailInputValidator
import ru.melrero.core.validation.PhoneNumberInputValidator
import ru.melrero.core.validation.SocialsValidation
import ru.melrero.domain.Language
import ru.melrero.domain.LanguageLevel
import ru.melrero.domain.OrganizationId
import ru.melrero.domain.SocialType
import ru.melrero.domain.organization.Organization
import ru.melrero.api.profile.dto.SaveUserRequest

/**
 * Состояние редактирования профиля организации
 */
sealed class ProfileOrganizationEditState :
    InputRequestState<ProfileOrganizationEditField, ProfileOrganizationEditState> {

    /**
     * Начальное состояние
     */
    data object Idle : ProfileOrganizationEditState() {

        /**
         * Переход в состояние [Input], заполненное данными организации [organization]
         */
        fun requestInput(organization: Organization): Input {
            // Each present value becomes a field whose original and current value match, so the
            // form starts valid and has nothing to compare as changed. Each original pairs a
            // display string with typed data. For a phone, that is the E.164 text and the
            // PhoneNumber. A null phone, email or description, or a missing social link, gives
            // InputField.empty() with no original. For socials, firstOrNull takes only the first
            // entry of each SocialType: with two Vk entries, the second path is ignored. All
            // section flags start collapsed (false).
            return Input(
                avatar = InputElement.ofOriginal(organization.icon.toOption(), EqualityComparators.value()),
                name = InputField.empty(
                    OriginalInput.some(organization.name, EqualityComparators.value()),
                    OriginalInput.some(organization.name, EqualityComparators.value())
                ).valid(organization.name, organization.name),
                organization = InputElement.ofOriginal(organization.toOption(), EqualityComparators.value()),
                isInfoExpanded = false,
                phone = organization.phone?.let { phone ->
                    InputField.empty(
                        OriginalInput.some(phone.formatE164(), EqualityComparators.value()),
                        OriginalInput.some(phone, EqualityComparators.value())
                    ).valid(phone.formatE164(), phone)
                } ?: InputField.empty(),
                email = organization.email?.let { email ->
                    InputField.empty(
                        OriginalInput.some(email.formatDefault(), EqualityComparators.value()),
                        OriginalInput.some(email, EqualityComparators.value())
                    ).valid(email.formatDefault(), email)
                } ?: InputField.empty(),
                settlement = InputElement.ofOriginal(organization.settlement.toOption(), EqualityComparators.value()),
                country = InputElement.ofOriginal(organization.country?.title.toOption(), EqualityComparators.value()),
                isContactsExpanded = false,
                vk = organization.socials.firstOrNull { it.identity == SocialType.Vk }?.path?.toString()
                    ?.let { url ->
                        InputField.empty(
                            OriginalInput.some(url, EqualityComparators.value()),
                            OriginalInput.some(url, EqualityComparators.value())
                        ).valid(url, url)
                    }
                    ?: InputField.empty(),
                facebook = organization.socials.firstOrNull { it.identity == SocialType.Facebook }?.path?.toString()
                    ?.let { url ->
                        InputField.empty(
                            OriginalInput.some(url, EqualityComparators.value()),
                            OriginalInput.some(url, EqualityComparators.value())
                        ).valid(url, url)
                    }
                    ?: InputField.empty(),
                youtube = organization.socials.firstOrNull { it.identity == SocialType.Youtube }?.path?.toString()
                    ?.let { url ->
                        InputField.empty(
                            OriginalInput.some(url, EqualityComparators.value()),
                            OriginalInput.some(url, EqualityComparators.value())
                        ).valid(url, url)
                    }
                    ?: InputField.empty(),
                ok = organization.socials.firstOrNull { it.identity == SocialType.Ok }?.path?.toString()
                    ?.let { url ->
                        InputField.empty(
                            OriginalInput.some(url, EqualityComparators.value()),
                            OriginalInput.some(url, EqualityComparators.value())
                        ).valid(url, url)
                    }
                    ?: InputField.empty(),
                instagram = organization.socials.firstOrNull { it.identity == SocialType.Instagram }?.path?.toString()
                    ?.let { url ->
                        InputField.empty(
                            OriginalInput.some(url, EqualityComparators.value()),
                            OriginalInput.some(url, EqualityComparators.value())
                        ).valid(url, url)
                    }
                    ?: InputField.empty(),
                tiktok = organization.socials.firstOrNull { it.identity == SocialType.Tiktok }?.path?.toString()
                    ?.let { url ->
                        InputField.empty(
                            OriginalInput.some(url, EqualityComparators.value()),
                            OriginalInput.some(url, EqualityComparators.value())
                        ).valid(url, url)
                    }
                    ?: InputField.empty(),
                isSocialsExpanded = false,
                about = organization.description?.let { description ->
                    InputField.empty(
                        OriginalInput.some(description, EqualityComparators.value()),
                        OriginalInput.some(description, EqualityComparators.value())
                    ).valid(description, description)
                } ?: InputField.empty(),
                isAboutExpanded = false,
                organizationIdField = InputField
                    .empty(
                        OriginalInput.some(organization.identity.unwrap().toString(), EqualityComparators.value()),
                        OriginalInput.some(organization.identity, EqualityComparators.value())
                    ).valid(
                        value = organization.identity.unwrap().toString(),
                        data = organization.identity
                    ),
                isAdditionalExpanded = false,
                organizationId = organization.identity
            )
        }
    }

    /**
     * Состояние ввода данных для редактирования профиля
     */
    data class Input(
        val avatar: InputElement<Uri>,
        val name: InputField<String>,
        val organization: InputElement<Organization>,
        val isInfoExpanded: Boolean,
        val phone: InputField<Phonenumber.PhoneNumber>,
        val email: InputField<Email>,
        val settlement: InputElement<String>,
        val country: InputElement<String>,
        val isContactsExpanded: Boolean,
        val vk: InputField<String>,
        val facebook: InputField<String>,
        val youtube: InputField<String>,
        val ok: InputField<String>,
        val instagram: InputField<String>,
        val tiktok: InputField<String>,
        val isSocialsExpanded: Boolean,
        val about: InputField<String>,
        val isAboutExpanded: Boolean,
        val organizationIdField: InputField<OrganizationId>,
        val isAdditionalExpanded: Boolean,
        val organizationId: OrganizationId
    ) : ProfileOrganizationEditState(),
        InputRequestState.Input<ProfileOrganizationEditField, ProfileOrganizationEditState> {

        /**
         * Any Uri is accepted as valid. No method here clears the avatar, and isValid and
         * processing both require it to stay NonEmpty.Valid.
         */
        fun inputAvatar(value: Uri): Input =
            copy(avatar = avatar.valid(value))

        /**
         * Вводит имя профиля
         */
        fun inputName(value: String): Input =
            if (value.isNotEmpty()) {
                // Any non-empty text counts, including only spaces. For example " " is stored as
                // valid with data " ".
                copy(name = name.valid(value, data = value))
            } else {
                // Empty text keeps the empty value but marks the field invalid with the
                // field_empty message, so isValid and processing reject the form until a name is
                // typed again.
                copy(name = name.invalid(value, error = R.string.field_empty.rString))
            }

        /**
         * The chosen Organization is stored as a valid element; its own fields are not copied into
         * name, phone or the other inputs.
         */
        fun inputOrganization(value: Organization): Input =
            copy(organization = organization.valid(value))

        /**
         * Clearing only empties this element. isValid and processing do not check organization,
         * but hasAnyDataChanged does.
         */
        fun removeOrganization(): Input =
            copy(organization = organization.clear())

        /**
         * Переключает раскрытие блока основной информации
         */
        fun changeInfoExpanding(): Input =
            copy(isInfoExpanded = !isInfoExpanded)

        /**
         * Вводит телефонный номер для поля [phone]
         */
        fun inputPhone(value: String): Input =
            if (value == "+") {
                // A lone "+" is the bare prefix left after deleting all digits. It clears the
                // field instead of handing it to the validator, so an erased phone is empty rather
                // than Invalid and the form can still be saved.
                copy(
                    phone = phone.clear()
                )
            } else {
                // The validator receives the current field and the raw text, and returns the next
                // field state, either valid with parsed data or invalid.
                copy(
                    phone = PhoneNumberInputValidator.validateInput(phone, value)
                )
            }

        /**
         * Вводит Email для поля [email]
         */
        fun inputEmail(value: String): Input =
            if (value.isEmpty()) {
                // Empty text clears the field, which keeps email optional because isValid only
                // rejects a NonEmpty.Invalid email.
                copy(
                    email = email.clear()
                )
            } else {
                // EmailInputValidator decides validity from the current field and raw text, and
                // returns the replacement field.
                copy(
                    email = EmailInputValidator.validateInput(email, value)
                )
            }

        /**
         * Any text is accepted without checks. isValid still needs settlement to be
         * NonEmpty.Valid, which it is after any call here.
         */
        fun inputSettlement(value: String): Input =
            copy(
                settlement = settlement.valid(value)
            )

        /**
         * Вводит страну для поля [country], сбрасывая населённый пункт [settlement]
         */
        fun inputCountry(value: String): Input {
            // Any country text is accepted as valid, with no lookup against known countries.
            val newCountry = country.valid(value)

            // Settlement is cleared because a settlement belongs to a country. Afterwards isValid
            // is false until inputSettlement is called again, even if the country text is
            // unchanged.
            return copy(
                settlement = settlement.clear(),
                country = newCountry
            )
        }

        /**
         * Only toggles the contacts section; no field data changes.
         */
        fun changeContactsExpanding(): Input =
            copy(isContactsExpanded = !isContactsExpanded)

        /**
         * Вводит социальную сеть [Vk] в поле [vk]
         */
        fun inputVk(value: String): Input =
            if (value.isEmpty() || SocialsValidation.isValidVkUrl(value)) {
                // Empty text is kept as a valid field with data "" rather than cleared, unlike
                // email. So deleting an existing link leaves a valid, changed field.
                copy(vk = vk.valid(value, data = value))
            } else {
                // Unrecognized text is kept as typed so the user can correct it. The error marks
                // the field NonEmpty.Invalid, which blocks isValid and processing.
                copy(
                    vk = vk.invalid(
                        value = value,
                        error = R.string.profile_edit_socials_vk_not_valid.rString
                    )
                )
            }

        /**
         * Вводит социальную сеть [Facebook] в поле [facebook]
         */
        fun inputFacebook(value: String): Input =
            if (value.isEmpty() || SocialsValidation.isValidFacebookUrl(value)) {
                // Same rule as Vk: empty or accepted by isValidFacebookUrl gives a valid field
                // whose data is the raw text.
                copy(facebook = facebook.valid(value, data = value))
            } else {
                // A rejected Facebook link keeps the text and attaches the Facebook-specific
                // message.
                copy(
                    facebook = facebook.invalid(
                        value = value,
                        error = R.string.profile_edit_socials_facebook_not_valid.rString
                    )
                )
            }

        /**
         * Вводит социальную сеть [Youtube] в поле [youtube]
         */
        fun inputYoutube(value: String): Input =
            if (value.isEmpty() || SocialsValidation.isValidYoutubeUrl(value)) {
                // Empty text or a link accepted by isValidYoutubeUrl is stored valid, with data
                // equal to the text.
                copy(youtube = youtube.valid(value, data = value))
            } else {
                // A rejected link is stored invalid with the YouTube message.
                copy(
                    youtube = youtube.invalid(
                        value = value,
                        error = R.string.profile_edit_socials_youtube_not_valid.rString
                    )
                )
            }

        /**
         * Вводит социальную сеть [Ok] в поле [ok]
         */
        fun inputOk(value: String): Input =
            if (value.isEmpty() || SocialsValidation.isValidOkUrl(value)) {
                // Empty text or a link accepted by isValidOkUrl is stored valid, with data equal
                // to the text.
                copy(ok = ok.valid(value, data = value))
            } else {
                // A rejected link is stored invalid with the Ok message.
                copy(
                    ok = ok.invalid(
                        value = value,
                        error = R.string.profile_edit_socials_ok_not_valid.rString
                    )
                )
            }

        /**
         * Вводит социальную сеть [Instagram] в поле [instagram]
         */
        fun inputInstagram(value: String): Input =
            if (value.isEmpty() || SocialsValidation.isValidInstagramUrl(value)) {
                // Empty text or a link accepted by isValidInstagramUrl is stored valid, with data
                // equal to the text.
                copy(instagram = instagram.valid(value, data = value))
            } else {
                // A rejected link is stored invalid with the Instagram message.
                copy(
                    instagram = instagram.invalid(
                        value = value,
                        error = R.string.profile_edit_socials_instagram_not_valid.rString
                    )
                )
            }

        /**
         * Вводит социальную сеть [Tiktok] в поле [tiktok]
         */
        fun inputTiktok(value: String): Input =
            if (value.isEmpty() || SocialsValidation.isValidTikTokUrl(value)) {
                // Empty text or a link accepted by isValidTikTokUrl is stored valid, with data
                // equal to the text.
                copy(tiktok = tiktok.valid(value, data = value))
            } else {
                // A rejected link is stored invalid with the TikTok message.
                copy(
                    tiktok = tiktok.invalid(
                        value = value,
                        error = R.string.profile_edit_socials_tiktok_not_valid.rString
                    )
                )
            }

        /**
         * Only toggles the socials section.
         */
        fun changeSocialsExpanding(): Input =
            copy(isSocialsExpanded = !isSocialsExpanded)

        /**
         * Description text is never rejected, including empty text, so about can never block
         * isValid.
         */
        fun inputAbout(value: String): Input =
            copy(about = about.valid(value, data = value))

        /**
         * Only toggles the about section.
         */
        fun changeAboutExpanding(): Input =
            copy(isAboutExpanded = !isAboutExpanded)

        /**
         * Вводит идентификатор организации; значение `0` очищает поле
         */
        fun inputOrganizationId(value: Long): Input =
            if (value == 0L) {
                // Zero means no identifier. For example input(OrganizationId, "0") reaches here
                // and empties the field.
                copy(organizationIdField = organizationIdField.clear())
            } else {
                // The field keeps the decimal text for display and an OrganizationId restored from
                // the same number. For example 42 becomes value "42" and data
                // OrganizationId.restore(42).
                copy(
                    organizationIdField = organizationIdField.valid(
                        value.toString(),
                        OrganizationId.restore(value)
                    )
                )
            }

        /**
         * Only toggles the additional section.
         */
        fun changeAdditionalExpanding(): Input =
            copy(isAdditionalExpanded = !isAdditionalExpanded)

        /**
         * Изменилось ли хотя бы одно поле относительно исходных данных
         */
        fun hasAnyDataChanged(): Boolean =
            avatar.hasDataChanged() ||
                name.hasDataChanged() ||
                organization.hasDataChanged() ||
                phone.hasDataChanged() ||
                email.hasDataChanged() ||
                country.hasDataChanged() ||
                settlement.hasDataChanged() ||
                about.hasDataChanged() ||
                vk.hasDataChanged() ||
                facebook.hasDataChanged() ||
                ok.hasDataChanged() ||
                youtube.hasDataChanged() ||
                instagram.hasDataChanged() ||
                tiktok.hasDataChanged()

        /**
         * Ввод является действительным
         */
        override fun isValid(): Boolean =
            avatar is InputElement.NonEmpty.Valid &&
                name is InputField.NonEmpty.Valid &&
                country is InputElement.NonEmpty.Valid &&
                settlement is InputElement.NonEmpty.Valid &&
                phone !is InputField.NonEmpty.Invalid &&
                email !is InputField.NonEmpty.Invalid &&
                vk !is InputField.NonEmpty.Invalid &&
                facebook !is InputField.NonEmpty.Invalid &&
                ok !is InputField.NonEmpty.Invalid &&
                youtube !is InputField.NonEmpty.Invalid &&
                instagram !is InputField.NonEmpty.Invalid &&
                tiktok !is InputField.NonEmpty.Invalid &&
                hasAnyDataChanged()

        /**
         * Предоставляет состояние поля [id]
         */
        override fun get(id: ProfileOrganizationEditField): InputField<out Any> =
            when (id) {
                // Only text fields appear here. Avatar, organization, country and settlement are
                // InputElements and cannot be reached by field id.
                ProfileOrganizationEditField.Name -> name
                ProfileOrganizationEditField.Phone -> phone
                ProfileOrganizationEditField.Email -> email
                ProfileOrganizationEditField.Vk -> vk
                ProfileOrganizationEditField.Facebook -> facebook
                ProfileOrganizationEditField.Youtube -> youtube
                ProfileOrganizationEditField.Ok -> ok
                ProfileOrganizationEditField.Instagram -> instagram
                ProfileOrganizationEditField.Tiktok -> tiktok
                ProfileOrganizationEditField.About -> about
                // organizationIdField is reachable by id, but hasAnyDataChanged and isValid do not
                // read it. Editing only this field therefore leaves hasAnyDataChanged false.
                ProfileOrganizationEditField.OrganizationId -> organizationIdField
            }

        /**
         * Вводит значение поле в новом состоянии
         *
         * @param id поле
         * @param value новое значение поля
         * @return новое состояние формы
         */
        override fun input(id: ProfileOrganizationEditField, value: String): ProfileOrganizationEditState =
            when (id) {
                // Each id is routed to its typed input method, so the validation rules above also
                // apply to generic text input.
                ProfileOrganizationEditField.Name -> inputName(value)
                ProfileOrganizationEditField.Phone -> inputPhone(value)
                ProfileOrganizationEditField.Email -> inputEmail(value)
                ProfileOrganizationEditField.Vk -> inputVk(value)
                ProfileOrganizationEditField.Facebook -> inputFacebook(value)
                ProfileOrganizationEditField.Youtube -> inputYoutube(value)
                ProfileOrganizationEditField.Ok -> inputOk(value)
                ProfileOrganizationEditField.Instagram -> inputInstagram(value)
                ProfileOrganizationEditField.Tiktok -> inputTiktok(value)
                ProfileOrganizationEditField.About -> inputAbout(value)
                // Text that is not a decimal Long, including empty text, makes toLong throw
                // NumberFormatException before inputOrganizationId is reached. "0" clears the
                // field.
                ProfileOrganizationEditField.OrganizationId -> inputOrganizationId(value.toLong())
            }

        /**
         * Переводит форму в состояние с выделением поля [id]
         *
         * @param id поле, на котором устанавливается фокус
         * @return новое состояние формы
         */
        override fun focus(id: ProfileOrganizationEditField): ProfileOrganizationEditState =
            when (id) {
                // Focusing replaces only the chosen field with its markFocused copy. Values,
                // errors and the other fields are kept.
                ProfileOrganizationEditField.Name -> copy(name = name.markFocused())
                ProfileOrganizationEditField.Phone -> copy(phone = phone.markFocused())
                ProfileOrganizationEditField.Email -> copy(email = email.markFocused())
                ProfileOrganizationEditField.Vk -> copy(vk = vk.markFocused())
                ProfileOrganizationEditField.Facebook -> copy(facebook = facebook.markFocused())
                ProfileOrganizationEditField.Youtube -> copy(youtube = youtube.markFocused())
                ProfileOrganizationEditField.Ok -> copy(ok = ok.markFocused())
                ProfileOrganizationEditField.Instagram -> copy(instagram = instagram.markFocused())
                ProfileOrganizationEditField.Tiktok -> copy(tiktok = tiktok.markFocused())
                ProfileOrganizationEditField.About -> copy(about = about.markFocused())
                ProfileOrganizationEditField.OrganizationId -> copy(
                    organizationIdField = organizationIdField.markFocused()
                )
            }

        /**
         * Переход к сохранению организации.
         * При недействительном вводе бросает [ContractException]
         */
        override fun processing(): ProfileOrganizationEditState {
            // This repeats the isValid conditions except hasAnyDataChanged, so a valid but
            // unchanged form passes here. Avatar, name, country and settlement must be
            // NonEmpty.Valid. Phone, email and the socials may be empty but not NonEmpty.Invalid.
            return if (
                avatar is InputElement.NonEmpty.Valid &&
                name is InputField.NonEmpty.Valid &&
                country is InputElement.NonEmpty.Valid &&
                settlement is InputElement.NonEmpty.Valid &&
                phone !is InputField.NonEmpty.Invalid &&
                email !is InputField.NonEmpty.Invalid &&
                vk !is InputField.NonEmpty.Invalid &&
                facebook !is InputField.NonEmpty.Invalid &&
                ok !is InputField.NonEmpty.Invalid &&
                youtube !is InputField.NonEmpty.Invalid &&
                instagram !is InputField.NonEmpty.Invalid &&
                tiktok !is InputField.NonEmpty.Invalid
            ) {
                val taskState: TaskActionState<SaveUserRequest> = TaskActionState.Idle.awaiting()
                TODO("здесь будет сохранение организации")
            } else {
                // Callers are expected to check isValid first. Any invalid required field or
                // rejected optional field ends here with ContractException.
                throw ContractException("Invalid input.")
            }
        }
    }

    /**
     * Состояние ожидания выполнения задачи сохранения
     */
    data class Processing(
        private val input: Input,
        val taskState: TaskActionState<SaveUserRequest>
    ) : ProfileOrganizationEditState() {

        /**
         * Применяет действие [action] к состоянию задачи [taskState].
         *
         * @return [Completed.Success] при успешном завершении задачи,
         * [Completed.Failed] при ошибке, иначе [Processing] с обновлённым состоянием задачи
         */
        fun updateTaskState(
            action: (taskState: TaskActionState<SaveUserRequest>) -> TaskActionState<SaveUserRequest>
        ): ProfileOrganizationEditState {
            // The caller supplies the transition, such as a progress or completion step. It is
            // applied to the current taskState exactly once per call.
            val newState = action(taskState)

            // A successful completion gives Completed.Success, and a failure gives
            // Completed.Failed with a message built from the task's error. Any other task state
            // stays in Processing with the new taskState and the same input.
            return when (newState) {
                is TaskActionState.Idle.Completed.Success ->
                    Completed.Success(input = input)
                is TaskActionState.Idle.Completed.Fail ->
                    Completed.Failed(
                        input = input,
                        error = ErrorMessages.ofException(newState.error)
                    )
                else -> copy(taskState = newState)
            }
        }
    }

    /**
     * Завершённое состояние обработки, из которого можно вернуться к вводу
     */
    sealed class Completed : ProfileOrganizationEditState() {

        /**
         * [Success] состояние после успешного выполнения задачи
         *
         * @property input данные, введенные пользователем
         */
        data class Success(private val input: Input) : Completed() {
            /**
             * Returns the Input held when Processing was created, so all entered values, errors
             * and section flags come back unchanged.
             */
            fun backToInput(): Input = input
        }

        /**
         * [Failed] состояние после выполнения задачи с ошибкой [error]
         *
         * @property input данные, введенные пользователем
         * @property error сообщение об ошибке
         */
        data class Failed(
            private val input: Input,
            val error: RString?
        ) : Completed() {
            /**
             * Returns the kept Input unchanged, so the user can correct the data and retry after
             * reading error.
             */
            fun backToInput(): Input = input
        }
    }

    /**
     * Both properties default to null, so Languages() means neither a language nor a level is
     * chosen.
     */
    data class Languages(
        val language: Language? = null,
        val level: LanguageLevel? = null
    )
}

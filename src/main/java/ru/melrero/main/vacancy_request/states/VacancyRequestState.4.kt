package ru.melrero.main.vacancy_request.states

import com.google.i18n.phonenumbers.Phonenumber
import common.library.android.input.InputElement
import common.library.android.input.InputField
import common.library.android.input.InputRequestState
import common.library.android.string.rString
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.mutate
import kotlinx.collections.immutable.persistentListOf
import ru.melrero.R
import ru.melrero.core.validation.PhoneNumberInternationalInputValidator
import ru.melrero.core.validation.SocialsValidation
import ru.melrero.domain.Education
import ru.melrero.domain.Job
import ru.melrero.main.vacancy_request.VacancyRequestFields

/**
 * Form state for a vacancy request. Every method on Input returns a new copy and leaves the
 * receiver untouched; the persistent lists are rebuilt through mutate/add rather than changed in
 * place.
 */
sealed class VacancyRequestState : InputRequestState<VacancyRequestFields, VacancyRequestState> {

    /**
     * Every field starts Empty, so a fresh Input holds no errors until the user edits something.
     */
    data class Input(
        val phone: InputField<Phonenumber.PhoneNumber> = InputField.Empty,

        val educations: InputElement<PersistentList<Education>> = InputElement.Empty(),
        val jobs: InputElement<PersistentList<Job>> = InputElement.Empty(),

        val tShirtSize: InputElement<String> = InputElement.Empty(),

        val vk: InputField<String> = InputField.Empty,
        val telegram: InputField<String> = InputField.Empty,
        val facebook: InputField<String> = InputField.Empty,
        val youtube: InputField<String> = InputField.Empty,
        val ok: InputField<String> = InputField.Empty,
        val instagram: InputField<String> = InputField.Empty,

        val motivationLetter: InputField<String> = InputField.Empty


    ) : VacancyRequestState(), InputRequestState.Input<VacancyRequestFields, VacancyRequestState> {

        /**
         * The year text must be empty or parse as an Int. Anything else, such as "20a" or a value
         * past Int range, throws NumberFormatException from toInt. Empty input stores a null year.
         */
        inline fun inputEducationToYear(position: Int, value: String): Input {
            return copy(
                educations = when (val inputElement = educations) {
                    is InputElement.Empty -> {
                        // With no list yet, position is ignored and the result is a one-entry list
                        // holding only the year.
                        inputElement.valid(
                            value = persistentListOf(
                                Education.restore(toYear = if (value.isNotEmpty()) value.toInt() else null)
                            )
                        )
                    }

                    is InputElement.NonEmpty -> {
                        // Position must index an existing entry, or the list access throws. The
                        // other three fields of that entry are carried over, so only toYear
                        // changes.
                        inputElement.valid(
                            value = inputElement.data.mutate {
                                // The entry is rebuilt from its own fields because Education is
                                // recreated through restore rather than copied.
                                it[position] = Education.restore(
                                    institution = it[position].institution,
                                    speciality = it[position].speciality,
                                    fromYear = it[position].fromYear,
                                    toYear = if (value.isNotEmpty()) value.toInt() else null
                                )
                            }
                        )
                    }
                }
            )
        }

        /**
         * Always valid: a blank entry is appended without checking the entries already present.
         */
        fun addEducation(): Input {
            return copy(
                educations = when (val inputElement = educations) {
                    is InputElement.Empty -> {
                        inputElement.valid(value = persistentListOf(Education.restore()))
                    }

                    is InputElement.NonEmpty -> {
                        inputElement.valid(
                            value = inputElement.data.add(
                                Education.restore()
                            )
                        )
                    }
                }
            )
        }

        fun removeEducation(position: Int): Input {
            return copy(
                educations = when (val inputElement = educations) {
                    is InputElement.Empty -> {
                        inputElement.valid(value = persistentListOf(Education.restore()))
                    }

                    is InputElement.NonEmpty -> {
                        inputElement.valid(
                            value = inputElement.data.mutate {
                                it.removeAt(position)
                            }
                        )
                    }
                }
            )
        }

        /**
         * Only the edited entry decides validity. Other incomplete jobs in the list do not make
         * the element invalid here.
         */
        inline fun inputJobOrganization(position: Int, value: String): Input {
            return copy(
                jobs = when (val inputElement = jobs) {
                    is InputElement.Empty -> {
                        // First entry: always invalid, even for a non-empty value, because the
                        // post has not been entered in this path.
                        inputElement.invalid(
                            value = persistentListOf(Job.restore(organization = value)),
                            errorMessage = R.string.field_empty.rString
                        )
                    }

                    is InputElement.NonEmpty -> {
                        inputElement.data.mutate {
                            // The post at this position is kept, so typing the organization never
                            // erases it.
                            it[position] = Job.restore(organization = value, post = it[position].post)
                        }.let { jobsUpdated ->
                            if (jobsUpdated[position].post.orEmpty().isEmpty() || jobsUpdated[position].organization.orEmpty().isEmpty())
                                inputElement.invalid(
                                    value = jobsUpdated,
                                    errorMessage = R.string.field_empty.rString
                                )
                            else inputElement.valid(value = jobsUpdated)
                        }
                    }
                }
            )
        }

        /**
         * Mirrors inputJobOrganization with the two fields swapped. Position must exist in a
         * non-empty list.
         */
        fun inputJobPost(position: Int, value: String): Input {
            return copy(
                jobs = when (val inputElement = jobs) {
                    is InputElement.Empty -> {
                        // First entry: always invalid, whatever value holds, since no organization
                        // exists yet.
                        inputElement.invalid(
                            value = persistentListOf(Job.restore(post = value)),
                            errorMessage = R.string.field_empty.rString
                        )
                    }

                    is InputElement.NonEmpty -> {
                        inputElement.data.mutate {
                            // The organization at this position is kept while the post is
                            // replaced.
                            it[position] = Job.restore(organization = it[position].organization, post = value)
                        }.let { jobsUpdated ->
                            if (jobsUpdated[position].post.orEmpty().isEmpty() || jobsUpdated[position].organization.orEmpty().isEmpty())
                                inputElement.invalid(
                                    value = jobsUpdated,
                                    errorMessage = R.string.field_empty.rString
                                )
                            else inputElement.valid(value = jobsUpdated)
                        }
                    }
                }
            )
        }

        fun addJob(): Input {
            return copy(
                jobs = when (val inputElement = jobs) {
                    is InputElement.Empty -> {
                        inputElement.valid(value = persistentListOf(Job.restore()))
                    }

                    is InputElement.NonEmpty -> {
                        inputElement.data.add(
                            Job.restore()
                        ).let { jobsUpdated ->
                            // Invalid once every job has both fields filled in, valid while any job is incomplete
                            if (jobsUpdated.all { it.organization.orEmpty().isNotEmpty() && it.post.orEmpty().isNotEmpty() }) {
                                inputElement.invalid(
                                    value = jobsUpdated,
                                    errorMessage = R.string.field_empty.rString
                                )
                            } else {
                                inputElement.valid(value = jobsUpdated)
                            }
                        }
                    }
                }
            )
        }

        /**
         * Position must index an existing job when the list is non-empty.
         */
        fun removeJob(position: Int): Input {
            return copy(
                jobs = when (val inputElement = jobs) {
                    is InputElement.Empty -> {
                        // Removing from an empty element yields an empty list marked valid.
                        inputElement.valid(
                            value = persistentListOf()
                        )
                    }

                    is InputElement.NonEmpty -> {
                        inputElement.data.mutate {
                            it.removeAt(position)
                        }.let { jobsUpdated ->
                            // Invalid once every job has both fields filled in, valid while any job is incomplete
                            if (jobsUpdated.all { it.organization.orEmpty().isNotEmpty() && it.post.orEmpty().isNotEmpty() }) {
                                inputElement.invalid(
                                    value = jobsUpdated,
                                    errorMessage = R.string.field_empty.rString
                                )
                            } else {
                                inputElement.valid(value = jobsUpdated)
                            }
                        }
                    }
                }
            )
        }

        /**
         * Any string is accepted as valid, including an empty one, with no size check.
         */
        fun inputTShirtSize(value: String): Input {
            return copy(tShirtSize = tShirtSize.valid(value = value))
        }

        fun removeTShirtSize(): Input {
            return copy(tShirtSize = tShirtSize.clear())
        }

        /**
         * extractedValue is the raw digits without mask characters. formattedValue is the
         * displayed text, and it is what gets stored or validated.
         */
        inline fun inputPhone(
            maskFilled: Boolean,
            extractedValue: String,
            formattedValue: String,
        ): Input {
            // Clearing takes priority: empty raw input resets the field even if the mask reports
            // filled.
            return if (extractedValue.isEmpty()) copy(phone = phone.clear())
            else {
                // Full validation runs only once the mask is complete. A partial number is kept as
                // invalid so the typed text stays visible with field_not_valid.
                if (maskFilled) copy(phone = PhoneNumberInternationalInputValidator.validateInput(phone, formattedValue))
                else copy(
                    phone = phone.invalid(
                        value = formattedValue,
                        errorMessage = R.string.field_not_valid.rString
                    )
                )
            }
        }

        /**
         * Social links are optional. Empty text clears the field instead of producing an error.
         * Whitespace-only text is not empty and still goes through the URL check.
         */
        fun inputVk(value: String): Input {
            return copy(
                vk = if (value.isEmpty()) vk.clear() else {
                    if (SocialsValidation.isValidVkUrl(value)) {
                        // The same text is passed for both arguments of valid.
                        vk.valid(value, value)
                    } else {
                        vk.invalid(value = value, errorMessage = R.string.profile_edit_socials_vk_not_valid.rString)
                    }
                }
            )
        }

        fun inputTelegram(value: String): Input {
            return copy(
                telegram = if (value.isEmpty()) telegram.clear() else {
                    if (SocialsValidation.isValidTelegramUrl(value)) {
                        telegram.valid(value, value)
                    } else {
                        telegram.invalid(value = value, errorMessage = R.string.profile_edit_socials_telegram_not_valid.rString)
                    }
                }
            )
        }

        fun inputFacebook(value: String): Input {
            return copy(
                facebook = if (value.isEmpty()) facebook.clear() else {
                    if (SocialsValidation.isValidFacebookUrl(value)) {
                        facebook.valid(value, value)
                    } else {
                        facebook.invalid(value = value, errorMessage = R.string.profile_edit_socials_facebook_not_valid.rString)
                    }
                }
            )
        }

        fun inputInstagram(value: String): Input {
            return copy(
                instagram = if (value.isEmpty()) instagram.clear() else {
                    if (SocialsValidation.isValidInstagramUrl(value)) {
                        instagram.valid(value, value)
                    } else {
                        instagram.invalid(value = value, errorMessage = R.string.profile_edit_socials_instagram_not_valid.rString)
                    }
                }
            )
        }

        fun inputOk(value: String): Input {
            return copy(
                ok = if (value.isEmpty()) ok.clear() else {
                    if (SocialsValidation.isValidOkUrl(value)) {
                        ok.valid(value, value)
                    } else {
                        ok.invalid(value = value, errorMessage = R.string.profile_edit_socials_ok_not_valid.rString)
                    }
                }
            )
        }

        fun inputYoutube(value: String): Input {
            return copy(
                youtube = if (value.isEmpty()) youtube.clear() else {
                    if (SocialsValidation.isValidYoutubeUrl(value)) {
                        youtube.valid(value, value)
                    } else {
                        youtube.invalid(value = value, errorMessage = R.string.profile_edit_socials_youtube_not_valid.rString)
                    }
                }
            )
        }

        /**
         * The motivation letter is never marked invalid. Empty text clears it, and any other text
         * is accepted as-is.
         */
        fun inputMotivationLetter(value: String): Input {
            return copy(
                motivationLetter = if (value.isEmpty()) {
                    motivationLetter.clear()
                }
                else{
                    motivationLetter.valid(value, value)
                }
            )
        }
    }
}

package ru.melrero.main.vacancy_request.states

import common.library.android.input.InputElement
import common.library.android.input.InputField
import common.library.android.input.InputRequestState
import common.library.android.string.rString
import java.time.ZonedDateTime
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf
import ru.melrero.R
import ru.melrero.domain.Education
import ru.melrero.domain.EducationLevel
import ru.melrero.domain.Language
import ru.melrero.domain.LanguageLevel
import ru.melrero.domain.TypeOfEmployment
import ru.melrero.domain.common.Location
import ru.melrero.domain.profile.Organization
import ru.melrero.domain.vacancy.Requirement
import ru.melrero.main.vacancy_request.VacancyRequestFields

/**
 * Every method shown returns a new Input through copy and leaves the receiver unchanged.
 */
sealed class VacancyRequestState : InputRequestState<VacancyRequestFields, VacancyRequestState> {

    data class Input(

        val requirements: InputElement<PersistentList<Requirement>>,
        val personName: InputField<String>,
        val personSurname: InputField<String>,
        val gender: InputElement<String>,
        val birth: InputElement<ZonedDateTime>,
        val settlement: InputElement<Location>,
        val volunteerOrganization: InputElement<Organization>,
        val languages: InputElement<PersistentList<Languages>>,
        val typeOfEmployment: InputElement<TypeOfEmployment>,
        val educationLevel: InputElement<EducationLevel>,
        val educations: InputElement<PersistentList<Education>>,
        val actualAddress: InputElement<Location>

    ) : VacancyRequestState(),
        InputRequestState.Input<VacancyRequestFields, VacancyRequestState> {

        // Replaces the given requirement in place with a copy whose checked flag is toggled
        fun inputRequirement(value: Requirement): Input {
            return copy(
                requirements = when (requirements) {
                    is InputElement.Empty -> InputElement.empty()
                    is InputElement.NonEmpty -> {
                        var position = -1
                        requirements.valid(
                            requirements.data.builder().apply {
                                // The requirement must be in the list. If indexOf finds no match
                                // it returns -1, and removeAt(-1) then throws. Removing and
                                // re-inserting at the same index keeps the order of the list.
                                position = indexOf(value)
                                removeAt(position)
                                add(
                                    position,
                                    with(value) {
                                        // A new Requirement is rebuilt with every field carried
                                        // over except isChecked, which is flipped.
                                        Requirement.restore(
                                            identity,
                                            type,
                                            satisfy,
                                            title,
                                            isChecked = isChecked.not(),
                                            isCheckable
                                        )
                                    }
                                )
                            }.build()
                        )
                    }
                }
            )
        }

        /**
         * An empty string clears the field rather than storing an empty value, so a blank name is
         * never held as valid.
         */
        fun inputPersonName(value: String): Input {
            return copy(
                personName = if (value.isEmpty()) personName.clear()
                else personName.valid(value, value)
            )
        }

        /**
         * As with the name, an empty string clears the field instead of storing it.
         */
        fun inputPersonSurname(value: String): Input {
            return copy(
                personSurname = if (value.isEmpty()) personSurname.clear()
                else personSurname.valid(value, value)
            )
        }

        fun inputBirthday(value: ZonedDateTime): Input {
            return copy(birth = birth.valid(value))
        }

        fun inputGender(value: String): Input {
            return copy(gender = gender.valid(value))
        }

        fun removeGender(): Input {
            return copy(gender = gender.clear())
        }

        fun inputSettlement(value: Location): Input {
            return copy(settlement = settlement.valid(value))
        }

        fun inputActualAddress(value: Location): Input {
            return copy(actualAddress = actualAddress.valid(value))
        }

        fun inputOrganization(value: Organization): Input {
            return copy(volunteerOrganization = volunteerOrganization.valid(value))
        }

        fun removeOrganization(): Input {
            return copy(volunteerOrganization = volunteerOrganization.clear())
        }

        /**
         * When the list is empty, position is ignored and a single entry is created. Otherwise
         * position must be a valid index, and that entry keeps its existing level.
         */
        fun inputLanguage(position: Int, value: Language?): Input {
            return copy(
                languages = when (languages) {
                    is InputElement.Empty -> languages.valid(persistentListOf(Languages(value)))
                    is InputElement.NonEmpty -> languages.valid(
                        languages.data.builder().apply {
                            set(position, Languages(value, this[position].level))
                        }.build()
                    )
                }
            )
        }

        /**
         * This mirrors inputLanguage. When the list is empty, position is ignored; otherwise the
         * entry keeps its language and only the level changes.
         */
        fun inputLanguageLevel(position: Int, value: LanguageLevel?): Input {
            return copy(
                languages = when (languages) {
                    is InputElement.Empty -> languages.valid(persistentListOf(Languages(level = value)))
                    is InputElement.NonEmpty -> languages.valid(
                        languages.data.builder().apply {
                            set(position, Languages(this[position].language, value))
                        }.build()
                    )
                }
            )
        }

        /**
         * A new language entry starts with neither a language nor a level, and it is appended at
         * the end.
         */
        fun addLanguage(): Input {
            return copy(
                languages = when (languages) {
                    is InputElement.Empty -> languages.valid(persistentListOf(Languages()))
                    is InputElement.NonEmpty -> languages.valid(languages.data.add(Languages()))
                }
            )
        }

        /**
         * On an empty element this yields a valid empty list instead of leaving the element empty.
         * Otherwise position must be a valid index.
         */
        fun removeLanguage(position: Int): Input {
            return copy(
                languages = when (languages) {
                    is InputElement.Empty -> languages.valid(persistentListOf())
                    is InputElement.NonEmpty -> languages.valid(
                        languages.data.builder().apply {
                            removeAt(position)
                        }.build()
                    )
                }
            )
        }

        fun inputTypeOfEmployment(value: TypeOfEmployment): Input {
            return copy(
                typeOfEmployment = typeOfEmployment.valid(value)
            )
        }

        fun removeTypeOfEmployment(): Input {
            return copy(
                typeOfEmployment = typeOfEmployment.clear()
            )
        }

        fun inputEducationLevel(value: EducationLevel): Input {
            return copy(
                educationLevel = educationLevel.valid(value)
            )
        }

        fun removeEducationLevel(): Input {
            return copy(
                educationLevel = educationLevel.clear()
            )
        }

        fun inputEducationInstitution(position: Int, value: String): Input {
            // The message is resolved once, before branching, because either branch may need it
            // for the invalid state.
            val requiredMessage = R.string.field_empty.rString
            return copy(
                educations = when (educations) {
                    is InputElement.Empty -> educations.invalid(
                        value = persistentListOf(
                            Education.restore(institution = value)
                        ),
                        errorMessage = requiredMessage
                    )
                    is InputElement.NonEmpty -> {
                        val data = educations.data.builder().apply {
                            this[position] = Education.restore(
                                institution = value,
                                speciality = this[position].speciality,
                                fromYear = this[position].fromYear,
                                toYear = this[position].toYear,
                            )
                        }.build()

                        val institution = data[position].institution
                        // Only the edited entry is checked. The list is valid once that entry has
                        // an institution and a start year, and other entries do not affect the
                        // result.
                        val areFirstTwoRequiredFieldsFulfilled =
                            !institution.isNullOrEmpty() &&
                                    data[position].fromYear != null

                        if (areFirstTwoRequiredFieldsFulfilled) {
                            educations.valid(data)
                        } else {
                            educations.invalid(
                                value = data,
                                errorMessage = requiredMessage
                            )
                        }
                    }
                }
            )
        }

        /**
         * Speciality is not part of the required-field check, so this always marks the educations
         * list valid.
         */
        fun inputEducationSpeciality(position: Int, value: String): Input =
            copy(
                educations = when (educations) {
                    is InputElement.Empty -> educations.valid(
                        persistentListOf(
                            Education.restore(
                                speciality = value
                            )
                        )
                    )
                    is InputElement.NonEmpty -> educations.valid(
                        educations.data.builder().apply {
                            this[position] = Education.restore(
                                institution = this[position].institution,
                                speciality = value,
                                fromYear = this[position].fromYear,
                                toYear = this[position].toYear
                            )
                        }.build()
                    )
                }
            )

        fun inputEducationFromYear(position: Int, value: String): Input {
            val requiredMessage = R.string.field_empty.rString
            return copy(
                educations = when (educations) {
                    is InputElement.Empty -> educations.invalid(
                        value = persistentListOf(
                            Education.restore(
                                fromYear = value.takeUnless { it.isEmpty() }?.toInt()
                            )
                        ),
                        errorMessage = requiredMessage
                    )
                    is InputElement.NonEmpty -> {
                        val data = educations.data.builder().apply {
                            this[position] = Education.restore(
                                institution = this[position].institution,
                                speciality = this[position].speciality,
                                fromYear = value.takeUnless { it.isEmpty() }?.toInt(),
                                toYear = this[position].toYear
                            )
                        }.build()

                        val institution = data[position].institution
                        // This uses the same required-field rule as inputEducationInstitution, so
                        // both editors judge an entry the same way.
                        val areFirstTwoRequiredFieldsFulfilled =
                            !institution.isNullOrEmpty() &&
                                    data[position].fromYear != null

                        if (areFirstTwoRequiredFieldsFulfilled) {
                            educations.valid(data)
                        } else {
                            educations.invalid(
                                value = data,
                                errorMessage = requiredMessage
                            )
                        }
                    }
                }
            )
        }

    }

}

package ru.melrero.main.vacancy_request.states

import arrow.core.none
import arrow.core.some
import arrow.core.toOption
import com.google.i18n.phonenumbers.Phonenumber
import common.library.android.input.InputElement
import common.library.android.input.InputField
import common.library.android.input.InputRequestState
import common.library.android.input.OriginalInput
import common.library.core.EqualityComparators
import common.library.core.phone_number.formatE164
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList
import ru.melrero.domain.ContactPerson
import ru.melrero.domain.Education
import ru.melrero.domain.Job
import ru.melrero.domain.Language
import ru.melrero.domain.profile.User
import ru.melrero.domain.vacancy.Vacancy
import ru.melrero.domain.vacancy.VacancyRequest
import ru.melrero.domain.vacancy.VacancyRequestFieldContent
import ru.melrero.domain.vacancy.VacancyRequestFieldType
import ru.melrero.image_picker.GalleryState
import ru.melrero.main.vacancy_request.VacancyRequestFields

/**
 * Every state of the vacancy request form is a subclass of this sealed type, so a `when` over it
 * covers all states without an else branch.
 */
sealed class VacancyRequestState : InputRequestState<VacancyRequestFields, VacancyRequestState> {

    /**
     * Класс, представляющий не загруженную форму заявки
     */
    class VacancyRequestLoading(private val vacancy: Vacancy) : VacancyRequestState() {

        /**
         * Метод для получения входных данных формы из её представления
         */
        fun toInput(request: VacancyRequest, user: User): VacancyRequestState {
            // Each single-value field takes the first entry of its type. Later duplicates are
            // ignored. If the content is not the expected subtype, the safe cast yields null and
            // the field is treated as absent.
            val personName = request.fields.find {
                it.type == VacancyRequestFieldType.PersonName
            }?.content as? VacancyRequestFieldContent.Name
            // A missing PersonName field and a name object without a name or surname both end up
            // as null here. Null produces an empty InputField rather than a prefilled one.
            val name = personName?.personName?.name
            val surname = personName?.personName?.surname
            val gender = request.fields.find {
                it.type == VacancyRequestFieldType.Gender
            }?.content as? VacancyRequestFieldContent.SimpleString
            val genderString = gender?.value
            val phone = request.fields.find {
                it.type == VacancyRequestFieldType.Phone
            }?.content as? VacancyRequestFieldContent.Phone
            val phoneValue = phone?.phone
            val birthday = request.fields.find {
                it.type == VacancyRequestFieldType.Birthday
            }?.content as? VacancyRequestFieldContent.Birthday
            val birthdayValue = birthday?.date
            val date = request.fields.find {
                it.type == VacancyRequestFieldType.Date
            }?.content as? VacancyRequestFieldContent.Date
            val eventDate = date?.date
            val settlement = request.fields.find {
                it.type == VacancyRequestFieldType.Settlement
            }?.content as? VacancyRequestFieldContent.Location
            val settlementLocation = settlement?.innerLocation
            val actualAddress = request.fields.find {
                it.type == VacancyRequestFieldType.ActualAddress
            }?.content as? VacancyRequestFieldContent.Location
            val actualAddressValue = actualAddress?.innerLocation
            val volunteerOrganization = request.fields.find {
                it.type == VacancyRequestFieldType.VolunteerOrganization
            }?.content as? VacancyRequestFieldContent.VolunteerOrganization
            val volunteerOrganizationValue = volunteerOrganization?.organization
            val languages = request.fields.find {
                it.type == VacancyRequestFieldType.Languages
            }?.content as? VacancyRequestFieldContent.Languages
            val languagesValue = languages?.languages
            val typeOfEmployment = request.fields.find {
                it.type == VacancyRequestFieldType.TypeOfEmployment
            }?.content as? VacancyRequestFieldContent.Employment
            val typeOfEmploymentValue = typeOfEmployment?.typeOfEmployment
            val educationLevel = request.fields.find {
                it.type == VacancyRequestFieldType.EducationLevel
            }?.content as? VacancyRequestFieldContent.EducationLevelContent
            val educationLevelValue =
                educationLevel?.educationLevel
            val education = request.fields.find {
                it.type == VacancyRequestFieldType.Education
            }?.content as? VacancyRequestFieldContent.EducationContent
            // When the request carries no Education content, the list holds one blank
            // Education.restore() entry instead of being empty. The Input therefore always starts
            // with at least one education item.
            val educationValue = education?.educations
                ?: persistentListOf(Education.restore())
            val job = request.fields.find {
                it.type == VacancyRequestFieldType.Job
            }?.content as? VacancyRequestFieldContent.JobContent
            // Job follows the same rule as education. Absent content gives a one-element list with
            // a blank Job.restore().
            val jobValue = job?.jobs
                ?: persistentListOf(Job.restore())
            val tShirtSize =
                request.fields.find {
                    it.type == VacancyRequestFieldType.TShirtSize
                }?.content as? VacancyRequestFieldContent.SimpleString
            val tShirtSizeValue =
                tShirtSize?.value
            val vk =
                request.fields.find {
                    it.type == VacancyRequestFieldType.Vk
                }?.content as? VacancyRequestFieldContent.Social
            // Social links are kept as the string form of their path. A missing field or a null
            // path leaves the corresponding InputField empty.
            val vkString = vk?.path?.toString()
            val telegram =
                request.fields.find {
                    it.type == VacancyRequestFieldType.Telegram
                }?.content as? VacancyRequestFieldContent.Social
            val telegramString = telegram?.path?.toString()
            val facebook =
                request.fields.find {
                    it.type == VacancyRequestFieldType.Facebook
                }?.content as? VacancyRequestFieldContent.Social
            val facebookString = facebook?.path?.toString()
            val ok =
                request.fields.find {
                    it.type == VacancyRequestFieldType.Ok
                }?.content as? VacancyRequestFieldContent.Social
            val okString = ok?.path?.toString()
            val youtube =
                request.fields.find {
                    it.type == VacancyRequestFieldType.Youtube
                }?.content as? VacancyRequestFieldContent.Social
            val youtubeString = youtube?.path?.toString()
            val instagram = request.fields.find {
                it.type == VacancyRequestFieldType.Instagram
            }?.content as? VacancyRequestFieldContent.Social
            val instagramString = instagram?.path?.toString()
            val motivationString = request.fields.find {
                it.type == VacancyRequestFieldType.MotivationLetter
            }?.content as? VacancyRequestFieldContent.SimpleString
            val motivation = motivationString?.value
            val driverLicence = request.fields.find {
                it.type == VacancyRequestFieldType.DriverLicence
            }?.content as? VacancyRequestFieldContent.SimpleBoolean
            // Driver licence defaults to false, so its element always has a value. An absent field
            // is indistinguishable from an explicit false.
            val driverLicenceValue = driverLicence?.value ?: false
            val passport =
                request.fields.find {
                    it.type == VacancyRequestFieldType.Passport
                }?.content as? VacancyRequestFieldContent.PassportContent
            val passportValue = passport?.passport
            val contactPerson =
                (request.fields.find {
                    it.type == VacancyRequestFieldType.ContactPerson
                }?.content as? VacancyRequestFieldContent.ContactPerson)?.contactPerson
            // Field types that may repeat are collected with filter rather than find. Every entry
            // of the type is kept in request order, and an empty list is still wrapped as Some.
            val text =
                request.fields.filter { it.type == VacancyRequestFieldType.Text }
                    .toPersistentList()
            val integer =
                request.fields.filter { it.type == VacancyRequestFieldType.Integer }
                    .toPersistentList()
            val checkbox =
                request.fields.filter { it.type == VacancyRequestFieldType.Checkbox }
                    .toPersistentList()
            val checkboxes =
                request.fields.filter { it.type == VacancyRequestFieldType.Checkboxes }
                    .toPersistentList()
            // Radio and Select fields go into one shared list. Consumers of the choices element
            // must tell them apart by each field's type.
            val choices =
                request.fields.filter {
                    it.type == VacancyRequestFieldType.Radio || it.type == VacancyRequestFieldType.Select
                }.toPersistentList()
            val images =
                request.fields.filter { it.type == VacancyRequestFieldType.Image }
                    .toPersistentList()
            // Input is built positionally, so the argument order below must match its constructor
            // parameter order exactly. Swapping two same-typed arguments, such as two String
            // fields, compiles but silently misplaces the data.
            return Input(
                request,
                vacancy,
                user,
                request.timeSettings,
                request.fields,
                persistentListOf(),
                InputElement.ofOriginal(request.requirements.some(), EqualityComparators.value()),
                name?.let {
                    // A prefilled field uses the stored value as both the original text and the
                    // original parsed value, and is marked valid with that same pair. An untouched
                    // field then compares equal to its original under value equality.
                    InputField.empty<String, String>(
                        OriginalInput.some(
                            it,
                            EqualityComparators.value(),
                        ),
                        OriginalInput.some(
                            it,
                            EqualityComparators.value(),
                        ),
                    ).valid(it, it)
                }
                    ?: InputField.empty(),
                surname?.let {
                    InputField.empty<String, String>(
                        OriginalInput.some(
                            it,
                            EqualityComparators.value(),
                        ),
                        OriginalInput.some(
                            it,
                            EqualityComparators.value(),
                        ),
                    ).valid(it, it)
                }
                    ?: InputField.empty(),
                phoneValue?.let {
                    // For the phone, the text side is the E.164 string and the parsed side is the
                    // PhoneNumber object. Both the original and the valid state use this pair. For
                    // example, a number with country code 7 and national number 9001234567 becomes
                    // the text "+79001234567".
                    InputField.empty<String, Phonenumber.PhoneNumber>(
                        OriginalInput.some(
                            it.formatE164(),
                            EqualityComparators.value(),
                        ),
                        OriginalInput.some(
                            it,
                            EqualityComparators.value(),
                        ),
                    ).valid(it.formatE164(), it)
                }
                    ?: InputField.empty(),
                InputElement.ofOriginal(genderString.toOption(), EqualityComparators.value()),
                InputElement.ofOriginal(birthdayValue.toOption(), EqualityComparators.value()),
                InputElement.ofOriginal(eventDate.toOption(), EqualityComparators.value()),
                InputElement.ofOriginal(settlementLocation.toOption(), EqualityComparators.value()),
                InputElement.ofOriginal(
                    volunteerOrganizationValue.toOption(),
                    EqualityComparators.value()
                ),
                InputElement.ofOriginal(
                    persistentListOf<Languages>()
                        .builder()
                        .apply {
                            // Null or empty languages yield a single default Languages() entry, so
                            // the list is never empty. Otherwise each stored language is rebuilt
                            // from its identity and title, keeping its level, in the original
                            // order.
                            if (languagesValue.isNullOrEmpty()) {
                                add(Languages())
                            } else {
                                addAll(
                                    languagesValue.map {
                                        Languages(
                                            Language.restore(
                                                it.identity,
                                                it.title
                                            ),
                                            it.level
                                        )
                                    }
                                )
                            }
                        }
                        .build()
                        .some(),
                    EqualityComparators.value()
                ),
                InputElement.ofOriginal(
                    typeOfEmploymentValue.toOption(),
                    EqualityComparators.value()
                ),
                InputElement.ofOriginal(
                    educationLevelValue.toOption(),
                    EqualityComparators.value()
                ),
                InputElement.ofOriginal(
                    educationValue.toOption(),
                    EqualityComparators.value()
                ),
                InputElement.ofOriginal(
                    jobValue.toOption(),
                    EqualityComparators.value()
                ),
                InputElement.ofOriginal(
                    tShirtSizeValue.toOption(),
                    EqualityComparators.value()
                ),
                InputElement.ofOriginal(
                    actualAddressValue.toOption(),
                    EqualityComparators.value()
                ),
                InputElement.ofOriginal(driverLicenceValue.toOption(), EqualityComparators.value()),
                vkString?.let {
                    InputField.empty<String, String>(
                        OriginalInput.some(
                            it,
                            EqualityComparators.value(),
                        ),
                        OriginalInput.some(
                            it,
                            EqualityComparators.value(),
                        ),
                    ).valid(it, it)
                }
                    ?: InputField.empty(),
                telegramString?.let {
                    InputField.empty<String, String>(
                        OriginalInput.some(
                            it,
                            EqualityComparators.value(),
                        ),
                        OriginalInput.some(
                            it,
                            EqualityComparators.value(),
                        ),
                    ).valid(it, it)
                }
                    ?: InputField.empty(),
                facebookString?.let {
                    InputField.empty<String, String>(
                        OriginalInput.some(
                            it,
                            EqualityComparators.value(),
                        ),
                        OriginalInput.some(
                            it,
                            EqualityComparators.value(),
                        ),
                    ).valid(it, it)
                }
                    ?: InputField.empty(),
                youtubeString?.let {
                    InputField.empty<String, String>(
                        OriginalInput.some(
                            it,
                            EqualityComparators.value(),
                        ),
                        OriginalInput.some(
                            it,
                            EqualityComparators.value(),
                        ),
                    ).valid(it, it)
                }
                    ?: InputField.empty(),
                okString?.let {
                    InputField.empty<String, String>(
                        OriginalInput.some(
                            it,
                            EqualityComparators.value(),
                        ),
                        OriginalInput.some(
                            it,
                            EqualityComparators.value(),
                        ),
                    ).valid(it, it)
                }
                    ?: InputField.empty(),
                instagramString?.let {
                    InputField.empty<String, String>(
                        OriginalInput.some(
                            it,
                            EqualityComparators.value(),
                        ),
                        OriginalInput.some(
                            it,
                            EqualityComparators.value(),
                        ),
                    ).valid(it, it)
                }
                    ?: InputField.empty(),
                passportValue?.series?.let {
                    InputField.empty<String, String>(
                        OriginalInput.some(
                            it,
                            EqualityComparators.value(),
                        ),
                        OriginalInput.some(
                            it,
                            EqualityComparators.value(),
                        ),
                    ).valid(it, it)
                }
                    ?: InputField.empty(),
                passportValue?.let {
                    // The generic passport number field is filled for every user. A second number
                    // field below is filled only for users from Russia.
                    InputField.empty(
                        OriginalInput.some(
                            it.number,
                            EqualityComparators.value(),
                        ),
                        OriginalInput.some(
                            it.number,
                            EqualityComparators.value(),
                        ),
                    ).valid(it.number, it.number)
                }
                    ?: InputField.empty(),
                passportValue?.organization?.let {
                    InputField.empty<String, String>(
                        OriginalInput.some(
                            it,
                            EqualityComparators.value(),
                        ),
                        OriginalInput.some(
                            it,
                            EqualityComparators.value(),
                        ),
                    ).valid(it, it)
                }
                    ?: InputField.empty(),
                passportValue?.organizationCode?.let {
                    InputField.empty<String, String>(
                        OriginalInput.some(
                            it,
                            EqualityComparators.value(),
                        ),
                        OriginalInput.some(
                            it,
                            EqualityComparators.value(),
                        ),
                    ).valid(it, it)
                }
                    ?: InputField.empty(),
                InputElement.ofOriginal(passportValue?.date.toOption(), EqualityComparators.value()),
                passportValue?.birthPlace?.let {
                    InputField.empty<String, String>(
                        OriginalInput.some(
                            it,
                            EqualityComparators.value(),
                        ),
                        OriginalInput.some(
                            it,
                            EqualityComparators.value(),
                        ),
                    ).valid(it, it)
                }
                    ?: InputField.empty(),
                InputElement.ofOriginal(passportValue?.address.toOption(), EqualityComparators.value()),
                passportValue?.number?.takeIf { user.isFromRussia }?.let {
                    // This number field is populated only when user.isFromRussia is true. For
                    // other users it stays empty even if the passport has a number.
                    InputField.empty<String, String>(
                        OriginalInput.some(
                            it,
                            EqualityComparators.value(),
                        ),
                        OriginalInput.some(
                            it,
                            EqualityComparators.value(),
                        ),
                    ).valid(it, it)
                }
                    ?: InputField.empty(),
                InputElement.ofOriginal(
                    if (user.isFromRussia) {
                        // The passport date is already supplied unconditionally above. This second
                        // date element gets the value only for users not from Russia, and for
                        // users from Russia it is None.
                        null
                    } else {
                        passportValue?.date
                    }.toOption(),
                    EqualityComparators.value()
                ),
                InputElement.ofOriginal(
                    if (user.isFromRussia) {
                        // The expiration date is offered only to users not from Russia. For users
                        // from Russia it is None regardless of stored data.
                        null
                    } else {
                        passportValue?.expirationDate
                    }.toOption(),
                    EqualityComparators.value()
                ),
                passportValue?.birthPlace?.takeIf { !user.isFromRussia }
                    ?.let {
                        // This birth place field is filled only for users not from Russia. The
                        // earlier birth place field is filled for all users.
                        InputField.empty<String, String>(
                            OriginalInput.some(
                                it,
                                EqualityComparators.value(),
                            ),
                            OriginalInput.some(
                                it,
                                EqualityComparators.value(),
                            ),
                        ).valid(it, it)
                    }
                    ?: InputField.empty(),
                passportValue?.actualAddress?.takeIf { !user.isFromRussia }
                    ?.let {
                        // The passport's actual address becomes a text field only for users not
                        // from Russia. The structured passport address element above is filled for
                        // everyone.
                        InputField.empty<String, String>(
                            OriginalInput.some(
                                it,
                                EqualityComparators.value(),
                            ),
                            OriginalInput.some(
                                it,
                                EqualityComparators.value(),
                            ),
                        ).valid(it, it)
                    }
                    ?: InputField.empty(),
                persistentListOf(
                    ContactPerson.restore(
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                    )
                ),
                motivation?.let {
                    // The motivation letter follows the same prefill rule as other text fields.
                    // Its original and current values are identical and it is marked valid.
                    InputField.empty<String, String>(
                        OriginalInput.some(it, EqualityComparators.value()),
                        OriginalInput.some(it, EqualityComparators.value())
                    ).valid(it, it)
                } ?: InputField.empty(),
                InputElement.ofOriginal(
                    text.toOption(),
                    EqualityComparators.value()
                ),
                InputElement.ofOriginal(
                    integer.toOption(),
                    EqualityComparators.value()
                ),
                InputElement.ofOriginal(
                    checkbox.toOption(),
                    EqualityComparators.value()
                ),
                InputElement.ofOriginal(
                    checkboxes.toOption(),
                    EqualityComparators.value()
                ),
                InputElement.ofOriginal(
                    choices.toOption(),
                    EqualityComparators.value()
                ),
                InputElement.ofOriginal(
                    images.toOption(),
                    EqualityComparators.value()
                ),
                persistentListOf(),
                GalleryState.Idle,
                none(),
                false
            )
        }
    }
}

package ru.melrero.main.vacancy_request

import android.content.Context
import android.net.Uri
import android.text.style.ForegroundColorSpan
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.textview.MaterialTextView
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import com.prolificinteractive.materialcalendarview.DayViewFacade
import common.library.android.getSupportDrawable
import common.library.android.intent.bundler.Bundler
import common.library.android.intent.bundler.intoBundle
import common.library.android.string.span.spannedString
import common.library.android.widget.isGoneVisible
import common.library.core.data.FileExtension
import java.time.LocalDate
import java.time.LocalDateTime
import kotlin.ranges.ClosedRange
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.launch
import ru.melrero.R
import ru.melrero.address_selector.AddressSelectorFragment
import ru.melrero.api.settings.Environment
import ru.melrero.core.BaseFragment
import ru.melrero.core.HasCustomToolbar
import ru.melrero.core.data.TempFiles
import ru.melrero.core.setHtmlText
import ru.melrero.domain.ContactPerson
import ru.melrero.domain.events.EventId
import ru.melrero.domain.vacancy.TimeSetting
import ru.melrero.domain.vacancy.Vacancy
import ru.melrero.domain.vacancy.VacancyRequestField
import ru.melrero.domain.vacancy.VacancyRequestFieldId

internal class VacancyRequestFragment :
    BaseFragment(R.layout.fragment_vacancy_request),
    HasCustomToolbar {

    companion object {
        /**
         * Must be assigned before createResultFile is called, or the access throws
         * UninitializedPropertyAccessException. Only the companion can assign it.
         */
        lateinit var tempFiles: TempFiles
            private set

        /**
         * Each result file is created through tempFiles with the "result__" prefix and the given
         * extension.
         */
        fun createResultFile(context: Context, extension: FileExtension): java.io.File =
            tempFiles.create(context, "result__", extension)

        fun navigate(navigation: NavController, bundler: Bundler): NavigationContext =
            NavigationContext(navigation, bundler)

        class NavigationContext(
            private val navigation: NavController, private val bundler: Bundler
        ) {
            fun toVacancyRequestFromVacancyFragment(vacancy: Vacancy, resultKey: String) {
                navigation.navigate(
                    R.id.main__vacancy__to__main__vacancy___request, bundler.intoBundle(
                        RequestToVacancyRequest(
                            key = resultKey,
                            vacancy = vacancy
                        )
                    )
                )
            }
        }
    }

    enum class ClickType {
        Gender,
        Birth,
        EducationLevel,
        Settlement,
        ActualAddress,
        TypeOfEmployment,
        TShirtSize,
        Organization,
        PassportDate,
        PassportRegistrationAddress,
        ForeignPassportIssueDate,
        ForeignPassportExpirationDate,
        ContactSelectType,
        ContactRegistration,
        ContactActualAddress
    }

    /**
     * -1 means no contact row has been chosen for editing yet.
     */
    var targetPositionToEdit: Int = -1
    /**
     * The four request codes must be assigned before any contact picker opens. Reading one earlier
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var requestCodeSelectContactPersonType: String
    private lateinit var requestCodeSelectContactPersonSubtype: String
    private lateinit var requestCodeSelectContactPersonRegistrationAddress: String
    private lateinit var requestCodeSelectContactPersonActualAddress: String

    
    private fun bindCustomInputField(
        title: MaterialTextView,
        hint: MaterialTextView,
        inputField: EditText,
        fieldData: VacancyRequestField,
        inputLayout: TextInputLayout? = null
    ) {
        inputField.isEnabled = fieldData.isEnabled
        // A watcher is added on every call, whether or not a TextInputLayout is supplied.
        // bindInputField adds one only when a layout is present.
        inputField.addTextChangedListener(
            CustomInputTextWatcher(
                validationContainer = inputLayout,
                inputField = inputField,
                inputFieldData = fieldData,
                fragment = this
            )
        )
        bindHeaderField(title, hint, fieldData)
    }

    private fun bindInputField(
        title: MaterialTextView,
        hint: MaterialTextView,
        inputField: EditText,
        fieldData: VacancyRequestField,
        inputLayout: TextInputLayout? = null
    ) {
        inputField.isEnabled = fieldData.isEnabled
        inputLayout?.also {
            inputField.addTextChangedListener(InputTextWatcher(it, inputField))
        }
        bindHeaderField(title, hint, fieldData)
    }

    private fun bindHeaderField(
        title: MaterialTextView, hint: MaterialTextView, fieldData: VacancyRequestField
    ) {
        // Required fields get an accent-coloured asterisk after the title
        title.text = spannedString(requireContext()) {
            it.append(fieldData.title)
                .append(if (fieldData.isRequired) '*' else '\u0000')
                .spans {
                    ForegroundColorSpan(requireContext().getColor(R.color.color_accent))
                }
        }

        val hintData = fieldData.hint
        // Null is passed on as an empty string. The hint view is hidden whenever the hint is null
        // or empty.
        hint.setHtmlText(hintData ?: "", requireContext().getColor(R.color.color_icons))
        hint.isGoneVisible = !hintData.isNullOrEmpty()
    }

    /**
     * Both bounds lose their time of day, so the whole start and end days count as in range. Month
     * values run 1–12, the same numbering toLocalDate passes back to LocalDate.of.
     */
    private fun CalendarDay.isInRange(range: ClosedRange<LocalDateTime>): Boolean {
        return isInRange(
            CalendarDay.from(range.start.year, range.start.month.value, range.start.dayOfMonth),
            CalendarDay.from(
                range.endInclusive.year,
                range.endInclusive.month.value,
                range.endInclusive.dayOfMonth
            )
        )
    }

    private fun CalendarDay.toLocalDate(): LocalDate {
        return LocalDate.of(year, month, day)
    }

    /**
     * Clamps past days forward to today. Today and later days are returned unchanged.
     */
    private fun CalendarDay.orToday(): CalendarDay {
        val today = CalendarDay.today()
        return if (isBefore(today)) today else this
    }

    /**
     * Only the builder is returned, so the caller shows it. Removal runs in the view's lifecycle
     * scope, so it is cancelled if the view is destroyed first.
     */
    private fun removeEducationDialog(position: Int): AlertDialog.Builder = MaterialAlertDialogBuilder(
        requireContext(),
        R.style.Application_MaterialAlertDialog_Remove
    ).setMessage(
        R.string.profile_edit_educations_remove
    ).setPositiveButton(
        getString(R.string.common_delete)
    ) { _, _ ->
        viewLifecycleOwner.lifecycleScope.launch {
            state.agent.removeEducation(position = position)
        }
    }.setNegativeButton(
        R.string.common_cancel
    ) { dialog, _ ->
        dialog.dismiss()
    }

    private fun removeJobDialog(position: Int): AlertDialog.Builder = MaterialAlertDialogBuilder(
        requireContext(),
        R.style.Application_MaterialAlertDialog_Remove
    ).setMessage(
        R.string.profile_edit_jobs_remove
    ).setPositiveButton(
        getString(R.string.common_delete)
    ) { _, _ ->
        viewLifecycleOwner.lifecycleScope.launch {
            state.agent.removeJob(position = position)
        }
    }.setNegativeButton(
        R.string.common_cancel
    ) { dialog, _ ->
        dialog.dismiss()
    }

    private fun removeLanguageDialog(position: Int): AlertDialog.Builder = MaterialAlertDialogBuilder(
        requireContext(),
        R.style.Application_MaterialAlertDialog_Remove
    ).setMessage(
        R.string.profile_edit_languages_remove
    ).setPositiveButton(
        getString(R.string.common_delete)
    ) { _, _ ->
        viewLifecycleOwner.lifecycleScope.launch {
            state.agent.removeLanguage(position = position)
        }
    }.setNegativeButton(
        R.string.common_cancel
    ) { dialog, _ ->
        dialog.dismiss()
    }

    // Keeps only the time settings dated today or later
    private fun PersistentList<TimeSetting>.filterByToday(): PersistentList<TimeSetting> {
        return filter {
            // The cutoff is yesterday, so a date is kept when it is after it. With today the 10th,
            // the cutoff is the 9th: the 10th and later pass, and the 9th and earlier are dropped.
            it.date.isAfter(LocalDate.now().minusDays(1L))
        }.toPersistentList()
    }

    private fun buildOfferUrl(eventId: EventId): Uri {
        // Only a Real API environment yields a link, shaped as <service link>/event/<event
        // id>/offervolunteer. Every other environment gets an empty Uri.
        return when (val api = settings.environment.getOrDefault().api) {
            is Environment.Api.Real -> api.server.serviceLinkBuilder
                .appendPath("event")
                .appendPath(eventId.unwrap().toString())
                .appendPath("offervolunteer")
                .build()

            else -> Uri.parse("")
        }
    }

    private fun setContactType(
        contactPerson: ContactPerson, value: String, position: Int
    ) {
        // The edited row is recorded before the picker opens, so that the picker's later result
        // can be applied to this position.
        targetPositionToEdit = position
        state.agent.send(ContactTypeSendWhen(contactPerson, position))

        // The order of this list is the order in which the options appear in the menu.
        SelectCustomFieldValueMenuFragment.create(
            requestCode = requestCodeSelectContactPersonType,
            title = value,
            dataSet = listOf(
                "Супруг / супруга, состоящий(-ая) с вами в зарегистрированном браке",
                "Родитель",
                "Ребенок, младше 18 лет",
                "Ребенок старше 18 лет, ставший инвалидом до достижения возраста 18 лет",
                "Ребенок до 23 лет, обучающийся в образовательной организации на очной форме обучения",
                "Лицо, находящееся на иждивении",
                "Лицо, фактически воспитавшее и содержавшее вас на протяжении до 5 лет до достижения вашего совершеннолетия",
                "Нет вышеперечисленных родственников"
            ).toPersistentList(),
            bundler = bundler,
            id = VacancyRequestFieldId.restore("12345")
        ).show(parentFragmentManager, null)
    }

    private fun setSubContactType(
        contactPerson: ContactPerson, value: String, position: Int
    ) {
        targetPositionToEdit = position
        state.agent.send(SubContactTypeSendWhen(contactPerson, position))

        SelectCustomFieldValueMenuFragment.create(
            requestCode = requestCodeSelectContactPersonSubtype,
            title = value,
            dataSet = listOf(
                "Полнородный брат / полнородная сестра", "Нет вышеперечисленных родственников"
            ).toPersistentList(),
            bundler = bundler,
            id = VacancyRequestFieldId.restore("54321")
        ).show(parentFragmentManager, null)
    }

    private fun setContactRegistrationAddress(
        contactPerson: ContactPerson, position: Int
    ) {
        // No state event is sent here, unlike the type pickers. Only the position is recorded
        // before the address selector opens.
        targetPositionToEdit = position
        AddressSelectorFragment.createAddress(requestCodeSelectContactPersonRegistrationAddress)
            .show(parentFragmentManager, null)
    }

    private fun setContactActualAddress(
        contactPerson: ContactPerson, position: Int
    ) {
        targetPositionToEdit = position
        AddressSelectorFragment.createAddress(requestCodeSelectContactPersonActualAddress)
            .show(parentFragmentManager, null)
    }

    /**
     * Only an event is sent here. Removing the row is left to whatever handles
     * RemoveContactPersonSendWhen.
     */
    private fun removeContactPerson(position: Int) {
        state.agent.send(RemoveContactPersonSendWhen(position))
    }

    /**
     * Paired with OutRangeDaysDisabler over the same range. Their shouldDecorate results are exact
     * opposites, so each calendar day gets exactly one of the two treatments.
     */
    private inner class InRangeDayDecorator(
        private val range: ClosedRange<LocalDateTime>
    ) : DayViewDecorator {

        override fun shouldDecorate(day: CalendarDay): Boolean {
            return day.isInRange(range)
        }

        /**
         * Days inside the range are re-enabled and get the range selection drawable. If the
         * fragment is detached and context is null, only the drawable step is skipped.
         */
        override fun decorate(view: DayViewFacade) {
            view.setDaysDisabled(false)
            context?.getSupportDrawable(
                R.drawable.selector_calendar_range
            )?.let(view::setSelectionDrawable)
        }
    }

    private inner class OutRangeDaysDisabler(
        private val range: ClosedRange<LocalDateTime>
    ) : DayViewDecorator {

        override fun shouldDecorate(day: CalendarDay): Boolean {
            return !day.isInRange(range)
        }

        override fun decorate(view: DayViewFacade) {
            view.setDaysDisabled(true)
        }
    }
}

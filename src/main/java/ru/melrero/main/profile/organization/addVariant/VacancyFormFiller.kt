/*
 * Fills the add-variant form from the fragment's vacancy when an input arrives. It first sends the
 * agent of the fragment's state an action built by InitialInputAction from the input and fragment.
 * It then writes the selection period, description, volunteer count, period dates and times into
 * the bindings. Last, it sets initialSet, which InitialNotSetCollector reads to stop passing later
 * inputs on.
 */
package ru.melrero.main.profile.organization.addVariant

import java.time.format.DateTimeFormatter
import ru.melrero.main.profile.organization.addVariant.AddVariantState.Input

class VacancyFormFiller(private val fragment: AddVariantFragment) {
    suspend operator fun invoke(input: Input) {
        // Dates are shown as two-digit day, two-digit month and four-digit year separated by dots,
        // and times as 24-hour hours and minutes.
        val literalDatePattern = "dd.MM.yyyy"
        val literalTimePattern = "HH:mm"
        val formatterDate = DateTimeFormatter.ofPattern(literalDatePattern)
        val formatterTime = DateTimeFormatter.ofPattern(literalTimePattern)
        with(fragment) {
            state.agent.send { InitialInputAction(input, fragment)(it) }
            // The period checkbox and its text change only when the vacancy has a selection period
            // start; otherwise both keep their current state.
            if (vacancy != null && vacancy?.selectionPeriod?.start != null) {
                binding.profileMeOrganizatorPeriod?.isChecked = true
                binding.profileMeOrganizatorInfoPeriodInputText?.let { periodInputText ->
                    val period = "${
                        vacancy?.selectionPeriod?.start?.format(formatterDate)
                    } - ${
                        vacancy?.selectionPeriod?.endInclusive?.format(formatterDate)
                    }"
                    periodInputText.setText(period)
                }
            }
            binding.profileMeOrganizatorInfoDescriptionInputText.let { descriptionInputText ->
                descriptionInputText.setText(vacancy?.description)
            }
            // With no vacancy, or no submitted count, the field shows 0.
            binding.profileMeOrganizatorVolunteerCountInputText?.let { volunteerCountInputText ->
                volunteerCountInputText.setText("${vacancy?.submittedVolunteerCount ?: 0}")
            }
            // A zero count is shown as unlimited, the same as having no vacancy.
            binding.profileMeOrganizatorVolunteerUnlimit?.let { volunteerUnlimit ->
                volunteerUnlimit.isChecked = vacancy == null || vacancy?.submittedVolunteerCount == 0
            }
            binding.profileEditInfoBirth.let { birthInput ->
                val period = vacancy?.period
                birthInput.setText(
                    "${period?.start?.format(formatterDate)} -" +
                    " ${period?.endInclusive?.format(formatterDate)}"
                )
            }
            // The times come from the same vacancy period as the date range above, shown as HH:mm.
            binding.profileMeOrganizatorInfoDataStart.let { dataStart ->
                dataStart.setText(vacancy?.period?.start?.format(formatterTime))
            }
            binding.profileMeOrganizatorInfoDataEnd.let { dataEnd ->
                dataEnd.setText(vacancy?.period?.endInclusive?.format(formatterTime))
            }
            // Both time inputs are enabled whether or not the vacancy had a period.
            binding.profileMeOrganizatorInfoDataStartInput.isEnabled = true
            binding.profileMeOrganizatorInfoDataEndInput.isEnabled = true
            // Marks the form as filled from the vacancy so later inputs are not applied again
            initialSet = true
        }
    }
}

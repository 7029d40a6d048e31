/*
 * Renders the education section of the vacancy request form. It fills the header from the
 * request's education field and rebuilds the education rows only when their number differs from
 * the number of entries. Before a rebuild it records which row positions show an error, so the new
 * rows at those positions are marked again. Each new row gets its texts, edit watchers, year
 * pickers bounded by shared year boxes, enabled states and a remove action.
 */
package ru.melrero.main.vacancy_request

import androidx.core.view.children
import arrow.core.Tuple2
import common.library.android.input.InputElement
import common.library.core.collection.orEmptyList
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf
import java.util.Calendar
import kotlin.jvm.internal.Ref
import ru.melrero.R
import ru.melrero.core.custom.YearPickerDialogFragment
import ru.melrero.databinding.LayoutProfileEditEducationBinding
import ru.melrero.domain.Education
import ru.melrero.domain.vacancy.VacancyRequestField
import ru.melrero.domain.vacancy.VacancyRequestFieldType

internal suspend fun VacancyRequestFragment.updateEducationFields(
    tuple: Tuple2<InputElement<PersistentList<Education>>, PersistentList<VacancyRequestField>>
) {
    val (educationsElement, vacancyFields) = tuple

    // Only the first field of type Education is used; without one the function does nothing and
    // leaves the header and rows as they are.
    val educationsField = vacancyFields.find { it.type == VacancyRequestFieldType.Education }
    if (educationsField != null) {
        bindHeaderField(
            binding.vacancyRequestFieldsEducationTitle,
            binding.vacancyRequestFieldsEducationSubtitle,
            educationsField
        )

        // Error positions are read from the rows still on screen, before they may be removed
        // below, so the marking survives a rebuild by position. Example: three rows where row 1's
        // institution container shows an error give [1].
        val errors = persistentListOf<Int>().builder()
        binding.vacancyRequestFieldsEducations.children.forEachIndexed { index, view ->
            val educationBinding = LayoutProfileEditEducationBinding.bind(view)
            val hasFromYearError =
                educationBinding.profileEditEducationFromYearContainer.error.isNullOrEmpty().not()
            val hasInstitutionError =
                educationBinding.profileEditEducationInstitutionContainer.error.isNullOrEmpty()
                    .not()

            if (hasFromYearError || hasInstitutionError) {
                errors.add(index)
            }
        }
        val errorsIndexes = errors.build()
        // Inflating views only when necessary
        val educationsCount = educationsElement.tryGetData().orNull().orEmptyList().size
        // When the element holds no data the count is 0, so any existing rows are removed and none
        // are inflated. When the counts match, the existing rows and their listeners are kept
        // untouched.
        if (educationsCount != binding.vacancyRequestFieldsEducations.childCount) {
            binding.vacancyRequestFieldsEducations.removeAllViews()

            educationsElement.tryGetData().orNull().orEmptyList().forEachIndexed { index, education ->
                val educationBinding = LayoutProfileEditEducationBinding
                    .inflate(layoutInflater)
                educationBinding.profileEditEducationInstitution.setText(education.institution)
                educationBinding.profileEditEducationSpeciality.setText(education.speciality)
                educationBinding.profileEditEducationFromYear.setText(
                    education.fromYear?.toString()
                )
                educationBinding.profileEditEducationToYear.setText(
                    education.toYear?.toString()
                )

                // Passes whether this position showed an error before the rebuild.
                educationBinding.markEducationWithError(
                    education,
                    errorsIndexes.contains(index)
                )
                educationBinding.profileEditEducationInstitution
                    .addTextChangedListener(EducationInstitutionTextWatcher(educationBinding))
                educationBinding.profileEditEducationFromYear
                    .addTextChangedListener(EducationFromYearTextWatcher(educationBinding))

                // Unlike the two watchers above, these get the fragment and the row index. The
                // index stays valid for the row's lifetime because the rows are rebuilt whenever
                // the count changes.
                educationBinding.profileEditEducationInstitution
                    .addTextChangedListener(
                        EducationInstitutionInputWatcher(
                            fragment = this,
                            index = index
                        )
                    )
                educationBinding.profileEditEducationSpeciality
                    .addTextChangedListener(
                        EducationSpecialityInputWatcher(
                            fragment = this,
                            index = index
                        )
                    )

                val currentYear = Calendar.getInstance().get(Calendar.YEAR)
                // The years are kept in mutable boxes shared by both click listeners and handed to
                // the selection listeners, so each picker reads the values current at click time,
                // not at inflation. A missing end year defaults to the current year, and a missing
                // start year defaults to 1900.
                val endYear = Ref.IntRef().apply {
                    element = education.toYear ?: currentYear
                }
                val startYear = Ref.IntRef().apply {
                    element = education.fromYear ?: 1900
                }

                // The start picker is capped at the end year. It opens at the start year only if
                // that is 1950 or later, otherwise at the end year. Example: with no start year
                // (so 1900) and an end year of 2015, it opens at 2015.
                educationBinding.profileEditEducationFromYear.setOnClickListener {
                    YearPickerDialogFragment.Builder()
                        .setTitle(
                            getString(R.string.field_education_year_start_with_star)
                        )
                        .setCurrentValue(
                            startYear.element.takeIf { it >= 1950 } ?: endYear.element
                        )
                        .setMaxValue(endYear.element)
                        .build()
                        .apply {
                            addOnSelectedListener(
                                EducationFromYearListener(
                                    binding = educationBinding,
                                    minYear = startYear,
                                    fragment = this@updateEducationFields,
                                    index = index
                                )
                            )
                            show(childFragmentManager, null)
                        }
                }

                // The end picker's lower bound is the start year, and it opens at the end year.
                educationBinding.profileEditEducationToYear.setOnClickListener {
                    YearPickerDialogFragment.Builder()
                        .setTitle(
                            getString(R.string.field_education_year_end)
                        )
                        .setMinValue(startYear.element)
                        .setCurrentValue(endYear.element)
                        .build()
                        .apply {
                            addOnSelectedListener(
                                EducationToYearListener(
                                    binding = educationBinding,
                                    maxYear = endYear,
                                    fragment = this@updateEducationFields,
                                    index = index
                                )
                            )
                            show(childFragmentManager, null)
                        }
                }

                // The add button is in this list, so its enabled state is set once per row. With
                // no entries the loop never runs and the add button keeps its previous state.
                listOf(
                    educationBinding.profileEditEducationInstitution,
                    educationBinding.profileEditEducationSpeciality,
                    educationBinding.profileEditEducationFromYear,
                    educationBinding.profileEditEducationToYear,
                    educationBinding.profileEditEducationRemove,
                    binding.vacancyRequestFieldsEducationsAdd
                ).forEach {
                    it.isEnabled = educationsField.isEnabled
                }

                // This runs after the loop above and overrides the value that loop gave the remove
                // button, so with a single entry removal is disabled.
                educationBinding.profileEditEducationRemove.isEnabled =
                    educationsElement.tryGetData().orNull().orEmptyList().size > 1
                educationBinding.profileEditEducationRemove.setOnClickListener {
                    removeEducationDialog(index).show()
                }

                binding.vacancyRequestFieldsEducations.addView(educationBinding.root)
            }
        }
    }
}

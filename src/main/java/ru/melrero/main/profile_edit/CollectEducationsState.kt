/*
 * Keeps the profile-edit screen's education rows in step with the view model's education list,
 * collecting it for as long as the coroutine runs (the return type Nothing means it never returns
 * normally). When the list size differs from the container's child count, every row is rebuilt:
 * inflated, filled, and wired so that edits and picked years go back to the view model by row
 * index. When the counts match, only the institution and start-year errors are refreshed in place,
 * so rows being typed into are not recreated.
 */
package ru.melrero.main.profile_edit

import androidx.core.view.children
import androidx.core.widget.doAfterTextChanged
import com.google.android.material.textfield.TextInputLayout
import common.library.android.widget.isGoneVisible
import java.util.Calendar
import ru.melrero.R
import ru.melrero.core.custom.OnSelectedListener
import ru.melrero.core.custom.YearPickerDialogFragment
import ru.melrero.databinding.LayoutProfileEditEducationBinding

internal suspend fun collectEducationsState(fragment: ProfileEditFragment): Nothing =
    fragment.viewModel.educationsState.collect { educations ->
        if (educations.size != fragment.binding.profileEditEducationsContainer.childCount) {
            // Rebuilding from empty keeps child i aligned with education i, which the in-place
            // branch below relies on when it pairs children with list items by position.
            fragment.binding.profileEditEducationsContainer.removeAllViews()

            educations.forEachIndexed { index, education ->
                LayoutProfileEditEducationBinding.inflate(fragment.layoutInflater).apply {
                    // The numbered subtitle appears only with two or more rows; a single education
                    // shows none.
                    profileEditEducationSubtitle.isGoneVisible = educations.size > 1
                    profileEditEducationSubtitle.text = "Образование ${index + 1}"
                    profileEditEducationInstitution.setText(education.institution)
                    // validateEmpty is resolved with the fragment as receiver, hence the
                    // with(fragment) wrapper.
                    profileEditEducationInstitutionContainer.error =
                        with(fragment) { education.institution.validateEmpty() }
                    profileEditEducationSpeciality.setText(education.speciality)
                    profileEditEducationFromYear.setText(education.fromYear?.toString())
                    profileEditEducationFromYearContainer.error =
                        with(fragment) { education.fromYear?.toString().validateEmpty() }
                    profileEditEducationToYear.setText(education.toYear?.toString())
                    // Watchers are attached after the setText calls above, so filling the row does
                    // not echo its own values back into the view model.
                    profileEditEducationInstitution.doAfterTextChanged {
                        fragment.viewModel.inputEducationInstitution(index, it.toString())
                    }
                    profileEditEducationSpeciality.doAfterTextChanged {
                        fragment.viewModel.inputEducationSpeciality(index, it.toString())
                    }
                    // These two vars are shared by the row's two pickers: choosing a start year
                    // raises the end picker's minimum, and choosing an end year lowers the start
                    // picker's maximum. They default to 1900 and the current calendar year.
                    var minYear: Int = education.fromYear ?: 1900
                    var maxYear: Int = education.toYear ?: Calendar.getInstance().get(Calendar.YEAR)

                    profileEditEducationFromYear.setOnClickListener {
                        // With no start year, minYear is 1900 (below 1950), so the dialog opens at
                        // maxYear; a stored start of 2010 opens at 2010.
                        YearPickerDialogFragment.Builder()
                            .setTitle(fragment.getString(R.string.field_education_year_start_with_star))
                            .setCurrentValue((if (minYear < 1950) null else minYear)
                                ?: maxYear)
                            .setMaxValue(maxYear)
                            .build()
                            .apply {
                                addOnSelectedListener(object : OnSelectedListener {
                                    override fun onYearSelected(value: Int) {
                                        profileEditEducationFromYear.setText(value.toString())
                                        // Updating minYear here affects only dialogs opened later
                                        // from this row.
                                        minYear = value
                                        fragment.viewModel.inputEducationFromYear(index, value.toString())
                                    }
                                })
                            }.show(fragment.childFragmentManager, null)
                    }

                    profileEditEducationToYear.setOnClickListener {
                        YearPickerDialogFragment.Builder()
                            .setTitle(fragment.getString(R.string.field_education_year_end))
                            .setMinValue(minYear)
                            .setCurrentValue(maxYear)
                            .build()
                            .apply {
                                addOnSelectedListener(object : OnSelectedListener {
                                    override fun onYearSelected(value: Int) {
                                        profileEditEducationToYear.setText(value.toString())
                                        maxYear = value
                                        fragment.viewModel.inputEducationToYear(index, value.toString())
                                    }
                                })
                            }
                            .show(fragment.childFragmentManager, null)
                    }

                    // The index is fixed at inflation; a removal changes the list size, so the
                    // collector rebuilds all rows with fresh indices.
                    profileEditEducationRemove.setOnClickListener {
                        fragment.removeEducationDialog(index).show()
                    }

                    fragment.binding.profileEditEducationsContainer.addView(root)
                }
            }
        } else {
            // Only institution and start-year errors are refreshed; getOrNull skips any child
            // without a matching education.
            fragment.binding.profileEditEducationsContainer.children.toList()
                .forEachIndexed { index, view ->
                    educations.getOrNull(index)?.let { education ->
                        view.findViewById<TextInputLayout>(R.id.profile_edit_education_institution_container)
                            .error = with(fragment) { education.institution.validateEmpty() }
                        view.findViewById<TextInputLayout>(R.id.profile_edit_education_from_year_container)
                            .error = with(fragment) { education.fromYear?.toString().validateEmpty() }
                    }
                }
        }
    }

package ru.melrero.main.profile_edit.editOrganization

import android.text.style.ForegroundColorSpan
import common.library.android.coroutines.repeatOnResume
import common.library.android.coroutines.subscribeToFlow
import common.library.android.coroutines.throttleUserInput
import common.library.android.string.span.spannedString
import kotlinx.coroutines.flow.distinctUntilChangedBy
import ru.melrero.R
import ru.melrero.core.BaseFragment
import ru.melrero.core.HasCustomToolbar
import ru.melrero.databinding.FragmentEditOrganizationBinding

class EditOrganizationFragment: BaseFragment(), HasCustomToolbar {

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentEditOrganizationBinding

    private fun handleAdapters() {
        // Each collector is tied to the view lifecycle and restarts on every resume.
        // distinctUntilChangedBy skips submitList when only the selection or other state fields
        // change.
        viewLifecycleOwner.repeatOnResume {
            state.observeWhen<EditOrganizationState>()
                .distinctUntilChangedBy(EditOrganizationState::possibleCategories)
                .subscribeToFlow {
                    categoriesAdapter.submitList(it.possibleCategories)
                }
        }

        // Selection has its own collector, so toggling a category updates only the marks and does
        // not resubmit the whole category list.
        viewLifecycleOwner.repeatOnResume {
            state.observeWhen<EditOrganizationState>()
                .distinctUntilChangedBy(EditOrganizationState::selectedCategories)
                .subscribeToFlow {
                    categoriesAdapter.setSelected(it.selectedCategories)
                }
        }

        // Taps are throttled so that a quick double tap does not reach onCategoryClick twice.
        viewLifecycleOwner.repeatOnResume {
            categoriesAdapter.onItemClick
                .throttleUserInput()
                .subscribeToFlow {
                    onCategoryClick(it)
                }
        }
    }

    // Marks required fields with an accent-coloured asterisk.
    private fun setRequiredFields() = with(binding) {
        // Every required field repeats one pattern: the label, then '*', then an accent colour
        // span read from the current context.
        organizationNameContainer.hint = requireContext().spannedString {
            append(getString(R.string.field_organization_name))
                .append('*')
                .spans {
                    ForegroundColorSpan(requireContext().getColor(R.color.color_accent))
                }
        }
        organizationFullNameContainer.hint = requireContext().spannedString {
            append(getString(R.string.field_organization_full_name))
                .append('*')
                .spans {
                    ForegroundColorSpan(requireContext().getColor(R.color.color_accent))
                }
        }
        typeContainer.hint = requireContext().spannedString {
            append(getString(R.string.field_organization_type))
                .append('*')
                .spans {
                    ForegroundColorSpan(requireContext().getColor(R.color.color_accent))
                }
        }
        // The address and categories labels are plain text views rather than input containers, so
        // the marked label goes into text instead of hint.
        organizationAddress.text = requireContext().spannedString {
            append(R.string.profile_edit_organization_registration_address)
                .append('*')
                .spans {
                    ForegroundColorSpan(requireContext().getColor(R.color.color_accent))
                }
        }
        phoneContainer.hint = requireContext().spannedString {
            append(getString(R.string.field_phone))
                .append('*')
                .spans {
                    ForegroundColorSpan(requireContext().getColor(R.color.color_accent))
                }
        }
        emailContainer.hint = requireContext().spannedString {
            append(getString(R.string.field_email))
                .append('*')
                .spans {
                    ForegroundColorSpan(requireContext().getColor(R.color.color_accent))
                }
        }
        categoriesTitle.text = requireContext().spannedString {
            append(getString(R.string.field_organization_categories))
                .append('*')
                .spans {
                    ForegroundColorSpan(requireContext().getColor(R.color.color_accent))
                }
        }
        descriptionContainer.hint = requireContext().spannedString {
            append(getString(R.string.field_description))
                .append('*')
                .spans {
                    ForegroundColorSpan(requireContext().getColor(R.color.color_accent))
                }
        }
    }
}

package ru.melrero.main.profile_edit.editOrganization

import android.widget.ArrayAdapter
import common.library.android.coroutines.repeatOnCreate
import common.library.android.widget.gone
import common.library.android.widget.isGoneVisible
import common.library.android.widget.visible
import ru.melrero.R
import ru.melrero.core.BaseFragment
import ru.melrero.core.HasCustomToolbar
import ru.melrero.core.utils.setStatusBarColor
import ru.melrero.core.window.StatusBarColor
import ru.melrero.databinding.FragmentEditOrganizationBinding

class EditOrganizationFragment : BaseFragment(), HasCustomToolbar {

    private lateinit var binding: FragmentEditOrganizationBinding
    private lateinit var directorAdapter: ArrayAdapter<String>

    override fun onStart() {
        super.onStart()
        // The white status bar is undone in onStop, so other screens keep the default.
        setStatusBarColor(StatusBarColor.WHITE)
    }

    override fun onStop() {
        super.onStop()
        setStatusBarColor(StatusBarColor.DEFAULT)
    }

    private fun loadData() {
        // Categories and organization types load in separate blocks, so one failing is only logged
        // and does not stop the other.
        repeatOnCreate(
            onFailure = {
                logger.warning { "Failed to load categories." }
            },
        ) {
            val api = dobroApi.overview()
            val categories = api.getCategories()
            // sendWhen only applies the copy while the state is Input. Categories that arrive in
            // any other state are dropped.
            state.agent.sendWhen<EditOrganizationState.Input> { it.copy(categories = categories) }
        }
        repeatOnCreate(
            onFailure = {
                logger.warning { "Failed to load types." }
            },
        ) {
            val api = dobroApi.organization()
            val types = api.getOrganizationTypes()
            state.agent.sendWhen<EditOrganizationState.Input> { it.copy(organizationTypes = types) }
        }

        state.agent.sendWhen<EditOrganizationState.Input> { it }
        (state.value as? EditOrganizationState.Input)?.let { input ->
            binding.addTags.submitTags(input.tags.toSet().toList())
            with(binding) {
                // For each document, either the file row or its add button is shown, never both.
                regulationFile.root.isGoneVisible = input.regulation != null
                addRegulation.isGoneVisible = input.regulation == null
                // A document already in state shows no progress indicator and can be removed.
                if (input.regulation != null) {
                    regulationFile.progress.gone()
                    regulationFile.remove.visible()
                    regulationFile.icon.setImageResource(R.drawable.ic_file_20)
                    regulationFile.fileName.text = input.regulation.name
                    regulationFile.fileSize.text = input.regulation.size
                }
                presentationFile.root.isGoneVisible = input.presentation != null
                addPresentation.isGoneVisible = input.presentation == null
                if (input.presentation != null) {
                    presentationFile.progress.gone()
                    presentationFile.remove.visible()
                    presentationFile.icon.setImageResource(R.drawable.ic_file_20)
                    presentationFile.fileName.text = input.presentation.name
                    presentationFile.fileSize.text = input.presentation.size
                }
                registrationFile.root.isGoneVisible = input.registration != null
                addRegistration.isGoneVisible = input.registration == null
                if (input.registration != null) {
                    registrationFile.progress.gone()
                    registrationFile.remove.visible()
                    registrationFile.icon.setImageResource(R.drawable.ic_file_20)
                    registrationFile.fileName.text = input.registration.name
                    registrationFile.fileSize.text = input.registration.size
                }
                voluntaryActionFile.root.isGoneVisible = input.voluntaryActivity != null
                addVoluntaryActivity.isGoneVisible = input.voluntaryActivity == null
                if (input.voluntaryActivity != null) {
                    voluntaryActionFile.progress.gone()
                    voluntaryActionFile.remove.visible()
                    voluntaryActionFile.icon.setImageResource(R.drawable.ic_file_20)
                    voluntaryActionFile.fileName.text = input.voluntaryActivity.name
                    voluntaryActionFile.fileSize.text = input.voluntaryActivity.size
                }
                additionalDocumentFile.root.isGoneVisible = input.additionalDocument != null
                addAdditionalDocument.isGoneVisible = input.additionalDocument == null
                if (input.additionalDocument != null) {
                    additionalDocumentFile.progress.gone()
                    additionalDocumentFile.remove.visible()
                    additionalDocumentFile.icon.setImageResource(R.drawable.ic_file_20)
                    additionalDocumentFile.fileName.text = input.additionalDocument.name
                    additionalDocumentFile.fileSize.text = input.additionalDocument.size
                }
            }
        }
        // The director adapter starts empty and must exist before the spinner is used.
        directorAdapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item)
        binding.director.adapter = directorAdapter
    }

    override fun onResume() {
        super.onResume()
        // The mask is reapplied on every resume. It gets null when the state is not Input or no
        // type is chosen.
        changeMaskOgrn((state.value as? EditOrganizationState.Input)?.organizationType)
    }

}

/*
 * A bottom sheet that creates a custom vacancy task. Its arguments must hold a SelectMenuRequest;
 * without one it closes at once. Apply checks the trimmed title, then shows progress and disables
 * the button while safeLaunch calls the server in the view lifecycle scope. On success the new
 * task goes back under the request key and the sheet dismisses. On failure a message appears.
 * Either way, the progress view and the button are restored at the end.
 */
package ru.melrero.main.profile.organization.addVacancy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import common.library.android.BasicBottomSheetDialogFragment
import common.library.android.intent.bundler.Bundler
import common.library.android.intent.bundler.fromBundle
import common.library.android.intent.bundler.intoBundle
import common.library.android.message.MessageDisplay
import common.library.android.string.rString
import common.library.android.widget.gone
import common.library.android.widget.visible
import org.kodein.di.generic.instance
import ru.melrero.R
import ru.melrero.api.DobroApi
import ru.melrero.api.account.AccountManager
import ru.melrero.api.error_handler.safeLaunch
import ru.melrero.api.vacancy.VacancyApi
import ru.melrero.core.dialogs.SelectMenuRequest
import ru.melrero.databinding.FragmentDialogProfileAddTaskBinding
import ru.melrero.domain.getOrganizationId
import ru.melrero.domain.vacancy.VacancyFunctionalityData

/**
 * Sheet where the organizer names a task of their own for the vacancy. The task is created on the
 * server and goes back under the request key as a VacancyFunctionalityData.Tasks.
 */
class AddTaskDialogFragment : BasicBottomSheetDialogFragment() {

    private val bundler: Bundler by instance()
    private val dobroApi: DobroApi by instance()
    private val accountManager: AccountManager by instance()
    private val messageDisplay: MessageDisplay by instance()

    private lateinit var binding: FragmentDialogProfileAddTaskBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentDialogProfileAddTaskBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When the arguments hold no request, the sheet dismisses and no click listeners are
        // installed.
        val request = bundler.fromBundle<SelectMenuRequest>(arguments) ?: return dismiss()
        binding.vacancyAddTaskClose.setOnClickListener { dismiss() }
        binding.vacancyAddTaskApply.setOnClickListener {
            // Null text becomes an empty string, and a title of only spaces trims to empty, so it
            // is rejected as missing.
            val title = binding.vacancyAddTaskContainerText.text?.toString()?.trim().orEmpty()
            if (title.isEmpty()) {
                binding.vacancyAddTaskContainer.error = getString(R.string.field_required)
                return@setOnClickListener
            }
            // Clears any earlier "required" error once a real title is entered.
            binding.vacancyAddTaskContainer.error = null
            binding.vacancyAddTaskProgress.visible()
            // Disabled until onFinally, so a second tap cannot send a duplicate create request.
            binding.vacancyAddTaskApply.isEnabled = false
            viewLifecycleOwner.lifecycleScope.safeLaunch(
                onError = { messageDisplay.showMessage(R.string.error_operation_failed.rString) },
                onFinally = {
                    binding.vacancyAddTaskProgress.gone()
                    binding.vacancyAddTaskApply.isEnabled = true
                },
            ) {
                // The task is created for the organization taken from the current account type.
                val task = dobroApi.vacancy().createVacancyTaskRequest(
                    VacancyApi.CreateVacancyTaskRequestBody(accountManager.accountType.getOrganizationId(), title)
                )
                // The result is set before dismiss so the listener gets it. This extension posts
                // on parentFragmentManager, where the caller must listen for request.requestKey.
                setFragmentResult(request.requestKey, bundler.intoBundle(VacancyFunctionalityData.Tasks(task.id, task.title)))
                dismiss()
            }
        }
    }

    companion object {
        /**
         * Wraps requestCode in a SelectMenuRequest inside the arguments; onViewCreated reads it
         * back through the same Bundler.
         */
        fun createDefault(requestCode: String, bundler: Bundler): AddTaskDialogFragment =
            AddTaskDialogFragment().apply { arguments = bundler.intoBundle(SelectMenuRequest(requestCode)) }
    }
}

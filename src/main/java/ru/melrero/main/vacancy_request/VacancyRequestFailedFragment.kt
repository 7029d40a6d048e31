/*
 * Shows a full-screen dialog that tells the user a vacancy request failed. The dialog gets the
 * application theme and a window without a title. Its return button logs one event to both
 * analytics managers and then closes the dialog.
 */
package ru.melrero.main.vacancy_request

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import ru.melrero.R
import ru.melrero.core.BaseDialogFragment
import ru.melrero.core.HasCustomToolbar
import ru.melrero.databinding.FragmentVacancyRequestFailedBinding

class VacancyRequestFailedFragment : BaseDialogFragment(), HasCustomToolbar {
    /**
     * Set in the constructor because DialogFragment reads the style only when it builds the
     * dialog.
     */
    init {
        setStyle(STYLE_NORMAL, R.style.Application_Theme)
    }

    override val screenName = "vacancy_request_failed"

    override fun onCreateCustomToolbar(): HasCustomToolbar.CustomToolbar = HasCustomToolbar.CustomToolbar.None

    private lateinit var binding: FragmentVacancyRequestFailedBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentVacancyRequestFailedBinding.inflate(inflater)
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).apply {
            // Window features must be requested before content is attached, and the dialog's
            // content has not been attached yet at this point.
            requestWindowFeature(Window.FEATURE_NO_TITLE)
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.vacancyRequestFailedReturn.setOnClickListener {
            firebaseAnalyticManager.sendSimpleEvent("vacancy_request_failed_return")
            metricManager.sendSimpleEvent("vacancy_request_failed_return")
            // Closes the dialog, which returns the user to the screen beneath it.
            dismiss()
        }
        // The subtitle is set in code from the string resource each time the view is created.
        binding.vacancyRequestFailedSubtitle.text = getString(R.string.vacancy_request_failed_subtitle)
    }
}

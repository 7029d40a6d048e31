/*
 * Loads the onboarding sources from the API into a list adapter, hides the spinner, and lets the
 * person select entries from that list. One entry with a fixed title opens a text dialog for their
 * own answer, which is kept in selfVariantText. Each emission of the adapter's selection is
 * reported to both event senders. Next stores the selected ids together with the own answer in
 * user settings and advances the pager. The binding must be inflated in onCreateView before
 * onViewCreated or the dialog touch it.
 */
package ru.melrero.login.onboarding

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import androidx.lifecycle.lifecycleScope
import com.google.android.material.textfield.TextInputEditText
import common.library.android.coroutines.repeatOnCreate
import common.library.android.coroutines.repeatOnResume
import common.library.android.string.rString
import common.library.android.widget.gone
import common.library.android.widget.onThrottleClick
import common.library.core.lazyGet
import kotlinx.collections.immutable.toPersistentSet
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.kodein.di.generic.instance
import ru.melrero.R
import ru.melrero.api.DobroApi
import ru.melrero.api.error_handler.safeRun
import ru.melrero.api.metric.Param
import ru.melrero.api.overview.OverviewApi
import ru.melrero.api.settings.UserSettings
import ru.melrero.core.BaseFragment
import ru.melrero.core.HasCustomToolbar
import ru.melrero.core.error.ErrorHandler
import ru.melrero.databinding.FragmentLoginOnboardingDownloadReportBinding
import common.library.android.message.MessageDisplay

class OnBoardingDownloadReportFragment : BaseFragment(), HasCustomToolbar {

    override val screenName: String = "onboarding_download_report"

    override fun onCreateCustomToolbar(): HasCustomToolbar.CustomToolbar {
        return HasCustomToolbar.CustomToolbar.None
    }

    /**
     * Assigned only in onCreateView; onViewCreated and the load callbacks rely on that having
     * already run.
     */
    private lateinit var binding: FragmentLoginOnboardingDownloadReportBinding

    /**
     * Set from outside; while it is null, Next and Skip still send their events, but the safe call
     * means the pager is never advanced.
     */
    var onboardingPagerEventHandler: OnboardingPagerEventHandler? = null

    private val api: DobroApi by instance()
    private val errorHandler: ErrorHandler by instance()
    private val messageDisplay: MessageDisplay by instance()
    private val userSettings: UserSettings by instance()

    /**
     * One adapter per fragment instance, created on first access and shared by the load, the
     * dialog callbacks, the selection collector and onNext.
     */
    private val adapter: OnBoardingReportsAdapter by lazyGet { OnBoardingReportsAdapter() }

    /**
     * Last confirmed own answer, with an empty string meaning none; it prefills the dialog and is
     * added to the saved sources only when it is not blank.
     */
    private var selfVariantText: String = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)

        binding = FragmentLoginOnboardingDownloadReportBinding.inflate(inflater)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        repeatOnCreate {
            // On failure the spinner is hidden and a generic load error is shown only if
            // errorHandler.ofException returns non-null, and the list stays empty.
            safeRun(
                onError = { throwable ->
                    binding.progress.gone()
                    errorHandler.ofException(throwable)?.let {
                        messageDisplay.showMessage(R.string.error_load_failed.rString)
                    }
                },
            ) {
                val response = api.overview().getOnboardingSources()
                adapter.submitList(response)
                binding.progress.gone()
            }
        }

        adapter.attachDelegate(object : SelfReportDelegate {
            override fun onSelfReportClicked(report: OverviewApi.OnboardingSource) {
                // Only the entry whose title equals this exact literal opens the dialog; clicks on
                // other entries do nothing in this delegate.
                if (report.title == "Написать свой вариант") {
                    // Confirming marks the last adapter position as selected, which relies on the
                    // own-answer entry being last in the list; a blank confirm removes that entry
                    // and clears the stored text.
                    showDialog(requireContext(),
                        onPositiveButtonClick = { inputText ->
                            metricManager.sendSimpleEvent("onboarding_screen5_report_button_send")
                            firebaseAnalyticManager.sendSimpleEvent("onboarding_screen5_report_button_send")
                            adapter.setItemSelected(adapter.itemCount - 1)
                            selfVariantText = inputText
                        },
                        onNegativeButtonClick = {
                            adapter.removeItem(report)
                            adapter.notifyItemChanged(adapter.currentList.indexOf(report))
                            selfVariantText = ""
                        }
                    )
                }
            }
        })

        viewLifecycleOwner.repeatOnCreate {
            // Every emission re-sends one select event per item in the whole set, so with items A
            // and B selected, adding C sends events for all three.
            adapter.selectedItems.collect { reportIds ->
                reportIds.forEach {
                    metricManager.sendSimpleEvent("onboarding_screen5_report_button_select",
                        Param(it.id.correlateToMetricId(), "item"))
                    firebaseAnalyticManager.sendEventWithId("onboarding_screen5_report_button_select",
                        it.id.correlateToMetricId())
                }
            }
        }

        // Attached after the delegate, so the special entry is already wired when rows first bind.
        binding.loginOnboardingDownloadReports.adapter = adapter

        viewLifecycleOwner.repeatOnResume {
            // Both senders get the same event name before onNext saves the selection.
            binding.loginOnboardingDownloadNext.onThrottleClick {
                metricManager.sendSimpleEvent("onboarding_screen5_button_next")
                firebaseAnalyticManager.sendSimpleEvent("onboarding_screen5_button_next")
                onNext()
            }
        }
        viewLifecycleOwner.repeatOnCreate {
            // Skip advances without saving sources or clearing the selection.
            binding.loginOnboardingDownloadSkip.onThrottleClick {
                metricManager.sendSimpleEvent("onboarding_screen5_button_skip")
                firebaseAnalyticManager.sendSimpleEvent("onboarding_screen5_button_skip")
                onboardingPagerEventHandler?.onNextClick()
            }
        }
    }

    private fun showDialog(
        context: Context,
        onPositiveButtonClick: (String) -> Unit,
        onNegativeButtonClick: () -> Unit
    ) {
        val dialogBuilder = AlertDialog.Builder(context, R.style.RoundedAlertTheme)
        val dialogView = LayoutInflater.from(context).inflate(R.layout.fragment_onboarding_download_dialog, null)
        dialogBuilder.setView(dialogView)

        val dialog = dialogBuilder.create()

        dialog.show()

        val nextButton = dialogView.findViewById<Button>(R.id.onboarding_download_next)
        val closeButton = dialogView.findViewById<ImageButton>(R.id.onboarding_download_close)
        val text = dialogView.findViewById<TextInputEditText>(R.id.onboarding_download_input)

        // Starts disabled when no own answer was stored; the watcher below updates it on each
        // edit.
        nextButton.isEnabled = selfVariantText.isNotBlank()

        text.setText(selfVariantText)
        // Caps input at 300 characters, so the edit field never exceeds that length.
        text.filters = arrayOf(InputFilter.LengthFilter(300))

        text.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Whitespace-only text counts as blank, so it keeps Next disabled.
                nextButton.isEnabled = text.text?.isNotBlank() == true
                if (text.text?.length == 301) {
                    text.setText(text.text?.dropLast(1))
                    text.text?.length?.let { text.setSelection(it) }
                }
            }
        })

        // A blank input drops the self variant instead of saving it
        nextButton.setOnClickListener {
            if (text.text?.isBlank() == false) {
                val inputText = text.text.toString()
                onPositiveButtonClick(inputText)
            } else {
                onNegativeButtonClick()
            }
            // The dialog closes after either branch, so a single press always ends it.
            dialog.dismiss()
        }

        closeButton.setOnClickListener {
            // Closing calls neither callback, so the stored text and the selection stay as they
            // were.
            dialog.dismiss()
        }
    }

    private fun onNext() {
        viewLifecycleOwner.lifecycleScope.launch {
            // first() reads the current selection once instead of collecting further changes.
            adapter.selectedItems.first().let { reportIds ->
                // Sent once the person signs in (AccountManager.onboardingSources): the chosen sources and the own answer.
                userSettings.onboardingSources = (reportIds.map { it.id } + listOfNotNull(selfVariantText.ifBlank { null })).toPersistentSet()
                // Each id is reported again here, so two selected ids give two select events to
                // each sender.
                reportIds.forEach {
                    metricManager.sendSimpleEvent("onboarding_screen5_report_button_select",
                        Param(it.id.correlateToMetricId(), "item"))
                    firebaseAnalyticManager.sendEventWithId("onboarding_screen5_report_button_select",
                        it.id.correlateToMetricId())
                }
            }

            // Runs only after the current selection above has been handled.
            adapter.removeSelection()
        }

        // Called right after launch, without waiting for the launched block to save the sources.
        onboardingPagerEventHandler?.onNextClick()
    }

    // Maps an onboarding source id to its metric name
    private fun Int.correlateToMetricId(): String {
        // For example, 324380 maps to download_from_advertisement, while any id outside 324376 to
        // 324384, such as 0, maps to download_from_unknown.
        return when(this) {
            324376 -> "download_from_social_network"
            324377 -> "download_from_email"
            324378 -> "download_from_friends"
            324379 -> "download_from_banner"
            324380 -> "download_from_advertisement"
            324381 -> "download_from_public_organization"
            324382 -> "download_from_region_center"
            324383 -> "download_from_searching"
            324384 -> "download_from_self_variant"
            else -> "download_from_unknown"
        }
    }
}

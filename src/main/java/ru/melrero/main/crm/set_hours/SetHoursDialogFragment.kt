/*
 * Shows a non-cancelable dialog where the user enters hours, a comment and a rating, sends them as
 * a vacancy review and hands the outcome back to the caller. The companion create packs one
 * navigation object into the arguments; onViewCreated unpacks it, dismisses at once if there is
 * none, and wires listeners that keep the submit button's enabled state in step with the input.
 * Submitting launches a coroutine on the view lifecycle that calls either the single or the mass
 * review endpoint, posts a fragment result under the navigation's request code and dismisses.
 * Failures re-enable the button and show a message.
 */
package ru.melrero.main.crm.set_hours

import android.app.Dialog
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import com.google.gson.reflect.TypeToken
import common.library.android.coroutines.repeatOnResume
import common.library.android.intent.bundler.Bundler
import common.library.android.message.MessageDisplay
import common.library.android.string.rString
import kotlinx.coroutines.launch
import org.kodein.di.generic.instance
import ru.melrero.R
import ru.melrero.api.DobroApi
import ru.melrero.api.error_handler.safeRun
import ru.melrero.api.overview.OverviewApi
import ru.melrero.core.BaseDialogFragment
import ru.melrero.core.error.ErrorMessages
import ru.melrero.databinding.FragmentCrmSetHoursBinding
import ru.melrero.domain.CrmVacancyRequest
import ru.melrero.domain.VacancyId
import ru.melrero.domain.nav_params.CrmSetHoursMultipleNavigation
import ru.melrero.domain.nav_params.CrmSetHoursSingleNavigation
import common.library.android.intent.bundler.fromBundle
import common.library.android.intent.bundler.intoBundle

class SetHoursDialogFragment(override val screenName: String = "SetHoursDialogFragment") : BaseDialogFragment() {
    private val bundler: Bundler by instance()
    private val api: DobroApi by instance()
    private val messageDisplay: MessageDisplay by instance()

    /**
     * Public, but onViewCreated overwrites both fields from the arguments, so values assigned
     * directly before the view is created do not survive; a non-null singleNavigation selects
     * single mode everywhere below.
     */
    var singleNavigation: CrmSetHoursSingleNavigation? = null
    var multipleNavigation: CrmSetHoursMultipleNavigation? = null

    /**
     * Assigned in onCreateView; every listener set up in onViewCreated reads it.
     */
    private lateinit var binding: FragmentCrmSetHoursBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)

        if (dialog != null) {
            val window = dialog?.window
            if (window != null) {
                // transparent window background
                window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                // this removes the title
                window.requestFeature(Window.FEATURE_NO_TITLE)
                // this makes the dialog not cancelable
                dialog?.setCancelable(false)
            }
        }

        binding = FragmentCrmSetHoursBinding.inflate(inflater)

        return binding.root
    }

    /**
     * Asks for a title-less window at dialog creation, in addition to the window setup in
     * onCreateView.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    companion object {
        fun create(
            bundler: Bundler,
            singleNavigation: CrmSetHoursSingleNavigation? = null,
            multipleNavigation: CrmSetHoursMultipleNavigation? = null,
        ): SetHoursDialogFragment {
            return SetHoursDialogFragment().also {
                // When both navigations are given, the single one wins; with neither, the
                // arguments stay null and onViewCreated dismisses the dialog.
                it.arguments = when {
                    singleNavigation != null -> bundler.intoBundle<CrmSetHoursSingleNavigation>(
                        singleNavigation,
                    )
                    multipleNavigation != null -> bundler.intoBundle<CrmSetHoursMultipleNavigation>(
                        multipleNavigation,
                    )
                    else -> null
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs here because the dialog window exists by now; setWidthPercent does nothing while
        // dialog is null.
        setWidthPercent(this, 95)

        // Both decodes read the same arguments bundle; the as? cast turns a result of another type
        // into null, leaving the other mode's field set.
        singleNavigation = arguments?.let {
            bundler.fromBundle(object : TypeToken<CrmSetHoursSingleNavigation>() {}.type, it)
                as? CrmSetHoursSingleNavigation
        }
        multipleNavigation = arguments?.let {
            bundler.fromBundle(object : TypeToken<CrmSetHoursMultipleNavigation>() {}.type, it)
                as? CrmSetHoursMultipleNavigation
        }

        if (singleNavigation == null && multipleNavigation == null) {
            dismiss()
            return
        }

        binding.crmSetHoursHoursText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}

            // In multiple mode, or while the text is blank, the button depends only on a nonzero
            // rating and non-blank hours. In single mode the typed hours must fit the remaining
            // allowance: with maxHours 8 and currentHours 5 the limit is 3, so typing 4 disables
            // submit and shows the message carrying 3.
            override fun afterTextChanged(s: Editable?) {
                if (s.isNullOrBlank() || singleNavigation == null) {
                    binding.crmSetHoursSubmit.isEnabled =
                        binding.crmSetHoursScore.progress != 0 && !s.isNullOrBlank()
                } else {
                    // Text that does not parse as a float disables submit and skips the range
                    // check.
                    val hours = s.toString().toFloatOrNull() ?: run { binding.crmSetHoursSubmit.isEnabled = false; return }
                    if (hours > singleNavigation!!.data.maxHours - singleNavigation!!.data.currentHours) {
                        binding.crmSetHoursSubmit.isEnabled = false
                        val remainingHours = singleNavigation!!.data.maxHours - singleNavigation!!.data.currentHours
                        // A remaining allowance of exactly zero uses the message without a number.
                        binding.crmSetHoursHoursText.error = if (remainingHours == 0f) {
                            getString(R.string.crm_hours_max_value)
                        } else {
                            getString(R.string.crm_hours_max_with_value, remainingHours)
                        }
                    } else {
                        binding.crmSetHoursSubmit.isEnabled = s.trim().length <= 300
                    }
                }
            }
        })

        binding.crmSetHoursDescriptionText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Enables submit only when the comment is at most 300 characters after trimming,
                // hours are filled in, and, in multiple mode, a rating is chosen.
                binding.crmSetHoursSubmit.isEnabled = s.toString().trim().length <= 300 && !binding.crmSetHoursHoursText.text.isNullOrBlank() &&
                    (singleNavigation != null || binding.crmSetHoursScore.progress != 0)
            }
        })

        // Any rating above zero with non-blank hours enables submit, in either mode, without
        // rechecking the hours limit or comment length.
        binding.crmSetHoursScore.setOnRatingBarChangeListener { _, rating, _ ->
            binding.crmSetHoursSubmit.isEnabled = rating > 0 && !binding.crmSetHoursHoursText.text.isNullOrBlank()
        }

        binding.crmSetHoursDismiss.setOnClickListener {
            dismiss()
        }

        binding.crmSetHoursSubmit.setOnClickListener {
            // The rating bar's progress is sent as the integer rating.
            val rating = binding.crmSetHoursScore.progress
            var hours = 0f
            try {
                hours = binding.crmSetHoursHoursText.text.toString().toFloat()
            } catch (e: NumberFormatException) {
                // hours stay 0 when the text is not a number
            }

            // Ensure hours do not exceed maxHours - currentHours
            val maxHours = singleNavigation?.data?.maxHours ?: 1f
            // Without single navigation both defaults are 1f, so the limit check below is skipped
            // anyway because it also requires singleNavigation.
            val currentHours = singleNavigation?.data?.currentHours ?: 1f
            // Repeats the listener's limit check at submit time, since the button can be enabled
            // by the rating or comment listeners regardless of the hours limit.
            if (hours > maxHours - currentHours && singleNavigation != null) {
                messageDisplay.showMessage(R.string.crm_hours_not_available.rString)
                return@setOnClickListener
            }

            val comment = binding.crmSetHoursDescriptionText.text.toString()

            // Disable submit while the request is running
            binding.crmSetHoursSubmit.isEnabled = false

            if (singleNavigation != null) {
                // Tied to the view lifecycle, so the request is cancelled if the dialog's view is
                // destroyed.
                viewLifecycleOwner.lifecycleScope.launch {
                    // The error message prefers a text mapped from the exception and falls back to
                    // a generic failure string.
                    safeRun(
                        onError = {
                            binding.crmSetHoursSubmit.isEnabled = true
                            messageDisplay.showMessage(
                                ErrorMessages.ofException(it) ?: R.string.crm_hours_set_failed.rString,
                            )
                        },
                        block = {
                            api.overview().setVacancyReview(
                                VacancyId.restore(singleNavigation!!.data.vacancyId.unwrap()),
                                OverviewApi.SetVacancyReview(
                                    rating,
                                    comment,
                                    hours,
                                ),
                            )
                            setFragmentResult(
                                singleNavigation!!.data.requestCode,
                                bundler.intoBundle<Float>(hours),
                            )
                            dismiss()
                        },
                    )
                }
            } else {
                // The mass request carries the selected ids, the apply-to-all flag and the
                // excluded ids; the caller then receives the hours paired with the requests
                // returned by the server.
                viewLifecycleOwner.lifecycleScope.launch {
                    safeRun(
                        onError = {
                            binding.crmSetHoursSubmit.isEnabled = true
                            messageDisplay.showMessage(R.string.crm_hours_set_failed.rString)
                        },
                        block = {
                            val response = api.overview().setVacancyReviewMass(
                                VacancyId.restore(multipleNavigation!!.data.vacancyId.unwrap()),
                                OverviewApi.SetVacancyReviewMass(
                                    multipleNavigation!!.data.massIds,
                                    multipleNavigation!!.data.massToAll,
                                    multipleNavigation!!.data.massExcludeIds,
                                    rating,
                                    hours,
                                    comment,
                                ),
                            )
                            setFragmentResult(
                                multipleNavigation!!.data.requestCode,
                                bundler.intoBundle<Pair<Float, List<CrmVacancyRequest>>>(hours to response.toList()),
                            )
                            dismiss()
                        },
                    )
                }
            }
        }
    }

    /**
     * Sizes the dialog to a share of the whole screen width taken from system display metrics,
     * with wrap-content height; for a 1080-pixel-wide screen and 95, the width is 1080 × 0.95 =
     * 1026 pixels.
     */
    private fun setWidthPercent(dialogFragment: DialogFragment, percentage: Int) {
        val percent = percentage.toFloat() / 100
        val dm: DisplayMetrics = Resources.getSystem().displayMetrics
        val rect: Rect = dm.run { Rect(0, 0, widthPixels, heightPixels) }
        val perW: Int = (rect.width() * percent).toInt()
        dialogFragment.dialog?.window?.setLayout(perW, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}

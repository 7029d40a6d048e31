package ru.melrero.main.vacancy_request_reject

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.google.gson.reflect.TypeToken
import common.library.android.coroutines.repeatOnResume
import common.library.android.coroutines.subscribeToFlow
import common.library.android.input.InputFieldDescriptor
import common.library.android.input.setupInputFields
import common.library.android.intent.bundler.Bundler
import common.library.android.message.MessageDisplay
import common.library.android.widget.onThrottleClick
import common.library.core.variable.ScreenState
import kotlinx.collections.immutable.persistentListOf
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.singleton
import ru.melrero.R
import ru.melrero.api.DobroApi
import ru.melrero.core.BaseFragment
import ru.melrero.core.HasCustomToolbar
import ru.melrero.databinding.FragmentVacancyRequestRejectingBinding
import ru.melrero.domain.VacancyId
import ru.melrero.main.vacancy_request_reject.states.VacancyRequestRejectingState

class VacancyRequestRejectingFragment : BaseFragment({
    /**
     * A single ScreenState instance starting at Idle is shared by the observers, the action
     * handler and the input field setup in this fragment.
     */
    bind<ScreenState<VacancyRequestRejectingState>>() with singleton {
        ScreenState<VacancyRequestRejectingState>(VacancyRequestRejectingState.Idle)
    }
}), HasCustomToolbar {
    private val state by instance<ScreenState<VacancyRequestRejectingState>>()
    private val bundler by instance<Bundler>()
    private val api by instance<DobroApi>()
    private val messageDisplay by instance<MessageDisplay>()

    override val screenName: String
        get() = "vacancy_request_reject"

    // An empty object keeps every toolbar setting at its interface default.
    override fun onCreateCustomToolbar(): HasCustomToolbar.CustomToolbar {
        return object : HasCustomToolbar.CustomToolbar {}
    }

    private lateinit var binding: FragmentVacancyRequestRejectingBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding =
            FragmentVacancyRequestRejectingBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Arguments must decode to RequestToVacancyRequestReject with the same TypeToken used in
        // toVacancyRequestRejectFromVacancyFragment. If they are missing or of another type, the
        // screen leaves before any observer is attached.
        val request = arguments?.let {
            bundler.fromBundle(object : TypeToken<RequestToVacancyRequestReject>() {}.type, it)
                as? RequestToVacancyRequestReject
        }
        if (request == null) {
            logger.warning { "Invalid request to VacancyRequestRejectFragment" }
            findNavController().navigateUp()
            return
        }

        // toSend drives the button and progress bar. Null means no send is pending, and a state
        // other than Rejecting also maps to null, so the button shows.
        viewLifecycleOwner.repeatOnResume {
            state.observe()
                .observeWhen { (it as? VacancyRequestRejectingState.Rejecting)?.toSend }
                .subscribeToFlow { requestToSend: RequestToSend<RequestId>? ->
                    when (requestToSend) {
                        null -> {
                            binding.vacancyRequestRejectingPerform.isVisible = true
                            binding.progressBar.isVisible = false
                        }
                        RequestToSend.ToSending -> {
                            binding.vacancyRequestRejectingPerform.isVisible = false
                            binding.progressBar.isVisible = true
                        }
                        is RequestToSend.Sent -> {
                            messageDisplay.alert(
                                getString(R.string.main__vacancy_request_rejecting_ok),
                                MessageDisplay.AlertType.Ok
                            )
                            // The result is posted before navigateUp so the caller, listening on
                            // its own resultKey, receives the rejected request id under KEY_ID.
                            setFragmentResult(
                                request.resultKey,
                                bundleOf(KEY_ID to requestToSend.data.rawString)
                            )
                            findNavController().navigateUp()
                        }
                        is RequestToSend.Error -> {
                            // The button comes back after a failed send so the user can try again.
                            binding.vacancyRequestRejectingPerform.isVisible = true
                            binding.progressBar.isVisible = false

                            messageDisplay.alert(
                                when (requestToSend.error) {
                                    VacancyRequestRejectingError.Network -> getString(R.string.main__vacancy_request_rejecting_network)
                                },
                                MessageDisplay.AlertType.Error
                            )
                        }
                    }
                }
        }

        viewLifecycleOwner.repeatOnResume {
            state.handleActionExecution(this@VacancyRequestRejectingFragment)
        }

        viewLifecycleOwner.repeatOnResume {
            // Binds the Reason field and its container to the state, with the perform button
            // passed as the form's submit view.
            setupInputFields(
                state, this, persistentListOf(
                    InputFieldDescriptor(
                        VacancyRequestRejectField.Reason,
                        binding.vacancyRequestRejectingReason,
                        binding.vacancyRequestRejectingReasonContainer,
                        false
                    )
                ), binding.vacancyRequestRejectingPerform
            )
        }

        viewLifecycleOwner.repeatOnResume {
            binding.vacancyRequestRejectingPerform.onThrottleClick {
                firebaseAnalyticManager.sendSimpleEvent("vacancy_request_rejecting_perform")
                metricManager.sendSimpleEvent("vacancy_request_rejecting_perform")
            }
        }

        viewLifecycleOwner.repeatOnResume {
            state.observe()
                .observeWhen { it as? VacancyRequestRejectingState.Rejecting }
                .subscribeToFlow { rejecting ->
                    if (rejecting != null && rejecting.toSend == null && rejecting.reason is RequestToCreate.CreationError) {
                        messageDisplay.alert(
                            when ((rejecting.reason as RequestToCreate.CreationError).reason) {
                                is CreateVacancyRequestRejectError.Reason -> getString(R.string.common__field_loading_error)
                                    .format(getString(R.string.main__vacancy_request_reject_reason))
                            },
                            MessageDisplay.AlertType.Error
                        )
                    }
                }
        }
    }

    companion object {
        fun navigate(navigation: NavController, bundler: Bundler) =
            NavigationContext(navigation, bundler)

        class NavigationContext(
            private val navigation: NavController,
            private val bundler: Bundler
        ) {
            fun toVacancyRequestRejectFromVacancyFragment(
                vacancyId: VacancyId,
                resultKey: String
            ) {
                // The bundle is written with the same TypeToken that onViewCreated reads back, so
                // the two must change together.
                navigation.navigate(
                    R.id.main__vacancy__to__main__vacancy___request_reject,
                    bundler.intoBundle(
                        object : TypeToken<RequestToVacancyRequestReject>() {}.type,
                        RequestToVacancyRequestReject(resultKey, vacancyId),
                        Bundle()
                    )
                )
            }
        }
    }
}

/*
 * Shows a screen where the user gives a reason for rejecting a vacancy request, and sends that
 * rejection. Another screen opens it through the companion's NavigationContext, which puts a
 * RequestToVacancyRequestReject into the arguments; onViewCreated reads it back with the Bundler,
 * or goes back if it can't. All subscriptions share one ScreenState that starts as Idle. They
 * drive sending, button visibility, reject handling, completion and the reason input field.
 */
package ru.melrero.main.vacancy_request_reject

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.google.gson.reflect.TypeToken
import common.library.android.coroutines.repeatOnResume
import common.library.android.coroutines.subscribeToFlow
import common.library.android.input.InputFieldDescriptor
import common.library.android.input.setupInputFields
import common.library.android.intent.bundler.Bundler
import common.library.android.intent.bundler.fromBundle
import common.library.android.message.MessageDisplay
import common.library.core.variable.ScreenState
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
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

/**
 * The module binds the screen state as a singleton, so every instance lookup for it below gets the
 * same object.
 */
class VacancyRequestRejectingFragment : BaseFragment({
    bind<ScreenState<VacancyRequestRejectingState>>() with singleton {
        ScreenState<VacancyRequestRejectingState>(VacancyRequestRejectingState.Idle)
    }
}), HasCustomToolbar {
    // Resolved lazily on first access, so it is first read in onViewCreated and later, not at
    // construction.
    internal val state by instance<ScreenState<VacancyRequestRejectingState>>()
    internal val bundler by instance<Bundler>()
    internal val api by instance<DobroApi>()
    internal val messageDisplay by instance<MessageDisplay>()

    override val screenName: String
        get() = "vacancy_request_reject"

    override fun onCreateCustomToolbar(): HasCustomToolbar.CustomToolbar {
        return VacancyRequestRejectingToolbarLayout()
    }

    // Set in onCreateView; touching it before then throws UninitializedPropertyAccessException.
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

        // The anonymous TypeToken gives the full generic type to decode with. Missing arguments,
        // or a decoded value of another type (turned into null by the safe cast), both leave
        // request null.
        val request = arguments?.let {
            bundler.fromBundle(object : TypeToken<RequestToVacancyRequestReject>() {}.type, it)
                as? RequestToVacancyRequestReject
        }
        // Returning before any repeatOnResume block is set up means no observer ever runs without
        // a valid request.
        if (request == null) {
            logger.warning { "Invalid request to VacancyRequestRejectFragment" }
            findNavController().navigateUp()
            return
        }

        // An Idle screen asks for the reason of rejecting the request to this vacancy.
        viewLifecycleOwner.repeatOnResume {
            // A new IdleRequestSender is built for each repeat, and its invoke is called for every
            // Idle value the state emits.
            state.observeWhen<VacancyRequestRejectingState.Idle>()
                .subscribeToFlow(onEach = IdleRequestSender(this@VacancyRequestRejectingFragment, request)::invoke)
        }

        // The button hides while the rejection is being sent and shows again otherwise, so the
        // user can try again after a failed send.
        viewLifecycleOwner.repeatOnResume {
            // Mapping to a Boolean and dropping repeats means visibility changes only when the
            // Processing flag flips. For example, Idle then Error emits false only once.
            state.observe()
                .map { it is VacancyRequestRejectingState.Processing }
                .distinctUntilChanged()
                .subscribeToFlow { isProcessing ->
                    binding.vacancyRequestRejectingPerform.isVisible = !isProcessing
                }
        }

        viewLifecycleOwner.repeatOnResume {
            // RejectStateObserver gets the same state and this fragment, and its observe runs
            // inside this block's scope.
            RejectStateObserver(state, this@VacancyRequestRejectingFragment).observe()
        }

        viewLifecycleOwner.repeatOnResume {
            // Each value from CompletedFlow is handled with the decoded request, which carries the
            // resultKey given by the caller.
            CompletedFlow(state.observe())
                .subscribeToFlow { handleCompleted(it, request) }
        }

        viewLifecycleOwner.repeatOnResume {
            // Links the Reason field to its edit text, its container and the perform button
            // through the shared state.
            state.setupInputFields(
                this, persistentListOf(
                    InputFieldDescriptor(
                        VacancyRequestRejectField.Reason,
                        binding.vacancyRequestRejectingReason,
                        binding.vacancyRequestRejectingReasonContainer,
                        false
                    )
                ), binding.vacancyRequestRejectingPerform
            )
        }
    }

    companion object {
        /**
         * Used as navigate(controller, bundler).toVacancyRequestRejectFromVacancyFragment(id,
         * key).
         */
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
                // The bundle is written with the same TypeToken type that onViewCreated decodes
                // with, so both sides must change together.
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

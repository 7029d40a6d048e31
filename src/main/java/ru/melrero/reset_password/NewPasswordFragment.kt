/*
 * Shows a form for setting a new password for the request carried in the fragment's arguments, and
 * drives the form from one ScreenState of NewPasswordState bound in the fragment's own module.
 * onCreateView inflates the layout and wraps it in a SwipeRefreshLayout that serves only as a
 * progress indicator. onViewCreated reads the NewPasswordRequest and leaves the screen if there is
 * none. It then starts collectors under the view's lifecycle owner that bind the input fields,
 * toggle the return button and the indicator, run InProgress tasks, and react to completion. The
 * companion's NavigationContext writes the bundle that onViewCreated later reads.
 */
package ru.melrero.reset_password

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import common.library.android.coroutines.repeatOnResume
import common.library.android.coroutines.subscribeToFlow
import common.library.android.input.InputFieldDescriptor
import common.library.android.input.setupInputFields
import common.library.android.intent.bundler.Bundler
import common.library.android.message.MessageDisplay
import common.library.android.soft_input.SoftInputMode
import common.library.android.widget.enableSoftInputMode
import common.library.android.widget.onThrottleClick
import common.library.android.widget.wrapIntoSwipeRefresh
import common.library.core.coroutines.bufferLatestOn
import common.library.core.variable.ScreenState
import common.library.core.coroutines.filterDefined
import common.library.core.state.task.TaskActionState
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.flowOf
import arrow.core.Some
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.singleton
import ru.melrero.api.DobroApi
import ru.melrero.core.BaseFragment
import ru.melrero.core.HasCustomToolbar
import ru.melrero.core.error.ErrorHandler
import ru.melrero.databinding.FragmentNewPasswordBinding
import ru.melrero.domain.UserId

@Suppress("RedundantVisibilityModifier")
public class NewPasswordFragment : BaseFragment({
    /**
     * Bound as a singleton, so the state delegate, setupInputFields and every collector below
     * share one object within this container, and it starts at Idle.
     */
    bind<ScreenState<NewPasswordState>>() with singleton {
        ScreenState<NewPasswordState>(NewPasswordState.Idle)
    }
}), HasCustomToolbar {
    internal val api by instance<DobroApi>()

    override val screenName: String = "newPassword"

    internal val state by instance<ScreenState<NewPasswordState>>()
    internal val messageDisplay by instance<MessageDisplay>()
    internal val errorHandler by instance<ErrorHandler>()
    private val bundler by instance<Bundler>()
    companion object {
        // Pairs a NavController with a Bundler so that a caller can chain toNewPassword.
        fun navigate(navigation: NavController, bundler: Bundler) = NavigationContext(navigation, bundler)

        class NavigationContext(
            private val navigator: NavController,
            private val bundler: Bundler
        ) {
            // Packs token and userId into a fresh Bundle under NewPasswordRequest::class.java, the
            // same class onViewCreated passes to fromBundle, so the two calls must stay in step.
            fun toNewPassword(destination: Int, token: String, userId: UserId) {
                navigator.navigate(
                    destination,
                    bundler.intoBundle(
                        NewPasswordRequest::class.java,
                        NewPasswordRequest(token, userId),
                        Bundle()
                    )
                )
            }
        }
    }

    override fun onCreateCustomToolbar(): HasCustomToolbar.CustomToolbar = HasCustomToolbar.CustomToolbar.None

    override fun onStart() {
        super.onStart()
        // AdjustResize lets the window shrink around the soft keyboard so the form stays in view.
        activity?.window?.enableSoftInputMode(SoftInputMode.AdjustResize)
    }

    // Both are set in onCreateView; reading them earlier throws
    // UninitializedPropertyAccessException.
    internal lateinit var binding: FragmentNewPasswordBinding
    internal lateinit var swipeRefreshLayout: SwipeRefreshLayout

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)

        binding = FragmentNewPasswordBinding.inflate(inflater)
        // Wrapped only for the refresh indicator; pull-to-refresh stays disabled
        swipeRefreshLayout = binding.root.wrapIntoSwipeRefresh().apply {
            isEnabled = false
        }
        // The wrapper, not binding.root, becomes the fragment's view.
        return swipeRefreshLayout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        swipeRefreshLayout.isEnabled = false

        // This is null when there are no arguments or when fromBundle yields something other than
        // a NewPasswordRequest.
        val request = arguments?.let { bundle ->
            bundler.fromBundle(NewPasswordRequest::class.java, bundle) as? NewPasswordRequest
        }

        // The early return means no collector starts, so the state is never observed for an
        // invalid request.
        if (request == null) {
            logger.warning { "Invalid request to NewPasswordFragment" }
            findNavController().navigateUp()
            return
        }

        viewLifecycleOwner.repeatOnResume {
            NewPasswordIdleFlow(state.observe())
                .subscribeToFlow { NewPasswordIdleHandler(this@NewPasswordFragment).handle(it) }
        }

        viewLifecycleOwner.repeatOnResume {
            // Throttled, so rapid taps do not trigger navigateUp repeatedly.
            binding.newPasswordReturn.onThrottleClick {
                findNavController().navigateUp()
            }
        }

        viewLifecycleOwner.repeatOnResume {
            // Links the password and confirmation fields and the perform button to the shared
            // state; the descriptors are listed in form order.
            state.setupInputFields(
                this,
                persistentListOf(
                    InputFieldDescriptor(NewPasswordField.Password, binding.newPasswordPassword, binding.newPasswordPasswordContainer, false),
                    InputFieldDescriptor(NewPasswordField.PasswordConfirmation, binding.newPasswordPasswordConfirmation, binding.newPasswordPasswordConfirmationContainer, false)
                ),
                binding.newPasswordPerform
            )
        }

        // The return button is enabled only while the form is shown, not while the password is
        // being sent.
        viewLifecycleOwner.repeatOnResume {
            // distinctUntilChanged means only changes touch the view; for example, Input followed
            // by Input emits true once.
            state.observe()
                .map { it is NewPasswordState.Input }
                .distinctUntilChanged()
                .bufferLatestOn()
                .subscribeToFlow { isInput ->
                    binding.newPasswordReturn.isEnabled = isInput
                }
        }

        viewLifecycleOwner.repeatOnResume {
            MapIsProcessingFlow(state.observe())
                .distinctUntilChanged()
                .subscribeToFlow(onEach = SetRefreshing(this@NewPasswordFragment)::invoke)
        }

        viewLifecycleOwner.repeatOnResume {
            // distinctUntilChanged runs before filterDefined, so a repeated identical option does
            // not hand the same InProgress task to ProgressCollector again; the collector also
            // receives the request, which holds the token and userId.
            ProcessingOptionFlow(NewPasswordProcessingFlow(state.observe()))
                .distinctUntilChanged()
                .filterDefined()
                .filterIsInstance<TaskActionState.InProgress<NewPasswordTaskRequest>>()
                .collect(ProgressCollector(state, this@NewPasswordFragment, request))
        }

        // Only Success leaves the screen.
        viewLifecycleOwner.repeatOnResume {
            // The cast expects every value from ObserveWhenFlow to be Completed.Success; any other
            // value throws ClassCastException.
            ObserveWhenFlow(state.observe())
                .subscribeToFlow { NavigateUpOnSuccess(this@NewPasswordFragment)(it as NewPasswordState.Completed.Success) }
        }

        // A failure shows the error handler's message, if it has one, and returns to the form.
        viewLifecycleOwner.repeatOnResume {
            // Each failed value is wrapped in a one-element flow and mapped to an optional
            // message; only a Some is shown.
            NewPasswordFragmentObserveWhenFlow(state.observe())
                .subscribeToFlow { failed ->
                    NewPasswordFragmentMapFlow(flowOf(failed), this@NewPasswordFragment)
                        .collect { message -> if (message is Some) ShowMessage(this@NewPasswordFragment)(message) }
                    // This runs after the inner collect finishes, so the message appears before
                    // the state is changed, and it runs whether or not there was a message.
                    state.agent.send(SendWhenFailedBack()::invoke)
                }
        }
    }
}

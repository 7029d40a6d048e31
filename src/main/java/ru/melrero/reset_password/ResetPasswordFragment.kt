/*
 * Shows a password-reset screen with one email field and connects it to a shared screen state. The
 * module passed to BaseFragment binds one ScreenState that starts at Idle. Once the view exists, a
 * send moves the state out of Idle. Collectors tied to the view lifecycle then fill the email from
 * the first Input state, wire the field to the perform button, disable the field while Processing,
 * submit each in-progress task and react to Completed. The return button navigates up, and other
 * screens open this one through the companion's helper.
 */
package ru.melrero.reset_password

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import common.library.android.coroutines.repeatOnResume
import common.library.android.coroutines.subscribeToFlow
import common.library.android.input.InputFieldDescriptor
import common.library.android.input.setupInputFields
import common.library.android.intent.bundler.Bundler
import common.library.android.message.MessageDisplay
import common.library.android.soft_input.SoftInputMode
import common.library.android.widget.enableSoftInputMode
import common.library.android.widget.onThrottleClick
import common.library.core.coroutines.bufferLatestOn
import common.library.core.state.task.TaskActionState
import common.library.core.variable.ScreenState
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.take
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.singleton
import ru.melrero.api.DobroApi
import ru.melrero.core.BaseFragment
import ru.melrero.core.HasCustomToolbar
import ru.melrero.databinding.FragmentResetPasswordBinding

/**
 * The binding is a singleton, so every instance() lookup for this ScreenState type gets the same
 * holder, and all the collectors below see one state.
 */
class ResetPasswordFragment : BaseFragment({
  bind<ScreenState<ResetPasswordState>>() with singleton {
    ScreenState<ResetPasswordState>(ResetPasswordState.Idle)
  }
}), HasCustomToolbar {

  internal val api: DobroApi by instance()

  // This is assigned in onCreateView, and reading it before that throws
  // UninitializedPropertyAccessException.
  internal lateinit var binding: FragmentResetPasswordBinding

  internal val state by instance<ScreenState<ResetPasswordState>>()

  internal val messageDisplay by instance<MessageDisplay>()

  internal val bundler by instance<Bundler>()

  override val screenName: String = "resetPassword"

  override fun onCreateCustomToolbar(): HasCustomToolbar.CustomToolbar =
      HasCustomToolbar.CustomToolbar.None

  override fun onStart() {
    super.onStart()
    // When the fragment has no activity this is skipped, and the window keeps its current soft
    // input mode.
    activity?.window?.let { window ->
      window.enableSoftInputMode(SoftInputMode.AdjustResize)
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    super.onCreateView(inflater, container, savedInstanceState)
    binding = FragmentResetPasswordBinding.inflate(inflater)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Like the collectors below, this is scoped to viewLifecycleOwner rather than the fragment, so
    // it stops when the view is destroyed.
    viewLifecycleOwner.repeatOnResume {
      binding.resetPasswordReturn.onThrottleClick {
        findNavController().navigateUp()
      }
    }

    // Leaves the initial state once the view exists.
    state.send { ResetPasswordSendWhenIdle()(it) }

    viewLifecycleOwner.repeatOnResume {
      // The email field is filled once from the first form; later the field leads.
      state.observeWhen<ResetPasswordState.Input>()
        .take(1)
        .subscribeToFlow(onEach = ResetPasswordEmailUpdater(this@ResetPasswordFragment)::invoke)
    }

    viewLifecycleOwner.repeatOnResume {
      state.setupInputFields(
        this,
        persistentListOf(
          InputFieldDescriptor(
            ResetPasswordField.Email,
            binding.resetPasswordEmail,
            binding.resetPasswordEmailContainer,
            false
          )
        ),
        binding.resetPasswordPerform
      )
    }

    // The map and distinctUntilChanged reduce the state to a flag that emits only on change. For
    // example, Input, Processing, Processing gives false then true.
    viewLifecycleOwner.repeatOnResume {
      state.observe()
        .map { it is ResetPasswordState.Processing }
        .distinctUntilChanged()
        .bufferLatestOn()
        .subscribeToFlow { inProgress ->
          binding.resetPasswordEmail.isEnabled = !inProgress
        }
    }

    // One ref is created per view and passed to every ResetPasswordSubmit built in this block, so
    // a value set during one collection is still visible in later ones.
    val isTimeoutException = Ref.BooleanRef()
    viewLifecycleOwner.repeatOnResume {
      // distinctUntilChanged runs before the filter, so a repeated identical InProgress task is
      // not submitted twice.
      ResetPasswordTaskStateFlow(state.observeWhen<ResetPasswordState.Processing>())
        .distinctUntilChanged()
        .filterIsInstance<TaskActionState.InProgress<ResetPasswordRequestParams>>()
        .subscribeToFlow(onEach = ResetPasswordSubmit(this@ResetPasswordFragment, isTimeoutException)::invoke)
    }

    viewLifecycleOwner.repeatOnResume {
      state.observeWhen<ResetPasswordState.Completed>()
        .subscribeToFlow(onEach = CompletedHandler(this@ResetPasswordFragment))
    }
  }

  companion object {

    /**
     * Calling navigate(controller).toResetPassword(id) passes id to NavController.navigate, which
     * throws if the current destination has no such action.
     */
    fun navigate(navigation: NavController): NavigationContext =
        NavigationContext(navigation)

    class NavigationContext(private val navigator: NavController) {

      fun toResetPassword(actionId: Int) {
        navigator.navigate(actionId)
      }
    }
  }
}

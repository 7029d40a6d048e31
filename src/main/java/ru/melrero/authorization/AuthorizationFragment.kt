package ru.melrero.authorization

import android.os.Bundle
import android.text.Spannable
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResult
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.google.gson.reflect.TypeToken
import common.library.android.coroutines.repeatOnResume
import common.library.android.coroutines.subscribeToFlow
import common.library.android.coroutines.throttleUserInput
import common.library.android.getSupportColor
import common.library.android.input.InputFieldDescriptor
import common.library.android.input.setupInputFields
import common.library.android.intent.bundler.Bundler
import common.library.android.message.MessageDisplay
import common.library.android.soft_input.SoftInputMode
import common.library.android.string.span.spannedString
import common.library.android.widget.enableSoftInputMode
import common.library.android.widget.gone
import common.library.android.widget.onClick
import common.library.android.widget.visible
import common.library.core.lazyGet
import common.library.core.state.task.TaskState
import common.library.core.variable.ScreenState
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.singleton
import ru.melrero.R
import ru.melrero.api.DobroApi
import ru.melrero.api.overview.OverviewApi
import ru.melrero.api.settings.Settings
import ru.melrero.authorization.AuthorizationState.Error
import ru.melrero.authorization.AuthorizationState.Idle
import ru.melrero.authorization.AuthorizationState.PerformingByEmail
import ru.melrero.authorization.AuthorizationState.PerformingBySocialNetwork
import ru.melrero.authorization.AuthorizationState.ResetPassword
import ru.melrero.authorization.AuthorizationState.Success
import ru.melrero.core.BaseFragment
import ru.melrero.core.HasCustomToolbar
import ru.melrero.core.error.ErrorHandler
import ru.melrero.databinding.FragmentAuthorizationBinding

class AuthorizationFragment : BaseFragment({
    /**
     * Each fragment's DI scope holds a single ScreenState that starts in Idle.
     */
    bind<ScreenState<AuthorizationState>>() with singleton { ScreenState(AuthorizationState.Idle) }
    bind<SocialNetworksAdapter>() with singleton { SocialNetworksAdapter() }
}), HasCustomToolbar {

    companion object {
        fun navigate(navigator: NavController, bundler: Bundler) = NavigationContext(navigator, bundler)

        class NavigationContext(private val navigator: NavController, private val bundler: Bundler) {
            // The request carries only the result key, so the screen opens without starting social
            // authorization.
            fun toAuthorizationForResult(actionId: Int, resultKey: String) {
                navigator.navigate(actionId, bundler.intoBundle(AuthorizationRequest(
                    resultKey = resultKey
                )))
            }

            fun toAuthorizationBySocialNetwork(
                actionId: Int,
                remoteId: String,
                type: String,
                resultKey: String,
                remoteToken: String?
            ) {
                // The stack is popped back to the authorization destination, which is kept.
                // Single-top reuses the destination if it is already on top instead of pushing a
                // copy.
                navigator.navigate(actionId, bundler.intoBundle(AuthorizationRequest(
                    AuthorizeBySocialNetworkRequestParams(
                        remoteId,
                        remoteToken,
                        type
                    ), resultKey)),
                    NavOptions.Builder()
                        .setPopUpTo(R.id.authorization, false)
                        .setLaunchSingleTop(true)
                        .build()
                )
            }
        }
    }

    // This is a marker object passed as the fragment result. It carries no fields.
    object AuthorizationResult

    private val bundler by instance<Bundler>()
    private val api by instance<DobroApi>()
    private val settings by instance<Settings>()
    private val messageDisplay by instance<MessageDisplay>()
    private val errorHandler by instance<ErrorHandler>()
    private val state by instance<ScreenState<AuthorizationState>>()
    private val socialNetworksAdapter by lazyGet { SocialNetworksAdapter() }
    override fun onCreateCustomToolbar(): HasCustomToolbar.CustomToolbar = HasCustomToolbar.CustomToolbar.None
    override val screenName = "authorization"

    private lateinit var binding: FragmentAuthorizationBinding

    private fun setEmailAuthorizationLoading(isLoading: Boolean) {
        if (isLoading) binding.progress.visible() else binding.progress.gone()
    }

    private fun setSocialAuthorizationLoading(isLoading: Boolean) {
        if (isLoading) binding.fullScreenProgress.visible() else binding.fullScreenProgress.gone()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentAuthorizationBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // AdjustResize shrinks the window when the keyboard opens, so the input fields and the
        // button can still scroll into view.
        activity?.window?.enableSoftInputMode(SoftInputMode.AdjustResize)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val request = arguments?.let {
            // Missing arguments or a bundle of another type give a null request. The screen still
            // works but posts no fragment result.
            bundler.fromBundle(object : TypeToken<AuthorizationRequest>() {}.type, it) as? AuthorizationRequest
        }

        socialNetworksAdapter.setItems(SocialNetworksAdapter._socialNetworkExpandedList)
        // The cast requires the layout to declare a GridLayoutManager for this list, otherwise it
        // throws. Social networks are laid out two per row.
        binding.authorizationSocialNetworkContainer.adapter = socialNetworksAdapter
        (binding.authorizationSocialNetworkContainer.layoutManager as GridLayoutManager).spanCount = 2

        // Social network authorization starts right away, so cover the screen until it finishes
        if (request?.authorizationBySocialNetworkTaskParams != null) {
            binding.fullScreenProgress.visible()
        }

        viewLifecycleOwner.repeatOnResume {
            binding.authorizationPerform.onClick
                .throttleUserInput()
                .subscribeToFlow {
                    binding.authorizationEmail.clearFocus()
                    binding.authorizationPassword.clearFocus()
                    state.trySetState(PerformingByEmail)
                }
        }

        viewLifecycleOwner.repeatOnResume {
            binding.authorizationResetPassword.onClick
                .throttleUserInput()
                .subscribeToFlow {
                    // Reset hides the email progress before the state changes.
                    setEmailAuthorizationLoading(false)
                    state.trySetState(ResetPassword)
                }
        }

        viewLifecycleOwner.repeatOnResume {
            binding.authorizationClose.onClick
                .throttleUserInput()
                .subscribeToFlow {
                    onBackPressed()
                }
        }

        viewLifecycleOwner.repeatOnResume {
        }

        viewLifecycleOwner.repeatOnResume {
            observeWhen<AuthorizationState, Success>(state.observe())
                .subscribeToFlow {
                    if (request != null) {
                        // The result is a marker object with no data. Callers only learn that
                        // authorization succeeded under their result key.
                        setFragmentResult(request.resultKey, bundler.intoBundle(AuthorizationResult))
                    }
                    safeBackPressed()
                }
        }

        viewLifecycleOwner.repeatOnResume {
            // Only a change of state class passes here, so updates inside the same state do not
            // toggle the progress views again. Two Error states in a row show only the first
            // message.
            state.observe()
                .distinctUntilChangedBy { state -> state::class }
                .filterIsInstance<AuthorizationState>()
                .subscribeToFlow { authorizationState ->
                    when (authorizationState) {
                        is PerformingByEmail -> setEmailAuthorizationLoading(true)
                        is Success, is PerformingBySocialNetwork -> setSocialAuthorizationLoading(true)

                        else -> {
                            setEmailAuthorizationLoading(false)
                            setSocialAuthorizationLoading(false)
                            if (authorizationState is Error) {
                                messageDisplay.showError(errorHandler.process(authorizationState.error))
                            }
                        }
                    }
                }
        }

        viewLifecycleOwner.repeatOnResume {
            observeWhen<AuthorizationState, ResetPassword>(state.observe())
                .subscribeToFlow {
                    // ResetPassword is turned back into Idle right away, so it never stays the
                    // current state.
                    state.trySetState(Idle)
                }
        }

        viewLifecycleOwner.repeatOnResume {
            setupInputFields(
                state, this,
                persistentListOf(
                    InputFieldDescriptor(
                        AuthorizationField.Email,
                        binding.authorizationEmail,
                        binding.authorizationEmailContainer,
                        false
                    ),
                    InputFieldDescriptor(
                        AuthorizationField.Password,
                        binding.authorizationPassword,
                        binding.authorizationPasswordContainer,
                        false
                    )
                ),
                binding.authorizationPerform
            )
        }

        viewLifecycleOwner.repeatOnResume {
            // This scrolls to the top on every switch into or out of Error, and also on the first
            // emission.
            state.observe()
                .map { it is Error }
                .distinctUntilChanged()
                .subscribeToFlow {
                    binding.scrollView.smoothScrollTo(0, 0)
                }
        }

        viewLifecycleOwner.repeatOnResume {
            socialNetworksAdapter.onItemClick
                .throttleUserInput()
                .subscribeToFlow { networkType ->
                    jobLifecycle.scope.launch {
                        state.trySetState(PerformingBySocialNetwork(params = AuthorizeBySocialNetworkRequestParams(
                            networkType.networkType.value,
                            networkType.token,
                            networkType.networkFamily.value
                        )))
                    }
                }
        }

        viewLifecycleOwner.repeatOnResume {
            // A failed email task shows its error while the state is still PerformingByEmail.
            observeWhen<AuthorizationState, PerformingByEmail>(state.observe())
                .map { it.task }
                .filterIsInstance<TaskState.Error<OverviewApi.AuthorizationResponse, AuthorizeRequestParams>>()
                .subscribeToFlow { taskState ->
                    messageDisplay.showError(errorHandler.process(taskState.error))
                }
        }

        viewLifecycleOwner.repeatOnResume {
            observeWhen<AuthorizationState, PerformingBySocialNetwork>(state.observe())
                .map { it.task }
                .filterIsInstance<TaskState.Error<OverviewApi.AuthorizationResponse, AuthorizeBySocialNetworkRequestParams>>()
                .subscribeToFlow { taskState ->
                    setSocialAuthorizationLoading(false)
                    messageDisplay.showError(errorHandler.process(taskState.error))
                }
        }

        viewLifecycleOwner.repeatOnResume {
            observeWhen<AuthorizationState, Idle>(state.observe())
                .subscribeToFlow {
                    // Idle clears both progress indicators, whichever flow was running.
                    setEmailAuthorizationLoading(false)
                    setSocialAuthorizationLoading(false)
                }
        }
    }

    private fun setSpan() {
        context?.let { context ->
            val text1 = context.getString(R.string.authorization_subtitle_clickable_part)
            val text2 = context.getString(R.string.authorization_subtitle_not_clickable_part)

            val spannableText = spannedString(requireContext()) {
                // The clickable range starts one past the non-breaking space. If text2 has 10
                // characters, the space sits at index 10 and the span covers index 11 to the end,
                // which is exactly text1.
                it.append(text2).append('\u00A0').append(text1)
            }
            // Only the part after the non-breaking space leads to registration
            spannableText.setSpan(object : ClickableSpan() {
                override fun onClick(view: View) {
                    findNavController().navigate(R.id.authorization__to_registration)
                    firebaseAnalyticManager.sendSimpleEvent("authorization_registration_click")
                    metricManager.sendSimpleEvent("authorization_registration_click")
                }

                // The link is drawn without an underline and in the primary color instead of the
                // default link style.
                override fun updateDrawState(textPaint: TextPaint) = textPaint.run {
                    isUnderlineText = false
                    color = context.getSupportColor(R.color.color_primary)
                }
            }, text2.length + 1, spannableText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)


            // A ClickableSpan only receives taps when the TextView uses LinkMovementMethod.
            binding.authorizationSubtitle.movementMethod = LinkMovementMethod.getInstance()
            binding.authorizationSubtitle.text = spannableText
        }
    }
}

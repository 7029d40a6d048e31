/*
 * Runs the sign-in screen: an email and password form plus a two-column grid of social networks,
 * all driven by one `ScreenState<AuthorizationState>` that starts at Idle. Callers reach it
 * through the companion's `NavigationContext`, which packs an `AuthorizationRequest` into the
 * arguments with `Bundler`; `onViewCreated` decodes it with the same `TypeToken`. Each block in
 * `onViewCreated` either turns user input into state changes or turns state changes into UI
 * updates and requests. Clicks and field edits move the state through Input, a task in progress,
 * and Completed, which hands off to `OnAuthorizationCompleted`. `binding` must be set in
 * `onCreateView` before any of these blocks or loading helpers touch views.
 */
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
import kotlinx.coroutines.flow.take
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.singleton
import ru.melrero.R
import ru.melrero.api.DobroApi
import ru.melrero.api.overview.OverviewApi
import ru.melrero.api.settings.Settings
import ru.melrero.authorization.AuthorizationState.AuthenticationBySocialNetwork
import ru.melrero.authorization.AuthorizationState.Completed
import ru.melrero.authorization.AuthorizationState.Idle
import ru.melrero.authorization.AuthorizationState.Input
import ru.melrero.core.BaseFragment
import ru.melrero.core.HasCustomToolbar
import ru.melrero.core.error.ErrorHandler
import ru.melrero.databinding.FragmentAuthorizationBinding

class AuthorizationFragment : BaseFragment({
    /**
     * The starting Idle state is what the first `repeatOnResume` block in `onViewCreated` waits
     * for to hand over the decoded request.
     */
    bind<ScreenState<AuthorizationState>>() with singleton { ScreenState(AuthorizationState.Idle) }
    bind<SocialNetworksAdapter>() with singleton { SocialNetworksAdapter() }
}), HasCustomToolbar {

    companion object {
        /**
         * Used as `navigate(navController, bundler).toAuthorizationForResult(...)`; the wrapper
         * only holds the two objects and performs nothing on its own.
         */
        fun navigate(navigator: NavController, bundler: Bundler) = NavigationContext(navigator, bundler)

        class NavigationContext(private val navigator: NavController, private val bundler: Bundler) {
            // Only `resultKey` is set, so the screen opens without social parameters and shows the
            // plain form. The `TypeToken` type here must match the one used when decoding in
            // `onViewCreated`.
            fun toAuthorizationForResult(destination: Int, requestCode: String) {
                navigator.navigate(destination, bundler.intoBundle(object : TypeToken<AuthorizationRequest>() {}.type, AuthorizationRequest(
                    resultKey = requestCode
                )))
            }

            // The params constructor takes id, token and type in that positional order, unlike
            // this method's parameters, so reordering either side silently swaps values.
            // `remoteToken` may be null.
            fun toAuthorizationBySocialNetwork(
                destination: Int,
                remoteId: String,
                remoteType: String,
                requestCode: String,
                remoteToken: String?
            ) {
                // `setPopUpTo(R.id.authorization, false)` pops the back stack down to the existing
                // authorization entry but keeps it, and `setLaunchSingleTop` avoids stacking a
                // second copy when it is already on top.
                navigator.navigate(destination, bundler.intoBundle(object : TypeToken<AuthorizationRequest>() {}.type, AuthorizationRequest(
                    AuthorizeBySocialNetworkRequestParams(
                        remoteId,
                        remoteToken,
                        remoteType
                    ), requestCode)),
                    NavOptions.Builder()
                        .setPopUpTo(R.id.authorization, false)
                        .setLaunchSingleTop(true)
                        .build()
                )
            }
        }
    }

    object AuthorizationResult

    // These are resolved lazily from the fragment's DI container on first access. They are
    // internal, not private, so other code in the module, such as the handlers given this fragment
    // below, can read them.
    internal val bundler by instance<Bundler>()
    internal val api by instance<DobroApi>()
    internal val settings by instance<Settings>()
    internal val messageDisplay by instance<MessageDisplay>()
    internal val errorHandler by instance<ErrorHandler>()
    internal val state by instance<ScreenState<AuthorizationState>>()
    // `lazyGet` builds a new adapter on first access rather than taking the singleton bound in the
    // constructor's module.
    internal val socialNetworksAdapter by lazyGet { SocialNetworksAdapter() }
    override fun onCreateCustomToolbar(): HasCustomToolbar.CustomToolbar = HasCustomToolbar.CustomToolbar.None
    override val screenName = "authorization"

    // Assigned in `onCreateView`; any use before then throws
    // `UninitializedPropertyAccessException`.
    internal lateinit var binding: FragmentAuthorizationBinding

    // The inline progress for the email form, kept separate from the full-screen one used for
    // social sign-in.
    internal fun setEmailAuthorizationLoading(isLoading: Boolean) {
        if (isLoading) binding.progress.visible() else binding.progress.gone()
    }

    internal fun setSocialAuthorizationLoading(isLoading: Boolean) {
        if (isLoading) binding.fullScreenProgress.visible() else binding.fullScreenProgress.gone()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // This inflates from the fragment's own `layoutInflater` with no parent, so `container`
        // plays no part in the root's layout params.
        binding = FragmentAuthorizationBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Reapplied on every start so the keyboard resizes the window instead of covering the
        // form. Nothing happens when the fragment has no activity.
        activity?.window?.enableSoftInputMode(SoftInputMode.AdjustResize)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This is null when there are no arguments or the decoded value is not an
        // `AuthorizationRequest`; a default request is then used below.
        val request = arguments?.let {
            bundler.fromBundle(object : TypeToken<AuthorizationRequest>() {}.type, it) as? AuthorizationRequest
        }

        // The cast assumes the layout XML gives this list a `GridLayoutManager`; any other manager
        // throws `ClassCastException`.
        socialNetworksAdapter.setItems(SocialNetworksAdapter._socialNetworkExpandedList)
        binding.authorizationSocialNetworkContainer.adapter = socialNetworksAdapter
        (binding.authorizationSocialNetworkContainer.layoutManager as GridLayoutManager).spanCount = 2

        // Social network authorization starts right away, so cover the screen until it finishes
        if (request?.authorizationBySocialNetworkTaskParams != null) {
            binding.fullScreenProgress.visible()
        }

        viewLifecycleOwner.repeatOnResume {
            // Idle takes the request: its social sign-in starts at once, otherwise the form opens.
            state.observeWhen<Idle>()
                .subscribeToFlow(onEach = SendIdleRequest(this@AuthorizationFragment, request ?: AuthorizationRequest()))
        }

        viewLifecycleOwner.repeatOnResume {
            // Taps are throttled, and both fields lose focus before `OnPerformClick` runs.
            // Example: a valid Input becomes `processing()`, while Idle or an invalid Input is
            // sent back unchanged.
            binding.authorizationPerform.onClick
                .throttleUserInput()
                .subscribeToFlow {
                    binding.authorizationEmail.clearFocus()
                    binding.authorizationPassword.clearFocus()
                    OnPerformClick(this@AuthorizationFragment)(it)
                    // Only a valid form starts the request; the button is disabled otherwise.
                    state.send { current ->
                        if (current is Input && current.isValid()) current.processing() else current
                    }
                }
        }

        viewLifecycleOwner.repeatOnResume {
            binding.authorizationResetPassword.onClick
                .throttleUserInput()
                .subscribeToFlow {
                    // Reset hides the email progress before leaving for the reset screen.
                    setEmailAuthorizationLoading(false)
                    // Runs after the email progress is hidden, so the spinner never stays visible
                    // on return from the reset screen.
                    OnResetPasswordClick(this@AuthorizationFragment)(it)
                }
        }

        viewLifecycleOwner.repeatOnResume {
            binding.authorizationClose.onClick
                .throttleUserInput()
                .subscribeToFlow(onEach = OnCloseClick(this@AuthorizationFragment))
        }

        viewLifecycleOwner.repeatOnResume {
            // The form fields are filled once from the first Input state; later edits come from the
            // fields themselves.
            ObserveWhenFlow(state.observe())
                .take(1)
                .subscribeToFlow(onEach = FillInputFields(this@AuthorizationFragment))
        }

        viewLifecycleOwner.repeatOnResume {
            // Comparing only the state's class means `SetSpanOnInput` runs on transitions such as
            // Idle to Input, not on every field edit within Input.
            ObserveWhenFlow(state.observe())
                .distinctUntilChangedBy { it::class }
                .subscribeToFlow(onEach = SetSpanOnInput(this@AuthorizationFragment))
        }

        viewLifecycleOwner.repeatOnResume {
            // The perform button is enabled only while the form is valid.
            state.observe()
                .map { it is Input && it.isValid() }
                .distinctUntilChanged()
                .subscribeToFlow { binding.authorizationPerform.isEnabled = it }
        }

        viewLifecycleOwner.repeatOnResume {
            // Email and Password are both bound to the same state. With `commitView` null, no view
            // is designated to commit the form.
            state.setupInputFields(
                this,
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
                commitView = null
            )
        }

        viewLifecycleOwner.repeatOnResume {
            // Taps on grid items are throttled before reaching the handler, which keeps rapid
            // repeated clicks from starting several sign-ins.
            socialNetworksAdapter.onItemClick
                .throttleUserInput()
                .subscribeToFlow(onEach = SocialNetworkItemClickHandler(this@AuthorizationFragment)::invoke)
        }

        // `distinctUntilChanged` keeps the same in-progress value from sending a second request.
        // Type arguments are erased at runtime, so the filter passes any `TaskState.InProgress`,
        // whatever its generic types.
        viewLifecycleOwner.repeatOnResume {
            // An email task in progress sends the request; its outcome is written back into the state.
            AuthRequestStateFlow(AuthenticationFlow(state.observe()))
                .distinctUntilChanged()
                .filterIsInstance<TaskState.InProgress<OverviewApi.AuthorizationResponse, AuthorizeRequestParams>>()
                .subscribeToFlow { progress -> authorizeByEmail(progress) }
        }

        viewLifecycleOwner.repeatOnResume {
            // This mirrors the email block: the social task state is deduplicated, and only an
            // in-progress value starts `authorizeBySocialNetworkProgress`.
            state.observeWhen<AuthenticationBySocialNetwork>()
                .map { it.authorizationBySocialNetworkTaskState }
                .distinctUntilChanged()
                .filterIsInstance<TaskState.InProgress<OverviewApi.AuthorizationResponse, AuthorizeBySocialNetworkRequestParams>>()
                .subscribeToFlow { progress -> authorizeBySocialNetworkProgress(progress) }
        }

        viewLifecycleOwner.repeatOnResume {
            // Each Completed state reaching this flow is passed to `OnAuthorizationCompleted`.
            state.observeWhen<Completed>()
                .subscribeToFlow(onEach = OnAuthorizationCompleted(this@AuthorizationFragment)::invoke)
        }
    }

    // Builds the subtitle as the non-clickable text, a non-breaking space, then the clickable
    // text. It does nothing when the fragment has no context.
    internal fun setSpan() {
        context?.let { context ->
            val text1 = context.getString(R.string.authorization_subtitle_clickable_part)
            val text2 = context.getString(R.string.authorization_subtitle_not_clickable_part)

            val spannableText = requireContext().spannedString {
                append(text2).append('\u00A0').append(text1)
            }
            // Only the part after the non-breaking space leads to registration
            spannableText.setSpan(object : ClickableSpan() {
                override fun onClick(view: View) {
                    // Navigation happens first; both analytics events are sent with the same name
                    // afterwards.
                    findNavController().navigate(R.id.authorization__to_registration)
                    firebaseAnalyticManager.sendSimpleEvent("authorization_registration_click")
                    metricManager.sendSimpleEvent("authorization_registration_click")
                }

                // Drops the default underline and uses the primary color, so the link reads as
                // colored text.
                override fun updateDrawState(textPaint: TextPaint) = textPaint.run {
                    isUnderlineText = false
                    color = context.getSupportColor(R.color.color_primary)
                }
            }, text2.length + 1, spannableText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)


            // Without `LinkMovementMethod` the `TextView` would not pass taps to the
            // `ClickableSpan`.
            binding.authorizationSubtitle.movementMethod = LinkMovementMethod.getInstance()
            binding.authorizationSubtitle.text = spannableText
        }
    }
}

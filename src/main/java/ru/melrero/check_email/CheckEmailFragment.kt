package ru.melrero.check_email

import android.os.Bundle
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.google.gson.reflect.TypeToken
import common.library.android.coroutines.repeatOnCreate
import common.library.android.coroutines.repeatOnResume
import common.library.android.coroutines.subscribeToFlow
import common.library.android.coroutines.throttleUserInput
import common.library.android.getSupportColor
import common.library.android.intent.bundler.Bundler
import common.library.android.intent.tryRunEmailApp
import common.library.android.string.span.spannedString
import common.library.android.widget.onThrottleClick
import common.library.android.widget.isGoneVisible
import common.library.core.email.Email
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import org.kodein.di.instance
import ru.melrero.R
import ru.melrero.api.DobroApi
import ru.melrero.api.account.AccountManager
import ru.melrero.api.settings.Settings
import ru.melrero.api.settings.UserSettings
import ru.melrero.authorization.authorizationCompletedSuccessfully
import ru.melrero.core.BaseFragment
import ru.melrero.core.HasCustomToolbar
import ru.melrero.core.NavigateBackHandler
import ru.melrero.databinding.FragmentCheckEmailBinding
import ru.melrero.domain.AccountType
import ru.melrero.main.MainActivity
import ru.melrero.registration.RegistrationFragment
import ru.melrero.registration.RegistrationViewModel

class CheckEmailFragment : BaseFragment(), HasCustomToolbar, NavigateBackHandler {
    private lateinit var binding: FragmentCheckEmailBinding
    private val bundler: Bundler by instance()
    private val api: DobroApi by instance()
    private val accountManager: AccountManager by instance()
    private val settings: Settings by instance()

    companion object {
        fun navigate(navigation: NavController, bundler: Bundler): NavigationContext {
            return NavigationContext(navigation, bundler)
        }

        class NavigationContext internal constructor(
            private val navigation: NavController,
            private val bundler: Bundler
        ) {
            /**
             * No registration data is passed, so no sign-in happens, and "choose another email"
             * just navigates up.
             */
            fun toCheckEmail(@IdRes actionId: Int) {
                navigation.navigate(
                    actionId,
                    CheckEmailRequest(false, null)
                        .let {
                            val bundleExtra = Bundle()
                            bundler.intoBundle(object : TypeToken<CheckEmailRequest>() {}.type, it, bundleExtra)
                        }
                )
            }

            fun toCheckEmailFromEmailRegistration(@IdRes actionId: Int, emailRegistrationData: RegistrationViewModel.State) {
                navigation.navigate(
                    actionId,
                    CheckEmailRequest(false, emailRegistrationData)
                        .let {
                            val bundleExtra = Bundle()
                            bundler.intoBundle(object : TypeToken<CheckEmailRequest>() {}.type, it, bundleExtra)
                        }
                )
            }
        }
    }

    override val screenName: String = "checkEmail"
    override fun onCreateCustomToolbar(): CustomToolbar {
        return CustomToolbar.None
    }

    private val onChooseAnotherEmailClick = MutableSharedFlow<Unit>()

    val userSettings: UserSettings by instance()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentCheckEmailBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        repeatOnCreate {
            authorizeIfApplicable()
        }

        viewLifecycleOwner.repeatOnResume {
            binding.checkEmailOpenMail.onThrottleClick {
                tryRunEmailApp(getString(R.string.media_viewer_open_in))
            }
        }

        viewLifecycleOwner.repeatOnResume {
            binding.checkEmailClose.onThrottleClick {
                // Navigates up twice, leaving both this screen and the one below it.
                findNavController().navigateUp()
                findNavController().navigateUp()
            }
        }

        viewLifecycleOwner.repeatOnResume {
            onChooseAnotherEmailClick.throttleUserInput().subscribeToFlow {
                val request = arguments?.let { bundle: Bundle ->
                    bundler.fromBundle(
                        object : TypeToken<CheckEmailRequest>() {}.type, bundle
                    ) as? CheckEmailRequest
                }

                // A deeplink goes to registration. Registration data means the account signed in
                // by authorizeIfApplicable is removed and the type reset to Physic before going
                // back to a prefilled form. Otherwise the user goes back one screen.
                if (request?.openedByDeeplink == true) {
                    findNavController().navigate(R.id.check_email__to__registration)
                } else if (request?.emailRegistrationData != null) {
                    accountManager.removeAccount()
                    accountManager.setAccountType(AccountType.Physic)
                    (requireActivity() as MainActivity).apply {
                        updateBottomNav()
                        scheduleBottomNavigationAllTabsRefresh()
                        hideNotificationsCountBadge()
                    }
                    RegistrationFragment.navigate(findNavController(), bundler)
                        .toRegistrationWithData(R.id.check_email__to__registration, request.emailRegistrationData)
                } else {
                    findNavController().navigateUp()
                }
            }
        }

        val notClickablePart = context?.getString(R.string.profile_email_check_didnt_received_not_clickable_part)
        val clickablePart = context?.getString(R.string.profile_email_check_didnt_received_clickable_part)

        // context is null only when the fragment is detached. In that case the link text is never
        // set.
        if (notClickablePart == null || clickablePart == null) return

        // The separator is a single non-breaking space, so the link starts at
        // notClickablePart.length + 1. For a 20-char prefix the span covers index 21 to the end.
        // The space also keeps the link from wrapping apart from the prefix.
        val spannable = spannedString(requireContext()) {
            it.append(notClickablePart).append('\u00a0').append(clickablePart)
        }

        // Only the part after the non-breaking space is clickable
        spannable.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // emit runs in its own coroutine so the click handler never suspends. The flow
                    // has no replay, so a click made while no collector is active is dropped.
                    viewLifecycleOwner.lifecycleScope.launch {
                        onChooseAnotherEmailClick.emit(Unit)
                    }
                }

                override fun updateDrawState(paint: TextPaint) {
                    paint.isUnderlineText = false
                    paint.color = requireContext().getSupportColor(R.color.color_primary)
                }
            },
            notClickablePart.length + 1,
            spannable.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        binding.checkEmailNoEmailReceived.apply {
            movementMethod = LinkMovementMethod.getInstance()
            text = spannable
        }
    }

    override fun onNavigateBack(): NavigateBackHandler.Result {
        // Pops two entries, like the close button, and reports the back press as consumed.
        findNavController().popBackStack()
        findNavController().popBackStack()
        return NavigateBackHandler.Result.Consumed
    }

    /**
     * Signs in with the credentials just registered. It does nothing unless the request carries
     * registration data.
     */
    private suspend fun authorizeIfApplicable() {
        val request = arguments?.let { bundle: Bundle ->
            bundler.fromBundle(
                object : TypeToken<CheckEmailRequest>() {}.type, bundle
            ) as? CheckEmailRequest
        }

        if (request?.emailRegistrationData == null) {
            return
        }

        // The progress stays visible and the controls disabled until the completion handler or the
        // catch block hides it.
        isVisible(binding.progress, visible = true)

        try {
            val authorizationResults = api.overview().authorize(
                login = Email(
                    local = request.emailRegistrationData.email.substringBefore("@"),
                    domain = request.emailRegistrationData.email.substringAfter("@"),
                    caseSensitivity = Email.CaseSensitivity.None
                ),
                password = request.emailRegistrationData.password,
                clientId = getString(R.string.client_id),
                clientSecret = getString(R.string.client_secret)
            )

            authorizationCompletedSuccessfully(
                results = authorizationResults,
                completionHandler = {
                    isVisible(binding.progress, visible = false)
                    (activity as? MainActivity)?.scheduleBottomNavigationAllTabsRefresh()
                },
                navController = activity as? MainActivity
            )
        } catch (e: Exception) {
            // On any failure the progress is hidden and the controls re-enabled, with no message
            // shown.
            isVisible(binding.progress, visible = false)
        }
    }

    /**
     * Shows or hides the progress bar and disables the three controls while it is shown, so they
     * can't be used mid-request.
     */
    private fun isVisible(progress: ProgressBar, visible: Boolean) {
        val nonProgressViews = listOf(
            binding.checkEmailOpenMail,
            binding.checkEmailClose,
            binding.checkEmailNoEmailReceived
        )
        nonProgressViews.forEach { nonProgressView: TextView ->
            nonProgressView.isEnabled = !visible
        }
        progress.isGoneVisible = visible
    }
}

/*
 * onViewCreated reads the request from the arguments, then starts one collector per concern on the
 * screen's ScreenState: sending the request while Idle, filling the fields once, mirroring input,
 * country, city and the newsletter checkbox, showing progress and handling Completed. Taps and the
 * address selector's results are written back into the same state through state.send, and the
 * collectors redraw from it. After a successful registration, auth signs the user in and moves
 * MainActivity to the overview tab. NavigationContext is the way in: it writes the request that
 * onViewCreated reads.
 */
package ru.melrero.registration_social_network

import android.net.Uri
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.google.gson.reflect.TypeToken
import common.library.android.coroutines.repeatOnResume
import common.library.android.coroutines.subscribeToFlow
import common.library.android.coroutines.throttleUserInput
import common.library.android.input.InputFieldDescriptor
import common.library.android.input.setupInputFields
import common.library.android.intent.bundler.Bundler
import common.library.android.message.MessageDisplay
import common.library.android.string.rString
import common.library.android.string.span.spannedString
import common.library.android.widget.gone
import common.library.android.widget.onClick
import common.library.android.widget.visible
import common.library.core.variable.ScreenState
import java.time.ZonedDateTime
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.take
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.singleton
import ru.melrero.R
import ru.melrero.address_selector.AddressSelectorFragment
import ru.melrero.address_selector.Country
import ru.melrero.api.DobroApi
import ru.melrero.api.error_handler.safeRun
import ru.melrero.api.settings.UserSettings
import ru.melrero.authorization.authorizationCompletedSuccessfully
import ru.melrero.core.BaseFragment
import ru.melrero.core.HasCustomToolbar
import ru.melrero.core.error.ErrorMessages
import ru.melrero.core.format.DisplayFormat
import ru.melrero.databinding.FragmentSocialNetworkRegistrationBinding
import ru.melrero.domain.common.Location
import ru.melrero.main.MainActivity

/**
 * Registration of a user who signed in through a social network the server does not know yet. The
 * form starts from what the network gave (SocialNetworkRegistrationRequest); once the account is
 * created, the user is signed in with the same social network.
 */
class SocialNetworkRegistrationFragment : BaseFragment({
    /**
     * The module given to BaseFragment binds one ScreenState for this screen, starting at Idle;
     * every collector and every send below goes through that single instance.
     */
    bind<ScreenState<SocialNetworkRegistrationState>>() with singleton {
        ScreenState<SocialNetworkRegistrationState>(SocialNetworkRegistrationState.Idle)
    }
}), HasCustomToolbar {

    override val screenName: String = "social_network_registration"

    // Set in onCreateView; any access before that throws UninitializedPropertyAccessException.
    internal lateinit var binding: FragmentSocialNetworkRegistrationBinding

    // Kodein's instance() delegates resolve on first access, not when the fragment is constructed.
    internal val state: ScreenState<SocialNetworkRegistrationState> by instance()
    internal val bundler: Bundler by instance()
    internal val api: DobroApi by instance()
    internal val messageDisplay: MessageDisplay by instance()
    internal val userSettings: UserSettings by instance()
    internal val displayFormatter: DisplayFormat by instance()

    // No replay and no buffer: emit waits for the collectors started below, and a click emitted
    // while none is collecting is dropped.
    internal val onRegistrationAgreementClick = MutableSharedFlow<Unit>()
    internal val onRegistrationConditionsClick = MutableSharedFlow<Unit>()

    // Read from resources on every access, so they need an attached context.
    internal val agreement: Uri get() = Uri.parse(getString(R.string.app_agreement))
    internal val consentOfPersonalDataProcessing: Uri get() = Uri.parse(getString(R.string.app_personal_data_processing))

    // Result keys for the two AddressSelectorFragment requests; the qualified class name prefix
    // keeps them apart from other listeners on parentFragmentManager.
    private val requestCodeSelectCity = "${SocialNetworkRegistrationFragment::class.qualifiedName}:select_city"
    private val requestCodeSelectCountry = "${SocialNetworkRegistrationFragment::class.qualifiedName}:select_country"

    override fun onCreateCustomToolbar(): HasCustomToolbar.CustomToolbar = HasCustomToolbar.CustomToolbar.None

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentSocialNetworkRegistrationBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Written by NavigationContext.toRegistration with the same TypeToken; missing arguments
        // give null through ?., and a value of another type gives null through as?.
        val request = arguments?.let {
            bundler.fromBundle(object : TypeToken<SocialNetworkRegistrationRequest>() {}.type, it) as? SocialNetworkRegistrationRequest
        }
        // Without the social network's data there is nothing to register.
        if (request == null) {
            logger.warning { "Invalid request to SocialNetworkRegistrationFragment" }
            findNavController().navigateUp()
            return
        }

        // Runs after the null check, so the consent text is only built for a valid request.
        setSpans()

        viewLifecycleOwner.repeatOnResume {
            // Each value IdleStateFlow lets through goes to RegistrationRequestSender.invoke,
            // which holds the request read above.
            IdleStateFlow(state.observe()).subscribeToFlow(onEach = RegistrationRequestSender(this@SocialNetworkRegistrationFragment, request)::invoke)
        }

        viewLifecycleOwner.repeatOnResume {
            // The fields are filled once from the first form; later the fields lead.
            InputFlow(state.observe()).take(1).subscribeToFlow(onEach = InputBinder(this@SocialNetworkRegistrationFragment)::invoke)
        }

        // Every Input value is pushed to the text fields by a new InputFieldsUpdater, unlike the
        // one-time fill above.
        viewLifecycleOwner.repeatOnResume {
            InputFlow(state.observe()).subscribeToFlow { InputFieldsUpdater(this@SocialNetworkRegistrationFragment).update(it) }
        }

        // distinctUntilChangedBy lets SetCountryAction run only when the country differs from the
        // previous value, so typing in the text fields doesn't reapply it.
        viewLifecycleOwner.repeatOnResume {
            InputFlow(state.observe()).distinctUntilChangedBy { it.country }
                .subscribeToFlow(onEach = SetCountryAction(this@SocialNetworkRegistrationFragment))
        }

        // As with the country: CityBinder runs only when the city value changes.
        viewLifecycleOwner.repeatOnResume {
            InputFlow(state.observe()).distinctUntilChangedBy { it.city }
                .subscribeToFlow(onEach = CityBinder(this@SocialNetworkRegistrationFragment)::invoke)
        }

        viewLifecycleOwner.repeatOnResume {
            // ReceiveNewslettersFlow narrows each input to the checkbox's value;
            // distinctUntilChanged drops repeats, so the checkbox is only updated on a change.
            ReceiveNewslettersFlow(InputFlow(state.observe())).distinctUntilChanged()
                .subscribeToFlow { SubscribeCheckboxUpdater(this@SocialNetworkRegistrationFragment).update(it) }
        }

        viewLifecycleOwner.repeatOnResume {
            // Only the name, surname and email are text fields tied to the state here, together
            // with the perform button; birthday, country and city come from their own taps and
            // results below.
            state.setupInputFields(
                this,
                persistentListOf(
                    InputFieldDescriptor(
                        SocialNetworkRegistrationField.Name,
                        binding.socialNetworkRegistrationUsername,
                        binding.socialNetworkRegistrationUsernameContainer,
                        false
                    ),
                    InputFieldDescriptor(
                        SocialNetworkRegistrationField.Surname,
                        binding.socialNetworkRegistrationUserSurname,
                        binding.socialNetworkRegistrationUserSurnameContainer,
                        false
                    ),
                    InputFieldDescriptor(
                        SocialNetworkRegistrationField.Email,
                        binding.socialNetworkRegistrationEmail,
                        binding.socialNetworkRegistrationEmailContainer,
                        false
                    )
                ),
                binding.socialNetworkRegistrationPerform
            )
        }

        viewLifecycleOwner.repeatOnResume {
            binding.socialNetworkRegistrationUserBirthday.onClick.throttleUserInput()
                .subscribeToFlow { onBirthdayClick(it) }
        }

        viewLifecycleOwner.repeatOnResume {
            // The selector answers under requestCodeSelectCountry, which the listener at the end
            // of onViewCreated handles.
            binding.socialNetworkRegistrationCountry.onClick.throttleUserInput().subscribeToFlow {
                AddressSelectorFragment.createCountry(requestCodeSelectCountry).show(parentFragmentManager, null)
            }
        }

        viewLifecycleOwner.repeatOnResume {
            binding.socialNetworkRegistrationCity.onClick.throttleUserInput().subscribeToFlow {
                // A chosen country limits the city search to it.
                val country = (state.value as? SocialNetworkRegistrationState.Input)?.country?.country
                AddressSelectorFragment.createSettlement(
                    requestCodeSelectCity,
                    country?.let { Country.Special(it) } ?: Country.All
                ).show(parentFragmentManager, null)
            }
        }

        viewLifecycleOwner.repeatOnResume {
            binding.socialNetworkRegistrationSubscribeContainer.onClick.throttleUserInput().subscribeToFlow {
                // checkReceiveNewslettersState gets the state that send passes in, not the
                // checkbox, which follows through the collector above.
                state.send { checkReceiveNewslettersState(it) }
            }
        }

        viewLifecycleOwner.repeatOnResume {
            binding.socialNetworkRegistrationClose.onClick.throttleUserInput().subscribeToFlow {
                findNavController().navigateUp()
            }
        }

        viewLifecycleOwner.repeatOnResume {
            binding.socialNetworkRegistrationAuthorize.onClick.throttleUserInput().subscribeToFlow {
                // The generated Directions action leaves this form for the authorization
                // destination.
                findNavController().navigate(SocialNetworkRegistrationFragmentDirections.mainSocialNetworkRegistrationToAuthorization())
            }
        }

        viewLifecycleOwner.repeatOnResume {
            onRegistrationAgreementClick.subscribeToFlow { onAgreementClick() }
        }

        viewLifecycleOwner.repeatOnResume {
            onRegistrationConditionsClick.subscribeToFlow { onConditionsClick() }
        }

        viewLifecycleOwner.repeatOnResume {
            // Progress is shown exactly while the state is Registration; distinctUntilChanged
            // keeps consecutive states of the same kind from toggling the view again.
            state.observe().map { it is SocialNetworkRegistrationState.Registration }.distinctUntilChanged()
                .subscribeToFlow { inProgress ->
                    if (inProgress) binding.progress.visible() else binding.progress.gone()
                }
        }

        viewLifecycleOwner.repeatOnResume {
            collectActionProgress(state, this@SocialNetworkRegistrationFragment)
        }

        viewLifecycleOwner.repeatOnResume {
            CompletedStateFilterFlow(state.observe()).subscribeToFlow {
                // The as cast throws ClassCastException if CompletedStateFilterFlow lets any other
                // state through.
                CompletedStateHandler(this@SocialNetworkRegistrationFragment).handle(it as SocialNetworkRegistrationState.Completed)
            }
        }

        // Both listeners are bound to viewLifecycleOwner: a result is delivered once the view is
        // at least started, and the listener is removed with the view. A result the Bundler can't
        // read back as a Location is ignored.
        parentFragmentManager.setFragmentResultListener(requestCodeSelectCity, viewLifecycleOwner) { _, data ->
            (bundler.fromBundle(CityLocationType().type, data) as? Location)?.let { location ->
                state.send { it.applyCity(location) }
            }
        }
        // CountryLocationType gives the type the country result is read with, as CityLocationType
        // does for the city.
        parentFragmentManager.setFragmentResultListener(requestCodeSelectCountry, viewLifecycleOwner) { _, data ->
            (bundler.fromBundle(CountryLocationType().type, data) as? Location)?.let { location ->
                state.send { it.applyCountry(location) }
            }
        }
    }

    /**
     * Signs the new user in through the social network the account was made with, then opens the
     * overview.
     */
    internal suspend fun auth(success: SocialNetworkRegistrationState.Completed.Success) {
        // On a failure, onError shows the ErrorMessages text for it or, when that is null, the
        // generic load-failed string.
        safeRun(
            logger = logger,
            onError = { messageDisplay.showMessage(ErrorMessages.ofException(it) ?: R.string.error_load_failed.rString) }
        ) {
            // Signs in with the client credentials from string resources and the remote id, type
            // and token kept in Completed.Success; the same type is also passed as param.
            authorizationCompletedSuccessfully(
                authResponse = api.overview().authorizeBySocialNetwork(
                    clientId = getString(R.string.client_id),
                    clientSecret = getString(R.string.client_secret),
                    remoteId = success.remoteId,
                    socialType = success.type,
                    remoteToken = success.remoteToken,
                ),
                param = success.type,
                onCompleteEvent = {
                    (activity as? MainActivity)?.run {
                        // Only when the host is MainActivity: all tabs are marked for refresh, the
                        // current tab's back stack is dropped, and then the overview item is
                        // selected.
                        scheduleBottomNavigationAllTabsRefresh()
                        dropCurrentTabBackstack()
                        setBottomNavigationSelectedItemId(R.id.main_overview)
                    }
                },
                mainActivity = activity as? MainActivity,
            )
        }
    }

    private fun setSpans() {
        binding.socialNetworkRegistrationSpan.run {
            // LinkMovementMethod lets the clickable spans receive taps; parts 2 and 4 carry the
            // spans, and the no-break spaces (U+00A0) keep the line from breaking where two parts
            // join.
            movementMethod = LinkMovementMethod.getInstance()
            text = requireContext().spannedString {
                append(R.string.registration_user_agreement_part_1)
                    .append('\u00A0')
                    .append(R.string.registration_user_agreement_part_2)
                    .spans { AgreementClickableSpan(this@SocialNetworkRegistrationFragment) }
                    .append('\u00A0')
                    .append(R.string.registration_user_agreement_part_3)
                    .append('\u00A0')
                    .append(R.string.registration_user_agreement_part_4)
                    .spans { ConditionsClickableSpan(this@SocialNetworkRegistrationFragment) }
            }
        }
    }

    companion object {
        /**
         * Callers chain navigate(navController, bundler).toRegistration(...); the context holds
         * just that pair for the call.
         */
        fun navigate(navigation: NavController, bundler: Bundler) = NavigationContext(navigation, bundler)

        class NavigationContext(private val navigation: NavController, private val bundler: Bundler) {
            // The request is written with the type onViewCreated reads it with.
            fun toRegistration(
                actionId: Int,
                firstName: String,
                lastName: String,
                email: String?,
                birthDate: ZonedDateTime?,
                emailConfirmed: Boolean,
                remoteId: String,
                type: String,
                remoteToken: String?,
            ) {
                // SocialNetworkRegistrationRequest is built positionally, and its order differs
                // from this method's: remoteId and type come before emailConfirmed, then
                // remoteToken.
                navigation.navigate(
                    actionId,
                    bundler.intoBundle(
                        object : TypeToken<SocialNetworkRegistrationRequest>() {}.type,
                        SocialNetworkRegistrationRequest(firstName, lastName, email, birthDate, remoteId, type, emailConfirmed, remoteToken),
                    )
                )
            }
        }
    }
}

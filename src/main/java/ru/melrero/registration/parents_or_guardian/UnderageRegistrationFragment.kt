/*
 * Collects a parent's or guardian's name, surname, passport and birth certificate numbers for an
 * underage registration started by email or through a social network. onViewCreated reads
 * whichever parameters the companion's NavigationContext packed into the arguments, wires each
 * field's text listener to a view-model setter and launches collectors that copy state back into
 * the fields and react to the creation result and disabled-account flag. onPerform checks the
 * state field by field, highlighting only the first failure, and otherwise starts account
 * creation. On success the email path opens the check-email screen; the social-network path
 * authorizes and pops the back stack.
 */
package ru.melrero.registration.parents_or_guardian

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.InputType
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.addTextChangedListener
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.google.android.material.textfield.TextInputLayout
import common.library.android.intent.bundler.Bundler
import common.library.android.message.MessageDisplay
import common.library.android.string.r
import common.library.android.string.span.spannedString
import common.library.android.widget.gone
import common.library.android.widget.visible
import common.library.core.orTrue
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.singleton
import ru.melrero.R
import ru.melrero.api.DobroApi
import ru.melrero.api.error_handler.safeRun
import ru.melrero.api.settings.UserSettings
import ru.melrero.authorization.authorizationCompletedSuccessfully
import ru.melrero.check_email.CheckEmailFragment
import ru.melrero.core.BaseFragment
import ru.melrero.core.HasCustomToolbar
import ru.melrero.databinding.FragmentUnderageRegistrationBinding
import ru.melrero.domain.resultWrapper.ResultWrapperUI
import ru.melrero.main.MainActivity
import ru.melrero.registration.RegistrationRequestParams
import ru.melrero.registration.RegistrationViewModel
import ru.melrero.registration_social_network.SocialNetworkRegistrationRequestParams

// ----------------------------------------------------------------------------
// region TextInputLayout

private fun TextInputLayout.makeAccent(edittext: EditText, errorText: String? = null) {
    // Marks the field invalid by tinting its background with the accent color; the error text is
    // replaced only when one is passed, so a null argument leaves any current error in place.
    edittext.background.setTint(
        ResourcesCompat.getColor(this.resources, R.color.color_accent_background, null)
    )

    if (errorText != null)
        error = errorText
}

private fun TextInputLayout.makeDefault(edittext: EditText) {
    // Undoes makeAccent by restoring the white tint and clearing the error; every text-change
    // handler calls this, so a highlighted field resets as soon as the user edits it.
    edittext.background.setTint(
        ResourcesCompat.getColor(this.resources, R.color.color_white, null)
    )

    error = null
}

// endregion

class UnderageRegistrationFragment : BaseFragment({
    /**
     * Bound as a singleton in the block handed to BaseFragment, so every lookup of the view model
     * here yields the same object; its four constructor arguments are resolved by type from the
     * container.
     */
    bind<UnderageRegistrationViewModel>() with singleton {
        UnderageRegistrationViewModel(instance(), instance(), instance(), instance())
    }
}), HasCustomToolbar {

    // Converts registration parameters to and from Bundles; the type token used to read them in
    // onViewCreated must match the one the companion uses to write them.
    private val bundler by instance<Bundler>()
    private val messageDisplay by instance<MessageDisplay>()
    private val api by instance<DobroApi>()

    private val viewModel by instance<UnderageRegistrationViewModel>()
    // Assigned in onCreateView; the text listeners, observers and click handlers all read it, so
    // none of them may run before the view exists, which is why they are set up in onViewCreated.
    private lateinit var binding: FragmentUnderageRegistrationBinding

    private val userSettings by instance<UserSettings>()

    // At most one of these is expected to be set; which one decides the creation call in onPerform
    // and the route taken after success. If both were set, the email params win, since they are
    // checked first.
    private var registrationParams: RegistrationRequestParams? = null
    private var socialNetworkRegistrationParams: SocialNetworkRegistrationRequestParams? = null

    // Parsed anew on every read from a string resource, so it needs the fragment attached to a
    // context; the spans and terms-of-use links read it when clicked.
    internal val agreement get() = Uri.parse(getString(R.string.app_agreement))

    internal val consentOfPersonalDataProcessing get() = Uri.parse(getString(R.string.app_personal_data_processing_underaged))

    override val screenName = "underage_registration"

    // Asks for no custom toolbar; leaving the screen goes through the layout's own close button.
    override fun onCreateCustomToolbar(): HasCustomToolbar.CustomToolbar = HasCustomToolbar.CustomToolbar.None

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The base class's returned view is discarded; the screen always shows the freshly
        // inflated binding root, and the binding is assigned here before onViewCreated reads it.
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentUnderageRegistrationBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The same arguments bundle is read with both type tokens; the safe casts turn a result of
        // the wrong type into null instead of throwing.
        registrationParams = arguments?.let {
            bundler.fromBundle(RegistrationRequestParamsTypeToken().type, it) as? RegistrationRequestParams
        }
        socialNetworkRegistrationParams = arguments?.let {
            bundler.fromBundle(SocialNetworkRegistrationRequestParamsTypeToken().type, it) as? SocialNetworkRegistrationRequestParams
        }
        // Without either set of parameters there is nothing to submit, so the screen logs and
        // leaves; the return keeps the listeners and collectors below from being set up.
        if (registrationParams == null && socialNetworkRegistrationParams == null) {
            logger.warning { "Failed to get registration data to start underage-registration" }
            findNavController().navigateUp()
            return
        }

        // Adjusts the passport fields for foreign documents, or attaches the series listener for
        // Russian ones, before the other listeners are attached.
        changeToForeignState()

        // Each field listener clears that field's highlighting and pushes its text into the view
        // model; the matching observer then skips setText when the field already holds that value,
        // so the loop stops.
        binding.name.addTextChangedListener(
            afterTextChanged = { onNameChanged(it.toString()) },
        )
        binding.surname.addTextChangedListener(
            afterTextChanged = { onSurnameChanged(it.toString()) },
        )
        binding.passportNumber.addTextChangedListener(
            afterTextChanged = { onPassportNumberChanged(it.toString()) },
        )
        binding.birthCertificateNumber.addTextChangedListener(
            afterTextChanged = { onBirthCertificateNumberChanged(it.toString()) },
        )
        binding.perform.setOnClickListener { onPerform() }
        binding.close.setOnClickListener { onClose() }

        // collectLatest never completes, so each observer needs its own child coroutine. All of
        // them stop when the view lifecycle scope is cancelled.
        viewLifecycleOwner.lifecycleScope.launch {
            // run makes the state flow the receiver, so each observeX call below is the member
            // extension on that flow; each launch is a child of the view-lifecycle coroutine.
            viewModel.state.run {
                launch { observeName() }
                launch { observeSurname() }
                // This collector also runs for foreign documents, where the series container is
                // hidden and no series listener was attached.
                launch { observePassportSeries() }
                launch { observePassportNumber() }
                launch { observeBirthCertificate() }
                launch { observeCreatingUser() }
                launch { observeIsAccountDisabled() }
            }
        }
        setTermsOfUse()
    }

    // Social-network registrations carry no registrationParams, so for them this falls back to
    // orTrue's value for a null flag.
    private fun isRussian(): Boolean = registrationParams?.isRussian.orTrue()

    private fun changeToForeignState() {
        val russian = isRussian()
        if (!russian) {
            // Foreign documents have no separate series: the series field is hidden, the number
            // field is relabeled, and emptying filters drops every input filter the layout set, so
            // any characters and length are accepted.
            binding.passportSeriesContainer.visibility = View.GONE
            binding.passportNumberContainer.hint = getString(R.string.field_foreign_passport_number)
            binding.passportNumberContainer.helperText = getString(R.string.field_foreign_passport_series)
            binding.passportNumber.inputType = InputType.TYPE_CLASS_TEXT
            binding.passportNumber.filters = arrayOf()
            binding.birthCertificateNumber.inputType = InputType.TYPE_CLASS_TEXT
            binding.birthCertificateNumber.filters = arrayOf()
        } else {
            // Only Russian documents get a series listener, so for foreign ones the series value
            // in the state is never updated from this field.
            binding.passportSeries.addTextChangedListener(
                afterTextChanged = { onPassportSeriesChanged(it.toString()) },
            )
        }
    }

    private fun onNameChanged(name: String) {
        binding.nameContainer.makeDefault(binding.name)
        viewModel.setName(name)
    }

    private fun onSurnameChanged(surname: String) {
        binding.surnameContainer.makeDefault(binding.surname)
        viewModel.setSurname(surname)
    }

    private fun onPassportSeriesChanged(passportSeries: String) {
        binding.passportSeriesContainer.makeDefault(binding.passportSeries)
        viewModel.setPassportSeries(passportSeries)
    }

    private fun onPassportNumberChanged(passportNumber: String) {
        binding.passportNumberContainer.makeDefault(binding.passportNumber)
        viewModel.setPassportNumber(passportNumber)
    }

    private fun onBirthCertificateNumberChanged(birthCertificate: String) {
        binding.birthCertificateNumberContainer.makeDefault(binding.birthCertificateNumber)
        viewModel.setBirthCertificateNumber(birthCertificate)
    }

    private fun onPerform() {
        // Reads a single snapshot of the state; the branches are checked in order and only the
        // first failure is highlighted. Example: a blank name together with a bad surname marks
        // just the name field, and the surname is reported on the next tap.
        val state = viewModel.state.value

        when {

            state.name.isNullOrBlank() -> {
                binding.nameContainer.makeAccent(
                    binding.name,
                    getString(R.string.field_parent_first_name_empty),
                )
            }

            // Null would pass isRussianNamingValid, but a blank or null name was already caught by
            // the branch above, so here the string is non-blank.
            !state.name.isRussianNamingValid() -> {
                binding.nameContainer.makeAccent(
                    binding.name,
                    getString(R.string.field_first_name_not_valid),
                )
            }

            state.surname.isNullOrBlank() -> {
                binding.surnameContainer.makeAccent(
                    binding.surname,
                    getString(R.string.field_parent_last_name_empty),
                )
            }

            !state.surname.isRussianNamingValid() -> {
                binding.surnameContainer.makeAccent(
                    binding.surname,
                    getString(R.string.field_last_name_not_valid),
                )
            }

            // A Russian series must be exactly 4 characters; a null series gives a null length,
            // which is not 4, so a missing series fails too. Example: "4510" passes, "451" fails.
            // Foreign documents skip this branch.
            state.passportSeries?.length != 4 && isRussian() -> {
                binding.passportSeriesContainer.makeAccent(
                    binding.passportSeries,
                    getString(R.string.field_passport_series_not_valid),
                )
            }

            // A Russian passport number must be exactly 6 characters, with null failing the same
            // way as for the series; foreign documents skip this check.
            state.passportNumber?.length != 6 && isRussian() -> {
                binding.passportNumberContainer.makeAccent(
                    binding.passportNumber,
                    getString(R.string.field_passport_number_not_valid),
                )
            }

            // A foreign passport number is only required to be non-blank; its length and
            // characters are not checked.
            state.passportNumber.isNullOrBlank() && !isRussian() -> {
                binding.passportNumberContainer.makeAccent(
                    binding.passportNumber,
                    getString(R.string.field_passport_number_empty),
                )
            }

            // The birth certificate number is required for both document types, with no format
            // check.
            state.birthCertificateNumber.isNullOrBlank() -> {
                binding.birthCertificateNumberContainer.makeAccent(
                    binding.birthCertificateNumber,
                    getString(R.string.field_birth_certificate_number_empty),
                )
            }

            else -> {
                // All checks passed: the email parameters are tried first, then the social-network
                // ones, and the last fallback leaves the screen.
                registrationParams?.let {
                    viewModel.createUser(it)
                } ?: socialNetworkRegistrationParams?.let {
                    viewModel.createUserFromSocialNetwork(it)
                } ?: findNavController().navigateUp()
            }
        }
    }

    // Every word starts with a capital letter; only Cyrillic letters, whitespace and hyphens are allowed.
    private fun String?.isRussianNamingValid(): Boolean =
            this?.let {
                // Every space-separated word must begin with an uppercase letter and hold only
                // letters and hyphens, and the whole string may hold only Cyrillic letters, whitespace and
                // hyphens. "Иван" passes, "иван" fails the first check, and "Ivan" fails the
                // second. A double, leading or trailing space yields an empty word, which fails
                // the first check. Null counts as valid, but blank input is rejected earlier in
                // onPerform.
                it.split(" ").all { word -> word.matches("\\p{Lu}[\\p{L}-]*".toRegex()) } &&
                        it.matches("[А-Яа-яЁё\\s-]*".toRegex())
            } ?: true

    private fun onClose() {
        // Logs the same close event to both analytics managers before leaving.
        metricManager.sendSimpleEvent("underaged_registration_on_close_click")
        firebaseAnalyticManager.sendSimpleEvent("underaged_registration_on_close_click")
        findNavController().navigateUp()
    }

    // Emits only when the name changes and writes it into the field. collectLatest would cancel an
    // unfinished block when a newer value arrives, though this block does not suspend.
    internal suspend fun StateFlow<UnderageRegistrationViewModel.UnderageRegistrationState>.observeName() =
            distinctUntilChangedBy { it.name }
                    .map { it.name }
                    .collectLatest {
                        // The guard avoids rewriting a field that already shows the value, which
                        // would move the cursor to the start and re-fire the text listener.
                        // Example: state name null and field "" compare unequal, so setText(null)
                        // leaves the field empty and the listener pushes "" back to the view
                        // model.
                        if (binding.name.text.toString() != it) binding.name.setText(it)
                    }

    // Same pattern as observeName, applied to the surname field.
    internal suspend fun StateFlow<UnderageRegistrationViewModel.UnderageRegistrationState>.observeSurname() =
            distinctUntilChangedBy { it.surname }
                    .map { it.surname }
                    .collectLatest {
                        if (binding.surname.text.toString() != it) binding.surname.setText(it)
                    }

    // Same pattern as observeName, applied to the passport series field.
    internal suspend fun StateFlow<UnderageRegistrationViewModel.UnderageRegistrationState>.observePassportSeries() =
            distinctUntilChangedBy { it.passportSeries }
                    .map { it.passportSeries }
                    .collectLatest {
                        if (binding.passportSeries.text.toString() != it) binding.passportSeries.setText(it)
                    }

    // Same pattern as observeName, applied to the passport number field.
    internal suspend fun StateFlow<UnderageRegistrationViewModel.UnderageRegistrationState>.observePassportNumber() =
            distinctUntilChangedBy { it.passportNumber }
                    .map { it.passportNumber }
                    .collectLatest {
                        if (binding.passportNumber.text.toString() != it) binding.passportNumber.setText(it)
                    }

    // Same pattern as observeName, applied to the birth certificate number field.
    internal suspend fun StateFlow<UnderageRegistrationViewModel.UnderageRegistrationState>.observeBirthCertificate() =
            distinctUntilChangedBy { it.birthCertificateNumber }
                    .map { it.birthCertificateNumber }
                    .collectLatest {
                        if (binding.birthCertificateNumber.text.toString() != it) binding.birthCertificateNumber.setText(it)
                    }

    // Drives the submit button from the creation result: Loading locks it, Success routes onward,
    // and Error unlocks it and shows the message.
    internal suspend fun StateFlow<UnderageRegistrationViewModel.UnderageRegistrationState>.observeCreatingUser() =
            distinctUntilChangedBy { it.createUserAttempt }
                    .map { it.createUserAttempt }
                    .collectLatest {
                        when (it) {
                            // Idle means nothing was submitted yet, so the button keeps its
                            // current look.
                            ResultWrapperUI.Idle -> Unit

                            is ResultWrapperUI.Loading -> {
                                // Blanking the label and disabling the button while the progress
                                // shows keeps repeated taps from calling onPerform again.
                                binding.perform.text = ""
                                binding.perform.isEnabled = false
                                binding.progress.visible()
                            }

                            is ResultWrapperUI.Success<*> -> {
                                firebaseAnalyticManager.sendSimpleEvent("registration_success")
                                metricManager.sendSimpleEvent("registration_success")
                                // User settings are cleared before leaving the screen, on both the
                                // email and the social-network path.
                                userSettings.clearSettings()

                                // The email path opens the check-email screen with a registration
                                // state built from the params; the one password fills both
                                // password and passwordRepeat.
                                registrationParams?.let {
                                    CheckEmailFragment.navigate(findNavController(), bundler)
                                        .toCheckEmailFromEmailRegistration(
                                                R.id.registration__underage_registration__to__check_email,
                                                RegistrationViewModel.State(
                                                        name = it.name,
                                                        surname = it.surname,
                                                        email = it.email,
                                                        birthday = it.birthdate,
                                                        password = it.password,
                                                        passwordRepeat = it.password,
                                                ),
                                        )
                                } ?: socialNetworkRegistrationParams?.let {
                                    // authWithSocialNetwork suspends inside collectLatest, so a
                                    // newer createUserAttempt value arriving mid-request would
                                    // cancel it.
                                    authWithSocialNetwork(it.remoteAuth)
                                }
                            }

                            is ResultWrapperUI.Error -> {
                                // Restores the label and enabled state and hides the progress,
                                // undoing what Loading set, so the user can submit again.
                                binding.perform.setText(R.string.authorization_create_account)
                                binding.perform.isEnabled = true
                                binding.progress.gone()

                                messageDisplay.showMessage(it.error.userMessage.r)
                            }
                        }.run { }
                    }

    // Navigates only when the flag is true. Repeated true values are filtered out, but a fresh
    // collector gets the StateFlow's current value at once, so a recreated view that is still
    // disabled navigates again.
    internal suspend fun StateFlow<UnderageRegistrationViewModel.UnderageRegistrationState>.observeIsAccountDisabled() =
            distinctUntilChangedBy { it.isAccountDisabled }
                    .map { it.isAccountDisabled }
                    .collectLatest {
                        if (it) {
                            findNavController().navigate(R.id.registration__underage_registration__to__account_disabled)
                        }
                    }

    private fun setTermsOfUse() {
        // Builds the terms text from four string parts joined by non-breaking spaces; the two span
        // blocks make text clickable, the first opening the agreement link and the second the
        // personal-data consent link through plain ACTION_VIEW intents, with no analytics event.
        val termsOfUseText = requireContext().spannedString {
            append(R.string.registration_user_agreement_part_1)
                .append('\u00a0')
                .append(R.string.registration_user_agreement_part_2)
                .spans {
                    object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            startActivity(Intent(Intent.ACTION_VIEW, agreement))
                        }
                    }
                }
                .append('\u00a0')
                .append(R.string.registration_user_agreement_part_3)
                .append('\u00a0')
                .append(R.string.registration_user_agreement_part_4)
                .spans {
                    object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            startActivity(Intent(Intent.ACTION_VIEW, consentOfPersonalDataProcessing))
                        }
                    }
                }
        }

        // ClickableSpan clicks are only dispatched when the TextView uses LinkMovementMethod, so
        // this must be set for the links to respond.
        binding.termsOfUse.movementMethod = LinkMovementMethod.getInstance()
        binding.termsOfUse.text = termsOfUseText
    }

    // Authorizes with the client id and secret from resources plus the remote id, type and token,
    // and hands the response to authorizationCompletedSuccessfully. Its completion callback pops
    // the back stack three times and schedules a refresh of all bottom navigation tabs; on failure
    // safeRun's onError pops the same three entries.
    private suspend fun authWithSocialNetwork(params: SocialNetworkRegistrationRequestParams.RemoteAuthParams) {
        safeRun(
                onError = {
                    findNavController().popBackStack()
                    findNavController().popBackStack()
                    findNavController().popBackStack()
                },
        ) {
            authorizationCompletedSuccessfully(
                authResponse = api.overview()
                    .authorizeBySocialNetwork(
                        clientId = getString(R.string.client_id),
                        clientSecret = getString(R.string.client_secret),
                        remoteId = params.remoteId,
                        socialType = params.type,
                        remoteToken = params.remoteToken,
                    ),
                onCompleteEvent = {
                    findNavController().popBackStack()
                    findNavController().popBackStack()
                    findNavController().popBackStack()
                    (requireActivity() as MainActivity).scheduleBottomNavigationAllTabsRefresh()
                },
                mainActivity = activity as? MainActivity,
            )
        }
    }

    companion object {

        /**
         * Entry point for other screens: wraps a NavController and Bundler so the caller can chain
         * one of the to… methods.
         */
        fun navigate(navigator: NavController, bundler: Bundler) =
                NavigationContext(navigator, bundler)

        class NavigationContext(
            private val navigator: NavController,
            private val bundler: Bundler,
        ) {

            fun toUnderageRegistration(
                actionId: Int,
                registrationRequestParams: RegistrationRequestParams,
            ) {
                // Writes the params under RegistrationRequestParamsTypeToken, the same token
                // onViewCreated reads them back with; changing one side alone would leave the
                // screen with no params, and it would navigate up.
                navigator.navigate(
                    actionId,
                    bundler.intoBundle(RegistrationRequestParamsTypeToken().type, registrationRequestParams),
                )
            }

            fun toUnderageSocialNetworkRegistration(
                actionId: Int,
                registrationRequestParams: SocialNetworkRegistrationRequestParams,
            ) {
                // Uses SocialNetworkRegistrationRequestParamsTypeToken, which must match the token
                // onViewCreated reads the social-network params with.
                navigator.navigate(
                    actionId,
                    bundler.intoBundle(SocialNetworkRegistrationRequestParamsTypeToken().type, registrationRequestParams),
                )
            }
        }
    }
}

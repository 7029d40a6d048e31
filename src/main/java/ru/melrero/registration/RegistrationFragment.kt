/*
 * Drives the sign-up form. Each text field pushes its edits into RegistrationViewModel through a
 * TextWatcher. Coroutines launched in onViewCreated collect the view model's state flow and write
 * each value back into the views, skipping identical text so that the watchers do not loop.
 * Country and city come back from AddressSelectorFragment dialogs as fragment results keyed by the
 * two request-code strings, and the birthday comes from a MaterialDatePicker. Pressing the perform
 * button runs every check validator, then either creates the account through the view model or,
 * for users flagged under age, passes a RegistrationRequestParams to UnderageRegistrationFragment.
 */
package ru.melrero.registration

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.Spanned
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.reflect.TypeToken
import common.library.android.getSupportColor
import common.library.android.coroutines.repeatOnResume
import common.library.android.coroutines.subscribeToFlow
import common.library.android.coroutines.throttleUserInput
import common.library.android.intent.bundler.Bundler
import common.library.android.message.MessageDisplay
import common.library.android.soft_input.SoftInputMode
import common.library.android.string.r
import common.library.android.string.span.spannedString
import common.library.android.widget.enableSoftInputMode
import common.library.android.widget.gone
import common.library.android.widget.onThrottleClick
import common.library.android.widget.visible
import common.library.core.lazyGet
import common.library.core.location.GeoPoint
import common.library.core.orTrue
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.ZonedDateTime
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.singleton
import ru.melrero.R
import ru.melrero.address_selector.AddressSelectorFragment
import ru.melrero.address_selector.Country
import ru.melrero.api.DobroApi
import ru.melrero.api.account.AccountManager
import ru.melrero.api.settings.Settings
import ru.melrero.authorization.SocialNetworksAdapter
import ru.melrero.check_email.CheckEmailFragment
import ru.melrero.core.BaseFragment
import ru.melrero.core.HasCustomToolbar
import ru.melrero.core.error.ErrorHandler
import ru.melrero.core.format.DisplayFormat
import ru.melrero.core.validation.DatePickerRangeValidator
import ru.melrero.databinding.FragmentRegistrationBinding
import ru.melrero.domain.common.Location
import ru.melrero.domain.error.Field
import ru.melrero.registration.parents_or_guardian.UnderageRegistrationFragment

/**
 * The BaseFragment lambda registers a RegistrationViewModel singleton, built from two injected
 * instances, and a SocialNetworksAdapter singleton in this fragment's Kodein module. screenName
 * defaults to "registration" and forms the show_ metric event sent in onViewCreated.
 */
class RegistrationFragment(override val screenName: String = "registration") :
    BaseFragment({
        bind<RegistrationViewModel>() with singleton { RegistrationViewModel(instance(), instance()) }
        bind<SocialNetworksAdapter>() with singleton { SocialNetworksAdapter() }
    }), HasCustomToolbar {

    // Assigned in onCreateView. Every observer, watcher and validator below reads it, so touching
    // it earlier throws because it is lateinit.
    lateinit var binding: FragmentRegistrationBinding

    // Holds the single source of form state: fields are written through its setters and read back
    // either through state.value or by collecting the state flow.
    private val viewModel: RegistrationViewModel by instance()
    // Converts typed objects to and from Bundles for navigation arguments and fragment results,
    // with a TypeToken supplying the generic type on both sides.
    private val bundler: Bundler by instance()
    internal val settings: Settings by instance()
    internal val messageDisplay: MessageDisplay by instance()
    internal val api: DobroApi by instance()
    private val displayFormatter: DisplayFormat by instance()
    private val accountManager: AccountManager by instance()
    internal val errorHandler: ErrorHandler by instance()

    // Prefixing the qualified class name keeps these keys apart from other keys on the shared
    // parentFragmentManager. handleFragmentResults listens on the same strings that onCitySelect
    // and onCountrySelect hand to the dialogs, so the two ends must stay in step.
    private val requestCodeSelectCity = "${RegistrationFragment::class.qualifiedName}:select_city"
    private val requestCodeSelectCountry = "${RegistrationFragment::class.qualifiedName}:select_country"

    internal val socialNetworksAdapter: SocialNetworksAdapter by lazyGet { SocialNetworksAdapter() }
    // The expanded social network list minus only the SocialNetwork entry whose path is "google".
    // Items of other kinds pass the filter unchanged.
    internal val socialNetworkList: PersistentList<SocialNetworksAdapter.Item> = SocialNetworksAdapter._socialNetworkExpandedList
        .filter { !((it is SocialNetworksAdapter.Item.SocialNetwork) && (it.path == "google")) }
        .toPersistentList()

    // Parsed from string resources on every read, so these getters work only while the fragment is
    // attached to a context.
    internal val agreement: Uri get() = Uri.parse(getString(R.string.app_agreement))
    internal val consentOfPersonalDataProcessing: Uri get() = Uri.parse(getString(R.string.app_personal_data_processing))

    override fun onCreateCustomToolbar(): HasCustomToolbar.CustomToolbar =
        HasCustomToolbar.CustomToolbar.None

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The base call's returned view is discarded; the binding's root is what the fragment
        // shows.
        super.onCreateView(inflater, container, savedInstanceState)

        // Inflated without a parent, so the root's XML layout params are not resolved against the
        // container.
        binding = FragmentRegistrationBinding.inflate(inflater)

        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // AdjustResize makes the window shrink above the soft keyboard and is reapplied on every
        // start. The call is deprecated, hence the suppression.
        @Suppress("DEPRECATION")
        activity?.window?.enableSoftInputMode(SoftInputMode.AdjustResize)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        metricManager.sendSimpleEvent("show_${screenName}")

        // Items are set before the adapter is attached below, so the first layout already has the
        // filtered list.
        socialNetworksAdapter.setItems(socialNetworkList)
        binding.registrationSocialNetworkContainer.apply {
            adapter = socialNetworksAdapter
            (layoutManager as GridLayoutManager).spanCount = 2
        }

        // Both span builders write into binding views, so they must run after onCreateView has
        // assigned binding.
        setTopSpan()
        setBottomSpan()

        // Each observer runs in its own child coroutine of the view lifecycle scope. One suspended
        // collectLatest does not hold up the others, and all of them are cancelled together when
        // the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            val states = viewModel.state

            launch { observeName(states) }
            launch { observeSurname(states) }
            launch { observeCountry(states) }
            launch { observeCity(states) }
            launch { observeBirthday(states) }
            launch { observeEmail(states) }
            launch { observePassword(states) }
            launch { observeRepeatPassword(states) }
            launch { observeIsUnderAged(states) }
            launch { observeRegistrationSubscribe(states) }
            launch { observeErrorField(states) }
            launch { observeIsCreating(states) }
            launch { observeIsCreated(states) }
            launch { observeIsAccountDisabled(states) }
        }

        // Listeners are bound to viewLifecycleOwner, so results are delivered only while the view
        // is at least started.
        handleFragmentResults()

        // Each watcher clears any error styling as the user types and forwards the text to the
        // view model. The observer for the same field then sees equal text and skips setText,
        // which would otherwise fire this watcher again and reset the cursor.
        binding.registrationUsername.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // no op
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // no op
            }

            override fun afterTextChanged(s: Editable?) {
                makeDefault(binding.registrationUsernameContainer, binding.registrationUsername)
                viewModel.setName(s?.toString() ?: "")
            }
        })

        binding.registrationUserSurname.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // no op
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // no op
            }

            override fun afterTextChanged(s: Editable?) {
                makeDefault(binding.registrationUserSurnameContainer, binding.registrationUserSurname)
                viewModel.setSurname(s?.toString() ?: "")
            }
        })

        // The country and city watchers only reset styling. Their values reach the view model
        // through the selector results in handleFragmentResults, and the observers write the text
        // shown here.
        binding.registrationCountry.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // no op
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // no op
            }

            override fun afterTextChanged(s: Editable?) {
                makeDefault(binding.registrationCountryContainer, binding.registrationCountry)
            }
        })

        binding.registrationCity.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // no op
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // no op
            }

            override fun afterTextChanged(s: Editable?) {
                makeDefault(binding.registrationCityContainer, binding.registrationCity)
            }
        })

        // This text changes only when observeBirthday writes it, which happens before it calls
        // setIsUnderAged. The flag read here can therefore still be the previous one;
        // observeIsUnderAged reapplies the right tint once the flag changes.
        binding.registrationUserBirthday.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // no op
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // no op
            }

            override fun afterTextChanged(s: Editable?) {
                if (viewModel.state.value.isUnderAged) {
                    makeWarning(binding.registrationUserBirthdayContainer, binding.registrationUserBirthday)
                } else {
                    makeDefault(binding.registrationUserBirthdayContainer, binding.registrationUserBirthday)
                }
            }
        })

        binding.registrationEmail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // no op
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // no op
            }

            override fun afterTextChanged(s: Editable?) {
                makeDefault(binding.registrationEmailContainer, binding.registrationEmail)
                viewModel.setEmail(s?.toString() ?: "")
            }
        })

        binding.password.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // no op
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // no op
            }

            override fun afterTextChanged(s: Editable?) {
                makeDefault(binding.passwordContainer, binding.password)
                viewModel.setPassword(s?.toString() ?: "")
            }
        })

        binding.passwordSecond.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // no op
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // no op
            }

            override fun afterTextChanged(s: Editable?) {
                makeDefault(binding.passwordSecondContainer, binding.passwordSecond)
                viewModel.setRepeatPassword(s?.toString() ?: "")
            }
        })

        // Close, the address selectors, the date picker and the newsletter toggle use plain
        // listeners. The social buttons and the perform button are wired on resume further down.
        binding.registrationClose.setOnClickListener { onClose() }
        binding.registrationCountry.setOnClickListener { onCountrySelect() }
        binding.registrationCity.setOnClickListener { onCitySelect() }
        binding.registrationUserBirthday.setOnClickListener { onBirthday() }
        binding.registrationSubscribeContainer.setOnClickListener { viewModel.switchIsReceiveNewsletters() }

        // Runs before the arguments are applied, so a city carried in the arguments overwrites the
        // account's stored location.
        setupDefaults()

        // Arguments hold a State only when this screen is reopened through toRegistrationWithData.
        // Missing arguments or a failed cast leave data null and the form unchanged.
        val data = arguments?.let {
            bundler.fromBundle(object : TypeToken<RegistrationViewModel.State>() {}.type, it) as? RegistrationViewModel.State
        }
        if (data != null) {
            viewModel.setName(data.name)
            viewModel.setSurname(data.surname)
            viewModel.setCountry(data.country)
            // City and birthday are applied only when present, so a null in the arguments does not
            // clear a city set by setupDefaults.
            data.city?.let { viewModel.setCity(it) }
            data.birthday?.let { viewModel.setBirthdate(it) }
            viewModel.setIsUnderAged(data.isUnderAged)
        }

        // The social item clicks and the perform button are subscribed through repeatOnResume,
        // with throttled input, unlike the plain click listeners above.
        viewLifecycleOwner.repeatOnResume {
            socialNetworksAdapter.onItemClick
                .throttleUserInput()
                .subscribeToFlow { handleSocialNetworkItem(it) }
        }
        viewLifecycleOwner.repeatOnResume {
            binding.registrationPerform
                .onThrottleClick { onRegistration() }
        }
    }

    // Prefills the city from the account's stored location only when the state has no city yet, so
    // a city already chosen or restored is kept. A null stored location leaves the field empty.
    private fun setupDefaults() {
        if (viewModel.state.value.city == null) {
            val userLocation = accountManager.userLocation
            if (userLocation != null) {
                viewModel.setCity(userLocation)
            }
        }
    }

    // The text observers compare against the current text before calling setText. Without that
    // check, the echo of the user's own typing would reset the cursor and re-enter the
    // TextWatcher.
    internal suspend fun observeName(states: Flow<RegistrationViewModel.State>) {
        states
            .distinctUntilChangedBy { it.name }
            .map { it.name }
            .collectLatest {
                if (binding.registrationUsername.text.toString() != it) {
                    binding.registrationUsername.setText(it)
                }
            }
    }

    internal suspend fun observeSurname(states: Flow<RegistrationViewModel.State>) {
        states
            .distinctUntilChangedBy { it.surname }
            .map { it.surname }
            .collectLatest {
                if (binding.registrationUserSurname.text.toString() != it) {
                    binding.registrationUserSurname.setText(it)
                }
            }
    }

    internal suspend fun observeCountry(states: Flow<RegistrationViewModel.State>) {
        states
            .distinctUntilChangedBy { it.country }
            .map { it.country }
            .collectLatest {
                // setText runs unconditionally here, since the country watcher only resets styling
                // and cannot loop back. A null country name shows as empty text.
                binding.registrationCountry.setText(it.country ?: "")
            }
    }

    internal suspend fun observeCity(states: Flow<RegistrationViewModel.State>) {
        states
            .distinctUntilChangedBy { it.city }
            .map { it.city }
            .collectLatest {
                // Shows the settlement first and falls back to cityAlternative. The text is empty
                // when both are null or the city itself is null.
                binding.registrationCity.setText(it?.settlement ?: it?.cityAlternative ?: "")
            }
    }

    internal suspend fun observeBirthday(states: Flow<RegistrationViewModel.State>) {
        states
            .distinctUntilChangedBy { it.birthday }
            .map { it.birthday }
            .collectLatest {
                if (it != null) {
                    binding.registrationUserBirthday.setText(displayFormatter.dateZonedFormatter().format(it))
                } else {
                    binding.registrationUserBirthday.setText("")
                }
                // The user counts as under age when the birthday is after the moment 14 years
                // before now. Someone who turned 14 last month gives false, and someone turning 14
                // next month gives true. A null birthday clears the flag.
                viewModel.setIsUnderAged(it?.isAfter(ZonedDateTime.now().minusYears(14)) ?: false)
            }
    }

    internal suspend fun observeEmail(states: Flow<RegistrationViewModel.State>) {
        states
            .distinctUntilChangedBy { it.email }
            .map { it.email }
            .collectLatest {
                if (binding.registrationEmail.text.toString() != it) {
                    binding.registrationEmail.setText(it)
                }
            }
    }

    // Keyed only on password changes but maps the repeat value too. Editing the first password
    // therefore re-checks the match whenever the repeat field is non-blank. Blank values skip
    // validation so the empty form shows no errors on first collection.
    internal suspend fun observePassword(states: Flow<RegistrationViewModel.State>) {
        states
            .distinctUntilChangedBy { it.password }
            .map { it.password to it.passwordRepeat }
            .collectLatest {
                if (binding.password.text.toString() != it.first) {
                    binding.password.setText(it.first)
                }
                if (!it.first.isBlank()) {
                    checkPasswordValid(it.first)
                }
                if (!it.second.isBlank()) {
                    checkRepeatPasswordValid(it.first, it.second)
                }
            }
    }

    // Unlike observePassword, this checks the match even when a value is blank. Clearing the
    // repeat field while a password is set shows a mismatch, while two empty fields pass and reset
    // the styling.
    internal suspend fun observeRepeatPassword(states: Flow<RegistrationViewModel.State>) {
        states
            .distinctUntilChangedBy { it.passwordRepeat }
            .map { it.password to it.passwordRepeat }
            .collectLatest {
                if (binding.passwordSecond.text.toString() != it.second) {
                    binding.passwordSecond.setText(it.second)
                }
                checkRepeatPasswordValid(it.first, it.second)
            }
    }

    // Under age turns the button label into "next" and shows the age warning. This matches
    // onRegistration, which then routes to nextStep instead of creating the account.
    internal suspend fun observeIsUnderAged(states: Flow<RegistrationViewModel.State>) {
        states
            .distinctUntilChangedBy { it.isUnderAged }
            .map { it.isUnderAged }
            .collectLatest {
                if (it) {
                    makeWarning(binding.registrationUserBirthdayContainer, binding.registrationUserBirthday)
                    binding.registrationPerform.text = getString(R.string.common_next)
                    binding.ageWarning.visible()
                } else {
                    makeDefault(binding.registrationUserBirthdayContainer, binding.registrationUserBirthday)
                    binding.registrationPerform.text = getString(R.string.authorization_create_account)
                    binding.ageWarning.gone()
                }
            }
    }

    internal suspend fun observeRegistrationSubscribe(states: Flow<RegistrationViewModel.State>) {
        states
            .distinctUntilChangedBy { it.isReceiveNewsletters }
            .map { it.isReceiveNewsletters }
            .collectLatest {
                binding.registrationSubscribeCheckBox.isChecked = it
            }
    }

    // Each error is a pair of field and message. Name and surname scroll to the top and email and
    // password to the bottom, while Unknown goes to messageDisplay.
    internal suspend fun observeErrorField(states: Flow<RegistrationViewModel.State>) {
        states
            .distinctUntilChangedBy { it.errorField }
            .map { it.errorField }
            .collectLatest {
                if (it != null) {
                    when (it.first) {
                        Field.Name -> {
                            binding.scroll.smoothScrollTo(0, binding.root.top)
                            makeAccent(binding.registrationUsernameContainer, binding.registrationUsername, it.second)
                        }
                        Field.Surname -> {
                            binding.scroll.smoothScrollTo(0, binding.root.top)
                            makeAccent(binding.registrationUserSurnameContainer, binding.registrationUserSurname, it.second)
                        }
                        Field.Email -> {
                            binding.scroll.smoothScrollTo(0, binding.root.bottom)
                            makeAccent(binding.registrationEmailContainer, binding.registrationEmail, it.second)
                        }
                        Field.Password -> {
                            binding.scroll.smoothScrollTo(0, binding.root.bottom)
                            makeAccent(binding.passwordContainer, binding.password, it.second)
                        }
                        Field.Unknown -> {
                            messageDisplay.showMessage(it.second.r)
                        }
                    }
                }
                // The error is reset after every emission. If it were not reset,
                // distinctUntilChangedBy would suppress a later error equal to the last one, and
                // that error would never be shown again.
                viewModel.resetErrorField()
            }
    }

    // While an account is being created, every input container and the perform button are disabled
    // and the progress view is shown. When the flag drops, they are all enabled again and the
    // progress view is hidden.
    internal suspend fun observeIsCreating(states: Flow<RegistrationViewModel.State>) {
        states
            .distinctUntilChangedBy { it.isCreating }
            .map { it.isCreating }
            .collectLatest { isCreating ->
                listOf(
                    binding.registrationUsernameContainer,
                    binding.registrationUserSurnameContainer,
                    binding.registrationCountryContainer,
                    binding.registrationCityContainer,
                    binding.registrationUserBirthdayContainer,
                    binding.registrationEmailContainer,
                    binding.passwordContainer,
                    binding.passwordSecondContainer,
                    binding.registrationSubscribeContainer,
                    binding.registrationPerform
                ).forEach { it.isEnabled = !isCreating }
                if (isCreating) {
                    binding.progress.visible()
                } else {
                    binding.progress.gone()
                }
            }
    }

    internal suspend fun observeIsCreated(states: Flow<RegistrationViewModel.State>) {
        states
            .distinctUntilChangedBy { it.isCreated }
            .map { it.isCreated }
            .collectLatest {
                // On success, registration_success goes to both analytics managers and the app
                // navigates to the check-email screen with the current state.
                if (it) {
                    try {
                        firebaseAnalyticManager.sendSimpleEvent("registration_success")
                        metricManager.sendSimpleEvent("registration_success")
                        CheckEmailFragment
                            .navigate(findNavController(), bundler)
                            .toCheckEmailFromEmailRegistration(
                                R.id.registration__to__check_email,
                                viewModel.state.value
                            )
                    } catch (throwable: IllegalArgumentException) {
                        RegistrationFragment
                            .navigate(findNavController(), bundler)
                            .toRegistrationWithData(R.id.registration, viewModel.state.value)
                    }
                }
            }
    }

    internal suspend fun observeIsAccountDisabled(states: Flow<RegistrationViewModel.State>) {
        states
            .distinctUntilChangedBy { it.isAccountDisabled }
            .map { it.isAccountDisabled }
            .collectLatest {
                // Navigates only on a transition to true, because equal consecutive values are
                // dropped upstream.
                if (it) findNavController().navigate(R.id.registration__to__account_disabled)
            }
    }

    private fun onClose() {
        metricManager.sendSimpleEvent("registration_on_close_click")
        firebaseAnalyticManager.sendSimpleEvent("registration_on_close_click")


        // navigateUp is called twice, so two destinations are left rather than one.
        findNavController().navigateUp()
        findNavController().navigateUp()
    }

    private fun onCountrySelect() {
        AddressSelectorFragment
            .createCountry(requestCodeSelectCountry)
            .show(parentFragmentManager, null)
    }

    private fun onCitySelect() {
        // Restricts the settlement search to the selected country's name when one is set, and
        // otherwise passes Country.All.
        val countryAlias = viewModel.state.value.country.country?.let { Country.Special(
            it
        ) } ?: Country.All

        AddressSelectorFragment
            .createSettlement(requestCodeSelectCity, countryAlias)
            .show(parentFragmentManager, null)
    }

    // Every validator runs even after one fails, so all invalid fields are marked in a single
    // press, and each failing check also requests its own scroll. The perform-click analytics are
    // sent only after all checks pass, in both branches.
    private fun onRegistration() {
        val data = viewModel.state.value
        val nameValidation = checkNameValid(data.name)
        val surnameValidation = checkSurnameValid(data.surname)
        val countryValidation = checkCountryValid(data.country)
        val cityValidation = checkCityValid(data.city)
        val birthdayValidation = checkBirthdayValid(data.birthday)
        val emailValidation = checkEmailValid(data.email)
        val passwordValidation = checkPasswordValid(data.password)
        val repeatPasswordValidation = checkRepeatPasswordValid(data.password, data.passwordRepeat)

        if (listOf(
                nameValidation,
                surnameValidation,
                countryValidation,
                cityValidation,
                birthdayValidation,
                emailValidation,
                passwordValidation,
                repeatPasswordValidation
        ).any { !it }) return

        if (data.isUnderAged) {
            // Under-age users go to the guardian step. The non-null birthday assertion inside
            // nextStep holds because checkBirthdayValid has just passed.
            nextStep()
        } else {
            viewModel.createAccount()
        }

        metricManager.sendSimpleEvent("registration_on_perform_click")
        firebaseAnalyticManager.sendSimpleEvent("registration_on_perform_click")
    }

    private fun onBirthday() {
        val constraintsBuilderRange =
            CalendarConstraints.Builder()
        // Selectable dates run from 90 years ago to 8 years ago. The validator repeats this range
        // on whole days, and the picker opens on the date 18 years ago.
        constraintsBuilderRange.setStart(ZonedDateTime.now().minusYears(90).toInstant().toEpochMilli())
        constraintsBuilderRange.setEnd(ZonedDateTime.now().minusYears(8).toInstant().toEpochMilli())
        constraintsBuilderRange.setValidator(DatePickerRangeValidator(LocalDate.now().minusYears(90), LocalDate.now().minusYears(8)))

        val picker = MaterialDatePicker.Builder.datePicker()
            .setCalendarConstraints(constraintsBuilderRange.build())
            .setSelection(ZonedDateTime.now().minusYears(18).toInstant().toEpochMilli())
        // A stored birthday replaces the default selection. Its local date is converted to UTC
        // midnight millis, the form MaterialDatePicker uses for selections.
        viewModel.state.value.birthday?.let { picker.setSelection(it.toLocalDate().atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli()) }


        picker.build().apply {
            addOnPositiveButtonClickListener { data ->
                val instant = Instant.ofEpochMilli(data)
                // The selected millis are read back in UTC, so the chosen day does not shift with
                // the device time zone. The stored value is that day at UTC midnight.
                val zonedDateTime = instant.atZone(ZoneOffset.UTC)
                viewModel.setBirthdate(zonedDateTime)
            }
            // Shown on the activity's fragment manager, with the picker's toString as the tag.
            show(this@RegistrationFragment.requireActivity().supportFragmentManager, toString())
        }

    }

    // Builds the already-text, a non-breaking space and the sign-in text, then makes only the
    // sign-in part clickable. The span starts at already.length + 1 to skip that one space and
    // ends at the string's length. A click navigates up, and updateDrawState removes the underline
    // and applies the primary color.
    private fun setTopSpan() {
        // Does nothing when the fragment has no context; the requireContext call inside relies on
        // this check.
        context?.apply {
            val sigIn = getString(R.string.authorization_perform)
            val already = getString(R.string.registration_authorize_not_clickable_part)
            val spannable = requireContext().spannedString {
                append(already)
                    .append('\u00A0')
                    .append(sigIn)
            }
            spannable.setSpan(
                    object : ClickableSpan() {

                        override fun onClick(widget: View) {
                            findNavController().navigateUp()

                            metricManager.sendSimpleEvent("registration_on_login_click")
                            firebaseAnalyticManager.sendSimpleEvent("registration_on_login_click")
                        }

                        override fun updateDrawState(ds: TextPaint) {
                            ds.isUnderlineText = false
                            ds.color = this@apply.getSupportColor(R.color.color_primary)
                        }
                    },
                    already.length + 1,
                    spannable.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding.registrationAuthorize.run {
                // LinkMovementMethod is needed for a TextView to deliver clicks to ClickableSpan.
                movementMethod = LinkMovementMethod.getInstance()
                text = spannable
            }
        }
    }

    private fun setBottomSpan() {
        // Joins four agreement parts with non-breaking spaces. Each spans block from the common
        // spannedString builder attaches a ClickableSpan that opens agreement or
        // consentOfPersonalDataProcessing through ACTION_VIEW.
        binding.registrationSpan.run {
            movementMethod = LinkMovementMethod.getInstance()
            text = requireContext().spannedString {
                append(R.string.registration_user_agreement_part_1)
                    .append('\u00A0')
                    .append(R.string.registration_user_agreement_part_2)
                    .spans {
                        // Opens the user agreement
                        object : ClickableSpan() {
                            override fun onClick(widget: View) {
                                startActivity(Intent(Intent.ACTION_VIEW, agreement))
                            }
                        }
                    }
                    .append('\u00A0')
                    .append(R.string.registration_user_agreement_part_3)
                    .append('\u00A0')
                    .append(R.string.registration_user_agreement_part_4)
                    .spans {
                        // Opens the consent to personal data processing
                        object : ClickableSpan() {
                            override fun onClick(widget: View) {
                                startActivity(Intent(Intent.ACTION_VIEW, consentOfPersonalDataProcessing))
                            }
                        }
                    }
            }
        }
    }

    // The simple validators share one shape. On failure they scroll, apply the accent tint with a
    // message, and return false; on success they return true without resetting styling, which is
    // left to the TextWatchers.
    private fun checkNameValid(name: String?): Boolean =
        if (name.isNullOrBlank()) {
            binding.scroll.smoothScrollTo(0, binding.root.top)
            makeAccent(binding.registrationUsernameContainer, binding.registrationUsername, getString(R.string.field_first_name_empty))
            false
        } else true

    private fun checkSurnameValid(surname: String?): Boolean =
        if (surname.isNullOrBlank()) {
            binding.scroll.smoothScrollTo(0, binding.root.top)
            makeAccent(binding.registrationUserSurnameContainer, binding.registrationUserSurname, resources.getString(R.string.field_last_name_empty))
            false
        } else true

    private fun checkCountryValid(country: Location?): Boolean =
        if (country == null) {
            binding.scroll.smoothScrollTo(0, binding.root.bottom)
            makeAccent(binding.registrationCountryContainer, binding.registrationCountry, getString(R.string.field_country_empty))
            false
        } else true

    private fun checkCityValid(city: Location?): Boolean =
        if (city == null) {
            binding.scroll.smoothScrollTo(0, binding.root.bottom)
            makeAccent(binding.registrationCityContainer, binding.registrationCity, getString(R.string.field_city_empty))
            false
        } else true

    private fun checkBirthdayValid(birthday: ZonedDateTime?): Boolean =
        if (birthday == null) {
            binding.scroll.smoothScrollTo(0, binding.root.bottom)
            makeAccent(binding.registrationUserBirthdayContainer, binding.registrationUserBirthday, getString(R.string.field_birth_date_empty))
            false
        } else true

    private fun checkEmailValid(email: String?): Boolean =
        if (email.isNullOrBlank()) {
            binding.scroll.smoothScrollTo(0, binding.root.bottom)
            makeAccent(binding.registrationEmailContainer, binding.registrationEmail, getString(R.string.field_email_empty))
            false
        } else true

    // Rules are checked in order, and only the first failing one is reported. For example, "abc"
    // is too short, "abcdef1" has no uppercase, "Abcdef1" has no special character because every
    // character is a letter or digit, and "Abcde1!" passes. Unlike the other checks, this one does
    // not scroll.
    private fun checkPasswordValid(password: String?): Boolean {
        val errorValidationMessage: Int? = when {
            password.isNullOrBlank() ->
                R.string.field_password_empty
            password.length < 6 ->
                R.string.field_password_too_short
            password.none { it.isUpperCase() } ->
                R.string.field_password_no_uppercase
            password.none { it.isLowerCase() } ->
                R.string.field_password_no_lowercase
            password.none { it.isDigit() } ->
                R.string.field_password_no_digit
            password.all { it.isLetterOrDigit() } ->
                R.string.field_password_no_special_char
            else -> null
        }

        return if (errorValidationMessage != null) {
            makeAccent(binding.passwordContainer, binding.password, getString(errorValidationMessage))
            false
        } else true
    }

    // Uses plain equality, so two nulls or two empty strings count as a match. Unlike the other
    // checks, this one also restores the default styling on success.
    private fun checkRepeatPasswordValid(password: String?, repeatPassword: String?): Boolean =
        if (password != repeatPassword) {
            makeAccent(binding.passwordSecondContainer, binding.passwordSecond, getString(R.string.field_password_not_valid))
            false
        } else {
            makeDefault(binding.passwordSecondContainer, binding.passwordSecond)
            true
        }

    private fun nextStep() {
        // Packs the current state into RegistrationRequestParams for the under-age screen. Without
        // a city, the address parts are null and the coordinates fall back to (0.0, 0.0). The
        // region keeps at most its first two characters.
        val data = viewModel.state.value
        UnderageRegistrationFragment
            .navigate(findNavController(), bundler)
            .toUnderageRegistration(
                R.id.registration__to__registration__underage_registration,
                RegistrationRequestParams(
                    data.name,
                    data.surname,
                    data.birthday!!,
                    data.email,
                    data.password,
                    data.city?.coordinates ?: GeoPoint.Coordinates(0.0, 0.0),
                    settlementCode   = data.city?.settlementCode,
                    title            = data.city?.title,
                    country          = data.city?.country,
                    countryISO       = data.city?.countryISO,
                    municipality     = data.city?.municipality,
                    municipalityCode = data.city?.municipalityCode,
                    cityAlternative  = data.city?.cityAlternative,
                    flat             = data.city?.flat,
                    house            = data.city?.house,
                    street           = data.city?.street,
                    region           = data.city?.region?.take(2),
                    isReceiveNewsletters = data.isReceiveNewsletters,
                    isRussian        = data.city?.isRussia.orTrue()
                )
            )
    }

    private fun handleFragmentResults() {
        // Both listeners decode a Location from the result bundle. A result that does not decode
        // to a Location is ignored.
        parentFragmentManager.setFragmentResultListener(requestCodeSelectCity, viewLifecycleOwner) { _, data ->
            (bundler.fromBundle(object : TypeToken<Location>() {}.type, data) as? Location)?.let(viewModel::setCity)
        }
        parentFragmentManager.setFragmentResultListener(requestCodeSelectCountry, viewLifecycleOwner) { _, data ->
            (bundler.fromBundle(object : TypeToken<Location>() {}.type, data) as? Location)?.let(viewModel::setCountry)
        }
    }

    // The accent tint marks an invalid field. When no message is given, any earlier error text on
    // the layout stays in place.
    private fun makeAccent(layout: TextInputLayout, edittext: EditText, errorText: String? = null) {
        edittext.background.setTint(ResourcesCompat.getColor(layout.resources, R.color.color_accent_background, null))
        if (errorText != null) layout.error = errorText
    }

    // Restores the white tint and clears the error. The TextWatchers call it on every edit.
    private fun makeDefault(layout: TextInputLayout, edittext: EditText) {
        edittext.background.setTint(ResourcesCompat.getColor(layout.resources, R.color.color_white, null))
        layout.error = null
    }

    // Applies the orange tint without error text. The birthday field uses it while the state is
    // under age.
    private fun makeWarning(layout: TextInputLayout, edittext: EditText) {
        edittext.background.setTint(ResourcesCompat.getColor(layout.resources, R.color.color_orange_44, null))
        layout.error = null
    }

    companion object {
        /**
         * Used by observeIsCreated to reopen this screen with the current form state. The bundle
         * that toRegistrationWithData builds is what onViewCreated decodes from the arguments with
         * the same TypeToken.
         */
        fun navigate(navigation: NavController, bundler: Bundler) = NavigationContext(navigation, bundler)

        class NavigationContext(private val navigation: NavController, private val bundler: Bundler) {
            fun toRegistrationWithData(actionId: Int, registrationData: RegistrationViewModel.State) {
                val bundle = bundler.intoBundle(object : TypeToken<RegistrationViewModel.State>() {}.type, registrationData, Bundle())
                navigation.navigate(actionId, bundle)
            }
        }
    }
}

/*
 * Builds the form for registering an organization, keeps each entered value in a shared screen
 * state and submits that state once the visible fields pass validation. The fragment's DI module
 * binds a ScreenState that starts in Idle. onViewCreated moves it to Input, loads organization
 * types into it and wires listeners that copy every field change into the Input value through
 * sendWhen. Observers collected on resume redraw the type list and the address from that state.
 * The address comes back from the address picker as a fragment result under
 * requestCodeSelectAddress, and the submit button hands the current Input snapshot to
 * submitOrganizationDraft.
 */
package ru.melrero.main.profile.becomeOrganizator

import android.os.Bundle
import android.text.Editable
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import com.google.android.material.textfield.TextInputLayout
import common.library.android.coroutines.repeatOnCreate
import common.library.android.coroutines.repeatOnResume
import common.library.android.coroutines.subscribeToFlow
import common.library.android.intent.bundler.Bundler
import common.library.android.message.MessageDisplay
import common.library.android.string.r
import common.library.android.string.rString
import common.library.android.string.span.spannedString
import common.library.android.widget.gone
import common.library.android.widget.visible
import common.library.api.HttpUserVisibleException
import common.library.core.variable.ScreenState
import common.library.core.variable.observeWhen
import common.library.core.variable.sendWhen
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.singleton
import ru.melrero.R
import ru.melrero.api.DobroApi
import ru.melrero.api.account.AccountManager
import ru.melrero.core.BaseFragment
import ru.melrero.core.HasCustomToolbar
import ru.melrero.databinding.FragmentCreateOrganizationBinding
import ru.melrero.domain.common.Location
import ru.melrero.domain.navigation.Fields
import ru.melrero.domain.navigation.PickAddress

/**
 * The module given to BaseFragment binds the screen state as a singleton that starts in Idle, so
 * every instance() lookup of it in this fragment returns the same object.
 */
class CreateOrganizationFragment : BaseFragment({
    bind<ScreenState<CreateOrganizationState>>() with singleton {
        ScreenState<CreateOrganizationState>(CreateOrganizationState.Idle)
    }
}), HasCustomToolbar {
    // Assigned in onCreateView; reading it earlier, or from a listener firing before inflation,
    // throws UninitializedPropertyAccessException.
    lateinit var binding: FragmentCreateOrganizationBinding

    private val state by instance<ScreenState<CreateOrganizationState>>()
    private val messageDisplay by instance<MessageDisplay>()

    val dobroApi: DobroApi by instance()
    private val bundler by instance<Bundler>()
    val accountManager by instance<AccountManager>()

    // Prefixed with the class's qualified name so it is unique. The same string is both the
    // fragment result key and the bundle key under which the picked Location is read, so the
    // picker must use it for both.
    private val requestCodeSelectAddress =
        "${CreateOrganizationFragment::class.qualifiedName}:select_address"

    override fun onCreateCustomToolbar(): HasCustomToolbar.CustomToolbar = CreateOrganizationToolbarLayout()

    override val screenName: String
        get() = "CreateOrganizationFragment"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment framework attaches the returned root to the
        // container itself.
        binding = FragmentCreateOrganizationBinding.inflate(layoutInflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The required-field labels are built before any listener is attached, so no text-change
        // callback runs against half-set hints.
        setRequiredFields()

        // Moves Idle to an empty Input. Because the state is a singleton, a state already in Input
        // when the view is recreated keeps the values typed so far.
        state.agent.sendWhen<CreateOrganizationState, CreateOrganizationState.Idle> {
            CreateOrganizationState.Input()
        }

        // The loaded types are copied into the Input state. On failure the error is only logged,
        // possibleTypes keeps its old value, and observePossibleTypes skips it while it is empty.
        repeatOnCreate(
            block = {
                val types = dobroApi.organization().getOrganizationTypes()

                state.agent.sendWhen<CreateOrganizationState, CreateOrganizationState.Input> {
                    copy(possibleTypes = types)
                }

            },
            onError = {
                logger.warning {
                    "Failed to load types."
                }
            })

        // Listeners are attached before the observers start, so state changes made by the
        // observers' first values already go through the same Input state.
        handleView()

        observePossibleTypes()

        observeAddress()

        observeFragmentsResult()

    }


    // Each required label is its text plus an asterisk, and spans is applied after the asterisk
    // has been appended, using the accent color.
    private fun setRequiredFields() {
        binding.organizationNameInput.hint = requireContext().spannedString {
            this.append(getString(R.string.field_organization_name))
                .append('*')
                .spans {
                    ForegroundColorSpan(requireContext().getColor(R.color.color_accent))
                }
        }

        binding.emailInput.hint = requireContext().spannedString {
            this.append(getString(R.string.field_email))
                .append('*')
                .spans {
                    ForegroundColorSpan(requireContext().getColor(R.color.color_accent))
                }
        }

        binding.typeContainer.hint = requireContext().spannedString {
            this.append(getString(R.string.field_organization_type))
                .append('*')
                .spans {
                    ForegroundColorSpan(requireContext().getColor(R.color.color_accent))
                }
        }

        binding.organizationAddress.text = requireContext().spannedString {
            this.append(R.string.profile_edit_organization_registration_address)
                .append('*')
                .spans {
                    ForegroundColorSpan(requireContext().getColor(R.color.color_accent))
                }
        }

        // The agreement text joins four string resources with spaces and non-breaking spaces, so
        // the linked phrases do not wrap away from their neighbours. Its two clickable spans drop
        // the underline and use the primary color; a final asterisk gets the accent color.
        val offerSpan = requireContext().spannedString {
            this.append(
                getString(R.string.profile_become_organizer_agreement_first)
            )
                .append(" ")
                .append('\u00a0')
                .append(
                    getString(R.string.profile_become_organizer_agreement_second)
                )
                .append(" ")
                .spans {
                    object : ClickableSpan() {
                        override fun onClick(widget: View) {}

                        override fun updateDrawState(ds: TextPaint) {
                            ds.isUnderlineText = false
                            ds.color = binding.root.context.getColor(R.color.color_primary)
                        }
                    }
                }
                .append('\u00a0')
                .append(
                    getString(R.string.profile_become_organizer_agreement_third)
                )
                .append(" ")
                .append('\u00a0')
                .append(
                    getString(R.string.profile_become_organizer_agreement_fourth)
                )
                .spans {
                    object : ClickableSpan() {
                        override fun onClick(widget: View) {}

                        override fun updateDrawState(ds: TextPaint) {
                            ds.isUnderlineText = false
                            ds.color = binding.root.context.getColor(R.color.color_primary)
                        }
                    }
                }
                .spans {
                    ForegroundColorSpan(requireContext().getColor(R.color.color_primary))
                }
                .append('*')
                .spans {
                    ForegroundColorSpan(binding.root.context.getColor(R.color.color_accent))
                }
        }

        // ClickableSpan only receives taps when the TextView has LinkMovementMethod; without it
        // the spans would only be styled.
        binding.personalDataText.movementMethod = LinkMovementMethod.getInstance()

        binding.personalDataText.text = offerSpan
    }

    // Attaches every input listener. Text listeners write into the Input state on each change, and
    // the submit button re-reads the widgets themselves for validation.
    private fun handleView() {
        binding.organizationName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(text: Editable?) {
                // Any edit to the name resets the tint to the neutral shade and clears the error,
                // removing marks left by makeAccent or by a server error.
                binding.organizationName.background.setTint(
                    ResourcesCompat.getColor(
                        resources,
                        R.color.color_shade,
                        null
                    )
                )

                binding.organizationNameInput.error = ""

                // A null Editable is stored as an empty string, so name is never null in the
                // state.
                state.agent.sendWhen<CreateOrganizationState, CreateOrganizationState.Input> {
                    copy(name = text?.toString().orEmpty())
                }
            }
        })

        binding.email.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(text: Editable?) {
                if (text.isNullOrBlank()) {
                    binding.emailInput.error = getString(R.string.field_empty_variant)
                    binding.email.background.setTint(
                        ResourcesCompat.getColor(
                            resources,
                            R.color.color_accent_background,
                            null
                        )
                    )
                } else if (!EMAIL_PATTERN.matches(text)) {
                    binding.emailInput.error = getString(R.string.field_email_not_valid_variant)
                    binding.email.background.setTint(
                        ResourcesCompat.getColor(
                            resources,
                            R.color.color_accent_background,
                            null
                        )
                    )
                } else {
                    binding.emailInput.error = ""
                    binding.email.background.setTint(
                        ResourcesCompat.getColor(
                            resources,
                            R.color.color_shade,
                            null
                        )
                    )
                }

                // The email is stored even when invalid; validity is checked again on submit.
                state.agent.sendWhen<CreateOrganizationState, CreateOrganizationState.Input> {
                    copy(email = text?.toString().orEmpty())
                }
            }
        })

        binding.type.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(text: Editable?) {
                // The raw dropdown text is passed to inputOrganizationType, whose conversion to a
                // type is defined on the state.
                state.agent.sendWhen<CreateOrganizationState, CreateOrganizationState.Input> {
                    inputOrganizationType(text?.toString().orEmpty())
                }


            }
        })

        // Opens the picker with the current address, or null if none is set or the state is not
        // Input, and asks for country, city, street and house.
        binding.setAddress.setOnClickListener {
            findNavController().navigate(
                CreateOrganizationFragmentDirections.actionCreateOrganizationFragmentToPickAddressFragment(
                    PickAddress(
                        requestCodeSelectAddress,
                        (state.value as? CreateOrganizationState.Input)?.address,
                        listOf(Fields.Country, Fields.City, Fields.Street, Fields.House)
                    )
                )
            )
        }

        // Same navigation as setAddress; only the button shown differs, depending on whether an
        // address exists.
        binding.changeAddress.setOnClickListener {
            findNavController().navigate(
                CreateOrganizationFragmentDirections.actionCreateOrganizationFragmentToPickAddressFragment(
                    PickAddress(
                        requestCodeSelectAddress,
                        (state.value as? CreateOrganizationState.Input)?.address,
                        listOf(Fields.Country, Fields.City, Fields.Street, Fields.House)
                    )
                )
            )
        }

        // Checkbox values are written into the state as they change.
        binding.personalData.setOnCheckedChangeListener { _, b ->
            state.agent.sendWhen<CreateOrganizationState, CreateOrganizationState.Input> {
                inputProcessingPersonalData(b)
            }
        }

        // The mailing opt-in is stored the same way, through inputMailing.
        binding.mailing.setOnCheckedChangeListener { _, b ->
            state.agent.sendWhen<CreateOrganizationState, CreateOrganizationState.Input> {
                inputMailing(b)
            }
        }

        // Checks run in a fixed order and stop at the first failure: name blank, name characters,
        // email blank, type blank, address blank, personal data unchecked, email pattern. Only
        // that first failure is reported.
        binding.perform.setOnClickListener {
            if (binding.organizationName.text.isNullOrBlank()) {
                messageDisplay.showMessage(
                    R.string.profile_become_organizer_name_fill.rString
                )

                return@setOnClickListener
            } else {
                // The name is lowercased and its spaces removed before the character check, so
                // uppercase Cyrillic and spaces are accepted.
                var name = binding.organizationName.text.toString().lowercase()
                name = name.replace(" ", "")

                // Only Cyrillic lowercase letters, digits and non-alphanumeric characters are allowed
                name.forEach {
                    // A character is rejected only when it is a letter or digit outside 'а'..'я',
                    // 'ё' and '0'..'9'. Punctuation passes, while Latin letters and non-ASCII
                    // digits fail. For example, "Фонд-1" becomes
                    // "фонд-1" and passes; "Fund 1" becomes "fund1" and fails at 'f'.
                    if (!(it in 'а'..'я' || it == 'ё' || it in '0'..'9') && it.isLetterOrDigit()) {
                        // Scrolls back to the title so the name field with its error is on screen.
                        binding.scroll.smoothScrollTo(
                            binding.createOrganisationTitle.x.toInt(),
                            binding.createOrganisationTitle.y.toInt(),
                        )

                        val message = getString(R.string.profile_become_organizer_name_not_valid)

                        // Tints the name field and shows the message under it, without a snackbar.
                        makeAccent(binding.organizationNameInput, binding.organizationName, message)

                        return@setOnClickListener
                    }
                }
            }

            if (binding.email.text.isNullOrBlank()) {
                messageDisplay.showMessage(
                    R.string.profile_become_organizer_mail_fill.rString
                )
            } else if (binding.type.text.isNullOrBlank()) {
                messageDisplay.showMessage(
                    R.string.field_organization_type_empty.rString
                )
            } else if (binding.address.text.isNullOrBlank()) {
                messageDisplay.showMessage(
                    R.string.field_organization_address_empty.rString
                )
            } else if (!binding.personalData.isChecked) {
                messageDisplay.showMessage(
                    R.string.profile_become_organizer_personal_data.rString
                )
            } else if (!EMAIL_PATTERN.matches(binding.email.text.toString())) {
                messageDisplay.showMessage(
                    R.string.profile_become_organizer_mail_not_valid.rString
                )
            } else {
                // The Input snapshot taken here is what gets submitted; later edits do not change
                // it.
                val input = state.value as? CreateOrganizationState.Input

                // The form is hidden behind the progress view while the request runs.
                binding.progress.visible()
                binding.content.gone()

                if (input != null) {
                    // The request runs in repeatOnCreate. The error handler below is what brings
                    // the form back and marks the failure.
                    repeatOnCreate(
                        block = {
                            submitOrganizationDraft(input)
                        },
                        onError = {
                            logger.warning {
                                "Failed to load categories."
                            }

                            if (it is HttpUserVisibleException) {
                                // Errors the server means users to see are shown under the name
                                // field with an accent tint.
                                binding.organizationName.background.setTint(
                                    ResourcesCompat.getColor(
                                        resources,
                                        R.color.color_accent_background,
                                        null
                                    )
                                )

                                binding.organizationNameInput.error = it.errorDescription
                            } else {
                                // Any other error is shown as a message built from the exception's
                                // message, and the name field is reset to neutral.
                                messageDisplay.showMessage(it.message.toString().r)

                                binding.organizationName.background.setTint(
                                    ResourcesCompat.getColor(
                                        resources,
                                        R.color.color_shade,
                                        null
                                    )
                                )

                                binding.organizationNameInput.error = ""
                            }

                            binding.progress.gone()
                            binding.content.visible()
                        }
                    )
                }
            }
        }
    }

    // repeatOnResume restarts collection on each resume, so the deduplication starts over and the
    // current list is applied again. Empty lists are skipped, and each new list is passed to
    // PossibleTypesAdapterLambda built with this fragment.
    private fun observePossibleTypes() {
        viewLifecycleOwner.repeatOnResume {
            state.observe()
                .observeWhen<CreateOrganizationState.Input>()
                .distinctUntilChangedBy { it.possibleTypes }
                .map { it.possibleTypes }
                .filter { it.isNotEmpty() }
                .subscribeToFlow { PossibleTypesAdapterLambda(this@CreateOrganizationFragment)(it) }
        }
    }

    // Shows the address title and the change button when an address exists; otherwise it clears
    // the text and shows the set button. Deduplicating by address avoids redrawing on unrelated
    // field changes.
    private fun observeAddress() {
        viewLifecycleOwner.repeatOnResume {
            state.observe()
                .observeWhen<CreateOrganizationState.Input>()
                .distinctUntilChangedBy { it.address }
                .subscribeToFlow { input ->
                    val address = input.address

                    if (address != null) {
                        binding.address.text = address.title
                        binding.setAddress.gone()
                        binding.changeAddress.visible()
                    } else {
                        binding.address.text = null
                        binding.setAddress.visible()
                        binding.changeAddress.gone()
                    }
                }
        }
    }

    // A result whose bundle has no Location under the key sets the address to null, which the
    // address observer shows as unset.
    private fun observeFragmentsResult() {
        this.setFragmentResultListener(requestCodeSelectAddress) { _, bundle ->
            val location = bundle.getParcelable<Location>(requestCodeSelectAddress)

            state.agent.sendWhen<CreateOrganizationState, CreateOrganizationState.Input> {
                copy(address = location)
            }
        }
    }

    // true shows the already-exists message with an orange tint on the layout background. false
    // clears the message and removes that background completely instead of restoring a tint.
    private fun organizationAlreadyExists(isError: Boolean) {
        if (isError) {
            binding.organizationNameInput.error = getString(R.string.profile_become_organizer_already_exists)

            binding.organizationNameInput.background.setTint(
                ResourcesCompat.getColor(
                    resources,
                    R.color.color_sunset_orange,
                    null
                )
            )
        } else {
            binding.organizationNameInput.error = ""

            binding.organizationNameInput.background = null
        }
    }

    // The field is always tinted with the accent background, but the error text changes only when
    // errorText is given, so the default null leaves any existing error in place.
    private fun makeAccent(
        inputLayout: TextInputLayout,
        edittext: EditText,
        errorText: String? = null,
    ) {
        edittext.background.setTint(
            ResourcesCompat.getColor(
                resources,
                R.color.color_accent_background,
                null
            )
        )

        if (errorText != null) {
            inputLayout.error = errorText
        }

    }

    companion object {
        private val EMAIL_PATTERN = Regex("^[\\w-.+]+@([\\w-]+\\.)+[\\w-]{2,}\$")
    }
}

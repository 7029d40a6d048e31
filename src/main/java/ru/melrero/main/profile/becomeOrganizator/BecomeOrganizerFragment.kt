/*
 * Lets the user turn their account into an organizer, either as an individual or as a legal
 * entity, using two buttons on this screen. Each button disables itself, shows its spinner, asks
 * the organization API for an attempt object, and branches on that object's flags. Depending on
 * the flags it shows a message or error dialog, navigates to another screen, or (on the individual
 * path only) loads the user profile and activates a physic organization. A successful activation
 * stores a PhysicOrganization account type in the account manager, refreshes the activity's bottom
 * navigation and leaves the screen. The status bar is dark while the fragment is started and
 * returns to the default once it stops.
 */
package ru.melrero.main.profile.becomeOrganizator

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import common.library.android.coroutines.repeatOnCreate
import common.library.android.inflateBy
import common.library.android.message.MessageDisplay
import common.library.android.message.showMessage
import common.library.android.string.rString
import common.library.android.widget.gone
import common.library.android.widget.visible
import org.kodein.di.generic.instance
import ru.melrero.R
import ru.melrero.api.DobroApi
import ru.melrero.api.account.AccountManager
import ru.melrero.api.error_handler.safeLaunch
import ru.melrero.core.BaseFragment
import ru.melrero.core.HasCustomToolbar
import ru.melrero.core.utils.setStatusBarColor
import ru.melrero.core.window.StatusBarColor
import ru.melrero.databinding.FragmentBecomeOrganizerBinding
import ru.melrero.domain.AccountType
import ru.melrero.domain.OrganizationStatus
import ru.melrero.domain.common.organizer.OrganizerId
import ru.melrero.main.MainActivity

/**
 * Supplies its own toolbar through HasCustomToolbar.
 */
class BecomeOrganizerFragment : BaseFragment(), HasCustomToolbar {

    /**
     * Assigned in onCreateView, so any access before that, including from the progress helpers,
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentBecomeOrganizerBinding

    /**
     * These three dependencies are resolved from the Kodein container through instance() when
     * first used.
     */
    internal val messageDisplay: MessageDisplay by instance()
    internal val dobroApi: DobroApi by instance()
    internal val accountManager: AccountManager by instance()

    override val screenName: String = "become_organizer"

    override fun onCreateCustomToolbar(): HasCustomToolbar.CustomToolbar {
        // The toolbar comes from a blue toolbar layout inflated into the given container, and no
        // AppBarLayout is supplied, so getAppBarLayout returns null.
        return object : HasCustomToolbar.CustomToolbar.Layout() {
            override fun onCreateView(container: ViewGroup): View {
                return inflateBy(R.layout.layout_toolbar_blue, container)
            }

            override fun getToolbar(view: View): Toolbar {
                return view.findViewById(R.id.application_toolbar)
            }

            override fun getAppBarLayout(view: View): AppBarLayout? {
                return null
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates with the fragment's own layoutInflater rather than the inflater parameter;
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        binding = FragmentBecomeOrganizerBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Metric event names are built from screenName, giving "show_become_organizer" here.
        metricManager.sendSimpleEvent("show_$screenName")

        // Individual path: the spinner stays on and the button stays disabled until one of the
        // branches below turns them off, which blocks repeated taps while requests run.
        binding.individual.setOnClickListener {
            metricManager.sendSimpleEvent("become_organizer_individual_click")

            individualProgress(true)

            // onError resets the spinner, so the button can be tapped again after a connection
            // failure.
            repeatOnCreate(
                onError = {
                    logger.warning { "Failed to get organization attempt." }
                    messageDisplay.showMessage(R.string.error_connection_failed.rString)
                    individualProgress(false)
                },
                block = {
                    dobroApi.organization().apply {
                        // The attempt's flags select one of three branches: not allowed as a
                        // volunteer, allowed but without ESIA confirmation, or allowed and
                        // confirmed.
                        val attempt = createOrganizationAttempt()

                        if (!attempt.asVolunteer) {
                            // A non-blank asVolunteerText is shown as a plain message. Otherwise,
                            // an asOrganizationInfo that contains "email" is shown unchanged in a
                            // dialog, and any other case shows the generic already-organizer text.
                            if (attempt.asVolunteerText.isNotBlank()) {
                                messageDisplay.showMessage(attempt.asVolunteerText)
                            } else if (attempt.asOrganizationInfo.contains("email")) {
                                showDialog(attempt.asOrganizationInfo)
                            } else {
                                showDialog(getString(R.string.profile_become_organizer_already))
                            }
                            individualProgress(false)
                            // return@apply only leaves the apply block, so the
                            // individualProgress(false) after that block still runs; the same
                            // holds for the ESIA branch below.
                            return@apply
                        }

                        if (!attempt.asVolunteerEsia) {
                            // Opens the ESIA request screen and passes the explanatory text under
                            // the "description" key.
                            findNavController().navigate(
                                R.id.action_becomeOrganizerFragment_to_esiaRequestFragment,
                                bundleOf(
                                    "description" to getString(R.string.profile_become_organizer_to_esia_request)
                                )
                            )
                            // The ESIA branch ends here, so the code after it runs only for a
                            // volunteer whose ESIA flag is set.
                            return@apply
                        }
                        // Load the profile and activate its physic organization
                        safeLaunch(
                            onError = {
                                logger.warning { "Failed to load \"my\" profile." }
                                messageDisplay.showMessage(R.string.error_connection_failed.rString)

                                individualProgress(false)
                                findNavController().navigateUp()
                            },
                            block = {
                                val user = dobroApi.profile().getUserMe()

                                val organizerId = user.organizer?.id
                                if (organizerId != null && safeLaunch(
                                        onError = {
                                            logger.warning { "Failed to activate physic organization" }
                                            messageDisplay.showMessage(
                                                R.string.profile_become_organizer_failed.rString
                                            )
                                            findNavController().navigateUp()
                                        },
                                        block = {
                                            dobroApi.organization().activatePhysicOrganization(organizerId)
                                            metricManager.sendSimpleEvent("become_organizer_individual_success")
                                            messageDisplay.showMessage(
                                                R.string.profile_become_organizer_completed.rString
                                            )

                                            user.organizer?.let { organizer ->
                                                accountManager.accountType =
                                                    AccountType.PhysicOrganization(
                                                        organizerId = OrganizerId.restore(organizer.id),
                                                        organizationStatus = OrganizationStatus.DRAFT
                                                    )
                                            }

                                            (requireActivity() as? MainActivity)?.updateBottomNav()
                                            findNavController().navigateUp()
                                        }
                                    ) != null) return@safeLaunch

                                messageDisplay.showMessage(
                                    R.string.profile_become_organizer_failed.rString
                                )
                                individualProgress(false)
                                findNavController().navigateUp()
                            }
                        )
                        // Leaves the whole block, so the trailing individualProgress(false) is
                        // skipped for this branch. The nested safeLaunch above treats a non-null
                        // result from the activation call as success and returns early. A profile
                        // without an organizer id, or a null result, falls through to the failure
                        // message, which resets the spinner and navigates up.
                        return@repeatOnCreate
                    }

                    individualProgress(false)
                }
            )
        }

        // Legal path: it launches on lifecycleScope directly, and both branches fall through to
        // legalProgress(false), so the spinner is always turned off after a completed request.
        binding.legal.setOnClickListener {
            metricManager.sendSimpleEvent("become_organizer_legal_click")

            legalProgress(true)

            lifecycleScope.safeLaunch(
                onError = {
                    logger.warning { "Failed to get organization attempt." }
                    messageDisplay.showMessage(R.string.profile_become_organizer_failed_full.rString)
                    legalProgress(false)
                }, block = {
                    dobroApi.organization().apply {
                        val attempt = createOrganizationAttempt()

                        // Only asOrganization decides the branch; when it is false,
                        // asOrganizationInfo is shown in the error dialog whatever its content.
                        if (attempt.asOrganization) {
                            metricManager.sendSimpleEvent("become_organizer_legal_success")
                            findNavController()
                                .navigate(R.id.action_becomeOrganizerFragment_to_createOrganizationFragment)
                        } else {
                            // Unlike the individual path, no "email" check is made here before the
                            // info text is displayed.
                            showDialog(attempt.asOrganizationInfo)
                        }
                    }

                    legalProgress(false)
                }
            )
        }

    }

    override fun onStart() {
        super.onStart()
        // Paired with onStop, so the dark status bar applies only while this screen is started.
        setStatusBarColor(StatusBarColor.DEFAULT_DARK)
    }

    override fun onStop() {
        super.onStop()
        // Restores the default colour when the screen stops, before the next screen sets its own.
        setStatusBarColor(StatusBarColor.DEFAULT)

    }

    /**
     * true shows the individual spinner and disables its button; false hides the spinner and makes
     * the button tappable again.
     */
    private fun individualProgress(isProgress: Boolean) {
        if (isProgress) {
            binding.individualProgress.visible()
            binding.individual.isEnabled = false
        } else {
            binding.individualProgress.gone()
            binding.individual.isEnabled = true
        }
    }

    /**
     * Does the same toggling for the legal button and its spinner.
     */
    private fun legalProgress(isProgress: Boolean) {
        if (isProgress) {
            binding.legalProgress.visible()
            binding.legal.isEnabled = false
        } else {
            binding.legalProgress.gone()
            binding.legal.isEnabled = true
        }
    }

    /**
     * Shows a modal dialog with the common error title and the given message, and its only button
     * dismisses it.
     */
    private fun showDialog(message: String) {
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(getString(R.string.common_error))
            .setMessage(message)
            .setPositiveButton(R.string.common_accept) { dialog, _ ->
                dialog.dismiss()
            }
            .show()
    }

}

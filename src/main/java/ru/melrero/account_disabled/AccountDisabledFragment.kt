/*
 * Shows a full-screen, non-cancelable dialog saying the account is disabled, with a tappable
 * support e-mail address in the subtitle. The back button and the perform button both go through
 * navigateBack. navigateBack reads a Boolean from the arguments: true drops the current tab
 * backstack in MainActivity, and false navigates up. toAccountDisabledWithRecreate writes that
 * Boolean with the same Bundler and TypeToken<Boolean>, so both sides must agree on the type.
 */
package ru.melrero.account_disabled

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.activity.OnBackPressedCallback
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.google.gson.reflect.TypeToken
import common.library.android.coroutines.repeatOnResume
import common.library.android.getSupportColor
import common.library.android.intent.newTask
import common.library.android.intent.sendTo
import common.library.android.intent.tryStartActivityBy
import common.library.android.intent.bundler.Bundler
import common.library.android.string.span.spannedString
import common.library.android.widget.onThrottleClick
import common.library.core.email.Email
import org.kodein.di.generic.instance
import ru.melrero.R
import ru.melrero.core.BaseDialogFragment
import ru.melrero.core.HasCustomToolbar
import ru.melrero.databinding.FragmentAccountDisabledBinding
import ru.melrero.main.MainActivity

class AccountDisabledFragment : BaseDialogFragment(), HasCustomToolbar {

    /**
     * Resolved from the Kodein container through property delegation.
     */
    private val bundler: Bundler by instance()

    override val screenName = "accountDisabled"

    init {
        // Set in init so the style is in place before onCreateDialog builds the dialog.
        setStyle(STYLE_NORMAL, R.style.Application_Theme)
    }

    override fun onCreateCustomToolbar(): HasCustomToolbar.CustomToolbar = HasCustomToolbar.CustomToolbar.None

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Turns off dismissal by back or outside touch, so leaving goes through navigateBack.
            isCancelable = false
        }
    }

    /**
     * Only valid from onCreateView onward.
     */
    private lateinit var binding: FragmentAccountDisabledBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        binding = FragmentAccountDisabledBinding.inflate(inflater)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (requireActivity() as MainActivity).also {
            // The cast throws ClassCastException if the host is not MainActivity.
            it.updateBottomNav()
            it.scheduleBottomNavigationAllTabsRefresh()
        }

        // Bound to viewLifecycleOwner, so the callback is removed with the view. Being enabled, it
        // replaces the default back handling.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = navigateBack()
        })

        with(binding) {
            // Without LinkMovementMethod, the ClickableSpan below would not receive taps.
            accountDisabledSubtitle.movementMethod = LinkMovementMethod.getInstance()
            // The non-breaking spaces keep the address on the same line as the words next to it.
            accountDisabledSubtitle.text = requireContext().spannedString {
                // The support address is a clickable link that opens an e-mail client
                append(getString(R.string.profile_disabled_subtitle_part1))
                    .append('\u00a0')
                    .append(SUPPORT_EMAILL)
                    .spans {
                        object : ClickableSpan() {
                            override fun onClick(widget: View) {
                                tryStartActivityBy {
                                    // The address is rebuilt from LOCAL_PART and DOMAIN, not from
                                    // SUPPORT_EMAILL, so the shown and the sent address must be
                                    // kept equal by hand.
                                    it.sendTo(Email(LOCAL_PART, DOMAIN, Email.CaseSensitivity.None)).newTask()
                                }
                            }

                            /**
                             * Drops the default link underline and uses color_primary instead.
                             */
                            override fun updateDrawState(ds: TextPaint) {
                                ds.isUnderlineText = false
                                ds.color = requireContext().getSupportColor(R.color.color_primary)
                            }
                        }
                    }
                    .append('\u00a0')
                    .append(getString(R.string.profile_disabled_subtitle_part2))
            }
        }

        viewLifecycleOwner.repeatOnResume {
            // Leads to the same navigateBack as the back button.
            binding.accountDisabledPerform.onThrottleClick { navigateBack() }
        }
    }

    private fun navigateBack() {
        // Falls back to false when there are no arguments or the value is not a Boolean. For
        // example, opening with toAccountDisabledWithRecreate(true) drops the tab backstack, while
        // opening with no arguments navigates up.
        val popAccountDisabled = arguments?.let {
            bundler.fromBundle(object : TypeToken<Boolean>() {}.type, it) as? Boolean
        } ?: false
        // When opened with recreation, the whole tab backstack is dropped instead of going up
        if (popAccountDisabled) {
            (requireActivity() as MainActivity).dropCurrentTabBackstack()
            // Returns early so navigateUp does not also run after the backstack is dropped.
            return
        }

        findNavController().navigateUp()
    }

    companion object {

        private const val DOMAIN = "helpdesk.example"
        private const val LOCAL_PART = "info"

        /**
         * Display text only; it must match LOCAL_PART@DOMAIN.
         */
        private const val SUPPORT_EMAILL = "info@helpdesk.example"

        /**
         * Only wraps the arguments; nothing navigates until a method of the returned context is
         * called.
         */
        fun navigate(navigation: NavController, bundler: Bundler): NavigationContext =
            NavigationContext(navigation, bundler)

        class NavigationContext(
            private val navigation: NavController,
            private val bundler: Bundler
        ) {
            // Pops everything above main_navigation but keeps it, and single-top avoids stacking a
            // second copy. recreateActivity becomes the flag that navigateBack reads.
            fun toAccountDisabledWithRecreate(recreateActivity: Boolean) {
                navigation.navigate(
                    R.id.account_disabled,
                    bundler.intoBundle(object : TypeToken<Boolean>() {}.type, recreateActivity, Bundle()),
                    NavOptions.Builder()
                        .setPopUpTo(R.id.main_navigation, false)
                        .setLaunchSingleTop(true)
                        .build()
                )
            }
        }
    }
}

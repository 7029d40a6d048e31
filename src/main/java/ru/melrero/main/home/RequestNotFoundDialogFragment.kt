/*
 * Dialog with two buttons. One navigates to the recommended events on the events screen, using the
 * home-to-events action through EventsFragment.navigate, and then dismisses; the other only
 * dismisses. The window gets a transparent background and no title, so only the layout's own shape
 * is visible.
 */
package ru.melrero.main.home

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window

import androidx.navigation.fragment.findNavController

import common.library.android.intent.bundler.Bundler

import org.kodein.di.generic.instance

import ru.melrero.R
import ru.melrero.core.BaseDialogFragment
import ru.melrero.databinding.FragmentDialogNoRequestsFoundBinding
import ru.melrero.main.events.EventsFragment

class RequestNotFoundDialogFragment(
    override val screenName: String = "vacancy_request_failed"
) : BaseDialogFragment() {

    /**
     * The Bundler is passed to the events navigation helper.
     */
    private val bundler: Bundler by instance()

    private lateinit var binding: FragmentDialogNoRequestsFoundBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // requestFeature must be called before the window's content is set, which is why this
        // happens here, before the view is inflated and returned.
        if (dialog?.window != null) {
            dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        }

        binding = FragmentDialogNoRequestsFoundBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            homeRequestFailedGoAhead.setOnClickListener {
                EventsFragment.navigate(findNavController(), bundler).toRecommendedEvents(
                    R.id.main__overview__to__main__events
                )
                dismiss()
            }
            homeRequestFailedReturn.setOnClickListener {
                dismiss()
            }
        }
    }
}

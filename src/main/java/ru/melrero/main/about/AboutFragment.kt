/*
 * Runs the about screen: it shows a version label and forwards button taps to AboutViewModel,
 * which answers with UI effects that this fragment turns into navigation, a market-selection
 * dialog or external links. The view model is bound to the view lifecycle. Click wiring and effect
 * handling are started together inside repeatOnResume on that lifecycle. A hidden path opens the
 * environment switcher after repeated taps on the version label.
 */
package ru.melrero.main.about

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import common.library.android.coroutines.repeatOnResume
import common.library.android.intent.tryStartActivityBy
import common.library.android.intent.view
import common.library.android.widget.onThrottleClick
import kotlinx.coroutines.launch
import me.brabebex.replica.view_model.bindToLifecycle
import org.kodein.di.direct
import org.kodein.di.generic.instance
import ru.melrero.App
import ru.melrero.R
import ru.melrero.api.view_model.viewModel
import ru.melrero.core.BaseFragment
import ru.melrero.core.HasCustomToolbar
import ru.melrero.databinding.FragmentAboutBinding
import ru.melrero.environment_switcher.EnvironmentSwitcherFragment
import ru.melrero.main.about.AboutViewModel.UiEffect

class AboutFragment(
    override val screenName: String = "about"
) :
    BaseFragment(),
    HasCustomToolbar {

    /**
     * Built by the viewModel delegate, with both managers resolved directly from kodein when the
     * view model is created.
     */
    val viewModel: AboutViewModel by viewModel {
        AboutViewModel(
            metricManager = kodein.direct.instance(),
            analyticManager = kodein.direct.instance()
        )
    }

    lateinit var binding: FragmentAboutBinding

    /**
     * Belongs to the fragment instance, so it keeps counting across view recreation and is never
     * reset after the switcher opens.
     */
    private var versionClicks = 0

    override fun onCreateCustomToolbar(): HasCustomToolbar.CustomToolbar {
        return HasCustomToolbar.CustomToolbar.None
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // Inflated without the container, and the binding is replaced on every onCreateView call.
        binding = FragmentAboutBinding.inflate(inflater)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to viewLifecycleOwner rather than the fragment, so the binding follows the view's
        // lifecycle.
        viewModel.bindToLifecycle(viewLifecycleOwner.lifecycle)
        // Fills the about_version format with the fixed values "1.25" and 107.
        binding.version.text = getString(R.string.about_version, "1.25", 107)
        // Every clicksForEnvironmentSwitcher taps on the version open the environment switcher.
        binding.version.setOnClickListener {
            // The increment happens before the remainder check; with a threshold of 5, taps 5 and
            // 10 open the switcher, while tap 6 leaves remainder 1.
            if (++versionClicks % App.clicksForEnvironmentSwitcher == 0) EnvironmentSwitcherFragment.show(childFragmentManager)
        }

        viewLifecycleOwner.repeatOnResume {
            // Each collector and click handler gets its own launch, so a suspended collect does
            // not stop the others from starting.
            launch {
                viewModel.uiEffectsFlow.collect { effect ->
                    when (effect) {
                        is UiEffect.NavigateToDescription -> {
                            findNavController().navigate(R.id.main__about__to__main__about___description)
                        }
                        is UiEffect.NavigateToShare -> {
                            val dialog = SelectMarketDialogFragment()
                            dialog.show(childFragmentManager, "SelectMarket")
                        }
                        is UiEffect.NavigateToRate -> {
                            // The rate link comes from the effect itself, while feedback reads a
                            // fixed string resource.
                            tryStartActivityBy { it.view(Uri.parse(effect.url)) }
                        }
                        is UiEffect.NavigateToFeedback -> {
                            tryStartActivityBy { it.view(Uri.parse(getString(R.string.support_chat_url))) }
                        }
                        is UiEffect.NavigateToKnowledgeBase -> {
                            findNavController().navigate(R.id.main__about__to__knowledgeBaseFragment)
                        }
                    }
                }
            }

            launch {
                binding.description.onThrottleClick {
                    viewModel.onDescriptionClick()
                }
            }

            launch {
                binding.share.onThrottleClick {
                    viewModel.onShareClick()
                }
            }

            launch {
                binding.rate.onThrottleClick {
                    viewModel.onRateClick()
                }
            }

            launch {
                binding.feedback.onThrottleClick {
                    viewModel.onFeedbackClick()
                }
            }

            launch {
                // Last handler; every button goes through the view model rather than navigating
                // directly.
                binding.knowledgeBase.onThrottleClick {
                    viewModel.onKnowledgeBaseClick()
                }
            }
        }
    }
}

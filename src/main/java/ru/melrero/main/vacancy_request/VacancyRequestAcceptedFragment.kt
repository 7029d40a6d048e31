/*
 * Shows the confirmation screen after a vacancy request is accepted, with buttons to finish, start
 * a search or share the vacancy. The vacancy reaches this screen only through the arguments
 * bundle: NavigationContext.to packs it with the bundler, and the share click unpacks it with the
 * same Vacancy TypeToken. Back presses are handled here and remove several back-stack entries at
 * once, instead of only this screen.
 */
package ru.melrero.main.vacancy_request

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.google.gson.reflect.TypeToken
import common.library.android.intent.bundler.Bundler
import common.library.android.intent.send
import common.library.android.intent.text
import common.library.android.intent.tryStartActivityBy
import common.library.android.string.span.spannedString
import common.library.core.data.MimeType
import org.kodein.di.generic.instance
import ru.melrero.R
import ru.melrero.core.BaseFragment
import ru.melrero.core.HasCustomToolbar
import ru.melrero.core.NavigateBackHandler
import ru.melrero.databinding.FragmentVacancyRequestAcceptedBinding
import ru.melrero.domain.vacancy.Vacancy
import ru.melrero.main.search.SearchFragment

class VacancyRequestAcceptedFragment : BaseFragment(), HasCustomToolbar, NavigateBackHandler {
    override val screenName = "vacancy_request_accepted"

    override fun onCreateCustomToolbar(): HasCustomToolbar.CustomToolbar = HasCustomToolbar.CustomToolbar.None

    /**
     * Resolved from the Kodein container on first use; it must pack and unpack Vacancy with the
     * same rules as the bundler given to NavigationContext.
     */
    private val bundler: Bundler by instance()
    private lateinit var binding: FragmentVacancyRequestAcceptedBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The base class call is kept for its side effects; its returned view is discarded in
        // favour of the binding root.
        super.onCreateView(inflater, container, savedInstanceState)
        // Inflated without the container, so the parent's layout params are not applied to the
        // root.
        binding = FragmentVacancyRequestAcceptedBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Builds the share label as the share text followed by an inline share icon.
        binding.vacancyRequestAcceptedShare.text = requireContext().spannedString {
            append(getString(R.string.vacancy_request_share)).append().image(R.drawable.ic_share)
        }
        // The done button logs the same event name to both analytics managers before it navigates
        // to the requests screen.
        binding.vacancyRequestAcceptedDone.setOnClickListener {
            firebaseAnalyticManager.sendSimpleEvent("vacancy_request_accepted_done")
            metricManager.sendSimpleEvent("vacancy_request_accepted_done")
            findNavController().navigate(R.id.vacancy__request__accepted__to__main__requests)
        }
        binding.vacancyRequestAcceptedSearch.setOnClickListener {
            // Goes through SearchFragment's own navigation helper with this screen's action id.
            SearchFragment.navigate(findNavController(), bundler).toSearch(
                R.id.vacancy__request__accepted__to__main__search,
                null,
                null,
                null,
                null,
                true
            )
        }
        binding.vacancyRequestAcceptedShare.setOnClickListener {
            // Yields null when there are no arguments or the bundle does not hold a Vacancy; the
            // string templates then put the text "null" into the shared message.
            val vacancy = arguments?.let { args ->
                bundler.fromBundle(object : TypeToken<Vacancy>() {}.type, args) as? Vacancy
            }
            // Opens a plain-text send chooser with the quoted event title followed by the vacancy
            // url.
            tryStartActivityBy {
                it.send(MimeType.Text.plain)
                    .text("\"${vacancy?.event?.title}\" ${vacancy?.url}")
            }
        }
    }

    /**
     * Pops three back-stack entries and returns Consumed, so default back handling does not pop a
     * fourth.
     */
    override fun onNavigateBack(): NavigateBackHandler.Result = NavigateBackHandler.Result.Consumed.also {
        findNavController().popBackStack()
        findNavController().popBackStack()
        findNavController().popBackStack()
    }

    companion object {
        /**
         * Binds a controller and bundler so that callers can write navigate(nav,
         * bundler).to(vacancy).
         */
        class NavigationContext(private val navigation: NavController, private val bundler: Bundler) {
            /**
             * Packs the vacancy into a new Bundle and navigates by the action that leads to this
             * fragment.
             */
            fun to(vacancy: Vacancy) = navigation.navigate(
                R.id.main__vacancy___request_to_vacancyRequestAcceptedFragment,
                Bundle().let { bundler.intoBundle(object : TypeToken<Vacancy>() {}.type, vacancy, it) }
            )
        }

        fun navigate(navigation: NavController, bundler: Bundler): NavigationContext = NavigationContext(navigation, bundler)
    }
}

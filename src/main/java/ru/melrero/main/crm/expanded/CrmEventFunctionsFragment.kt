/*
 * Shows the vacancies of one CRM event in a list with pull-to-refresh, and opens the accept/reject
 * screen for a tapped vacancy. The event arrives in the fragment arguments and is read back
 * through the injected Bundler with a Gson TypeToken. Each vacancy is copied into an adapter row.
 * The Kodein module binds one VacanciesAdapter, and the fragment attaches itself to it as the
 * delegate so row taps reach onVacancyClick. onCreateView must run before onViewCreated, because
 * it sets the binding that onViewCreated uses.
 */
package ru.melrero.main.crm.expanded

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.findNavController
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.android.material.appbar.AppBarLayout
import com.google.gson.reflect.TypeToken

import common.library.android.inflateBy
import common.library.android.intent.bundler.Bundler
import common.library.android.widget.wrapIntoSwipeRefresh

import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.singleton

import ru.melrero.R
import ru.melrero.core.BaseFragment
import ru.melrero.core.HasCustomToolbar
import ru.melrero.databinding.FragmentCrmFunctionsBinding
import ru.melrero.domain.CrmEvent
import ru.melrero.main.crm.adapter.CrmEventAdapterData
import ru.melrero.main.crm.adapter.VacanciesAdapter
import ru.melrero.main.crm.adapter.VacanciesAdapterDelegate

class CrmEventFunctionsFragment(
    override val screenName: String = "CrmEventFunctionsFragment"
) : BaseFragment({
    /**
     * This is a singleton in the fragment's own module, so crmEventAdapter always resolves to the
     * one adapter that holds both the delegate and the submitted list.
     */
    bind<VacanciesAdapter>() with singleton { VacanciesAdapter() }
}), HasCustomToolbar, VacanciesAdapterDelegate {

    private val bundler: Bundler by instance()
    private val crmEventAdapter: VacanciesAdapter by instance()

    // Set in onCreateView; any read before that throws UninitializedPropertyAccessException.
    private lateinit var binding: FragmentCrmFunctionsBinding
    private lateinit var _swipeRefreshLayout: SwipeRefreshLayout

    init {
        // The fragment adds no options menu items; its toolbar comes from onCreateCustomToolbar
        // instead.
        setHasOptionsMenu(false)
    }

    override fun onCreateCustomToolbar(): HasCustomToolbar.CustomToolbar =
        object : HasCustomToolbar.CustomToolbar.Layout() {
            override fun onCreateView(container: ViewGroup): View =
                container.context.inflateBy(R.layout.layout_toolbar_transparent_accent, container)

            // This returns null if the inflated toolbar layout lacks this id.
            override fun getAppBarLayout(view: View): AppBarLayout? =
                view.findViewById(R.id.task_appbar_transparent)

            override fun getToolbar(view: View): Toolbar =
                view.findViewById(R.id.application_toolbar)

        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view from super is discarded; the wrapped binding root becomes the fragment's view.
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentCrmFunctionsBinding.inflate(inflater)
        // The swipe-refresh wrapper, not the binding root, is returned, so it is the outermost
        // view of the fragment.
        _swipeRefreshLayout = binding.root.wrapIntoSwipeRefresh()
        return _swipeRefreshLayout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.run {
            crmFunctionsList.run {
                crmEventAdapter.run {
                    // This registers the fragment so that row taps are routed to onVacancyClick.
                    attachDelegate(this@CrmEventFunctionsFragment, true)
                    adapter = crmEventAdapter
                }
            }
            val event: CrmEvent? = arguments?.let {
                // The as? cast yields null when the bundle holds something other than a CrmEvent.
                // Missing arguments also give null.
                bundler.fromBundle(object : TypeToken<CrmEvent>() {}.type, it) as? CrmEvent
            }
            // navigateUp does not stop this method. With a null event, the counter still shows "0"
            // and submitList receives null.
            if (event == null) findNavController().navigateUp()
            crmFunctionsCounter.text = (event?.vacancies?.size ?: 0).toString()
            // Fields are passed by position, so any change to the Vacancy constructor's parameter
            // order must be mirrored here.
            crmEventAdapter.submitList(event?.vacancies?.map {
                CrmEventAdapterData.Vacancy(
                    it.vacancyId,
                    it.acceptedCount,
                    it.acceptedPercent,
                    it.selectionPeriod,
                    it.vacancyPeriod,
                    it.participant,
                    it.title,
                    it.isOnline,
                    it.openCount,
                    it.requestSubmittedCount,
                    it.recruitmentInProgress,
                    it.isEventInProgress,
                    it.url,
                    it.volunteerCount
                )
            })
        }
    }

    // The tapped row is serialized into a fresh Bundle under its TypeToken, so the destination
    // must read it back with the same type.
    override fun onVacancyClick(vacancy: CrmEventAdapterData.Vacancy) {
        findNavController().navigate(
            R.id.action_crmEventFunctionsFragment_to_crmAcceptRejectApplicationFragment,
            bundler.intoBundle(object : TypeToken<CrmEventAdapterData.Vacancy>() {}.type, vacancy, Bundle())
        )
    }

}

/*
 * Reads a vacancy from the fragment arguments through Bundler and shows its title above a two-page
 * pager with a requests page and an hours page, or navigates up if no vacancy is found. A result
 * under the unset-hours key replaces the request list and installs a fresh adapter, so the hours
 * page is built with the returned requests.
 */
package ru.melrero.main.crm.set_hours

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.findNavController
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.reflect.TypeToken
import common.library.android.inflateBy
import common.library.android.intent.bundler.Bundler
import common.library.core.variable.ScreenState
import java.lang.reflect.Type
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.singleton
import ru.melrero.R
import ru.melrero.core.BaseFragment
import ru.melrero.core.HasCustomToolbar
import ru.melrero.databinding.FragmentCrmSetApplicationHoursBinding
import ru.melrero.domain.CrmVacancyRequest
import ru.melrero.main.crm.adapter.CrmEventAdapterData
import ru.melrero.main.crm.tabs.TabsAdapter
import ru.melrero.main.crm.tabs.getTabTitle
import ru.melrero.main.crm.tabs.hours.HoursFragment
import ru.melrero.main.crm.tabs.requests.CrmRequestsFragment

class CrmSetApplicationHoursFragment(override val screenName: String = "CrmSetApplicationHoursFragment") :
    BaseFragment({
        /**
         * The module block gives BaseFragment a ScreenState that starts as Idle with an empty list
         * and 0, and the state property resolves this binding.
         */
        bind<ScreenState<CrmSetApplicationHoursState>>() with singleton {
            ScreenState<CrmSetApplicationHoursState>(
                CrmSetApplicationHoursState.Idle(emptyList(), 0)
            )
        }
    }), HasCustomToolbar, (List<CrmVacancyRequest>) -> Unit {

    private var _query: String? = null
    private lateinit var binding: FragmentCrmSetApplicationHoursBinding
    private val state by instance<ScreenState<CrmSetApplicationHoursState>>()
    private val bundler by instance<Bundler>()

    // Set once in onViewCreated; every page factory dereferences it with !!, which is why the
    // navigateUp guard returns before any factory is built.
    private var vacancy: CrmEventAdapterData.Vacancy? = null

    override fun onCreateCustomToolbar(): HasCustomToolbar.CustomToolbar =
        object : HasCustomToolbar.CustomToolbar.Layout() {
            override fun onCreateView(container: ViewGroup): View =
                container.context.inflateBy(
                    R.layout.layout_toolbar_transparent_accent,
                    container
                )

            override fun getAppBarLayout(view: View) =
                view.findViewById<AppBarLayout>(R.id.task_appbar_transparent)

            override fun getToolbar(view: View): Toolbar =
                view.findViewById(R.id.application_toolbar)
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentCrmSetApplicationHoursBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing arguments bundle gives null, and so does a decoded object that is not a
        // Vacancy; both end in navigateUp.
        vacancy = arguments?.let { bundle ->
            val type: Type = object : TypeToken<CrmEventAdapterData.Vacancy>() {}.type
            bundler.fromBundle(type, bundle) as? CrmEventAdapterData.Vacancy
        }

        if (vacancy == null) {
            findNavController().navigateUp()
            return
        }

        // Users switch pages by tapping tabs rather than swiping.
        binding.pager.isUserInputEnabled = false

        var requests = emptyList<CrmVacancyRequest>()

        // The lambda reads the local requests variable when it is called, not when it is defined,
        // so it sees whatever list the result listener last stored.
        var hoursFragment = { HoursFragment.create(vacancy!!, bundler, requests) }
        binding.title.text = vacancy?.title
        binding.pager.adapter = TabsAdapter(
            childFragmentManager,
            lifecycle,
            { CrmRequestsFragment.create(vacancy = vacancy!!, bundler = bundler) },
            hoursFragment
        )
        TabLayoutMediator(binding.tabs, binding.pager) { tab, position ->
            tab.text = getTabTitle(position)
        }.attach()

        // Rebuild the tabs with the requests returned from the unset-hours screen
        parentFragmentManager.setFragmentResultListener(
            requestCodeUnsetHours, viewLifecycleOwner
        ) { _: String, bundle: Bundle ->
            val type: Type = object : TypeToken<List<CrmVacancyRequest>>() {}.type
            // The cast checks only that the result is a List, not its element type; a null or
            // non-list result leaves the current tabs unchanged.
            bundler.fromBundle(type, bundle)?.let { it as? List<CrmVacancyRequest> }?.let { requestsList ->
                requests = requestsList
                hoursFragment = { HoursFragment.create(vacancy!!, bundler, requests) }
                binding.title.text = vacancy?.title

                // Replacing the adapter, rather than only updating requests, gives the pager
                // factories that build pages with the returned list.
                binding.pager.adapter = TabsAdapter(
                    childFragmentManager,
                    lifecycle,
                    { CrmRequestsFragment.create(vacancy = vacancy!!, bundler = bundler) },
                    hoursFragment
                )

            }
        }
    }

    // Satisfies the (List<CrmVacancyRequest>) -> Unit type the class implements; the passed list
    // is not read.
    override fun invoke(users: List<CrmVacancyRequest>) {
    }

    companion object {
        /**
         * This is the request key the listener in onViewCreated waits on, and the screen sending
         * the unset-hours result must use the same string.
         */
        const val requestCodeUnsetHours = "unset_hours"
    }

    // Compares sizes and element sets only, so [1, 1, 2] and [1, 2, 2] count as equal because both
    // have size 3 and the set {1, 2}.
    fun <T> List<T>.equalsIgnoreOrder(other: List<T>): Boolean {
        return size == other.size && this.toSet() == other.toSet()
    }

    // Returns the symmetric difference with duplicates dropped, this side first: [1, 2, 3] and [2,
    // 3, 4] give [1, 4].
    internal fun <T> List<T>.getDistinctLists(other: List<T>): List<T> {
        return (this.subtract(other.toSet()) + other.subtract(this.toSet())).toList()
    }

    init {
        setHasOptionsMenu(false)
    }
}

/*
 * Shows a bottom sheet listing the time settings passed in through its arguments. Callers build it
 * with createTimeTableFragment, which writes the list into a Bundle through the injected Bundler.
 * onViewCreated reads the list back with the same TypeToken type and hands it to the adapter bound
 * in this fragment's own DI module. If the list can't be read back, the sheet logs a warning and
 * dismisses itself. The close button dismisses the sheet.
 */
package ru.melrero.main.vacancy_request.timetable

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.reflect.TypeToken

import common.library.android.coroutines.repeatOnResume
import common.library.android.intent.bundler.Bundler
import common.library.android.widget.onThrottleClick

import kotlinx.collections.immutable.PersistentList

import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.singleton

import ru.melrero.core.BaseBottomSheetDialogFragment
import ru.melrero.databinding.FragmentVacancyRequestTimetableBinding
import ru.melrero.domain.vacancy.TimeSetting

/**
 * The module given to the base class binds the adapter as a singleton, built with whatever
 * DisplayFormat the container resolves.
 */
class TimeTableFragment : BaseBottomSheetDialogFragment({
    bind<TimeTableAdapter>() with singleton {
        TimeTableAdapter(instance())
    }
}) {

    private val bundler: Bundler by instance()

    private val adapter: TimeTableAdapter by instance()

    private lateinit var binding: FragmentVacancyRequestTimetableBinding

    override val screenName: String
        get() = "vacancyRequestTimeTable"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentVacancyRequestTimetableBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.vacancyRequestTimetableRecycler.adapter = adapter
        binding.vacancyRequestTimetableRecycler.layoutManager = LinearLayoutManager(requireContext())
        // A null arguments Bundle yields null, and so does a result that isn't a PersistentList.
        // The safe cast can't check element types, because they are erased at runtime.
        val timeTable = arguments?.let {
            val type = object : TypeToken<PersistentList<TimeSetting>>() {}.type
            bundler.fromBundle(type, it) as? PersistentList<TimeSetting>
        }
        if (timeTable == null) {
            logger.warning { "Failed to get timeTable data" }
            dismiss()
            return
        }
        adapter.submitData(timeTable)
        // The throttled close listener is registered through the view lifecycle owner, not the
        // fragment's own lifecycle.
        viewLifecycleOwner.repeatOnResume {
            binding.vacancyRequestTimetableClose.onThrottleClick {
                dismiss()
            }
        }
    }

    companion object {

        fun createTimeTableFragment(
            timeTable: PersistentList<TimeSetting>,
            bundler: Bundler
        ): TimeTableFragment {
            val timeTablePage = TimeTableFragment()
            val arguments = Bundle()
            // This must describe the same type that onViewCreated passes to fromBundle, or the
            // list can't be read back and the sheet dismisses itself.
            val type = object : TypeToken<PersistentList<TimeSetting>>() {}.type
            timeTablePage.arguments = bundler.intoBundle(
                type, timeTable, arguments
            )
            return timeTablePage
        }

    }
}

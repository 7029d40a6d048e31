/*
 * Shows a favorites pager whose pages cannot be swiped, gives it an empty toolbar, and opens a
 * vacancy or event screen when one of its items is clicked. The fragment passes itself as both
 * arguments of FavoritesPagerAdapter, and it implements FavoritesPagerClickHandler, so clicks
 * arrive at onVacancyClick or onEventClick. Each of those navigates with an action id that starts
 * at this favorites screen.
 */
package ru.melrero.main.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.findNavController
import com.google.android.material.appbar.AppBarLayout
import common.library.android.inflateBy
import common.library.android.intent.bundler.Bundler
import org.kodein.di.generic.instance
import ru.melrero.R
import ru.melrero.core.BaseFragment
import ru.melrero.core.HasCustomToolbar
import ru.melrero.databinding.FragmentProfileFavoritesPagerBinding
import ru.melrero.domain.VacancyId
import ru.melrero.domain.events.EventId
import ru.melrero.main.event.EventFragment
import ru.melrero.main.vacancy.VacancyFragment

class FavoritesPagerFragment : BaseFragment(), HasCustomToolbar, FavoritesPagerClickHandler {

	private val bundler by instance<Bundler>()

	override val screenName = "favorites"

	private lateinit var binding: FragmentProfileFavoritesPagerBinding

	init {
		// This runs in the initializer, so the options-menu flag is already set before any
		// lifecycle callback.
		setHasOptionsMenu(true)
	}

	/**
	 * The toolbar comes from an empty toolbar layout; returning null from getAppBarLayout means no
	 * app bar layout is supplied.
	 */
	override fun onCreateCustomToolbar() =
		object : HasCustomToolbar.CustomToolbar.Layout() {
			override fun onCreateView(container: ViewGroup) =
				inflateBy(R.layout.layout_toolbar_empty, container)

			override fun getToolbar(view: View): Toolbar = view.findViewById(R.id.application_toolbar)

			override fun getAppBarLayout(view: View): AppBarLayout? = null
		}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?,
	): View {
		super.onCreateView(inflater, container, savedInstanceState)

		// The binding is inflated without the container as parent, and binding must not be read
		// before this line runs.
		binding = FragmentProfileFavoritesPagerBinding.inflate(inflater)

		return binding.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		val adapter = FavoritesPagerAdapter(this, this)
		binding.profileFavoritesPager.adapter = adapter
		// Swipe gestures are ignored, so the shown page changes only from code.
		binding.profileFavoritesPager.isUserInputEnabled = false
		// Up to two pages on each side of the current page stay created.
		binding.profileFavoritesPager.offscreenPageLimit = 2
	}

	override fun onVacancyClick(vacancyId: VacancyId) {
		// The vacancy id travels with the favorites-to-vacancy action, so the navigation graph
		// must define that action here.
		VacancyFragment.navigate(findNavController(), bundler)
			.toVacancy(R.id.main__profile___favorites__to__main__vacancy, vacancyId)
	}

	override fun onEventClick(eventId: EventId) {
		EventFragment.navigate(findNavController(), bundler)
			.toEvent(R.id.main__profile___favorites__to__main__event, eventId)
	}
}

/*
 * MainActivity hosts the bottom-navigation scaffold. It turns incoming intents (custom-scheme
 * social-login callbacks, https deep links, notification payloads) into navigation calls, and it
 * queues promotional popups so only one shows at a time. onCreate restores the selected tab and
 * wires the item-selected and reselected listeners. It then adapts the menu to the account type,
 * parses the launching intent, and starts coroutines for API error events, fragment click
 * handlers, app updates, analytics and feature flags. Tab state (bottomNavigationCurrentTab,
 * bottomNavigationPreviousTab, pendingRefreshDestinationIds) is shared between the listeners and
 * the public tab methods. Popup state (pendingPopupDestinations, showPopupJob,
 * isWaitingForWebViewExit) is shared between showPopup, the destination listener and the popup
 * callbacks.
 */
package ru.melrero.main

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavOptions
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationBarView
import common.library.android.FragmentLifecycleEvent
import common.library.android.fragmentLifecycleObserver
import common.library.android.inputMethodManager
import common.library.android.coroutines.repeatOnCreate
import common.library.android.coroutines.subscribeToFlow
import common.library.android.coroutines.throttleUserInput
import common.library.android.intent.tryStartActivityBy
import common.library.android.intent.view
import common.library.android.intent.bundler.Bundler
import common.library.android.intent.bundler.getParams
import common.library.android.intent.bundler.intoBundle
import common.library.android.widget.isGoneVisible
import common.library.api.errors.AccountDisabledException
import common.library.api.errors.UnauthorizedException
import common.library.core.orFalse
import common.library.core.variable.ScreenState
import common.library.mobile.services.InAppUpdatesProvider
import java.time.Instant
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeParseException
import java.time.temporal.ChronoUnit
import ru.melrero.R
import ru.melrero.account_disabled.AccountDisabledFragment
import ru.melrero.api.DobroApi
import ru.melrero.api.FeatureApi
import ru.melrero.api.account.AccessManager
import ru.melrero.api.account.AccountManager
import ru.melrero.api.analytics.AnalyticManager
import ru.melrero.api.error_handler.safeLaunch
import ru.melrero.api.metric.MetricManager
import ru.melrero.api.notifications.NotificationInfo
import ru.melrero.api.settings.Settings
import ru.melrero.authorization.AuthorizationFragment
import ru.melrero.core.BaseDialogFragment
import ru.melrero.core.BottomNavigationClickHandler
import ru.melrero.core.HasCustomToolbar
import ru.melrero.core.ScaffoldActivity
import ru.melrero.core.error.ErrorHandler
import ru.melrero.domain.AccountType
import ru.melrero.domain.OrganizationId
import ru.melrero.domain.UserId
import ru.melrero.domain.VacancyId
import ru.melrero.domain.common.organizer.OrganizerId
import ru.melrero.domain.events.EventId
import ru.melrero.main.event.EventFragment
import ru.melrero.main.notifications.initialiseNotificationsCount
import ru.melrero.main.notifications.notifications_settings.initNotificationsBounds
import ru.melrero.main.organization.OrganizerRequest
import ru.melrero.main.profile.VolunteerBookFragment
import ru.melrero.main.profile.friends.FriendsFragment
import ru.melrero.main.profile.user.UserProfileFragment
import ru.melrero.main.requests.RequestsFilterState
import ru.melrero.main.search.events.map.EventsSearchMapSharedState
import ru.melrero.main.vacancy.VacancyFragment
import ru.melrero.popups.awards.InternationalAwardSeason6Fragment
import ru.melrero.popups.marathon.MarathonPopupFragment
import ru.melrero.registration_social_network.SocialNetworkRegistrationFragment
import ru.melrero.reset_password.NewPasswordFragment
import ru.melrero.databinding.ActivityMainBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.collections.immutable.PersistentSet
import kotlinx.collections.immutable.persistentSetOf
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.singleton

/**
 * The overriding Kodein block binds one RequestsFilterState screen state, starting at Idle, and
 * one EventsSearchMapSharedState as singletons. Every lookup through this activity's container
 * therefore receives the same instance.
 */
class MainActivity : ScaffoldActivity(
	containerViewId = R.id.navigation_host_container,
	contentView = R.layout.activity_main,
	bottomNavigationConfig = BottomNavigationConfig(
		contentView = R.layout.layout_bottom_content,
		navGraphRes = R.navigation.main,
	),
	overridenKodein = {
		bind<ScreenState<RequestsFilterState>>() with singleton { ScreenState(RequestsFilterState.Idle) }
		bind<EventsSearchMapSharedState>() with singleton { EventsSearchMapSharedState() }
	},
) {
	// shouldShowInternationalAwardSeason6Popup compares this deadline with the device's current
	// local date, and stops offering the award popup once that date is past.
	private val internationalAwardDeadline: LocalDate = LocalDate.of(2026, 5, 30)

	// Assigned by the fragment lifecycle collector in onCreate to the most recent parent fragment
	// that implements the handler. Reselecting some tabs while already at their root forwards the
	// click here.
	var bottomNavigationClickHandler: BottomNavigationClickHandler? = null
	private var binding: ActivityMainBinding? = null
	// Holds the id of the last event opened from a link, so parsing the same event link again (for
	// example through triggerLastOpenedDeeplink) does not push a second copy of the event screen.
	private var lastOpenedEventId: Long? = null
	// Holds the last https intent seen by parseIntent; triggerLastOpenedDeeplink replays it.
	private var lastOpenedDeeplink: Intent? = null

	private val accountManager by instance<AccountManager>()
	private val accessManager by instance<AccessManager>()
	internal val bundler by instance<Bundler>()
	internal val settings by instance<Settings>()
	private val firebaseAnalyticManager by instance<AnalyticManager>()
	private val metricManager by instance<MetricManager>()
	private val inAppUpdatesProvider by instance<InAppUpdatesProvider>()
	private val api by instance<DobroApi>()
	private val featureApi by instance<FeatureApi>()
	private val errorHandler by instance<ErrorHandler>()
	private val apiErrorHandler by instance<ru.melrero.api.error_handler.ErrorHandler>()
	// Result keys are the qualified class name plus a suffix, which keeps them distinct from keys
	// built the same way for other classes.
	val requestCodeAppUpdate = MainActivity::class.qualifiedName.toString() + ":app_update"
	private val requestCodeAuthorization = AuthorizationFragment::class.qualifiedName.toString() + ":authorization"
	override val defaultCustomToolbar: HasCustomToolbar = DefaultCustomToolbarProvider()
	override val topLevelDestinationIds: PersistentSet<Int> = persistentSetOf(
		R.id.main_overview,
		R.id.main_notifications,
		R.id.main_profile_me,
		R.id.main_dobro_center,
		R.id.profileMeOrganizationFragment,
		R.id.main_about,
	)
	// The order is significant because the listeners index into this list: 0 overview, 1
	// notifications, 2 posts or center, 3 about, 4 personal profile, 5 organization profile. The
	// entries are destination ids that match the menu item ids, except index 5, which the profile
	// item maps to for organizers.
	override val bottomNavigationTabDestinationIds: List<Int> by lazy {
		listOf(
			R.id.main_overview,
			R.id.main_notifications,
			R.id.main_posts_or_dobro_center,
			R.id.main_about,
			R.id.main_profile_me,
			R.id.profileMeOrganizationFragment,
		)
	}

	// A FIFO queue of popup destination ids. showNextPendingPopup only peeks at the head, and
	// onPopupDismissed removes an entry.
	private val pendingPopupDestinations = mutableListOf<Int>()
	// The delayed navigation job of the popup being shown. While it is active, no second popup is
	// scheduled.
	private var showPopupJob: Job? = null
	// Set when a popup leads into the web view. It blocks popups until the destination listener
	// sees navigation leave SimpleWebViewFragment.
	private var isWaitingForWebViewExit = false
	private var previousDestinationId: Int? = null

	// Both fields hold tab destination ids, not indexes. The value 0 only stands until onCreate
	// assigns a real id.
	private var bottomNavigationPreviousTab: Int = 0
	private var bottomNavigationCurrentTab: Int = 0

	// Counts taps on the posts item for this activity instance. On the third tap the "new" badge
	// is removed and the setting is cleared, so the badge stays hidden after that.
	private var postMenuItemTimesClick = 0

	// Tabs whose back stack must be reset the next time the user selects them;
	// dropCurrentTabBackStackIfNeeded consumes each entry once.
	private val pendingRefreshDestinationIds = mutableSetOf<Int>()

	override fun onNewIntent(intent: Intent) {
		super.onNewIntent(intent)
		// Intents delivered to an existing instance go through the same routing as the launching
		// intent.
		parseIntent(intent)
	}

	override fun onSaveInstanceState(outState: Bundle) {
		super.onSaveInstanceState(outState)
		// Saves the selected tab's destination id so that onCreate can reselect it after
		// recreation.
		outState.putInt("bottomNavigationCurrentTab", bottomNavigationCurrentTab)
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// -1 marks "nothing saved". With no saved state, or with -1 stored, the first tab
		// (main_overview) is selected.
		val selectedTab = savedInstanceState?.getInt("bottomNavigationCurrentTab", -1)?.takeIf { it != -1 }
			?: bottomNavigationTabDestinationIds[0]


		bottomNavigationCurrentTab = selectedTab
		selectBottomNavigationTab(selectedTab)

		findViewById<BottomNavigationView>(R.id.bottom_navigation).apply {
			// Each branch switches the tab only when it differs from the current one, consumes a
			// pending back-stack refresh for that tab, and then refreshes the notification count
			// if an identity exists. Returning false for unknown items leaves the selection
			// unchanged.
			setOnItemSelectedListener { item ->
				when (item.itemId) {
					R.id.main_overview -> {
						if (bottomNavigationCurrentTab != bottomNavigationTabDestinationIds[0]) {
							selectBottomNavigationTab(bottomNavigationTabDestinationIds[0])
						}
						dropCurrentTabBackStackIfNeeded(item.itemId)

						accountManager.info?.identity?.let {
							lifecycleScope.launch { initialiseNotificationsCount(it, this@MainActivity) }
						}
						true
					}
					R.id.main_notifications -> {
						if (bottomNavigationCurrentTab != bottomNavigationTabDestinationIds[1]) {
							selectBottomNavigationTab(bottomNavigationTabDestinationIds[1])
						}
						dropCurrentTabBackStackIfNeeded(item.itemId)
						// Opening the notifications tab clears its count badge instead of
						// reloading the count.
						hideNotificationsCountBadge()
						true
					}
					R.id.main_posts_or_dobro_center -> {
						if (bottomNavigationCurrentTab != bottomNavigationTabDestinationIds[2]) {
							selectBottomNavigationTab(bottomNavigationTabDestinationIds[2])
						}
						dropCurrentTabBackStackIfNeeded(item.itemId)

						// Example: the first and second taps leave the badge in place; the third
						// removes it and persists the setting as false.
						postMenuItemTimesClick++
						if (postMenuItemTimesClick >= 3) {
							findViewById<BottomNavigationView>(R.id.bottom_navigation).removeBadge(R.id.main_posts_or_dobro_center)
							settings.setPostsBadgeShown(false)
						}

						accountManager.info?.identity?.let {
							lifecycleScope.launch { initialiseNotificationsCount(it, this@MainActivity) }
						}

						true
					}
					R.id.main_about -> {
						if (bottomNavigationCurrentTab != bottomNavigationTabDestinationIds[3]) {
							selectBottomNavigationTab(bottomNavigationTabDestinationIds[3])
						}
						dropCurrentTabBackStackIfNeeded(item.itemId)

						accountManager.info?.identity?.let {
							lifecycleScope.launch { initialiseNotificationsCount(it, this@MainActivity) }
						}
						true
					}
					R.id.main_profile_me -> {
						// The same profile menu item leads to the organization profile (index 5)
						// for organizer accounts and to the personal profile (index 4) otherwise.
						val targetTabIndex = if (isOrganizerBottomMenu()) 5 else 4
						val targetTabId = bottomNavigationTabDestinationIds[targetTabIndex]
						if (bottomNavigationCurrentTab != targetTabId) {
							selectBottomNavigationTab(targetTabId)
						}
						// The mapped destination id is passed instead of item.itemId, because
						// refresh requests are keyed by destination id. For organizers, a pending
						// refresh of profileMeOrganizationFragment would otherwise never be
						// consumed.
						dropCurrentTabBackStackIfNeeded(targetTabId)

						accountManager.info?.identity?.let {
							lifecycleScope.launch { initialiseNotificationsCount(it, this@MainActivity) }
						}
						true
					}
					else -> false
				}
			}
			// On reselect, a tab showing a deeper screen pops back to its root destination,
			// keeping the root. When overview, notifications or posts are already at their root,
			// the click goes to the current BottomNavigationClickHandler.
			setOnItemReselectedListener { item ->
				when (item.itemId) {
					R.id.main_overview -> {
						if (requireNavController().currentDestination?.id != R.id.main_overview) {
							requireNavController().popBackStack(R.id.main_overview, false)
						}
						else {
							bottomNavigationClickHandler?.onBottomNavigationClick()
						}
					}
					R.id.main_notifications -> {
						if (requireNavController().currentDestination?.id != R.id.main_notifications) {
							requireNavController().popBackStack(R.id.main_notifications, false)
						}
						else {
							bottomNavigationClickHandler?.onBottomNavigationClick()
						}
					}
					R.id.main_posts_or_dobro_center -> {
						if (requireNavController().currentDestination?.id != R.id.main_posts_or_dobro_center) {
							requireNavController().popBackStack(R.id.main_posts_or_dobro_center, false)
						}
						else {
							bottomNavigationClickHandler?.onBottomNavigationClick()
						}
					}
					R.id.main_about -> {
						if (requireNavController().currentDestination?.id != R.id.main_about) {
							requireNavController().popBackStack(R.id.main_about, false)
						}
					}
					R.id.main_profile_me -> {
						if (requireNavController().currentDestination?.id != R.id.main_profile_me) {
							requireNavController().popBackStack(R.id.main_profile_me, false)
						}
					}
				}
			}
		}

		// The menu is adapted to the account type before any intent routing, so the tab ids and
		// titles used below match the account.
		updateBottomNav()

		binding = ActivityMainBinding.inflate(layoutInflater)

		// The intent is parsed after the listeners are installed, because
		// setBottomNavigationSelectedItemId changes selectedItemId and relies on the item-selected
		// listener to switch the tab.
		parseIntent(intent)

		val accountInfo = accountManager.info

		// Without account info, the stored account is removed and no notification badge is shown.
		if (accountInfo == null) {
			logger.debug { "No account info." }
			accountManager.removeAccount()
			hideNotificationsCountBadge()
		}

		lifecycleScope.launch {
			requireNavController().currentBackStack.collectLatest { }
		}

		// The api's error handler only reports an ended session or a disabled account; the screen acts on them here.
		lifecycleScope.launch {
			// Both API error streams are mapped to exception objects and passed to the screen's
			// error handler. Events from either stream are handled in arrival order.
			merge(
				apiErrorHandler.authorizationRequiredEventFlow.map { UnauthorizedException },
				apiErrorHandler.accountDisabledEventFlow.map { AccountDisabledException },
			).collect { errorHandler.ofException(it) }
		}

		// Отслеживаем события жизненного цикла фрагментов
		lifecycleScope.launch {
			// Only FragmentParent lifecycle events whose fragment implements
			// BottomNavigationClickHandler reach the subscriber, so the field always points at the
			// latest such fragment.
			supportFragmentManager.fragmentLifecycleObserver()
				.filterIsInstance<FragmentLifecycleEvent.FragmentParent>()
				.map { it.fragment }
				.filterIsInstance<BottomNavigationClickHandler>()
				.subscribeToFlow { bottomNavigationClickHandler = it }
		}

		// The update stream is subscribed only while the settings report the update prompt as not
		// yet shown. Each emitted update info goes to a new AppUpdateInfoHandler.
		if (!settings.isAppUpdateShown()) {
			repeatOnCreate {
				inAppUpdatesProvider
					.updates
					.throttleUserInput()
					.subscribeToFlow { AppUpdateInfoHandler(this@MainActivity)(it) }
			}
		}

		lifecycleScope.safeLaunch {
			initNotificationsBounds()
		}

		// These flags are cleared on every creation of the activity, so each new instance starts
		// with them false.
		settings.flags.setHomeFragmentShown(false)
		settings.flags.setHomeLocationRequested(false)
		settings.flags.setSearchFragmentShown(false)
		settings.flags.setLocationSelectedByUser(false)

		showPopup()

		repeatOnCreate(
			onError = { logger.warning { "Failed to load \"my\" profile." } },
		) {
			// When the current user has at least one friend, the same event name goes to both
			// analytics managers. A failed profile request only logs a warning.
			val friendsCount = api.profile().getUserMe().statistic.friendsCount

			if (friendsCount > 0) {
				metricManager.sendSimpleEvent("does_have_any_friend")
				firebaseAnalyticManager.sendSimpleEvent("does_have_any_friend")
			}
		}

		accountManager.info?.identity?.let {
			lifecycleScope.launch { initialiseNotificationsCount(it, this@MainActivity) }
		}

		// previousDestinationId is updated after the check, so the condition compares the
		// destination being left with the new one. Leaving the web view that a popup opened
		// resumes the popup queue.
		requireNavController().addOnDestinationChangedListener { _, destination, _ ->
			if (isWaitingForWebViewExit && previousDestinationId == R.id.SimpleWebViewFragment && destination.id != R.id.SimpleWebViewFragment) {
				isWaitingForWebViewExit = false
				showNextPendingPopup()
			}
			previousDestinationId = destination.id
		}

		// Fetches the state of one named feature and stores it in the settings under the same
		// name.
		repeatOnCreate {
			val featureFlags = featureApi.getEnabledFeatures(
				"directions_technical_window",
			)

			settings.features.setFeatureFlag(
				"directions_technical_window",
				featureFlags.enabled,
			)
		}
	}

	/**
	 * Отображение попапа
	 */
	fun showPopup() {
		// Nothing is queued without a signed-in identity. The award popup is queued before the
		// marathon popup, so it shows first. If the marathon popup was already shown, its access
		// check is skipped, but the queue is still advanced.
		lifecycleScope.safeLaunch {
			// Инициализация userId для проверки
			val userId = accountManager.info?.identity ?: return@safeLaunch

			if (shouldShowInternationalAwardSeason6Popup(userId)) {
				enqueuePopup(R.id.internationalAwardSeason6PopupFragment)
			}

			if (settings.flags.wasMarathonPopupShown()) {
				showNextPendingPopup()
				return@safeLaunch
			}

			// Проверка возможности отрисовки попапа
			val shouldShowMarathonPopup = accessManager.isMarathonPopupShowable(userId)

			if (shouldShowMarathonPopup) {
				enqueuePopup(R.id.marathonPopupFragment)
			}

			showNextPendingPopup()
		}
	}

	fun onPopupDismissed(popupDestinationId: Int) {
		// Removing the dismissed id lets the next queued popup become the head.
		pendingPopupDestinations.remove(popupDestinationId)
		showNextPendingPopup()
	}

	fun onPopupNavigatingToWebView() {
		isWaitingForWebViewExit = true
		// Cancelling the delayed job stops a popup from being pushed on top of the web view. The
		// popup's id stays queued for later.
		showPopupJob?.cancel()
		showPopupJob = null
	}

	// Rules: past the deadline, never; never shown, show; shown twice or more, never; shown once,
	// show again only when 14 days have passed since the first showing, measured in the system
	// zone. A missing first-shown time counts as not showable. Example: first shown on day D,
	// checked on D+13 gives 13, so false; on D+14 gives 14, so true.
	private fun shouldShowInternationalAwardSeason6Popup(userId: UserId): Boolean {
		val now = LocalDate.now()
		if (now.isAfter(internationalAwardDeadline)) return false

		val count = settings.flags.getInternationalAwardSeason6PopupShownCount(userId)
		if (count == 0) return true
		if (count >= 2) return false

		val firstShownAt = settings.flags.getInternationalAwardSeason6PopupFirstShownAt(userId) ?: return false
		val firstShownDate = ZonedDateTime.ofInstant(
			Instant.ofEpochMilli(firstShownAt),
			ZoneId.systemDefault(),
		).toLocalDate()

		return ChronoUnit.DAYS.between(firstShownDate, now) >= 14
	}

	private fun enqueuePopup(popupDestinationId: Int) {
		// Keeps the queue free of duplicates when showPopup runs more than once.
		if (pendingPopupDestinations.contains(popupDestinationId)) return
		pendingPopupDestinations.add(popupDestinationId)
	}

	private fun showNextPendingPopup() {
		// Each guard defers showing: a popup dialog already on screen, a scheduled job still
		// pending, or the web view being active. Later dismissal or web-view exit calls this
		// again.
		if (isPopupCurrentlyShown()) return
		if (showPopupJob?.isActive == true) return
		if (isWaitingForWebViewExit) return
		val currentDest = requireNavController().currentDestination
		if (currentDest?.id == R.id.SimpleWebViewFragment) return

		// Peeks without removing, so a cancelled or skipped attempt leaves the popup queued.
		val destinationId = pendingPopupDestinations.firstOrNull() ?: return

		showPopupJob = lifecycleScope.launch {
			// After the 500 ms delay the conditions are checked again, since a popup or the web
			// view may have appeared in the meantime.
			delay(500)
			if (!isPopupCurrentlyShown() && !isWaitingForWebViewExit) {
				val current = requireNavController().currentDestination
				if (current?.id != R.id.SimpleWebViewFragment) {
					requireNavController().navigate(destinationId, null)
				}
			}
		}
	}

	private fun isPopupCurrentlyShown(): Boolean {
		// Only the two popup fragment types count, and only while their dialog is actually
		// showing.
		return supportFragmentManager.fragments.any { fragment ->
			(fragment is MarathonPopupFragment || fragment is InternationalAwardSeason6Fragment) &&
				(fragment as? BaseDialogFragment)?.dialog?.isShowing == true
		}
	}

	fun updateBottomNav() {
		findViewById<BottomNavigationView>(R.id.bottom_navigation).apply {
			// Organizer menus show icons without labels; other accounts show labels.
			labelVisibilityMode = if (isOrganizerBottomMenu()) {
				NavigationBarView.LABEL_VISIBILITY_UNLABELED
			}
			else {
				NavigationBarView.LABEL_VISIBILITY_LABELED
			}

			val previousOverviewTitle = menu.getItem(0).title
			menu.getItem(0).apply {
				if (isOrganizerBottomMenu()) {
					icon = ContextCompat.getDrawable(this@MainActivity, R.drawable.selector_crm)
					title = getString(R.string.crm_title)
				}
				else {
					icon = ContextCompat.getDrawable(this@MainActivity, R.drawable.selector_home)
					title = getString(R.string.navigation_home)
				}
			}
			// If the first item's title changed and that tab is not selected, its old back stack
			// is scheduled for reset when the user next selects it.
			if (previousOverviewTitle != menu.getItem(0).title && selectedItemId != R.id.main_overview) {
				scheduleBottomNavigationTabRefresh(R.id.main_overview)
			}

			val preivousPostsTitle = menu.getItem(2).title
			menu.getItem(2).apply {
				if (isOrganizerBottomMenu()) {
					// Organizers see the center item without the posts badge; other accounts get
					// the posts badge back if the setting still allows it.
					removeBadge(R.id.main_posts_or_dobro_center)
					icon = ContextCompat.getDrawable(this@MainActivity, R.drawable.selector_dobro_center)
					title = getString(R.string.navigation_dobro_center)
				}
				else {
					setupBadge()
					icon = ContextCompat.getDrawable(this@MainActivity, R.drawable.selector_posts)
					title = getString(R.string.navigation_posts)
				}
			}
			if (preivousPostsTitle != menu.getItem(2).title && selectedItemId != R.id.main_posts_or_dobro_center) {
				scheduleBottomNavigationTabRefresh(R.id.main_posts_or_dobro_center)
			}
		}
	}

	// The badge appears only while the posts-badge setting is true. Its horizontal offset is half
	// the width of its text, measured with the same text appearance the badge uses.
	private fun BottomNavigationView.setupBadge() {
		if (settings.isPostsBadgeShown()) {
			getOrCreateBadge(R.id.main_posts_or_dobro_center).apply {
				isVisible = true
				setTextAppearance(R.style.Application_Design_BottomMenu_TextAppearance)
				text = "Новое"
				badgeTextColor = ContextCompat.getColor(context, R.color.color_orange_variant)
				backgroundColor = ContextCompat.getColor(context, R.color.color_orange_variant_2)
				// Смещение бейджа на половину ширины его текста
				val textView = TextView(context)
				textView.setTextAppearance(R.style.Application_Design_BottomMenu_TextAppearance)
				horizontalOffsetWithText = textView.paint.measureText("Новое").toInt() / 2
				verticalOffset = 13
			}
		}
	}

	// Counts below 1 hide the badge, counts from 1 to 99 are shown as-is, and larger counts are
	// capped. Example: 42 shows "42", 150 shows "99+".
	fun setNotificationsCountBadge(count: Int) {
		val bottomNavigationView = findViewById<BottomNavigationView>(R.id.bottom_navigation)
		bottomNavigationView.getOrCreateBadge(R.id.main_notifications).apply {
			when {
				count < 1 -> isVisible = false
				else -> {
					isVisible = true
					setTextAppearance(R.style.Application_Design_BottomMenu_TextAppearance)
					text = count.takeIf { it < 100 }?.toString() ?: "99+"
					badgeTextColor = ContextCompat.getColor(bottomNavigationView.context, R.color.color_white)
					backgroundColor = ContextCompat.getColor(bottomNavigationView.context, R.color.color_primary)
					horizontalOffsetWithText = 15
					verticalOffset = 13
				}
			}
		}
	}

	fun hideBottomSheet() {
		findViewById<View>(R.id.bottom_navigation).isGoneVisible = false
	}

	fun showBottomSheet() {
		findViewById<View>(R.id.bottom_navigation).isGoneVisible = true
	}

	fun hideNotificationsCountBadge() {
		findViewById<BottomNavigationView>(R.id.bottom_navigation).removeBadge(R.id.main_notifications)
	}

	fun isOrganizerBottomMenu(): Boolean {
		// The when expression is exhaustive over the three account types; both organization
		// variants get the organizer menu.
		return accountManager.accountType.let {
			when (it) {
				is AccountType.LegalOrganization -> true
				is AccountType.PhysicOrganization -> true
				AccountType.Physic -> false
			}
		}
	}

	// The scheme branch is followed by independent path checks, not else branches, so a single URI
	// can trigger several navigations. The notification payload checks also run on every intent,
	// whether or not it carries a URI.
	private fun parseIntent(intent: Intent?) {
		intent?.let {
			val uri = intent.data

			when (uri?.scheme) {
				"dobro",
				"app",
				-> {
					val remoteId = uri.getQueryParameter("remoteId")
					val type = uri.getQueryParameter("type")
					val isRegistration = uri.getQueryParameter("newUser").toBoolean()

					// The presence of both remoteId and type marks a social-login callback. A new
					// user is registered only when both first and last name are present; otherwise
					// nothing happens. An existing user is signed in with the remote id and type.
					if (remoteId != null && type != null) { // Если пользователь авторизован по соцсети
						if (isRegistration) { // Если его аккаунт не существует, производим регистрацию
							val firstName = uri.getQueryParameter("firstName")
							val lastName = uri.getQueryParameter("lastName")

							if (firstName != null && lastName != null) {
								val email = uri.getQueryParameter("email")
								val remoteToken = uri.getQueryParameter("remoteToken")
								val birthdayStr = uri.getQueryParameter("birthday")
								// The birthday is first read as a full zoned date-time. If that
								// fails, it is read as a plain date and combined with the current
								// local time in the system zone.
								val birthday = when {
									birthdayStr.isNullOrEmpty() -> null
									else -> {
										try {
											ZonedDateTime.parse(birthdayStr)
										}
										catch (e: DateTimeParseException) {
											val localDate = LocalDate.parse(birthdayStr)
											ZonedDateTime.of(localDate, LocalTime.now(), ZoneId.systemDefault())
										}
									}
								}
								// Only the exact value "1" marks the email as confirmed.
								val isEmailConfirmed = uri.getQueryParameter("emailConfirmed") == "1"

								SocialNetworkRegistrationFragment.navigate(
									requireNavController(),
									bundler,
								).toRegistration(
									R.id.main__social_network_registration,
									firstName,
									lastName,
									email,
									birthday,
									isEmailConfirmed,
									remoteId,
									type,
									remoteToken,
								)
							}
						}
						else { // То проводим авторизацию, используя эти данные
							AuthorizationFragment.navigate(requireNavController(), bundler).toAuthorizationBySocialNetwork(
								destination = R.id.authorization,
								remoteId = remoteId,
								remoteType = type,
								requestCode = requestCodeAuthorization,
								remoteToken = uri.getQueryParameter("remoteToken"),
							)
						}
					}
				}

				"https" -> {
					lastOpenedDeeplink = intent

					if (uri.host?.contains("portal") == true &&
						uri.pathSegments.contains("password") &&
						uri.pathSegments.contains("reset")
					) {
						// For a reset link the token is the second-to-last path segment and the
						// user id is the last. Example: segments [password, reset, abc, 42] give
						// token "abc" and user 42. A non-numeric last segment opens nothing.
						val token = uri.pathSegments[uri.pathSegments.size - 2]
						val userId = uri.pathSegments[uri.pathSegments.size - 1].toLongOrNull()?.let { UserId.restore(it) }

						if (userId != null) {
							NewPasswordFragment.navigate(requireNavController(), bundler).toNewPassword(
								destination = R.id.reset_password__new_password,
								token = token,
								userId = userId,
							)
						}
					}

					if (uri.host?.contains("portal") == true &&
						uri.pathSegments.contains("restore-account")
					) {
						// A restore-account link opens the account-disabled screen with activity
						// recreation requested.
						AccountDisabledFragment.navigate(requireNavController(), bundler)
							.toAccountDisabledWithRecreate(recreateActivity = true)
					}
				}
			}

			// The vacancy id is the numeric last path segment; the overview tab is selected before
			// the vacancy screen is pushed.
			if (uri?.pathSegments?.contains("vacancy").orFalse() && uri != null) { // Открыть вакансию
				uri.lastPathSegment?.toLongOrNull()?.let { vacancyId ->
					setBottomNavigationSelectedItemId(R.id.main_overview)

					VacancyFragment.navigate(requireNavController(), bundler).toVacancy(
						destination = R.id.main__vacancy,
						vacancyId = VacancyId.restore(vacancyId),
						showBack = true,
					)
				}
			}

			// A numeric last segment opens the course page in the in-app web view under the
			// overview tab. Any other courses link is handed to an external ACTION_VIEW activity.
			if (uri?.pathSegments?.contains("courses").orFalse()) { // Открыть курсы
				val courseId = uri?.lastPathSegment?.toLongOrNull()

				if (uri != null && courseId != null) {
					val bundle = bundleOf("URL" to Uri.parse("https://edu.portal.example/courses/$courseId/").toString())
					setBottomNavigationSelectedItemId(R.id.main_overview)
					requireNavController().navigate(R.id.webView, bundle)
				}
				else {
					uri?.let {
						startActivity(Intent(Intent.ACTION_VIEW, uri))
					}
				}
			}

			if (uri?.pathSegments?.contains("event").orFalse()) { // Открыть событие или вакансию
				// A numeric URI fragment is treated as a vacancy id and takes precedence over the
				// event id. The event is opened only when its id differs from the last event
				// opened from a link.
				val vacancyIdFromLink = uri?.fragment?.toLongOrNull()
				val eventId = uri?.lastPathSegment?.toLongOrNull()

				if (vacancyIdFromLink != null) {
					if (requireNavController().currentDestination?.id != R.id.main__vacancy) {
						setBottomNavigationSelectedItemId(R.id.main_overview)

						VacancyFragment.navigate(requireNavController(), bundler).toVacancy(
							destination = R.id.main__vacancy,
							vacancyId = VacancyId.restore(vacancyIdFromLink),
							showBack = true,
						)
					}
				}
				else if (eventId != lastOpenedEventId && eventId != null) {
					setBottomNavigationSelectedItemId(R.id.main_overview)

					EventFragment.navigate(requireNavController(), bundler).toEvent(
						actionId = R.id.main__event,
						id = EventId.restore(eventId),
						fromDeepLink = true,
					)

					lastOpenedEventId = eventId
				}
			}

			if (uri?.pathSegments?.contains("volunteers").orFalse() && uri != null) { // Открыть волонтера
				// Nothing is pushed when the public profile is already the current destination,
				// which avoids stacking copies of it.
				uri.lastPathSegment?.toLongOrNull()?.let { volunteerId ->
					if (requireNavController().currentDestination?.id != R.id.public_profile) {
						setBottomNavigationSelectedItemId(R.id.main_overview)

						UserProfileFragment.navigate(requireNavController(), bundler).to(
							actionId = R.id.public_profile,
							id = UserId.restore(volunteerId),
							requestKey = "",
							fromDeepLink = true,
						)
					}
				}
			}

			if (uri?.pathSegments?.contains("organizations").orFalse() && uri != null) { // Открыть организацию
				// The organization id is the second path segment. The request carries organizer id
				// 0 together with that organization id.
				uri.pathSegments?.getOrNull(1)?.toLongOrNull()?.let { organizationId ->
					if (requireNavController().currentDestination?.id != R.id.main__organization) {
						setBottomNavigationSelectedItemId(R.id.main_overview)

						requireNavController().navigate(
							R.id.main__organization,
							bundler.intoBundle(OrganizerRequest(
								organizerId = OrganizerId.restore(0L),
								organizationId = OrganizationId.restore(organizationId),
								fromDeeplink = true,
							)),
						)
					}
				}
			}

			if (uri?.pathSegments?.contains("resume").orFalse() && uri != null) { // Открыть резюме
				// The user id for the volunteer book is the second path segment.
				uri.pathSegments?.getOrNull(1)?.toLongOrNull()?.let { userId ->
					if (requireNavController().currentDestination?.id != R.id.main__profile___volunteer_book) {
						setBottomNavigationSelectedItemId(R.id.main_overview)

						VolunteerBookFragment.navigate(requireNavController(), bundler).to(
							actionId = R.id.main__profile___volunteer_book,
							id = UserId.restore(userId),
							fromDeepLink = true,
						)
					}
				}
			}

			if (uri?.pathSegments?.contains("offervolunteer").orFalse()) { // Открыть направления offervolunteer в web view
				if (uri != null) {
					// The whole URI is passed unchanged to the in-app web view.
					val bundle = bundleOf("URL" to uri.toString())
					requireNavController().navigate(R.id.webView, bundle)
				}
			}

			// Intents carrying the authorization extra open authorization for a result under
			// requestCodeAuthorization.
			if (intent.getBooleanExtra("authorization", false)) {
				AuthorizationFragment.navigate(requireNavController(), bundler)
					.toAuthorizationForResult(
						destination = R.id.authorization,
						requestCode = requestCodeAuthorization,
					)
			}

			// Notification payloads are read back from the intent through the bundler; each
			// payload type present triggers its own navigation.
			bundler.getParams<NotificationInfo.ToVacancy>(intent)?.let {
				VacancyFragment.navigate(requireNavController(), bundler).toVacancy(
					destination = R.id.main__vacancy,
					vacancyId = it.id,
				)
			}

			bundler.getParams<NotificationInfo.ToEvent>(intent)?.let {
				EventFragment.navigate(requireNavController(), bundler).toEvent(
					actionId = R.id.main__event,
					id = it.id,
				)
			}

			bundler.getParams<NotificationInfo.ToUserRequests>(intent)?.let {
				requireNavController().navigate(R.id.main__requests)
			}

			bundler.getParams<NotificationInfo.ToBrowser>(intent)?.let { browser ->
				tryStartActivityBy {
					it.view(browser.url)
				}
			}

			// The push click is recorded in both analytics managers before the friend requests
			// screen opens.
			bundler.getParams<NotificationInfo.ToFriendsRequests>(intent)?.let {
				metricManager.sendSimpleEvent("new_friend_request_push_click")
				firebaseAnalyticManager.sendSimpleEvent("new_friend_request_push_click")

				FriendsFragment.navigate(requireNavController(), bundler).toFriendsRequests(R.id.friendsFragment)
			}
		}
	}

	fun triggerLastOpenedDeeplink() {
		// Runs in a new main-thread scope that is not tied to the activity lifecycle, and
		// re-parses the stored https intent after 100 ms. Nothing is opened if no such intent was
		// seen.
		CoroutineScope(Dispatchers.Main).launch {
			delay(100)

			parseIntent(lastOpenedDeeplink)
		}
	}

	override fun onBottomNavigationTabSelected(tab: Int) {
		// The previous tab is remembered so that setBottomNavigationPreviousTab can return to it.
		bottomNavigationPreviousTab = bottomNavigationCurrentTab
		bottomNavigationCurrentTab = tab
	}

	/**
	 * Метод для переключения вкладки нижней навигации
	 *
	 * @param destinationId вкладка, которую необходимо выбрать
	 */
	fun setBottomNavigationSelectedItemId(destinationId: Int) {
		findViewById<BottomNavigationView>(R.id.bottom_navigation).apply {
			// Setting selectedItemId fires the item-selected listener. It is skipped when the tab
			// is already current, so that listener's refresh and count side effects do not repeat.
			if (bottomNavigationCurrentTab != destinationId) {
				selectedItemId = destinationId
			}
		}
	}

	/**
	 * Метод для переключения на предыдущую вкладку нижней навигации
	 */
	fun setBottomNavigationPreviousTab() {
		setBottomNavigationSelectedItemId(bottomNavigationPreviousTab)
	}

	fun scheduleBottomNavigationAllTabsRefresh() {
		// Schedules every tab except the current one. The current tab is left out because its
		// reset would only apply on a later reselection.
		pendingRefreshDestinationIds.addAll(bottomNavigationTabDestinationIds)
		pendingRefreshDestinationIds.remove(bottomNavigationCurrentTab)
	}

	fun scheduleBottomNavigationTabRefresh(destinationId: Int) {
		pendingRefreshDestinationIds.add(destinationId)
	}

	/**
	 * Сброс backstack в выбранном табе, если для этого таба запрошен рефреш
	 *
	 * @param selectedTabDestinationId выбранный в bottom menu таб
	 */
	private fun dropCurrentTabBackStackIfNeeded(selectedTabDestinationId: Int) {
		// A refresh request is consumed once per tab. The organization status help screen is
		// popped, itself included, on every tab selection whether or not a refresh was pending.
		if (pendingRefreshDestinationIds.contains(selectedTabDestinationId)) {
			pendingRefreshDestinationIds.remove(selectedTabDestinationId)
			dropTabBackstack(selectedTabDestinationId)
		}
		requireNavController().popBackStack(R.id.organizationStatusHelpFragment, true)
	}

	private fun dropTabBackstack(tabDestinationId: Int) {
		// Navigates to the tab's root after popping everything above the main_navigation graph,
		// keeping the graph itself, so the old screens of that tab are discarded.
		requireNavController().navigate(
			tabDestinationId,
			null,
			NavOptions.Builder()
				.setPopUpTo(R.id.main_navigation, false)
				.build(),
		)
	}

	/**
	 * Сброс backstack в текущем табе
	 */
	fun dropCurrentTabBackstack() {
		dropTabBackstack(bottomNavigationCurrentTab)
	}

	/**
	 * Привязка скрытия клавиатуры при касании в любое место (кроме самой клавиатуры)
	 */
	override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
		// On every touch outside the authorization screen, the focused view's keyboard is hidden.
		// The event is still dispatched normally afterwards.
		if (requireNavController().currentDestination?.id != R.id.authorization && currentFocus != null) {
			val inputMethodManager = this.inputMethodManager
			inputMethodManager.hideSoftInputFromWindow(
				currentFocus!!.windowToken,
				0,
			)
		}
		return super.dispatchTouchEvent(ev)
	}
}

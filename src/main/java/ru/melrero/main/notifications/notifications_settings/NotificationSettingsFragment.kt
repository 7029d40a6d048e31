/*
 * Shows and edits notification settings: a swipe-refreshable list of push notification toggles,
 * plus a "from" button that sets the start of a daily notification time window. The view model
 * supplies a loadable settings state. Until data arrives, a shimmer skeleton is shown; once data
 * arrives, the list, the window bounds and the cached time pair are filled in. Refresh gestures,
 * list taps and picker results are forwarded to the view model, and its one-off effects come back
 * as messages. The picker reads the cached time pair, which is assigned only when loaded settings
 * carry bounds, and the "from" button is enabled in that same step.
 */
package ru.melrero.main.notifications.notifications_settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.core.view.children
import androidx.navigation.fragment.findNavController
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.timepicker.MaterialTimePicker
import com.google.android.material.timepicker.TimeFormat
import common.library.android.coroutines.repeatOnResume
import common.library.android.coroutines.subscribeToFlow
import common.library.android.coroutines.throttleUserInput
import common.library.android.dimension.dp
import common.library.android.inflateBy
import common.library.android.message.MessageDisplay
import common.library.android.string.rString
import common.library.android.widget.onRefresh
import common.library.android.widget.isGoneVisible
import common.library.android.widget.wrapIntoSwipeRefresh
import common.library.android.widget.recycler_view.addSpacingItemDecoration
import common.library.core.lazyGet
import kotlinx.collections.immutable.mutate
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.launch
import me.brabebex.replica.view_model.bindToLifecycle
import org.kodein.di.direct
import org.kodein.di.generic.instance
import ru.melrero.R
import ru.melrero.api.account.AccountInfo
import ru.melrero.api.replica.processLoadable
import ru.melrero.api.view_model.viewModel
import ru.melrero.core.BaseFragment
import ru.melrero.core.HasCustomToolbar
import ru.melrero.core.setShimmerAnimated
import ru.melrero.domain.notifications.NotificationType
import ru.melrero.databinding.FragmentNotificationsSettingsBinding
import ru.melrero.main.notifications.notifications_settings.NotificationSettingsAdapter.Item
import ru.melrero.main.notifications.notifications_settings.NotificationSettingsViewModel.UiEffect

/**
 * Фрагмент настроек уведомлений.
 */
class NotificationSettingsFragment : BaseFragment(), HasCustomToolbar {

    /**
     * The three constructor arguments are all resolved from kodein, each by the type inferred from
     * its parameter position.
     */
    private val viewModel: NotificationSettingsViewModel by viewModel {
        NotificationSettingsViewModel(
            kodein.direct.instance(),
            kodein.direct.instance(),
            kodein.direct.instance()
        )
    }

    override val screenName = "notifications_settings"

    private val adapter: NotificationSettingsAdapter by lazyGet { NotificationSettingsAdapter() }

    private val messageDisplay: MessageDisplay by instance()

    private var accountInfo: AccountInfo? = null

    /**
     * Holds the start and end of the window as text. The picker code reads characters 0–1 as the
     * hour and 3–4 as the minute, so both strings must keep a fixed "HH:mm" shape. Only the first
     * element is replaced after a valid pick.
     */
    private lateinit var tempNotificationHours: Pair<String, String>

    /**
     * The toolbar comes from a transparent layout, and no AppBarLayout is supplied, since
     * getAppBarLayout returns null.
     */
    override fun onCreateCustomToolbar() = object : HasCustomToolbar.CustomToolbar.Layout() {

        override fun onCreateView(container: ViewGroup): View {
            return inflateBy(R.layout.layout_toolbar_transparent_accent, container)
        }

        override fun getToolbar(view: View): Toolbar {
            return view.findViewById(R.id.application_toolbar)
        }

        override fun getAppBarLayout(view: View): AppBarLayout? {
            return null
        }
    }

    private lateinit var binding: FragmentNotificationsSettingsBinding

    private lateinit var swipeRefreshLayout: SwipeRefreshLayout

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)

        // Inflates with the fragment's own layoutInflater rather than the inflater parameter, and
        // does not attach to the container.
        binding = FragmentNotificationsSettingsBinding.inflate(layoutInflater)
        // The swipe-refresh wrapper, not the binding root, becomes the fragment's view. It must be
        // assigned here because the collectors in onViewCreated toggle its refreshing state.
        swipeRefreshLayout = binding.root.wrapIntoSwipeRefresh()
        return swipeRefreshLayout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Binding to the view lifecycle ties the view model's activity to this view's existence
        // rather than to the fragment object.
        viewModel.bindToLifecycle(viewLifecycleOwner.lifecycle)

        with(binding) {

            with(list) {
                adapter = this@NotificationSettingsFragment.adapter
                addSpacingItemDecoration {
                    verticalSpacing(4.dp)
                }
                // The list stays hidden and the skeleton shimmer runs until a state with data is
                // collected below.
                isGoneVisible = false
            }

            with(skeleton) {
                mainNotificationsSettingsSkeletonShimmer.also { shimmer ->
                    shimmer.isGoneVisible = true
                    shimmer.setShimmerAnimated(true)
                }
            }

            // The picker is preset from the cached start string, so "08:30" opens at hour 8,
            // minute 30, on a 24-hour clock.
            from.setOnClickListener { fromButton ->
                val picker = MaterialTimePicker.Builder()
                    .setTimeFormat(TimeFormat.CLOCK_24H)
                    .setHour("${tempNotificationHours.first[0]}${tempNotificationHours.first[1]}".toInt())
                    .setMinute("${tempNotificationHours.first[3]}${tempNotificationHours.first[4]}".toInt())
                    .setTitleText("C")
                    .build()

                picker.addOnPositiveButtonClickListener {
                    val intervalEnd = tempNotificationHours.second
                    val intervalEndHour = "${intervalEnd[0]}${intervalEnd[1]}".toInt()
                    val intervalEndMinute = "${intervalEnd[3]}${intervalEnd[4]}".toInt()
                    val pickerHour = picker.hour
                    val pickerMinute = picker.minute
                    val intervalTotalTime = intervalEndHour * 60 + intervalEndMinute
                    val selectedTotalTime = pickerHour * 60 + pickerMinute

                    // The start must be strictly earlier than the end, compared in minutes from
                    // midnight. With an end of "22:00" (1320), picking 22:00 (1320) shows the
                    // error message, while 21:59 (1319) is accepted.
                    if (selectedTotalTime >= intervalTotalTime) {
                        messageDisplay.showMessage(R.string.notifications_settings_time_wrong_interval.rString)
                    } else {
                        var interval0 = pickerHour.toString()
                        var interval1 = pickerMinute.toString()

                        // Zero-padding keeps the fixed character positions the picker parses next
                        // time; hour 7 and minute 5 become "07:05".
                        if (interval0.length == 1) {
                            interval0 = "0$interval0"
                        }
                        if (interval1.length == 1) {
                            interval1 = "0$interval1"
                        }

                        // The cache and the button text are updated before the save call, so the
                        // screen shows the new start even while saving is in progress.
                        tempNotificationHours = "$interval0:$interval1" to tempNotificationHours.second

                        binding.from.text = "$interval0:$interval1"

                        // The whole updated pair, including the unchanged end, is converted and
                        // sent to savePushNotificationTimeInterval.
                        tempNotificationHours.toZonedDateTimePair().apply {
                            viewModel.savePushNotificationTimeInterval(first, second)
                        }
                    }
                }
                picker.addOnNegativeButtonClickListener {
                    picker.dismiss()
                }
                picker.addOnCancelListener {
                    picker.dismiss()
                }
                picker.addOnDismissListener {
                    picker.dismiss()
                }

                // Shown on the activity's fragment manager under the tag "from".
                picker.show(requireActivity().supportFragmentManager, "from")
            }
        }

        viewLifecycleOwner.repeatOnResume {
            launch {
                viewModel.uiEffectsFlow.collect { uiEffect ->
                    when (uiEffect) {
                        is UiEffect.ShowMessage -> {
                            messageDisplay.showMessage(uiEffect.message)
                        }
                    }
                }
            }

            launch {
                // Pull-to-refresh gestures are throttled before each one reaches
                // viewModel.onRefresh.
                swipeRefreshLayout.onRefresh()
                    .throttleUserInput()
                    .subscribeToFlow { viewModel.onRefresh() }
            }

            launch {
                // Taps are throttled, and only Notifications and PushNotifications items reach the
                // view model; any other item kind is ignored.
                adapter.onNotificationCheckedClick
                    .throttleUserInput()
                    .collect { item ->
                        when (item) {
                            is Item.Notifications -> {
                                viewModel.onNotificationSettingClick(item.notification)
                            }
                            is Item.PushNotifications -> {
                                viewModel.onPushNotificationSettingClick(item.pushNotification)
                            }
                            else -> { }
                        }
                    }

            }

            launch {
                // The account refresh runs alongside the collectors in the same scope.
                viewModel.refreshAccount()
            }

            launch {
                viewModel.notificationSettingsState.collect { loadable ->

                    // получаем значение с Loadable
                    loadable.processLoadable { isLoading, notificationSettings ->

                        val listExists = notificationSettings != null

                        // The refresh indicator follows isLoading even when data is already
                        // displayed.
                        swipeRefreshLayout.isRefreshing = isLoading

                        with(binding) {
                            with(list) {
                                // The list and the skeleton are mutually exclusive: data shows the
                                // list and stops the shimmer, while no data shows the skeleton and
                                // animates it.
                                isGoneVisible = listExists
                            }
                            with(skeleton) {
                                mainNotificationsSettingsSkeletonShimmer.also { shimmer ->
                                    shimmer.isGoneVisible = listExists.not()
                                    shimmer.setShimmerAnimated(listExists.not())
                                }
                            }
                        }

                        // The count is read from the state's current value, not from the
                        // callback's argument, and falls back to 6 when there is no data. With 3
                        // push settings, only the first three skeleton rows stay visible.
                        val skeletonItemCount =
                            viewModel.notificationSettingsState.value.data?.pushNotificationSettings?.size
                                ?: DEFAULT_SKELETON_ITEM_COUNT

                        with(binding.skeleton) {
                            skeletonItemsContainer.children.forEachIndexed { index, skeletonItem ->
                                skeletonItem.isGoneVisible = index < skeletonItemCount
                            }
                        }
                        // Without data, the skeleton configured above is left in place and nothing
                        // else changes.
                        if (notificationSettings == null) return@processLoadable

                        notificationSettings.bounds.let pushNotificationsInfoBlock@{ bounds ->

                            if (bounds != null) {
                                // When bounds are null, both buttons and the cached pair keep
                                // whatever values they had before.
                                val (preStart, preEnd) = bounds.toStringPair()

                                with(binding.from) {
                                    isEnabled = true
                                    text = preStart
                                }

                                with(binding.to) {
                                    isEnabled = true
                                    text = preEnd
                                }
                                // This is the only place the end time is set, and the first place
                                // the cached pair gets a value for the picker to read.
                                tempNotificationHours = preStart to preEnd
                            }

                        }

                        // The list is rebuilt from scratch on each emission. Settings of type
                        // Unknown are dropped, and every remaining one becomes a PushNotifications
                        // item.
                        adapter.submitList(
                            persistentListOf<Item>().mutate { items ->
                                items.addAll(
                                    notificationSettings.pushNotificationSettings.filter {
                                        it.type != NotificationType.Unknown
                                    }.map {
                                        Item.PushNotifications(it)
                                    })
                            }
                        )

                    }
                }
            }
        }

    }

    override fun onResume() {
        super.onResume()

        // When the view model has no account info, the screen pops itself; otherwise the info is
        // cached in the fragment's field.
        val accountInfo = viewModel.accountInfo
        if (accountInfo != null) {
            this.accountInfo = accountInfo
        } else {
            logger.debug { "No account info." }
            findNavController().navigateUp()
        }

    }

    companion object {
        /**
         * The number of skeleton rows shown before any push settings have loaded.
         */
        private const val DEFAULT_SKELETON_ITEM_COUNT = 6
    }
}

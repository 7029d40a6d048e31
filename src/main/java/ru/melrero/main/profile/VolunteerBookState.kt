/*
 * Holds the volunteer book screen state as immutable values. Idle.loadData starts a load for a
 * user and moves into Processing, and every Processing method returns a changed copy. Processing
 * keeps three things: the load state of the VolunteerBook, a flat list of adapter items, and an
 * optional active flag. initActivityReportList builds the list as collapsed category headers plus
 * an optional donation row. expandCategory and collapseCategory then swap one header for a copy
 * and insert or remove that category's report rows.
 */
package ru.melrero.main.profile

import common.library.core.state.load.LoadDataByIdentityState
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList
import ru.melrero.domain.Category
import ru.melrero.domain.UserId
import ru.melrero.domain.profile.Experience
import ru.melrero.domain.profile.VolunteerBook

sealed class VolunteerBookState {

    /**
     * isActive stays null until updateIsActiveState is called, because loadData creates Processing
     * with a null value.
     */
    data class Processing(
        val userId: UserId,
        val activityReportDataState: LoadDataByIdentityState<VolunteerBook, UserId>,
        val activityReportList: List<UserActivityAdapter.Item>,
        val isActive: Boolean?
    ) : VolunteerBookState() {

        /**
         * If no header matches the category, the list keeps its items and order, but a new copy is
         * still returned.
         */
        fun expandCategory(category: Category, reportsList: List<Experience>): Processing =
            activityReportList
                .toPersistentList()
                .builder()
                .apply {
                    // Only the first matching header is used. The safe cast is needed because
                    // firstOrNull returns the base Item type.
                    val item = firstOrNull {
                        it is UserActivityAdapter.Item.CategoryItem &&
                            it.category == category
                    } as? UserActivityAdapter.Item.CategoryItem
                    if (item != null) {
                        // The index is read before removal so that the expanded copy goes back
                        // into the same slot and the order of the other items is kept.
                        val index = indexOf(item)
                        remove(item)
                        add(
                            index,
                            UserActivityAdapter.Item.CategoryItem(
                                category = item.category,
                                completedHours = item.completedHours,
                                verifiedHours = item.verifiedHours,
                                isExpanded = true
                            )
                        )

                        // The category's reports are inserted right after its header item.
                        val reports = reportsList.firstOrNull { it.category == category }
                            ?.activityReports
                            ?: emptyList()
                        // Edge flags come from the report's position in the list. For example,
                        // with 3 reports only i = 0 is first and only i = 2 is last. A single
                        // report is both first and last, and an empty list adds nothing.
                        reports
                            .mapIndexed { i, activityReport ->
                                UserActivityAdapter.Item.ReportItem(
                                    activityReport = activityReport,
                                    categoryId = category.id,
                                    isFirstItem = i == 0,
                                    isLastItem = i == reports.lastIndex
                                )
                            }
                            .let {
                                // Inserting at index + 1 puts the rows right below their header,
                                // ahead of the next category.
                                addAll(index + 1, it)
                            }
                    }
                }
                .build()
                .let {
                    copy(activityReportList = it)
                }

        /**
         * Reports are found by category id and not by their position after the header, so rows for
         * that category are removed wherever they sit.
         */
        fun collapseCategory(category: Category): Processing =
            activityReportList
                .toPersistentList()
                .builder()
                .apply {
                    val item = firstOrNull {
                        it is UserActivityAdapter.Item.CategoryItem &&
                            it.category == category
                    } as? UserActivityAdapter.Item.CategoryItem
                    if (item != null) {
                        val index = indexOf(item)
                        remove(item)
                        add(
                            index,
                            UserActivityAdapter.Item.CategoryItem(
                                category = item.category,
                                completedHours = item.completedHours,
                                verifiedHours = item.verifiedHours,
                                isExpanded = false
                            )
                        )

                        // removeAll also clears nothing safely when the category was never
                        // expanded, since then no ReportItem carries its id.
                        removeAll {
                            it is UserActivityAdapter.Item.ReportItem &&
                                it.categoryId == category.id
                        }
                    }
                }
                .build()
                .let {
                    copy(activityReportList = it)
                }

        /**
         * Starts from an empty list, so items and expanded flags from before are dropped. Headers
         * follow the order of experiences, and the donation row comes last.
         */
        fun initActivityReportList(
            experiences: List<Experience>,
            donation: VolunteerBook.BloodDonation?
        ): Processing =
            persistentListOf<UserActivityAdapter.Item>()
                .builder()
                .apply {
                    addAll(
                        experiences.map {
                            UserActivityAdapter.Item.CategoryItem(
                                category = it.category,
                                completedHours = it.completedHours,
                                verifiedHours = it.verifiedHours,
                                isExpanded = false
                            )
                        }
                    )

                    // A donation entry with a count of zero or less is left out entirely.
                    if (donation != null && donation.donationsCount > 0) {
                        add(
                            UserActivityAdapter.Item.DonationItem(donation)
                        )
                    }
                }
                .build()
                .let {
                    copy(activityReportList = it)
                }

        /**
         * The caller supplies the transition. The current load state is passed in, and the result
         * replaces it.
         */
        fun updateActivityReportDataState(
            action: (LoadDataByIdentityState<VolunteerBook, UserId>) -> LoadDataByIdentityState<VolunteerBook, UserId>
        ): VolunteerBookState = copy(activityReportDataState = action(activityReportDataState))

        fun updateIsActiveState(isActive: Boolean): VolunteerBookState =
            copy(isActive = isActive)

        /**
         * Empty starts a load for the stored userId, Loaded refreshes and Failed retries. Any
         * other subtype is kept as it is, so calling this again leaves those states alone.
         */
        fun refresh(): Processing =
            copy(
                activityReportDataState = when (val state = activityReportDataState) {
                    is LoadDataByIdentityState.Idle.Empty -> state.load(userId)
                    is LoadDataByIdentityState.Idle.Loaded -> state.refresh()
                    is LoadDataByIdentityState.Idle.Failed -> state.retry()
                    else -> state
                }
            )

        /**
         * Only a Failed state is changed, through its handle(). Every other state passes through
         * unchanged.
         */
        fun handleFailed(): Processing =
            copy(
                activityReportDataState = when (val state = activityReportDataState) {
                    is LoadDataByIdentityState.Idle.Failed -> state.handle()
                    else -> state
                }
            )

    }

    data object Idle : VolunteerBookState() {

        /**
         * The load state goes straight from empty to load(userId), so Processing is never seen
         * with an unstarted load. The item list starts empty until initActivityReportList is
         * called.
         */
        fun loadData(userId: UserId): VolunteerBookState =
            Processing(
                userId = userId,
                activityReportDataState = LoadDataByIdentityState.Idle
                    .empty<VolunteerBook, UserId>()
                    .load(userId),
                activityReportList = persistentListOf(),
                isActive = null
            )

    }

}

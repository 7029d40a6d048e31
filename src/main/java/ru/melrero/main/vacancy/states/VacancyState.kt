/*
 * Models the screen for one vacancy as immutable states: Idle.load starts two loads for the same
 * id, the vacancy and the user's request for it, inside Displaying. From Displaying the caller
 * starts a check-in, check-out or favorite toggle, which moves to a processing state whose task
 * result ends in a Completed subtype. Each transition returns a new instance built with copy, and
 * results come in as functions that map the old sub-state to the new one. Favorite states keep the
 * Displaying snapshot so the screen can return to it, while check-in results drop it and reset to
 * Idle.
 */
package ru.melrero.main.vacancy.states

import common.library.android.string.RString
import common.library.android.string.rString
import common.library.core.location.GeoPoint
import common.library.core.state.load.LoadDataByIdentityState
import common.library.core.state.task.TaskActionState
import ru.melrero.R
import ru.melrero.api.account.AccountManager
import ru.melrero.api.vacancy.VacancyApi
import ru.melrero.core.error.ErrorMessages
import ru.melrero.domain.VacancyId
import ru.melrero.domain.vacancy.RequestButtonType
import ru.melrero.domain.vacancy.Vacancy
import ru.melrero.domain.vacancy.VacancyRequest
import ru.melrero.main.profile.AddOrRemoveVacancyFavoriteRequest
import ru.melrero.main.profile.FavoriteMode
import ru.melrero.main.vacancy.CheckInMode
import ru.melrero.main.vacancy.LocationPermissionState

sealed class VacancyState {

    /**
     * Starting point before any vacancy id is known; the caller has to call load to get a state
     * with data.
     */
    data object Idle : VacancyState() {

        fun load(
            vacancyId: VacancyId,
            accountManager: AccountManager
        ) : VacancyState {
            // Both loads begin at once from empty states, keyed by the same vacancy id, and
            // location permission starts at Idle.
            return Displaying(
                vacancyId = vacancyId,
                vacancyDataState = LoadDataByIdentityState.Idle.empty<Vacancy, VacancyId>().load(vacancyId),
                vacancyRequestState = LoadDataByIdentityState.Idle.empty<VacancyRequest, VacancyId>().load(vacancyId),
                locationPermissionState = LocationPermissionState.Idle,
                accountManager = accountManager
            )
        }
    }

    /**
     * accountManager is private and is read only by addOrRemoveEventToFavorites, yet as a data
     * class property it still takes part in equals and copy.
     */
    data class Displaying(
        val locationPermissionState: LocationPermissionState,
        val vacancyDataState: LoadDataByIdentityState<Vacancy, VacancyId>,
        val vacancyRequestState: LoadDataByIdentityState<VacancyRequest, VacancyId>,
        val vacancyId: VacancyId,
        private val accountManager: AccountManager
    ) : VacancyState() {

        /**
         * Each of the two loads is handled on its own: Empty starts a load, Loaded calls refresh,
         * and Failed calls retry. Any other state is kept as is, so calling this while a load is
         * under way does not restart it.
         */
        fun refresh(): Displaying {
            return copy(
                vacancyDataState = when (vacancyDataState) {
                    is LoadDataByIdentityState.Idle.Empty -> vacancyDataState.load(vacancyId)
                    is LoadDataByIdentityState.Idle.Loaded -> vacancyDataState.refresh()
                    is LoadDataByIdentityState.Idle.Failed -> vacancyDataState.retry()
                    else -> vacancyDataState
                },
                vacancyRequestState = when (vacancyRequestState) {
                    is LoadDataByIdentityState.Idle.Empty -> vacancyRequestState.load(vacancyId)
                    is LoadDataByIdentityState.Idle.Loaded -> vacancyRequestState.refresh()
                    is LoadDataByIdentityState.Idle.Failed -> vacancyRequestState.retry()
                    else -> vacancyRequestState
                }
            )
        }

        /**
         * Same branching as refresh, except that a Loaded state calls reload instead of refresh;
         * how the two differ is defined by LoadDataByIdentityState.
         */
        fun reload(): Displaying {
            return copy(
                vacancyDataState = when (vacancyDataState) {
                    is LoadDataByIdentityState.Idle.Empty -> vacancyDataState.load(vacancyId)
                    is LoadDataByIdentityState.Idle.Loaded -> vacancyDataState.reload()
                    is LoadDataByIdentityState.Idle.Failed -> vacancyDataState.retry()
                    else -> vacancyDataState
                },
                vacancyRequestState = when (vacancyRequestState) {
                    is LoadDataByIdentityState.Idle.Empty -> vacancyRequestState.load(vacancyId)
                    is LoadDataByIdentityState.Idle.Loaded -> vacancyRequestState.reload()
                    is LoadDataByIdentityState.Idle.Failed -> vacancyRequestState.retry()
                    else -> vacancyRequestState
                }
            )
        }

        /**
         * The loaded request with its button type and status text, for the bottom of the screen;
         * null until the request has loaded.
         */
        val vacancyRequestMobile: Triple<VacancyRequest, RequestButtonType, String>?
            get() = (vacancyRequestState as? LoadDataByIdentityState.Idle.Loaded)?.data
                ?.let { Triple(it, it.requestButtonType, it.statusText) }

        /**
         * The caller passes the transition, for example applying a finished load, and gets the
         * whole Displaying back with only the vacancy load replaced.
         */
        fun updateVacancyDataState(
            action: (LoadDataByIdentityState<Vacancy, VacancyId>) -> LoadDataByIdentityState<Vacancy, VacancyId>
        ) : VacancyState {
            return copy(vacancyDataState = action(vacancyDataState))
        }

        /**
         * Works like updateVacancyDataState, but for the request load.
         */
        fun updateVacancyRequestDataState(
            action: (LoadDataByIdentityState<VacancyRequest, VacancyId>) -> LoadDataByIdentityState<VacancyRequest, VacancyId>
        ) : VacancyState {
            return copy(vacancyRequestState = action(vacancyRequestState))
        }

        /**
         * Calls handle on whichever load is Failed, so one call clears both errors; loads in any
         * other state are returned unchanged.
         */
        fun handleAnyFailed() : Displaying {
            return copy(
                vacancyDataState = if (vacancyDataState is LoadDataByIdentityState.Idle.Failed) {
                    vacancyDataState.handle()
                } else {
                    vacancyDataState
                },
                vacancyRequestState = if (vacancyRequestState is LoadDataByIdentityState.Idle.Failed) {
                    vacancyRequestState.handle()
                } else {
                    vacancyRequestState
                }
            )
        }

        /**
         * When the action yields Success, its coordinates start the task right away and the
         * Success state itself is not stored. The Displaying carried into CheckInProcessing keeps
         * the earlier permission state. Every other result is simply stored.
         */
        fun updateLocationPermissionsState(
            checkInMode: CheckInMode,
            action: (LocationPermissionState) -> LocationPermissionState
        ): VacancyState {
            val state = action(this.locationPermissionState)

            return if (state is LocationPermissionState.Success) {
                when(checkInMode) {
                    CheckInMode.CheckIn -> checkIn(state.coordinates)
                    CheckInMode.CheckOut -> checkOut(state.coordinates)
                }
            } else {
                copy(locationPermissionState = state)
            }
        }

        /**
         * The task starts executing at once, with isActive set to false. The current Displaying
         * goes into CheckInProcessing.
         */
        fun checkIn(coordinates: GeoPoint.Coordinates) : VacancyState {
            return CheckInProcessing(
                displaying = this,
                taskState = TaskActionState.Idle.awaiting<CheckInRequest>().execute(
                    CheckInRequest(
                        vacancyId = vacancyId,
                        isActive = false,
                        checkInBody = VacancyApi.CheckInByVacancyBody(
                            latitude = coordinates.latitude,
                            longitude = coordinates.longitude
                        )
                    )
                )
            )
        }

        /**
         * Matches checkIn except that isActive is true.
         */
        fun checkOut(coordinates: GeoPoint.Coordinates) : VacancyState {
            return CheckInProcessing(
                displaying = this,
                taskState = TaskActionState.Idle.awaiting<CheckInRequest>().execute(
                    CheckInRequest(
                        vacancyId = vacancyId,
                        isActive = true,
                        checkInBody = VacancyApi.CheckInByVacancyBody(
                            latitude = coordinates.latitude,
                            longitude = coordinates.longitude
                        )
                    )
                )
            )
        }

        /**
         * Without a user account or with null account info, no request is made and the state
         * becomes FavoriteFailed with an authorization message. Otherwise the mode follows the
         * vacancy's current flag: a vacancy with isFavorite true gets Remove, and one with false
         * gets Add.
         */
        fun addOrRemoveEventToFavorites(vacancy: Vacancy) : VacancyState {
            val accountInfo = accountManager.info

            return if (!accountManager.hasUserAccount() || accountInfo == null) {
                Completed.FavoriteFailed(
                    displaying = this,
                    error = R.string.profile_favorites_authorization_error.rString
                )
            } else {
                AddOrRemoveFavoriteProcessing(
                    displaying = this,
                    taskState = TaskActionState.Idle.awaiting<AddOrRemoveVacancyFavoriteRequest>().execute(
                        AddOrRemoveVacancyFavoriteRequest(
                            vacancyId = vacancy.identity,
                            favoriteMode = if (vacancy.isFavorite) FavoriteMode.Remove else FavoriteMode.Add
                        )
                    )
                )
            }
        }
    }

    /**
     * Holds the Displaying snapshot so either outcome can return to the same screen data.
     */
    data class AddOrRemoveFavoriteProcessing(
        private val displaying: Displaying,
        val taskState: TaskActionState<AddOrRemoveVacancyFavoriteRequest>
    ) : VacancyState() {

        /**
         * Fail becomes FavoriteFailed, with its message built by ErrorMessages.ofException from
         * the task error. Success becomes FavoriteSuccess. Any other task state is stored through
         * copy, so the caller keeps feeding updates until one of the two completed cases arrives.
         */
        fun updateTaskState(
            action: (TaskActionState<AddOrRemoveVacancyFavoriteRequest>) -> TaskActionState<AddOrRemoveVacancyFavoriteRequest>
        ) : VacancyState {
            val state = action(taskState)

            return when (state) {
                is TaskActionState.Idle.Completed.Fail -> Completed.FavoriteFailed(
                    displaying = displaying,
                    error = ErrorMessages.ofException(state.error)
                )
                is TaskActionState.Idle.Completed.Success -> {
                    Completed.FavoriteSuccess(
                        displaying = displaying
                    )
                }
                else -> copy(taskState = state)
            }
        }
    }

    /**
     * Unlike the favorite flow, neither outcome here passes the Displaying on.
     */
    data class CheckInProcessing(
        private val displaying: Displaying,
        val taskState: TaskActionState<CheckInRequest>
    ) : VacancyState() {

        /**
         * Fail becomes Completed.Failed with only the error message. Success becomes
         * SuccessCheckIn, carrying the vacancy id taken from the request that was executed. Any
         * other task state is stored and processing continues.
         */
        fun updateTaskState(
            action: (TaskActionState<CheckInRequest>) -> TaskActionState<CheckInRequest>
        ) : VacancyState {
            val state = action(taskState)

            return when (state) {
                is TaskActionState.Idle.Completed.Fail -> Completed.Failed(
                    error = ErrorMessages.ofException(state.error)
                )
                is TaskActionState.Idle.Completed.Success -> {
                    Completed.SuccessCheckIn(
                        vacancyId = state.params.vacancyId
                    )
                }
                else -> copy(taskState = state)
            }
        }
    }

    /**
     * Terminal outcomes that the screen handles once and then leaves through the method each
     * subtype offers.
     */
    sealed class Completed : VacancyState() {

        /**
         * error is nullable and comes either from the authorization string or from
         * ErrorMessages.ofException.
         */
        data class FavoriteFailed(
            private val displaying: Displaying,
            val error: RString?
        ) : Completed() {

            /**
             * Returns the snapshot unchanged, so data loaded before the attempt shows again
             * without a new request.
             */
            fun backToDisplaying() : Displaying = displaying
        }

        data class FavoriteSuccess(private val displaying: Displaying) : Completed() {
            /**
             * Goes back through Displaying.refresh, so loads that had finished are requested again
             * after the favorite change.
             */
            fun refresh() : Displaying = displaying.refresh()
        }

        data class SuccessCheckIn(val vacancyId: VacancyId) : Completed() {

            /**
             * Drops all loaded data; the caller must call Idle.load with an id to show a vacancy
             * again.
             */
            fun reset(): Idle = Idle
        }

        data class Failed(
            val error: RString?
        ) : Completed() {

            /**
             * Like SuccessCheckIn.reset, this returns to Idle with no loaded data.
             */
            fun reset() : Idle = Idle
        }

        data class Fail(
            val error: RString?
        ) : Completed()
    }
}

/*
 * Models the steps of getting the device location for a check-in or check-out as immutable states,
 * each offering only the transitions allowed from it. Idle checks the fine and coarse location
 * permissions. It goes to PermissionsCheck if any permission is missing, or straight to Process if
 * all are granted. PermissionsCheck is fed updated permission results until all are granted, then
 * moves to Process. Process ends in Success with coordinates or, on error, in Ready. The mode is
 * carried along until Success, which drops it.
 */
package ru.melrero.main.vacancy

import android.Manifest
import common.library.android.permissions.CheckPermissionManager
import common.library.android.permissions.PermissionsState
import common.library.core.location.GeoPoint
import kotlinx.collections.immutable.persistentSetOf

sealed class LocationPermissionState {

    /**
     * Состояние проверки прав доступа.
     */
    data class PermissionsCheck(
        val checkInMode: CheckInMode,
        // Данные по разрешениям, выбранным пользователем.
        val permissionsState: PermissionsState.NotAllGranted,
    ) : LocationPermissionState() {
        fun updatePermissionsState(
            action: (permissions: PermissionsState.NotAllGranted) -> PermissionsState,
        ): LocationPermissionState {
            // The action gets the current NotAllGranted result, for example to apply the user's
            // answer to a request, and the kind of state it returns decides whether checking
            // continues.
            val nextPermissionsState = action(permissionsState)
            return when (nextPermissionsState) {
                // Продолжить проверку прав.
                is PermissionsState.NotAllGranted -> {
                    copy(permissionsState = nextPermissionsState)
                }
                // Переходим к запросу геопозиции
                // после успешной проверки прав.
                is PermissionsState.AllGranted -> {
                    Process(checkInMode)
                }
            }
        }
    }

    /**
     * Запрос координат местоположения.
     */
    data class Process(
        val checkInMode: CheckInMode,
    ) : LocationPermissionState() {

        fun get(coordinates: GeoPoint.Coordinates) : Success {
            return Success(coordinates)
        }

        /**
         * An error does not go back to Idle, and Ready keeps no mode, so the caller must supply
         * the mode again to retry.
         */
        fun error() : Ready {
            return Ready
        }
    }

    /**
     * Полученные координаты местоположения.
     */
    data class Success(val coordinates: GeoPoint.Coordinates) : LocationPermissionState()


    data object Idle : LocationPermissionState() {
        /**
         * Выполнить проверку прав доступа.
         */
        fun checkPermissionsAndOpenIfGranted(
            checkPermissionManager: CheckPermissionManager,

            checkInMode: CheckInMode
        ): LocationPermissionState {
            // Этап проверки прав.
            return when (
                val permissionsState = PermissionsState.checkSelf(
                    checkPermission = checkPermissionManager,
                    permissions = persistentSetOf(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                    ),
                )
            ) {
                // Продолжить проверку прав.
                is PermissionsState.NotAllGranted -> {
                    PermissionsCheck(checkInMode, permissionsState)
                }
                // Переходим к запросу геопозиции
                // после успешной проверки прав.
                is PermissionsState.AllGranted -> {
                    Process(checkInMode)
                }
            }
        }
    }

    /**
     * Состояние готовности к запуску процесса получения геоданных.
     */
    data object Ready : LocationPermissionState() {
        /**
         * Goes straight to Process and skips the permission check that Idle performs.
         */
        fun start(checkInMode: CheckInMode): Process {
            return Process(checkInMode)
        }
    }

}

/*
 * Chooses a location source for an Activity by probing Google Play services first, then Huawei
 * Mobile Services, and otherwise a path that uses neither, returning that source's flow unchanged.
 * The companion holds the half-second rounding of request durations that the HMS flow calls.
 */
package common.library.core.location

import android.app.Activity
import android.location.Location
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.huawei.hms.api.HuaweiApiAvailability
import kotlinx.coroutines.flow.Flow

class UserLocationProvider(private val context: Activity) {

    /**
     * Requests the current location through GMS, HMS or, if neither is available, without services.
     * @return [Flow] of [Result] with the [Location] and the request duration in seconds
     */
    fun requestCurrentLocation(): Flow<Result<Pair<Location, Double>>> {
        // Checked first, so a device with both services always uses the GMS path.
        return if (isGmsAvailable()) {
            context.provideLocationByGMS()
        } else if (isHmsAvailable()) {
            context.requestCurrentLocationHms()
        } else {
            context.requestCurrentLocationNoServices()
        }
    }

    private fun isGmsAvailable(): Boolean {
        val googleApiAvailability = GoogleApiAvailability.getInstance()
        val resultCode: Int = googleApiAvailability.isGooglePlayServicesAvailable(context)
        // Any result other than SUCCESS, including one that asks for an update, counts as
        // unavailable.
        return resultCode == ConnectionResult.SUCCESS
    }

    private fun isHmsAvailable(): Boolean {
        val huaweiApiAvailability = HuaweiApiAvailability.getInstance()
        val resultCode = huaweiApiAvailability.isHuaweiMobileServicesAvailable(context)
        return resultCode == com.huawei.hms.api.ConnectionResult.SUCCESS
    }

    companion object {
        fun getNearestHalf(startTime: Long): Double {
            val endTime = System.currentTimeMillis()
            // Example: a start 1740 ms earlier gives 1.74 seconds.
            val requestDurationSeconds = (endTime - startTime) / 1000.0 // Convert milliseconds to seconds
            // Doubling, rounding and halving snaps to halves: 1.74 becomes 3.48, rounds to 3,
            // gives 1.5; 1.25 becomes 2.5, rounds up to 3, also gives 1.5.
            return Math.round(requestDurationSeconds * 2) / 2.0
        }
    }
}

// Plain stand-in for Huawei Mobile Services, which no registry serves; written from the app's callers.
// This device has no Huawei Mobile Services: availability answers SERVICE_MISSING.
package com.huawei.hms.api

import android.content.Context

class HuaweiApiAvailability private constructor() {

    fun isHuaweiMobileServicesAvailable(context: Context): Int = ConnectionResult.SERVICE_MISSING

    companion object {
        private val instance = HuaweiApiAvailability()

        fun getInstance(): HuaweiApiAvailability = instance
    }
}

object ConnectionResult {
    const val SUCCESS = 0
    const val SERVICE_MISSING = 1
}

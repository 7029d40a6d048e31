// Stand-in for Huawei Mobile Services availability (a device service no registry serves): this
// host has no HMS, so every check answers SERVICE_MISSING.
package com.huawei.hms.api

import android.content.Context

class HuaweiApiAvailability private constructor() {

    fun isHuaweiMobileServicesAvailable(context: Context): Int = ConnectionResult.SERVICE_MISSING

    companion object {
        private val instance = HuaweiApiAvailability()

        @JvmStatic
        fun getInstance(): HuaweiApiAvailability = instance
    }
}

object ConnectionResult {
    const val SUCCESS = 0
    const val SERVICE_MISSING = 1
}

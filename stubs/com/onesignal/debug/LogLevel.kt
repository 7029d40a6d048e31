// Plain stand-in for the OneSignal push SDK (com.onesignal), which cannot work here; see OneSignal.kt.
package com.onesignal.debug

enum class LogLevel {
    NONE,
    VERBOSE,
}

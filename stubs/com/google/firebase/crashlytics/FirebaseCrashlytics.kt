// Plain stand-in for Firebase Crashlytics (com.google.firebase.crashlytics), written from the app's callers. The
// real getInstance() throws without a FirebaseApp, which needs the project's Firebase config and servers; here
// the user id set at sign-in is kept in memory and nothing is sent.
package com.google.firebase.crashlytics

class FirebaseCrashlytics private constructor() {
    private var userId: String? = null

    fun setUserId(identifier: String) {
        userId = identifier
    }

    companion object {
        private val instance = FirebaseCrashlytics()

        @JvmStatic
        fun getInstance(): FirebaseCrashlytics = instance
    }
}

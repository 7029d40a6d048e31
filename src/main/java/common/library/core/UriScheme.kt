/*
 * URI scheme value compared case-insensitively. The companion registers the predefined schemes in
 * a private set as it initialises. create() returns the registered object when a name matches one
 * ignoring case, and otherwise a new unregistered instance.
 */
package common.library.core

import arrow.core.Option
import arrow.core.firstOrNone
import arrow.core.getOrElse

import common.library.core.value.wrapped.WrappedCaseInsensitiveStringValue

import kotlinx.collections.immutable.PersistentSet
import kotlinx.collections.immutable.persistentSetOf

class UriScheme private constructor(value: String) : WrappedCaseInsensitiveStringValue<UriScheme>(value) {
    companion object {
        val http = define("http")
        val https = define("https")
        val mailto = define("mailto")
        val geo = define("geo")
        val tel = define("tel")
        val market = define("market")
        val content = define("content")

        /**
         * Builds the scheme, adds it to the registry and returns it, so each constant can also be
         * found by byName.
         */
        private fun define(value: String) =
            Predefined.add(UriScheme(value))

        fun byName(value: String): Option<UriScheme> =
            Predefined.get(value)

        fun create(value: String) =
            byName(value).getOrElse { UriScheme(value) }
    }

    /** Registry of predefined schemes, looked up case-insensitively. */
    private object Predefined {
        private var collection: PersistentSet<UriScheme> = persistentSetOf()

        /**
         * Case-insensitive linear search: "HTTPS" finds https, and an unknown name gives an empty
         * Option.
         */
        fun get(value: String): Option<UriScheme> =
            collection.firstOrNone { it.unwrap().equals(value, ignoreCase = true) }

        fun add(value: UriScheme) = value.also { collection = collection.add(it) }
    }
}

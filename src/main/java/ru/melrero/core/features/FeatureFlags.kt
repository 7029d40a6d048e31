/*
 * Holds string keys for feature flags; one key is defined.
 */
package ru.melrero.core.features

object FeatureFlags {
    const val FEATURE_DIRECTIONS_TECHNICAL_WINDOW = "directions_technical_window"
}

/*
 * Contract for rendering a Duration as localized minutes-and-seconds text.
 */
package common.library.core.locale_context

import java.time.Duration

interface DurationFormat {

    fun minutesAndSeconds(target: Duration): String
}

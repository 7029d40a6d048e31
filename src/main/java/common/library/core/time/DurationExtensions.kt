/*
 * Gives the hour part left after whole days, so 26 hours yields 2.
 */
package common.library.core.time

import java.time.Duration

fun Duration.hours() = minusDays(toDays()).toHours()

/*
 * Formatting helpers that prefix a message with the current thread's name and format the current
 * local time.
 */
package common.library.core.logging

import android.os.Looper

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

public object LogMessages {

	private val formatter: DateTimeFormatter = DateTimeFormatter.ofPattern("MM-dd HH:mm:ss.SSS")

	public fun withThreadName(message: String?): String? {
		// On the main thread the message is returned unchanged, even if it is null. On other
		// threads a null message becomes "[name] ".
		if (Looper.getMainLooper().thread == Thread.currentThread()) return message

		return if (message != null) {
			"[${Thread.currentThread().name}] $message"
		} else {
			"[${Thread.currentThread().name}] "
		}
	}

	public fun getCurrentTime(): String = LocalDateTime.now().format(this.formatter)
}

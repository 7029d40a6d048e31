/*
 * Issues increasing integer codes for permission and result requests from two separate atomic
 * counters, starting at 1, and builds keys scoped by a class's qualified name.
 */
package ru.melrero.core

import java.util.concurrent.atomic.AtomicInteger

object RequestCodes {

    private val lastPermissionCode = AtomicInteger()
    private val lastResultCode = AtomicInteger()

    /**
     * A local or anonymous class has no qualified name, which gives "null:key".
     */
    inline fun <reified Target : Any> scopedBy(key: String) = Target::class.qualifiedName + ":" + key

    // Each call hands out the next unique code.
    fun permission(): Int = lastPermissionCode.incrementAndGet()
    fun result(): Int = lastResultCode.incrementAndGet()
}

/*
 * Calls block only for a non-null receiver; a null receiver returns null without calling block.
 */
package common.library.core.variable

internal fun Any?.sendWhen(block: (Any) -> Any?): Any? =
    if (this == null) this else block(this)

/*
 * Adapts a Kotlin lambda to java.util.function.Predicate, passing each test call to it.
 */
package ru.melrero.main.crm.tabs.requests

import java.util.function.Predicate

internal class CrmRequestsFragmentPredicate(private val function: (Any?) -> Boolean) : Predicate<Any?> {
    override fun test(it: Any?): Boolean = function(it)
}

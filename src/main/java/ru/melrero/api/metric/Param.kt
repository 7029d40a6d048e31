/*
 * One event parameter, a value plus the key it is reported under.
 */
package ru.melrero.api.metric

data class Param(
    val param: Any,
    val paramType: String
)

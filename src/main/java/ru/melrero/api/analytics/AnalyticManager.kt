/*
 * Declares two calls that report an analytics event by name, one also passing a nullable value.
 */
package ru.melrero.api.analytics

interface AnalyticManager {
    fun sendSimpleEvent(name:String)

    fun sendEventWithId(name:String,param:Any?)

}

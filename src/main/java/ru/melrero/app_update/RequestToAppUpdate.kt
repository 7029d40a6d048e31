/*
 * Holds a remote store alias and a string result code, compared by value as a data class.
 */
package ru.melrero.app_update

import common.library.mobile.services.models.RemoteStoreAlias

data class RequestToAppUpdate(val alias: RemoteStoreAlias, val resultCode:String)

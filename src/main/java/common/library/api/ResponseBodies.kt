/*
 * Builds an OkHttp response body from text, typed by the given MIME type.
 */
package common.library.api

import common.library.core.data.MimeType

import okhttp3.ResponseBody

object ResponseBodies {

    fun create(type: MimeType, content: String): ResponseBody =
        ResponseBody.create(type.toMediaType(), content)

}

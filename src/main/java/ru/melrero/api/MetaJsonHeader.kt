package ru.melrero.api

/**
 * Value of the accept header: plain JSON, or JSON wrapped with its metadata (paging totals).
 */
object MetaJsonHeader {
    enum class AcceptType(val mimeType: String) {
        Json("application/json"),
        MetaJson("application/vnd.api+json"),
    }

    fun create(acceptType: AcceptType): String = acceptType.mimeType
}

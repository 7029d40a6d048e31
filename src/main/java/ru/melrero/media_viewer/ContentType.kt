/*
 * Lists the content types, each with a Russian display name.
 */
package ru.melrero.media_viewer

enum class ContentType(val readableName: String) {
    CERTIFICATES("Сертификаты");
}

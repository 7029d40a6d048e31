/*
 * Wraps the address of one image in a block as an Android Uri.
 */
package ru.melrero.api.knowledge_base.dto

import android.net.Uri

data class KnowledgeBaseArticleBlockImageDataResponse(
    val url: Uri,
)

/*
 * Wraps one image Uri, used as an element of a block's images list.
 */
package ru.melrero.domain.knowledge_base

import android.net.Uri

data class KnowledgeBaseArticleBlockImageData(
  val url: Uri
)

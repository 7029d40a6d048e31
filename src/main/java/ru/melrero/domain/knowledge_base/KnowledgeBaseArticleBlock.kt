/*
 * One content block of an article: a type plus nullable text, HTML, image and video fields.
 */
package ru.melrero.domain.knowledge_base

import android.net.Uri

data class KnowledgeBaseArticleBlock(
  val type: KnowledgeBaseArticleBlockType,
  val text: String?,
  val html: String?,
  val images: List<KnowledgeBaseArticleBlockImageData>?,
  val videoUrl: String?,
  val videoPreviewUrl: Uri?
)

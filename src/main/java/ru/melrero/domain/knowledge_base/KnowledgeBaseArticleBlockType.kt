/*
 * Kinds of article block, held in KnowledgeBaseArticleBlock.type.
 */
package ru.melrero.domain.knowledge_base

enum class KnowledgeBaseArticleBlockType {
  Title, Text, Html, ImageSlider, Alert, Video, ArticleTitle, RecommendationTitle,
  RecommendationSection, RecommendationNoAnswer
}

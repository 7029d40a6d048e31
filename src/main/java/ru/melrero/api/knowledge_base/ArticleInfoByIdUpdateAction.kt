/*
 * Action that carries an article id and a like flag; the article-info replica reacts to it.
 */
package ru.melrero.api.knowledge_base

import me.brabebex.replica.common.ReplicaAction

internal data class ArticleInfoByIdUpdateAction(
    val articleId: Long,
    val isLiked: Boolean
) : ReplicaAction

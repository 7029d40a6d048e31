/*
 * Builds an Article from a JSON object by reading it as ArticleResponse and filling gaps. A
 * missing id becomes -1, and a missing link or image becomes Uri.EMPTY; title and readTime pass
 * through unchanged.
 */
package ru.melrero.api.home.centers

import android.net.Uri
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import ru.melrero.api.common.dto.ArticleResponse
import ru.melrero.domain.common.Article

object ArticleAdapter : JsonDeserializer<Article> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): Article {
        // ArticleResponse has no adapter in registerDobroCenterAdapters, so this call does not
        // loop back into ArticleAdapter; a null result throws.
        val articleBody = context.deserialize<ArticleResponse>(
            json, object : TypeToken<ArticleResponse>() {}.type
        ) ?: throw JsonParseException("Required value is null of type '${ArticleResponse::class}'.")

        return Article(
            id = articleBody.id ?: -1L,
            title = articleBody.title,
            link = articleBody.link ?: Uri.EMPTY,
            iconUrl = articleBody.image ?: Uri.EMPTY,
            readTime = articleBody.readTime
        )
    }
}

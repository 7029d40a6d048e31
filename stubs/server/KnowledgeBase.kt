/*
 * Backend replacement server, knowledge base (OverviewApi: kb_categories, kb_sections/{id}/articles,
 * kb/search, kb_articles/{id} with its likes). Categories, sections and articles are records of their
 * own kinds; the answers are built in the wire form the app's adapters read (KnowledgeBaseElementBody,
 * KnowledgeBaseSectionInfoBody, KnowledgeBaseArticleBody, KnowledgeBaseArticleInfoResponse).
 */
package stubs.server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.time.ZoneOffset

private const val KB_CATEGORIES = "kb_categories"
private const val KB_SECTIONS = "kb_sections"
private const val KB_ARTICLES = "kb_articles"

/** One block of an article: type is the wire type ("title", "text", "html", "alert", "imageSlider", …). */
class KbBlock(val type: String, val text: String)

fun Routes.knowledgeBase(state: BackendState) {
    get("api/v2/kb_categories") { call ->
        state.requireUser(call)
        ok(state.records(KB_CATEGORIES).map { category ->
            JsonObject().apply {
                addProperty("id", category.json.get("id").asLong)
                addProperty("title", category.json.string("title"))
                add("kbSections", jsonArrayOf(state.sectionsOf(category.json.get("id").asLong).map { section ->
                    JsonObject().apply {
                        addProperty("id", section.get("id").asLong)
                        addProperty("title", section.string("title"))
                        addProperty("activeArticlesCount", state.articlesOf(section.get("id").asLong).size)
                        add("icon", JsonObject().apply { addProperty("url", "http://images.example/icons/kb_sections/${section.get("id").asLong}.png") })
                    }
                }))
            }
        })
    }
    get("api/v2/kb_sections/{id}/articles") { call ->
        state.requireUser(call)
        val section = call.pathLong("id")
        ok(paged(state.articlesOf(section).map { state.articleBrief(it) }, call, 30))
    }
    get("api/v2/kb/search") { call ->
        state.requireUser(call)
        val query = call.param("query").orEmpty().trim().lowercase()
        val found = state.records(KB_ARTICLES).map { it.json }.filter { article ->
            query.isNotEmpty() && listOf("title", "description").any { article.string(it).orEmpty().lowercase().contains(query) }
        }
        ok(paged(found.map { state.articleBrief(it) }, call, 30))
    }
    get("api/v2/kb_articles/{id}") { call ->
        state.requireUser(call)
        val article = state.article(call.pathLong("id"))
        val section = article.get("section").asLong
        // Recommended: the other articles of the same section.
        val recommendations = state.articlesOf(section).filter { it.get("id").asLong != article.get("id").asLong }
        ok(JsonObject().apply {
            addProperty("id", article.get("id").asLong)
            add("activeVersion", JsonObject().apply {
                addProperty("title", article.string("title"))
                addProperty("description", article.string("description"))
                add("blocks", article.get("blocks").deepCopy())
            })
            addProperty("updatedAt", article.string("updatedAt"))
            add("recommendations", jsonArrayOf(recommendations.map { state.articleBrief(it) }))
        })
    }
    get("api/v2/kb_articles/{id}/likes/info") { call ->
        val user = state.requireUser(call)
        ok(state.article(call.pathLong("id")).likesFor(user.id))
    }
    // A click likes the article, or takes the like back when it was liked.
    get("api/v2/kb_articles/{id}/likes/click") { call ->
        val user = state.requireUser(call)
        val likes = state.article(call.pathLong("id")).getAsJsonArray("likes")
        val own = likes.firstOrNull { it.asLong == user.id }
        if (own != null) likes.remove(own) else likes.add(user.id)
        ok(JsonObject())
    }
}

/** Puts a knowledge base category on the server and returns its id. */
fun BackendState.addKbCategory(title: String): Long = read {
    val id = nextId()
    records(KB_CATEGORIES) += Record(JsonObject().apply {
        addProperty("id", id)
        addProperty("title", title)
    })
    id
}

/** Puts a section of a category on the server and returns its id. */
fun BackendState.addKbSection(category: Long, title: String): Long = read {
    val id = nextId()
    records(KB_SECTIONS) += Record(JsonObject().apply {
        addProperty("id", id)
        addProperty("category", category)
        addProperty("title", title)
    })
    id
}

/** Puts an article of a section on the server and returns its id. */
fun BackendState.addKbArticle(section: Long, title: String, description: String, blocks: List<KbBlock>): Long = read {
    val id = nextId()
    records(KB_ARTICLES) += Record(JsonObject().apply {
        addProperty("id", id)
        addProperty("section", section)
        addProperty("title", title)
        addProperty("description", description)
        add("blocks", jsonArrayOf(blocks.map { block ->
            JsonObject().apply {
                addProperty("type", block.type)
                when (block.type) {
                    // An image slider's text is its image URLs, separated by spaces.
                    "imageSlider" -> add("images", jsonArrayOf(block.text.split(' ').filter(String::isNotEmpty).map { url ->
                        JsonObject().apply { addProperty("url", url) }
                    }))
                    "html" -> addProperty("html", block.text)
                    else -> addProperty("text", block.text)
                }
            }
        }))
        addProperty("updatedAt", now().atOffset(ZoneOffset.UTC).toString())
        add("likes", JsonArray())
    })
    id
}

private fun BackendState.sectionsOf(category: Long) =
    records(KB_SECTIONS).map { it.json }.filter { it.get("category").asLong == category }

private fun BackendState.articlesOf(section: Long) =
    records(KB_ARTICLES).map { it.json }.filter { it.get("section").asLong == section }

private fun BackendState.article(id: Long): JsonObject =
    records(KB_ARTICLES).firstOrNull { it.json.get("id").asLong == id }?.json ?: throw Failure(404, "Статья не найдена")

/** An article as a section lists it (KnowledgeBaseSectionInfoBody). */
private fun BackendState.articleBrief(article: JsonObject) = JsonObject().apply {
    val section = records(KB_SECTIONS).first { it.json.get("id").asLong == article.get("section").asLong }.json
    addProperty("id", article.get("id").asLong)
    add("activeVersion", JsonObject().apply {
        addProperty("title", article.string("title"))
        addProperty("description", article.string("description"))
    })
    add("section", JsonObject().apply { addProperty("title", section.string("title")) })
    addProperty("updatedAt", article.string("updatedAt"))
}

private fun JsonObject.likesFor(userId: Long) = JsonObject().apply {
    val likes = this@likesFor.getAsJsonArray("likes")
    addProperty("count", likes.size())
    addProperty("liked", likes.any { it.asLong == userId })
}

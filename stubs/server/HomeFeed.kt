/*
 * Backend replacement server, the items of the main screen's feed and its services, in the wire form
 * the app reads: banners (BannerResponse), courses (CourseBody), journal articles (ArticleResponse) and a
 * user's notifications (NotificationResponse). The lists themselves are served by Overview.kt and
 * Notifications.kt from what these put on the server.
 */
package stubs.server

import com.google.gson.JsonObject
import java.time.ZoneOffset

/** Puts a banner that links to url on the server and returns its id. */
fun BackendState.addBanner(name: String, url: String): Long = read {
    val id = nextId()
    records("banners") += Record(JsonObject().apply {
        addProperty("id", id.toString())
        addProperty("name", name)
        addProperty("status", 1)
        addProperty("type", "mobile")
        addProperty("url", url)
        addProperty("createdAt", now().atOffset(ZoneOffset.UTC).toString())
        add("imageApp", JsonObject().apply {
            addProperty("id", "image$id")
            addProperty("name", "$name.png")
            addProperty("url", "http://images.example/banners/$id.png")
            addProperty("width", 640)
            addProperty("height", 320)
        })
    })
    id
}

/** Puts a course on the server; type is the course level as the site names it ("Базовый", "Продвинутый"). */
fun BackendState.addCourse(name: String, type: String?, annotation: String?): Long = read {
    val id = nextId()
    records("courses") += Record(JsonObject().apply {
        addProperty("id", id)
        addProperty("name", name)
        addProperty("type", type)
        addProperty("annotation", annotation)
    })
    id
}

/** Puts an article of the journal on the server, read in readTime minutes. */
fun BackendState.addJournalArticle(title: String, link: String, readTime: Int): Long = read {
    val id = nextId()
    records("journal") += Record(JsonObject().apply {
        addProperty("id", id)
        addProperty("title", title)
        addProperty("link", link)
        addProperty("image", "http://images.example/journal/$id.png")
        addProperty("readTime", readTime)
    })
    id
}

/**
 * Sends a user a notification. url is where it leads ("/event/12", "/vacancy/3" or null for none) and
 * entityId the event's or vacancy's id.
 */
fun BackendState.addNotification(userId: Long, content: String, heading: String?, url: String? = null, entityId: Long? = null) = read {
    notices += Notice(userId, JsonObject().apply {
        addProperty("content", content)
        addProperty("heading", heading)
        addProperty("typeIconPng", "http://images.example/notifications/type.png")
        addProperty("avatar", "http://images.example/notifications/avatar.png")
        addProperty("createdAt", now().atOffset(ZoneOffset.UTC).toString())
        addProperty("url", url)
        addProperty("entityType", url?.trim('/')?.substringBefore('/'))
        addProperty("entityId", entityId)
        addProperty("type", "common")
    })
}

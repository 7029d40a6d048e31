package ru.melrero.main.posts

import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import common.library.android.intent.bundler.intoBundle
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import ru.melrero.R
import ru.melrero.api.settings.Environment
import ru.melrero.domain.File
import ru.melrero.domain.FileId
import ru.melrero.image_picker.ImagePickerResult
import ru.melrero.main.MainActivity
import ru.melrero.main.posts.createPost.CreatePostFragment
import ru.melrero.main.posts.createPost.selectPostType.SelectPostTypeFragment
import ru.melrero.main.posts.myPosts.MyPostsFragment
import ru.melrero.main.profile.ProfileSteps
import ru.melrero.main.search.SearchFragment
import ru.melrero.main.search.SearchTab
import ru.melrero.main.vacancies.VacanciesSteps.bundler
import ru.melrero.main.vacancies.VacanciesSteps.clickRow
import ru.melrero.main.vacancies.VacanciesSteps.current
import ru.melrero.main.vacancies.VacanciesSteps.idle
import ru.melrero.main.vacancies.VacanciesSteps.openMain
import ru.melrero.main.vacancies.VacanciesSteps.reads
import ru.melrero.main.vacancies.VacanciesSteps.rowIn
import ru.melrero.main.vacancies.VacanciesSteps.rowTexts
import ru.melrero.main.vacancies.VacanciesSteps.seen
import ru.melrero.main.vacancies.VacanciesSteps.signIn
import ru.melrero.main.vacancies.VacanciesSteps.tap
import ru.melrero.main.vacancies.VacanciesSteps.type
import ru.melrero.main.vacancies.VacanciesSteps.volunteer
import ru.melrero.main.vacancies.VacanciesSteps.waitFor
import ru.melrero.start.AppStart
import stubs.server.BackendServer
import stubs.server.Record
import stubs.server.approvePost
import stubs.server.postTypeIds

/**
 * The posts feed and my posts; creating a post. Each starts from the splash, against what
 * the test put on the backend replacement.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class PostsJobsTest {

    @Test
    fun theFeedShowsApprovedPostsAndMyPostsShowMineOnModeration() = AppStart.startBackend().use { server ->
        val olga = volunteer(server, "olga@mail.ru", "secret123", "Ольга")
        val anna = volunteer(server, "anna@mail.ru", "secret123", "Анна")
        server.state.approvePost(post(server, olga, "Убрали берег реки от мусора"))
        post(server, olga, "Этот пост ещё на модерации")
        post(server, anna, "Посадили деревья во дворе школы")
        val main = start()
        signIn(main, "anna@mail.ru", "secret123")

        val feed = openPosts(main).binding.postsList
        waitFor("the feed") { rowTexts(feed).any { "Убрали берег реки от мусора" in it } }
        assertFalse(rowTexts(feed).any { "Этот пост ещё на модерации" in it })
        // The post type's icon, beside its name, is of an icon's size: the line isn't two lines of its text tall.
        val type = { rowIn(feed, "Убрали берег реки от мусора")!!.findViewById<TextView>(R.id.type) }
        waitFor("the type's icon") { type().compoundDrawables[0] != null }
        assertTrue(type().height < 2 * type().lineHeight)

        // Olga, who posted, is a recommended friend: "Добавить в друзья" sends her a request, and her row then offers to cancel it.
        waitFor("the recommended friend") { rowIn(feed, "Добавить в друзья")?.let { reads(it, "Ольга") } == true }
        tap(rowIn(feed, "Добавить в друзья")!!.findViewById(R.id.friend_action))
        waitFor("the friend request") { server.state.read { records("friend_requests").any { it.ownerId == olga && it.json.get("from").asLong == anna } } }
        waitFor("the offer to cancel") { rowIn(feed, "Отмена")?.let { reads(it, "Ольга") } == true }

        val mine = openMyPosts(main)
        waitFor("my post") { rowTexts(mine).any { "Посадили деревья во дворе школы" in it } }
        // Hers alone, the one still on moderation with them (its row shows a status only once rejected).
        assertEquals(1, rowTexts(mine).size)
    }

    @Test
    fun aPostsRowOffersItsAuthorsFriendshipAndARefusedRequestStopsNoButton() = AppStart.startBackend().use { server ->
        val olga = volunteer(server, "olga@mail.ru", "secret123", "Ольга")
        val anna = volunteer(server, "anna@mail.ru", "secret123", "Анна")
        server.state.approvePost(post(server, olga, "Убрали берег реки от мусора"))
        val main = start()
        signIn(main, "anna@mail.ru", "secret123")
        val feed = openPosts(main).binding.postsList

        // Olga is no friend of Anna's: her post's friend button sends her a request, and then offers to cancel it.
        val button = { rowIn(feed, "Убрали берег реки от мусора")?.findViewById<ImageView>(R.id.friend_action) }
        waitFor("the post's friend button") { seen(button()) }
        tap(button()!!)
        val requested = { server.state.read { records("friend_requests").any { it.ownerId == olga && it.json.get("from").asLong == anna } } }
        waitFor("the friend request") { requested() }
        waitFor("the offer to cancel") { shadowOf(button()!!.drawable).createdFromResId == R.drawable.ic_delete_friend_by_post }

        // Her recommended card still offers to add her: the server refuses the request again and the app says so; the post's button still cancels hers.
        tap(rowIn(feed, "Добавить в друзья")!!.findViewById(R.id.friend_action))
        waitFor("the refusal") { ShadowToast.getTextOfLatestToast() == main.getString(R.string.error_operation_failed) }
        tap(button()!!)
        waitFor("the request cancelled") { !requested() }
    }

    @Test
    fun theFeedsFirstCardLeadsToTheVolunteersSearch() = AppStart.startBackend().use { server ->
        server.state.approvePost(post(server, volunteer(server, "olga@mail.ru", "secret123", "Ольга"), "Убрали берег реки от мусора"))
        volunteer(server, "anna@mail.ru", "secret123", "Анна")
        val main = start()
        signIn(main, "anna@mail.ru", "secret123")

        // The recommended friends open with a card that says where it leads.
        val feed = openPosts(main).binding.postsList
        waitFor("the find friends card") { rowIn(feed, "Поиск волонтеров") != null }
        tap(rowIn(feed, "Поиск волонтеров")!!)
        // The search opens on its volunteers tab, which lists Olga.
        waitFor("the volunteers tab") { (current(main) as? SearchFragment)?.let { main.findViewById<TabLayout>(R.id.search_types_tabs).selectedTabPosition } == SearchTab.Volunteers.ordinal }
        waitFor("Olga's row") { rowIn(current(main).requireView(), "Ольга") != null }
    }

    @Test
    fun aVisitorsFeedFailsToLoadAndTheAppSaysSo() = AppStart.startBackend().use { server ->
        server.state.approvePost(post(server, volunteer(server, "olga@mail.ru", "secret123", "Ольга"), "Убрали берег реки от мусора"))
        val main = start()
        openPosts(main)
        // The feed answers a visitor with 401: the code shows its generic error instead of the posts.
        waitFor("the error") { ShadowToast.getTextOfLatestToast() == main.getString(R.string.error_unknown) }
    }

    @Test
    fun aPostCreatedOnTheScreenIsStoredAndShowsInMyPosts() = AppStart.startBackend().use { server ->
        val anna = volunteer(server, "anna@mail.ru", "secret123", "Анна")
        val main = start()
        signIn(main, "anna@mail.ru", "secret123")
        tap(openPosts(main).binding.createPost)
        waitFor("the new post's form") { current(main) is CreatePostFragment }
        val form = current(main) as CreatePostFragment

        // Publishing an empty form: the code marks the missing category instead of sending.
        tap(form.binding.publishPost)
        waitFor("the category warning") { form.binding.selectCategoryWarning.isShown }

        // The category tap is dropped until the post types have loaded.
        waitFor("the post types") { form.viewModel.state.value.let { it.availablePostTypes != null && it.availablePostRecycleTypes != null } }
        tap(form.binding.selectCategory)
        waitFor("the post types' sheet") { typeSheet(form)?.let { rowIn(it.binding.typesList, "Доброе дело") } != null }
        clickRow(typeSheet(form)!!.binding.typesList, "Доброе дело")
        waitFor("the chosen type") { typeSheet(form) == null && !form.binding.selectCategoryWarning.isShown }
        type(form.binding.descriptionText, "Помогли приюту с уборкой вольеров")
        // The photo's place offers the camera or the gallery; the image picker they open hands the uploaded
        // picture back as below.
        tap(form.binding.selectPhotoContainer)
        waitFor("the photo's choice") { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().dismiss()
        val image = upload(server, anna, 300, 500)
        form.parentFragmentManager.setFragmentResult(
            "${CreatePostFragment::class.qualifiedName}:select_image",
            bundler(main).intoBundle(object : TypeToken<ImagePickerResult>() {}.type, ImagePickerResult(image), android.os.Bundle()),
        )
        idle()
        tap(form.binding.publishPost)
        waitFor("the post to be sent") { server.state.read { records("posts").size } == 1 }
        val sent = server.state.read { records("posts").single().json }
        assertEquals("Помогли приюту с уборкой вольеров", sent.get("description").asString)
        // The photo keeps the uploaded picture's size.
        assertEquals(listOf(300, 500), sent.getAsJsonObject("photo").let { listOf(it.get("width").asInt, it.get("height").asInt) })

        waitFor("the posts screen") { current(main) !is CreatePostFragment }
        val mine = openMyPosts(main)
        waitFor("the new post") { rowTexts(mine).any { "Помогли приюту с уборкой вольеров" in it } }
    }

    @Test
    fun aLikeLeavesTheFeedAndMyPostsLoadingTheirLaterPages() = AppStart.startBackend().use { server ->
        val anna = volunteer(server, "anna@mail.ru", "secret123", "Анна")
        // Four of the server's pages of 16, the newest first: the oldest posts come only as the list is scrolled.
        (1..50).forEach { post(server, anna, "Пост номер $it о добрых делах") }
        val main = start()
        signIn(main, "anna@mail.ru", "secret123")
        val likes = { list: RecyclerView, text: String -> rowIn(list, text)?.findViewById<TextView>(R.id.like_count)?.text?.toString() }

        // A like on the newest post counts, and scrolling down still brings the oldest one.
        val feed = openPosts(main).binding.postsList
        waitFor("the feed") { likes(feed, "Пост номер 50 ") == "0" }
        tap(rowIn(feed, "Пост номер 50 ")!!.findViewById(R.id.like))
        waitFor("the like") { likes(feed, "Пост номер 50 ") == "1" }
        waitFor("the oldest post") { rowIn(feed, "Пост номер 1 ") != null }

        // The same in my posts.
        val mine = openMyPosts(main)
        waitFor("my posts") { likes(mine, "Пост номер 49 ") == "0" }
        tap(rowIn(mine, "Пост номер 49 ")!!.findViewById(R.id.like))
        waitFor("the like in my posts") { likes(mine, "Пост номер 49 ") == "1" }
        waitFor("my oldest post") { rowIn(mine, "Пост номер 1 ") != null }
    }

    private fun start(): MainActivity {
        AppStart.chooseEnvironment(Environment.testCleartext)
        return openMain()
    }

    /** Opens the posts tab and skips its onboarding; gives the feed's screen. */
    private fun openPosts(main: MainActivity): PostsFragment {
        ProfileSteps.tapTab(main, R.id.main_posts_or_dobro_center)
        waitFor("the posts screen") { posts(main) != null }
        val posts = posts(main)!!
        if (posts.binding.onboarding.root.isShown) tap(posts.binding.onboarding.skip)
        idle()
        return posts
    }

    /** Opens my posts from the profile tab, as a person taps; gives its list. */
    private fun openMyPosts(main: MainActivity): RecyclerView {
        ProfileSteps.openProfile(main)
        tap(main.findViewById(R.id.posts_container))
        waitFor("my posts") { current(main) is MyPostsFragment }
        return (current(main) as MyPostsFragment).binding.postsList
    }

    private fun posts(main: MainActivity): PostsFragment? =
        runCatching { current(main).childFragmentManager.findFragmentByTag("PostsFragment") as? PostsFragment }.getOrNull()

    private fun typeSheet(form: Fragment): SelectPostTypeFragment? =
        form.parentFragmentManager.fragments.filterIsInstance<SelectPostTypeFragment>().firstOrNull()

    /** A post a volunteer wrote earlier, through the server's own API; gives its id. */
    private fun post(server: BackendServer, userId: Long, text: String): Long {
        val image = upload(server, userId)
        val body = """{"volunteer":$userId,"type":${server.state.postTypeIds().first()},"recycle":[],"description":"$text","photo":"${image.identity.unwrap()}"}"""
        val answer = HttpClient.newHttpClient().send(
            HttpRequest.newBuilder(URI("http://127.0.0.1:${server.port}/api/v2/post/create"))
                .POST(HttpRequest.BodyPublishers.ofString(body))
                .header("Authorization", "Bearer ${token(server, userId)}")
                .header("Content-Type", "application/json")
                .build(),
            HttpResponse.BodyHandlers.ofString(),
        )
        assertEquals(200, answer.statusCode())
        return com.google.gson.JsonParser.parseString(answer.body()).asJsonObject.get("id").asLong
    }

    /** A photo of [width]×[height] the volunteer uploaded (the images area's records), as the app's File. */
    private fun upload(server: BackendServer, userId: Long, width: Int = 80, height: Int = 60): File = server.state.read {
        val id = nextId()
        val url = "http://images.example/posts/$id.jpg"
        records("images") += Record(JsonObject().apply { addProperty("id", id); addProperty("url", url); addProperty("name", "$id.jpg") }, userId)
        val png = java.io.ByteArrayOutputStream().also { javax.imageio.ImageIO.write(java.awt.image.BufferedImage(width, height, 1), "png", it) }
        records("image_contents") += Record(JsonObject().apply { addProperty("id", id); addProperty("type", "image/png"); addProperty("bytes", java.util.Base64.getEncoder().encodeToString(png.toByteArray())) }, userId)
        File.restore(FileId.restore(id.toString()), Uri.parse(url), "$id.jpg")
    }

    private fun token(server: BackendServer, userId: Long): String =
        server.state.read { issueTokens(user(userId)!!).get("access_token").asString }
}

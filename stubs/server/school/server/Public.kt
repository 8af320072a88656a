// Part of the school server replacement (see SchoolServer.kt): public content not tied to the school, from
// seed/public.json: news, video playlists, recommended items and video books with chapters, their
// paragraphs and videos. Views are counted on the items; favourites are kept per user and show in later
// answers (IsFavorite, the favourites lists) (publicAPI 1-17).
package school.server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.io.File

class Public(server: SchoolServer) : Area(server) {

    /** "<loginType>:<userId>:<itemType>" -> the ids of the user's favourite items of that type, latest last. */
    private val favourites = HashMap<String, LinkedHashSet<Int>>()

    override fun handle(path: String, key: Int, request: JsonObject, upload: File?): JsonObject? {
        if (path != "/api/publicAPI") return null
        return when (key) {
            1 -> categories(request, "newsCategories", "news", "NewsList", 1)
            2 -> itemList(request, "news", 1, "NewsList", request.int("Favorites") == 1, request.str("UpdatedDate"))
            3 -> paragraphs("news", request.int("NewsId"))
            4 -> categories(request, "videoCategories", "playlists", "PlayList", 0)
            5 -> playlists(request)
            6 -> videos(request) { it.int("PlaylistId") == request.int("PlaylistId") }
            7 -> categories(request, "recommendedCategories", "recommended", "RecommendedList", 3)
            8 -> itemList(request, "recommended", 3, "RecommendedList", request.int("isFavoriteList") == 1, request.str("Date"))
            9 -> paragraphs("recommended", request.int("RecommendedId"))
            11 -> addView(request)
            12, 13 -> favourite(request, key == 12)
            14 -> bookCategories(request)
            15 -> books(request)
            16 -> chapters(request.int("BookId"))
            17 -> videos(request) { it.int("ChapterId") == request.int("ChapterId") }
            else -> null
        }
    }

    private fun table(itemType: Int) = when (itemType) { 1 -> "news"; 2, 4 -> "videos"; 3 -> "recommended"; else -> "" }

    private fun favouritesOf(request: JsonObject, itemType: Int): LinkedHashSet<Int> =
        favourites.getOrPut("${request.int("LoginType")}:${request.int("UserId")}:$itemType") { LinkedHashSet() }

    /** The item as the app reads it: without its paragraphs, with the user's favourite flag (1 yes, 2 no). */
    private fun answer(item: JsonObject, request: JsonObject, itemType: Int): JsonObject = item.deepCopy().apply {
        remove("Paragraphs")
        addProperty("IsFavorite", if (item.int("Id") in favouritesOf(request, itemType)) 1 else 2)
    }

    private fun array(items: List<JsonObject>) = JsonArray().apply { items.forEach { add(it) } }

    /** Each category with its newest RecentListSize items (playlists: with their video count). */
    private fun categories(request: JsonObject, categoryTable: String, itemTable: String, listName: String, itemType: Int): JsonObject {
        val size = request.int("RecentListSize").takeIf { it > 0 } ?: 16
        return server.success("").apply {
            add("CategoryList", array(server.rows(categoryTable).map { category ->
                category.deepCopy().apply {
                    val items = server.rows(itemTable).filter { it.int("CategoryId") == category.int("Id") }
                        .sortedByDescending { it.str("CreatedAt") }.take(size)
                    add(listName, array(items.map { if (itemType == 0) playlist(it, request) else answer(it, request, itemType) }))
                }
            }))
        }
    }

    /**
     * A page of news or recommended items older than the last one the app holds (the cursor), newest
     * first; or the user's favourites, by the item's UpdatedAt.
     */
    private fun itemList(request: JsonObject, itemTable: String, itemType: Int, listName: String, favouritesOnly: Boolean, before: String): JsonObject {
        val limit = request.int("PageLimit").takeIf { it > 0 } ?: 16
        val mine = favouritesOf(request, itemType)
        val order = if (favouritesOnly) "UpdatedAt" else "CreatedAt"
        val items = server.rows(itemTable)
            .filter { if (favouritesOnly) it.int("Id") in mine else it.int("CategoryId") == request.int("CategoryId") }
            .filter { before.isEmpty() || it.str(order) < before }
            .sortedByDescending { it.str(order) }.take(limit)
        return server.success("").apply {
            add(listName, array(items.map { answer(it, request, itemType) }))
            addProperty("CategoryId", request.int("CategoryId"))
        }
    }

    private fun paragraphs(itemTable: String, id: Int): JsonObject {
        val item = server.rows(itemTable).firstOrNull { it.int("Id") == id } ?: return server.failure(2, "Not found")
        return server.success("").apply { add("ParagraphList", item.get("Paragraphs") ?: JsonArray()) }
    }

    private fun playlist(item: JsonObject, request: JsonObject) = item.deepCopy().apply {
        val videos = server.rows("videos").filter { it.int("PlaylistId") == item.int("Id") }
        addProperty("VideosCount", videos.size)
        addProperty("IsFavorite", 2)
    }

    /** The playlists of a category from the offset PageSize. */
    private fun playlists(request: JsonObject): JsonObject {
        val items = server.rows("playlists").filter { it.int("CategoryId") == request.int("CategoryId") }
            .sortedByDescending { it.str("CreatedAt") }.drop(request.int("PageSize")).take(16)
        return server.success("").apply {
            add("PlayList", array(items.map { playlist(it, request) }))
            addProperty("CategoryId", request.int("CategoryId"))
        }
    }

    private fun videos(request: JsonObject, which: (JsonObject) -> Boolean): JsonObject {
        val itemType = if (request.has("ChapterId")) 4 else 2
        val items = if (request.int("Favorites") == 1) server.rows("videos").filter { it.int("Id") in favouritesOf(request, itemType) }
        else server.rows("videos").filter(which)
        if (items.isEmpty()) return server.failure(2, "No videos found")
        return server.success("").apply { add("VideoList", array(items.map { answer(it, request, itemType) })) }
    }

    private fun addView(request: JsonObject): JsonObject {
        val item = server.rows(table(request.int("ItemType"))).firstOrNull { it.int("Id") == request.int("ItemId") }
            ?: return server.failure(2, "Not found")
        item.addProperty("Views", item.int("Views") + 1)
        return server.success("")
    }

    private fun favourite(request: JsonObject, add: Boolean): JsonObject {
        val itemType = request.int("ItemType")
        val id = request.int("ItemIds")
        server.rows(table(itemType)).firstOrNull { it.int("Id") == id } ?: return server.failure(2, "Not found")
        val mine = favouritesOf(request, itemType)
        mine.remove(id)
        if (add) mine.add(id)
        return server.success(if (add) "Added to favourites" else "Removed from favourites")
    }

    private fun book(book: JsonObject): JsonObject = book.deepCopy().apply {
        val chapters = server.rows("chapters").filter { it.int("BookId") == book.int("Id") }
        addProperty("ChapterCount", chapters.size)
        addProperty("VideosCount", server.rows("videos").count { video -> chapters.any { it.int("Id") == video.int("ChapterId") } })
        addProperty("IsFavorite", 2)
    }

    private fun bookCategories(request: JsonObject): JsonObject {
        val size = request.int("RecentListSize").takeIf { it > 0 } ?: 16
        return server.success("").apply {
            add("BookCategoryList", array(server.rows("bookCategories").map { category ->
                category.deepCopy().apply {
                    add("BookList", array(server.rows("videoBooks").filter { it.int("CategoryId") == category.int("Id") }
                        .sortedByDescending { it.str("CreatedAt") }.take(size).map { book(it) }))
                }
            }))
        }
    }

    /** Books of the category older than the Date cursor. */
    private fun books(request: JsonObject): JsonObject {
        val before = request.str("Date")
        val items = server.rows("videoBooks").filter { it.int("CategoryId") == request.int("CategoryId") }
            .filter { before.isEmpty() || it.str("CreatedAt") < before }
            .sortedByDescending { it.str("CreatedAt") }.take(request.int("PageLimit").takeIf { it > 0 } ?: 16)
        return server.success("").apply { add("BookList", array(items.map { book(it) })) }
    }

    private fun chapters(bookId: Int): JsonObject {
        val items = server.rows("chapters").filter { it.int("BookId") == bookId }.sortedBy { it.int("ChapterIndex") }
        if (items.isEmpty()) return server.failure(2, "No chapters found")
        return server.success("").apply {
            add("ChapterList", array(items.map { chapter ->
                chapter.deepCopy().apply { addProperty("VideosCount", server.rows("videos").count { it.int("ChapterId") == chapter.int("Id") }) }
            }))
        }
    }
}

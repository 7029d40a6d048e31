/*
 * Models paged loading as immutable states, where each transition method returns a new state
 * instead of changing the current one. A load starts from Idle.Empty (params passed in) or
 * Idle.Ready (params stored by prepare) and gives InProgress.Loading at initialPageId with no
 * pages. That in-progress state then ends through success, completed or fail. Partially can fetch
 * the next page, appending to loadedPages, and any Loaded state can restart from initialPageId
 * through reload or refresh.
 */
package common.library.core.state.load

import arrow.core.Option
import arrow.core.none
import arrow.core.some
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf

sealed class LoadPagedDataState<out Page, out PageId, out RequiredParams, out OptionalParams> {

    /**
     * Every transition shown copies this forward unchanged, and each fresh load, reload or refresh
     * starts its pageId from it.
     */
    abstract val initialPageId: PageId

    /**
     * Drops params, pages and any error, keeping only initialPageId, so a later load starts from
     * scratch.
     */
    fun reset(): Idle.Empty<Page, PageId, RequiredParams, OptionalParams> =
        Idle.Empty(initialPageId)

    sealed class Idle<out Page, out PageId, out RequiredParams, out OptionalParams> :
        LoadPagedDataState<Page, PageId, RequiredParams, OptionalParams>() {

        data class Empty<out Page, out PageId, out RequiredParams, out OptionalParams>(
            override val initialPageId: PageId,
        ) : Idle<Page, PageId, RequiredParams, OptionalParams>() {

            /**
             * Stores params without loading, so Ready.load can later start with no arguments.
             */
            fun prepare(
                requiredParams: @UnsafeVariance RequiredParams,
                optionalParams: @UnsafeVariance OptionalParams
            ): Ready<Page, PageId, RequiredParams, OptionalParams> =
                Ready(initialPageId, requiredParams, optionalParams)

            /**
             * Gives the same result as prepare(...).load(). lastLoadedPageId is none and the page
             * list is empty because nothing has been fetched yet.
             */
            fun load(
                requiredParams: @UnsafeVariance RequiredParams,
                optionalParams: @UnsafeVariance OptionalParams
            ): InProgress.Loading<Page, PageId, RequiredParams, OptionalParams> =
                InProgress.Loading(
                    initialPageId = initialPageId,
                    pageId = initialPageId,
                    lastLoadedPageId = none(),
                    requiredParams = requiredParams,
                    optionalParams = optionalParams,
                    loadedPages = persistentListOf()
                )
        }

        data class Ready<out Page, out PageId, out RequiredParams, out OptionalParams>(
            override val initialPageId: PageId,
            val requiredParams: RequiredParams,
            val optionalParams: OptionalParams
        ) :
            Idle<Page, PageId, RequiredParams, OptionalParams>() {

            fun load(): InProgress.Loading<Page, PageId, RequiredParams, OptionalParams> =
                InProgress.Loading(
                    initialPageId = initialPageId,
                    pageId = initialPageId,
                    lastLoadedPageId = none(),
                    requiredParams = requiredParams,
                    optionalParams = optionalParams,
                    loadedPages = persistentListOf()
                )
        }

        // Built by fail: loadedPages keeps the pages fetched before the failure, and
        // nextLoadedPageId is the pageId whose request failed. error is null when fail was called
        // without one.
        data class Failed<out Page, out PageId, out RequiredParams, out OptionalParams>(
            override val initialPageId: PageId,
            val lastLoadedPageId: Option<PageId>,
            val requiredParams: RequiredParams,
            val optionalParams: OptionalParams,
            val loadedPages: PersistentList<Page>,
            val nextLoadedPageId: PageId,
            val error: Throwable?
        ) :
            Idle<Page, PageId, RequiredParams, OptionalParams>()

        // When built by success or completed, lastLoadedPageId is the id of the page most recently
        // appended to loadedPages.
        sealed class Loaded<out Page, out PageId, out RequiredParams, out OptionalParams> :
            Idle<Page, PageId, RequiredParams, OptionalParams>() {

            abstract val lastLoadedPageId: PageId
            abstract val requiredParams: RequiredParams
            abstract val optionalParams: OptionalParams
            abstract val loadedPages: PersistentList<Page>

            data class Partially<out Page, out PageId, out RequiredParams, out OptionalParams>(
                override val initialPageId: PageId,
                override val lastLoadedPageId: PageId,
                override val requiredParams: RequiredParams,
                override val optionalParams: OptionalParams,
                override val loadedPages: PersistentList<Page>,
                val nextPageId: PageId
            ) :
                Loaded<Page, PageId, RequiredParams, OptionalParams>() {

                // Keeps loadedPages, so the next success appends to them. Example:
                // Partially(lastLoadedPageId=1, loadedPages=[p1], nextPageId=2) gives
                // Loading(pageId=2, lastLoadedPageId=Some(1), loadedPages=[p1]), and success(p2,
                // 3) then gives Partially(lastLoadedPageId=2, loadedPages=[p1, p2], nextPageId=3).
                fun loadNextPage(): InProgress.Loading<Page, PageId, RequiredParams, OptionalParams> =
                    InProgress.Loading(
                        initialPageId = initialPageId,
                        pageId = nextPageId,
                        lastLoadedPageId = lastLoadedPageId.some(),
                        requiredParams = requiredParams,
                        optionalParams = optionalParams,
                        loadedPages = loadedPages
                    )
            }

            /**
             * Holds no next page id, so the transitions available from here are reload, refresh
             * and reset.
             */
            data class Fully<out Page, out PageId, out RequiredParams, out OptionalParams>(
                override val initialPageId: PageId,
                override val lastLoadedPageId: PageId,
                override val requiredParams: RequiredParams,
                override val optionalParams: OptionalParams,
                override val loadedPages: PersistentList<Page>,
            ) :
                Loaded<Page, PageId, RequiredParams, OptionalParams>()

            /**
             * Restarts from initialPageId with an empty loadedPages and moves the current pages
             * into previouslyLoadedPages. optionalParams may be replaced here, but requiredParams
             * can only change through reset and a new load.
             */
            fun reload(
                optionalParams: @UnsafeVariance OptionalParams = this.optionalParams,
            ): InProgress.Reloading<Page, PageId, RequiredParams, OptionalParams> =
                InProgress.Reloading(
                    previouslyLoadedPages = loadedPages,
                    isBackground = false,
                    initialPageId = initialPageId,
                    pageId = initialPageId,
                    lastLoadedPageId = none(),
                    requiredParams = requiredParams,
                    optionalParams = optionalParams,
                    loadedPages = persistentListOf()
                )

            /**
             * Matches reload with the current optionalParams, except that isBackground is true, so
             * observers can tell the two apart.
             */
            fun refresh(): InProgress.Reloading<Page, PageId, RequiredParams, OptionalParams> =
                InProgress.Reloading(
                    previouslyLoadedPages = loadedPages,
                    isBackground = true,
                    initialPageId = initialPageId,
                    pageId = initialPageId,
                    lastLoadedPageId = none(),
                    requiredParams = requiredParams,
                    optionalParams = optionalParams,
                    loadedPages = persistentListOf()
                )
        }
    }

    /**
     * Holds a request that is outstanding for pageId. Each of success, completed and fail ends it
     * and returns an Idle state.
     */
    sealed class InProgress<out Page, out PageId, out RequiredParams, out OptionalParams> :
        LoadPagedDataState<Page, PageId, RequiredParams, OptionalParams>() {

        abstract val pageId: PageId
        /**
         * Is none for the first page of a load or reload, and Some of the previous page id after
         * loadNextPage. fail carries it into Failed unchanged.
         */
        abstract val lastLoadedPageId: Option<PageId>
        abstract val requiredParams: RequiredParams
        abstract val optionalParams: OptionalParams
        abstract val loadedPages: PersistentList<Page>

        data class Loading<out Page, out PageId, out RequiredParams, out OptionalParams>(
            override val initialPageId: PageId,
            override val pageId: PageId,
            override val lastLoadedPageId: Option<PageId>,
            override val requiredParams: RequiredParams,
            override val optionalParams: OptionalParams,
            override val loadedPages: PersistentList<Page>
        ) :
            InProgress<Page, PageId, RequiredParams, OptionalParams>()

        /**
         * previouslyLoadedPages is not passed into any state built by success, completed or fail,
         * so it is dropped once the reload ends.
         */
        data class Reloading<out Page, out PageId, out RequiredParams, out OptionalParams>(
            val previouslyLoadedPages: PersistentList<Page>,
            val isBackground: Boolean,
            override val initialPageId: PageId,
            override val pageId: PageId,
            override val lastLoadedPageId: Option<PageId>,
            override val requiredParams: RequiredParams,
            override val optionalParams: OptionalParams,
            override val loadedPages: PersistentList<Page>
        ) :
            InProgress<Page, PageId, RequiredParams, OptionalParams>()

        /**
         * Appends page to a new copy of loadedPages, since PersistentList.add leaves the original
         * list unchanged, and records pageId as the last loaded id. From Reloading the list starts
         * empty, so the earlier pages are replaced.
         */
        fun success(
            page: @UnsafeVariance Page,
            nextPageId: @UnsafeVariance PageId
        ): Idle.Loaded.Partially<Page, PageId, RequiredParams, OptionalParams> =
            Idle.Loaded.Partially(
                initialPageId = initialPageId,
                lastLoadedPageId = this.pageId,
                requiredParams = this.requiredParams,
                optionalParams = this.optionalParams,
                loadedPages = loadedPages.add(page),
                nextPageId = nextPageId
            )

        /**
         * Keeps the pages loaded so far and the attempted pageId. lastLoadedPageId is left as it
         * was because no new page arrived.
         */
        fun fail(
            error: Throwable? = null
        ): Idle.Failed<Page, PageId, RequiredParams, OptionalParams> =
            Idle.Failed(
                initialPageId = initialPageId,
                lastLoadedPageId = lastLoadedPageId,
                requiredParams = requiredParams,
                optionalParams = optionalParams,
                nextLoadedPageId = pageId,
                loadedPages = loadedPages,
                error = error
            )

        /**
         * Works like success, but it stores no next page id, which marks the end of the data.
         */
        fun completed(
            page: @UnsafeVariance Page
        ): Idle.Loaded.Fully<Page, PageId, RequiredParams, OptionalParams> =
            Idle.Loaded.Fully(
                initialPageId = initialPageId,
                lastLoadedPageId = this.pageId,
                requiredParams = this.requiredParams,
                optionalParams = this.optionalParams,
                loadedPages = loadedPages.add(page)
            )
    }
}

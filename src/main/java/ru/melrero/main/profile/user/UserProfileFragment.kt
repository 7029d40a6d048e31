/*
 * Shows another user's public profile, built from arguments bundled by NavigationContext.to and
 * fed by a view model whose state the fragment renders section by section. onViewCreated reads the
 * user id and request key from the arguments, hands the id to the view model and wires adapters
 * and clicks. It then starts the collectors on every resume. The set* methods each take a nullable
 * User and swap between shimmer placeholders (null) and filled views (non-null). On back
 * navigation a PublicProfileResult is posted under the caller's request key, which awaitResult
 * turns into a Flow for the opening screen.
 */
package ru.melrero.main.profile.user

import android.content.ClipData
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.clearFragmentResultListener
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.google.gson.reflect.TypeToken
import common.library.android.clipboardManager
import common.library.android.coroutines.repeatOnResume
import common.library.android.dimension.dp
import common.library.android.intent.bundler.Bundler
import common.library.android.message.MessageDisplay
import common.library.android.string.rString
import common.library.android.widget.gone
import common.library.android.widget.recycler_view.addSpacingItemDecoration
import common.library.android.widget.isGoneVisible
import common.library.android.widget.visible
import common.library.android.widget.wrapIntoSwipeRefresh
import common.library.core.collection.nullIfEmpty
import common.library.core.firstLetters
import common.library.core.formatFullEastern
import common.library.core.images.setAvatar
import common.library.core.lazyGet
import common.library.core.logging.di.logger
import common.library.core.phone_number.formatE164
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.launch
import me.brabebex.replica.view_model.bindToLifecycle
import org.kodein.di.direct
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.singleton
import ru.melrero.R
import ru.melrero.core.BaseFragment
import ru.melrero.core.HasCustomToolbar
import ru.melrero.core.NavigateBackHandler
import ru.melrero.core.setHtmlText
import ru.melrero.core.categories.CategoriesAdapter
import ru.melrero.core.format.DisplayFormat
import ru.melrero.core.socials.SocialsAdapter
import ru.melrero.databinding.FragmentUserProfileBinding
import ru.melrero.domain.Category
import ru.melrero.domain.UserId
import ru.melrero.domain.common.organizer.OrganizerId
import ru.melrero.domain.profile.User
import ru.melrero.main.events.EventsFragment
import ru.melrero.main.organization.EventsAdapter

/**
 * The module passed to BaseFragment binds SocialsAdapter as a singleton, so the socialsAdapter
 * property below resolves the same instance each time.
 */
class UserProfileFragment : BaseFragment({
    bind<SocialsAdapter>() with singleton { SocialsAdapter(instance()) }
}), HasCustomToolbar, NavigateBackHandler {
    // Inflated in onCreateView, so every set* method and click handler must run only after the
    // view exists.
    internal lateinit var binding: FragmentUserProfileBinding
    // Wraps the binding root and is what onCreateView returns, so it is the fragment's actual
    // view.
    internal lateinit var swipeRefreshLayout: SwipeRefreshLayout

    // viewModels reads the factory lazily on first access, so the factory being declared after
    // this property is not a problem.
    internal val viewModel: UserProfileViewModel by viewModels { userProfileViewModelFactory }
    private val userProfileViewModelFactory = viewModelFactory {
        initializer {
            // Seven constructor arguments come from the DI container. The fourth is a logger
            // tagged with the view model's class instead of a plain instance lookup.
            UserProfileViewModel(
                kodein.direct.instance(),
                kodein.direct.instance(),
                kodein.direct.instance(),
                kodein.direct.logger(UserProfileViewModel::class),
                kodein.direct.instance(),
                kodein.direct.instance(),
                kodein.direct.instance()
            )
        }
    }

    private val displayFormat: DisplayFormat by instance()
    internal val bundler: Bundler by instance()
    internal val messageDisplay: MessageDisplay by instance()
    // Filled from the arguments in onViewCreated; a PublicProfileRequest overrides a bare UserId
    // if both decode.
    private var userId: UserId? = null
    // Key under which onNavigateBack posts its result; stays null when the screen was opened with
    // only a UserId.
    private var requestKey: String? = null
    // Sent back to the caller inside PublicProfileResult when the user navigates back.
    internal var isActionWithFriendClicked = false
    internal val socialsAdapter by instance<SocialsAdapter>()
    private val categoriesAdapter by lazyGet { CategoriesAdapter() }
    internal val eventsAdapter by lazyGet { EventsAdapter(displayFormat) }

    override val screenName = "profile"

    override fun onCreateCustomToolbar(): HasCustomToolbar.CustomToolbar = ProfileToolbarLayout()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentUserProfileBinding.inflate(inflater)
        swipeRefreshLayout = binding.root.wrapIntoSwipeRefresh()
        return swipeRefreshLayout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Ties the view model to the view lifecycle, not the fragment lifecycle, so it follows
        // view recreation.
        viewModel.bindToLifecycle(viewLifecycleOwner.lifecycle)

        // Two argument formats are accepted. A plain UserId is read first, then a
        // PublicProfileRequest replaces it and also supplies requestKey; as? yields null for
        // whichever type does not match.
        userId = arguments?.let {
            bundler.fromBundle(object : TypeToken<UserId>() {}.type, it) as? UserId
        }
        arguments?.let {
            (bundler.fromBundle(object : TypeToken<PublicProfileRequest>() {}.type, it) as? PublicProfileRequest)
                ?.let { request ->
                    userId = request.id
                    requestKey = request.requestKey
                }
        }

        // Local copy so the null check below smart-casts; the property itself is a var and could
        // not be narrowed.
        val userId = userId
        if (userId == null) {
            logger.debug { "Illegal param userId: $userId" }
            // Without a user id there is nothing to load, so the screen leaves immediately and
            // skips all wiring below.
            findNavController().navigateUp()
            return
        }

        viewModel.setUserId(userId)
        binding.socials.apply {
            adapter = socialsAdapter
        }
        binding.categories.apply {
            // Category chips flow left to right and wrap onto new rows, each row and item aligned
            // to the start.
            layoutManager = FlexboxLayoutManager(requireContext()).apply {
                flexWrap = FlexWrap.WRAP
                flexDirection = FlexDirection.ROW
                justifyContent = JustifyContent.FLEX_START
                alignItems = AlignItems.FLEX_START
            }
            adapter = categoriesAdapter
        }

        binding.events.apply {
            adapter = eventsAdapter
            addSpacingItemDecoration { horizontalSpacing(4.dp) }
        }
        binding.showAllEvents.setOnClickListener {
            onShowAllEventsClick()
        }

        binding.volunteerBook.setOnClickListener {
            // Reads the current state snapshot at click time; while the profile is still loading,
            // data is null and the tap does nothing.
            val user = viewModel.userProfileState.value.data
            if (user != null) {
                findNavController().navigate(
                    R.id.main__profile__to__main__profile___volunteer_book,
                    bundler.intoBundle(
                        object : TypeToken<UserId>() {}.type,
                        user.id,
                        Bundle()
                    )
                )
            }
        }

        // The collectors run as sibling coroutines inside this block, which is tied to the view
        // lifecycle's resume.
        viewLifecycleOwner.repeatOnResume {
            launch { collectUserProfileState() }
            launch { collectEvents() }
            launch { observeFriendStatus() }
            launch { collectUiEffects() }
            launch { refreshOnPull() }
            launch { collectEventClicks() }
            launch { collectSocialClicks() }
        }
    }

    override fun onResume() {
        super.onResume()
        val arguments = arguments ?: return
        // Set by NavigationContext.to from its fromDeepLink argument. It is read on each resume,
        // not once at creation.
        val flag = arguments.getBoolean(requestCodeOpenedFromDeeplink, false)
        if (flag) {
            viewModel.processDeepLink()
        }
    }

    internal fun setHeader(user: User?) {
        if (user != null) {
            // Falls back to "?" as the placeholder when the name yields only blank initials.
            binding.avatar.setAvatar(
                user.avatar?.uri,
                user.name.firstLetters().ifBlank { "?" },
                R.color.color_indigo
            )
            binding.rating.text = user.statistic.volunteerRating.toString()

            binding.name.text = user.name.formatFullEastern()

            binding.id_2.apply {
                text = getString(
                    R.string.profile_id_with_value,
                    user.id.value.toString()
                )
                // Copies the bare id, not the formatted label. The confirmation appears only when
                // a clipboard manager is available.
                setOnClickListener {
                    val clip = ClipData.newPlainText("text", user.id.value.toString())
                    context?.clipboardManager?.let { clipboardManager ->
                        clipboardManager.setPrimaryClip(clip)
                        messageDisplay.showMessage(R.string.profile_id_copied.rString)
                    }
                }
            }

            // Shown only when the user's evkVisible flag is set; in the loading branch the button
            // is always hidden.
            binding.volunteerBook.isGoneVisible = user.evkVisible

            listOf(
                binding.avatar,
                binding.rating,
                binding.name,
                binding.id_2,
            ).forEach { it.visible() }

            listOf(
                binding.avatarShimmer,
                binding.nameShimmer,
                binding.idShimmer,
                binding.volunteerBookShimmer,
            ).forEach { it.gone() }
        } else {
            // Loading state: real header views are hidden and each one's shimmer placeholder is
            // shown instead.
            listOf(
                binding.avatar,
                binding.rating,
                binding.name,
                binding.id_2,
                binding.volunteerBook,
            ).forEach { it.gone() }

            listOf(
                binding.avatarShimmer,
                binding.nameShimmer,
                binding.idShimmer,
                binding.volunteerBookShimmer,
            ).forEach { it.visible() }
        }
    }


    internal fun setBody(user: User?) {
        if (user != null) {
            binding.categoriesShimmer.gone()
            // An empty category list hides the title as well, so no empty section header appears.
            if (user.categories.isNotEmpty()) {
                listOf(
                    binding.categoriesTitle,
                    binding.categories,
                ).forEach { it.visible() }
                // Domain categories are mapped to adapter items, unwrapping the id to its raw
                // value.
                categoriesAdapter.submitList(
                    user.categories.map { it: Category ->
                        CategoriesAdapter.Category(
                            CategoriesAdapter.Item(
                                it.id.unwrap(),
                                it.title,
                                it.icon,
                                it.color,
                            )
                        )
                    }
                )
            } else {
                listOf(
                    binding.categoriesTitle,
                    binding.categories,
                ).forEach { it.gone() }
            }
        } else {
            binding.categoriesShimmer.visible()
            listOf(
                binding.categoriesTitle,
                binding.categories,
            ).forEach { it.gone() }
        }
    }

    internal fun setDetails(user: User?) {
        if (user != null) {
            // Every detail row is first shown, then birthday and language are hidden individually
            // below when their data is missing.
            listOf(
                binding.generalTitle,
                binding.birthday,
                binding.language,
                binding.registration,
            ).forEach { it.visible() }
            binding.generalShimmer.gone()

            // A null birth date hides the row; otherwise the date is formatted with the shared
            // zoned date formatter.
            user.birthDate?.let {
                binding.birthday.text = displayFormat.dateZonedFormatter().format(it)
            } ?: binding.birthday.gone()

            if (user.languages.isEmpty()) {
                binding.language.gone()
            } else {
                binding.language.visible()
            }
            // The text is set even when the row is hidden. An empty list would join to an empty
            // string, so the row is hidden first.
            binding.language.text = getString(R.string.field_languages_with_value,
                user.languages.joinToString { it.title })

            binding.registration.text = getString(
                R.string.field_registration_date_with_value,
                displayFormat.dateZonedFormatter().format(user.registeredAt)
            )
        } else {
            listOf(
                binding.generalTitle,
                binding.birthday,
                binding.language,
                binding.registration,
            ).forEach { it.gone() }
            binding.generalShimmer.visible()
        }
    }

    internal fun setJob(user: User?) {
        if (user != null) {
            binding.jobShimmer.gone()
            // Only the first job is ever shown. The whole block is hidden unless that job has both
            // a non-blank organization and a non-blank post.
            if (user.jobs.isNullOrEmpty() ||
                user.jobs.firstOrNull()?.organization.isNullOrBlank()
                || user.jobs.firstOrNull()?.post.isNullOrBlank()
            ) {
                binding.jobContainer.gone()
                // Returning early skips the visibility calls below, so the inner views keep
                // whatever state they had.
                return
            }
            binding.jobContainer.visible()
            listOf(
                binding.jobTitle,
                binding.organization,
                binding.jobPosition,
            ).forEach { it.visible() }

            binding.organization.text = user.jobs.firstOrNull()?.organization
            binding.jobPosition.text = user.jobs.firstOrNull()?.post
        } else {
            listOf(
                binding.jobTitle,
                binding.organization,
                binding.jobPosition,
            ).forEach { it.gone() }
            binding.jobShimmer.visible()
        }
    }

    internal fun setContacts(user: User?) {
        if (user != null) {
            // The container is hidden when there are no contacts, the inner views are still filled in
            if (user.phone != null || user.settlement?.title != null
                || user.socials.nullIfEmpty() != null
            ) {
                binding.contactsContainer.visible()
            } else {
                binding.contactsContainer.gone()
            }
            // All rows are shown here; phone and city are then hidden one by one when their values
            // are null.
            listOf(
                binding.contactsTitle,
                binding.phone,
                binding.city,
                binding.socialsContainer
            ).forEach { it.visible() }
            binding.contactsShimmer.gone()

            // The phone is formatted to E.164 before being put into the localized label.
            user.phone?.let {
                binding.phone.text = getString(
                    R.string.field_phone_with_value,
                    it.formatE164()
                )
                binding.phone.visible()
            } ?: binding.phone.gone()

            user.settlement?.title?.let {
                binding.city.text = getString(
                    R.string.field_actual_address_with_value,
                    it
                )
                binding.city.visible()
            } ?: binding.city.gone()

            // Title and list are visible only when the user has at least one social link.
            listOf(
                binding.socialsTitle,
                binding.socials,
            ).forEach { it.isGoneVisible = user.socials.isNotEmpty() }

            // Long lists are collapsed: with 5 socials the adapter gets the first 2 as SocialItem
            // plus an ExpandItem carrying 3, the count left out. With 3 or fewer, every link is
            // listed directly.
            if (user.socials.size > 3) {
                socialsAdapter.submitList(
                    persistentListOf<SocialsAdapter.Item>().builder().apply {
                        addAll(user.socials.take(2).map {
                            SocialsAdapter.Item.SocialItem(it)
                        })
                        add(SocialsAdapter.Item.ExpandItem(user.socials.size - 2))
                    }.build()
                )
            } else {
                socialsAdapter.submitList(
                    user.socials.map { SocialsAdapter.Item.SocialItem(it) }
                )
            }

        } else {
            listOf(
                binding.contactsTitle,
                binding.phone,
                binding.city,
                binding.socialsContainer
            ).forEach { it.gone() }
            binding.contactsShimmer.visible()
        }
    }

    internal fun setAbout(user: User?) {
        if (user != null) {
            binding.aboutShimmer.gone()
            listOf(
                binding.aboutTitle,
                binding.about
            ).forEach { it.visible() }
            // Plain text prefers about over aboutHtml and strips every tag-like span from "<" to
            // ">". A text made only of markup then counts as blank and hides the container.
            val aboutPlain = (user?.about ?: user?.aboutHtml)
                ?.replace(Regex(BR_HTML_REGEX), "")
            if (aboutPlain.isNullOrBlank()) {
                binding.aboutContainer.gone()
            } else {
                binding.aboutContainer.visible()
            }

            (user?.about ?: user?.aboutHtml)?.let {
                // Returning here keeps the title and text visible. The hide-and-shimmer lines
                // below run for a null user and also when neither text is set.
                binding.about.setHtmlText(it)
                return
            }
        }
        listOf(
            binding.aboutTitle,
            binding.about
        ).forEach { it.gone() }
        binding.aboutShimmer.visible()
    }

    private fun onShowAllEventsClick() {
        // The button works only once the profile has loaded and has an organizer; otherwise the
        // tap does nothing.
        val organizationId = viewModel.userProfileState.value.data?.organizer?.id ?: return

        // Navigates to the events list filtered by this organizer, rebuilding an OrganizerId from
        // the raw id.
        EventsFragment.navigate(findNavController(), bundler)
            .toOrganizationEvents(
                R.id.action_public_profile_to__main__events,
                OrganizerId.restore(organizationId)
            )
    }

    override fun onNavigateBack(): NavigateBackHandler.Result {
        // Posts the friend-action flag under the key the caller gave, so a collector from
        // awaitResult with that key receives it. An empty key is used when no request key was
        // supplied.
        setFragmentResult(
            requestKey ?: "",
            bundler.intoBundle(
                object : TypeToken<PublicProfileResult>() {}.type,
                PublicProfileResult(
                    isActionWithFriendClicked,
                ),
                Bundle()
            )
        )
        // Ignored leaves the back press unconsumed by this handler; the result is only posted as a
        // side effect.
        return NavigateBackHandler.Result.Ignored
    }

    companion object {
        /**
         * Prefixed with the class's qualified name so the flag cannot collide with keys the
         * bundler writes into the same Bundle.
         */
        private val requestCodeOpenedFromDeeplink =
            "${UserProfileFragment::class.qualifiedName}:opened_from_deep"

        /**
         * Matches any span from "<" to the next ">", so it removes every tag, not only line
         * breaks.
         */
        private const val BR_HTML_REGEX = "\\<[^>]*>"

        /**
         * Entry point for callers: returns a NavigationContext, and its to method performs the
         * navigation.
         */
        fun navigate(
            navigation: NavController,
            bundler: Bundler
        ) = NavigationContext(navigation, bundler)

        /**
         * Each PublicProfileResult posted under resultKey is decoded and sent into the flow;
         * bundles that do not decode to that type are dropped.
         */
        fun awaitResult(
            fragment: Fragment,
            resultKey: String,
            bundler: Bundler
        ): Flow<PublicProfileResult> = callbackFlow {
            // Registered on the given fragment, so the caller must use the same key it passed as
            // requestKey to NavigationContext.to.
            fragment.setFragmentResultListener(resultKey) { _, bundle ->
                (bundler.fromBundle(object : TypeToken<PublicProfileResult>() {}.type, bundle) as? PublicProfileResult)
                    ?.let { trySend(it) }
            }
            // Keeps the flow open until the collector cancels, then removes the listener so later
            // results under this key are not delivered.
            awaitClose { fragment.clearFragmentResultListener(resultKey) }
        }

        /**
         * Holds the NavController and Bundler so the calling screen only has to supply the action,
         * user id and request key.
         */
        class NavigationContext(
            private val navigation: NavController,
            private val bundler: Bundler,
        ) {

            /**
             * Arguments are built in the PublicProfileRequest format, which onViewCreated checks
             * second and which also supplies the request key.
             */
            fun to(
                @IdRes actionId: Int,
                id: UserId,
                requestKey: String,
                fromDeepLink: Boolean = false,
            ) = navigation.navigate(
                actionId,
                bundler.intoBundle(
                    object : TypeToken<PublicProfileRequest>() {}.type,
                    PublicProfileRequest(
                        id = id,
                        requestKey = requestKey
                    ),
                    Bundle()
                ).apply {
                    // The deep-link flag is added to the same bundle as the request, and onResume
                    // reads it from there.
                    putBoolean(requestCodeOpenedFromDeeplink, fromDeepLink)
                }
            )

        }
    }
}

/*
 * Shows the signed-in user's own profile inside a swipe-to-refresh container and switches the
 * screen between a personal layout and an individual-organization layout, based on the account
 * type held by the view model. onCreateView creates binding and swipeRefreshLayout, and
 * onViewCreated attaches adapters and creates popupMenu, so the lateinit fields must be set before
 * any collector touches them. On resume, one coroutine is launched per collector or click binder.
 * Each of these receives or runs on this fragment and reads its internal fields. bindContentView
 * maps a User onto the views, bindStatistic fills the counters, and the popup menu uses the
 * accounts set to switch between accounts.
 */
package ru.melrero.main.profile.personal

import android.content.Context
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu

import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.bumptech.glide.Glide
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textview.MaterialTextView

import common.library.android.coroutines.repeatOnResume
import common.library.android.dimension.dp
import common.library.android.intent.tryRunEmailApp
import common.library.android.intent.bundler.Bundler
import common.library.android.message.MessageDisplay
import common.library.android.string.span.spannedString
import common.library.android.widget.recycler_view.addSpacingItemDecoration
import common.library.android.widget.isGoneVisible
import common.library.android.widget.setMargins
import common.library.android.widget.gone
import common.library.android.widget.visible
import common.library.android.widget.wrapIntoSwipeRefresh
import common.library.core.lazyGet
import common.library.core.firstLetters
import common.library.core.formatFullEastern
import common.library.core.email.formatDefault
import common.library.core.images.setAvatar

import kotlinx.collections.immutable.mutate
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

import me.brabebex.replica.view_model.bindToLifecycle

import org.kodein.di.direct
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.singleton

import ru.melrero.R
import ru.melrero.api.phone_number.format
import ru.melrero.api.settings.UserSettings
import ru.melrero.authorization.AuthorizationFragment
import ru.melrero.core.BaseFragment
import ru.melrero.core.HasCustomToolbar
import ru.melrero.core.setShimmerAnimated
import ru.melrero.core.setTextWithHtml
import ru.melrero.core.categories.CategoriesAdapter
import ru.melrero.core.format.DisplayFormat
import ru.melrero.core.socials.SocialsAdapter
import ru.melrero.databinding.FragmentPersonalProfileBinding
import ru.melrero.domain.AccountType as DomainAccountType
import ru.melrero.domain.OrganizationStatus
import ru.melrero.domain.common.organizer.OrganizerId
import ru.melrero.domain.profile.User
import ru.melrero.main.MainActivity
import ru.melrero.main.organization.EventsAdapter
import ru.melrero.main.profile.achievements.adapter.CertificateAdapter
import ru.melrero.main.profile.achievements.adapter.EduCertificateAdapter
import ru.melrero.main.profile.achievements.adapter.TrophiesAdapter
import ru.melrero.main.profile.organization.OrganizationStatusHelpRequest
import ru.melrero.main.profile.organization.ProfilePersonalOrganizationFragment

/**
 * The lambda passed to BaseFragment declares DI bindings for this fragment, and both adapters are
 * bound as singletons there. Every `instance<SocialsAdapter>()` or `instance<EventsAdapter>()`
 * lookup through that container therefore returns the same adapter.
 */
class PersonalProfileFragment : BaseFragment({
    bind<SocialsAdapter>() with singleton { SocialsAdapter(instance()) }
    bind<EventsAdapter>() with singleton { EventsAdapter(instance()) }
}), HasCustomToolbar {
    override val screenName: String
        get() = "profile_me"

    // The factory ignores modelClass and always builds a PersonalProfileViewModel from seven DI
    // lookups resolved by type, so the cast is unchecked. The viewModels delegate stores the
    // result in the fragment's ViewModelStore, so the same instance survives configuration
    // changes.
    internal val viewModel: PersonalProfileViewModel by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = PersonalProfileViewModel(
                direct.instance(),
                direct.instance(),
                direct.instance(),
                direct.instance(),
                direct.instance(),
                direct.instance(),
                direct.instance()
            ) as T
        }
    }

    // These properties are resolved from DI on first access. Several are internal so that the
    // collector and click-binding classes in this module, which receive the fragment, can reach
    // them.
    private val displayFormat by instance<DisplayFormat>()
    internal val bundler by instance<Bundler>()
    internal val messageDisplay by instance<MessageDisplay>()
    private val userSettings by instance<UserSettings>()
    internal val socialsAdapter by instance<SocialsAdapter>()
    internal val eventsAdapter by instance<EventsAdapter>()
    // The fragment builds these four adapters itself instead of getting them from DI.
    internal val categoriesAdapter by lazyGet { CategoriesAdapter() }
    internal val trophiesAdapter by lazyGet { TrophiesAdapter() }
    internal val eduCertificateAdapter by lazyGet { EduCertificateAdapter() }
    internal val certificateAdapter by lazyGet { CertificateAdapter() }

    // This flow carries ClickType values. A MutableSharedFlow with no replay and no buffer drops
    // an emit made while nothing collects it, and with collectors present the emit suspends until
    // each of them takes the value.
    internal val onEditClick = MutableSharedFlow<ClickType>()

    // These are keys for fragment results. The categories and authorization keys are prefixed with
    // a class name, while the three list keys are bare strings. Only the categories and
    // authorization keys get a listener in onViewCreated.
    internal val requestCodeSelectCategories = "${PersonalProfileFragment::class.qualifiedName}:select_categories"
    internal val requestCodeTrophiesList = "trophiesList"
    internal val requestCodeCertificatePagingList = "certificatePagingList"
    internal val requestCodeEduCertificateList = "eduCertificateList"
    internal val requestCodeAuthorization = "${AuthorizationFragment::class.qualifiedName}:authorization"

    // binding and swipeRefreshLayout are assigned in onCreateView and popupMenu in onViewCreated.
    // Reading any of them earlier throws UninitializedPropertyAccessException.
    internal lateinit var popupMenu: PopupMenu
    internal lateinit var binding: FragmentPersonalProfileBinding
    internal lateinit var swipeRefreshLayout: SwipeRefreshLayout

    enum class ClickType { Id, VolunteerBook, ChangeCategories, SocialsExpand, Comments, MyPosts, Edit }

    // No shared toolbar is requested; the layout provides its own toolbar, which also anchors the
    // account popup.
    override fun onCreateCustomToolbar(): HasCustomToolbar.CustomToolbar {
        return HasCustomToolbar.CustomToolbar.None
    }

    // The binding is inflated with the fragment's own layoutInflater and no parent. Its root is
    // then wrapped in a SwipeRefreshLayout, and that wrapper is what the fragment returns as its
    // view. The return value of super.onCreateView is not used.
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)

        binding = FragmentPersonalProfileBinding.inflate(layoutInflater)
        swipeRefreshLayout = binding.root.wrapIntoSwipeRefresh()

        return swipeRefreshLayout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Ties the view model's replicas to the view lifecycle rather than the fragment's; a visitor's stay inactive.
        if (viewModel.hasUserAccount) viewModel.bindToLifecycle(viewLifecycleOwner.lifecycle)

        // Social icons get 4dp of horizontal spacing between items.
        binding.contactsSocials.adapter = socialsAdapter
        binding.contactsSocials.addSpacingItemDecoration { horizontalSpacing((4).dp) }

        // A flexbox layout lets the category chips wrap onto new rows, packed to the start and
        // aligned to the top of each row.
        val flexboxLayoutManager = FlexboxLayoutManager(requireContext()).apply {
            flexWrap = FlexWrap.WRAP
            flexDirection = FlexDirection.ROW
            justifyContent = JustifyContent.FLEX_START
            alignItems = AlignItems.FLEX_START
        }
        // The popup opens from the toolbar's profile-change view and starts from the static
        // accounts menu. Dashboard entries are added later, in handleMenuItemClick.
        popupMenu = PopupMenu(binding.root.context, binding.toolbar.profileMeChangeProfile).apply {
            inflate(R.menu.main__profile_me_accounts)
        }

        binding.categoriesList.layoutManager = flexboxLayoutManager
        binding.categoriesList.adapter = categoriesAdapter

        binding.events.adapter = eventsAdapter
        binding.events.addSpacingItemDecoration { horizontalSpacing(4.dp) }

        binding.aboutTrophies.listProfileTrophies.adapter = trophiesAdapter
        binding.aboutCertificatesList.adapter = certificateAdapter
        binding.aboutEduCertificatesList.adapter = eduCertificateAdapter
        // The education certificate list is the only one of the three lists that gets vertical
        // dividers.
        binding.aboutEduCertificatesList.addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))
        // isLoadedState holds a nullable Boolean, and null counts as not loaded. If data has
        // already loaded, for example after the view is recreated, the skeleton is hidden.
        // Otherwise it is shown and animated only when the user has an account, so a visitor never
        // sees it.
        if (viewModel.isLoadedState.value == true) {
            binding.skeleton.mainProfileMeSkeletonShimmer.isGoneVisible = false
            binding.skeleton.mainProfileMeSkeletonShimmer.setShimmerAnimated(true)
        } else {
            binding.skeleton.mainProfileMeSkeletonShimmer.isGoneVisible = viewModel.hasUserAccount
            binding.skeleton.mainProfileMeSkeletonShimmer.setShimmerAnimated(viewModel.hasUserAccount)
        }

        // Each launch starts its own coroutine in the scope given by repeatOnResume, so a
        // long-running collect in one does not hold up the others.
        viewLifecycleOwner.repeatOnResume {
            launch { ProfileInfoCollection(this@PersonalProfileFragment).collectProfileInfo() }
            launch { ProfileStateCollection(this@PersonalProfileFragment).collectProfileState() }
            launch { EventsProfileLoader(this@PersonalProfileFragment).load() }
            launch { TrophyGroupsLoader(this@PersonalProfileFragment).load() }
            launch { viewModel.volunteerCertificatesState.collect(CertificatesCollector(this@PersonalProfileFragment)) }
            launch { collectEduCertificates() }
            launch { bindRefreshing() }
            launch { collectSwipeRefresh() }
            launch { collectUiEffects() }
            launch { ProfileClicks(this@PersonalProfileFragment)() }
            launch { ProfileMeEditClick(this@PersonalProfileFragment)() }
            launch { collectCategoryClicks() }
            launch { collectSocialClicks() }
            launch { collectTrophyClicks() }
            launch { collectCertificateClicks() }
            launch { collectEduCertificateClicks() }
            launch { bindEventClicks() }
            launch { bindAllEventsClicks() }
            launch { bindAuthorizationClick() }
            launch { bindLogoutClick() }
            launch { collectBecomeOrganizerClicks() }
            launch { observeProfileChangeClicks() }
            launch { onRequestsContainerClick() }
            launch { onFavoritesContainerClick() }
            launch { onFriendsContainerClick() }
            launch { observeOrganizationsClicks() }
            launch { bindShowAllTrophies() }
            launch { bindShowAllCertificates() }
            launch { bindShowAllEduCertificates() }

            // Show-all uses the first PhysicOrganization in accounts, in the set's insertion
            // order. If no such account exists, the click does nothing.
            binding.eventsShowAll.setOnClickListener {
                (accounts.firstOrNull { it is AccountType.PhysicOrganization } as? AccountType.PhysicOrganization)?.let {
                    viewModel.onAllEventsClick(it.organizationId, true)
                }
            }
            binding.addEvent.setOnClickListener {
                viewModel.onAddEventClick()
            }
            // Both listeners are tied to viewLifecycleOwner, so they are removed when the view is
            // destroyed. The categories result only triggers a profile refresh and ignores its
            // bundle. The authorization result refreshes the account before the profile, so the
            // profile refresh runs after the account has been refreshed.
            parentFragmentManager.setFragmentResultListener(requestCodeSelectCategories, viewLifecycleOwner) { _, _ -> viewModel.onRefresh() }
            parentFragmentManager.setFragmentResultListener(requestCodeAuthorization, viewLifecycleOwner) { _, _ ->
                viewModel.refreshAccount()
                viewModel.onRefresh()
            }
        }
    }

    // Each counter is made visible and filled. When friendRequestsCount is null, that view is not
    // touched, so it keeps its previous visibility and text. The count serves as both the plural
    // quantity and the format argument; with 3, for example, the plural form chosen for 3 is
    // formatted with 3.
    internal fun bindStatistic(statistic: User.Statistic) {
        binding.requestsCount.visible()
        binding.requestsCount.text = statistic.requestsCount.toString()
        binding.favouriteCount.visible()
        binding.favouriteCount.text = statistic.bookmarksCount.toString()
        statistic.friendRequestsCount?.let {
            binding.friendRequestsCount.visible()
            binding.friendRequestsCount.text =
                resources.getQuantityString(R.plurals.profile_friends_requests_count, it, it)
        }

        binding.friendsCount.visible()
        binding.friendsCount.text = statistic.friendsCount.toString()
        binding.organizationsCount.visible()
        binding.organizationsCount.text = statistic.organizationsCount.toString()
        binding.commentsCount.visible()
        binding.commentsCount.text = statistic.reviewsCount.toString()
    }

    // The layout mode comes from viewModel.accountType, not from the profile itself. For a
    // PhysicOrganization, the name is the organizer's name, falling back to its full name, and the
    // avatar is the organizer icon, falling back to the user's avatar. In both modes the initials
    // come from the user's name, and "?" is used when they are blank.
    internal fun bindContentView(profile: User) {
        val isPhysicOrganization = viewModel.accountType is DomainAccountType.PhysicOrganization
        if (isPhysicOrganization) {
            physicProfileSelected()
            binding.profileName.text = profile.organizer?.name ?: profile.organizer?.fullName
            binding.profileAvatar.setAvatar(
                profile.organizer?.icon?.uri ?: profile.avatar?.uri,
                profile.name.firstLetters().ifBlank { "?" },
                R.color.color_primary
            )
        } else {
            simpleProfileSelected()
            binding.profileName.text =
                profile.name.formatFullEastern()
            binding.profileAvatar.setAvatar(
                profile.avatar?.uri,
                profile.name.firstLetters().ifBlank { "?" },
                R.color.color_primary
            )
        }
        // The event placeholders read eventsAdapter.itemCount as it is at this call, so they
        // reflect whatever list was submitted before bindContentView ran.
        binding.addEvent.isGoneVisible = isPhysicOrganization
        binding.emptyEvents.isGoneVisible = isPhysicOrganization && eventsAdapter.itemCount == 0
        binding.eventsShowAll.isGoneVisible = isPhysicOrganization && eventsAdapter.itemCount != 0
        // The ESIA banner appears only for the plain Physic account type whose profile is not
        // ESIA-verified. Organization modes never show it.
        binding.esiaVerificationRequired.root.isGoneVisible = !profile.isEsiaVerified && viewModel.accountType == DomainAccountType.Physic
        binding.esiaVerificationRequired.signIn.setOnClickListener {
            findNavController().navigate(R.id.action_main__profile_me_to_esiaWebViewFragment)
        }
        binding.emailVerificationRequired.root.isGoneVisible = !profile.isEmailVerified
        // The email banner depends only on isEmailVerified, whatever the account type. Its button
        // asks tryRunEmailApp to open a mail app, passing a chooser title string.
        binding.emailVerificationRequired.verifyEmail.setOnClickListener {
            tryRunEmailApp(getString(R.string.media_viewer_open_in))
        }

        // The rating block appears only when the rating is neither null nor exactly 0f. With it
        // shown, the ID gets 8dp margins converted to pixels; at a density of 2.0 that is 16px.
        // Without it, the margins are 0.
        if (profile.rating != null && profile.rating != 0f) {
            binding.profileRatingContainer.visible()
            val spacingInPixels = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                8f,
                resources.displayMetrics
            )
            binding.profileId.setMargins(spacingInPixels.toInt())
        } else {
            binding.profileRatingContainer.gone()
            binding.profileId.setMargins(0)
        }
        binding.profileId.updatePadding(top = binding.profileId.paddingTop, bottom = binding.profileId.paddingBottom)
        // When rating is null, the text is set to null.
        binding.profileRating.text = profile.rating?.let { displayFormat.ratingFormatter().format(it) }
        // The ID line is built as the localized label, then ": ", then the raw numeric ID, for
        // example "<label>: 42".
        binding.profileId.text =
            requireContext().spannedString {
                this.append(R.string.profile_id)
                    .append(':')
                    .append(' ')
                    .append(profile.id.unwrap().toString())
            }
        // The button label reads "change" when categories exist and otherwise the empty-categories
        // text.
        binding.categoriesChange.text = if (profile.categories.isNotEmpty()) {
            getString(R.string.button_change)
        } else {
            getString(R.string.field_categories_empty)
        }
        // Each category becomes one adapter item. The same list is then written to userSettings on
        // every bind.
        categoriesAdapter.submitList(profile.categories.map {
            CategoriesAdapter.Category(
                CategoriesAdapter.Item(it.id.unwrap(), it.title, it.icon, it.color)
            )
        })
        userSettings.categories = profile.categories
        // The address uses the settlement's own name and falls back to its title. The country
        // falls back to a fixed country name when it is null. Both rows are hidden when there is
        // no settlement.
        binding.contactsAddress.isGoneVisible = profile.settlement != null
        profile.settlement?.let {
            binding.contactsAddress.text = getString(
                R.string.field_actual_address_with_value,
                it.settlement ?: it.title
            )
        }
        binding.contactsCountry.isGoneVisible = profile.settlement != null
        profile.settlement?.let {
            binding.contactsCountry.text = getString(
                R.string.field_country_with_value,
                it.country ?: "Россия"
            )
        }
        // The registration date is always shown, formatted with the zoned date formatter.
        binding.infoRegistrationDate.text = getString(R.string.field_registration_date_with_value, displayFormat.dateZonedFormatter().format(profile.registeredAt))
        binding.infoGender.isGoneVisible = profile.gender != null
        profile.gender?.let {
            binding.infoGender.text = getString(R.string.field_gender_with_value, it)
        }
        binding.infoBirthDate.isGoneVisible = profile.birthDate != null
        profile.birthDate?.let { binding.infoBirthDate.text = getString(R.string.field_birth_date_with_value, displayFormat.dateZonedFormatter().format(it)) }
        binding.infoLanguages.isGoneVisible = profile.languages.isNotEmpty()
        // Languages are joined by title with ", ", for example "English, French".
        if (profile.languages.isNotEmpty())
            binding.infoLanguages.text = getString(
                R.string.field_languages_with_value,
                profile.languages.joinToString(", ") { it.title }
            )
        binding.infoTypeOfEmployment.isGoneVisible = profile.typeOfEmployment != null
        profile.typeOfEmployment?.let { binding.infoTypeOfEmployment.text = getString(R.string.field_type_of_employment_with_value, it.title) }
        binding.infoTShirtSize.isGoneVisible = profile.tShirtSize != null
        profile.tShirtSize?.let { binding.infoTShirtSize.text = getString(R.string.field_t_shirt_size_with_value, it) }
        binding.infoOrganizationName.isGoneVisible = profile.organization != null
        profile.organization?.let { binding.infoOrganizationName.text = getString(R.string.field_organization_with_value, it.name) }
        // These two rows only change visibility; their text comes from the layout.
        binding.infoMedicalHistory.isGoneVisible = profile.hasMedicalHistory
        binding.infoRussianCitizenship.isGoneVisible = profile.isRussiaCitizenship
        // The contacts header appears if any one of phone, email or settlement is present.
        binding.contactsTitle.isGoneVisible = profile.phone != null || profile.email != null || profile.settlement != null
        binding.contactsPhone.isGoneVisible = profile.phone != null
        profile.phone?.let { binding.contactsPhone.text = getString(R.string.field_phone_with_value, it.format()) }
        binding.contactsEmail.isGoneVisible = profile.email != null
        profile.email?.let {
            binding.contactsEmail.text =
                getString(R.string.field_email_with_value, it.formatDefault())
        }
        binding.aboutTitle.isGoneVisible = profile.aboutHtml != null
        binding.about.isGoneVisible = profile.aboutHtml != null
        // The about text is rendered from HTML, and LinkMovementMethod makes its links tappable.
        profile.aboutHtml?.let { text ->
            binding.about.setTextWithHtml(text)
            binding.about.movementMethod = LinkMovementMethod.getInstance()
        }
        // The education header also appears when only the level is known and the list is empty.
        binding.educationTitle.isGoneVisible = profile.educations.isNotEmpty() || profile.educationLevel != null
        binding.educationContainer.isGoneVisible = profile.educations.isNotEmpty()
        binding.educationLevel.isGoneVisible = profile.educationLevel != null
        profile.educationLevel?.let { binding.educationLevel.text = getString(R.string.field_education_level_with_value, it.title) }
        // bindContentView runs on every profile update and account switch. Clearing the container
        // first stops entries from piling up in duplicate.
        binding.educationContainer.removeAllViews()
        profile.educations.forEach {
            // With a null parent, the inflated root's XML layout params are dropped, so addView
            // gives it the container's default params.
            val educationItemView =
                layoutInflater.inflate(R.layout.layout_profile_education, null)
            with(educationItemView) {
                // The institution row is hidden only when the value is null, whereas the
                // speciality row below is also hidden when its value is an empty string.
                findViewById<MaterialTextView>(R.id.profile_me_info_education_item_institution)
                    .apply {
                        it.institution?.let { institution -> text = institution }
                        isGoneVisible = it.institution != null
                    }
                findViewById<MaterialTextView>(R.id.profile_me_info_education_item_speciality)
                    .apply {
                        it.speciality?.let {
                            text = getString(
                                R.string.field_education_speciality_with_value,
                                it
                            )
                        }
                        isGoneVisible = !it.speciality.isNullOrEmpty()
                    }
                findViewById<MaterialTextView>(R.id.profile_me_info_education_item_dates).apply {
                    // The period appears only when both years are present; a single known year
                    // shows nothing.
                    if (it.toYear != null && it.fromYear != null) {
                        text =
                            getString(
                                R.string.field_education_period_with_value,
                                it.fromYear,
                                it.toYear
                            )
                    }
                    isGoneVisible = it.fromYear != null && it.toYear != null
                }
            }
            binding.educationContainer.addView(educationItemView)
        }
        binding.jobTitle.isGoneVisible = profile.jobs.isNotEmpty()
        binding.jobContainer.isGoneVisible = profile.jobs.isNotEmpty()
        // The job list is cleared and rebuilt for the same reason as the education list.
        binding.jobContainer.removeAllViews()
        profile.jobs.forEach {
            val experienceItemView =
                layoutInflater.inflate(R.layout.layout_profile_job, null)
            with(experienceItemView) {
                findViewById<MaterialTextView>(R.id.profile_me_info_job_item_organization)
                    .apply {
                        it.organization?.let {
                            text = getString(
                                R.string.field_job_organization_with_value,
                                it
                            )
                        }
                        isGoneVisible = it.organization != null
                    }
                findViewById<MaterialTextView>(R.id.profile_me_info_job_item_post)
                    .apply {
                        it.post?.let { text = getString(R.string.field_job_post_with_value, it) }
                        isGoneVisible = it.post != null
                    }
            }
            binding.jobContainer.addView(experienceItemView)
        }

        binding.contactsSocialsTitle.isGoneVisible = profile.socials.isNotEmpty()
        binding.contactsSocials.isGoneVisible = profile.socials.isNotEmpty()
        // This applies only with more than three socials. With five, two are shown plus an expand
        // item carrying 3. With exactly three, all of them are listed without an expand item.
        if (profile.socials.size > 3) {
            // Only the first two socials are shown, the rest collapse into an expand item
            socialsAdapter.submitList(persistentListOf<SocialsAdapter.Item>().mutate { list ->
                list.addAll(profile.socials.take(2).map { SocialsAdapter.Item.SocialItem(it) })
                list.add(SocialsAdapter.Item.ExpandItem(profile.socials.size - 2))
            })
        } else {
            socialsAdapter.submitList(profile.socials.map { SocialsAdapter.Item.SocialItem(it) }.toPersistentList())
        }
    }

    // This is the first access to viewModel, so the delegate creates it here, before any view
    // exists, and the account type is validated at attach time.
    override fun onAttach(context: Context) {
        super.onAttach(context)
        viewModel.validateAccountType()
    }

    // Each resume reloads the profile and then checks the shared help-request flag.
    override fun onResume() {
        super.onResume()
        viewModel.onRefresh()
        handleHelpMessageFragmentResponse()
    }

    // Confirming logs out and then updates the host's bottom navigation and notification badge. It
    // then navigates along the profile-to-profile action so the screen is built again. The host
    // must be MainActivity, because the cast here is unchecked.
    internal fun logoutDialog(): AlertDialog.Builder {
        return MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.profile_logout_title)
            .setMessage(R.string.profile_logout_message)
            .setPositiveButton(getString(R.string.profile_logout)) { _, _ ->
                viewModel.logout()
                (requireActivity() as MainActivity).run {
                    updateBottomNav()
                    scheduleBottomNavigationAllTabsRefresh()
                    hideNotificationsCountBadge()
                }
                findNavController().navigate(R.id.main__profile_me__to__main__profile_me)
            }
            .setNegativeButton(R.string.common_cancel) { dialog, _ -> dialog.dismiss() }
    }

    // For every account type except LegalOrganization, pausing resets the shared help request held
    // on ProfilePersonalOrganizationFragment. The next resume reads that holder in
    // handleHelpMessageFragmentResponse.
    override fun onPause() {
        super.onPause()
        if (viewModel.accountType !is DomainAccountType.LegalOrganization) {
            ProfilePersonalOrganizationFragment.OrganizationStatusHelpRequestData.organizationStatusHelpRequest =
                OrganizationStatusHelpRequest(true, false, false, false)
        }
    }

    // When the flag is set, the screen switches to the Physic account. It rebinds the current
    // profile if one is loaded, then asks the host to update navigation and replay its last opened
    // deeplink. The flag is not cleared here.
    private fun handleHelpMessageFragmentResponse() {
        if (ProfilePersonalOrganizationFragment.OrganizationStatusHelpRequestData.organizationStatusHelpRequest
                .shouldOpenDeeplinkFromVolunteerProfile
        ) {
            viewModel.updateAccountType(DomainAccountType.Physic)
            simpleProfileSelected()
            binding.addEvent.gone()
            binding.analytics.root.gone()
            (viewModel.profileState.value.data)?.let { bindContentView(it) }
            (requireActivity() as? MainActivity)?.updateBottomNav()
            (requireActivity() as? MainActivity)?.triggerLastOpenedDeeplink()
        }
    }

    // Dashboard entries depend on the loaded profile. With no profile data this returns before the
    // click listener is set, so menu taps do nothing until the profile has loaded.
    internal fun PopupMenu.handleMenuItemClick() {
        val currentProfile = (viewModel.profileState.value).data ?: return
        val currentMenu = menu
        // Only userMenuItem entries of type "dashboard" are considered. An entry counts as already
        // present when a menu item has the same title. The index passed on is the entry's position
        // among dashboard entries only.
        currentProfile.userMenuItem
            ?.filter { it.type == "dashboard" }
            ?.forEachIndexed { index, item ->
                val existingItem = currentMenu?.children?.firstOrNull { it.title == item.name }
                // Dashboard items missing from the menu are added, with their account, as their
                // icon starts loading; the icon replaces the placeholder once it arrives.
                if (existingItem == null) {
                    // The Glide request is tied to this fragment's lifecycle and crops the icon to
                    // a circle.
                    Glide.with(this@PersonalProfileFragment)
                        .asBitmap()
                        .load(item.icon)
                        .circleCrop()
                        .into(AccountMenuIconTarget(item, this@PersonalProfileFragment, currentMenu, index))
                }
            }
        // The listener returns true for every item, so every tap is treated as handled.
        setOnMenuItemClickListener { menuItem ->
            when (menuItem.itemId) {
                R.id.main__profile_me___add_organization -> {
                    findNavController().navigate(R.id.action_main__profile_me_to_becomeOrganizerFragment)
                }

                // Two analytics events are sent before the confirmation dialog opens.
                R.id.main__profile_me___logout -> {
                    metricManager.sendSimpleEvent("profile_me_logout_click")
                    firebaseAnalyticManager.sendSimpleEvent("profile_me_logout_click")
                    logoutDialog().show()
                }

                else -> when (val account = accounts.find { it.title == menuItem.title }) {
                    is AccountType.User -> {
                        // Menu items are matched to accounts by title, and the set keeps insertion
                        // order, so two accounts with the same title resolve to the one added
                        // first. The User branch returns to the personal layout and rebinds the
                        // current profile if one is loaded.
                        viewModel.updateAccountType(DomainAccountType.Physic)
                        simpleProfileSelected()
                        binding.addEvent.gone()
                        binding.analytics.root.gone()
                        (viewModel.profileState.value.data)?.let { bindContentView(it) }
                        (requireActivity() as? MainActivity)?.updateBottomNav()
                    }

                    is AccountType.PhysicOrganization -> {
                        // Switching to an individual organization uses status VALID. The events
                        // footer is then set from the adapter's current count: show-all when there
                        // are events, the empty placeholder otherwise.
                        metricManager.sendSimpleEvent("organization_individual_selected")
                        viewModel.updateAccountType(
                            DomainAccountType.PhysicOrganization(OrganizerId.restore(account.organizationId), OrganizationStatus.VALID)
                        )

                        physicProfileSelected()
                        binding.addEvent.visible()
                        binding.analytics.root.visible()
                        (viewModel.profileState.value.data)?.let { bindContentView(it) }

                        if (eventsAdapter.itemCount > 0) {
                            binding.eventsShowAll.visible()
                            binding.emptyEvents.gone()
                        } else {
                            binding.eventsShowAll.gone()
                            binding.emptyEvents.visible()
                        }
                        (requireActivity() as? MainActivity)?.updateBottomNav()
                    }

                    is AccountType.LegalOrganization -> {
                        // A legal organization opens its own screen. The arguments are the raw
                        // Long ID under "OrganizerId" and the status, which is VALID here.
                        metricManager.sendSimpleEvent("organization_legal_selected")
                        viewModel.updateAccountType(
                            DomainAccountType.LegalOrganization(OrganizerId.restore(account.organizationId), OrganizationStatus.VALID)
                        )
                        findNavController().navigate(
                            R.id.action_main__profile_me_to_profileMeOrganizationFragment,
                            bundleOf(
                                "OrganizerId" to account.organizationId,
                                "OrganizationStatus" to OrganizationStatus.VALID
                            )
                        )
                        (requireActivity() as? MainActivity)?.updateBottomNav()
                    }

                    is AccountType.ToBeEditOrganization -> {
                        // This uses the same metric name as the legal branch but status DRAFT,
                        // both in the view model and in the navigation arguments.
                        metricManager.sendSimpleEvent("organization_legal_selected")
                        viewModel.updateAccountType(
                            DomainAccountType.LegalOrganization(OrganizerId.restore(account.organizationId), OrganizationStatus.DRAFT)
                        )
                        findNavController().navigate(
                            R.id.action_main__profile_me_to_profileMeOrganizationFragment,
                            bundleOf(
                                "OrganizerId" to account.organizationId,
                                "OrganizationStatus" to OrganizationStatus.DRAFT
                            )
                        )
                        (requireActivity() as? MainActivity)?.updateBottomNav()
                    }

                    // A menu title with no matching account does nothing.
                    null -> Unit
                }
            }
            true
        }
    }

    // This method and physicProfileSelected toggle the same views in opposite directions. A view
    // added to one should be added to the other, or it will keep its state across switches.
    private fun simpleProfileSelected() {
        binding.analytics.root.gone()
        binding.addEvent.gone()
        binding.events.gone()
        binding.eventsHeader.gone()
        binding.requestsContainer.visible()
        binding.favoritesContainer.visible()
        binding.friendsContainer.visible()
        binding.organizationsContainer.visible()
        binding.volunteerBookContainer.visible()
        binding.commentsContainer.visible()
        binding.postsContainer.visible()
        binding.categoriesTitle.visible()
        binding.categoriesList.visible()
        binding.categoriesChange.visible()
    }

    private fun physicProfileSelected() {
        binding.analytics.root.visible()
        binding.addEvent.visible()
        binding.events.visible()
        binding.eventsHeader.visible()
        binding.requestsContainer.gone()
        binding.favoritesContainer.gone()
        binding.friendsContainer.gone()
        binding.organizationsContainer.gone()
        binding.volunteerBookContainer.gone()
        binding.commentsContainer.gone()
        binding.postsContainer.gone()
        binding.categoriesList.gone()
        binding.categoriesTitle.gone()
        binding.categoriesChange.gone()
    }

    // This set backs the popup's account matching and the events show-all button. Because
    // AccountType subclasses are data classes, adding an account with identical fields does not
    // create a second entry.
    val accounts: MutableSet<AccountType> = mutableSetOf()

    // title always equals the account's name and is the key used to match menu items.
    sealed class AccountType(val title: String) {
        data class User(
            val name: String
        ) : AccountType(title = name)

        data class PhysicOrganization(
            val name: String,
            val organizationId: Long
        ) : AccountType(title = name)

        data class LegalOrganization(
            val name: String,
            val organizationId: Long
        ) : AccountType(title = name)

        data class ToBeEditOrganization(
            val name: String,
            val organizationId: Long
        ) : AccountType(title = name)
    }

    companion object {
        /**
         * Wraps a NavController and a Bundler so callers can navigate back to this profile without
         * building the bundle themselves.
         */
        fun navigate(navigation: NavController, bundler: Bundler): NavigationContext =
            NavigationContext(navigation, bundler)

        class NavigationContext(
            private val navigation: NavController,
            private val bundler: Bundler
        ) {
            // The flag is stored by Bundler under the boxed Boolean type in a new Bundle, which is
            // passed with the given action ID.
            fun toProfileMeAfterEditing(actionId: Int, isAfterEditing: Boolean) {
                navigation.navigate(
                    actionId,
                    bundler.intoBundle(Boolean::class.javaObjectType, isAfterEditing, Bundle())
                )
            }
        }
    }
}

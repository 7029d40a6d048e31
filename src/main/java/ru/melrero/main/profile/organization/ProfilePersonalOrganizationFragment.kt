package ru.melrero.main.profile.organization

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import androidx.navigation.fragment.findNavController
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import common.library.android.intent.bundler.Bundler
import common.library.android.message.MessageDisplay
import common.library.android.widget.wrapIntoSwipeRefresh
import common.library.core.lazyGet
import common.library.core.variable.ScreenState
import kotlinx.coroutines.flow.MutableSharedFlow
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.singleton
import ru.melrero.R
import ru.melrero.api.DobroApi
import ru.melrero.api.account.AccountManager
import ru.melrero.api.settings.Settings
import ru.melrero.authorization.AuthorizationFragment
import ru.melrero.core.BaseFragment
import ru.melrero.core.HasCustomToolbar
import ru.melrero.core.categories.CategoriesAdapter
import ru.melrero.core.error.ErrorHandler
import ru.melrero.core.format.DisplayFormat
import ru.melrero.core.socials.SocialsAdapter
import ru.melrero.databinding.FragmentProfilePersonalOrganizationBinding
import ru.melrero.domain.AccountType
import ru.melrero.domain.OrganizationStatus
import ru.melrero.main.organization.DocumentsAdapter
import ru.melrero.main.organization.EventsAdapter
import ru.melrero.main.organization.ReviewAdapter
import ru.melrero.main.profile.achievements.adapter.CertificateAdapter
import ru.melrero.main.profile.achievements.adapter.EduCertificateAdapter
import ru.melrero.main.profile.achievements.adapter.TrophiesAdapter
import ru.melrero.main.profile.personal.PersonalProfileFragment

class ProfilePersonalOrganizationFragment : BaseFragment({
    /**
     * A singleton inside this fragment's module, so every injection here shares one state, which
     * starts as Idle.
     */
    bind<ScreenState<ProfilePersonalOrganizationState>>() with singleton {
        ScreenState<ProfilePersonalOrganizationState>(ProfilePersonalOrganizationState.Idle)
    }
    /**
     * Singletons, so the property delegates below get the same adapter instances each time.
     */
    bind<EventsAdapter>() with singleton { EventsAdapter(instance()) }
    bind<SocialsAdapter>() with singleton { SocialsAdapter(instance()) }
}), HasCustomToolbar {

    private val state: ScreenState<ProfilePersonalOrganizationState> by instance()
    private val messageDisplay: MessageDisplay by instance()
    private val errorHandler: ErrorHandler by instance()
    private val dobroApi: DobroApi by instance()
    private val displayFormat: DisplayFormat by instance()
    private val accountManager: AccountManager by instance()
    private val settings: Settings by instance()
    private val bundler: Bundler by instance()

    private val socialsAdapter: SocialsAdapter by instance()
    private val eventsAdapter: EventsAdapter by instance()

    private val categoriesAdapter by lazyGet { CategoriesAdapter() }

    private val trophiesAdapter by lazyGet { TrophiesAdapter() }
    private val documentsAdapter by lazyGet { DocumentsAdapter() }
    private val eduCertificateAdapter by lazyGet { EduCertificateAdapter() }
    private val certificateAdapter by lazyGet { CertificateAdapter() }

    private lateinit var binding: FragmentProfilePersonalOrganizationBinding

    private lateinit var _swipeRefreshLayout: SwipeRefreshLayout
    private var popupMenu: PopupMenu? = null
    private lateinit var reviewAdapter: ReviewAdapter
    private var status: OrganizationStatus? = null

    private var wasMenuAdded = false

    // With no replay and no buffer, emit suspends until every current collector takes the click,
    // and a click emitted while nothing collects is dropped.
    private val onEditClick = MutableSharedFlow<ClickType>()

    // Prefixed with the class's qualified name so this key cannot clash with a same-named key from
    // another screen; the keys below have no prefix.
    private val requestCodeSelectCategories: String =
        "${ProfilePersonalOrganizationFragment::class.qualifiedName}:select_categories"
    private val requestCodeTrophiesList: String = "trophiesList"
    private val requestCodeCertificateList: String = "certificateList"
    private val requestCodeEduCertificateList: String = "eduCertificateList"

    // LinkedHashSet drops duplicate account types and keeps them in insertion order.
    val accounts: MutableSet<PersonalProfileFragment.AccountType> = LinkedHashSet()

    private var typeDraft: TypeDraft = TypeDraft.Default

    private val _requestCodeAuthorization: String =
        "${AuthorizationFragment::class.qualifiedName}:authorization"

    enum class ClickType {
        Id,
        VolunteerBook,
        ChangeCategories,
        SocialsExpand,
        Comments,
        Images,
        Videos,
        Events,
        Reviews,
        Edit,
        Email,
        Phone,
        Leader,
        Site
    }

    init {
        // Without this the fragment gets no options-menu callbacks.
        setHasOptionsMenu(true)
    }

    override val screenName: String? get() = "profile_me"

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val accountType = accountManager.accountType

        // Both personal account kinds are sent to the personal profile, so only organization
        // accounts stay on this screen.
        if (accountType is AccountType.PhysicOrganization || accountType is AccountType.Physic) {
            /*  посетитель, волонтер */
            findNavController().navigate(R.id.action_profileMeOrganizationFragment_to_main__profile_me)
        }

    }

    override fun onCreateCustomToolbar(): HasCustomToolbar.CustomToolbar = HasCustomToolbar.CustomToolbar.None

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The view returned by super is ignored; the call is kept only for the base class's own
        // setup.
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentProfilePersonalOrganizationBinding.inflate(inflater)
        // The swipe-refresh wrapper, not binding.root, is returned as the fragment's view, so the
        // container only ever holds the wrapper.
        _swipeRefreshLayout = binding.root.wrapIntoSwipeRefresh()
        return _swipeRefreshLayout
    }

}

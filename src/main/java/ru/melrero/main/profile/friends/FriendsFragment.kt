/*
 * Shows a two-tab pager of personal friends and incoming friend invites, with a count badge placed
 * beside the invites tab title. onViewCreated wires the pager and tab titles, opening the invites
 * tab when the navigation argument asks for it, then hands updateTabsCount to repeatOnResume.
 * updateTabsCount fetches both counts and passes them to setTabsCount, which writes the friends
 * count into the first tab and shows or hides the badge. The badge position is measured once by
 * positionFriendsInvitesCount and kept in positionX, positionY and ifPositioned, so later updates
 * reuse it without measuring again.
 */
package ru.melrero.main.profile.friends

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayoutMediator
import common.library.android.adjustTabWidths
import common.library.android.coroutines.repeatOnResume
import common.library.android.inflateBy
import common.library.android.intent.bundler.Bundler
import common.library.android.widget.gone
import common.library.android.widget.invisible
import common.library.android.widget.visible
import common.library.core.orFalse
import common.library.core.variable.ScreenState
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.singleton
import org.kodein.di.generic.with
import ru.melrero.R
import ru.melrero.api.DobroApi
import ru.melrero.api.account.AccountManager
import ru.melrero.api.profile.dto.FriendsCountResponse
import ru.melrero.core.BaseFragment
import ru.melrero.core.HasCustomToolbar
import ru.melrero.databinding.FragmentFriendsBinding
import ru.melrero.main.profile.comments.adapters.AwaitingReviewVacanciesAdapter
import ru.melrero.main.profile.comments.adapters.PostedVacanciesReviewAdapter
import ru.melrero.main.profile.friends.tabs.TabsAdapter

/**
 * The block given to BaseFragment binds two review adapters and a ScreenState starting at Idle as
 * Kodein singletons, so each is built once, on first request.
 */
class FriendsFragment : BaseFragment({
    bind<AwaitingReviewVacanciesAdapter>() with singleton { AwaitingReviewVacanciesAdapter(instance()) }
    bind<PostedVacanciesReviewAdapter>() with singleton { PostedVacanciesReviewAdapter(instance()) }
    bind<ScreenState<FriendsState>>() with singleton { ScreenState<FriendsState>(FriendsState.Idle) }
}), HasCustomToolbar {
    override val screenName: String = "friends"

    override fun onCreateCustomToolbar(): HasCustomToolbar.CustomToolbar =
        object : HasCustomToolbar.CustomToolbar.Layout() {
            override fun onCreateView(container: ViewGroup): View =
                inflateBy(R.layout.layout_toolbar_transparent_accent, container)

            override fun getToolbar(view: View): Toolbar =
                view.findViewById(R.id.application_toolbar)

            override fun getAppBarLayout(view: View): AppBarLayout? = null
        }

    private val accountManager by instance<AccountManager>()
    private val api by instance<DobroApi>()

    private lateinit var binding: FragmentFriendsBinding
    // Set to true only after positionX and positionY are both assigned, which is what makes the
    // non-null assertions in setTabsCount hold.
    private var ifPositioned: Boolean = false
    private var positionX: Float? = null
    private var positionY: Float? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Uses the fragment's own layoutInflater with no parent, so the root is returned
        // unattached for the fragment to add.
        binding = FragmentFriendsBinding.inflate(layoutInflater)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initTabs(binding)
        // Counts are reloaded through repeatOnResume on the view lifecycle owner rather than the
        // fragment itself.
        viewLifecycleOwner.repeatOnResume {
            updateTabsCount()
        }
    }

    private fun initTabs(binding: FragmentFriendsBinding) {
        binding.pager.adapter = TabsAdapter(
            childFragmentManager,
            lifecycle
        )

        // Position 0 gets the personal friends title and every other position the invites title;
        // setTabsCount later replaces the first title with one that carries the count.
        TabLayoutMediator(binding.tabs, binding.pager) { tab, position ->
            tab.text = if (position == 0) {
                getString(R.string.profile_friends_personal)
            } else {
                getString(R.string.profile_friends_invites)
            }
        }.attach()

        // With no arguments the chain yields null, which orFalse turns into false. A true value
        // jumps straight to the invites tab with no scroll animation.
        if (arguments?.getBoolean(shouldOpenFriendsRequests, false).orFalse()) {
            binding.pager.setCurrentItem(1, false)
        }
    }

    private fun setTabsCount(friendsCount: Int, friendsInvitesCount: Int) {
        with(binding) {
            tabs.getTabAt(0)?.text = "${getString(R.string.profile_friends_personal)} $friendsCount"

            // A zero count hides the badge completely. Before the first measurement the badge is
            // invisible rather than gone, so it still gets laid out and has a real width for the
            // post below.
            if (friendsInvitesCount > 0) {
                if (!ifPositioned)
                    this.friendsInvitesCount.invisible()
                else {
                    this.friendsInvitesCount.visible()
                    this.friendsInvitesCount.x = positionX!!
                    this.friendsInvitesCount.y = positionY!!
                }
                /** Обрезаем число до 2-х значного или до "99+", если число больше */
                this.friendsInvitesCount.text = when {
                    friendsInvitesCount < 100 -> "$friendsInvitesCount"
                    else -> "99+"
                }
                /** Расширяем вкладку приглашений под счетчик */
                this.friendsInvitesCount.post {
                    // The badge is measured after layout, and twice its width is reserved on tab
                    // 1; a 30 px badge widens that tab by 60 px. The position is taken only after
                    // the tabs lay out again at the new width.
                    val width = binding.friendsInvitesCount.width * 2
                    tabs.adjustTabWidths(listOf(1 to width))
                    tabs.post {
                        /** Позиционируем счетчик приглашений в друзья */
                        positionFriendsInvitesCount()
                    }
                }
            } else {
                this.friendsInvitesCount.gone()
            }
        }
    }

    private fun positionFriendsInvitesCount() {
        // Does nothing once a position is stored. It walks from the tab strip to the second tab,
        // then to that tab's first TextView child.
        if (!ifPositioned) {
            // Находим контейнер вкладок
            (binding.tabs.getChildAt(0) as ViewGroup).let { tabViewGroup ->
                // Если есть вторая вкладка - Приглашений в друзья
                if (tabViewGroup.childCount > 1) {
                    (tabViewGroup.getChildAt(1) as ViewGroup).let { tabTextView ->
                        // Перебираем все дочерние вью вкладки
                        (0 until tabTextView.childCount).forEach { index ->
                            tabTextView.getChildAt(index).let {
                                if (it is TextView) {
                                    // Позиционируем красный счетчик вкладки Приглашений в друзья, пользуясь позицией текста
                                    it.viewTreeObserver.addOnGlobalLayoutListener(object :
                                        ViewTreeObserver.OnGlobalLayoutListener {
                                        // The listener removes itself on its first call, so it
                                        // measures only once. X is the text's left edge on screen
                                        // plus its width plus 10; for text at 400 px that is 120
                                        // px wide, X is 530. Y is the text's y within its parent.
                                        override fun onGlobalLayout() {
                                            it.viewTreeObserver.removeOnGlobalLayoutListener(this)
                                            val location = IntArray(2)
                                            it.getLocationOnScreen(location)
                                            positionX = (location[0] + it.width).toFloat() + 10
                                            positionY = it.y
                                            binding.friendsInvitesCount.x = positionX!!
                                            binding.friendsInvitesCount.y = positionY!!
                                            binding.friendsInvitesCount.visible()
                                            ifPositioned = true
                                        }
                                    })
                                    // Returning here stops the search, so at most one listener is
                                    // added per call.
                                    return
                                }
                            }

                        }
                    }
                }
            }
        }
    }

    suspend fun updateTabsCount() {

        // With no account identity the tabs keep their current text.
        val identity = accountManager.info?.identity ?: return

        val resultFriendsCount: FriendsCountResponse = api.profile().getFriendsCount(identity.unwrap())
        // Any failure while loading invites is turned into null, so the count becomes 0 and the
        // badge is hidden. A failure while loading the friends count is not caught and leaves the
        // method.
        val resultInvitesCount = try {
            api.profile().getIncomingFriends(1)
        } catch (e: Exception) {
            null
        }

        val friendsCount = resultFriendsCount.count
        // Only the pagination total is used, not the items in the response.
        val friendsInvitesCount = resultInvitesCount?.pagination?.totalCount ?: 0
        setTabsCount(friendsCount, friendsInvitesCount)
    }

    companion object {
        /**
         * The argument key is built from the class's qualified name. initTabs reads it and
         * toFriendsRequests writes it.
         */
        private val shouldOpenFriendsRequests = "${FriendsFragment::class.qualifiedName}:friends_requests"

        fun navigate(navigation: NavController, bundler: Bundler) = NavigationContext(navigation, bundler)

        class NavigationContext(private val navigation: NavController, private val bundler: Bundler) {
            fun toFriendsRequests(
                @IdRes actionId: Int,
            ) {
                // Sets the key to true, so initTabs on the destination selects the invites tab.
                navigation.navigate(actionId, bundleOf(shouldOpenFriendsRequests to true))
            }
        }
    }
}

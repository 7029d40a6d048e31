/*
 * Shows one knowledge base article as a list, with like and share actions in the toolbar menu.
 * onViewCreated reads the article id from the arguments and hands it to the view model. It then
 * attaches the adapter and starts the article, likes, share, recommendations and navigation
 * observers on each resume. onCreateOptionsMenu keeps the menu item, and bindMenu later fills that
 * item's action view from article info. Adapter clicks are forwarded straight to view model
 * handlers.
 */
package ru.melrero.main.about.knowledge_base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.appbar.AppBarLayout
import com.google.gson.reflect.TypeToken
import common.library.android.coroutines.repeatOnResume
import common.library.android.inflateBy
import common.library.android.intent.send
import common.library.android.intent.text
import common.library.android.intent.tryStartActivityBy
import common.library.android.intent.bundler.Bundler
import common.library.android.message.MessageDisplay
import common.library.android.widget.visible
import common.library.core.data.MimeType
import common.library.core.lazyGet
import kotlinx.coroutines.launch
import me.brabebex.replica.view_model.bindToLifecycle
import org.kodein.di.direct
import org.kodein.di.generic.instance
import ru.melrero.R
import ru.melrero.api.account.AccountManager
import ru.melrero.api.error_handler.ErrorHandler
import ru.melrero.api.knowledge_base.KnowledgeBaseRepository
import ru.melrero.core.BaseFragment
import ru.melrero.core.HasCustomToolbar
import ru.melrero.core.format.DisplayFormat
import ru.melrero.databinding.FragmentKnowledgeBaseArticleBinding
import ru.melrero.domain.knowledge_base.KnowledgeBaseArticleInfo

/**
 * The screen name defaults to a fixed label, so every instance reports the same name unless
 * another is passed.
 */
class KnowledgeBaseArticleFragment(
    override val screenName: String = "knowledge_base_article"
) : BaseFragment(dependency = { _ -> }), HasCustomToolbar {
    // The factory ignores modelClass and always builds this view model from the Kodein container,
    // which is why the cast is unchecked.
    internal val viewModel by viewModels<KnowledgeBaseArticleViewModel> {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return KnowledgeBaseArticleViewModel(
                    kodein.direct.instance<KnowledgeBaseRepository>(),
                    kodein.direct.instance<ErrorHandler>(),
                    kodein.direct.instance<AccountManager>()
                ) as T
            }
        }
    }
    internal val messageDisplay by instance<MessageDisplay>()
    internal val bundler by instance<Bundler>()
    private val displayFormat by instance<DisplayFormat>()
    // Stays null until onCreateOptionsMenu runs, and bindMenu's safe calls then touch no views.
    private var menuItem: MenuItem? = null

    internal lateinit var binding: FragmentKnowledgeBaseArticleBinding
    // The pair's second value is narrowed to Int before it reaches onImageClick, and the other
    // three callbacks pass through unchanged.
    internal val adapter by lazyGet {
        KnowledgeBaseArticleAdapter(
            displayFormat = displayFormat,
            onImagesClick = { viewModel.onImageClick(it.first, it.second.toInt()) },
            onVideoClick = viewModel::onVideoClick,
            onDetailsClick = viewModel::onRecommendationClick,
            onNoAnswerClick = viewModel::onNoAnswerClick
        )
    }

    init {
        // Without this call the fragment never receives onCreateOptionsMenu, so menuItem stays
        // null and the like and share controls are never bound.
        setHasOptionsMenu(true)
    }

    override fun onCreateCustomToolbar(): HasCustomToolbar.CustomToolbar {
        return object : HasCustomToolbar.CustomToolbar.Layout() {

            override fun onCreateView(container: ViewGroup): View {
                return inflateBy(R.layout.layout_toolbar_transparent_accent, container)
            }

            override fun getAppBarLayout(view: View): AppBarLayout? {
                return view.findViewById(R.id.application_app_bar)
            }

            override fun getToolbar(view: View): Toolbar {
                return view.findViewById(R.id.application_toolbar)
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.main__knowledge_base_article, menu)
        // Keeping this item lets bindMenu find the like counter and share icon inside its action
        // view.
        menuItem = menu.findItem(R.id.main__profile_knowledge_base___article_layout)
        return super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // The binding is inflated without a parent, so root layout params from the container are
        // not applied.
        binding = FragmentKnowledgeBaseArticleBinding.inflate(inflater)
        return binding.root
    }

    @ExperimentalStdlibApi
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binding to the view lifecycle ties the view model's work to the view, not to the
        // fragment instance that outlives it.
        viewModel.bindToLifecycle(lifecycle = viewLifecycleOwner.lifecycle)
        // Without an article id there is nothing to show, so leave the screen
        val articleId = arguments?.let { bundle: Bundle ->
            bundler.fromBundle(object : TypeToken<Long>() {}.type, bundle)
        } as? Long ?: run {
            // A missing bundle, a null result or a value that is not a Long all end here, and the
            // return stops setup so no observer starts.
            findNavController().navigateUp()
            return
        }
        // The id is set before the observers start, so their first collection already targets this
        // article.
        viewModel.setArticleId(articleId)
        binding.article.adapter = adapter
        binding.article.layoutManager = LinearLayoutManager(requireContext())
        // All five collectors receive the fragment so they can reach the binding, the adapter and
        // the view model.
        viewLifecycleOwner.repeatOnResume {
            launch { observeArticle(fragment = this@KnowledgeBaseArticleFragment) }
            launch { observeLikes(fragment = this@KnowledgeBaseArticleFragment) }
            launch { observeShare(fragment = this@KnowledgeBaseArticleFragment) }
            launch { observeRecommendations(fragment = this@KnowledgeBaseArticleFragment) }
            launch { observeNavigation(fragment = this@KnowledgeBaseArticleFragment) }
        }
    }

    internal fun bindMenu(
        articleInfo: KnowledgeBaseArticleInfo?,
        articleId: Long?
    ) {
        // A null article leaves the menu exactly as it was.
        if (articleInfo == null) return
        val likeCount = menuItem?.actionView?.findViewById<TextView>(
            R.id.profile_knowledge_base_like_count
        )
        // For example, isLiked true with likesCount 12 shows "12" next to the filled heart, and
        // false shows the outline.
        val icon = when {
            articleInfo.isLiked -> R.drawable.ic_like_filled
            else -> R.drawable.ic_like_outline
        }
        likeCount?.apply {
            text = articleInfo.likesCount.toString()
            setCompoundDrawablesRelativeWithIntrinsicBounds(icon, 0, 0, 0)
            // Re-enabled on every bind, while a tap disables it, so repeated taps do nothing until
            // bindMenu runs again.
            isEnabled = true
            // Without account info the visibility is left untouched rather than hidden.
            if (viewModel.accountInfo != null) visible()
            setOnClickListener {
                isEnabled = false
                viewModel.setArticleLike()
            }
        }
        // The share icon starts a plain-text send intent whose text ends with articleId, as given
        // to this method.
        menuItem?.actionView?.findViewById<ImageView>(R.id.profile_knowledge_base_share)?.setOnClickListener {
            tryStartActivityBy {
                it.send(MimeType.Text.plain)
                    .text("https://volunteer.example/kb/article/${articleId}")
            }
        }
    }
}

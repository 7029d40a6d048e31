/*
 * Shows one knowledge-base section as a paged list of articles. A KnowledgeBaseSectionTitle is
 * read from the fragment arguments and handed to the view model. The view model's article state
 * then fills the adapter, with a shimmer skeleton shown while loading. Reaching the end of the
 * list asks the view model for more articles. Article and "no answer" clicks go to the view model
 * and come back as one-shot UI effects, which the fragment turns into navigation or into opening
 * the support chat URL.
 */
package ru.melrero.main.about.knowledge_base

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.findNavController
import com.google.android.material.appbar.AppBarLayout
import com.google.gson.reflect.TypeToken
import common.library.android.coroutines.repeatOnResume
import common.library.android.inflateBy
import common.library.android.intent.bundler.Bundler
import common.library.android.intent.tryStartActivityBy
import common.library.android.intent.view
import common.library.android.widget.addOnEndReachedListener
import common.library.android.widget.isGoneVisible
import common.library.android.widget.visible
import common.library.core.lazyGet
import kotlinx.coroutines.launch
import me.brabebex.replica.view_model.bindToLifecycle
import org.kodein.di.direct
import org.kodein.di.generic.instance
import ru.melrero.R
import ru.melrero.api.replica.processLoadable
import ru.melrero.api.view_model.viewModel
import ru.melrero.core.BaseFragment
import ru.melrero.core.HasCustomToolbar
import ru.melrero.core.format.DisplayFormat
import ru.melrero.core.setShimmerAnimated
import ru.melrero.databinding.FragmentKnowledgeBaseSectionBinding
import ru.melrero.domain.knowledge_base.KnowledgeBaseSectionTitle

class KnowledgeBaseSectionFragment(
    override val screenName: String = "knowledge_base_section",
) : BaseFragment(), HasCustomToolbar {

    /**
     * Both view model dependencies are resolved straight from the DI container when the view model
     * is first needed.
     */
    private val viewModel by viewModel { KnowledgeBaseSectionViewModel(direct.instance(), direct.instance()) }
    private val displayFormat by instance<DisplayFormat>()
    private val bundler by instance<Bundler>()

    private lateinit var binding: FragmentKnowledgeBaseSectionBinding
    /**
     * The adapter is a fragment field rather than part of the binding, so its items can survive
     * view recreation. The second callback is deliberately a no-op.
     */
    private val adapter by lazyGet {
        KnowledgeBaseAdapter(displayFormat, {}, viewModel::onArticleClick, viewModel::onNoAnswerClick)
    }

    /**
     * Uses a transparent accent toolbar layout and supplies no AppBarLayout.
     */
    override fun onCreateCustomToolbar(): HasCustomToolbar.CustomToolbar {
        return object : HasCustomToolbar.CustomToolbar.Layout() {

            override fun onCreateView(container: ViewGroup): View {
                return inflateBy(R.layout.layout_toolbar_transparent_accent, container)
            }

            override fun getToolbar(view: View): Toolbar {
                return view.findViewById(R.id.application_toolbar)
            }

            override fun getAppBarLayout(view: View): AppBarLayout? {
                return null
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)

        binding = FragmentKnowledgeBaseSectionBinding.inflate(inflater)

        // The skeleton is shown only while the adapter is empty, so a recreated view that still
        // has articles does not flash the shimmer before new state arrives.
        if (adapter.itemCount == 0) {
            binding.shimmer.notificationsSkeletonShimmer.visible()
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Binds the view model to the view lifecycle, not the fragment lifecycle.
        viewModel.bindToLifecycle(viewLifecycleOwner.lifecycle)

        // The `as?` cast yields null both when arguments are missing and when the bundle holds
        // another type; both cases lead to navigating up.
        val section = arguments?.let { bundle ->
            bundler.fromBundle(object : TypeToken<KnowledgeBaseSectionTitle>() {}.type, bundle) as? KnowledgeBaseSectionTitle
        }

        // Without a section argument there is nothing to show
        if (section == null) {
            findNavController().navigateUp()
            return
        }
        // The section is set before the list and the collectors are wired up below.
        viewModel.setSection(section)

        binding.sections.let {
            it.adapter = adapter
            // Each time the end of the list is reached, the view model is asked for the next page.
            it.addOnEndReachedListener { viewModel.onLoadMoreArticles() }
        }

        // The effect collector and the state collector run as sibling coroutines, so effects and
        // state are observed side by side.
        viewLifecycleOwner.repeatOnResume {
            launch {
                viewModel.uiEffectsFlow.collect { uiEffect ->
                    when (uiEffect) {
                        is KnowledgeBaseSectionViewModel.UiEffect.NavigateToArticle -> {
                            // The article id is written as a Long through the same bundler that
                            // read the section.
                            findNavController().navigate(
                                R.id.action_knowledgeBaseSectionFragment_to_KnowledgeBaseArticleFragment,
                                bundler.intoBundle(object : TypeToken<Long>() {}.type, uiEffect.id, Bundle()),
                            )
                        }
                        is KnowledgeBaseSectionViewModel.UiEffect.NavigateToEmail -> {
                            tryStartActivityBy {
                                val uri = Uri.parse(getString(R.string.support_chat_url))
                                it.view(uri)
                            }
                        }
                    }
                }
            }
            launch {
                viewModel.articlesState.collect {
                    // On every emission the skeleton is shown and animated only while loading is
                    // true, and the adapter receives the current articles.
                    it.processLoadable { isLoading, articles ->
                        binding.shimmer.notificationsSkeletonShimmer.isGoneVisible = isLoading
                        binding.shimmer.notificationsSkeletonShimmer.setShimmerAnimated(isLoading)

                        adapter.setArticles(articles)
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        // The adapter outlives the view, so detaching it keeps the destroyed list from staying
        // referenced through the adapter.
        binding.sections.adapter = null
        super.onDestroyView()
    }
}

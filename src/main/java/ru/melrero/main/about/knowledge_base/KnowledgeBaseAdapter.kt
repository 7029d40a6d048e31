/*
 * Shows a knowledge-base screen as one flat RecyclerView list that mixes headers, section cards,
 * article cards and a trailing "no answer" row. setCategory and setArticles build a list of Item
 * values from domain data and hand it to the ListAdapter, which diffs it against the current list.
 * Each Item subtype maps to one ViewType, whose ordinal is the view-type int that
 * onCreateViewHolder turns back into the matching holder. The click callbacks and DisplayFormat
 * given to the constructor are passed into the holders when they are created, and each holder
 * binds one item's data and its click handler.
 */
package ru.melrero.main.about.knowledge_base

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import common.library.android.widget.recycler_view.ItemCallbacks
import common.library.android.widget.gone
import common.library.android.widget.scope
import common.library.android.widget.setMargins
import common.library.android.widget.visible
import common.library.core.EqualityComparable
import common.library.core.EqualityComparators
import common.library.core.EqualityContentComparable
import common.library.core.enumValueOf
import common.library.core.isNullOrEmpty
import common.library.core.contract.ContractException
import kotlinx.coroutines.launch
import ru.melrero.R
import ru.melrero.core.format.DisplayFormat
import ru.melrero.databinding.LayoutItemKnowledgeBaseNoAnswerBinding
import ru.melrero.databinding.LayoutItemKnowledgeBaseSectionBinding
import ru.melrero.databinding.LayoutItemKnowledgeBaseSectionInfoBinding
import ru.melrero.databinding.LayoutItemKnowledgeBaseTitleBinding
import ru.melrero.databinding.LayoutItemKnowledgeBaseTitleExpandedBinding
import ru.melrero.domain.knowledge_base.KnowledgeBaseArticle
import ru.melrero.domain.knowledge_base.KnowledgeBaseArticlesPage
import ru.melrero.domain.knowledge_base.KnowledgeBaseCategory
import ru.melrero.domain.knowledge_base.KnowledgeBaseElementId
import ru.melrero.domain.knowledge_base.KnowledgeBaseSection
import ru.melrero.images

/**
 * The ListAdapter is built with equality comparators from the Item interfaces: equalTo is used for
 * identity and contentEqualTo for contents.
 */
class KnowledgeBaseAdapter(
	private val displayFormat: DisplayFormat,
	private val onSectionClick: (KnowledgeBaseSection) -> Unit,
	private val onArticleClick: (KnowledgeBaseArticle) -> Unit,
	private val onNoAnswerClick: () -> Unit,
):
	ListAdapter<KnowledgeBaseAdapter.Item, KnowledgeBaseAdapter.ViewHolder>(
		ItemCallbacks.of(
			EqualityComparators.natural(),
			EqualityComparators.content()
		)
	){

		/**
		 * Read only in onCreateViewHolder and copied into each SectionInfoViewHolder, so it has to
		 * be set before the list creates any article rows; holders that already exist keep the old
		 * value.
		 */
		private var ifSectionInfoTitleShown: Boolean = false

		companion object {
			/**
			 * Builder-style switch that makes article cards show their section title, returning
			 * the same adapter so it can be chained after the constructor.
			 */
			fun KnowledgeBaseAdapter.withSectionInfoTitle(): KnowledgeBaseAdapter {
				ifSectionInfoTitleShown = true
				return this
			}
		}

	private enum class ViewType{
		Title, TitleExpanded, Section, SectionInfo, NoAnswer
	}

	/**
	 * Returns the ordinal of the item's ViewType, so the int the RecyclerView gets depends on the
	 * order of the enum constants.
	 */
	override fun getItemViewType(position: Int) = getItemViewType(getItem(position)).ordinal

	/**
	 * Each cast matches its holder because the holder was created from the view type of the item
	 * at this position.
	 */
	override fun onBindViewHolder(holder: ViewHolder, position: Int) =
		when (holder) {
			is ViewHolder.TitleViewHolder -> holder.bind(getItem(position) as Item.Title)
			is ViewHolder.TitleExpandedViewHolder
			-> holder.bind(getItem(position) as Item.TitleExpanded)
			is ViewHolder.SectionViewHolder
			-> holder.bind((getItem(position) as Item.Section).value)
			is ViewHolder.SectionInfoViewHolder
			-> holder.bind((getItem(position) as Item.SectionInfo).value)
			is ViewHolder.NoAnswerViewHolder -> holder.bind()
		}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int)
	= when (enumValueOf<ViewType>(viewType)){
		ViewType.Title -> ViewHolder.TitleViewHolder(
			LayoutItemKnowledgeBaseTitleBinding.inflate(
				LayoutInflater.from(parent.context), parent, false
			)
		)
		ViewType.TitleExpanded -> ViewHolder.TitleExpandedViewHolder(
			LayoutItemKnowledgeBaseTitleExpandedBinding.inflate(
				LayoutInflater.from(parent.context), parent, false
			)
		)
		ViewType.Section ->{
			ViewHolder.SectionViewHolder(
				LayoutItemKnowledgeBaseSectionBinding.inflate(
					LayoutInflater.from(parent.context), parent, false
				), onSectionClick)
		}
		ViewType.SectionInfo ->{
			ViewHolder.SectionInfoViewHolder(
				LayoutItemKnowledgeBaseSectionInfoBinding.inflate(
					LayoutInflater.from(parent.context), parent, false
				), onArticleClick, displayFormat, ifSectionInfoTitleShown)
		}
		ViewType.NoAnswer ->{
			ViewHolder.NoAnswerViewHolder(
				LayoutItemKnowledgeBaseNoAnswerBinding.inflate(
					LayoutInflater.from(parent.context), parent, false
				), onNoAnswerClick)
		}
	}


	/**
	 * The else branch throws a ContractException for any Item that has no ViewType.
	 */
	private fun getItemViewType(item: Item): ViewType = when(item){
		is Item.Title -> ViewType.Title
		is Item.TitleExpanded -> ViewType.TitleExpanded
		is Item.Section -> ViewType.Section
		is Item.SectionInfo -> ViewType.SectionInfo
		is Item.NoAnswer -> ViewType.NoAnswer
		else -> throw ContractException("Unsupported view type")
	}

	/**
	 * Each subtype answers identity through equalTo and contents through contentEqualTo and
	 * contentHashCode.
	 */
	sealed class Item
		:EqualityComparable<Item>, EqualityContentComparable<Item>{

		abstract val id: String

		data class Title(val title: String): Item() {
			override val id: String = "title"

			override fun contentEqualTo(other: Item): Boolean {
				return this.equalTo(other)
			}

			override fun contentHashCode(): Int {
				return this.title.hashCode()
			}
			override fun equalTo(other: Item): Boolean {
				if (other !is Title) return false
				return this.title == other.title
			}
		}
		data class TitleExpanded(val title: String): Item() {
			override val id: String = "title_expanded"

			override fun contentEqualTo(other: Item): Boolean {
				return this.equalTo(other)
			}

			override fun contentHashCode(): Int {
				return this.title.hashCode()
			}

			override fun equalTo(other: Item): Boolean {
				if (other !is TitleExpanded) return false
				return this.title == other.title
			}
		}
		data class Section(val value: KnowledgeBaseSection): Item(){
			/**
			 * Built from the section's own id, so different sections get different ids.
			 */
			override val id: String = "section_${value.id}"

			override fun contentEqualTo(other: Item): Boolean {
				if (other !is Section) return false
				return this.value == other.value
			}

			override fun contentHashCode(): Int {
				return this.value.hashCode()
			}
			override fun equalTo(other: Item): Boolean {
				if (other !is Section) return false
				return this.value == other.value
			}
		}
		data class SectionInfo(val value: KnowledgeBaseArticle): Item(){
			override val id: String = "info_${value.id}"

			override fun contentEqualTo(other: Item): Boolean {
				if (other !is SectionInfo) return false
				return this.value == other.value
			}

			override fun contentHashCode(): Int {
				return this.value.hashCode()
			}

			override fun equalTo(other: Item): Boolean {
				if (other !is SectionInfo) return false
				return this.value == other.value
			}
		}
		// A single object that every list ends with when it is added; equals and equalTo match any
		// NoAnswer.
		object NoAnswer: Item() {
			override val id: String = "title_no_answer"

			/**
			 * Content never compares equal, even to itself.
			 */
			override fun contentEqualTo(other: Item): Boolean {
				return false
			}

			override fun contentHashCode(): Int {
				return Math.random().toInt()
			}


			override fun equalTo(other: Item): Boolean {
				return other is NoAnswer
			}

			override fun equals(other: Any?): Boolean {
				return other is NoAnswer
			}

			override fun hashCode(): Int {
				return Math.random().toInt()
			}
		}
	}

	/**
	 * Passing null categories clears the list. An id of -1 shows every category as a Title
	 * followed by its sections. Any other id shows only that category's sections, with no header.
	 * For example, with -1 and two categories of two sections each, the list is Title, Section,
	 * Section, Title, Section, Section, NoAnswer, which is 7 items.
	 */
	fun setCategory(
		categories: List<KnowledgeBaseCategory>?,
		selectedCategoryId: KnowledgeBaseElementId
	) {
		if (categories == null) {
			submitList(null)
			return
		}

		val items = mutableListOf<Item>()
		if(selectedCategoryId.value != -1L) {
			// When no category has the selected id, find returns null and the list holds only the
			// NoAnswer row.
			val category = categories.find {
				it.id.value == selectedCategoryId.value
			}
			category?.sections?.forEach {
				items.add(Item.Section(it))
			}
		} else {
			categories.forEach { category ->
				items.add(Item.Title(category.title))
				category.sections.forEach { section ->
					items.add(Item.Section(section))
				}
			}
		}

		// NoAnswer is appended in both branches, so a non-null input always ends with it.
		val itemsWithNoAnswer = items.plus(Item.NoAnswer)
		submitList(itemsWithNoAnswer)
	}

	/**
	 * Builds the list from this page alone. For example, a page with a title, isWithCount set, 3
	 * articles and no next page gives TitleExpanded, Title("Результатов: N"), 3 SectionInfo rows
	 * and NoAnswer, which is 6 items.
	 */
	fun setArticles(page: KnowledgeBaseArticlesPage?) {
		if (page == null) {
			submitList(null)
			return
		}

		val articles = mutableListOf<Item>()
		val title = page.title
		if (title != null) {
			articles.add(Item.TitleExpanded(title))
		}
		if (page.isWithCount) {
			articles.add(Item.Title("Результатов: ${page.totalCount}"))
		}

		val items = page.items.map { Item.SectionInfo(it) }
		articles.addAll(items)
		// The NoAnswer row is added only when there is no next page, so it shows only after the
		// last page.
		if (!page.hasNextPage) articles.add(Item.NoAnswer)

		submitList(articles)
	}

	sealed class ViewHolder(view: View): RecyclerView.ViewHolder(view){

		class SectionInfoViewHolder(
			private val binding: LayoutItemKnowledgeBaseSectionInfoBinding,
			private val onClick: (KnowledgeBaseArticle) -> Unit,
			private val displayFormat: DisplayFormat,
			private val ifSectionInfoTitleShown: Boolean
		) :
			ViewHolder(binding.root){
			fun bind(item: KnowledgeBaseArticle){
				binding.title.text = item.title
				// The update time goes through the DisplayFormat zoned formatter and is inserted
				// into a string resource.
				binding.lastUpdate.text = binding.root.context.getString(
					R.string.about_last_update,
					displayFormat.dateZonedFormatter().format(item.updatedAt)
				)
				// The title is visible only when the adapter flag is on. When it is off, the
				// article title's top margin is set to 0.
				if (ifSectionInfoTitleShown) {
					binding.sectionTitle.text = item.sectionTitle
					binding.sectionTitle.visible()
				} else {
					binding.title.setMargins(top = 0)
				}

				// The listener is set again on every bind so that a recycled holder reports the
				// article it now shows.
				binding.delails.setOnClickListener {
					onClick(item)
				}
			}
		}
		class SectionViewHolder(private val binding: LayoutItemKnowledgeBaseSectionBinding,
								private val onClick: (KnowledgeBaseSection) -> Unit):
			ViewHolder(binding.root)
		{
			fun bind(item: KnowledgeBaseSection){
				// The logo is made visible explicitly in the other branch because a recycled
				// holder may have hidden it for an earlier item with no icon.
				if(item.iconUrl.isNullOrEmpty()) binding.logo.gone()
				else{
					binding.logo.visible()
					images
						.load(item.iconUrl)
						.circleCrop()
						.into(binding.logo)
				}
				binding.title.text = item.title
				// Uses the plural resource with articlesCount both as the quantity and as the
				// format argument. If the resource is not found, a plain fallback string is built
				// from the count.
				try {
					binding.articleCount.text = itemView.resources.getQuantityString(
						R.plurals.about_articles_count,
						item.articlesCount,
						item.articlesCount
					)
				} catch (e: Resources.NotFoundException){
					binding.articleCount.text = "${item.articlesCount} статей"
				}
				binding.root.setOnClickListener {
					onClick(item)
				}
			}
		}
		class TitleViewHolder(private val binding: LayoutItemKnowledgeBaseTitleBinding):
			ViewHolder(binding.root){
			fun bind(item: Item.Title){
				binding.title.text = item.title
			}

		}
		class TitleExpandedViewHolder(private val binding: LayoutItemKnowledgeBaseTitleExpandedBinding):
			ViewHolder(binding.root){
			fun bind(item: Item.TitleExpanded){
				binding.title.text = item.title
			}

		}
		class NoAnswerViewHolder(private val binding: LayoutItemKnowledgeBaseNoAnswerBinding,
								 val onClick: () -> Unit
		):
			ViewHolder(binding.root)
		{
			fun bind(){
				// The callback runs in a coroutine from the binding's scope. When that scope is
				// null, the safe call skips the launch and the click does nothing.
				binding.root.setOnClickListener { binding.scope?.launch {
					onClick()
				} }
			}
		}
	}
}

/*
 * Shows vacancies that are awaiting a review as RecyclerView rows and reports taps through two
 * flows. The diff callback compares VacancyItem wrappers, whose identity and content checks both
 * look only at the vacancy. A change to the review alone therefore leaves that check unchanged.
 * Each ViewHolder gets the adapter's two shared flows and emits its bound item on them from the
 * binding's scope. Callers collect onItemClick and onCardClick to react.
 */
package ru.melrero.main.profile.comments.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import common.library.android.widget.isGoneVisible
import common.library.android.widget.recycler_view.ItemCallbacks
import common.library.android.widget.scope
import common.library.core.EqualityComparable
import common.library.core.EqualityComparators
import common.library.core.EqualityContentComparable
import java.util.Objects
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import ru.melrero.api.comments.AwaitingReviewVacancy
import ru.melrero.core.format.DisplayFormat
import ru.melrero.databinding.LayoutItemReadyToRateEventBinding
import ru.melrero.domain.vacancy.Vacancy

class AwaitingReviewVacanciesAdapter(
	private val displayFormat: DisplayFormat
) : ListAdapter<AwaitingReviewVacanciesAdapter.VacancyItem, AwaitingReviewVacanciesAdapter.ViewHolder>(
	ItemCallbacks.of(EqualityComparators.natural(), EqualityComparators.content())
) {

	/**
	 * Equality and hash here cover both the vacancy and the review, unlike VacancyItem, which keys
	 * on the vacancy only.
	 */
	data class Item(
		val vacancy: Vacancy,
		val review: AwaitingReviewVacancy
	) {
		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			if (other !is Item) return false
			if (vacancy != other.vacancy) return false
			if (review != other.review) return false
			return true
		}

		override fun hashCode(): Int {
			var result = vacancy.hashCode()
			result = 31 * result + review.hashCode()
			return result
		}

		override fun toString(): String {
			return "Item(vacancy=$vacancy, review=$review)"
		}
	}

	data class VacancyItem(
		val item: Item
	) : EqualityComparable<VacancyItem?>,
		EqualityContentComparable<VacancyItem?> {
		/**
		 * Only the vacancy is compared, so two items with the same vacancy but different reviews
		 * count as equal.
		 */
		override fun equalTo(other: VacancyItem?): Boolean {
			if (other == null) return false
			return item.vacancy == other.item.vacancy
		}

		/**
		 * Delegating to equalTo keeps equals consistent with hashCode, which is also based on the
		 * vacancy alone.
		 */
		override fun equals(other: Any?): Boolean {
			if (other !is VacancyItem) return false
			return equalTo(other)
		}

		override fun hashCode(): Int {
			return item.vacancy.hashCode()
		}

		/**
		 * Uses the same check as equalTo, so the content comparison adds nothing beyond the
		 * vacancy.
		 */
		override fun contentEqualTo(other: VacancyItem?): Boolean {
			if (other == null) return false
			return item.vacancy == other.item.vacancy
		}

		override fun contentHashCode(): Int {
			return Objects.hash(item.vacancy)
		}

		override fun toString(): String {
			return "VacancyItem(item=$item)"
		}
	}

	/**
	 * Default shared flows have no replay or buffer, so emit suspends until current collectors
	 * take the value. A tap emitted while nothing collects is lost.
	 */
	private val _onItemClick = MutableSharedFlow<VacancyItem>()
	private val _onCardClick = MutableSharedFlow<VacancyItem>()

	val onItemClick: Flow<VacancyItem> get() = _onItemClick
	val onCardClick: Flow<VacancyItem> get() = _onCardClick

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
		return ViewHolder(
			binding = LayoutItemReadyToRateEventBinding.inflate(
				LayoutInflater.from(parent.context), parent, false
			),
			displayFormat = displayFormat,
			onClick = _onItemClick,
			onCardClicked = _onCardClick
		)
	}

	override fun onBindViewHolder(holder: ViewHolder, position: Int) {
		holder.bind(getItem(position))
	}

	class ViewHolder(
		private val binding: LayoutItemReadyToRateEventBinding,
		private val displayFormat: DisplayFormat,
		private val onClick: MutableSharedFlow<VacancyItem>,
		private val onCardClicked: MutableSharedFlow<VacancyItem>
	) : RecyclerView.ViewHolder(binding.root) {

		/**
		 * Listeners are set again on every bind, so a recycled holder emits the item it currently
		 * shows.
		 */
		fun bind(vacancyItem: VacancyItem) = with(binding) {
			itemReadyToRateEventTitle.text = vacancyItem.item.vacancy.title
			itemReadyToRateEventAddress.text = vacancyItem.item.vacancy.address?.title
			// The address text and its icon are hidden together when the vacancy has no address.
			itemReadyToRateEventAddress.isGoneVisible = vacancyItem.item.vacancy.address != null
			itemReadyToRateEventAddressIcon.isGoneVisible =
				vacancyItem.item.vacancy.address != null
			itemReadyToRateEventPeriod.text =
				displayFormat.dateAndTimeIntervalFormatter().format(vacancyItem.item.vacancy.period)

			itemReadyToRateEventActionSendRate.setOnClickListener {
				// When binding.scope is null, no coroutine is launched and the tap is ignored.
				binding.scope?.launch {
					onClick.emit(vacancyItem)
				}
			}

			// A tap anywhere on the card goes to the card flow, apart from the send-rate button's
			// own flow.
			root.setOnClickListener {
				binding.scope?.launch {
					onCardClicked.emit(vacancyItem)
				}
			}
		}
	}
}

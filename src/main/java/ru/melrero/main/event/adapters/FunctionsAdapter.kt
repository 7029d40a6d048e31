/*
 * Shows vacancies as cards with a title, a trimmed HTML description, a variant flag and a nested
 * requirements list, and forwards card taps to a delegate. submitData replaces the backing list
 * and redraws all rows. Each holder copies the delegate when it is created, so a row created
 * before attachDelegate runs keeps a null delegate and ignores taps.
 */
package ru.melrero.main.event.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import common.library.android.widget.gone
import common.library.android.widget.isGoneVisible
import common.library.android.widget.visible
import common.library.core.string.nullIfBlank
import java.time.LocalDateTime
import ru.melrero.core.setHtmlText
import ru.melrero.databinding.LayoutItemFunctionBinding
import ru.melrero.domain.Vacancy
import ru.melrero.main.vacancy.view_adapters.RequirementsAdapter

class FunctionsAdapter :
    ListAdapter<Vacancy, FunctionsAdapter.ViewHolder>(Diff) {

    companion object Diff : DiffUtil.ItemCallback<Vacancy>() {

        override fun areItemsTheSame(oldItem: Vacancy, newItem: Vacancy): Boolean {
            return oldItem.identity == newItem.identity
        }

        override fun areContentsTheSame(oldItem: Vacancy, newItem: Vacancy): Boolean {
            return oldItem == newItem
        }
    }

    private var functionList: List<Vacancy> = emptyList()
    private var delegate: FunctionsAdapterDelegate? = null

    fun submitData(functionList: List<Vacancy>) {
        this.functionList = functionList
        notifyDataSetChanged()
    }

    fun attachDelegate(delegate: FunctionsAdapterDelegate) {
        this.delegate = delegate
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = LayoutItemFunctionBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false,
        )
        // The holder gets the delegate as it stands now and does not read it again on each click.
        return ViewHolder(binding, delegate)
    }

    override fun getItemCount(): Int {
        return functionList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(functionList[position])
    }

    class ViewHolder(
        private val binding: LayoutItemFunctionBinding,
        private val delegate: FunctionsAdapterDelegate?,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(function: Vacancy) {
            with(binding) {
                // Dimmed to half opacity once the period end is before now; a row whose end is
                // exactly now, or later, stays fully opaque.
                if (LocalDateTime.now().isAfter(function.period.endInclusive)) {
                    binding.root.alpha = 0.5f
                } else {
                    binding.root.alpha = 1f
                }

                title.text = (function.title)

                // When nullIfBlank gives null the view is hidden, otherwise the text is set as
                // HTML.
                function.description.nullIfBlank()?.let {
                    description.setHtmlText(it)

                    description.visible()

                    // Trim the description to six lines ending with an ellipsis
                    description.post {
                        if (description.lineCount > 6) {
                            val lineEnd = description.layout.getLineEnd(5)
                            var str = description.text.subSequence(0, lineEnd).toString()
                            while (description.layout.lineCount > 6 && str.length > 3) {
                                str = str.dropLast(1)
                                description.text = "$str..."
                            }
                            description.text = "${str.toString()}..."
                        }
                    }
                } ?: description.gone()

                isVariant.isGoneVisible = function.participant

                // Reuses the RequirementsAdapter already on this recycled row if there is one,
                // otherwise creates one.
                val adapter = ((requirements.adapter) as? RequirementsAdapter) ?: RequirementsAdapter()

                adapter.submitData(function.previewRequirements)

                requirements.isGoneVisible = function.previewRequirements.isNotEmpty()
                // With no preview requirements, the list is hidden and its adapter is removed.
                requirements.adapter = if (function.previewRequirements.isNotEmpty()) adapter else null

                binding.clickableContent.setOnClickListener { delegate?.onFunctionClicked(function) }

            }
        }
    }
}

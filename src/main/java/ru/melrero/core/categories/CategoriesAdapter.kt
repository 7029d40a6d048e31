/*
 * Shows a list of categories in a RecyclerView and reports taps as a flow. The adapter creates one
 * ViewHolder per row and hands each one the same private MutableSharedFlow. bind fills the title,
 * icon and text color from the wrapped Item, then installs a click listener that emits the bound
 * Category into that flow. Collectors of onItemClick receive those emissions, and list updates are
 * diffed with the comparators passed to ItemCallbacks.of.
 */
package ru.melrero.core.categories

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import common.library.android.widget.scope
import common.library.android.widget.recycler_view.ItemCallbacks
import common.library.android.widget.setTextColor
import common.library.core.EqualityComparable
import common.library.core.EqualityComparators
import common.library.core.EqualityContentComparable
import common.library.core.color.Color
import java.util.Objects
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import ru.melrero.databinding.LayoutItemCategoriesBinding
import ru.melrero.images

class CategoriesAdapter : ListAdapter<CategoriesAdapter.Category, CategoriesAdapter.ViewHolder>(
        ItemCallbacks.of(EqualityComparators.natural(), EqualityComparators.content())
) {

    /**
     * Created with no replay and no extra buffer, so emit suspends until every current collector
     * has taken the value, and a tap made while nothing collects is dropped.
     */
    private val _onItemClick = MutableSharedFlow<Category>()
    val onItemClick: Flow<Category> get() = _onItemClick

    data class Item(
            val id: Long,
            val title: String,
            val icon: Uri,
            val color: Color.Rgb
    ) {

        override fun equals(other: Any?): Boolean {

            if (this === other) return true
            if (other !is Item) return false

            if (id != other.id) return false
            if (title != other.title) return false
            if (icon != other.icon) return false
            if (color != other.color) return false

            return true
        }

        /**
         * Combines the field hashes in the same order that equals compares the fields, so equal
         * Items always get equal hashes.
         */
        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + title.hashCode()
            result = 31 * result + icon.hashCode()
            result = 31 * result + color.hashCode()
            return result
        }

        override fun toString(): String {
            return "Item(id=$id, title=$title, icon=$icon, color=$color)"
        }
    }

    data class Category(
            val item: Item
    ) : EqualityComparable<Category>, EqualityContentComparable<Category> {

        /**
         * equalTo and contentEqualTo both compare the whole Item, so two Categories are equal
         * under both comparisons only when id, title, icon and color all match.
         */
        override fun equalTo(other: Category): Boolean = other != null && item == other.item

        override fun contentEqualTo(other: Category): Boolean = other != null && item == other.item

        /**
         * Objects.hash over a single value gives 31 plus that value's hash, so an Item hash of 10
         * yields 41; this stays consistent with contentEqualTo.
         */
        override fun contentHashCode(): Int = Objects.hash(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself.
        val binding = LayoutItemCategoriesBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding, _onItemClick)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    class ViewHolder(
            private val binding: LayoutItemCategoriesBinding,
            val onClick: MutableSharedFlow<Category>
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: Category) {
            itemView.apply {

                binding.title.text = item.item.title
                images.load(item.item.icon)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(binding.icon)
                binding.title.setTextColor(item.item.color)

                // The listener is replaced on every bind, so a tap emits the Category most
                // recently bound to this holder; if binding.scope is null, the tap is ignored.
                setOnClickListener {
                    binding.scope?.launch { onClick.emit(item) }
                }
            }
        }

    }
}

/*
 * Holds typed references to the views of the favorite vacancy card, rooted at a CardView: title,
 * address, period and category views plus an image view for deletion. inflate inflates the layout
 * without attaching it, adds it to the parent on request and then calls bind. bind checks ten
 * child ids one after another, leaves the labeled block at the first lookup that returns null, and
 * throws a NullPointerException carrying that id's resource name. The root is cast to CardView
 * only after all ten children are found.
 */
package ru.melrero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.melrero.R;

public final class LayoutItemVacancyFavoriteBinding implements ViewBinding {
    /**
     * Not one of the looked-up ids; it is the view handed to bind, cast to CardView.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final MaterialTextView favoritesVacancyItemAddress;

    @NonNull
    public final ImageView favoritesVacancyItemAddressIcon;

    /**
     * Found by id as a child, so it is a separate view from the root card.
     */
    @NonNull
    public final LinearLayout favoritesVacancyItemCategoryContainer;

    @NonNull
    public final MaterialTextView favoritesVacancyItemCategoryCount;

    @NonNull
    public final ImageView favoritesVacancyItemCategoryIcon;

    @NonNull
    public final MaterialTextView favoritesVacancyItemCategoryText;

    /**
     * Only the view is bound here; no click listener is set, so any reaction to a tap is left to
     * the caller.
     */
    @NonNull
    public final ImageView favoritesVacancyItemDelete;

    @NonNull
    public final MaterialTextView favoritesVacancyItemPeriod;

    @NonNull
    public final ImageView favoritesVacancyItemPeriodIcon;

    @NonNull
    public final MaterialTextView favoritesVacancyItemTitle;

    /**
     * Called only from bind, after all ten lookups returned non-null, so every stored reference is
     * non-null.
     */
    private LayoutItemVacancyFavoriteBinding(@NonNull CardView rootView,
            @NonNull MaterialTextView favoritesVacancyItemAddress,
            @NonNull ImageView favoritesVacancyItemAddressIcon,
            @NonNull LinearLayout favoritesVacancyItemCategoryContainer,
            @NonNull MaterialTextView favoritesVacancyItemCategoryCount,
            @NonNull ImageView favoritesVacancyItemCategoryIcon,
            @NonNull MaterialTextView favoritesVacancyItemCategoryText,
            @NonNull ImageView favoritesVacancyItemDelete, @NonNull MaterialTextView favoritesVacancyItemPeriod,
            @NonNull ImageView favoritesVacancyItemPeriodIcon, @NonNull MaterialTextView favoritesVacancyItemTitle) {
        this.rootView = rootView;
        this.favoritesVacancyItemAddress = favoritesVacancyItemAddress;
        this.favoritesVacancyItemAddressIcon = favoritesVacancyItemAddressIcon;
        this.favoritesVacancyItemCategoryContainer = favoritesVacancyItemCategoryContainer;
        this.favoritesVacancyItemCategoryCount = favoritesVacancyItemCategoryCount;
        this.favoritesVacancyItemCategoryIcon = favoritesVacancyItemCategoryIcon;
        this.favoritesVacancyItemCategoryText = favoritesVacancyItemCategoryText;
        this.favoritesVacancyItemDelete = favoritesVacancyItemDelete;
        this.favoritesVacancyItemPeriod = favoritesVacancyItemPeriod;
        this.favoritesVacancyItemPeriodIcon = favoritesVacancyItemPeriodIcon;
        this.favoritesVacancyItemTitle = favoritesVacancyItemTitle;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        // For an instance made by inflate this is the newly inflated card, and it is attached to a
        // parent only if attachToParent was true.
        return rootView;
    }

    @NonNull
    public static LayoutItemVacancyFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root's layout_ attributes yield no layout params until the card
        // is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutItemVacancyFavoriteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps inflate returning the card instead of the parent; a non-null parent
        // still supplies layout params.
        View root = inflater.inflate(R.layout.layout_item_vacancy_favorite, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true, because addView is
            // called on it directly.
            parent.addView(root);
        }
        // bind runs after the optional attach, so a missing child throws after the card is already
        // in the parent.
        return bind(root);
    }

    @NonNull
    public static LayoutItemVacancyFavoriteBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // The first lookup: if the layout lacks this id, nothing else is checked and the
            // message names the address view.
            id = R.id.favorites_vacancy_item_address;
            MaterialTextView favoritesVacancyItemAddress = ViewBindings.findChildViewById(rootView, id);
            if (favoritesVacancyItemAddress == null) {
                break missingId;
            }

            id = R.id.favorites_vacancy_item_address_icon;
            ImageView favoritesVacancyItemAddressIcon = ViewBindings.findChildViewById(rootView, id);
            if (favoritesVacancyItemAddressIcon == null) {
                break missingId;
            }

            id = R.id.favorites_vacancy_item_category_container;
            // The generic result is cast to LinearLayout on assignment, so a view of another type
            // with this id throws ClassCastException here instead of the missing-view
            // NullPointerException.
            LinearLayout favoritesVacancyItemCategoryContainer = ViewBindings.findChildViewById(rootView, id);
            if (favoritesVacancyItemCategoryContainer == null) {
                break missingId;
            }

            id = R.id.favorites_vacancy_item_category_count;
            MaterialTextView favoritesVacancyItemCategoryCount = ViewBindings.findChildViewById(rootView, id);
            if (favoritesVacancyItemCategoryCount == null) {
                break missingId;
            }

            id = R.id.favorites_vacancy_item_category_icon;
            ImageView favoritesVacancyItemCategoryIcon = ViewBindings.findChildViewById(rootView, id);
            if (favoritesVacancyItemCategoryIcon == null) {
                break missingId;
            }

            id = R.id.favorites_vacancy_item_category_text;
            MaterialTextView favoritesVacancyItemCategoryText = ViewBindings.findChildViewById(rootView, id);
            if (favoritesVacancyItemCategoryText == null) {
                break missingId;
            }

            id = R.id.favorites_vacancy_item_delete;
            // The delete image is looked up like every other child, so a layout without it fails
            // binding entirely.
            ImageView favoritesVacancyItemDelete = ViewBindings.findChildViewById(rootView, id);
            if (favoritesVacancyItemDelete == null) {
                break missingId;
            }

            id = R.id.favorites_vacancy_item_period;
            MaterialTextView favoritesVacancyItemPeriod = ViewBindings.findChildViewById(rootView, id);
            if (favoritesVacancyItemPeriod == null) {
                break missingId;
            }

            id = R.id.favorites_vacancy_item_period_icon;
            ImageView favoritesVacancyItemPeriodIcon = ViewBindings.findChildViewById(rootView, id);
            if (favoritesVacancyItemPeriodIcon == null) {
                break missingId;
            }

            id = R.id.favorites_vacancy_item_title;
            MaterialTextView favoritesVacancyItemTitle = ViewBindings.findChildViewById(rootView, id);
            if (favoritesVacancyItemTitle == null) {
                break missingId;
            }

            // The root is cast last, so a wrong root type shows up as ClassCastException only
            // after every child has been found.
            return new LayoutItemVacancyFavoriteBinding((CardView) rootView, favoritesVacancyItemAddress,
                    favoritesVacancyItemAddressIcon, favoritesVacancyItemCategoryContainer,
                    favoritesVacancyItemCategoryCount, favoritesVacancyItemCategoryIcon,
                    favoritesVacancyItemCategoryText, favoritesVacancyItemDelete, favoritesVacancyItemPeriod,
                    favoritesVacancyItemPeriodIcon, favoritesVacancyItemTitle);
        }
        // id keeps the value set just before the failed lookup; for example, if only the period
        // icon is missing, the eight earlier checks pass and the message names
        // favorites_vacancy_item_period_icon.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means a caller never holds a binding with some views
        // missing.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Holds typed references to the views of the vacancy list item layout, whose root is a CardView. A
 * caller gets an instance from inflate, which builds the layout and hands its root to bind, or by
 * calling bind directly on a view that is already inflated. bind looks up twelve required children
 * by id in a fixed order and stops at the first one that is absent, throwing a
 * NullPointerException that names that id. Only when all twelve lookups succeed does it call the
 * private constructor, and every field is final, so a binding keeps the same views for its whole
 * lifetime.
 */
package ru.melrero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.melrero.R;

public final class LayoutItemVacancieBinding implements ViewBinding {
    /**
     * Same object as cardViewVacancies; it is private and reached only through getRoot.
     */
    @NonNull
    private final androidx.cardview.widget.CardView rootView;

    /**
     * The layout root itself, obtained by casting the view given to bind rather than by looking up
     * an id.
     */
    @NonNull
    public final CardView cardViewVacancies;

    @NonNull
    public final FrameLayout clickableContent;

    @NonNull
    public final MaterialTextView vacancyItemAddress;

    @NonNull
    public final ImageView vacancyItemAddressIcon;

    @NonNull
    public final MaterialTextView vacancyItemCategoryCount;

    @NonNull
    public final ImageView vacancyItemCategoryIcon;

    @NonNull
    public final MaterialTextView vacancyItemCategoryText;

    @NonNull
    public final LinearLayout vacancyItemFirstCategory;

    @NonNull
    public final MaterialTextView vacancyItemIsVacancy;

    @NonNull
    public final MaterialTextView vacancyItemPeriod;

    @NonNull
    public final ImageView vacancyItemPeriodIcon;

    /**
     * A nested list inside the item; nothing here sets its adapter or layout manager, so the
     * caller has to attach them before any rows appear.
     */
    @NonNull
    public final RecyclerView vacancyItemRequirements;

    @NonNull
    public final MaterialTextView vacancyItemTitle;

    /**
     * Only bind calls this, and only after every lookup returned non-null, so each field really is
     * non-null as annotated.
     */
    private LayoutItemVacancieBinding(@NonNull androidx.cardview.widget.CardView rootView,
            @NonNull CardView cardViewVacancies, @NonNull FrameLayout clickableContent,
            @NonNull MaterialTextView vacancyItemAddress, @NonNull ImageView vacancyItemAddressIcon,
            @NonNull MaterialTextView vacancyItemCategoryCount, @NonNull ImageView vacancyItemCategoryIcon,
            @NonNull MaterialTextView vacancyItemCategoryText, @NonNull LinearLayout vacancyItemFirstCategory,
            @NonNull MaterialTextView vacancyItemIsVacancy, @NonNull MaterialTextView vacancyItemPeriod,
            @NonNull ImageView vacancyItemPeriodIcon, @NonNull RecyclerView vacancyItemRequirements,
            @NonNull MaterialTextView vacancyItemTitle) {
        this.rootView = rootView;
        this.cardViewVacancies = cardViewVacancies;
        this.clickableContent = clickableContent;
        this.vacancyItemAddress = vacancyItemAddress;
        this.vacancyItemAddressIcon = vacancyItemAddressIcon;
        this.vacancyItemCategoryCount = vacancyItemCategoryCount;
        this.vacancyItemCategoryIcon = vacancyItemCategoryIcon;
        this.vacancyItemCategoryText = vacancyItemCategoryText;
        this.vacancyItemFirstCategory = vacancyItemFirstCategory;
        this.vacancyItemIsVacancy = vacancyItemIsVacancy;
        this.vacancyItemPeriod = vacancyItemPeriod;
        this.vacancyItemPeriodIcon = vacancyItemPeriodIcon;
        this.vacancyItemRequirements = vacancyItemRequirements;
        this.vacancyItemTitle = vacancyItemTitle;
    }

    @Override
    @NonNull
    public androidx.cardview.widget.CardView getRoot() {
        // Returns the view that was passed to bind, so for an instance from inflate it is the
        // freshly inflated card.
        return rootView;
    }

    @NonNull
    public static LayoutItemVacancieBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, LayoutInflater cannot turn the root's layout_ attributes into layout
        // params, so the root has none until something adds it to a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutItemVacancieBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the inflated card instead of the parent, while a
        // non-null parent still supplies layout params; attaching is done by hand below.
        View root = inflater.inflate(R.layout.layout_item_vacancie, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, because addView is called
            // on it directly.
            parent.addView(root);
        }
        // bind runs after any attach, so a missing child throws only after the card has already
        // been added to the parent.
        return bind(root);
    }

    @NonNull
    public static LayoutItemVacancieBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // The cast comes before any lookup, so a root that is not a CardView fails with
            // ClassCastException before any id is checked.
            androidx.cardview.widget.CardView cardViewVacancies = (androidx.cardview.widget.CardView) rootView;

            // Each id is stored before its lookup so that the failure path below can turn it into
            // a readable name.
            id = R.id.clickable_content;
            // findChildViewById returns null instead of throwing when no view below the root has
            // this id, and the check below turns that into a break.
            FrameLayout clickableContent = ViewBindings.findChildViewById(rootView, id);
            if (clickableContent == null) {
                break missingId;
            }

            id = R.id.vacancy_item_address;
            MaterialTextView vacancyItemAddress = ViewBindings.findChildViewById(rootView, id);
            if (vacancyItemAddress == null) {
                break missingId;
            }

            id = R.id.vacancy_item_address_icon;
            ImageView vacancyItemAddressIcon = ViewBindings.findChildViewById(rootView, id);
            if (vacancyItemAddressIcon == null) {
                break missingId;
            }

            id = R.id.vacancy_item_category_count;
            MaterialTextView vacancyItemCategoryCount = ViewBindings.findChildViewById(rootView, id);
            if (vacancyItemCategoryCount == null) {
                break missingId;
            }

            id = R.id.vacancy_item_category_icon;
            ImageView vacancyItemCategoryIcon = ViewBindings.findChildViewById(rootView, id);
            if (vacancyItemCategoryIcon == null) {
                break missingId;
            }

            id = R.id.vacancy_item_category_text;
            MaterialTextView vacancyItemCategoryText = ViewBindings.findChildViewById(rootView, id);
            if (vacancyItemCategoryText == null) {
                break missingId;
            }

            id = R.id.vacancy_item_first_category;
            LinearLayout vacancyItemFirstCategory = ViewBindings.findChildViewById(rootView, id);
            if (vacancyItemFirstCategory == null) {
                break missingId;
            }

            id = R.id.vacancy_item_is_vacancy;
            MaterialTextView vacancyItemIsVacancy = ViewBindings.findChildViewById(rootView, id);
            if (vacancyItemIsVacancy == null) {
                break missingId;
            }

            id = R.id.vacancy_item_period;
            MaterialTextView vacancyItemPeriod = ViewBindings.findChildViewById(rootView, id);
            if (vacancyItemPeriod == null) {
                break missingId;
            }

            id = R.id.vacancy_item_period_icon;
            ImageView vacancyItemPeriodIcon = ViewBindings.findChildViewById(rootView, id);
            if (vacancyItemPeriodIcon == null) {
                break missingId;
            }

            id = R.id.vacancy_item_requirements;
            // The assignment casts the generic result to RecyclerView, so a view of another type
            // carrying this id throws ClassCastException here instead of the missing-view
            // exception.
            RecyclerView vacancyItemRequirements = ViewBindings.findChildViewById(rootView, id);
            if (vacancyItemRequirements == null) {
                break missingId;
            }

            id = R.id.vacancy_item_title;
            MaterialTextView vacancyItemTitle = ViewBindings.findChildViewById(rootView, id);
            if (vacancyItemTitle == null) {
                break missingId;
            }

            // The first two arguments are the same root object: once as the private root and once
            // as the public cardViewVacancies field.
            return new LayoutItemVacancieBinding((CardView) rootView, cardViewVacancies, clickableContent,
                    vacancyItemAddress, vacancyItemAddressIcon, vacancyItemCategoryCount, vacancyItemCategoryIcon,
                    vacancyItemCategoryText, vacancyItemFirstCategory, vacancyItemIsVacancy, vacancyItemPeriod,
                    vacancyItemPeriodIcon, vacancyItemRequirements, vacancyItemTitle);
        }
        // id still holds the value assigned just before the break, which is the first missing
        // view; for example, if only the title is absent, the eleven earlier lookups succeed and
        // the message ends with the resource name of vacancy_item_title.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means a caller never receives a partly filled
        // binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

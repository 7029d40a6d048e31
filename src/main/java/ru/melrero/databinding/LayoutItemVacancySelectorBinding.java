/*
 * Binds the selector row layout: a LinearLayout root holding a MaterialCheckBox and a title text
 * view. inflate inflates the layout, adds it to a parent on request and passes the root to bind.
 * bind looks up the check box, then takes the root as the parent field, then looks up the title,
 * and throws a NullPointerException naming the first id that is missing.
 */
package ru.melrero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;

import ru.melrero.R;

public final class LayoutItemVacancySelectorBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialCheckBox categoriesSelectorHelpTypesItemCheck;

    /**
     * Same view as the root, taken from the cast in bind rather than looked up by id.
     */
    @NonNull
    public final LinearLayout categoriesSelectorHelpTypesItemParent;

    @NonNull
    public final MaterialTextView categoriesSelectorHelpTypesItemTitle;

    private LayoutItemVacancySelectorBinding(@NonNull LinearLayout rootView,
            @NonNull MaterialCheckBox categoriesSelectorHelpTypesItemCheck,
            @NonNull LinearLayout categoriesSelectorHelpTypesItemParent,
            @NonNull MaterialTextView categoriesSelectorHelpTypesItemTitle) {
        this.rootView = rootView;
        this.categoriesSelectorHelpTypesItemCheck = categoriesSelectorHelpTypesItemCheck;
        this.categoriesSelectorHelpTypesItemParent = categoriesSelectorHelpTypesItemParent;
        this.categoriesSelectorHelpTypesItemTitle = categoriesSelectorHelpTypesItemTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutItemVacancySelectorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutItemVacancySelectorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns the row itself; a given parent only supplies
        // layout params.
        View root = inflater.inflate(R.layout.layout_item_vacancy_selector, parent, false);
        if (attachToParent) {
            // parent must not be null when attachToParent is true, because addView is called on it
            // directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutItemVacancySelectorBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // Checked before the root is cast, so a layout without the check box reports the
            // missing id even when the root is also the wrong type.
            id = R.id.categories_selector_help_types_item_check;
            MaterialCheckBox categoriesSelectorHelpTypesItemCheck = ViewBindings.findChildViewById(rootView, id);
            if (categoriesSelectorHelpTypesItemCheck == null) {
                break missingId;
            }

            // Runs only after the check box is found; a root that is not a LinearLayout throws
            // ClassCastException here, before the title is looked up.
            LinearLayout categoriesSelectorHelpTypesItemParent = (LinearLayout) rootView;

            // The title is looked up last, so the message names it only when the check box exists
            // and the root cast succeeded.
            id = R.id.categories_selector_help_types_item_title;
            MaterialTextView categoriesSelectorHelpTypesItemTitle = ViewBindings.findChildViewById(rootView, id);
            if (categoriesSelectorHelpTypesItemTitle == null) {
                break missingId;
            }

            // Passes the root twice: once as the private root and once as the public parent field.
            return new LayoutItemVacancySelectorBinding((LinearLayout) rootView, categoriesSelectorHelpTypesItemCheck,
                    categoriesSelectorHelpTypesItemParent, categoriesSelectorHelpTypesItemTitle);
        }
        // id holds the value set just before the failed lookup, either the check box or the title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

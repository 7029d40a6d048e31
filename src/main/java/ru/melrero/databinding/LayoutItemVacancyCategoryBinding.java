/*
 * Binds the category row layout, a LinearLayout root holding an icon and a text view. bind takes
 * the root itself as the container, finds the icon and the text below it by id, and throws a
 * NullPointerException naming the first one missing. inflate inflates the layout, attaches it on
 * request and then delegates to bind.
 */
package ru.melrero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.melrero.R;

public final class LayoutItemVacancyCategoryBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Refers to the same LinearLayout as the root, not to a separate child view.
     */
    @NonNull
    public final LinearLayout vacancyCategoryContainer;

    @NonNull
    public final ImageView vacancyCategoryIcon;

    @NonNull
    public final MaterialTextView vacancyCategoryText;

    private LayoutItemVacancyCategoryBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout vacancyCategoryContainer, @NonNull ImageView vacancyCategoryIcon,
            @NonNull MaterialTextView vacancyCategoryText) {
        this.rootView = rootView;
        this.vacancyCategoryContainer = vacancyCategoryContainer;
        this.vacancyCategoryIcon = vacancyCategoryIcon;
        this.vacancyCategoryText = vacancyCategoryText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutItemVacancyCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutItemVacancyCategoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the row itself; a given parent only
        // supplies layout params here.
        View root = inflater.inflate(R.layout.layout_item_vacancy_category, parent, false);
        if (attachToParent) {
            // parent must not be null when attachToParent is true, because addView is called on it
            // without a check.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutItemVacancyCategoryBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // The cast happens before any lookup, so a root that is not a LinearLayout fails with
            // ClassCastException even when both children exist.
            LinearLayout vacancyCategoryContainer = (LinearLayout) rootView;

            // Icon first, text second: this order decides which id the exception reports when both
            // are absent.
            id = R.id.vacancy_category_icon;
            ImageView vacancyCategoryIcon = ViewBindings.findChildViewById(rootView, id);
            if (vacancyCategoryIcon == null) {
                break missingId;
            }

            id = R.id.vacancy_category_text;
            MaterialTextView vacancyCategoryText = ViewBindings.findChildViewById(rootView, id);
            if (vacancyCategoryText == null) {
                break missingId;
            }

            // rootView and vacancyCategoryContainer are the same object, passed twice.
            return new LayoutItemVacancyCategoryBinding((LinearLayout) rootView, vacancyCategoryContainer,
                    vacancyCategoryIcon, vacancyCategoryText);
        }
        // id holds the value set just before the failed lookup, so the message names that view's
        // resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

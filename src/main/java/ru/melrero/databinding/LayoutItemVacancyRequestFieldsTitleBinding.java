/*
 * Wraps a layout whose root is a single MaterialTextView, so no child is looked up by id. inflate
 * inflates it, attaches it to the parent on request and calls bind, which rejects a null view and
 * casts it.
 */
package ru.melrero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

import ru.melrero.R;

public final class LayoutItemVacancyRequestFieldsTitleBinding implements ViewBinding {
    @NonNull
    private final MaterialTextView rootView;

    /**
     * Same object as the root: the layout's only view serves as both the root and this title
     * field.
     */
    @NonNull
    public final MaterialTextView vacancyRequestFieldsTitle;

    private LayoutItemVacancyRequestFieldsTitleBinding(@NonNull MaterialTextView rootView,
            @NonNull MaterialTextView vacancyRequestFieldsTitle) {
        this.rootView = rootView;
        this.vacancyRequestFieldsTitle = vacancyRequestFieldsTitle;
    }

    @Override
    @NonNull
    public MaterialTextView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutItemVacancyRequestFieldsTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutItemVacancyRequestFieldsTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns the text view itself instead of the parent.
        View root = inflater.inflate(R.layout.layout_item_vacancy_request_fields_title, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, because addView is called
            // on it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutItemVacancyRequestFieldsTitleBinding bind(@NonNull View rootView) {
        // The @NonNull annotation is not enforced at runtime, so a null argument is caught here
        // and reported with the parameter name as the message.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other type throws ClassCastException at this cast.
        MaterialTextView vacancyRequestFieldsTitle = (MaterialTextView) rootView;

        // The same cast view is passed as both arguments.
        return new LayoutItemVacancyRequestFieldsTitleBinding((MaterialTextView) rootView, vacancyRequestFieldsTitle);
    }
}

/*
 * Gives typed access to the two text views of the vacancies title item, whose root is a
 * ConstraintLayout. inflate builds the layout, adds it to a parent on request and passes the root
 * to bind. bind finds the counter and the title by id and throws a NullPointerException naming the
 * first one that is absent; it casts the root only after both lookups succeed.
 */
package ru.melrero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.melrero.R;

public final class LayoutItemVacanciesTitleBinding implements ViewBinding {
    /**
     * Not found by id: bind casts the view it was given, so a root of another type throws
     * ClassCastException only after both children have been found.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialTextView vacanciesTitleItemCounter;

    @NonNull
    public final MaterialTextView vacanciesTitleItemTitle;

    private LayoutItemVacanciesTitleBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialTextView vacanciesTitleItemCounter, @NonNull MaterialTextView vacanciesTitleItemTitle) {
        this.rootView = rootView;
        this.vacanciesTitleItemCounter = vacanciesTitleItemCounter;
        this.vacanciesTitleItemTitle = vacanciesTitleItemTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutItemVacanciesTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutItemVacanciesTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the item itself; a given parent only
        // supplies layout params at this point.
        View root = inflater.inflate(R.layout.layout_item_vacancies_title, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true, because addView is
            // called on it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutItemVacanciesTitleBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // The counter is checked before the title, so if both are absent the message names the
            // counter.
            id = R.id.vacancies_title_item_counter;
            MaterialTextView vacanciesTitleItemCounter = ViewBindings.findChildViewById(rootView, id);
            if (vacanciesTitleItemCounter == null) {
                break missingId;
            }

            id = R.id.vacancies_title_item_title;
            MaterialTextView vacanciesTitleItemTitle = ViewBindings.findChildViewById(rootView, id);
            if (vacanciesTitleItemTitle == null) {
                break missingId;
            }

            return new LayoutItemVacanciesTitleBinding((ConstraintLayout) rootView, vacanciesTitleItemCounter,
                    vacanciesTitleItemTitle);
        }
        // Turns the id of the failed lookup into its full resource name, so the message points at
        // the layout entry that is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

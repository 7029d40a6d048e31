/*
 * Binds a layout that consists of a single MaterialTextView root and has no other fields, so
 * getRoot is the only way to reach the view. inflate builds the layout, attaches it on request and
 * calls bind, which rejects null and casts the view.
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

public final class LayoutItemVacancyRequestTimetableBinding implements ViewBinding {
    @NonNull
    private final MaterialTextView rootView;

    /**
     * The constructor stores only the root, because the layout has no child to bind.
     */
    private LayoutItemVacancyRequestTimetableBinding(@NonNull MaterialTextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public MaterialTextView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutItemVacancyRequestTimetableBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutItemVacancyRequestTimetableBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the text view itself instead of the
        // parent.
        View root = inflater.inflate(R.layout.layout_item_vacancy_request_timetable, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true, because addView is
            // called on it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutItemVacancyRequestTimetableBinding bind(@NonNull View rootView) {
        // Throws NullPointerException with the message "rootView" before the cast; the annotation
        // alone does not stop a null at runtime.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // This cast is the only type check: a root that is not a MaterialTextView throws
        // ClassCastException.
        return new LayoutItemVacancyRequestTimetableBinding((MaterialTextView) rootView);
    }
}

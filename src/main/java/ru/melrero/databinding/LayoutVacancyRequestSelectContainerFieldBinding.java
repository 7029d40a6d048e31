package ru.melrero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.melrero.R;

/**
 * A view binding class for the layout_vacancy_request_select_container_field.xml layout file.
 * <p>
 * This class implements the {@link ViewBinding} interface.
 * </p>
 */
public final class LayoutVacancyRequestSelectContainerFieldBinding implements ViewBinding {

    /**
     * The root view of this layout
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * LinearLayout container for select field components
     */
    @NonNull
    public final LinearLayout vacancyRequestFieldsSelectContainerContainer;

    /**
     * MaterialTextView displaying error message for the select container field
     */
    @NonNull
    public final MaterialTextView vacancyRequestFieldsSelectContainerError;

    /**
     * MaterialTextView containing subtitle text for the select container field
     */
    @NonNull
    public final MaterialTextView vacancyRequestFieldsSelectContainerSubtitle;

    /**
     * MaterialTextView containing title text for the select container field
     */
    @NonNull
    public final MaterialTextView vacancyRequestFieldsSelectContainerTitle;

    /**
     * Unlike the other field bindings, vacancyRequestFieldsSelectContainerContainer is a child
     * found by ID, not the root. It must be a distinct view from rootView.
     */
    private LayoutVacancyRequestSelectContainerFieldBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout vacancyRequestFieldsSelectContainerContainer,
            @NonNull MaterialTextView vacancyRequestFieldsSelectContainerError,
            @NonNull MaterialTextView vacancyRequestFieldsSelectContainerSubtitle,
            @NonNull MaterialTextView vacancyRequestFieldsSelectContainerTitle) {
        this.rootView = rootView;
        this.vacancyRequestFieldsSelectContainerContainer = vacancyRequestFieldsSelectContainerContainer;
        this.vacancyRequestFieldsSelectContainerError = vacancyRequestFieldsSelectContainerError;
        this.vacancyRequestFieldsSelectContainerSubtitle = vacancyRequestFieldsSelectContainerSubtitle;
        this.vacancyRequestFieldsSelectContainerTitle = vacancyRequestFieldsSelectContainerTitle;
    }

    /**
     * Returns the root view of this layout.
     *
     * @return The root LinearLayout
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates a new instance of this layout.
     *
     * @param inflater The LayoutInflater to use
     * @return A new instance of this view binding
     */
    @NonNull
    public static LayoutVacancyRequestSelectContainerFieldBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates a new instance of this layout and attaches it to a parent if required.
     *
     * @param inflater The LayoutInflater to use
     * @param parent The parent view group to attach to (if attachToParent is true)
     * @param attachToParent Whether to attach the inflated view to the parent
     * @return A new instance of this view binding
     */
    @NonNull
    public static LayoutVacancyRequestSelectContainerFieldBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the layout params; attaching is done below.
        View root = inflater.inflate(R.layout.layout_vacancy_request_select_container_field, parent, false);
        // parent must be non-null when attachToParent is true, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds an existing view to this view binding.
     *
     * @param rootView The view to bind
     * @return A new instance of this view binding
     * @throws NullPointerException if any required view is missing
     */
    @NonNull
    public static LayoutVacancyRequestSelectContainerFieldBinding bind(@NonNull View rootView) {
        // After a break, this holds the ID of the first view not found.
        int id;
        missingId:
        {
            // If this ID is on the root itself, it will not match, because only views under
            // rootView are searched. A view with this ID that is not a LinearLayout fails with
            // ClassCastException.
            id = R.id.vacancy_request_fields_select_container_container;
            LinearLayout vacancyRequestFieldsSelectContainerContainer = ViewBindings.findChildViewById(rootView, id);
            if (vacancyRequestFieldsSelectContainerContainer == null) {
                break missingId;
            }

            id = R.id.vacancy_request_fields_select_container_error;
            MaterialTextView vacancyRequestFieldsSelectContainerError = ViewBindings.findChildViewById(rootView, id);
            if (vacancyRequestFieldsSelectContainerError == null) {
                break missingId;
            }

            id = R.id.vacancy_request_fields_select_container_subtitle;
            MaterialTextView vacancyRequestFieldsSelectContainerSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (vacancyRequestFieldsSelectContainerSubtitle == null) {
                break missingId;
            }

            id = R.id.vacancy_request_fields_select_container_title;
            MaterialTextView vacancyRequestFieldsSelectContainerTitle = ViewBindings.findChildViewById(rootView, id);
            if (vacancyRequestFieldsSelectContainerTitle == null) {
                break missingId;
            }

            // The root is cast only here, after all four lookups succeed. A root that is not a
            // LinearLayout therefore throws ClassCastException only when every child is present.
            return new LayoutVacancyRequestSelectContainerFieldBinding((LinearLayout) rootView, vacancyRequestFieldsSelectContainerContainer, vacancyRequestFieldsSelectContainerError, vacancyRequestFieldsSelectContainerSubtitle, vacancyRequestFieldsSelectContainerTitle);
        }
        // For example, "<package>:id/vacancy_request_fields_select_container_title" when the title
        // is absent. An ID unknown to these resources throws Resources.NotFoundException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

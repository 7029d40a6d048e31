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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import ru.melrero.R;

/**
 * A view binding class for the layout_vacancy_request_image_field.xml layout file.
 * <p>
 * This class implements the {@link ViewBinding} interface.
 * </p>
 */
public final class LayoutVacancyRequestImageFieldBinding implements ViewBinding {

    /**
     * The root view of this layout
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * LinearLayout container of the image field (the root view)
     */
    @NonNull
    public final LinearLayout vacancyRequestFieldsCheckContainer;

    /**
     * ImageView for displaying the image
     */
    @NonNull
    public final ImageView vacancyRequestFieldsImage;

    /**
     * MaterialButton to add an image
     */
    @NonNull
    public final MaterialButton vacancyRequestFieldsImageAdd;

    /**
     * MaterialTextView displaying image error message
     */
    @NonNull
    public final MaterialTextView vacancyRequestFieldsImageError;

    /**
     * MaterialTextView for image field subtitle
     */
    @NonNull
    public final MaterialTextView vacancyRequestFieldsImageSubtitle;

    /**
     * MaterialTextView for image field title
     */
    @NonNull
    public final MaterialTextView vacancyRequestFieldsImageTitle;

    /**
     * Only bind calls this constructor. rootView and vacancyRequestFieldsCheckContainer receive
     * the same LinearLayout.
     */
    private LayoutVacancyRequestImageFieldBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout vacancyRequestFieldsCheckContainer,
            @NonNull ImageView vacancyRequestFieldsImage,
            @NonNull MaterialButton vacancyRequestFieldsImageAdd,
            @NonNull MaterialTextView vacancyRequestFieldsImageError,
            @NonNull MaterialTextView vacancyRequestFieldsImageSubtitle,
            @NonNull MaterialTextView vacancyRequestFieldsImageTitle) {
        this.rootView = rootView;
        this.vacancyRequestFieldsCheckContainer = vacancyRequestFieldsCheckContainer;
        this.vacancyRequestFieldsImage = vacancyRequestFieldsImage;
        this.vacancyRequestFieldsImageAdd = vacancyRequestFieldsImageAdd;
        this.vacancyRequestFieldsImageError = vacancyRequestFieldsImageError;
        this.vacancyRequestFieldsImageSubtitle = vacancyRequestFieldsImageSubtitle;
        this.vacancyRequestFieldsImageTitle = vacancyRequestFieldsImageTitle;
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
    public static LayoutVacancyRequestImageFieldBinding inflate(
            @NonNull LayoutInflater inflater) {
        // With no parent, nothing is attached and the root's layout params are not resolved
        // against a parent.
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
    public static LayoutVacancyRequestImageFieldBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so that layout params fit its type; attaching happens
        // separately below.
        View root = inflater.inflate(R.layout.layout_vacancy_request_image_field, parent, false);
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
    public static LayoutVacancyRequestImageFieldBinding bind(@NonNull View rootView) {
        // After a break, this holds the ID of the first view not found, which the error message
        // reports.
        int id;
        missingId:
        {
            // The cast runs before any lookup, so a root that is not a LinearLayout fails with
            // ClassCastException before any child ID is checked.
            LinearLayout vacancyRequestFieldsCheckContainer = (LinearLayout) rootView;

            // Lookups stop at the first miss; later IDs are not checked.
            id = R.id.vacancy_request_fields_image;
            ImageView vacancyRequestFieldsImage = ViewBindings.findChildViewById(rootView, id);
            if (vacancyRequestFieldsImage == null) {
                break missingId;
            }

            id = R.id.vacancy_request_fields_image_add;
            MaterialButton vacancyRequestFieldsImageAdd = ViewBindings.findChildViewById(rootView, id);
            if (vacancyRequestFieldsImageAdd == null) {
                break missingId;
            }

            id = R.id.vacancy_request_fields_image_error;
            MaterialTextView vacancyRequestFieldsImageError = ViewBindings.findChildViewById(rootView, id);
            if (vacancyRequestFieldsImageError == null) {
                break missingId;
            }

            id = R.id.vacancy_request_fields_image_subtitle;
            MaterialTextView vacancyRequestFieldsImageSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (vacancyRequestFieldsImageSubtitle == null) {
                break missingId;
            }

            id = R.id.vacancy_request_fields_image_title;
            MaterialTextView vacancyRequestFieldsImageTitle = ViewBindings.findChildViewById(rootView, id);
            if (vacancyRequestFieldsImageTitle == null) {
                break missingId;
            }

            // rootView is cast again and is the same object as vacancyRequestFieldsCheckContainer.
            return new LayoutVacancyRequestImageFieldBinding((LinearLayout) rootView, vacancyRequestFieldsCheckContainer, vacancyRequestFieldsImage, vacancyRequestFieldsImageAdd, vacancyRequestFieldsImageError, vacancyRequestFieldsImageSubtitle, vacancyRequestFieldsImageTitle);
        }
        // For example, "<package>:id/vacancy_request_fields_image_add" when the add button is
        // absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

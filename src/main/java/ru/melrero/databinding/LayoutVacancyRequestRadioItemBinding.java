package ru.melrero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textview.MaterialTextView;

import ru.melrero.R;

/**
 * A view binding class for the layout_vacancy_request_radio_item.xml layout file.
 * <p>
 * This class implements the {@link ViewBinding} interface.
 * </p>
 */
public final class LayoutVacancyRequestRadioItemBinding implements ViewBinding {

    /**
     * The root view of this layout
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * MaterialRadioButton for selecting radio option
     */
    @NonNull
    public final MaterialRadioButton vacancyRequestRadioItem;

    /**
     * Root container for the radio item (the root view)
     */
    @NonNull
    public final LinearLayout vacancyRequestRadioItemRootContainer;

    /**
     * MaterialTextView title/label for the radio item
     */
    @NonNull
    public final MaterialTextView vacancyRequestRadioItemTitle;

    /**
     * Only bind calls this constructor. rootView and vacancyRequestRadioItemRootContainer are the
     * same LinearLayout.
     */
    private LayoutVacancyRequestRadioItemBinding(@NonNull LinearLayout rootView,
            @NonNull MaterialRadioButton vacancyRequestRadioItem,
            @NonNull LinearLayout vacancyRequestRadioItemRootContainer,
            @NonNull MaterialTextView vacancyRequestRadioItemTitle) {
        this.rootView = rootView;
        this.vacancyRequestRadioItem = vacancyRequestRadioItem;
        this.vacancyRequestRadioItemRootContainer = vacancyRequestRadioItemRootContainer;
        this.vacancyRequestRadioItemTitle = vacancyRequestRadioItemTitle;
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
    public static LayoutVacancyRequestRadioItemBinding inflate(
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
    public static LayoutVacancyRequestRadioItemBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the layout params here; attaching is done by the step below.
        View root = inflater.inflate(R.layout.layout_vacancy_request_radio_item, parent, false);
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
    public static LayoutVacancyRequestRadioItemBinding bind(@NonNull View rootView) {
        // After a break, this names the first missing view for the error message.
        int id;
        missingId:
        {
            // The radio button is checked before the root cast, so a layout missing it reports the
            // missing ID even if the root is not a LinearLayout.
            id = R.id.vacancy_request_radio_item;
            MaterialRadioButton vacancyRequestRadioItem = ViewBindings.findChildViewById(rootView,
                    id);
            if (vacancyRequestRadioItem == null) {
                break missingId;
            }

            // The root has no ID lookup. A root that is not a LinearLayout throws
            // ClassCastException here.
            LinearLayout vacancyRequestRadioItemRootContainer = (LinearLayout) rootView;

            id = R.id.vacancy_request_radio_item_title;
            MaterialTextView vacancyRequestRadioItemTitle = ViewBindings.findChildViewById(rootView, id);
            if (vacancyRequestRadioItemTitle == null) {
                break missingId;
            }

            return new LayoutVacancyRequestRadioItemBinding((LinearLayout) rootView, vacancyRequestRadioItem, vacancyRequestRadioItemRootContainer, vacancyRequestRadioItemTitle);
        }
        // Any missing view ends here; bind never returns null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

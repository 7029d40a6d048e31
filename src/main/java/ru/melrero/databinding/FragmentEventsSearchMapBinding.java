/*
 * Binds the views of the events search map layout to typed fields, so a fragment can reach them
 * without looking each one up again. A caller either inflates the layout through one of the
 * inflate overloads, which hand the new tree to bind, or passes a tree it already has straight to
 * bind. bind finds each required view by id below the root and wraps two subtrees in their own
 * binding objects. It builds the instance only after every lookup succeeds, and the first view it
 * cannot find stops it with an exception that names that id. The object holds view references and
 * keeps no other state.
 */
package ru.melrero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.yandex.mapkit.mapview.MapView;

import ru.melrero.R;

@SuppressWarnings("unused")
public final class FragmentEventsSearchMapBinding implements ViewBinding {
    /**
     * Kept private and reached through getRoot, which returns it with the narrower
     * ConstraintLayout type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout bottomSheet;

    /**
     * Holds a nested binding, not the view found under bottom_sheet_content; bind creates it by
     * passing that view to the nested type's bind.
     */
    @NonNull
    public final LayoutItemEventSearchMapBinding bottomSheetContent;

    /**
     * Like bottomSheetContent, this is a binding built from the view found under
     * bottom_sheet_shimmer, not that view itself.
     */
    @NonNull
    public final LayoutItemEventsSearchMapSkeletonBinding bottomSheetShimmer;

    @NonNull
    public final CardView calendar;

    @NonNull
    public final LinearLayout calendarContainer;

    @NonNull
    public final TextInputEditText calendarFrom;

    @NonNull
    public final TextInputLayout calendarFromInput;

    @NonNull
    public final MaterialTextView calendarTitle;

    @NonNull
    public final TextInputEditText calendarTo;

    @NonNull
    public final TextInputLayout calendarToInput;

    @NonNull
    public final FrameLayout content;

    @NonNull
    public final ProgressBar contentProgress;

    @NonNull
    public final CardView filter;

    @NonNull
    public final ImageView location;

    @NonNull
    public final ProgressBar locationProgress;

    @NonNull
    public final MapView map;

    @NonNull
    public final ImageView minus;

    @NonNull
    public final MaterialCardView openList;

    @NonNull
    public final ImageView plus;

    @NonNull
    public final TextInputEditText query;

    @NonNull
    public final TextInputLayout queryContainer;

    @NonNull
    public final LinearLayout searchContainer;

    /**
     * Private, so instances come only from bind, after every reference passed in has been checked
     * against null.
     */
    private FragmentEventsSearchMapBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout bottomSheet, @NonNull LayoutItemEventSearchMapBinding bottomSheetContent,
            @NonNull LayoutItemEventsSearchMapSkeletonBinding bottomSheetShimmer,
            @NonNull CardView calendar, @NonNull LinearLayout calendarContainer,
            @NonNull TextInputEditText calendarFrom, @NonNull TextInputLayout calendarFromInput,
            @NonNull MaterialTextView calendarTitle, @NonNull TextInputEditText calendarTo,
            @NonNull TextInputLayout calendarToInput, @NonNull FrameLayout content,
            @NonNull ProgressBar contentProgress, @NonNull CardView filter,
            @NonNull ImageView location, @NonNull ProgressBar locationProgress,
            @NonNull MapView map, @NonNull ImageView minus, @NonNull MaterialCardView openList,
            @NonNull ImageView plus, @NonNull TextInputEditText query,
            @NonNull TextInputLayout queryContainer, @NonNull LinearLayout searchContainer) {
        this.rootView = rootView;
        this.bottomSheet = bottomSheet;
        this.bottomSheetContent = bottomSheetContent;
        this.bottomSheetShimmer = bottomSheetShimmer;
        this.calendar = calendar;
        this.calendarContainer = calendarContainer;
        this.calendarFrom = calendarFrom;
        this.calendarFromInput = calendarFromInput;
        this.calendarTitle = calendarTitle;
        this.calendarTo = calendarTo;
        this.calendarToInput = calendarToInput;
        this.content = content;
        this.contentProgress = contentProgress;
        this.filter = filter;
        this.location = location;
        this.locationProgress = locationProgress;
        this.map = map;
        this.minus = minus;
        this.openList = openList;
        this.plus = plus;
        this.query = query;
        this.queryContainer = queryContainer;
        this.searchContainer = searchContainer;
    }

    /**
     * Meets the ViewBinding contract with a covariant return, so callers get a ConstraintLayout
     * without casting; repeated calls return the same instance.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the inflater ignores the layout_ attributes on the layout's root
     * and the view has no LayoutParams until it is added somewhere.
     */
    @NonNull
    public static FragmentEventsSearchMapBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false, because on true the new view is added
     * to it directly.
     */
    @NonNull
    public static FragmentEventsSearchMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater build LayoutParams that suit
        // parent, while leaving the adding to the next step.
        View root = inflater.inflate(R.layout.fragment_events_search_map, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The binding refers to the same tree that was just inflated, whether or not it was added
        // to parent.
        return bind(root);
    }

    /**
     * rootView must be the top of fragment_events_search_map, or a tree with the same ids and view
     * types. Each lookup is generic, so its result is cast to the type of the local it is assigned
     * to, and a view with the right id but the wrong class fails here with ClassCastException.
     */
    @NonNull
    public static FragmentEventsSearchMapBinding bind(@NonNull View rootView) {
        // Keeps the id being looked up so the error can name the missing view.
        int id;
        // Control can reach the code after this block only through a break, because the success
        // path returns from inside it. That code therefore runs only when a lookup found nothing.
        missingId: {
            id = R.id.bottom_sheet;
            // The lookups run in this fixed order and stop at the first null. A layout that lacks
            // both calendar and map reports calendar only, since calendar is checked first.
            FrameLayout bottomSheet = ViewBindings.findChildViewById(rootView, id);
            if (bottomSheet == null) {
                break missingId;
            }

            id = R.id.bottom_sheet_content;
            View bottomSheetContent = ViewBindings.findChildViewById(rootView, id);
            if (bottomSheetContent == null) {
                break missingId;
            }
            // The found subtree goes to the nested binding's bind before the later lookups run, so
            // that call has already happened even if a later view here turns out to be missing.
            LayoutItemEventSearchMapBinding binding_bottomSheetContent = LayoutItemEventSearchMapBinding.bind(bottomSheetContent);

            id = R.id.bottom_sheet_shimmer;
            View bottomSheetShimmer = ViewBindings.findChildViewById(rootView, id);
            if (bottomSheetShimmer == null) {
                break missingId;
            }
            LayoutItemEventsSearchMapSkeletonBinding binding_bottomSheetShimmer = LayoutItemEventsSearchMapSkeletonBinding.bind(bottomSheetShimmer);

            id = R.id.calendar;
            CardView calendar = ViewBindings.findChildViewById(rootView, id);
            if (calendar == null) {
                break missingId;
            }

            id = R.id.calendar_container;
            LinearLayout calendarContainer = ViewBindings.findChildViewById(rootView, id);
            if (calendarContainer == null) {
                break missingId;
            }

            id = R.id.calendar_from;
            TextInputEditText calendarFrom = ViewBindings.findChildViewById(rootView, id);
            if (calendarFrom == null) {
                break missingId;
            }

            id = R.id.calendar_from_input;
            TextInputLayout calendarFromInput = ViewBindings.findChildViewById(rootView, id);
            if (calendarFromInput == null) {
                break missingId;
            }

            id = R.id.calendar_title;
            MaterialTextView calendarTitle = ViewBindings.findChildViewById(rootView, id);
            if (calendarTitle == null) {
                break missingId;
            }

            id = R.id.calendar_to;
            TextInputEditText calendarTo = ViewBindings.findChildViewById(rootView, id);
            if (calendarTo == null) {
                break missingId;
            }

            id = R.id.calendar_to_input;
            TextInputLayout calendarToInput = ViewBindings.findChildViewById(rootView, id);
            if (calendarToInput == null) {
                break missingId;
            }

            id = R.id.content;
            FrameLayout content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.content_progress;
            ProgressBar contentProgress = ViewBindings.findChildViewById(rootView, id);
            if (contentProgress == null) {
                break missingId;
            }

            id = R.id.filter;
            CardView filter = ViewBindings.findChildViewById(rootView, id);
            if (filter == null) {
                break missingId;
            }

            id = R.id.location;
            ImageView location = ViewBindings.findChildViewById(rootView, id);
            if (location == null) {
                break missingId;
            }

            id = R.id.location_progress;
            ProgressBar locationProgress = ViewBindings.findChildViewById(rootView, id);
            if (locationProgress == null) {
                break missingId;
            }

            id = R.id.map;
            MapView map = ViewBindings.findChildViewById(rootView, id);
            if (map == null) {
                break missingId;
            }

            id = R.id.minus;
            ImageView minus = ViewBindings.findChildViewById(rootView, id);
            if (minus == null) {
                break missingId;
            }

            id = R.id.open_list;
            MaterialCardView openList = ViewBindings.findChildViewById(rootView, id);
            if (openList == null) {
                break missingId;
            }

            id = R.id.plus;
            ImageView plus = ViewBindings.findChildViewById(rootView, id);
            if (plus == null) {
                break missingId;
            }

            id = R.id.query;
            TextInputEditText query = ViewBindings.findChildViewById(rootView, id);
            if (query == null) {
                break missingId;
            }

            id = R.id.query_container;
            TextInputLayout queryContainer = ViewBindings.findChildViewById(rootView, id);
            if (queryContainer == null) {
                break missingId;
            }

            id = R.id.search_container;
            LinearLayout searchContainer = ViewBindings.findChildViewById(rootView, id);
            if (searchContainer == null) {
                break missingId;
            }

            // The cast runs only after every lookup has succeeded; if rootView is not a
            // ConstraintLayout, this throws ClassCastException instead of the missing-view error.
            return new FragmentEventsSearchMapBinding((ConstraintLayout) rootView, bottomSheet,
                    binding_bottomSheetContent, binding_bottomSheetShimmer, calendar,
                    calendarContainer, calendarFrom, calendarFromInput, calendarTitle, calendarTo,
                    calendarToInput, content, contentProgress, filter, location, locationProgress,
                    map, minus, openList, plus, query, queryContainer, searchContainer);
        }
        // id still holds the last value it was given before the break. For example, if calendar_to
        // is absent, the break comes right after id is set to R.id.calendar_to, and
        // getResourceName returns its full name in package:type/entry form, ending in calendar_to.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException from here means a required view is absent from the layout, not
        // that caller code dereferenced null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Gives typed access to the help message layout, which sits inside a NestedScrollView and holds
 * two buttons, a LinearLayout container and several text views. The inflate overloads create the
 * tree and pass it to bind. bind looks up each id below the root in a fixed order and builds the
 * object only when every view exists, throwing with the resource name of the first one that is
 * missing. The object stores only these references, so any behaviour of the buttons or texts is
 * set up by whoever holds it.
 */
package ru.melrero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import ru.melrero.R;

@SuppressWarnings("unused")
public final class FragmentHelpMessageBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    /**
     * confirm and confirmFilled are separate views under different ids, and both must be present;
     * having one does not satisfy the lookup of the other.
     */
    @NonNull
    public final MaterialButton confirm;

    @NonNull
    public final MaterialButton confirmFilled;

    /**
     * Typed as a LinearLayout, so the view under reject_container must be one or bind throws
     * ClassCastException.
     */
    @NonNull
    public final LinearLayout rejectContainer;

    @NonNull
    public final MaterialTextView rejectText;

    @NonNull
    public final MaterialTextView rejectTitle;

    @NonNull
    public final MaterialTextView subtitle;

    @NonNull
    public final MaterialTextView title;

    private FragmentHelpMessageBinding(@NonNull NestedScrollView rootView,
            @NonNull MaterialButton confirm, @NonNull MaterialButton confirmFilled,
            @NonNull LinearLayout rejectContainer, @NonNull MaterialTextView rejectText,
            @NonNull MaterialTextView rejectTitle, @NonNull MaterialTextView subtitle,
            @NonNull MaterialTextView title) {
        this.rootView = rootView;
        this.confirm = confirm;
        this.confirmFilled = confirmFilled;
        this.rejectContainer = rejectContainer;
        this.rejectText = rejectText;
        this.rejectTitle = rejectTitle;
        this.subtitle = subtitle;
        this.title = title;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHelpMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing parent to the inflater with attach set to false gives the root LayoutParams that fit
     * parent. parent must be non-null when attachToParent is true.
     */
    @NonNull
    public static FragmentHelpMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_help_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The binding wraps the tree returned by the inflater, whether or not it was added to
        // parent.
        return bind(root);
    }

    @NonNull
    public static FragmentHelpMessageBinding bind(@NonNull View rootView) {
        // Keeps the id being looked up so the error can name the missing view.
        int id;
        // Each null result breaks out with id still set to the id just tried. For example, if
        // reject_title and title are both missing, the break happens at reject_title and the
        // message names it, because title is checked later.
        missingId: {
            id = R.id.confirm;
            MaterialButton confirm = ViewBindings.findChildViewById(rootView, id);
            if (confirm == null) {
                break missingId;
            }

            id = R.id.confirm_filled;
            MaterialButton confirmFilled = ViewBindings.findChildViewById(rootView, id);
            if (confirmFilled == null) {
                break missingId;
            }

            id = R.id.reject_container;
            LinearLayout rejectContainer = ViewBindings.findChildViewById(rootView, id);
            if (rejectContainer == null) {
                break missingId;
            }

            id = R.id.reject_text;
            MaterialTextView rejectText = ViewBindings.findChildViewById(rootView, id);
            if (rejectText == null) {
                break missingId;
            }

            id = R.id.reject_title;
            MaterialTextView rejectTitle = ViewBindings.findChildViewById(rootView, id);
            if (rejectTitle == null) {
                break missingId;
            }

            id = R.id.subtitle;
            MaterialTextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            id = R.id.title;
            MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The NestedScrollView cast comes after every lookup, so a root of another type throws
            // ClassCastException even when all child views are present.
            return new FragmentHelpMessageBinding((NestedScrollView) rootView, confirm,
                    confirmFilled, rejectContainer, rejectText, rejectTitle, subtitle, title);
        }
        // getResourceName turns the int id back into its package:type/entry name, so the message
        // shows a readable id instead of a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

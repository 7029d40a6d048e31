/*
 * Gives typed access to the seven views of the fragment_login_onboarding_location layout,
 * including a MaterialLoaderButton from the app's custom package and a CircularProgressIndicator.
 * Inflation through either inflate overload leads into bind. bind checks each child in a fixed
 * order and stops at the first missing id, throwing with that id's resource name. When all
 * children exist, the private constructor stores them in final fields alongside the
 * NestedScrollView root, so the binding cannot later be pointed at other views.
 */
package ru.melrero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

import ru.melrero.R;
import ru.melrero.core.custom.MaterialLoaderButton;

public final class FragmentLoginOnboardingLocationBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    /**
     * Typed as MaterialLoaderButton, so the view under this id must be that class or a subclass; a
     * view of another type fails with a ClassCastException during bind.
     */
    @NonNull
    public final MaterialLoaderButton loginOnboardingLocationAuto;

    @NonNull
    public final ImageView loginOnboardingLocationImage;

    @NonNull
    public final MaterialButton loginOnboardingLocationManual;

    /**
     * A standalone progress indicator whose visibility is not touched here, so it starts in
     * whatever state the layout gives it.
     */
    @NonNull
    public final CircularProgressIndicator loginOnboardingLocationProgress;

    @NonNull
    public final MaterialButton loginOnboardingLocationSkip;

    @NonNull
    public final MaterialTextView loginOnboardingLocationSubtitle;

    @NonNull
    public final MaterialTextView loginOnboardingLocationTitle;

    private FragmentLoginOnboardingLocationBinding(@NonNull NestedScrollView rootView,
            @NonNull MaterialLoaderButton loginOnboardingLocationAuto,
            @NonNull ImageView loginOnboardingLocationImage,
            @NonNull MaterialButton loginOnboardingLocationManual,
            @NonNull CircularProgressIndicator loginOnboardingLocationProgress,
            @NonNull MaterialButton loginOnboardingLocationSkip,
            @NonNull MaterialTextView loginOnboardingLocationSubtitle,
            @NonNull MaterialTextView loginOnboardingLocationTitle) {
        this.rootView = rootView;
        this.loginOnboardingLocationAuto = loginOnboardingLocationAuto;
        this.loginOnboardingLocationImage = loginOnboardingLocationImage;
        this.loginOnboardingLocationManual = loginOnboardingLocationManual;
        this.loginOnboardingLocationProgress = loginOnboardingLocationProgress;
        this.loginOnboardingLocationSkip = loginOnboardingLocationSkip;
        this.loginOnboardingLocationSubtitle = loginOnboardingLocationSubtitle;
        this.loginOnboardingLocationTitle = loginOnboardingLocationTitle;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * Equivalent to inflate(inflater, null, false), returning a detached root.
     */
    @NonNull
    public static FragmentLoginOnboardingLocationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLoginOnboardingLocationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets parent only to derive layout params and is told not to attach. The
        // explicit addView below is the single place attachment happens, and it dereferences
        // parent, so attachToParent true with a null parent throws.
        View root = inflater.inflate(R.layout.fragment_login_onboarding_location, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLoginOnboardingLocationBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id left in "id".
        int id;
        // The seven lookups run from auto through title in field order. For example, with only the
        // progress indicator missing, auto, image and manual succeed, id is set to
        // login_onboarding_location_progress, and the break skips the skip, subtitle and title
        // lookups entirely.
        missingId: {
            id = R.id.login_onboarding_location_auto;
            MaterialLoaderButton loginOnboardingLocationAuto = ViewBindings.findChildViewById(rootView, id);
            if (loginOnboardingLocationAuto == null) {
                break missingId;
            }

            id = R.id.login_onboarding_location_image;
            ImageView loginOnboardingLocationImage = ViewBindings.findChildViewById(rootView, id);
            if (loginOnboardingLocationImage == null) {
                break missingId;
            }

            id = R.id.login_onboarding_location_manual;
            MaterialButton loginOnboardingLocationManual = ViewBindings.findChildViewById(rootView, id);
            if (loginOnboardingLocationManual == null) {
                break missingId;
            }

            id = R.id.login_onboarding_location_progress;
            CircularProgressIndicator loginOnboardingLocationProgress = ViewBindings.findChildViewById(rootView, id);
            if (loginOnboardingLocationProgress == null) {
                break missingId;
            }

            id = R.id.login_onboarding_location_skip;
            MaterialButton loginOnboardingLocationSkip = ViewBindings.findChildViewById(rootView, id);
            if (loginOnboardingLocationSkip == null) {
                break missingId;
            }

            id = R.id.login_onboarding_location_subtitle;
            MaterialTextView loginOnboardingLocationSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (loginOnboardingLocationSubtitle == null) {
                break missingId;
            }

            id = R.id.login_onboarding_location_title;
            MaterialTextView loginOnboardingLocationTitle = ViewBindings.findChildViewById(rootView, id);
            if (loginOnboardingLocationTitle == null) {
                break missingId;
            }

            // Reached only when every lookup returned non-null, which matches the @NonNull
            // contract on each field; the cast demands that the layout root be a NestedScrollView.
            return new FragmentLoginOnboardingLocationBinding((NestedScrollView) rootView,
                    loginOnboardingLocationAuto, loginOnboardingLocationImage,
                    loginOnboardingLocationManual, loginOnboardingLocationProgress,
                    loginOnboardingLocationSkip, loginOnboardingLocationSubtitle,
                    loginOnboardingLocationTitle);
        }
        // Runs only after a break, with id naming the view that was not found; getResourceName
        // maps it to its readable resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Maps the fragment_login_onboarding_welcome layout onto final fields for its image, next and skip
 * buttons, title and subtitle, all under a NestedScrollView root. Both inflate overloads create
 * the tree and delegate to bind, and bind alone decides whether a binding is produced. It finds
 * each child by id, and any absence aborts with a NullPointerException naming the missing
 * resource. Callers that already hold an inflated root can call bind directly.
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
import com.google.android.material.textview.MaterialTextView;

import ru.melrero.R;

public final class FragmentLoginOnboardingWelcomeBinding implements ViewBinding {
    /**
     * Root of the tree; every child field below was found inside it during bind.
     */
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final ImageView loginOnboardingWelcomeImage;

    /**
     * next and skip are distinct buttons with no behaviour attached here; what each does is set by
     * whoever owns the binding.
     */
    @NonNull
    public final MaterialButton loginOnboardingWelcomeNext;

    @NonNull
    public final MaterialButton loginOnboardingWelcomeSkip;

    @NonNull
    public final MaterialTextView loginOnboardingWelcomeSubtitle;

    @NonNull
    public final MaterialTextView loginOnboardingWelcomeTitle;

    private FragmentLoginOnboardingWelcomeBinding(@NonNull NestedScrollView rootView,
            @NonNull ImageView loginOnboardingWelcomeImage,
            @NonNull MaterialButton loginOnboardingWelcomeNext,
            @NonNull MaterialButton loginOnboardingWelcomeSkip,
            @NonNull MaterialTextView loginOnboardingWelcomeSubtitle,
            @NonNull MaterialTextView loginOnboardingWelcomeTitle) {
        this.rootView = rootView;
        this.loginOnboardingWelcomeImage = loginOnboardingWelcomeImage;
        this.loginOnboardingWelcomeNext = loginOnboardingWelcomeNext;
        this.loginOnboardingWelcomeSkip = loginOnboardingWelcomeSkip;
        this.loginOnboardingWelcomeSubtitle = loginOnboardingWelcomeSubtitle;
        this.loginOnboardingWelcomeTitle = loginOnboardingWelcomeTitle;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflate(inflater, null, false), so the result is neither parented nor given a
     * container's layout params.
     */
    @NonNull
    public static FragmentLoginOnboardingWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLoginOnboardingWelcomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater build the root's layout params for that
        // parent without adding it. The addView below does the attaching and needs parent to be
        // non-null when asked to attach.
        View root = inflater.inflate(R.layout.fragment_login_onboarding_welcome, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLoginOnboardingWelcomeBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id left in "id".
        int id;
        // Checks image, next, skip, subtitle and title in that order. A layout missing subtitle,
        // say, gets past the first three lookups and reports login_onboarding_welcome_subtitle,
        // never reaching title.
        missingId: {
            id = R.id.login_onboarding_welcome_image;
            ImageView loginOnboardingWelcomeImage = ViewBindings.findChildViewById(rootView, id);
            if (loginOnboardingWelcomeImage == null) {
                break missingId;
            }

            id = R.id.login_onboarding_welcome_next;
            MaterialButton loginOnboardingWelcomeNext = ViewBindings.findChildViewById(rootView, id);
            if (loginOnboardingWelcomeNext == null) {
                break missingId;
            }

            id = R.id.login_onboarding_welcome_skip;
            MaterialButton loginOnboardingWelcomeSkip = ViewBindings.findChildViewById(rootView, id);
            if (loginOnboardingWelcomeSkip == null) {
                break missingId;
            }

            id = R.id.login_onboarding_welcome_subtitle;
            MaterialTextView loginOnboardingWelcomeSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (loginOnboardingWelcomeSubtitle == null) {
                break missingId;
            }

            id = R.id.login_onboarding_welcome_title;
            MaterialTextView loginOnboardingWelcomeTitle = ViewBindings.findChildViewById(rootView, id);
            if (loginOnboardingWelcomeTitle == null) {
                break missingId;
            }

            // The cast requires the layout's root element to be a NestedScrollView; otherwise a
            // ClassCastException follows even though all five children were found.
            return new FragmentLoginOnboardingWelcomeBinding((NestedScrollView) rootView,
                    loginOnboardingWelcomeImage, loginOnboardingWelcomeNext,
                    loginOnboardingWelcomeSkip, loginOnboardingWelcomeSubtitle,
                    loginOnboardingWelcomeTitle);
        }
        // Only reached by a break, so id is the first id that failed to resolve.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

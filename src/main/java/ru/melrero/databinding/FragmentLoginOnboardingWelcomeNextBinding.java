/*
 * Binds the fragment_login_onboarding_welcome_next layout, which has five views like the welcome
 * screen (image, next, skip, subtitle, title) but uses its own welcome_next ids. Inflation through
 * either overload ends in bind. bind requires every child to exist before the private constructor
 * stores them, and otherwise throws naming the first missing id. The returned binding keeps the
 * NestedScrollView root for getRoot.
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

public final class FragmentLoginOnboardingWelcomeNextBinding implements ViewBinding {
    /**
     * Private root exposed through getRoot, whose NestedScrollView return type lets callers use
     * scroll-view methods without a cast.
     */
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final ImageView loginOnboardingWelcomeNextImage;

    @NonNull
    public final MaterialButton loginOnboardingWelcomeNextNext;

    @NonNull
    public final MaterialButton loginOnboardingWelcomeNextSkip;

    @NonNull
    public final MaterialTextView loginOnboardingWelcomeNextSubtitle;

    @NonNull
    public final MaterialTextView loginOnboardingWelcomeNextTitle;

    private FragmentLoginOnboardingWelcomeNextBinding(@NonNull NestedScrollView rootView,
            @NonNull ImageView loginOnboardingWelcomeNextImage,
            @NonNull MaterialButton loginOnboardingWelcomeNextNext,
            @NonNull MaterialButton loginOnboardingWelcomeNextSkip,
            @NonNull MaterialTextView loginOnboardingWelcomeNextSubtitle,
            @NonNull MaterialTextView loginOnboardingWelcomeNextTitle) {
        this.rootView = rootView;
        this.loginOnboardingWelcomeNextImage = loginOnboardingWelcomeNextImage;
        this.loginOnboardingWelcomeNextNext = loginOnboardingWelcomeNextNext;
        this.loginOnboardingWelcomeNextSkip = loginOnboardingWelcomeNextSkip;
        this.loginOnboardingWelcomeNextSubtitle = loginOnboardingWelcomeNextSubtitle;
        this.loginOnboardingWelcomeNextTitle = loginOnboardingWelcomeNextTitle;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false): the root comes back detached.
     */
    @NonNull
    public static FragmentLoginOnboardingWelcomeNextBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLoginOnboardingWelcomeNextBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false is always given to the inflater. Attaching, when asked for, is done by the
        // explicit addView, which throws on a null parent.
        View root = inflater.inflate(R.layout.fragment_login_onboarding_welcome_next, parent, 
        false);
        if (attachToParent) {
            parent.addView(root);
        }
        // If bind fails after addView, the root has already been added to parent.
        return bind(root);
    }

    @NonNull
    public static FragmentLoginOnboardingWelcomeNextBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id left in "id".
        int id;
        // Lookup order is image, next, skip, subtitle, title. With next missing, only the image
        // lookup runs before the break, and the message names login_onboarding_welcome_next_next.
        missingId: {
            id = R.id.login_onboarding_welcome_next_image;
            ImageView loginOnboardingWelcomeNextImage = ViewBindings.findChildViewById(rootView, id);
            if (loginOnboardingWelcomeNextImage == null) {
                break missingId;
            }

            id = R.id.login_onboarding_welcome_next_next;
            MaterialButton loginOnboardingWelcomeNextNext = ViewBindings.findChildViewById(rootView, id);
            if (loginOnboardingWelcomeNextNext == null) {
                break missingId;
            }

            id = R.id.login_onboarding_welcome_next_skip;
            MaterialButton loginOnboardingWelcomeNextSkip = ViewBindings.findChildViewById(rootView, id);
            if (loginOnboardingWelcomeNextSkip == null) {
                break missingId;
            }

            id = R.id.login_onboarding_welcome_next_subtitle;
            MaterialTextView loginOnboardingWelcomeNextSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (loginOnboardingWelcomeNextSubtitle == null) {
                break missingId;
            }

            id = R.id.login_onboarding_welcome_next_title;
            MaterialTextView loginOnboardingWelcomeNextTitle = ViewBindings.findChildViewById(rootView, id);
            if (loginOnboardingWelcomeNextTitle == null) {
                break missingId;
            }

            // Every field was resolved; the root is cast to NestedScrollView, which the layout's
            // outermost element has to be.
            return new FragmentLoginOnboardingWelcomeNextBinding((NestedScrollView) rootView,
                    loginOnboardingWelcomeNextImage, loginOnboardingWelcomeNextNext,
                    loginOnboardingWelcomeNextSkip, loginOnboardingWelcomeNextSubtitle,
                    loginOnboardingWelcomeNextTitle);
        }
        // id holds the failing id here, because the only path to this line is a break out of the
        // labelled block.
        String missingId = rootView.getResources().getResourceName(id);
        // The message joins a fixed prefix with the resource name, so the exception text tells
        // which view the layout lacks.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

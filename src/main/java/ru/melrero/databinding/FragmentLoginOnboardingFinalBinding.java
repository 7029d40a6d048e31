/*
 * Binds the fragment_login_onboarding_final layout, whose root is a NestedScrollView, to typed
 * fields for its three buttons, image, title and subtitle. Callers either inflate the layout
 * through one of the two inflate methods or pass an already inflated root to bind. Both paths end
 * in bind, which resolves all six children by id before the private constructor runs. A binding is
 * therefore either complete, with every field non-null, or never created at all.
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

public final class FragmentLoginOnboardingFinalBinding implements ViewBinding {
    /**
     * Kept private so the root is reached only through getRoot, whose return type is narrowed to
     * NestedScrollView instead of plain View.
     */
    @NonNull
    private final NestedScrollView rootView;

    /**
     * authorize, later and skip are three separate buttons; nothing here attaches click handling
     * to any of them, so that is up to the caller.
     */
    @NonNull
    public final MaterialButton loginOnboardingFinalAuthorize;

    @NonNull
    public final ImageView loginOnboardingFinalImage;

    @NonNull
    public final MaterialButton loginOnboardingFinalLater;

    @NonNull
    public final MaterialButton loginOnboardingFinalSkip;

    @NonNull
    public final MaterialTextView loginOnboardingFinalSubtitle;

    @NonNull
    public final MaterialTextView loginOnboardingFinalTitle;

    private FragmentLoginOnboardingFinalBinding(@NonNull NestedScrollView rootView,
            @NonNull MaterialButton loginOnboardingFinalAuthorize,
            @NonNull ImageView loginOnboardingFinalImage,
            @NonNull MaterialButton loginOnboardingFinalLater,
            @NonNull MaterialButton loginOnboardingFinalSkip,
            @NonNull MaterialTextView loginOnboardingFinalSubtitle,
            @NonNull MaterialTextView loginOnboardingFinalTitle) {
        this.rootView = rootView;
        this.loginOnboardingFinalAuthorize = loginOnboardingFinalAuthorize;
        this.loginOnboardingFinalImage = loginOnboardingFinalImage;
        this.loginOnboardingFinalLater = loginOnboardingFinalLater;
        this.loginOnboardingFinalSkip = loginOnboardingFinalSkip;
        this.loginOnboardingFinalSubtitle = loginOnboardingFinalSubtitle;
        this.loginOnboardingFinalTitle = loginOnboardingFinalTitle;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * Equivalent to inflate(inflater, null, false): the root comes back detached and is built
     * without layout params from any container.
     */
    @NonNull
    public static FragmentLoginOnboardingFinalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLoginOnboardingFinalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is always passed, so the inflater never attaches. Attachment happens only through
        // addView, which needs parent to be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_login_onboarding_final, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Because addView runs first, a layout missing one of the six views still leaves its root
        // added to parent when bind throws.
        return bind(root);
    }

    @NonNull
    public static FragmentLoginOnboardingFinalBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id left in "id".
        int id;
        // Lookups follow the field order authorize, image, later, skip, subtitle, title, and the
        // first missing one ends the search. If later and title were both absent, only later would
        // be reported.
        missingId: {
            id = R.id.login_onboarding_final_authorize;
            MaterialButton loginOnboardingFinalAuthorize = ViewBindings.findChildViewById(rootView, id);
            if (loginOnboardingFinalAuthorize == null) {
                break missingId;
            }

            id = R.id.login_onboarding_final_image;
            ImageView loginOnboardingFinalImage = ViewBindings.findChildViewById(rootView, id);
            if (loginOnboardingFinalImage == null) {
                break missingId;
            }

            id = R.id.login_onboarding_final_later;
            MaterialButton loginOnboardingFinalLater = ViewBindings.findChildViewById(rootView, id);
            if (loginOnboardingFinalLater == null) {
                break missingId;
            }

            id = R.id.login_onboarding_final_skip;
            MaterialButton loginOnboardingFinalSkip = ViewBindings.findChildViewById(rootView, id);
            if (loginOnboardingFinalSkip == null) {
                break missingId;
            }

            id = R.id.login_onboarding_final_subtitle;
            MaterialTextView loginOnboardingFinalSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (loginOnboardingFinalSubtitle == null) {
                break missingId;
            }

            id = R.id.login_onboarding_final_title;
            MaterialTextView loginOnboardingFinalTitle = ViewBindings.findChildViewById(rootView, id);
            if (loginOnboardingFinalTitle == null) {
                break missingId;
            }

            // All six views were found, so the only remaining way to fail is the cast, which
            // requires the layout root to be a NestedScrollView.
            return new FragmentLoginOnboardingFinalBinding((NestedScrollView) rootView,
                    loginOnboardingFinalAuthorize, loginOnboardingFinalImage,
                    loginOnboardingFinalLater, loginOnboardingFinalSkip,
                    loginOnboardingFinalSubtitle, loginOnboardingFinalTitle);
        }
        // Reached only through a break, so id still holds the id of the view that was not found;
        // its resource name makes the message readable.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure is an unchecked NullPointerException, so no throws clause forces callers to
        // handle it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

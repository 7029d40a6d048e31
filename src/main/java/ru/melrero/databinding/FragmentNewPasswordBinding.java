/*
 * Gives typed access to the fragment_new_password layout under a NestedScrollView root: an image,
 * two TextInputEditText fields, two TextInputLayouts, two MaterialButtons and a title. Either
 * inflate overload produces the root and passes it to bind. bind resolves the eight ids in a fixed
 * order and returns a binding only when every one is present; the first absent id is reported
 * through a NullPointerException. All fields are final, so a different view tree needs a new
 * inflate or bind call.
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import ru.melrero.R;

public final class FragmentNewPasswordBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final ImageView newPasswordImage;

    @NonNull
    public final TextInputEditText newPasswordPassword;

    @NonNull
    public final TextInputEditText newPasswordPasswordConfirmation;

    @NonNull
    public final TextInputLayout newPasswordPasswordConfirmationContainer;

    @NonNull
    public final TextInputLayout newPasswordPasswordContainer;

    /**
     * Both buttons share the MaterialButton type, so only the field name tells them apart, and
     * swapping them in a caller still compiles.
     */
    @NonNull
    public final MaterialButton newPasswordPerform;

    @NonNull
    public final MaterialButton newPasswordReturn;

    @NonNull
    public final MaterialTextView newPasswordTitle;

    /**
     * Argument order follows the field declarations, with the two TextInputEditText and the two
     * TextInputLayout parameters adjacent, so same-typed arguments can be swapped without a
     * compile error; bind passes them in the matching order.
     */
    private FragmentNewPasswordBinding(@NonNull NestedScrollView rootView,
            @NonNull ImageView newPasswordImage, @NonNull TextInputEditText newPasswordPassword,
            @NonNull TextInputEditText newPasswordPasswordConfirmation,
            @NonNull TextInputLayout newPasswordPasswordConfirmationContainer,
            @NonNull TextInputLayout newPasswordPasswordContainer,
            @NonNull MaterialButton newPasswordPerform, @NonNull MaterialButton newPasswordReturn,
            @NonNull MaterialTextView newPasswordTitle) {
        this.rootView = rootView;
        this.newPasswordImage = newPasswordImage;
        this.newPasswordPassword = newPasswordPassword;
        this.newPasswordPasswordConfirmation = newPasswordPasswordConfirmation;
        this.newPasswordPasswordConfirmationContainer = newPasswordPasswordConfirmationContainer;
        this.newPasswordPasswordContainer = newPasswordPasswordContainer;
        this.newPasswordPerform = newPasswordPerform;
        this.newPasswordReturn = newPasswordReturn;
        this.newPasswordTitle = newPasswordTitle;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent; the result is detached and its root layout params are not built
     * from any container.
     */
    @NonNull
    public static FragmentNewPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNewPasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater always gets attachToRoot false, and attaching is a separate step, so the
        // returned view is the NestedScrollView root, not parent.
        View root = inflater.inflate(R.layout.fragment_new_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNewPasswordBinding bind(@NonNull View rootView) {
        // Any failed lookup breaks out with the id of the missing view.
        int id;
        // The checks run in the order ids are assigned: image, password, confirmation,
        // confirmation container, password container, perform, return, title. Example: if both
        // containers are missing, only new_password_password_confirmation_container is named,
        // because it is checked first.
        missingId: {
            id = R.id.new_password_image;
            ImageView newPasswordImage = ViewBindings.findChildViewById(rootView, id);
            if (newPasswordImage == null) {
                break missingId;
            }

            id = R.id.new_password_password;
            TextInputEditText newPasswordPassword = ViewBindings.findChildViewById(rootView, id);
            if (newPasswordPassword == null) {
                break missingId;
            }

            id = R.id.new_password_password_confirmation;
            TextInputEditText newPasswordPasswordConfirmation = ViewBindings.findChildViewById(rootView, id);
            if (newPasswordPasswordConfirmation == null) {
                break missingId;
            }

            id = R.id.new_password_password_confirmation_container;
            TextInputLayout newPasswordPasswordConfirmationContainer = ViewBindings.findChildViewById(rootView, id);
            if (newPasswordPasswordConfirmationContainer == null) {
                break missingId;
            }

            id = R.id.new_password_password_container;
            TextInputLayout newPasswordPasswordContainer = ViewBindings.findChildViewById(rootView, id);
            if (newPasswordPasswordContainer == null) {
                break missingId;
            }

            id = R.id.new_password_perform;
            MaterialButton newPasswordPerform = ViewBindings.findChildViewById(rootView, id);
            if (newPasswordPerform == null) {
                break missingId;
            }

            id = R.id.new_password_return;
            MaterialButton newPasswordReturn = ViewBindings.findChildViewById(rootView, id);
            if (newPasswordReturn == null) {
                break missingId;
            }

            id = R.id.new_password_title;
            MaterialTextView newPasswordTitle = ViewBindings.findChildViewById(rootView, id);
            if (newPasswordTitle == null) {
                break missingId;
            }

            // Reached only after all eight lookups succeed; the NestedScrollView cast throws
            // ClassCastException if bind gets a root of another type.
            return new FragmentNewPasswordBinding((NestedScrollView) rootView, newPasswordImage,
                    newPasswordPassword, newPasswordPasswordConfirmation,
                    newPasswordPasswordConfirmationContainer, newPasswordPasswordContainer,
                    newPasswordPerform, newPasswordReturn, newPasswordTitle);
        }
        // Resolved from the view's own Resources, so the message shows the full name of the id
        // that failed, of the form package:id/new_password_title when the last check fails.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

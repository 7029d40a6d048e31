/*
 * Binds fragment_my_organizations: a ConstraintLayout root holding a RecyclerView, a ProgressBar
 * and an included skeleton that gets its own LayoutMyOrganizersSkeletonBinding. bind finds list
 * and progress, then finds skeleton as a plain View and hands it to that binding's bind before the
 * object is built, so the nested binding is ready alongside the outer one. The first id that
 * cannot be found is reported in a NullPointerException.
 */
package ru.melrero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.melrero.R;

public final class FragmentMyOrganizationsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final ProgressBar progress;

    /**
     * Holds the nested binding built from the skeleton view, not the view itself.
     */
    @NonNull
    public final LayoutMyOrganizersSkeletonBinding skeleton;

    private FragmentMyOrganizationsBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView list, @NonNull ProgressBar progress,
            @NonNull LayoutMyOrganizersSkeletonBinding skeleton) {
        this.rootView = rootView;
        this.list = list;
        this.progress = progress;
        this.skeleton = skeleton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMyOrganizationsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMyOrganizationsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_my_organizations, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMyOrganizationsBinding bind(@NonNull View rootView) {
        // Any failed lookup breaks out with the id of the missing view.
        int id;
        missingId: {
            id = R.id.list;
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            id = R.id.progress;
            ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.skeleton;
            // Typed as View since it is only passed on to LayoutMyOrganizersSkeletonBinding.bind.
            View skeleton = ViewBindings.findChildViewById(rootView, id);
            if (skeleton == null) {
                break missingId;
            }
            // Runs after the null check, so the nested bind never receives null; any exception it
            // throws leaves this method before the outer constructor is reached.
            LayoutMyOrganizersSkeletonBinding binding_skeleton = LayoutMyOrganizersSkeletonBinding.bind(skeleton);

            return new FragmentMyOrganizationsBinding((ConstraintLayout) rootView, list, progress,
                    binding_skeleton);
        }
        // Example: if progress is missing, id is still R.id.progress and the skeleton is never
        // looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

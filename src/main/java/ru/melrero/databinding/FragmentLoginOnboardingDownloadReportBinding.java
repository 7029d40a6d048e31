/*
 * Holds direct references to the views of the fragment_login_onboarding_download_report layout, so
 * callers can reach them without repeated id lookups. Either inflate overload builds the view tree
 * and hands its root to bind. bind looks up each required child by id and constructs the binding
 * only when all five are present. getRoot returns the ConstraintLayout the layout inflates to, and
 * every public field is final, so a binding stays tied to the one view tree it was made from.
 */
package ru.melrero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.melrero.R;

public final class FragmentLoginOnboardingDownloadReportBinding implements ViewBinding {
    /**
     * Root of the bound tree, kept private and reached only through getRoot as the ViewBinding
     * contract requires.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton loginOnboardingDownloadNext;

    /**
     * Only the list view itself is found here; bind sets no adapter on it, so populating it is
     * left to the caller.
     */
    @NonNull
    public final RecyclerView loginOnboardingDownloadReports;

    @NonNull
    public final MaterialButton loginOnboardingDownloadSkip;

    @NonNull
    public final TextView loginOnboardingDownloadTitle;

    @NonNull
    public final ProgressBar progress;

    private FragmentLoginOnboardingDownloadReportBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton loginOnboardingDownloadNext,
            @NonNull RecyclerView loginOnboardingDownloadReports,
            @NonNull MaterialButton loginOnboardingDownloadSkip,
            @NonNull TextView loginOnboardingDownloadTitle,
            @NonNull ProgressBar progress) {
        this.rootView = rootView;
        this.loginOnboardingDownloadNext = loginOnboardingDownloadNext;
        this.loginOnboardingDownloadReports = loginOnboardingDownloadReports;
        this.loginOnboardingDownloadSkip = loginOnboardingDownloadSkip;
        this.loginOnboardingDownloadTitle = loginOnboardingDownloadTitle;
        this.progress = progress;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment, so the root is returned detached and gets no
     * layout params from a container.
     */
    @NonNull
    public static FragmentLoginOnboardingDownloadReportBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLoginOnboardingDownloadReportBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only so the inflater can build layout params for the root, and false
        // keeps the inflater from attaching. Attaching happens only through the addView below, so
        // attachToParent true with a null parent throws there.
        View root = inflater.inflate(R.layout.fragment_login_onboarding_download_report, parent, 
        false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so a layout missing a view throws only once its root is
        // already in the parent.
        return bind(root);
    }

    @NonNull
    public static FragmentLoginOnboardingDownloadReportBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id left in "id".
        int id;
        // Views are looked up in field order. For example, if both the skip button and the
        // progress bar were absent, the search stops at login_onboarding_download_skip and only
        // that id is reported.
        missingId: {
            id = R.id.login_onboarding_download_next;
            MaterialButton loginOnboardingDownloadNext = ViewBindings.findChildViewById(rootView, id);
            if (loginOnboardingDownloadNext == null) {
                break missingId;
            }

            id = R.id.login_onboarding_download_reports;
            RecyclerView loginOnboardingDownloadReports = ViewBindings.findChildViewById(rootView, id);
            if (loginOnboardingDownloadReports == null) {
                break missingId;
            }

            id = R.id.login_onboarding_download_skip;
            MaterialButton loginOnboardingDownloadSkip = ViewBindings.findChildViewById(rootView, id);
            if (loginOnboardingDownloadSkip == null) {
                break missingId;
            }

            id = R.id.login_onboarding_download_title;
            TextView loginOnboardingDownloadTitle = ViewBindings.findChildViewById(rootView, id);
            if (loginOnboardingDownloadTitle == null) {
                break missingId;
            }

            id = R.id.progress;
            ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            // The cast assumes the layout's root element is a ConstraintLayout; any other root
            // type fails here with a ClassCastException, even after every lookup succeeded.
            return new FragmentLoginOnboardingDownloadReportBinding((ConstraintLayout) rootView,
                    loginOnboardingDownloadNext, loginOnboardingDownloadReports,
                    loginOnboardingDownloadSkip, loginOnboardingDownloadTitle, progress);
        }
        // getResourceName turns the numeric id into its readable resource name, so the message
        // names the missing view, such as the entry progress, rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the job item layout: a LinearLayout root holding two MaterialTextViews, one for the
 * organization and one for the post. `inflate` builds the tree from the layout resource and hands
 * it to `bind`. `bind` looks up each child by id in declaration order. It either returns a wrapper
 * holding direct references, or throws naming the first id it could not find. Callers fill in text
 * through the public fields instead of searching the tree each time.
 */
package ru.melrero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.melrero.R;

public final class LayoutProfileJobBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialTextView profileMeInfoJobItemOrganization;

  @NonNull
  public final MaterialTextView profileMeInfoJobItemPost;

  private LayoutProfileJobBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialTextView profileMeInfoJobItemOrganization,
      @NonNull MaterialTextView profileMeInfoJobItemPost) {
    this.rootView = rootView;
    this.profileMeInfoJobItemOrganization = profileMeInfoJobItemOrganization;
    this.profileMeInfoJobItemPost = profileMeInfoJobItemPost;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProfileJobBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout parameters and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProfileJobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here; whether the view is added to it depends
    // on the flag.
    View root = inflater.inflate(R.layout.layout_profile_job, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProfileJobBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    // Lookups run in order, so if both children are missing, only the organization id is reported.
    missingId: {
      id = R.id.profile_me_info_job_item_organization;
      MaterialTextView profileMeInfoJobItemOrganization = ViewBindings.findChildViewById(rootView, id);
      if (profileMeInfoJobItemOrganization == null) {
        break missingId;
      }

      id = R.id.profile_me_info_job_item_post;
      MaterialTextView profileMeInfoJobItemPost = ViewBindings.findChildViewById(rootView, id);
      if (profileMeInfoJobItemPost == null) {
        break missingId;
      }

      // The root is cast only after both children are found. A root that is not a LinearLayout
      // then throws ClassCastException rather than the missing-view error.
      return new LayoutProfileJobBinding((LinearLayout) rootView, profileMeInfoJobItemOrganization,
          profileMeInfoJobItemPost);
    }
    // Turns the numeric id into its full resource name for the message, for example a name ending
    // in id/profile_me_info_job_item_post when the second lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the organization-joined layout, a linear root with a description text and an OK button,
 * into one object with typed final fields. The inflate overloads produce the view and hand it to
 * bind. bind looks up both children by ID and throws a NullPointerException naming the first one
 * it cannot find.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import ru.melrero.R;

public final class FragmentOrganizationJoinedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialTextView organizationJoinedDescription;

  @NonNull
  public final MaterialButton organizationJoinedOk;

  private FragmentOrganizationJoinedBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialTextView organizationJoinedDescription,
      @NonNull MaterialButton organizationJoinedOk) {
    this.rootView = rootView;
    this.organizationJoinedDescription = organizationJoinedDescription;
    this.organizationJoinedOk = organizationJoinedOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrganizationJoinedBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned with no parent and no container layout params; attaching it is left to
    // the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrganizationJoinedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; when attachToParent is true it is added
    // afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_organization_joined, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrganizationJoinedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The description lookup comes first, so if both children are missing, the error names
    // organization_joined_description.
    missingId: {
      id = R.id.organization_joined_description;
      MaterialTextView organizationJoinedDescription = ViewBindings.findChildViewById(rootView, id);
      if (organizationJoinedDescription == null) {
        break missingId;
      }

      id = R.id.organization_joined_ok;
      MaterialButton organizationJoinedOk = ViewBindings.findChildViewById(rootView, id);
      if (organizationJoinedOk == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, or a ClassCastException is thrown.
      return new FragmentOrganizationJoinedBinding((LinearLayout) rootView,
          organizationJoinedDescription, organizationJoinedOk);
    }
    // The numeric id left by the break is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the organizations pager layout, a linear root holding a tab strip and a ViewPager2, into
 * typed final fields. The inflate overloads create the view and pass it to bind. bind looks up the
 * pager and then the tabs, and throws a NullPointerException naming the first one it cannot find.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import ru.melrero.R;

public final class FragmentOrganizationsPagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager2 organizationsPager;

  @NonNull
  public final TabLayout organizationsTabs;

  private FragmentOrganizationsPagerBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager2 organizationsPager, @NonNull TabLayout organizationsTabs) {
    this.rootView = rootView;
    this.organizationsPager = organizationsPager;
    this.organizationsTabs = organizationsTabs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrganizationsPagerBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back unattached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrganizationsPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; it is added afterwards only if attachToParent is true,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_organizations_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrganizationsPagerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Because the pager is looked up before the tabs, it is the one named when both are missing.
    missingId: {
      id = R.id.organizations_pager;
      ViewPager2 organizationsPager = ViewBindings.findChildViewById(rootView, id);
      if (organizationsPager == null) {
        break missingId;
      }

      id = R.id.organizations_tabs;
      TabLayout organizationsTabs = ViewBindings.findChildViewById(rootView, id);
      if (organizationsTabs == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, or a ClassCastException is thrown.
      return new FragmentOrganizationsPagerBinding((LinearLayout) rootView, organizationsPager,
          organizationsTabs);
    }
    // This line runs only after a break; e.g. a missing tab strip gives a message ending in
    // id/organizations_tabs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

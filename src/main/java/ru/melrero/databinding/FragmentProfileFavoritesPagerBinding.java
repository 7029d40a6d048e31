/*
 * Inflates the fragment_profile_favorites_pager layout and binds its two children, a ViewPager2
 * and a TabLayout, to final fields. Inflation and binding are separate steps, so bind also works
 * on a root inflated elsewhere. A missing child makes bind throw instead of returning a partial
 * binding.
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

/**
 * Instances come only from bind, which runs once all views are found. The fields therefore stay
 * fixed for the binding's life.
 */
public final class FragmentProfileFavoritesPagerBinding implements ViewBinding {
  /**
   * Root handed back by getRoot. It must be a LinearLayout, since bind casts to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager2 profileFavoritesPager;

  @NonNull
  public final TabLayout profileFavoritesTabs;

  private FragmentProfileFavoritesPagerBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager2 profileFavoritesPager, @NonNull TabLayout profileFavoritesTabs) {
    this.rootView = rootView;
    this.profileFavoritesPager = profileFavoritesPager;
    this.profileFavoritesTabs = profileFavoritesTabs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileFavoritesPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileFavoritesPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, and attaching is left to the check below. A null parent
    // with attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.fragment_profile_favorites_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileFavoritesPagerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // The pager is checked first. If both children are missing, the error names
      // profile_favorites_pager, not the tabs.
      id = R.id.profile_favorites_pager;
      ViewPager2 profileFavoritesPager = ViewBindings.findChildViewById(rootView, id);
      if (profileFavoritesPager == null) {
        break missingId;
      }

      id = R.id.profile_favorites_tabs;
      TabLayout profileFavoritesTabs = ViewBindings.findChildViewById(rootView, id);
      if (profileFavoritesTabs == null) {
        break missingId;
      }

      return new FragmentProfileFavoritesPagerBinding((LinearLayout) rootView,
          profileFavoritesPager, profileFavoritesTabs);
    }
    // Only reached through a break, and id holds whichever lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

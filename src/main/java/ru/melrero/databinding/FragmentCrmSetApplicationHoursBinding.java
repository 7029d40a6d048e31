/*
 * Binds the fragment_crm_set_application_hours layout, a LinearLayout root, to a ViewPager2, a
 * TabLayout and a title text view. Both inflate methods route into bind. bind returns a binding
 * only when all three views are found and otherwise throws NullPointerException with the name of
 * the first missing ID.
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
import com.google.android.material.textview.MaterialTextView;

import ru.melrero.R;

public final class FragmentCrmSetApplicationHoursBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final MaterialTextView title;

  /**
   * Reachable only from bind after all three lookups succeed.
   */
  private FragmentCrmSetApplicationHoursBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager2 pager, @NonNull TabLayout tabs, @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.pager = pager;
    this.tabs = tabs;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCrmSetApplicationHoursBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back detached and without parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCrmSetApplicationHoursBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if any, shapes the root's layout parameters; adding it is done in the next step and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_crm_set_application_hours, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCrmSetApplicationHoursBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by its ID.
    int id;
    // If pager is found but tabs is not, id stays R.id.tabs at the break and title is not
    // searched.
    missingId: {
      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new FragmentCrmSetApplicationHoursBinding((LinearLayout) rootView, pager, tabs, title);
    }
    // Turns the failed integer ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

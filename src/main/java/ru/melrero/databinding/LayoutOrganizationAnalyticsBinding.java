/*
 * Inflates the organization analytics layout and binds its LinearLayout root to fourteen
 * descendant views. These are a title text view, a ConstraintLayout, and four LinearLayouts, each
 * with count and title text views that share its name prefix. Both inflate overloads end in bind.
 * bind looks up every id in a fixed order and stops at the first one it cannot find. The object is
 * built only when all fourteen are found, and its public fields are final references to those
 * views.
 */
package ru.melrero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.melrero.R;

public final class LayoutOrganizationAnalyticsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Text view found under id analytics_title. It is a field of its own, outside the four prefixed
   * groups.
   */
  @NonNull
  public final MaterialTextView analyticsTitle;

  /**
   * ConstraintLayout found under id container. Lookups search all of the root's descendants, so
   * views nested inside it are still found.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final LinearLayout goodActions;

  @NonNull
  public final MaterialTextView goodActionsCount;

  @NonNull
  public final MaterialTextView goodActionsTitle;

  @NonNull
  public final LinearLayout hours;

  @NonNull
  public final MaterialTextView hoursCount;

  @NonNull
  public final MaterialTextView hoursTitle;

  @NonNull
  public final LinearLayout organizations;

  @NonNull
  public final MaterialTextView organizationsCount;

  @NonNull
  public final MaterialTextView organizationsTitle;

  @NonNull
  public final LinearLayout volunteers;

  @NonNull
  public final MaterialTextView volunteersCount;

  @NonNull
  public final MaterialTextView volunteersTitle;

  private LayoutOrganizationAnalyticsBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialTextView analyticsTitle, @NonNull ConstraintLayout container,
      @NonNull LinearLayout goodActions, @NonNull MaterialTextView goodActionsCount,
      @NonNull MaterialTextView goodActionsTitle, @NonNull LinearLayout hours,
      @NonNull MaterialTextView hoursCount, @NonNull MaterialTextView hoursTitle,
      @NonNull LinearLayout organizations, @NonNull MaterialTextView organizationsCount,
      @NonNull MaterialTextView organizationsTitle, @NonNull LinearLayout volunteers,
      @NonNull MaterialTextView volunteersCount, @NonNull MaterialTextView volunteersTitle) {
    this.rootView = rootView;
    this.analyticsTitle = analyticsTitle;
    this.container = container;
    this.goodActions = goodActions;
    this.goodActionsCount = goodActionsCount;
    this.goodActionsTitle = goodActionsTitle;
    this.hours = hours;
    this.hoursCount = hoursCount;
    this.hoursTitle = hoursTitle;
    this.organizations = organizations;
    this.organizationsCount = organizationsCount;
    this.organizationsTitle = organizationsTitle;
    this.volunteers = volunteers;
    this.volunteersCount = volunteersCount;
    this.volunteersTitle = volunteersTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOrganizationAnalyticsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root receives no layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrganizationAnalyticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply layout params. Keeping it false
    // means the returned view is the layout root, which bind needs. With true, inflate would
    // return parent.
    View root = inflater.inflate(R.layout.layout_organization_analytics, parent, false);
    // attachToParent true requires a non-null parent, because addView on null throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOrganizationAnalyticsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each lookup that returns null exits this block. The constructor is reached only when all
    // fourteen views were found. Otherwise control falls to the error lines after the block with
    // id set to the failing lookup.
    missingId: {
      id = R.id.analytics_title;
      MaterialTextView analyticsTitle = ViewBindings.findChildViewById(rootView, id);
      if (analyticsTitle == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.good_actions;
      // The generic result is cast to LinearLayout on assignment. A view with this id but another
      // class throws ClassCastException instead of the missing-view error.
      LinearLayout goodActions = ViewBindings.findChildViewById(rootView, id);
      if (goodActions == null) {
        break missingId;
      }

      id = R.id.good_actions_count;
      MaterialTextView goodActionsCount = ViewBindings.findChildViewById(rootView, id);
      if (goodActionsCount == null) {
        break missingId;
      }

      id = R.id.good_actions_title;
      MaterialTextView goodActionsTitle = ViewBindings.findChildViewById(rootView, id);
      if (goodActionsTitle == null) {
        break missingId;
      }

      id = R.id.hours;
      LinearLayout hours = ViewBindings.findChildViewById(rootView, id);
      if (hours == null) {
        break missingId;
      }

      // For example, if hours_count is absent, the six earlier lookups succeed and the block exits
      // here. The message then ends in "id/hours_count", and the lookups after it never run.
      id = R.id.hours_count;
      MaterialTextView hoursCount = ViewBindings.findChildViewById(rootView, id);
      if (hoursCount == null) {
        break missingId;
      }

      id = R.id.hours_title;
      MaterialTextView hoursTitle = ViewBindings.findChildViewById(rootView, id);
      if (hoursTitle == null) {
        break missingId;
      }

      id = R.id.organizations;
      LinearLayout organizations = ViewBindings.findChildViewById(rootView, id);
      if (organizations == null) {
        break missingId;
      }

      id = R.id.organizations_count;
      MaterialTextView organizationsCount = ViewBindings.findChildViewById(rootView, id);
      if (organizationsCount == null) {
        break missingId;
      }

      id = R.id.organizations_title;
      MaterialTextView organizationsTitle = ViewBindings.findChildViewById(rootView, id);
      if (organizationsTitle == null) {
        break missingId;
      }

      id = R.id.volunteers;
      LinearLayout volunteers = ViewBindings.findChildViewById(rootView, id);
      if (volunteers == null) {
        break missingId;
      }

      id = R.id.volunteers_count;
      MaterialTextView volunteersCount = ViewBindings.findChildViewById(rootView, id);
      if (volunteersCount == null) {
        break missingId;
      }

      id = R.id.volunteers_title;
      MaterialTextView volunteersTitle = ViewBindings.findChildViewById(rootView, id);
      if (volunteersTitle == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly. Swapping two views of the same
      // type, such as two MaterialTextView counts, would still compile but bind the wrong views.
      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new LayoutOrganizationAnalyticsBinding((LinearLayout) rootView, analyticsTitle,
          container, goodActions, goodActionsCount, goodActionsTitle, hours, hoursCount, hoursTitle,
          organizations, organizationsCount, organizationsTitle, volunteers, volunteersCount,
          volunteersTitle);
    }
    // getResourceName turns the int id into a readable "package:id/name" form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the scaffold activity layout: a LinearLayout root holding a coordinator, a status bar
 * background view and FrameLayout slots for toolbar variants, main content and bottom content.
 * inflate builds R.layout.activity_scaffold, and bind checks the seven required children in turn.
 * It returns a binding only when all are found; otherwise it throws, naming the first absent id.
 * Callers reach the slots through public final fields that are set once in the private
 * constructor.
 */
package ru.melrero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.melrero.R;

public final class ActivityScaffoldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView, because bind casts the root instead of searching for it.
   */
  @NonNull
  public final LinearLayout commonScaffold;

  @NonNull
  public final FrameLayout commonScaffoldBottomContent;

  @NonNull
  public final FrameLayout commonScaffoldContainer;

  @NonNull
  public final CoordinatorLayout commonScaffoldCoordinator;

  @NonNull
  public final FrameLayout commonScaffoldToolbarNoInternetContainer;

  @NonNull
  public final FrameLayout commonScaffoldToolbarOverlapContainer;

  @NonNull
  public final FrameLayout commonScaffoldToolbarShiftContainer;

  @NonNull
  public final View statusBarBackground;

  private ActivityScaffoldBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout commonScaffold, @NonNull FrameLayout commonScaffoldBottomContent,
      @NonNull FrameLayout commonScaffoldContainer,
      @NonNull CoordinatorLayout commonScaffoldCoordinator,
      @NonNull FrameLayout commonScaffoldToolbarNoInternetContainer,
      @NonNull FrameLayout commonScaffoldToolbarOverlapContainer,
      @NonNull FrameLayout commonScaffoldToolbarShiftContainer, @NonNull View statusBarBackground) {
    this.rootView = rootView;
    this.commonScaffold = commonScaffold;
    this.commonScaffoldBottomContent = commonScaffoldBottomContent;
    this.commonScaffoldContainer = commonScaffoldContainer;
    this.commonScaffoldCoordinator = commonScaffoldCoordinator;
    this.commonScaffoldToolbarNoInternetContainer = commonScaffoldToolbarNoInternetContainer;
    this.commonScaffoldToolbarOverlapContainer = commonScaffoldToolbarOverlapContainer;
    this.commonScaffoldToolbarShiftContainer = commonScaffoldToolbarShiftContainer;
    this.statusBarBackground = statusBarBackground;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScaffoldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScaffoldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets parent supply layout params while returning the
    // layout root. Attaching is then done by hand below, so bind still receives that root.
    View root = inflater.inflate(R.layout.activity_scaffold, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScaffoldBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    // The only return sits inside this labeled block, so the code after it runs only through a
    // break. At that point id holds the id whose lookup failed.
    missingId: {
      // commonScaffold is the root itself, so it is not looked up. A root of another type throws
      // ClassCastException here, before any child is checked.
      LinearLayout commonScaffold = (LinearLayout) rootView;
      id = R.id.common_scaffold_bottom_content;
      // findChildViewById is generic, so its result is cast to FrameLayout at this assignment. A
      // view of another type under this id throws ClassCastException instead of taking the
      // missing-view path.
      FrameLayout commonScaffoldBottomContent = ViewBindings.findChildViewById(rootView, id);
      if (commonScaffoldBottomContent == null) {
        break missingId;
      }

      id = R.id.common_scaffold_container;
      FrameLayout commonScaffoldContainer = ViewBindings.findChildViewById(rootView, id);
      if (commonScaffoldContainer == null) {
        break missingId;
      }

      id = R.id.common_scaffold_coordinator;
      CoordinatorLayout commonScaffoldCoordinator = ViewBindings.findChildViewById(rootView, id);
      if (commonScaffoldCoordinator == null) {
        break missingId;
      }

      id = R.id.common_scaffold_toolbar_no_internet_container;
      FrameLayout commonScaffoldToolbarNoInternetContainer = ViewBindings.findChildViewById(rootView, id);
      if (commonScaffoldToolbarNoInternetContainer == null) {
        break missingId;
      }

      id = R.id.common_scaffold_toolbar_overlap_container;
      FrameLayout commonScaffoldToolbarOverlapContainer = ViewBindings.findChildViewById(rootView, id);
      if (commonScaffoldToolbarOverlapContainer == null) {
        break missingId;
      }

      id = R.id.common_scaffold_toolbar_shift_container;
      FrameLayout commonScaffoldToolbarShiftContainer = ViewBindings.findChildViewById(rootView, id);
      if (commonScaffoldToolbarShiftContainer == null) {
        break missingId;
      }

      // The checks run in this order, so when several views are absent the message names the
      // earliest. If both common_scaffold_container and status_bar_background are missing,
      // common_scaffold_container is reported.
      id = R.id.status_bar_background;
      View statusBarBackground = ViewBindings.findChildViewById(rootView, id);
      if (statusBarBackground == null) {
        break missingId;
      }

      return new ActivityScaffoldBinding((LinearLayout) rootView, commonScaffold,
          commonScaffoldBottomContent, commonScaffoldContainer, commonScaffoldCoordinator,
          commonScaffoldToolbarNoInternetContainer, commonScaffoldToolbarOverlapContainer,
          commonScaffoldToolbarShiftContainer, statusBarBackground);
    }
    // getResourceName gives the full "package:type/entry" form, such as
    // "ru.melrero:id/status_bar_background".
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so it passes out of both inflate overloads unchanged.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

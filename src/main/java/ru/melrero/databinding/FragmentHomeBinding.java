/*
 * Holds typed references to the views of the fragment_home layout, so callers can reach them
 * without their own id lookups. A caller either goes through one of the inflate overloads, both of
 * which end in bind, or passes an already inflated root to bind directly. bind looks up each
 * required child by id in a fixed order and wraps the included sections (actual, banners, invites,
 * organizers, recommendedEvents, services) in their own binding objects. Only then does it call
 * the private constructor, so an instance exists only when every lookup succeeded. The first id
 * that cannot be found stops the lookups and raises a NullPointerException naming that id.
 */
package ru.melrero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import ru.melrero.R;

/**
 * Every field is final and set once by the constructor, so an instance never changes which views
 * it points at.
 */
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and handed out through getRoot. bind casts the root to
   * FrameLayout, so a root of any other type fails there with a ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * This holds the binding for the included section found under R.id.actual, not a plain view, and
   * banners, invites, organizers, recommendedEvents and services are held the same way.
   */
  @NonNull
  public final LayoutItemHomeActualBinding actual;

  @NonNull
  public final LayoutItemHomeBannersBinding banners;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final LayoutItemHomeInvitesBinding invites;

  @NonNull
  public final ImageView openDonorOnboarding;

  @NonNull
  public final LayoutItemHomeOrganizersBinding organizers;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final LayoutItemHomeNearEventsBinding recommendedEvents;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final TextInputEditText search;

  @NonNull
  public final TextInputLayout searchContainer;

  @NonNull
  public final LayoutItemHomeServicesBinding services;

  @NonNull
  public final MaterialTextView settlement;

  @NonNull
  public final ConstraintLayout settlementBanner;

  @NonNull
  public final MaterialButton settlementCancel;

  @NonNull
  public final MaterialButton settlementConfirm;

  @NonNull
  public final MaterialTextView settlementTitle;

  @NonNull
  public final MaterialTextView title;

  /**
   * Private, so bind is the only way to create an instance. It stores the references as given and
   * checks nothing itself, relying on bind to have rejected any missing view first.
   */
  private FragmentHomeBinding(@NonNull FrameLayout rootView, @NonNull LayoutItemHomeActualBinding actual,
      @NonNull LayoutItemHomeBannersBinding banners, @NonNull LinearLayout content,
      @NonNull LayoutItemHomeInvitesBinding invites, @NonNull ImageView openDonorOnboarding,
      @NonNull LayoutItemHomeOrganizersBinding organizers, @NonNull ProgressBar progress,
      @NonNull LayoutItemHomeNearEventsBinding recommendedEvents, @NonNull NestedScrollView scroll,
      @NonNull TextInputEditText search, @NonNull TextInputLayout searchContainer,
      @NonNull LayoutItemHomeServicesBinding services, @NonNull MaterialTextView settlement,
      @NonNull ConstraintLayout settlementBanner, @NonNull MaterialButton settlementCancel,
      @NonNull MaterialButton settlementConfirm, @NonNull MaterialTextView settlementTitle,
      @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.actual = actual;
    this.banners = banners;
    this.content = content;
    this.invites = invites;
    this.openDonorOnboarding = openDonorOnboarding;
    this.organizers = organizers;
    this.progress = progress;
    this.recommendedEvents = recommendedEvents;
    this.scroll = scroll;
    this.search = search;
    this.searchContainer = searchContainer;
    this.services = services;
    this.settlement = settlement;
    this.settlementBanner = settlementBanner;
    this.settlementCancel = settlementCancel;
    this.settlementConfirm = settlementConfirm;
    this.settlementTitle = settlementTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and without attaching. With no parent the inflater has nothing to
   * build LayoutParams from, so the root's layout_ attributes are not applied until it is added to
   * a container.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the call returns the layout's own root rather
    // than the parent. parent only supplies LayoutParams here, and attaching is done explicitly
    // below.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // When attachToParent is true, the root is appended as the last child of parent before any
    // views are bound.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up. After a break it still holds the id that failed,
    // which is what the exception message names.
    int id;
    // Labeled block used as a forward jump: any break skips the return and lands on the exception
    // code after the block.
    missingId: {
      id = R.id.actual;
      // findChildViewById searches beneath rootView and returns null when no view carries the id,
      // and the check below turns that null into a break.
      View actual = ViewBindings.findChildViewById(rootView, id);
      if (actual == null) {
        break missingId;
      }
      // An included layout is found as a plain View and then wrapped in its own binding, which
      // resolves that section's children.
      LayoutItemHomeActualBinding binding_actual = LayoutItemHomeActualBinding.bind(actual);

      id = R.id.banners;
      View banners = ViewBindings.findChildViewById(rootView, id);
      if (banners == null) {
        break missingId;
      }
      LayoutItemHomeBannersBinding binding_banners = LayoutItemHomeBannersBinding.bind(banners);

      id = R.id.content;
      // The result is assigned straight to LinearLayout, so a view of another type under this id
      // fails here with ClassCastException, not with the missing-view exception.
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.invites;
      View invites = ViewBindings.findChildViewById(rootView, id);
      if (invites == null) {
        break missingId;
      }
      LayoutItemHomeInvitesBinding binding_invites = LayoutItemHomeInvitesBinding.bind(invites);

      id = R.id.open_donor_onboarding;
      ImageView openDonorOnboarding = ViewBindings.findChildViewById(rootView, id);
      if (openDonorOnboarding == null) {
        break missingId;
      }

      id = R.id.organizers;
      View organizers = ViewBindings.findChildViewById(rootView, id);
      if (organizers == null) {
        break missingId;
      }
      LayoutItemHomeOrganizersBinding binding_organizers = LayoutItemHomeOrganizersBinding.bind(organizers);

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.recommended_events;
      View recommendedEvents = ViewBindings.findChildViewById(rootView, id);
      if (recommendedEvents == null) {
        break missingId;
      }
      LayoutItemHomeNearEventsBinding binding_recommendedEvents = LayoutItemHomeNearEventsBinding.bind(recommendedEvents);

      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.search;
      TextInputEditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.search_container;
      TextInputLayout searchContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
        break missingId;
      }

      id = R.id.services;
      View services = ViewBindings.findChildViewById(rootView, id);
      if (services == null) {
        break missingId;
      }
      LayoutItemHomeServicesBinding binding_services = LayoutItemHomeServicesBinding.bind(services);

      id = R.id.settlement;
      MaterialTextView settlement = ViewBindings.findChildViewById(rootView, id);
      if (settlement == null) {
        break missingId;
      }

      id = R.id.settlement_banner;
      ConstraintLayout settlementBanner = ViewBindings.findChildViewById(rootView, id);
      if (settlementBanner == null) {
        break missingId;
      }

      id = R.id.settlement_cancel;
      MaterialButton settlementCancel = ViewBindings.findChildViewById(rootView, id);
      if (settlementCancel == null) {
        break missingId;
      }

      id = R.id.settlement_confirm;
      MaterialButton settlementConfirm = ViewBindings.findChildViewById(rootView, id);
      if (settlementConfirm == null) {
        break missingId;
      }

      id = R.id.settlement_title;
      MaterialTextView settlementTitle = ViewBindings.findChildViewById(rootView, id);
      if (settlementTitle == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all 18 lookups succeeded. The argument order must match the
      // constructor's parameter order: several neighbours share a type (three MaterialTextViews,
      // two MaterialButtons), so a swap between them would still compile.
      return new FragmentHomeBinding((FrameLayout) rootView, binding_actual, binding_banners,
          content, binding_invites, openDonorOnboarding, binding_organizers, progress,
          binding_recommendedEvents, scroll, search, searchContainer, binding_services, settlement,
          settlementBanner, settlementCancel, settlementConfirm, settlementTitle, title);
    }
    // Turns the numeric id into its "package:type/entry" name, for example "ru.melrero:id/search",
    // so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if actual and banners are found but content is not, id still holds R.id.content
    // here and the message ends with that id's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

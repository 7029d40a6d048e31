/*
 * Wraps the fragment_centers layout, whose root is a NestedScrollView, in an object with eighteen
 * typed references: an app bar and toolbar, nine text views, two RecyclerViews, three
 * ShimmerFrameLayout containers and a LinearLayout. inflate builds the tree and passes its root to
 * bind. Bind looks up seventeen of these by id in alphabetical order of field name. It takes the
 * eighteenth, scroll, from the root itself, then hands everything to the private constructor. The
 * first id that cannot be found aborts the process with a NullPointerException naming it, so a
 * returned binding has every reference set.
 */
package ru.melrero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;

import ru.melrero.R;

public final class FragmentCentersBinding implements ViewBinding {
  /**
   * Holds the same object as the public scroll field, so the root is reachable both through
   * getRoot and through scroll.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final MaterialTextView availableServices;

  @NonNull
  public final RecyclerView availableServicesList;

  /**
   * One of three ShimmerFrameLayout fields; each is found by its own id, so any one of them can be
   * missing and abort bind on its own.
   */
  @NonNull
  public final ShimmerFrameLayout availableServicesShimmer;

  @NonNull
  public final MaterialTextView findOtherServices;

  @NonNull
  public final MaterialTextView myServiceRequests;

  @NonNull
  public final LinearLayout nearbyContent;

  @NonNull
  public final ShimmerFrameLayout nearbyShimmer;

  @NonNull
  public final RecyclerView requestsServicesList;

  @NonNull
  public final ShimmerFrameLayout requestsServicesShimmer;

  /**
   * Unlike the other fields, this is the root view itself rather than a descendant, so scroll and
   * getRoot() return the same instance.
   */
  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final MaterialTextView serviceNearby;

  @NonNull
  public final MaterialTextView serviceNearbyAddress;

  @NonNull
  public final MaterialTextView serviceNearbyProfile;

  @NonNull
  public final MaterialTextView serviceNearbyTitle;

  @NonNull
  public final MaterialTextView subtitle;

  @NonNull
  public final MaterialTextView title;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Takes nineteen arguments, the root followed by the eighteen fields; bind passes the same
   * object for both rootView and scroll.
   */
  private FragmentCentersBinding(@NonNull NestedScrollView rootView, @NonNull AppBarLayout appBar,
      @NonNull MaterialTextView availableServices, @NonNull RecyclerView availableServicesList,
      @NonNull ShimmerFrameLayout availableServicesShimmer,
      @NonNull MaterialTextView findOtherServices, @NonNull MaterialTextView myServiceRequests,
      @NonNull LinearLayout nearbyContent, @NonNull ShimmerFrameLayout nearbyShimmer,
      @NonNull RecyclerView requestsServicesList,
      @NonNull ShimmerFrameLayout requestsServicesShimmer, @NonNull NestedScrollView scroll,
      @NonNull MaterialTextView serviceNearby, @NonNull MaterialTextView serviceNearbyAddress,
      @NonNull MaterialTextView serviceNearbyProfile,
      @NonNull MaterialTextView serviceNearbyTitle, @NonNull MaterialTextView subtitle,
      @NonNull MaterialTextView title, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.availableServices = availableServices;
    this.availableServicesList = availableServicesList;
    this.availableServicesShimmer = availableServicesShimmer;
    this.findOtherServices = findOtherServices;
    this.myServiceRequests = myServiceRequests;
    this.nearbyContent = nearbyContent;
    this.nearbyShimmer = nearbyShimmer;
    this.requestsServicesList = requestsServicesList;
    this.requestsServicesShimmer = requestsServicesShimmer;
    this.scroll = scroll;
    this.serviceNearby = serviceNearby;
    this.serviceNearbyAddress = serviceNearbyAddress;
    this.serviceNearbyProfile = serviceNearbyProfile;
    this.serviceNearbyTitle = serviceNearbyTitle;
    this.subtitle = subtitle;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCentersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCentersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that the parent only supplies layout parameters, and the addView below
    // does the adding; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_centers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCentersBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Seventeen lookups each set id before searching, so a break leaves id pointing at the one
    // that failed; only when all are found does control reach the return.
    missingId: {
      id = R.id.app_bar;
      // The search covers the views below rootView, so each of these ids must sit on a descendant
      // of the root.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.available_services;
      MaterialTextView availableServices = ViewBindings.findChildViewById(rootView, id);
      if (availableServices == null) {
        break missingId;
      }

      id = R.id.available_services_list;
      RecyclerView availableServicesList = ViewBindings.findChildViewById(rootView, id);
      if (availableServicesList == null) {
        break missingId;
      }

      id = R.id.available_services_shimmer;
      ShimmerFrameLayout availableServicesShimmer = ViewBindings.findChildViewById(rootView, id);
      if (availableServicesShimmer == null) {
        break missingId;
      }

      id = R.id.find_other_services;
      MaterialTextView findOtherServices = ViewBindings.findChildViewById(rootView, id);
      if (findOtherServices == null) {
        break missingId;
      }

      id = R.id.my_service_requests;
      MaterialTextView myServiceRequests = ViewBindings.findChildViewById(rootView, id);
      if (myServiceRequests == null) {
        break missingId;
      }

      id = R.id.nearby_content;
      LinearLayout nearbyContent = ViewBindings.findChildViewById(rootView, id);
      if (nearbyContent == null) {
        break missingId;
      }

      id = R.id.nearby_shimmer;
      ShimmerFrameLayout nearbyShimmer = ViewBindings.findChildViewById(rootView, id);
      if (nearbyShimmer == null) {
        break missingId;
      }

      id = R.id.requests_services_list;
      RecyclerView requestsServicesList = ViewBindings.findChildViewById(rootView, id);
      if (requestsServicesList == null) {
        break missingId;
      }

      id = R.id.requests_services_shimmer;
      ShimmerFrameLayout requestsServicesShimmer = ViewBindings.findChildViewById(rootView, id);
      if (requestsServicesShimmer == null) {
        break missingId;
      }

      // scroll is the root itself, so it is cast instead of being looked up among the children;
      // this cast runs before the service_nearby lookups, so a root that is not a NestedScrollView
      // fails here with ClassCastException even if later children are also missing.
      NestedScrollView scroll = (NestedScrollView) rootView;

      id = R.id.service_nearby;
      MaterialTextView serviceNearby = ViewBindings.findChildViewById(rootView, id);
      if (serviceNearby == null) {
        break missingId;
      }

      id = R.id.service_nearby_address;
      MaterialTextView serviceNearbyAddress = ViewBindings.findChildViewById(rootView, id);
      if (serviceNearbyAddress == null) {
        break missingId;
      }

      id = R.id.service_nearby_profile;
      MaterialTextView serviceNearbyProfile = ViewBindings.findChildViewById(rootView, id);
      if (serviceNearbyProfile == null) {
        break missingId;
      }

      id = R.id.service_nearby_title;
      MaterialTextView serviceNearbyTitle = ViewBindings.findChildViewById(rootView, id);
      if (serviceNearbyTitle == null) {
        break missingId;
      }

      id = R.id.subtitle;
      MaterialTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The last check, because toolbar comes last alphabetically; if both subtitle and toolbar
      // are absent, the message names subtitle.
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView is cast again, so the constructor receives the same object twice, as root and as
      // scroll.
      return new FragmentCentersBinding((NestedScrollView) rootView, appBar, availableServices,
          availableServicesList, availableServicesShimmer, findOtherServices, myServiceRequests,
          nearbyContent, nearbyShimmer, requestsServicesList, requestsServicesShimmer, scroll,
          serviceNearby, serviceNearbyAddress, serviceNearbyProfile, serviceNearbyTitle, subtitle,
          title, toolbar);
    }
    // id still holds the failed lookup, giving a message such as "Missing required view with ID:
    // ru.melrero:id/app_bar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

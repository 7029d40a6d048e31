/*
 * Binds the address picker's skeleton placeholder, whose root is a ShimmerFrameLayout, to typed
 * fields. inflate builds the tree unattached and passes it to bind, which checks each required
 * child in order and throws, naming the first missing ID. Six placeholders are held as plain View,
 * so any view class in the layout satisfies them, while the card, content and save button must
 * match their declared classes.
 */
package ru.melrero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;

import ru.melrero.R;

/**
 * The root is reachable two ways, through getRoot and the public shimmer field, and both refer to
 * the same ShimmerFrameLayout.
 */
public final class FragmentPickAddressSkeletonBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final ConstraintLayout cardContainer;

  @NonNull
  public final View cityContainer;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final View countryContainer;

  @NonNull
  public final View houseContainer;

  @NonNull
  public final View map;

  @NonNull
  public final View officeContainer;

  @NonNull
  public final MaterialButton save;

  @NonNull
  public final ShimmerFrameLayout shimmer;

  @NonNull
  public final View streetContainer;

  private FragmentPickAddressSkeletonBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull ConstraintLayout cardContainer, @NonNull View cityContainer,
      @NonNull ConstraintLayout content, @NonNull View countryContainer,
      @NonNull View houseContainer, @NonNull View map, @NonNull View officeContainer,
      @NonNull MaterialButton save, @NonNull ShimmerFrameLayout shimmer,
      @NonNull View streetContainer) {
    this.rootView = rootView;
    this.cardContainer = cardContainer;
    this.cityContainer = cityContainer;
    this.content = content;
    this.countryContainer = countryContainer;
    this.houseContainer = houseContainer;
    this.map = map;
    this.officeContainer = officeContainer;
    this.save = save;
    this.shimmer = shimmer;
    this.streetContainer = streetContainer;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPickAddressSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPickAddressSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only supplies layout params here.
    View root = inflater.inflate(R.layout.fragment_pick_address_skeleton, parent, false);
    // A true flag with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPickAddressSkeletonBinding bind(@NonNull View rootView) {
    // The first missing child view aborts the block and is reported by its ID below.
    int id;
    missingId: {
      // id is written before every lookup so a break leaves the failing ID in it for the message
      // after the block.
      id = R.id.card_container;
      ConstraintLayout cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      id = R.id.city_container;
      View cityContainer = ViewBindings.findChildViewById(rootView, id);
      if (cityContainer == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.country_container;
      View countryContainer = ViewBindings.findChildViewById(rootView, id);
      if (countryContainer == null) {
        break missingId;
      }

      id = R.id.house_container;
      View houseContainer = ViewBindings.findChildViewById(rootView, id);
      if (houseContainer == null) {
        break missingId;
      }

      id = R.id.map;
      View map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.office_container;
      View officeContainer = ViewBindings.findChildViewById(rootView, id);
      if (officeContainer == null) {
        break missingId;
      }

      id = R.id.save;
      MaterialButton save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      // shimmer needs no lookup because it is the root itself; the cast runs after the save
      // lookup, so a non-shimmer root with all earlier children present throws ClassCastException
      // instead of the missing-view message.
      ShimmerFrameLayout shimmer = (ShimmerFrameLayout) rootView;

      id = R.id.street_container;
      View streetContainer = ViewBindings.findChildViewById(rootView, id);
      if (streetContainer == null) {
        break missingId;
      }

      // Reached only when all nine lookups found a view; rootView is cast a second time to fill
      // the private root field.
      return new FragmentPickAddressSkeletonBinding((ShimmerFrameLayout) rootView, cardContainer,
          cityContainer, content, countryContainer, houseContainer, map, officeContainer, save,
          shimmer, streetContainer);
    }
    // Example: a layout without the street placeholder breaks with id equal to
    // R.id.street_container, and that resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the address-picking layout to typed fields: a FrameLayout root holding a map, five text
 * fields each inside an input layout, a close button and a save button. inflate builds the view
 * tree unattached, optionally adds it to a parent, and hands it to bind. bind looks up each
 * required child by ID in a fixed order and builds the binding only when every lookup finds a
 * view; otherwise it throws, naming the first missing ID.
 */
package ru.melrero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.yandex.mapkit.mapview.MapView;

import ru.melrero.R;

/**
 * Instances come only from bind through the private constructor, so every public field holds a
 * view found under rootView.
 */
public final class FragmentPickAddressBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout cardContainer;

  @NonNull
  public final TextInputEditText city;

  @NonNull
  public final TextInputLayout cityContainer;

  @NonNull
  public final AppCompatImageButton close;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final TextInputEditText country;

  @NonNull
  public final TextInputLayout countryContainer;

  @NonNull
  public final TextInputEditText house;

  @NonNull
  public final TextInputLayout houseContainer;

  /**
   * Typed as the map library's MapView, so the layout's map element must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MapView map;

  @NonNull
  public final TextInputEditText office;

  @NonNull
  public final TextInputLayout officeContainer;

  @NonNull
  public final MaterialButton save;

  @NonNull
  public final TextInputEditText street;

  @NonNull
  public final TextInputLayout streetContainer;

  private FragmentPickAddressBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout cardContainer, @NonNull TextInputEditText city,
      @NonNull TextInputLayout cityContainer, @NonNull AppCompatImageButton close,
      @NonNull ConstraintLayout content, @NonNull TextInputEditText country,
      @NonNull TextInputLayout countryContainer, @NonNull TextInputEditText house,
      @NonNull TextInputLayout houseContainer, @NonNull MapView map,
      @NonNull TextInputEditText office, @NonNull TextInputLayout officeContainer,
      @NonNull MaterialButton save, @NonNull TextInputEditText street,
      @NonNull TextInputLayout streetContainer) {
    this.rootView = rootView;
    this.cardContainer = cardContainer;
    this.city = city;
    this.cityContainer = cityContainer;
    this.close = close;
    this.content = content;
    this.country = country;
    this.countryContainer = countryContainer;
    this.house = house;
    this.houseContainer = houseContainer;
    this.map = map;
    this.office = office;
    this.officeContainer = officeContainer;
    this.save = save;
    this.street = street;
    this.streetContainer = streetContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPickAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPickAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; parent is used only for layout params, and
    // attaching is done explicitly below.
    View root = inflater.inflate(R.layout.fragment_pick_address, parent, false);
    // attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPickAddressBinding bind(@NonNull View rootView) {
    // The first missing child view aborts the block and is reported by its ID below.
    int id;
    missingId: {
      // Each step stores the ID in id before its lookup, so after a break id still holds the ID
      // that failed, and the code after the block turns that into a resource name.
      id = R.id.card_container;
      // findChildViewById searches under rootView and returns the match cast to the declared type;
      // only a null result is checked here.
      ConstraintLayout cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      id = R.id.city;
      TextInputEditText city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      id = R.id.city_container;
      TextInputLayout cityContainer = ViewBindings.findChildViewById(rootView, id);
      if (cityContainer == null) {
        break missingId;
      }

      id = R.id.close;
      AppCompatImageButton close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.country;
      TextInputEditText country = ViewBindings.findChildViewById(rootView, id);
      if (country == null) {
        break missingId;
      }

      id = R.id.country_container;
      TextInputLayout countryContainer = ViewBindings.findChildViewById(rootView, id);
      if (countryContainer == null) {
        break missingId;
      }

      id = R.id.house;
      TextInputEditText house = ViewBindings.findChildViewById(rootView, id);
      if (house == null) {
        break missingId;
      }

      id = R.id.house_container;
      TextInputLayout houseContainer = ViewBindings.findChildViewById(rootView, id);
      if (houseContainer == null) {
        break missingId;
      }

      id = R.id.map;
      MapView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.office;
      TextInputEditText office = ViewBindings.findChildViewById(rootView, id);
      if (office == null) {
        break missingId;
      }

      id = R.id.office_container;
      TextInputLayout officeContainer = ViewBindings.findChildViewById(rootView, id);
      if (officeContainer == null) {
        break missingId;
      }

      id = R.id.save;
      MaterialButton save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.street;
      TextInputEditText street = ViewBindings.findChildViewById(rootView, id);
      if (street == null) {
        break missingId;
      }

      id = R.id.street_container;
      TextInputLayout streetContainer = ViewBindings.findChildViewById(rootView, id);
      if (streetContainer == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups found a view; the root cast throws
      // ClassCastException if the layout's root is not a FrameLayout.
      return new FragmentPickAddressBinding((FrameLayout) rootView, cardContainer, city,
          cityContainer, close, content, country, countryContainer, house, houseContainer, map,
          office, officeContainer, save, street, streetContainer);
    }
    // Example: if the street field is absent, the break happens after id was set to R.id.street,
    // so the message ends with that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the volunteer-book donation item layout to typed references. inflate inflates the layout
 * with attachToRoot false, optionally adds the root to the parent, and passes the root to bind.
 * bind looks up nine child views by id in a fixed order and builds the binding only when all nine
 * are found, with the root cast to ConstraintLayout. The public fields are final, set once in the
 * private constructor, and hold exactly what bind found. The first missing id stops binding with a
 * NullPointerException that names that view.
 */
package ru.melrero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import ru.melrero.R;

public final class LayoutItemVolunteerBookDonationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final LinearLayout datesContainer;

  @NonNull
  public final ImageView donationIcon;

  @NonNull
  public final MaterialTextView donationTitle;

  @NonNull
  public final MaterialTextView donationsCount;

  @NonNull
  public final ImageView honoraryDonorIcon;

  @NonNull
  public final MaterialTextView honoraryDonorSubTile;

  @NonNull
  public final MaterialTextView honoraryDonorTile;

  /**
   * The constructor is private, so bind is the only way to get a binding, and every argument it
   * receives has passed a null check.
   */
  private LayoutItemVolunteerBookDonationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrow, @NonNull MaterialCardView card,
      @NonNull LinearLayout datesContainer, @NonNull ImageView donationIcon,
      @NonNull MaterialTextView donationTitle, @NonNull MaterialTextView donationsCount,
      @NonNull ImageView honoraryDonorIcon, @NonNull MaterialTextView honoraryDonorSubTile,
      @NonNull MaterialTextView honoraryDonorTile) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.card = card;
    this.datesContainer = datesContainer;
    this.donationIcon = donationIcon;
    this.donationTitle = donationTitle;
    this.donationsCount = donationsCount;
    this.honoraryDonorIcon = honoraryDonorIcon;
    this.honoraryDonorSubTile = honoraryDonorSubTile;
    this.honoraryDonorTile = honoraryDonorTile;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemVolunteerBookDonationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attaching. The root's layout_* attributes then have no
    // container to build params from, until a parent applies its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemVolunteerBookDonationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout root, which bind
    // needs. Passing parent still lets the root get layout params of the parent's type.
    View root = inflater.inflate(R.layout.layout_item_volunteer_book_donation, parent, false);
    if (attachToParent) {
      // This is reached only when attachToParent is true, and parent must then be non-null,
      // otherwise a NullPointerException is thrown here before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemVolunteerBookDonationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup first stores its id, then breaks on null. If, say, card is found but
    // dates_container is not, id is R.id.dates_container when the break runs, so the message names
    // that view. With several views missing, only the first in this order is reported.
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.card;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.dates_container;
      LinearLayout datesContainer = ViewBindings.findChildViewById(rootView, id);
      if (datesContainer == null) {
        break missingId;
      }

      id = R.id.donation_icon;
      ImageView donationIcon = ViewBindings.findChildViewById(rootView, id);
      if (donationIcon == null) {
        break missingId;
      }

      id = R.id.donation_title;
      MaterialTextView donationTitle = ViewBindings.findChildViewById(rootView, id);
      if (donationTitle == null) {
        break missingId;
      }

      id = R.id.donations_count;
      MaterialTextView donationsCount = ViewBindings.findChildViewById(rootView, id);
      if (donationsCount == null) {
        break missingId;
      }

      id = R.id.honorary_donor_icon;
      ImageView honoraryDonorIcon = ViewBindings.findChildViewById(rootView, id);
      if (honoraryDonorIcon == null) {
        break missingId;
      }

      id = R.id.honorary_donor_sub_tile;
      MaterialTextView honoraryDonorSubTile = ViewBindings.findChildViewById(rootView, id);
      if (honoraryDonorSubTile == null) {
        break missingId;
      }

      id = R.id.honorary_donor_tile;
      MaterialTextView honoraryDonorTile = ViewBindings.findChildViewById(rootView, id);
      if (honoraryDonorTile == null) {
        break missingId;
      }

      // This line is reached only after nine non-null lookups. The cast throws ClassCastException
      // if the layout root is not a ConstraintLayout.
      return new LayoutItemVolunteerBookDonationBinding((ConstraintLayout) rootView, arrow, card,
          datesContainer, donationIcon, donationTitle, donationsCount, honoraryDonorIcon,
          honoraryDonorSubTile, honoraryDonorTile);
    }
    // The numeric id is resolved to its resource name, so the exception text identifies the
    // missing view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the volunteer-book skeleton layout, whose root is a ShimmerFrameLayout, into
 * one object with a final field for each required view. Both inflate overloads build the layout
 * resource, add the root to a parent only when asked, and pass it to bind. bind looks up each view
 * by ID under the root in a fixed order and stops at the first lookup that returns null. It then
 * throws with that view's resource name, so an instance exists only once every listed view has
 * been found and the root has been cast.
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

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.textview.MaterialTextView;

import ru.melrero.R;

public final class LayoutProfileVolunteerBookSkeletonBinding implements ViewBinding {
  /**
   * Same object as profileVolunteerBookSkeletonShimmer, since bind casts the single root view for
   * both fields; getRoot returns it.
   */
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final View bloodCountDividerSkeleton;

  @NonNull
  public final LinearLayout donationContainerSkeleton;

  @NonNull
  public final MaterialTextView donationsCountSkeleton;

  @NonNull
  public final View eventsCountSkeleton;

  @NonNull
  public final ConstraintLayout honoraryDonationContainerSkeleton;

  @NonNull
  public final MaterialTextView honoraryDonationsCountSkeleton;

  @NonNull
  public final ImageView honoraryDonorIconSkeleton;

  @NonNull
  public final MaterialTextView honoraryDonorTitleSkeleton;

  @NonNull
  public final View hoursCountSkeleton;

  @NonNull
  public final View profileVolunteerBookAddressSkeleton;

  @NonNull
  public final View profileVolunteerBookAvatarSkeleton;

  @NonNull
  public final View profileVolunteerBookIdSkeleton;

  @NonNull
  public final View profileVolunteerBookNameSkeleton;

  @NonNull
  public final ImageView profileVolunteerBookRatingIconSkeleton;

  @NonNull
  public final View profileVolunteerBookRatingSkeleton;

  @NonNull
  public final ShimmerFrameLayout profileVolunteerBookSkeletonShimmer;

  @NonNull
  public final LinearLayout verifiedHoursContainerSkeleton;

  @NonNull
  public final View verifiedHoursCountSkeleton;

  /**
   * Private, so bind is the only path that builds an instance, and it passes each argument only
   * after a non-null lookup; the fields are final and never reassigned.
   */
  private LayoutProfileVolunteerBookSkeletonBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull View bloodCountDividerSkeleton, @NonNull LinearLayout donationContainerSkeleton,
      @NonNull MaterialTextView donationsCountSkeleton, @NonNull View eventsCountSkeleton,
      @NonNull ConstraintLayout honoraryDonationContainerSkeleton,
      @NonNull MaterialTextView honoraryDonationsCountSkeleton,
      @NonNull ImageView honoraryDonorIconSkeleton,
      @NonNull MaterialTextView honoraryDonorTitleSkeleton, @NonNull View hoursCountSkeleton,
      @NonNull View profileVolunteerBookAddressSkeleton,
      @NonNull View profileVolunteerBookAvatarSkeleton, @NonNull View profileVolunteerBookIdSkeleton,
      @NonNull View profileVolunteerBookNameSkeleton,
      @NonNull ImageView profileVolunteerBookRatingIconSkeleton,
      @NonNull View profileVolunteerBookRatingSkeleton,
      @NonNull ShimmerFrameLayout profileVolunteerBookSkeletonShimmer,
      @NonNull LinearLayout verifiedHoursContainerSkeleton,
      @NonNull View verifiedHoursCountSkeleton) {
    this.rootView = rootView;
    this.bloodCountDividerSkeleton = bloodCountDividerSkeleton;
    this.donationContainerSkeleton = donationContainerSkeleton;
    this.donationsCountSkeleton = donationsCountSkeleton;
    this.eventsCountSkeleton = eventsCountSkeleton;
    this.honoraryDonationContainerSkeleton = honoraryDonationContainerSkeleton;
    this.honoraryDonationsCountSkeleton = honoraryDonationsCountSkeleton;
    this.honoraryDonorIconSkeleton = honoraryDonorIconSkeleton;
    this.honoraryDonorTitleSkeleton = honoraryDonorTitleSkeleton;
    this.hoursCountSkeleton = hoursCountSkeleton;
    this.profileVolunteerBookAddressSkeleton = profileVolunteerBookAddressSkeleton;
    this.profileVolunteerBookAvatarSkeleton = profileVolunteerBookAvatarSkeleton;
    this.profileVolunteerBookIdSkeleton = profileVolunteerBookIdSkeleton;
    this.profileVolunteerBookNameSkeleton = profileVolunteerBookNameSkeleton;
    this.profileVolunteerBookRatingIconSkeleton = profileVolunteerBookRatingIconSkeleton;
    this.profileVolunteerBookRatingSkeleton = profileVolunteerBookRatingSkeleton;
    this.profileVolunteerBookSkeletonShimmer = profileVolunteerBookSkeletonShimmer;
    this.verifiedHoursContainerSkeleton = verifiedHoursContainerSkeleton;
    this.verifiedHoursCountSkeleton = verifiedHoursCountSkeleton;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    // Returns the ShimmerFrameLayout root held since construction, typed narrowly so callers need
    // no cast.
    return rootView;
  }

  @NonNull
  public static LayoutProfileVolunteerBookSkeletonBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProfileVolunteerBookSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets LayoutInflater build layout parameters from
    // the parent while leaving the root detached, so the addView below alone controls attachment.
    View root = inflater.inflate(R.layout.layout_profile_volunteer_book_skeleton, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attachment, so a missing view still throws even though the root has
    // already been added to parent.
    return bind(root);
  }

  @NonNull
  public static LayoutProfileVolunteerBookSkeletonBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID whose
    // lookup failed and the error message can name it.
    int id;
    // Each lookup below sets id first and then searches the root's children; a null result breaks
    // out of this block and skips the constructor call.
    missingId: {
      id = R.id.blood_count_divider_skeleton;
      View bloodCountDividerSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (bloodCountDividerSkeleton == null) {
        break missingId;
      }

      id = R.id.donation_container_skeleton;
      LinearLayout donationContainerSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (donationContainerSkeleton == null) {
        break missingId;
      }

      id = R.id.donations_count_skeleton;
      MaterialTextView donationsCountSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (donationsCountSkeleton == null) {
        break missingId;
      }

      id = R.id.eventsCount_skeleton;
      View eventsCountSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (eventsCountSkeleton == null) {
        break missingId;
      }

      // The result is assigned straight from the generic findChildViewById return, so a view of
      // another class under this ID fails with ClassCastException rather than with the missing-ID
      // error.
      id = R.id.honorary_donation_container_skeleton;
      ConstraintLayout honoraryDonationContainerSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (honoraryDonationContainerSkeleton == null) {
        break missingId;
      }

      id = R.id.honorary_donations_count_skeleton;
      MaterialTextView honoraryDonationsCountSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (honoraryDonationsCountSkeleton == null) {
        break missingId;
      }

      id = R.id.honorary_donor_icon_skeleton;
      ImageView honoraryDonorIconSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (honoraryDonorIconSkeleton == null) {
        break missingId;
      }

      id = R.id.honorary_donor_title_skeleton;
      MaterialTextView honoraryDonorTitleSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (honoraryDonorTitleSkeleton == null) {
        break missingId;
      }

      id = R.id.hoursCount_skeleton;
      View hoursCountSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (hoursCountSkeleton == null) {
        break missingId;
      }

      id = R.id.profile_volunteer_book_address_skeleton;
      View profileVolunteerBookAddressSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (profileVolunteerBookAddressSkeleton == null) {
        break missingId;
      }

      id = R.id.profile_volunteer_book_avatar_skeleton;
      View profileVolunteerBookAvatarSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (profileVolunteerBookAvatarSkeleton == null) {
        break missingId;
      }

      id = R.id.profile_volunteer_book_id_skeleton;
      View profileVolunteerBookIdSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (profileVolunteerBookIdSkeleton == null) {
        break missingId;
      }

      id = R.id.profile_volunteer_book_name_skeleton;
      View profileVolunteerBookNameSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (profileVolunteerBookNameSkeleton == null) {
        break missingId;
      }

      id = R.id.profile_volunteer_book_rating_icon_skeleton;
      ImageView profileVolunteerBookRatingIconSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (profileVolunteerBookRatingIconSkeleton == null) {
        break missingId;
      }

      id = R.id.profile_volunteer_book_rating_skeleton;
      View profileVolunteerBookRatingSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (profileVolunteerBookRatingSkeleton == null) {
        break missingId;
      }

      // The shimmer field is the root itself, not a child lookup, so no ID is checked here; a root
      // that is not a ShimmerFrameLayout fails this cast with ClassCastException before the two
      // remaining lookups run.
      ShimmerFrameLayout profileVolunteerBookSkeletonShimmer = (ShimmerFrameLayout) rootView;

      id = R.id.verified_hours_container_skeleton;
      LinearLayout verifiedHoursContainerSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (verifiedHoursContainerSkeleton == null) {
        break missingId;
      }

      id = R.id.verified_hours_count_skeleton;
      View verifiedHoursCountSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (verifiedHoursCountSkeleton == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; arguments follow the constructor's parameter
      // order, with the root passed both as rootView and as the shimmer field.
      return new LayoutProfileVolunteerBookSkeletonBinding((ShimmerFrameLayout) rootView,
          bloodCountDividerSkeleton, donationContainerSkeleton, donationsCountSkeleton, eventsCountSkeleton,
          honoraryDonationContainerSkeleton, honoraryDonationsCountSkeleton, honoraryDonorIconSkeleton,
          honoraryDonorTitleSkeleton, hoursCountSkeleton, profileVolunteerBookAddressSkeleton,
          profileVolunteerBookAvatarSkeleton, profileVolunteerBookIdSkeleton,
          profileVolunteerBookNameSkeleton, profileVolunteerBookRatingIconSkeleton,
          profileVolunteerBookRatingSkeleton, profileVolunteerBookSkeletonShimmer,
          verifiedHoursContainerSkeleton, verifiedHoursCountSkeleton);
    }
    // For example, if honorary_donor_icon_skeleton is absent, the first six lookups pass, the
    // seventh breaks out, and id still holds that ID, so its full resource name is resolved here
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, and only the first missing ID is reported even when several
    // views are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps an inflated Android layout in an object with one typed, non-null field per required child
 * view, so callers can use those views without their own lookups. Both inflate overloads create
 * the view tree and hand it to bind, which looks up each required child by resource id in a fixed
 * order. bind either builds the object from all the views it found or throws for the first one it
 * could not find. The object holds no state beyond these final references, and getRoot returns the
 * tree's top FrameLayout.
 */
package ru.melrero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import ru.melrero.R;

/**
 * Instances are created only through bind, because the constructor is private. Every field is
 * therefore non-null when the object is built, since bind throws before construction if any lookup
 * fails.
 */
public final class FragmentProfileVolunteerBookBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, cast to FrameLayout; getRoot returns it as the top of the tree
   * that a fragment or activity displays.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as plain View, so bind accepts whatever widget the layout places under this id, and
   * callers get only View methods unless they cast.
   */
  @NonNull
  public final View bloodCountDevider;

  @NonNull
  public final LinearLayout donationContainer;

  @NonNull
  public final MaterialTextView donationsCount;

  @NonNull
  public final MaterialTextView eventsCount;

  @NonNull
  public final ConstraintLayout honoraryDonationContainer;

  @NonNull
  public final MaterialTextView honoraryDonationsCount;

  @NonNull
  public final ImageView honoraryDonorIcon;

  @NonNull
  public final MaterialTextView honoraryDonorTitle;

  @NonNull
  public final MaterialTextView hoursCount;

  @NonNull
  public final MaterialTextView profileVolunteerBookAddress;

  @NonNull
  public final ImageView profileVolunteerBookAvatar;

  @NonNull
  public final ConstraintLayout profileVolunteerBookBannerContent;

  @NonNull
  public final MaterialTextView profileVolunteerBookBannerExtra;

  @NonNull
  public final MaterialTextView profileVolunteerBookBannerTitle;

  @NonNull
  public final NestedScrollView profileVolunteerBookContent;

  @NonNull
  public final MaterialTextView profileVolunteerBookDownload;

  @NonNull
  public final LinearLayout profileVolunteerBookEmpty;

  @NonNull
  public final MaterialTextView profileVolunteerBookId;

  @NonNull
  public final AppCompatImageView profileVolunteerBookImage;

  @NonNull
  public final MaterialTextView profileVolunteerBookName;

  @NonNull
  public final MaterialTextView profileVolunteerBookRating;

  @NonNull
  public final ImageView profileVolunteerBookRatingIcon;

  /**
   * Only the reference is stored here; no adapter or layout manager is set, so the caller must
   * attach them before the list shows items.
   */
  @NonNull
  public final RecyclerView profileVolunteerBookUserActivityList;

  @NonNull
  public final MaterialButton profileVolunteerBookVacancies;

  /**
   * A nested binding for an included sub-layout rather than a raw view; its child views are
   * reached through this object's own fields.
   */
  @NonNull
  public final LayoutProfileVolunteerBookSkeletonBinding skeleton;

  @NonNull
  public final LinearLayout verifiedHoursContainer;

  @NonNull
  public final MaterialTextView verifiedHoursCount;

  /**
   * Stores each argument without checks and relies on bind to have rejected missing views;
   * argument order must match the call in bind exactly, since many neighbouring parameters share a
   * type and would compile if swapped.
   */
  private FragmentProfileVolunteerBookBinding(@NonNull FrameLayout rootView,
      @NonNull View bloodCountDevider, @NonNull LinearLayout donationContainer,
      @NonNull MaterialTextView donationsCount, @NonNull MaterialTextView eventsCount,
      @NonNull ConstraintLayout honoraryDonationContainer,
      @NonNull MaterialTextView honoraryDonationsCount, @NonNull ImageView honoraryDonorIcon,
      @NonNull MaterialTextView honoraryDonorTitle, @NonNull MaterialTextView hoursCount,
      @NonNull MaterialTextView profileVolunteerBookAddress,
      @NonNull ImageView profileVolunteerBookAvatar,
      @NonNull ConstraintLayout profileVolunteerBookBannerContent,
      @NonNull MaterialTextView profileVolunteerBookBannerExtra,
      @NonNull MaterialTextView profileVolunteerBookBannerTitle,
      @NonNull NestedScrollView profileVolunteerBookContent,
      @NonNull MaterialTextView profileVolunteerBookDownload,
      @NonNull LinearLayout profileVolunteerBookEmpty, @NonNull MaterialTextView profileVolunteerBookId,
      @NonNull AppCompatImageView profileVolunteerBookImage,
      @NonNull MaterialTextView profileVolunteerBookName,
      @NonNull MaterialTextView profileVolunteerBookRating,
      @NonNull ImageView profileVolunteerBookRatingIcon,
      @NonNull RecyclerView profileVolunteerBookUserActivityList,
      @NonNull MaterialButton profileVolunteerBookVacancies,
      @NonNull LayoutProfileVolunteerBookSkeletonBinding skeleton,
      @NonNull LinearLayout verifiedHoursContainer, @NonNull MaterialTextView verifiedHoursCount) {
    this.rootView = rootView;
    this.bloodCountDevider = bloodCountDevider;
    this.donationContainer = donationContainer;
    this.donationsCount = donationsCount;
    this.eventsCount = eventsCount;
    this.honoraryDonationContainer = honoraryDonationContainer;
    this.honoraryDonationsCount = honoraryDonationsCount;
    this.honoraryDonorIcon = honoraryDonorIcon;
    this.honoraryDonorTitle = honoraryDonorTitle;
    this.hoursCount = hoursCount;
    this.profileVolunteerBookAddress = profileVolunteerBookAddress;
    this.profileVolunteerBookAvatar = profileVolunteerBookAvatar;
    this.profileVolunteerBookBannerContent = profileVolunteerBookBannerContent;
    this.profileVolunteerBookBannerExtra = profileVolunteerBookBannerExtra;
    this.profileVolunteerBookBannerTitle = profileVolunteerBookBannerTitle;
    this.profileVolunteerBookContent = profileVolunteerBookContent;
    this.profileVolunteerBookDownload = profileVolunteerBookDownload;
    this.profileVolunteerBookEmpty = profileVolunteerBookEmpty;
    this.profileVolunteerBookId = profileVolunteerBookId;
    this.profileVolunteerBookImage = profileVolunteerBookImage;
    this.profileVolunteerBookName = profileVolunteerBookName;
    this.profileVolunteerBookRating = profileVolunteerBookRating;
    this.profileVolunteerBookRatingIcon = profileVolunteerBookRatingIcon;
    this.profileVolunteerBookUserActivityList = profileVolunteerBookUserActivityList;
    this.profileVolunteerBookVacancies = profileVolunteerBookVacancies;
    this.skeleton = skeleton;
    this.verifiedHoursContainer = verifiedHoursContainer;
    this.verifiedHoursCount = verifiedHoursCount;
  }

  /**
   * Returns the same FrameLayout on every call, so callers can return it from onCreateView or pass
   * it to setContentView.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileVolunteerBookBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot build layout params for the root from a container, so
    // the root's own layout_width and layout_height attributes are not applied until something
    // adds it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileVolunteerBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even though attaching is deferred, so the inflater can still create
    // layout params of the parent's type for the root; attaching happens on the next lines
    // instead.
    View root = inflater.inflate(R.layout.fragment_profile_volunteer_book, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly; with false, parent may be null and the root stays detached for the caller to add.
    if (attachToParent) {
      parent.addView(root);
    }
    // The same root that may have just been added to parent is bound, so the returned object's
    // getRoot is the view now inside parent.
    return bind(root);
  }

  @NonNull
  public static FragmentProfileVolunteerBookBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A labeled block: each failed lookup breaks out to the code after the block, skipping the
    // constructor call, so a partial binding is never returned.
    missingId: {
      // id is reassigned before every lookup, so when a break happens it still holds the id that
      // failed, and the message after the block names exactly that view.
      id = R.id.bloodCountDevider;
      // Searches below rootView for the id; a null result means the layout has no view with this
      // id, which is treated as fatal rather than skipped.
      View bloodCountDevider = ViewBindings.findChildViewById(rootView, id);
      if (bloodCountDevider == null) {
        break missingId;
      }

      id = R.id.donationContainer;
      LinearLayout donationContainer = ViewBindings.findChildViewById(rootView, id);
      if (donationContainer == null) {
        break missingId;
      }

      id = R.id.donationsCount;
      MaterialTextView donationsCount = ViewBindings.findChildViewById(rootView, id);
      if (donationsCount == null) {
        break missingId;
      }

      id = R.id.eventsCount;
      MaterialTextView eventsCount = ViewBindings.findChildViewById(rootView, id);
      if (eventsCount == null) {
        break missingId;
      }

      id = R.id.honoraryDonationContainer;
      ConstraintLayout honoraryDonationContainer = ViewBindings.findChildViewById(rootView, id);
      if (honoraryDonationContainer == null) {
        break missingId;
      }

      id = R.id.honoraryDonationsCount;
      MaterialTextView honoraryDonationsCount = ViewBindings.findChildViewById(rootView, id);
      if (honoraryDonationsCount == null) {
        break missingId;
      }

      id = R.id.honorary_donor_icon;
      ImageView honoraryDonorIcon = ViewBindings.findChildViewById(rootView, id);
      if (honoraryDonorIcon == null) {
        break missingId;
      }

      id = R.id.honorary_donor_title;
      MaterialTextView honoraryDonorTitle = ViewBindings.findChildViewById(rootView, id);
      if (honoraryDonorTitle == null) {
        break missingId;
      }

      id = R.id.hoursCount;
      MaterialTextView hoursCount = ViewBindings.findChildViewById(rootView, id);
      if (hoursCount == null) {
        break missingId;
      }

      id = R.id.profile_volunteer_book_address;
      MaterialTextView profileVolunteerBookAddress = ViewBindings.findChildViewById(rootView, id);
      if (profileVolunteerBookAddress == null) {
        break missingId;
      }

      id = R.id.profile_volunteer_book_avatar;
      ImageView profileVolunteerBookAvatar = ViewBindings.findChildViewById(rootView, id);
      if (profileVolunteerBookAvatar == null) {
        break missingId;
      }

      id = R.id.profile_volunteer_book_banner_content;
      ConstraintLayout profileVolunteerBookBannerContent = ViewBindings.findChildViewById(rootView, id);
      if (profileVolunteerBookBannerContent == null) {
        break missingId;
      }

      id = R.id.profile_volunteer_book_banner_extra;
      MaterialTextView profileVolunteerBookBannerExtra = ViewBindings.findChildViewById(rootView, id);
      if (profileVolunteerBookBannerExtra == null) {
        break missingId;
      }

      id = R.id.profile_volunteer_book_banner_title;
      MaterialTextView profileVolunteerBookBannerTitle = ViewBindings.findChildViewById(rootView, id);
      if (profileVolunteerBookBannerTitle == null) {
        break missingId;
      }

      id = R.id.profile_volunteer_book_content;
      NestedScrollView profileVolunteerBookContent = ViewBindings.findChildViewById(rootView, id);
      if (profileVolunteerBookContent == null) {
        break missingId;
      }

      id = R.id.profile_volunteer_book_download;
      MaterialTextView profileVolunteerBookDownload = ViewBindings.findChildViewById(rootView, id);
      if (profileVolunteerBookDownload == null) {
        break missingId;
      }

      id = R.id.profile_volunteer_book_empty;
      LinearLayout profileVolunteerBookEmpty = ViewBindings.findChildViewById(rootView, id);
      if (profileVolunteerBookEmpty == null) {
        break missingId;
      }

      id = R.id.profile_volunteer_book_id;
      MaterialTextView profileVolunteerBookId = ViewBindings.findChildViewById(rootView, id);
      if (profileVolunteerBookId == null) {
        break missingId;
      }

      id = R.id.profile_volunteer_book_image;
      AppCompatImageView profileVolunteerBookImage = ViewBindings.findChildViewById(rootView, id);
      if (profileVolunteerBookImage == null) {
        break missingId;
      }

      id = R.id.profile_volunteer_book_name;
      MaterialTextView profileVolunteerBookName = ViewBindings.findChildViewById(rootView, id);
      if (profileVolunteerBookName == null) {
        break missingId;
      }

      id = R.id.profile_volunteer_book_rating;
      MaterialTextView profileVolunteerBookRating = ViewBindings.findChildViewById(rootView, id);
      if (profileVolunteerBookRating == null) {
        break missingId;
      }

      id = R.id.profile_volunteer_book_rating_icon;
      ImageView profileVolunteerBookRatingIcon = ViewBindings.findChildViewById(rootView, id);
      if (profileVolunteerBookRatingIcon == null) {
        break missingId;
      }

      id = R.id.profile_volunteer_book_user_activity_list;
      RecyclerView profileVolunteerBookUserActivityList = ViewBindings.findChildViewById(rootView, id);
      if (profileVolunteerBookUserActivityList == null) {
        break missingId;
      }

      id = R.id.profile_volunteer_book_vacancies;
      MaterialButton profileVolunteerBookVacancies = ViewBindings.findChildViewById(rootView, id);
      if (profileVolunteerBookVacancies == null) {
        break missingId;
      }

      // The included layout is first found as a plain View under its id, and only then handed to
      // the nested binding's bind.
      id = R.id.skeleton;
      View skeleton = ViewBindings.findChildViewById(rootView, id);
      if (skeleton == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so a missing view inside the included
      // layout is reported by that binding rather than by this method's message.
      LayoutProfileVolunteerBookSkeletonBinding binding_skeleton = LayoutProfileVolunteerBookSkeletonBinding.bind(skeleton);

      // Lookups continue in a fixed order, so only the first missing id is reported; for example,
      // if both verified_hours_container and verifiedHoursCount were absent, the message would
      // name verified_hours_container alone.
      id = R.id.verified_hours_container;
      LinearLayout verifiedHoursContainer = ViewBindings.findChildViewById(rootView, id);
      if (verifiedHoursContainer == null) {
        break missingId;
      }

      id = R.id.verifiedHoursCount;
      MaterialTextView verifiedHoursCount = ViewBindings.findChildViewById(rootView, id);
      if (verifiedHoursCount == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a FrameLayout; any other root type throws
      // ClassCastException here, after every lookup has already succeeded.
      return new FragmentProfileVolunteerBookBinding((FrameLayout) rootView, bloodCountDevider,
          donationContainer, donationsCount, eventsCount, honoraryDonationContainer,
          honoraryDonationsCount, honoraryDonorIcon, honoraryDonorTitle, hoursCount,
          profileVolunteerBookAddress, profileVolunteerBookAvatar,
          profileVolunteerBookBannerContent, profileVolunteerBookBannerExtra,
          profileVolunteerBookBannerTitle, profileVolunteerBookContent,
          profileVolunteerBookDownload, profileVolunteerBookEmpty, profileVolunteerBookId,
          profileVolunteerBookImage, profileVolunteerBookName, profileVolunteerBookRating,
          profileVolunteerBookRatingIcon, profileVolunteerBookUserActivityList,
          profileVolunteerBookVacancies, binding_skeleton, verifiedHoursContainer,
          verifiedHoursCount);
    }
    // Reached only through a break, so id is the one that failed; getResourceName turns it into a
    // readable name of the form package:id/entry instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException with the view's name, so a missing view fails fast at bind time
    // rather than later, when code touches a field that would otherwise be null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

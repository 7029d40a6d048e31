/*
 * Connects the views of the fragment_crm_volunteer_request layout tree to typed, non-null fields,
 * so callers reach them without their own id lookups. Callers get an instance from one of the two
 * inflate methods, which build the view tree and pass it to bind, or they call bind directly on a
 * tree that already exists. bind looks up every required id under the root in a fixed order. It
 * either returns a fully filled object or throws, naming the first id it could not find. After
 * that the object only holds references: it keeps no other state and changes nothing in the views.
 */
package ru.melrero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import ru.melrero.R;

/**
 * Holds one reference per required view plus the root. Every field is final and set once by the
 * private constructor, which only bind calls, so a caller never sees a partly filled binding.
 */
public final class FragmentCrmVolunteerRequestBinding implements ViewBinding {
  /**
   * The top of the tree, typed as FrameLayout because bind casts the view it receives to that type
   * before storing it; callers read it only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The five crmAcceptItem fields are found by the same search of the same tree as all the others,
   * and bind fails if any of them is absent.
   */
  @NonNull
  public final MaterialButton crmAcceptItemAccept;

  @NonNull
  public final ShapeableImageView crmAcceptItemAvatar;

  @NonNull
  public final MaterialTextView crmAcceptItemId;

  @NonNull
  public final MaterialTextView crmAcceptItemName;

  @NonNull
  public final MaterialButton crmAcceptItemReject;

  /**
   * Each field name matches its id with the underscores dropped and the next letter upper-cased,
   * and the fields follow the same order as the lookups in bind.
   */
  @NonNull
  public final MaterialTextView crmVolunteerRequestFragmentContactsEmail;

  @NonNull
  public final MaterialTextView crmVolunteerRequestFragmentContactsEvents;

  @NonNull
  public final RecyclerView crmVolunteerRequestFragmentContactsFields;

  @NonNull
  public final MaterialTextView crmVolunteerRequestFragmentContactsFieldsTitle;

  @NonNull
  public final MaterialTextView crmVolunteerRequestFragmentContactsHours;

  @NonNull
  public final MaterialTextView crmVolunteerRequestFragmentContactsLocation;

  /**
   * Looked up by the id crm_volunteer_request_fragment_contacts__socials, which has a double
   * underscore that the field name does not show, so searching the layout for the id by this name
   * will not find it.
   */
  @NonNull
  public final RecyclerView crmVolunteerRequestFragmentContactsSocials;

  @NonNull
  public final LinearLayout crmVolunteerRequestFragmentContactsSocialsContainer;

  @NonNull
  public final MaterialTextView crmVolunteerRequestFragmentContactsSocialsTitle;

  @NonNull
  public final MaterialTextView crmVolunteerRequestFragmentContactsTrophy;

  @NonNull
  public final MaterialTextView crmVolunteerRequestFragmentContactsVerifiedHours;

  /**
   * Because every lookup starts from the root, views nested inside this scroll view are found the
   * same way as views placed directly under the root.
   */
  @NonNull
  public final NestedScrollView crmVolunteerRequestFragmentContainer;

  @NonNull
  public final MaterialTextView crmVolunteerRequestFragmentEventName;

  @NonNull
  public final MaterialTextView crmVolunteerRequestFragmentEventPeriod;

  @NonNull
  public final MaterialTextView crmVolunteerRequestFragmentEventPeriodText;

  @NonNull
  public final MaterialTextView crmVolunteerRequestFragmentEventRequests;

  @NonNull
  public final MaterialTextView crmVolunteerRequestFragmentEventRequestsText;

  @NonNull
  public final MaterialTextView crmVolunteerRequestFragmentInfoTitle;

  /**
   * Holding the Guideline lets code move it at run time, for example through setGuidelinePercent.
   * It counts as a required view like any other, so removing it from the layout makes bind throw
   * even though nothing visible changed.
   */
  @NonNull
  public final Guideline crmVolunteerRequestFragmentLeft;

  @NonNull
  public final MaterialTextView crmVolunteerRequestFragmentReviewCount;

  @NonNull
  public final RecyclerView crmVolunteerRequestFragmentReviewList;

  @NonNull
  public final MaterialButton crmVolunteerRequestFragmentReviewListMore;

  @NonNull
  public final MaterialTextView crmVolunteerRequestFragmentReviewTitle;

  @NonNull
  public final Guideline crmVolunteerRequestFragmentRight;

  @NonNull
  public final MaterialTextView crmVolunteerRequestFragmentTrophiesCount;

  @NonNull
  public final RecyclerView crmVolunteerRequestFragmentTrophiesList;

  @NonNull
  public final MaterialButton crmVolunteerRequestFragmentTrophiesShowAll;

  @NonNull
  public final MaterialTextView crmVolunteerRequestFragmentTrophiesTitle;

  @NonNull
  public final ConstraintLayout crmVolunteerRequestFragmentTrophy;

  @NonNull
  public final LinearLayout crmVolunteerRequestFragmentVolunteer;

  @NonNull
  public final MaterialButton crmVolunteerRequestFragmentVolunteerBook;

  /**
   * Stores each view it is given unchanged and does no checks itself, so the non-null guarantee
   * rests entirely on the lookups bind performs before the call.
   */
  private FragmentCrmVolunteerRequestBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton crmAcceptItemAccept, @NonNull ShapeableImageView crmAcceptItemAvatar,
      @NonNull MaterialTextView crmAcceptItemId, @NonNull MaterialTextView crmAcceptItemName,
      @NonNull MaterialButton crmAcceptItemReject,
      @NonNull MaterialTextView crmVolunteerRequestFragmentContactsEmail,
      @NonNull MaterialTextView crmVolunteerRequestFragmentContactsEvents,
      @NonNull RecyclerView crmVolunteerRequestFragmentContactsFields,
      @NonNull MaterialTextView crmVolunteerRequestFragmentContactsFieldsTitle,
      @NonNull MaterialTextView crmVolunteerRequestFragmentContactsHours,
      @NonNull MaterialTextView crmVolunteerRequestFragmentContactsLocation,
      @NonNull RecyclerView crmVolunteerRequestFragmentContactsSocials,
      @NonNull LinearLayout crmVolunteerRequestFragmentContactsSocialsContainer,
      @NonNull MaterialTextView crmVolunteerRequestFragmentContactsSocialsTitle,
      @NonNull MaterialTextView crmVolunteerRequestFragmentContactsTrophy,
      @NonNull MaterialTextView crmVolunteerRequestFragmentContactsVerifiedHours,
      @NonNull NestedScrollView crmVolunteerRequestFragmentContainer,
      @NonNull MaterialTextView crmVolunteerRequestFragmentEventName,
      @NonNull MaterialTextView crmVolunteerRequestFragmentEventPeriod,
      @NonNull MaterialTextView crmVolunteerRequestFragmentEventPeriodText,
      @NonNull MaterialTextView crmVolunteerRequestFragmentEventRequests,
      @NonNull MaterialTextView crmVolunteerRequestFragmentEventRequestsText,
      @NonNull MaterialTextView crmVolunteerRequestFragmentInfoTitle,
      @NonNull Guideline crmVolunteerRequestFragmentLeft,
      @NonNull MaterialTextView crmVolunteerRequestFragmentReviewCount,
      @NonNull RecyclerView crmVolunteerRequestFragmentReviewList,
      @NonNull MaterialButton crmVolunteerRequestFragmentReviewListMore,
      @NonNull MaterialTextView crmVolunteerRequestFragmentReviewTitle,
      @NonNull Guideline crmVolunteerRequestFragmentRight,
      @NonNull MaterialTextView crmVolunteerRequestFragmentTrophiesCount,
      @NonNull RecyclerView crmVolunteerRequestFragmentTrophiesList,
      @NonNull MaterialButton crmVolunteerRequestFragmentTrophiesShowAll,
      @NonNull MaterialTextView crmVolunteerRequestFragmentTrophiesTitle,
      @NonNull ConstraintLayout crmVolunteerRequestFragmentTrophy,
      @NonNull LinearLayout crmVolunteerRequestFragmentVolunteer,
      @NonNull MaterialButton crmVolunteerRequestFragmentVolunteerBook) {
    this.rootView = rootView;
    this.crmAcceptItemAccept = crmAcceptItemAccept;
    this.crmAcceptItemAvatar = crmAcceptItemAvatar;
    this.crmAcceptItemId = crmAcceptItemId;
    this.crmAcceptItemName = crmAcceptItemName;
    this.crmAcceptItemReject = crmAcceptItemReject;
    this.crmVolunteerRequestFragmentContactsEmail = crmVolunteerRequestFragmentContactsEmail;
    this.crmVolunteerRequestFragmentContactsEvents = crmVolunteerRequestFragmentContactsEvents;
    this.crmVolunteerRequestFragmentContactsFields = crmVolunteerRequestFragmentContactsFields;
    this.crmVolunteerRequestFragmentContactsFieldsTitle = crmVolunteerRequestFragmentContactsFieldsTitle;
    this.crmVolunteerRequestFragmentContactsHours = crmVolunteerRequestFragmentContactsHours;
    this.crmVolunteerRequestFragmentContactsLocation = crmVolunteerRequestFragmentContactsLocation;
    this.crmVolunteerRequestFragmentContactsSocials = crmVolunteerRequestFragmentContactsSocials;
    this.crmVolunteerRequestFragmentContactsSocialsContainer = crmVolunteerRequestFragmentContactsSocialsContainer;
    this.crmVolunteerRequestFragmentContactsSocialsTitle = crmVolunteerRequestFragmentContactsSocialsTitle;
    this.crmVolunteerRequestFragmentContactsTrophy = crmVolunteerRequestFragmentContactsTrophy;
    this.crmVolunteerRequestFragmentContactsVerifiedHours = crmVolunteerRequestFragmentContactsVerifiedHours;
    this.crmVolunteerRequestFragmentContainer = crmVolunteerRequestFragmentContainer;
    this.crmVolunteerRequestFragmentEventName = crmVolunteerRequestFragmentEventName;
    this.crmVolunteerRequestFragmentEventPeriod = crmVolunteerRequestFragmentEventPeriod;
    this.crmVolunteerRequestFragmentEventPeriodText = crmVolunteerRequestFragmentEventPeriodText;
    this.crmVolunteerRequestFragmentEventRequests = crmVolunteerRequestFragmentEventRequests;
    this.crmVolunteerRequestFragmentEventRequestsText = crmVolunteerRequestFragmentEventRequestsText;
    this.crmVolunteerRequestFragmentInfoTitle = crmVolunteerRequestFragmentInfoTitle;
    this.crmVolunteerRequestFragmentLeft = crmVolunteerRequestFragmentLeft;
    this.crmVolunteerRequestFragmentReviewCount = crmVolunteerRequestFragmentReviewCount;
    this.crmVolunteerRequestFragmentReviewList = crmVolunteerRequestFragmentReviewList;
    this.crmVolunteerRequestFragmentReviewListMore = crmVolunteerRequestFragmentReviewListMore;
    this.crmVolunteerRequestFragmentReviewTitle = crmVolunteerRequestFragmentReviewTitle;
    this.crmVolunteerRequestFragmentRight = crmVolunteerRequestFragmentRight;
    this.crmVolunteerRequestFragmentTrophiesCount = crmVolunteerRequestFragmentTrophiesCount;
    this.crmVolunteerRequestFragmentTrophiesList = crmVolunteerRequestFragmentTrophiesList;
    this.crmVolunteerRequestFragmentTrophiesShowAll = crmVolunteerRequestFragmentTrophiesShowAll;
    this.crmVolunteerRequestFragmentTrophiesTitle = crmVolunteerRequestFragmentTrophiesTitle;
    this.crmVolunteerRequestFragmentTrophy = crmVolunteerRequestFragmentTrophy;
    this.crmVolunteerRequestFragmentVolunteer = crmVolunteerRequestFragmentVolunteer;
    this.crmVolunteerRequestFragmentVolunteerBook = crmVolunteerRequestFragmentVolunteerBook;
  }

  /**
   * Meets the ViewBinding contract with the narrower FrameLayout return type and returns the same
   * view object bind received, so callers can pass it straight to code that expects a View.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Builds the tree with no parent. Because LayoutInflater then has no parent to create layout
   * parameters from, the root's own layout_width and layout_height are not turned into
   * LayoutParams until the caller attaches the root somewhere.
   */
  @NonNull
  public static FragmentCrmVolunteerRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Builds the tree and binds it in one call. parent may be null only when attachToParent is
   * false, because attaching calls addView on it.
   */
  @NonNull
  public static FragmentCrmVolunteerRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to LayoutInflater, even when attaching. With true, LayoutInflater would
    // return the parent instead of the inflated root, and bind would then search the parent and
    // cast it. A non-null parent is still used here to give the root its layout parameters.
    View root = inflater.inflate(R.layout.fragment_crm_volunteer_request, parent, false);
    // Attaching by hand after inflation gives the same end result as LayoutInflater's attach flag,
    // while root stays this layout's own top view. If attachToParent is true and parent is null,
    // the next line throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every way of creating an instance goes through bind, so the missing-view check also covers
    // both inflate paths.
    return bind(root);
  }

  /**
   * Accepts any view, but the root must be a FrameLayout. Otherwise the cast at the final return
   * throws ClassCastException, which happens only after every lookup has succeeded. If rootView is
   * not a ViewGroup at all, the first lookup returns null and the error names
   * crm_accept_item_accept.
   */
  @NonNull
  public static FragmentCrmVolunteerRequestBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labelled block acts as a single failure exit: any break skips the return and lands on
    // the code that reports id, so the lookups need no nesting and no flags. For example, if the
    // fourth lookup fails, id still holds R.id.crm_accept_item_name and the three views already
    // found are dropped.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss, so when several views are
      // absent only the earliest in this order is reported. findChildViewById searches the
      // children of rootView and their descendants but skips rootView itself, so an id placed on
      // the root counts as missing. When two views share an id, the one under the earlier child
      // wins.
      id = R.id.crm_accept_item_accept;
      // The null check covers only absence. A view found under this id but of another class fails
      // here with ClassCastException, because the generic result is cast to the declared type when
      // it is assigned.
      MaterialButton crmAcceptItemAccept = ViewBindings.findChildViewById(rootView, id);
      if (crmAcceptItemAccept == null) {
        break missingId;
      }

      id = R.id.crm_accept_item_avatar;
      ShapeableImageView crmAcceptItemAvatar = ViewBindings.findChildViewById(rootView, id);
      if (crmAcceptItemAvatar == null) {
        break missingId;
      }

      id = R.id.crm_accept_item_id;
      MaterialTextView crmAcceptItemId = ViewBindings.findChildViewById(rootView, id);
      if (crmAcceptItemId == null) {
        break missingId;
      }

      id = R.id.crm_accept_item_name;
      MaterialTextView crmAcceptItemName = ViewBindings.findChildViewById(rootView, id);
      if (crmAcceptItemName == null) {
        break missingId;
      }

      id = R.id.crm_accept_item_reject;
      MaterialButton crmAcceptItemReject = ViewBindings.findChildViewById(rootView, id);
      if (crmAcceptItemReject == null) {
        break missingId;
      }

      id = R.id.crm_volunteer_request_fragment_contacts_email;
      MaterialTextView crmVolunteerRequestFragmentContactsEmail = ViewBindings.findChildViewById(rootView, id);
      if (crmVolunteerRequestFragmentContactsEmail == null) {
        break missingId;
      }

      id = R.id.crm_volunteer_request_fragment_contacts_events;
      MaterialTextView crmVolunteerRequestFragmentContactsEvents = ViewBindings.findChildViewById(rootView, id);
      if (crmVolunteerRequestFragmentContactsEvents == null) {
        break missingId;
      }

      id = R.id.crm_volunteer_request_fragment_contacts_fields;
      RecyclerView crmVolunteerRequestFragmentContactsFields = ViewBindings.findChildViewById(rootView, id);
      if (crmVolunteerRequestFragmentContactsFields == null) {
        break missingId;
      }

      id = R.id.crm_volunteer_request_fragment_contacts_fields_title;
      MaterialTextView crmVolunteerRequestFragmentContactsFieldsTitle = ViewBindings.findChildViewById(rootView, id);
      if (crmVolunteerRequestFragmentContactsFieldsTitle == null) {
        break missingId;
      }

      id = R.id.crm_volunteer_request_fragment_contacts_hours;
      MaterialTextView crmVolunteerRequestFragmentContactsHours = ViewBindings.findChildViewById(rootView, id);
      if (crmVolunteerRequestFragmentContactsHours == null) {
        break missingId;
      }

      id = R.id.crm_volunteer_request_fragment_contacts_location;
      MaterialTextView crmVolunteerRequestFragmentContactsLocation = ViewBindings.findChildViewById(rootView, id);
      if (crmVolunteerRequestFragmentContactsLocation == null) {
        break missingId;
      }

      // Note the double underscore in this id. Renaming it in the layout without changing this
      // line makes bind throw with this lookup's id as the first missing one.
      id = R.id.crm_volunteer_request_fragment_contacts__socials;
      RecyclerView crmVolunteerRequestFragmentContactsSocials = ViewBindings.findChildViewById(rootView, id);
      if (crmVolunteerRequestFragmentContactsSocials == null) {
        break missingId;
      }

      id = R.id.crm_volunteer_request_fragment_contacts_socials_container;
      LinearLayout crmVolunteerRequestFragmentContactsSocialsContainer = ViewBindings.findChildViewById(rootView, id);
      if (crmVolunteerRequestFragmentContactsSocialsContainer == null) {
        break missingId;
      }

      id = R.id.crm_volunteer_request_fragment_contacts_socials_title;
      MaterialTextView crmVolunteerRequestFragmentContactsSocialsTitle = ViewBindings.findChildViewById(rootView, id);
      if (crmVolunteerRequestFragmentContactsSocialsTitle == null) {
        break missingId;
      }

      id = R.id.crm_volunteer_request_fragment_contacts_trophy;
      MaterialTextView crmVolunteerRequestFragmentContactsTrophy = ViewBindings.findChildViewById(rootView, id);
      if (crmVolunteerRequestFragmentContactsTrophy == null) {
        break missingId;
      }

      id = R.id.crm_volunteer_request_fragment_contacts_verified_hours;
      MaterialTextView crmVolunteerRequestFragmentContactsVerifiedHours = ViewBindings.findChildViewById(rootView, id);
      if (crmVolunteerRequestFragmentContactsVerifiedHours == null) {
        break missingId;
      }

      // A missing container stops bind here even if the views inside it were found by the lookups
      // above, since every listed view is required.
      id = R.id.crm_volunteer_request_fragment_container;
      NestedScrollView crmVolunteerRequestFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (crmVolunteerRequestFragmentContainer == null) {
        break missingId;
      }

      id = R.id.crm_volunteer_request_fragment_event_name;
      MaterialTextView crmVolunteerRequestFragmentEventName = ViewBindings.findChildViewById(rootView, id);
      if (crmVolunteerRequestFragmentEventName == null) {
        break missingId;
      }

      id = R.id.crm_volunteer_request_fragment_event_period;
      MaterialTextView crmVolunteerRequestFragmentEventPeriod = ViewBindings.findChildViewById(rootView, id);
      if (crmVolunteerRequestFragmentEventPeriod == null) {
        break missingId;
      }

      id = R.id.crm_volunteer_request_fragment_event_period_text;
      MaterialTextView crmVolunteerRequestFragmentEventPeriodText = ViewBindings.findChildViewById(rootView, id);
      if (crmVolunteerRequestFragmentEventPeriodText == null) {
        break missingId;
      }

      id = R.id.crm_volunteer_request_fragment_event_requests;
      MaterialTextView crmVolunteerRequestFragmentEventRequests = ViewBindings.findChildViewById(rootView, id);
      if (crmVolunteerRequestFragmentEventRequests == null) {
        break missingId;
      }

      id = R.id.crm_volunteer_request_fragment_event_requests_text;
      MaterialTextView crmVolunteerRequestFragmentEventRequestsText = ViewBindings.findChildViewById(rootView, id);
      if (crmVolunteerRequestFragmentEventRequestsText == null) {
        break missingId;
      }

      id = R.id.crm_volunteer_request_fragment_info_title;
      MaterialTextView crmVolunteerRequestFragmentInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (crmVolunteerRequestFragmentInfoTitle == null) {
        break missingId;
      }

      // A guideline has no visible content, but it still needs its id in the tree for this lookup
      // to succeed.
      id = R.id.crm_volunteer_request_fragment_left;
      Guideline crmVolunteerRequestFragmentLeft = ViewBindings.findChildViewById(rootView, id);
      if (crmVolunteerRequestFragmentLeft == null) {
        break missingId;
      }

      id = R.id.crm_volunteer_request_fragment_review_count;
      MaterialTextView crmVolunteerRequestFragmentReviewCount = ViewBindings.findChildViewById(rootView, id);
      if (crmVolunteerRequestFragmentReviewCount == null) {
        break missingId;
      }

      id = R.id.crm_volunteer_request_fragment_review_list;
      RecyclerView crmVolunteerRequestFragmentReviewList = ViewBindings.findChildViewById(rootView, id);
      if (crmVolunteerRequestFragmentReviewList == null) {
        break missingId;
      }

      id = R.id.crm_volunteer_request_fragment_review_list_more;
      MaterialButton crmVolunteerRequestFragmentReviewListMore = ViewBindings.findChildViewById(rootView, id);
      if (crmVolunteerRequestFragmentReviewListMore == null) {
        break missingId;
      }

      id = R.id.crm_volunteer_request_fragment_review_title;
      MaterialTextView crmVolunteerRequestFragmentReviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (crmVolunteerRequestFragmentReviewTitle == null) {
        break missingId;
      }

      // The right guideline is checked separately from the left one, so a layout that keeps only
      // one of them still fails bind.
      id = R.id.crm_volunteer_request_fragment_right;
      Guideline crmVolunteerRequestFragmentRight = ViewBindings.findChildViewById(rootView, id);
      if (crmVolunteerRequestFragmentRight == null) {
        break missingId;
      }

      id = R.id.crm_volunteer_request_fragment_trophies_count;
      MaterialTextView crmVolunteerRequestFragmentTrophiesCount = ViewBindings.findChildViewById(rootView, id);
      if (crmVolunteerRequestFragmentTrophiesCount == null) {
        break missingId;
      }

      id = R.id.crm_volunteer_request_fragment_trophies_list;
      RecyclerView crmVolunteerRequestFragmentTrophiesList = ViewBindings.findChildViewById(rootView, id);
      if (crmVolunteerRequestFragmentTrophiesList == null) {
        break missingId;
      }

      id = R.id.crm_volunteer_request_fragment_trophies_show_all;
      MaterialButton crmVolunteerRequestFragmentTrophiesShowAll = ViewBindings.findChildViewById(rootView, id);
      if (crmVolunteerRequestFragmentTrophiesShowAll == null) {
        break missingId;
      }

      id = R.id.crm_volunteer_request_fragment_trophies_title;
      MaterialTextView crmVolunteerRequestFragmentTrophiesTitle = ViewBindings.findChildViewById(rootView, id);
      if (crmVolunteerRequestFragmentTrophiesTitle == null) {
        break missingId;
      }

      // This ConstraintLayout is required as a view in its own right, separately from any of its
      // children that have their own lookups.
      id = R.id.crm_volunteer_request_fragment_trophy;
      ConstraintLayout crmVolunteerRequestFragmentTrophy = ViewBindings.findChildViewById(rootView, id);
      if (crmVolunteerRequestFragmentTrophy == null) {
        break missingId;
      }

      id = R.id.crm_volunteer_request_fragment_volunteer;
      LinearLayout crmVolunteerRequestFragmentVolunteer = ViewBindings.findChildViewById(rootView, id);
      if (crmVolunteerRequestFragmentVolunteer == null) {
        break missingId;
      }

      // The last of the thirty-six child lookups. Reaching the return below means every one of
      // them found a view of its declared type.
      id = R.id.crm_volunteer_request_fragment_volunteer_book;
      MaterialButton crmVolunteerRequestFragmentVolunteerBook = ViewBindings.findChildViewById(rootView, id);
      if (crmVolunteerRequestFragmentVolunteerBook == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order. Most of them share a type, so
      // swapping two MaterialTextView arguments would still compile but would store views under
      // the wrong field names.
      return new FragmentCrmVolunteerRequestBinding((FrameLayout) rootView, crmAcceptItemAccept,
          crmAcceptItemAvatar, crmAcceptItemId, crmAcceptItemName, crmAcceptItemReject,
          crmVolunteerRequestFragmentContactsEmail, crmVolunteerRequestFragmentContactsEvents,
          crmVolunteerRequestFragmentContactsFields, crmVolunteerRequestFragmentContactsFieldsTitle,
          crmVolunteerRequestFragmentContactsHours, crmVolunteerRequestFragmentContactsLocation,
          crmVolunteerRequestFragmentContactsSocials,
          crmVolunteerRequestFragmentContactsSocialsContainer,
          crmVolunteerRequestFragmentContactsSocialsTitle,
          crmVolunteerRequestFragmentContactsTrophy,
          crmVolunteerRequestFragmentContactsVerifiedHours, crmVolunteerRequestFragmentContainer,
          crmVolunteerRequestFragmentEventName, crmVolunteerRequestFragmentEventPeriod,
          crmVolunteerRequestFragmentEventPeriodText, crmVolunteerRequestFragmentEventRequests,
          crmVolunteerRequestFragmentEventRequestsText, crmVolunteerRequestFragmentInfoTitle,
          crmVolunteerRequestFragmentLeft, crmVolunteerRequestFragmentReviewCount,
          crmVolunteerRequestFragmentReviewList, crmVolunteerRequestFragmentReviewListMore,
          crmVolunteerRequestFragmentReviewTitle, crmVolunteerRequestFragmentRight,
          crmVolunteerRequestFragmentTrophiesCount, crmVolunteerRequestFragmentTrophiesList,
          crmVolunteerRequestFragmentTrophiesShowAll, crmVolunteerRequestFragmentTrophiesTitle,
          crmVolunteerRequestFragmentTrophy, crmVolunteerRequestFragmentVolunteer,
          crmVolunteerRequestFragmentVolunteerBook);
    }
    // Reached only through a break, so id holds the id of the failed lookup. getResourceName turns
    // it into a full package:type/entry name, for example one ending in id/crm_accept_item_avatar
    // when the second lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException marks a required view that was null, and the message carries the full
    // resource name so the failing id shows in the stack trace without a debugger.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

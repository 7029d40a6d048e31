/*
 * Collects typed, final references to the views of the layout
 * fragment_profile_personal_organization, so callers reach its widgets through fields instead of
 * repeated ID lookups. Creation runs one way: inflate builds the view tree from the layout and
 * passes its root to bind. bind searches that tree for each required ID in a fixed order and stops
 * at the first one it cannot find. It wraps three included sub-layouts in their own binding
 * objects and hands everything to a private constructor. Once built, the object never changes;
 * getRoot returns the FrameLayout at the top of the tree.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import ru.melrero.R;

/**
 * Implementing ViewBinding lets generic code that holds only the interface type ask for the root
 * view through getRoot. Instances come only from the static inflate and bind methods, because the
 * constructor is private.
 */
public final class FragmentProfilePersonalOrganizationBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot. Its FrameLayout type holds only because bind casts
   * the root it receives; a layout whose top element is another class fails with
   * ClassCastException in that cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton addEvent;

  /**
   * Holds a binding object for an included sub-layout, not a view. Its own fields reach the views
   * inside that sub-layout, and its root is the view that bind found under R.id.authorization.
   */
  @NonNull
  public final LayoutPlugAuthorizationProfileBinding authorization;

  /**
   * Typed as MaterialButton, so the view with this ID in the layout must be a MaterialButton or a
   * subclass. Any other class makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final MaterialButton organizationEventsAll;

  @NonNull
  public final MaterialTextView organizationEventsEmptyMessage;

  /**
   * Nothing in this class sets an adapter or a layout manager on this RecyclerView or on any other
   * RecyclerView field; the holder of the binding has to do that before the list can show rows.
   */
  @NonNull
  public final RecyclerView organizationEventsList;

  @NonNull
  public final MaterialTextView organizationEventsTitle;

  /**
   * A ConstraintLayout container, stored as its own field. Code can therefore change the whole
   * group, for example its visibility, without walking its children.
   */
  @NonNull
  public final ConstraintLayout organizationReview;

  @NonNull
  public final MaterialTextView organizationStatus;

  /**
   * Declared as a plain ImageView rather than a Material type. Any ImageView subclass in the
   * layout satisfies the cast in bind.
   */
  @NonNull
  public final ImageView organizationStatusIcon;

  /**
   * This field opens the first of four sections with the same shape: certificates, edu
   * certificates, tags and trophies. Each section has a ConstraintLayout container plus Count
   * text, List RecyclerView, ShowAll button and Title text fields. Keeping the suffixes the same
   * across the four sections lets code treat them alike. Each member is still a separate required
   * lookup in bind.
   */
  @NonNull
  public final ConstraintLayout profileMeOrganizatorAboutCertificates;

  @NonNull
  public final MaterialTextView profileMeOrganizatorAboutCertificatesCount;

  @NonNull
  public final RecyclerView profileMeOrganizatorAboutCertificatesList;

  @NonNull
  public final MaterialButton profileMeOrganizatorAboutCertificatesShowAll;

  @NonNull
  public final MaterialTextView profileMeOrganizatorAboutCertificatesTitle;

  /**
   * Second of the four same-shaped sections. Its five views follow the container, Count, List,
   * ShowAll, Title pattern of the certificates group above, with an Edu prefix on every name.
   */
  @NonNull
  public final ConstraintLayout profileMeOrganizatorAboutEduCertificates;

  @NonNull
  public final MaterialTextView profileMeOrganizatorAboutEduCertificatesCount;

  @NonNull
  public final RecyclerView profileMeOrganizatorAboutEduCertificatesList;

  @NonNull
  public final MaterialButton profileMeOrganizatorAboutEduCertificatesShowAll;

  @NonNull
  public final MaterialTextView profileMeOrganizatorAboutEduCertificatesTitle;

  /**
   * Third of the four same-shaped sections. Its tag views use the same five suffixes and types as
   * the certificates and edu certificates groups.
   */
  @NonNull
  public final ConstraintLayout profileMeOrganizatorAboutTags;

  @NonNull
  public final MaterialTextView profileMeOrganizatorAboutTagsCount;

  @NonNull
  public final RecyclerView profileMeOrganizatorAboutTagsList;

  @NonNull
  public final MaterialButton profileMeOrganizatorAboutTagsShowAll;

  @NonNull
  public final MaterialTextView profileMeOrganizatorAboutTagsTitle;

  /**
   * Last of the four same-shaped sections. After it, the fields turn to the analytics block, whose
   * groups have a different shape.
   */
  @NonNull
  public final ConstraintLayout profileMeOrganizatorAboutTrophies;

  @NonNull
  public final MaterialTextView profileMeOrganizatorAboutTrophiesCount;

  @NonNull
  public final RecyclerView profileMeOrganizatorAboutTrophiesList;

  @NonNull
  public final MaterialButton profileMeOrganizatorAboutTrophiesShowAll;

  @NonNull
  public final MaterialTextView profileMeOrganizatorAboutTrophiesTitle;

  /**
   * A ConstraintLayout that holds the analytics block. It is bound separately from the four
   * LinearLayout groups that follow, so the block and each group can be reached on their own.
   */
  @NonNull
  public final ConstraintLayout profileMeOrganizatorAnalyticsContainer;

  /**
   * First of four analytics groups: GoodActions, Hours, Organizations and Volouners. Each group is
   * a LinearLayout with a Count text and a Title text, three required lookups per group.
   */
  @NonNull
  public final LinearLayout profileMeOrganizatorAnalyticsGoodActions;

  @NonNull
  public final MaterialTextView profileMeOrganizatorAnalyticsGoodActionsCount;

  @NonNull
  public final MaterialTextView profileMeOrganizatorAnalyticsGoodActionsTitle;

  @NonNull
  public final LinearLayout profileMeOrganizatorAnalyticsHours;

  @NonNull
  public final MaterialTextView profileMeOrganizatorAnalyticsHoursCount;

  @NonNull
  public final MaterialTextView profileMeOrganizatorAnalyticsHoursTitle;

  @NonNull
  public final LinearLayout profileMeOrganizatorAnalyticsOrganizations;

  @NonNull
  public final MaterialTextView profileMeOrganizatorAnalyticsOrganizationsCount;

  @NonNull
  public final MaterialTextView profileMeOrganizatorAnalyticsOrganizationsTitle;

  /**
   * The only analytics text that is not tied to one of the four LinearLayout groups. It has no
   * Count partner.
   */
  @NonNull
  public final MaterialTextView profileMeOrganizatorAnalyticsTitle;

  @NonNull
  public final LinearLayout profileMeOrganizatorAnalyticsVolouners;

  @NonNull
  public final MaterialTextView profileMeOrganizatorAnalyticsVolounersCount;

  @NonNull
  public final MaterialTextView profileMeOrganizatorAnalyticsVolounersTitle;

  /**
   * The avatar is an ImageView. Nothing here loads an image into it; the field only gives access
   * to the view.
   */
  @NonNull
  public final ImageView profileMeOrganizatorAvatar;

  /**
   * Separate container field around the avatar. Code can move or hide the container without
   * touching the ImageView itself.
   */
  @NonNull
  public final ConstraintLayout profileMeOrganizatorAvatarContainer;

  /**
   * A FlexboxLayout from the Google flexbox library. The view with this ID must be of that class,
   * or bind fails when it assigns the lookup result.
   */
  @NonNull
  public final FlexboxLayout profileMeOrganizatorAvatarDescription;

  /**
   * Declared only as View, so any widget class under this ID passes the lookup. It is the one
   * field whose type puts no limit on the view's class.
   */
  @NonNull
  public final View profileMeOrganizatorBottomSpace;

  /**
   * Categories use a RecyclerView list and a Title text, without the container, Count and ShowAll
   * fields of the four sections.
   */
  @NonNull
  public final RecyclerView profileMeOrganizatorCategoriesList;

  @NonNull
  public final MaterialTextView profileMeOrganizatorCategoriesTitle;

  /**
   * Start of the contacts group: a heading text, five single-value texts (City, Email, Leader,
   * Phone, Site) and a socials RecyclerView with its own Title.
   */
  @NonNull
  public final MaterialTextView profileMeOrganizatorContacts;

  @NonNull
  public final MaterialTextView profileMeOrganizatorContactsCity;

  @NonNull
  public final MaterialTextView profileMeOrganizatorContactsEmail;

  @NonNull
  public final MaterialTextView profileMeOrganizatorContactsLeader;

  @NonNull
  public final MaterialTextView profileMeOrganizatorContactsPhone;

  @NonNull
  public final MaterialTextView profileMeOrganizatorContactsSite;

  /**
   * The socials are a RecyclerView, unlike the other contact entries, which are single
   * MaterialTextViews.
   */
  @NonNull
  public final RecyclerView profileMeOrganizatorContactsSocials;

  @NonNull
  public final MaterialTextView profileMeOrganizatorContactsSocialsTitle;

  /**
   * A NestedScrollView, so this content scrolls inside the FrameLayout root. The layout must use
   * exactly this class or a subclass under this ID.
   */
  @NonNull
  public final NestedScrollView profileMeOrganizatorContent;

  /**
   * LinearLayout bound apart from the scroll view that holds it, so its children can be reached
   * without going through NestedScrollView.
   */
  @NonNull
  public final LinearLayout profileMeOrganizatorContentMain;

  @NonNull
  public final MaterialTextView profileMeOrganizatorDescription;

  @NonNull
  public final MaterialTextView profileMeOrganizatorDescriptionTitle;

  /**
   * Documents follow the categories shape: a RecyclerView list with a Title text and nothing more.
   */
  @NonNull
  public final RecyclerView profileMeOrganizatorDocumentsList;

  @NonNull
  public final MaterialTextView profileMeOrganizatorDocumentsTitle;

  /**
   * Header LinearLayout, bound as its own field alongside the single texts looked up near it.
   */
  @NonNull
  public final LinearLayout profileMeOrganizatorHeader;

  @NonNull
  public final MaterialTextView profileMeOrganizatorId;

  @NonNull
  public final MaterialTextView profileMeOrganizatorInfoFullName;

  @NonNull
  public final MaterialTextView profileMeOrganizatorInfoImages;

  @NonNull
  public final MaterialTextView profileMeOrganizatorInfoTitle;

  @NonNull
  public final MaterialTextView profileMeOrganizatorInfoVideos;

  @NonNull
  public final MaterialTextView profileMeOrganizatorInfoVolunteers;

  @NonNull
  public final MaterialTextView profileMeOrganizatorName;

  @NonNull
  public final MaterialTextView profileMeOrganizatorRating;

  /**
   * The requests group pairs a LinearLayout with a Count text, the same as an analytics group but
   * without a Title field.
   */
  @NonNull
  public final LinearLayout profileMeOrganizatorRequests;

  @NonNull
  public final MaterialTextView profileMeOrganizatorRequestsCount;

  @NonNull
  public final MaterialTextView profileMeOrganizatorResults;

  @NonNull
  public final MaterialTextView profileMeOrganizatorResultsTitle;

  /**
   * Reviews use a ShowAll-style button (ReviewAll), a RecyclerView list and a Title. They have no
   * Count or container field, unlike the four sections.
   */
  @NonNull
  public final MaterialButton profileMeOrganizatorReviewAll;

  @NonNull
  public final RecyclerView profileMeOrganizatorReviewList;

  @NonNull
  public final MaterialTextView profileMeOrganizatorReviewTitle;

  /**
   * LinearLayout that groups the rating. It is distinct from the profileMeOrganizatorRating text,
   * which is a separate lookup.
   */
  @NonNull
  public final LinearLayout profileRatingContainer;

  /**
   * Binding for the included skeleton sub-layout. Its views are reached through this object's
   * fields, not through fields declared in this class.
   */
  @NonNull
  public final LayoutProfileMeOrganizatorSkeletonBinding skeleton;

  /**
   * Binding for the included toolbar sub-layout. Like authorization and skeleton, it is built
   * inside bind from the view found under its ID.
   */
  @NonNull
  public final LayoutProfileToolbarBinding toolbar;

  /**
   * Private, so only bind can call it, and only after every lookup has succeeded. The parameter
   * order must match the argument list in bind exactly. Many neighbouring parameters share the
   * type MaterialTextView, so swapping two of them still compiles but stores the wrong view in
   * each field.
   */
  private FragmentProfilePersonalOrganizationBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton addEvent, @NonNull LayoutPlugAuthorizationProfileBinding authorization,
      @NonNull MaterialButton organizationEventsAll,
      @NonNull MaterialTextView organizationEventsEmptyMessage,
      @NonNull RecyclerView organizationEventsList, @NonNull MaterialTextView organizationEventsTitle,
      @NonNull ConstraintLayout organizationReview, @NonNull MaterialTextView organizationStatus,
      @NonNull ImageView organizationStatusIcon,
      @NonNull ConstraintLayout profileMeOrganizatorAboutCertificates,
      @NonNull MaterialTextView profileMeOrganizatorAboutCertificatesCount,
      @NonNull RecyclerView profileMeOrganizatorAboutCertificatesList,
      @NonNull MaterialButton profileMeOrganizatorAboutCertificatesShowAll,
      @NonNull MaterialTextView profileMeOrganizatorAboutCertificatesTitle,
      @NonNull ConstraintLayout profileMeOrganizatorAboutEduCertificates,
      @NonNull MaterialTextView profileMeOrganizatorAboutEduCertificatesCount,
      @NonNull RecyclerView profileMeOrganizatorAboutEduCertificatesList,
      @NonNull MaterialButton profileMeOrganizatorAboutEduCertificatesShowAll,
      @NonNull MaterialTextView profileMeOrganizatorAboutEduCertificatesTitle,
      @NonNull ConstraintLayout profileMeOrganizatorAboutTags,
      @NonNull MaterialTextView profileMeOrganizatorAboutTagsCount,
      @NonNull RecyclerView profileMeOrganizatorAboutTagsList,
      @NonNull MaterialButton profileMeOrganizatorAboutTagsShowAll,
      @NonNull MaterialTextView profileMeOrganizatorAboutTagsTitle,
      @NonNull ConstraintLayout profileMeOrganizatorAboutTrophies,
      @NonNull MaterialTextView profileMeOrganizatorAboutTrophiesCount,
      @NonNull RecyclerView profileMeOrganizatorAboutTrophiesList,
      @NonNull MaterialButton profileMeOrganizatorAboutTrophiesShowAll,
      @NonNull MaterialTextView profileMeOrganizatorAboutTrophiesTitle,
      @NonNull ConstraintLayout profileMeOrganizatorAnalyticsContainer,
      @NonNull LinearLayout profileMeOrganizatorAnalyticsGoodActions,
      @NonNull MaterialTextView profileMeOrganizatorAnalyticsGoodActionsCount,
      @NonNull MaterialTextView profileMeOrganizatorAnalyticsGoodActionsTitle,
      @NonNull LinearLayout profileMeOrganizatorAnalyticsHours,
      @NonNull MaterialTextView profileMeOrganizatorAnalyticsHoursCount,
      @NonNull MaterialTextView profileMeOrganizatorAnalyticsHoursTitle,
      @NonNull LinearLayout profileMeOrganizatorAnalyticsOrganizations,
      @NonNull MaterialTextView profileMeOrganizatorAnalyticsOrganizationsCount,
      @NonNull MaterialTextView profileMeOrganizatorAnalyticsOrganizationsTitle,
      @NonNull MaterialTextView profileMeOrganizatorAnalyticsTitle,
      @NonNull LinearLayout profileMeOrganizatorAnalyticsVolouners,
      @NonNull MaterialTextView profileMeOrganizatorAnalyticsVolounersCount,
      @NonNull MaterialTextView profileMeOrganizatorAnalyticsVolounersTitle,
      @NonNull ImageView profileMeOrganizatorAvatar,
      @NonNull ConstraintLayout profileMeOrganizatorAvatarContainer,
      @NonNull FlexboxLayout profileMeOrganizatorAvatarDescription,
      @NonNull View profileMeOrganizatorBottomSpace,
      @NonNull RecyclerView profileMeOrganizatorCategoriesList,
      @NonNull MaterialTextView profileMeOrganizatorCategoriesTitle,
      @NonNull MaterialTextView profileMeOrganizatorContacts,
      @NonNull MaterialTextView profileMeOrganizatorContactsCity,
      @NonNull MaterialTextView profileMeOrganizatorContactsEmail,
      @NonNull MaterialTextView profileMeOrganizatorContactsLeader,
      @NonNull MaterialTextView profileMeOrganizatorContactsPhone,
      @NonNull MaterialTextView profileMeOrganizatorContactsSite,
      @NonNull RecyclerView profileMeOrganizatorContactsSocials,
      @NonNull MaterialTextView profileMeOrganizatorContactsSocialsTitle,
      @NonNull NestedScrollView profileMeOrganizatorContent,
      @NonNull LinearLayout profileMeOrganizatorContentMain,
      @NonNull MaterialTextView profileMeOrganizatorDescription,
      @NonNull MaterialTextView profileMeOrganizatorDescriptionTitle,
      @NonNull RecyclerView profileMeOrganizatorDocumentsList,
      @NonNull MaterialTextView profileMeOrganizatorDocumentsTitle,
      @NonNull LinearLayout profileMeOrganizatorHeader, @NonNull MaterialTextView profileMeOrganizatorId,
      @NonNull MaterialTextView profileMeOrganizatorInfoFullName,
      @NonNull MaterialTextView profileMeOrganizatorInfoImages,
      @NonNull MaterialTextView profileMeOrganizatorInfoTitle,
      @NonNull MaterialTextView profileMeOrganizatorInfoVideos,
      @NonNull MaterialTextView profileMeOrganizatorInfoVolunteers,
      @NonNull MaterialTextView profileMeOrganizatorName,
      @NonNull MaterialTextView profileMeOrganizatorRating,
      @NonNull LinearLayout profileMeOrganizatorRequests,
      @NonNull MaterialTextView profileMeOrganizatorRequestsCount,
      @NonNull MaterialTextView profileMeOrganizatorResults,
      @NonNull MaterialTextView profileMeOrganizatorResultsTitle,
      @NonNull MaterialButton profileMeOrganizatorReviewAll,
      @NonNull RecyclerView profileMeOrganizatorReviewList,
      @NonNull MaterialTextView profileMeOrganizatorReviewTitle,
      @NonNull LinearLayout profileRatingContainer,
      @NonNull LayoutProfileMeOrganizatorSkeletonBinding skeleton,
      @NonNull LayoutProfileToolbarBinding toolbar) {
    // Plain assignments with no null checks. Every reference comes from bind, which has already
    // rejected null lookups, so no further checking happens here.
    this.rootView = rootView;
    this.addEvent = addEvent;
    // The stored value is the nested binding object that bind built. The raw included view can
    // still be reached through that binding's own root.
    this.authorization = authorization;
    this.organizationEventsAll = organizationEventsAll;
    this.organizationEventsEmptyMessage = organizationEventsEmptyMessage;
    this.organizationEventsList = organizationEventsList;
    this.organizationEventsTitle = organizationEventsTitle;
    this.organizationReview = organizationReview;
    this.organizationStatus = organizationStatus;
    this.organizationStatusIcon = organizationStatusIcon;
    this.profileMeOrganizatorAboutCertificates = profileMeOrganizatorAboutCertificates;
    this.profileMeOrganizatorAboutCertificatesCount = profileMeOrganizatorAboutCertificatesCount;
    this.profileMeOrganizatorAboutCertificatesList = profileMeOrganizatorAboutCertificatesList;
    this.profileMeOrganizatorAboutCertificatesShowAll = profileMeOrganizatorAboutCertificatesShowAll;
    this.profileMeOrganizatorAboutCertificatesTitle = profileMeOrganizatorAboutCertificatesTitle;
    this.profileMeOrganizatorAboutEduCertificates = profileMeOrganizatorAboutEduCertificates;
    this.profileMeOrganizatorAboutEduCertificatesCount = profileMeOrganizatorAboutEduCertificatesCount;
    this.profileMeOrganizatorAboutEduCertificatesList = profileMeOrganizatorAboutEduCertificatesList;
    this.profileMeOrganizatorAboutEduCertificatesShowAll = profileMeOrganizatorAboutEduCertificatesShowAll;
    this.profileMeOrganizatorAboutEduCertificatesTitle = profileMeOrganizatorAboutEduCertificatesTitle;
    this.profileMeOrganizatorAboutTags = profileMeOrganizatorAboutTags;
    this.profileMeOrganizatorAboutTagsCount = profileMeOrganizatorAboutTagsCount;
    this.profileMeOrganizatorAboutTagsList = profileMeOrganizatorAboutTagsList;
    this.profileMeOrganizatorAboutTagsShowAll = profileMeOrganizatorAboutTagsShowAll;
    this.profileMeOrganizatorAboutTagsTitle = profileMeOrganizatorAboutTagsTitle;
    this.profileMeOrganizatorAboutTrophies = profileMeOrganizatorAboutTrophies;
    this.profileMeOrganizatorAboutTrophiesCount = profileMeOrganizatorAboutTrophiesCount;
    this.profileMeOrganizatorAboutTrophiesList = profileMeOrganizatorAboutTrophiesList;
    this.profileMeOrganizatorAboutTrophiesShowAll = profileMeOrganizatorAboutTrophiesShowAll;
    this.profileMeOrganizatorAboutTrophiesTitle = profileMeOrganizatorAboutTrophiesTitle;
    this.profileMeOrganizatorAnalyticsContainer = profileMeOrganizatorAnalyticsContainer;
    this.profileMeOrganizatorAnalyticsGoodActions = profileMeOrganizatorAnalyticsGoodActions;
    this.profileMeOrganizatorAnalyticsGoodActionsCount = profileMeOrganizatorAnalyticsGoodActionsCount;
    this.profileMeOrganizatorAnalyticsGoodActionsTitle = profileMeOrganizatorAnalyticsGoodActionsTitle;
    this.profileMeOrganizatorAnalyticsHours = profileMeOrganizatorAnalyticsHours;
    this.profileMeOrganizatorAnalyticsHoursCount = profileMeOrganizatorAnalyticsHoursCount;
    this.profileMeOrganizatorAnalyticsHoursTitle = profileMeOrganizatorAnalyticsHoursTitle;
    this.profileMeOrganizatorAnalyticsOrganizations = profileMeOrganizatorAnalyticsOrganizations;
    this.profileMeOrganizatorAnalyticsOrganizationsCount = profileMeOrganizatorAnalyticsOrganizationsCount;
    this.profileMeOrganizatorAnalyticsOrganizationsTitle = profileMeOrganizatorAnalyticsOrganizationsTitle;
    this.profileMeOrganizatorAnalyticsTitle = profileMeOrganizatorAnalyticsTitle;
    this.profileMeOrganizatorAnalyticsVolouners = profileMeOrganizatorAnalyticsVolouners;
    this.profileMeOrganizatorAnalyticsVolounersCount = profileMeOrganizatorAnalyticsVolounersCount;
    this.profileMeOrganizatorAnalyticsVolounersTitle = profileMeOrganizatorAnalyticsVolounersTitle;
    this.profileMeOrganizatorAvatar = profileMeOrganizatorAvatar;
    this.profileMeOrganizatorAvatarContainer = profileMeOrganizatorAvatarContainer;
    this.profileMeOrganizatorAvatarDescription = profileMeOrganizatorAvatarDescription;
    this.profileMeOrganizatorBottomSpace = profileMeOrganizatorBottomSpace;
    this.profileMeOrganizatorCategoriesList = profileMeOrganizatorCategoriesList;
    this.profileMeOrganizatorCategoriesTitle = profileMeOrganizatorCategoriesTitle;
    this.profileMeOrganizatorContacts = profileMeOrganizatorContacts;
    this.profileMeOrganizatorContactsCity = profileMeOrganizatorContactsCity;
    this.profileMeOrganizatorContactsEmail = profileMeOrganizatorContactsEmail;
    this.profileMeOrganizatorContactsLeader = profileMeOrganizatorContactsLeader;
    this.profileMeOrganizatorContactsPhone = profileMeOrganizatorContactsPhone;
    this.profileMeOrganizatorContactsSite = profileMeOrganizatorContactsSite;
    this.profileMeOrganizatorContactsSocials = profileMeOrganizatorContactsSocials;
    this.profileMeOrganizatorContactsSocialsTitle = profileMeOrganizatorContactsSocialsTitle;
    this.profileMeOrganizatorContent = profileMeOrganizatorContent;
    this.profileMeOrganizatorContentMain = profileMeOrganizatorContentMain;
    this.profileMeOrganizatorDescription = profileMeOrganizatorDescription;
    this.profileMeOrganizatorDescriptionTitle = profileMeOrganizatorDescriptionTitle;
    this.profileMeOrganizatorDocumentsList = profileMeOrganizatorDocumentsList;
    this.profileMeOrganizatorDocumentsTitle = profileMeOrganizatorDocumentsTitle;
    this.profileMeOrganizatorHeader = profileMeOrganizatorHeader;
    this.profileMeOrganizatorId = profileMeOrganizatorId;
    this.profileMeOrganizatorInfoFullName = profileMeOrganizatorInfoFullName;
    this.profileMeOrganizatorInfoImages = profileMeOrganizatorInfoImages;
    this.profileMeOrganizatorInfoTitle = profileMeOrganizatorInfoTitle;
    this.profileMeOrganizatorInfoVideos = profileMeOrganizatorInfoVideos;
    this.profileMeOrganizatorInfoVolunteers = profileMeOrganizatorInfoVolunteers;
    this.profileMeOrganizatorName = profileMeOrganizatorName;
    this.profileMeOrganizatorRating = profileMeOrganizatorRating;
    this.profileMeOrganizatorRequests = profileMeOrganizatorRequests;
    this.profileMeOrganizatorRequestsCount = profileMeOrganizatorRequestsCount;
    this.profileMeOrganizatorResults = profileMeOrganizatorResults;
    this.profileMeOrganizatorResultsTitle = profileMeOrganizatorResultsTitle;
    this.profileMeOrganizatorReviewAll = profileMeOrganizatorReviewAll;
    this.profileMeOrganizatorReviewList = profileMeOrganizatorReviewList;
    this.profileMeOrganizatorReviewTitle = profileMeOrganizatorReviewTitle;
    this.profileRatingContainer = profileRatingContainer;
    // The skeleton and toolbar bindings are stored last, matching their place at the end of both
    // the parameter list and the argument list.
    this.skeleton = skeleton;
    this.toolbar = toolbar;
  }

  /**
   * Satisfies ViewBinding.getRoot with a narrower return type, FrameLayout. Callers that use this
   * class directly get the layout's root type without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same instance every time; no view is created or copied here.
    return rootView;
  }

  /**
   * Shortcut for the case with no parent. It passes a null parent and attachToParent false, so the
   * root is not attached anywhere.
   */
  @NonNull
  public static FragmentProfilePersonalOrganizationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater cannot create layout parameters for the root, so layout_
    // attributes on the root element are not applied until something adds the root to a container.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it in one call. When attachToParent is true the root is also
   * added to parent, and parent must then be non-null.
   */
  @NonNull
  public static FragmentProfilePersonalOrganizationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachment, even when the caller asked to attach. With true,
    // LayoutInflater returns the parent instead of the inflated root, and bind would then search
    // the wrong view. Passing parent still lets the inflater build layout parameters that fit that
    // parent.
    View root = inflater.inflate(R.layout.fragment_profile_personal_organization, parent, false);
    // The root is added to the parent here by hand instead of by the inflater. The root variable
    // therefore stays the layout's own root, whatever the flag. A true flag with a null parent
    // throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is bound after it is added, so a missing view throws even when the root has already
    // joined the parent.
    return bind(root);
  }

  /**
   * Works on any view tree that holds these IDs below rootView, whether it came from inflate or
   * from another source such as an existing fragment view. It returns a complete binding or
   * throws; it never returns null or a partly filled binding.
   */
  @NonNull
  public static FragmentProfilePersonalOrganizationBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that after a break it still holds the ID of the
    // lookup that failed, which the error message below reads.
    int id;
    // Labelled block used as an early exit. Each failed lookup runs break missingId, which skips
    // the rest of the block, including the return, and lands on the code that throws. The return
    // at the end of the block is the only normal exit.
    missingId: {
      // Every lookup first stores its ID in id and then searches. That order is what makes the
      // error message name the right view. Removing an id assignment would report the previous
      // view instead.
      id = R.id.add_event;
      // ViewBindings.findChildViewById searches the children of rootView and returns null when no
      // match exists. The generic result is cast to the declared type on assignment, so a view of
      // the wrong class throws ClassCastException here instead of taking the missing-ID path.
      MaterialButton addEvent = ViewBindings.findChildViewById(rootView, id);
      if (addEvent == null) {
        break missingId;
      }

      // Checks run in this fixed order, and only the first missing ID is reported. If both
      // organization_status and skeleton were absent, the message would name organization_status,
      // because it is checked earlier.
      id = R.id.authorization;
      // Looked up as a plain View because it is the root of an included sub-layout. Its typed
      // binding is built from it on the next statement.
      View authorization = ViewBindings.findChildViewById(rootView, id);
      if (authorization == null) {
        break missingId;
      }
      // The nested binding is created as soon as its root is found. If that nested bind call
      // throws, the exception leaves this method directly and does not pass through the missingId
      // path, because it is not a break.
      LayoutPlugAuthorizationProfileBinding binding_authorization = LayoutPlugAuthorizationProfileBinding.bind(authorization);

      id = R.id.organization_events_all;
      MaterialButton organizationEventsAll = ViewBindings.findChildViewById(rootView, id);
      if (organizationEventsAll == null) {
        break missingId;
      }

      id = R.id.organization_events_empty_message;
      MaterialTextView organizationEventsEmptyMessage = ViewBindings.findChildViewById(rootView, id);
      if (organizationEventsEmptyMessage == null) {
        break missingId;
      }

      id = R.id.organization_events_list;
      RecyclerView organizationEventsList = ViewBindings.findChildViewById(rootView, id);
      if (organizationEventsList == null) {
        break missingId;
      }

      id = R.id.organization_events_title;
      MaterialTextView organizationEventsTitle = ViewBindings.findChildViewById(rootView, id);
      if (organizationEventsTitle == null) {
        break missingId;
      }

      id = R.id.organization_review;
      // The first container lookup. ConstraintLayout here and in the field must match the layout's
      // element class for the assignment to succeed.
      ConstraintLayout organizationReview = ViewBindings.findChildViewById(rootView, id);
      if (organizationReview == null) {
        break missingId;
      }

      id = R.id.organization_status;
      MaterialTextView organizationStatus = ViewBindings.findChildViewById(rootView, id);
      if (organizationStatus == null) {
        break missingId;
      }

      id = R.id.organization_status_icon;
      ImageView organizationStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (organizationStatusIcon == null) {
        break missingId;
      }

      // Start of the certificates section lookups. The next four lookups follow the same Count,
      // List, ShowAll, Title order used for the other three sections, and each member is required
      // on its own.
      id = R.id.profile_me_organizator_about_certificates;
      ConstraintLayout profileMeOrganizatorAboutCertificates = ViewBindings.findChildViewById(rootView, id);
      if (profileMeOrganizatorAboutCertificates == null) {
        break missingId;
      }

      id = R.id.profile_me_organizator_about_certificates_count;
      MaterialTextView profileMeOrganizatorAboutCertificatesCount = ViewBindings.findChildViewById(rootView, id);
      if (profileMeOrganizatorAboutCertificatesCount == null) {
        break missingId;
      }

      id = R.id.profile_me_organizator_about_certificates_list;
      RecyclerView profileMeOrganizatorAboutCertificatesList = ViewBindings.findChildViewById(rootView, id);
      if (profileMeOrganizatorAboutCertificatesList == null) {
        break missingId;
      }

      id = R.id.profile_me_organizator_about_certificates_show_all;
      MaterialButton profileMeOrganizatorAboutCertificatesShowAll = ViewBindings.findChildViewById(rootView, id);
      if (profileMeOrganizatorAboutCertificatesShowAll == null) {
        break missingId;
      }

      id = R.id.profile_me_organizator_about_certificates_title;
      MaterialTextView profileMeOrganizatorAboutCertificatesTitle = ViewBindings.findChildViewById(rootView, id);
      if (profileMeOrganizatorAboutCertificatesTitle == null) {
        break missingId;
      }

      id = R.id.profile_me_organizator_about_edu_certificates;
      ConstraintLayout profileMeOrganizatorAboutEduCertificates = ViewBindings.findChildViewById(rootView, id);
      if (profileMeOrganizatorAboutEduCertificates == null) {
        break missingId;
      }

      id = R.id.profile_me_organizator_about_edu_certificates_count;
      MaterialTextView profileMeOrganizatorAboutEduCertificatesCount = ViewBindings.findChildViewById(rootView, id);
      if (profileMeOrganizatorAboutEduCertificatesCount == null) {
        break missingId;
      }

      id = R.id.profile_me_organizator_about_edu_certificates_list;
      RecyclerView profileMeOrganizatorAboutEduCertificatesList = ViewBindings.findChildViewById(rootView, id);
      if (profileMeOrganizatorAboutEduCertificatesList == null) {
        break missingId;
      }

      id = R.id.profile_me_organizator_about_edu_certificates_show_all;
      MaterialButton profileMeOrganizatorAboutEduCertificatesShowAll = ViewBindings.findChildViewById(rootView, id);
      if (profileMeOrganizatorAboutEduCertificatesShowAll == null) {
        break missingId;
      }

      id = R.id.profile_me_organizator_about_edu_certificates_title;
      MaterialTextView profileMeOrganizatorAboutEduCertificatesTitle = ViewBindings.findChildViewById(rootView, id);
      if (profileMeOrganizatorAboutEduCertificatesTitle == null) {
        break missingId;
      }

      id = R.id.profile_me_organizator_about_tags;
      ConstraintLayout profileMeOrganizatorAboutTags = ViewBindings.findChildViewById(rootView, id);
      if (profileMeOrganizatorAboutTags == null) {
        break missingId;
      }

      id = R.id.profile_me_organizator_about_tags_count;
      MaterialTextView profileMeOrganizatorAboutTagsCount = ViewBindings.findChildViewById(rootView, id);
      if (profileMeOrganizatorAboutTagsCount == null) {
        break missingId;
      }

      id = R.id.profile_me_organizator_about_tags_list;
      RecyclerView profileMeOrganizatorAboutTagsList = ViewBindings.findChildViewById(rootView, id);
      if (profileMeOrganizatorAboutTagsList == null) {
        break missingId;
      }

      id = R.id.profile_me_organizator_about_tags_show_all;
      MaterialButton profileMeOrganizatorAboutTagsShowAll = ViewBindings.findChildViewById(rootView, id);
      if (profileMeOrganizatorAboutTagsShowAll == null) {
        break missingId;
      }

      id = R.id.profile_me_organizator_about_tags_title;
      MaterialTextView profileMeOrganizatorAboutTagsTitle = ViewBindings.findChildViewById(rootView, id);
      if (profileMeOrganizatorAboutTagsTitle == null) {
        break missingId;
      }

      id = R.id.profile_me_organizator_about_trophies;
      ConstraintLayout profileMeOrganizatorAboutTrophies = ViewBindings.findChildViewById(rootView, id);
      if (profileMeOrganizatorAboutTrophies == null) {
        break missingId;
      }

      id = R.id.profile_me_organizator_about_trophies_count;
      MaterialTextView profileMeOrganizatorAboutTrophiesCount = ViewBindings.findChildViewById(rootView, id);
      if (profileMeOrganizatorAboutTrophiesCount == null) {
        break missingId;
      }

      id = R.id.profile_me_organizator_about_trophies_list;
      RecyclerView profileMeOrganizatorAboutTrophiesList = ViewBindings.findChildViewById(rootView, id);
      if (profileMeOrganizatorAboutTrophiesList == null) {
        break missingId;
      }

      id = R.id.profile_me_organizator_about_trophies_show_all;
      MaterialButton profileMeOrganizatorAboutTrophiesShowAll = ViewBindings.findChildViewById(rootView, id);
      if (profileMeOrganizatorAboutTrophiesShowAll == null) {
        break missingId;
      }

      id = R.id.profile_me_organizator_about_trophies_title;
      MaterialTextView profileMeOrganizatorAboutTrophiesTitle = ViewBindings.findChildViewById(rootView, id);
      if (profileMeOrganizatorAboutTrophiesTitle == null) {
        break missingId;
      }

      id = R.id.profile_me_organizator_analytics_container;
      ConstraintLayout profileMeOrganizatorAnalyticsContainer = ViewBindings.findChildViewById(rootView, id);
      if (profileMeOrganizatorAnalyticsContainer == null) {
        break missingId;
      }

      // Start of the analytics group lookups. Each group's LinearLayout is checked before its
      // Count and Title texts, though nothing depends on that order apart from which ID is
      // reported first when several are missing.
      id = R.id.profile_me_organizator_analytics_good_actions;
      LinearLayout profileMeOrganizatorAnalyticsGoodActions = ViewBindings.findChildViewById(rootView, id);
      if (profileMeOrganizatorAnalyticsGoodActions == null) {
        break missingId;
      }

      id = R.id.profile_me_organizator_analytics_good_actions_count;
      MaterialTextView profileMeOrganizatorAnalyticsGoodActionsCount = ViewBindings.findChildViewById(rootView, id);
      if (profileMeOrganizatorAnalyticsGoodActionsCount == null) {
        break missingId;
      }

      id = R.id.profile_me_organizator_analytics_good_actions_title;
      MaterialTextView profileMeOrganizatorAnalyticsGoodActionsTitle = ViewBindings.findChildViewById(rootView, id);
      if (profileMeOrganizatorAnalyticsGoodActionsTitle == null) {
        break missingId;
      }

      id = R.id.profile_me_organizator_analytics_hours;
      LinearLayout profileMeOrganizatorAnalyticsHours = ViewBindings.findChildViewById(rootView, id);
      if (profileMeOrganizatorAnalyticsHours == null) {
        break missingId;
      }

      id = R.id.profile_me_organizator_analytics_hours_count;
      MaterialTextView profileMeOrganizatorAnalyticsHoursCount = ViewBindings.findChildViewById(rootView, id);
      if (profileMeOrganizatorAnalyticsHoursCount == null) {
        break missingId;
      }

      id = R.id.profile_me_organizator_analytics_hours_title;
      MaterialTextView profileMeOrganizatorAnalyticsHoursTitle = ViewBindings.findChildViewById(rootView, id);
      if (profileMeOrganizatorAnalyticsHoursTitle == null) {
        break missingId;
      }

      id = R.id.profile_me_organizator_analytics_organizations;
      LinearLayout profileMeOrganizatorAnalyticsOrganizations = ViewBindings.findChildViewById(rootView, id);
      if (profileMeOrganizatorAnalyticsOrganizations == null) {
        break missingId;
      }

      id = R.id.profile_me_organizator_analytics_organizations_count;
      MaterialTextView profileMeOrganizatorAnalyticsOrganizationsCount = ViewBindings.findChildViewById(rootView, id);
      if (profileMeOrganizatorAnalyticsOrganizationsCount == null) {
        break missingId;
      }

      id = R.id.profile_me_organizator_analytics_organizations_title;
      MaterialTextView profileMeOrganizatorAnalyticsOrganizationsTitle = ViewBindings.findChildViewById(rootView, id);
      if (profileMeOrganizatorAnalyticsOrganizationsTitle == null) {
        break missingId;
      }

      id = R.id.profile_me_organizator_analytics_title;
      MaterialTextView profileMeOrganizatorAnalyticsTitle = ViewBindings.findChildViewById(rootView, id);
      if (profileMeOrganizatorAnalyticsTitle == null) {
        break missingId;
      }

      id = R.id.profile_me_organizator_analytics_volouners;
      LinearLayout profileMeOrganizatorAnalyticsVolouners = ViewBindings.findChildViewById(rootView, id);
      if (profileMeOrganizatorAnalyticsVolouners == null) {
        break missingId;
      }

      id = R.id.profile_me_organizator_analytics_volouners_count;
      MaterialTextView profileMeOrganizatorAnalyticsVolounersCount = ViewBindings.findChildViewById(rootView, id);
      if (profileMeOrganizatorAnalyticsVolounersCount == null) {
        break missingId;
      }

      id = R.id.profile_me_organizator_analytics_volouners_title;
      MaterialTextView profileMeOrganizatorAnalyticsVolounersTitle = ViewBindings.findChildViewById(rootView, id);
      if (profileMeOrganizatorAnalyticsVolounersTitle == null) {
        break missingId;
      }

      id = R.id.profile_me_organizator_avatar;
      ImageView profileMeOrganizatorAvatar = ViewBindings.findChildViewById(rootView, id);
      if (profileMeOrganizatorAvatar == null) {
        break missingId;
      }

      id = R.id.profile_me_organizator_avatar_container;
      ConstraintLayout profileMeOrganizatorAvatarContainer = ViewBindings.findChildViewById(rootView, id);
      if (profileMeOrganizatorAvatarContainer == null) {
        break missingId;
      }

      id = R.id.profile_me_organizator_avatar_description;
      FlexboxLayout profileMeOrganizatorAvatarDescription = ViewBindings.findChildViewById(rootView, id);
      if (profileMeOrganizatorAvatarDescription == null) {
        break missingId;
      }

      id = R.id.profile_me_organizator_bottom_space;
      // Typed as View, so this lookup fails only when the ID is absent. No class mismatch can
      // occur here.
      View profileMeOrganizatorBottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (profileMeOrganizatorBottomSpace == null) {
        break missingId;
      }

      id = R.id.profile_me_organizator_categories_list;
      RecyclerView profileMeOrganizatorCategoriesList = ViewBindings.findChildViewById(rootView, id);
      if (profileMeOrganizatorCategoriesList == null) {
        break missingId;
      }

      id = R.id.profile_me_organizator_categories_title;
      MaterialTextView profileMeOrganizatorCategoriesTitle = ViewBindings.findChildViewById(rootView, id);
      if (profileMeOrganizatorCategoriesTitle == null) {
        break missingId;
      }

      id = R.id.profile_me_organizator_contacts;
      MaterialTextView profileMeOrganizatorContacts = ViewBindings.findChildViewById(rootView, id);
      if (profileMeOrganizatorContacts == null) {
        break missingId;
      }

      id = R.id.profile_me_organizator_contacts_city;
      MaterialTextView profileMeOrganizatorContactsCity = ViewBindings.findChildViewById(rootView, id);
      if (profileMeOrganizatorContactsCity == null) {
        break missingId;
      }

      id = R.id.profile_me_organizator_contacts_email;
      MaterialTextView profileMeOrganizatorContactsEmail = ViewBindings.findChildViewById(rootView, id);
      if (profileMeOrganizatorContactsEmail == null) {
        break missingId;
      }

      id = R.id.profile_me_organizator_contacts_leader;
      MaterialTextView profileMeOrganizatorContactsLeader = ViewBindings.findChildViewById(rootView, id);
      if (profileMeOrganizatorContactsLeader == null) {
        break missingId;
      }

      id = R.id.profile_me_organizator_contacts_phone;
      MaterialTextView profileMeOrganizatorContactsPhone = ViewBindings.findChildViewById(rootView, id);
      if (profileMeOrganizatorContactsPhone == null) {
        break missingId;
      }

      id = R.id.profile_me_organizator_contacts_site;
      MaterialTextView profileMeOrganizatorContactsSite = ViewBindings.findChildViewById(rootView, id);
      if (profileMeOrganizatorContactsSite == null) {
        break missingId;
      }

      id = R.id.profile_me_organizator_contacts_socials;
      RecyclerView profileMeOrganizatorContactsSocials = ViewBindings.findChildViewById(rootView, id);
      if (profileMeOrganizatorContactsSocials == null) {
        break missingId;
      }

      id = R.id.profile_me_organizator_contacts_socials_title;
      MaterialTextView profileMeOrganizatorContactsSocialsTitle = ViewBindings.findChildViewById(rootView, id);
      if (profileMeOrganizatorContactsSocialsTitle == null) {
        break missingId;
      }

      id = R.id.profile_me_organizator_content;
      // A NestedScrollView in the layout must still be found by findChildViewById even though
      // other bound views sit inside it. The search reaches nested descendants, not only direct
      // children of rootView.
      NestedScrollView profileMeOrganizatorContent = ViewBindings.findChildViewById(rootView, id);
      if (profileMeOrganizatorContent == null) {
        break missingId;
      }

      id = R.id.profile_me_organizator_content_main;
      LinearLayout profileMeOrganizatorContentMain = ViewBindings.findChildViewById(rootView, id);
      if (profileMeOrganizatorContentMain == null) {
        break missingId;
      }

      id = R.id.profile_me_organizator_description;
      MaterialTextView profileMeOrganizatorDescription = ViewBindings.findChildViewById(rootView, id);
      if (profileMeOrganizatorDescription == null) {
        break missingId;
      }

      id = R.id.profile_me_organizator_description_title;
      MaterialTextView profileMeOrganizatorDescriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (profileMeOrganizatorDescriptionTitle == null) {
        break missingId;
      }

      id = R.id.profile_me_organizator_documents_list;
      RecyclerView profileMeOrganizatorDocumentsList = ViewBindings.findChildViewById(rootView, id);
      if (profileMeOrganizatorDocumentsList == null) {
        break missingId;
      }

      id = R.id.profile_me_organizator_documents_title;
      MaterialTextView profileMeOrganizatorDocumentsTitle = ViewBindings.findChildViewById(rootView, id);
      if (profileMeOrganizatorDocumentsTitle == null) {
        break missingId;
      }

      id = R.id.profile_me_organizator_header;
      LinearLayout profileMeOrganizatorHeader = ViewBindings.findChildViewById(rootView, id);
      if (profileMeOrganizatorHeader == null) {
        break missingId;
      }

      id = R.id.profile_me_organizator_id;
      MaterialTextView profileMeOrganizatorId = ViewBindings.findChildViewById(rootView, id);
      if (profileMeOrganizatorId == null) {
        break missingId;
      }

      id = R.id.profile_me_organizator_info_full_name;
      MaterialTextView profileMeOrganizatorInfoFullName = ViewBindings.findChildViewById(rootView, id);
      if (profileMeOrganizatorInfoFullName == null) {
        break missingId;
      }

      id = R.id.profile_me_organizator_info_images;
      MaterialTextView profileMeOrganizatorInfoImages = ViewBindings.findChildViewById(rootView, id);
      if (profileMeOrganizatorInfoImages == null) {
        break missingId;
      }

      id = R.id.profile_me_organizator_info_title;
      MaterialTextView profileMeOrganizatorInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (profileMeOrganizatorInfoTitle == null) {
        break missingId;
      }

      id = R.id.profile_me_organizator_info_videos;
      MaterialTextView profileMeOrganizatorInfoVideos = ViewBindings.findChildViewById(rootView, id);
      if (profileMeOrganizatorInfoVideos == null) {
        break missingId;
      }

      id = R.id.profile_me_organizator_info_volunteers;
      MaterialTextView profileMeOrganizatorInfoVolunteers = ViewBindings.findChildViewById(rootView, id);
      if (profileMeOrganizatorInfoVolunteers == null) {
        break missingId;
      }

      id = R.id.profile_me_organizator_name;
      MaterialTextView profileMeOrganizatorName = ViewBindings.findChildViewById(rootView, id);
      if (profileMeOrganizatorName == null) {
        break missingId;
      }

      id = R.id.profile_me_organizator_rating;
      MaterialTextView profileMeOrganizatorRating = ViewBindings.findChildViewById(rootView, id);
      if (profileMeOrganizatorRating == null) {
        break missingId;
      }

      id = R.id.profile_me_organizator_requests;
      LinearLayout profileMeOrganizatorRequests = ViewBindings.findChildViewById(rootView, id);
      if (profileMeOrganizatorRequests == null) {
        break missingId;
      }

      id = R.id.profile_me_organizator_requests_count;
      MaterialTextView profileMeOrganizatorRequestsCount = ViewBindings.findChildViewById(rootView, id);
      if (profileMeOrganizatorRequestsCount == null) {
        break missingId;
      }

      id = R.id.profile_me_organizator_results;
      MaterialTextView profileMeOrganizatorResults = ViewBindings.findChildViewById(rootView, id);
      if (profileMeOrganizatorResults == null) {
        break missingId;
      }

      id = R.id.profile_me_organizator_results_title;
      MaterialTextView profileMeOrganizatorResultsTitle = ViewBindings.findChildViewById(rootView, id);
      if (profileMeOrganizatorResultsTitle == null) {
        break missingId;
      }

      id = R.id.profile_me_organizator_review_all;
      MaterialButton profileMeOrganizatorReviewAll = ViewBindings.findChildViewById(rootView, id);
      if (profileMeOrganizatorReviewAll == null) {
        break missingId;
      }

      id = R.id.profile_me_organizator_review_list;
      RecyclerView profileMeOrganizatorReviewList = ViewBindings.findChildViewById(rootView, id);
      if (profileMeOrganizatorReviewList == null) {
        break missingId;
      }

      id = R.id.profile_me_organizator_review_title;
      MaterialTextView profileMeOrganizatorReviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (profileMeOrganizatorReviewTitle == null) {
        break missingId;
      }

      id = R.id.profile_rating_container;
      LinearLayout profileRatingContainer = ViewBindings.findChildViewById(rootView, id);
      if (profileRatingContainer == null) {
        break missingId;
      }

      // Second included sub-layout: found as a View, then wrapped, the same steps as
      // authorization.
      id = R.id.skeleton;
      View skeleton = ViewBindings.findChildViewById(rootView, id);
      if (skeleton == null) {
        break missingId;
      }
      // The skeleton binding is built only after every earlier lookup has passed, so a fault in an
      // earlier view is reported before anything inside the skeleton is examined.
      LayoutProfileMeOrganizatorSkeletonBinding binding_skeleton = LayoutProfileMeOrganizatorSkeletonBinding.bind(skeleton);

      // The toolbar is the last required ID. Once it and its binding succeed, no missing-ID case
      // remains.
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Wraps the toolbar view in its binding. The binding, not the raw view, is what the
      // constructor receives.
      LayoutProfileToolbarBinding binding_toolbar = LayoutProfileToolbarBinding.bind(toolbar);

      // The root cast to FrameLayout happens only here, after all lookups have passed. A layout
      // with a different root class therefore passes every ID check and then fails with
      // ClassCastException. The argument order must match the constructor's parameter order one
      // for one.
      return new FragmentProfilePersonalOrganizationBinding((FrameLayout) rootView, addEvent,
          binding_authorization, organizationEventsAll, organizationEventsEmptyMessage,
          organizationEventsList, organizationEventsTitle, organizationReview, organizationStatus,
          organizationStatusIcon, profileMeOrganizatorAboutCertificates,
          profileMeOrganizatorAboutCertificatesCount, profileMeOrganizatorAboutCertificatesList,
          profileMeOrganizatorAboutCertificatesShowAll, profileMeOrganizatorAboutCertificatesTitle,
          profileMeOrganizatorAboutEduCertificates, profileMeOrganizatorAboutEduCertificatesCount,
          profileMeOrganizatorAboutEduCertificatesList, profileMeOrganizatorAboutEduCertificatesShowAll,
          profileMeOrganizatorAboutEduCertificatesTitle, profileMeOrganizatorAboutTags,
          profileMeOrganizatorAboutTagsCount, profileMeOrganizatorAboutTagsList,
          profileMeOrganizatorAboutTagsShowAll, profileMeOrganizatorAboutTagsTitle,
          profileMeOrganizatorAboutTrophies, profileMeOrganizatorAboutTrophiesCount,
          profileMeOrganizatorAboutTrophiesList, profileMeOrganizatorAboutTrophiesShowAll,
          profileMeOrganizatorAboutTrophiesTitle, profileMeOrganizatorAnalyticsContainer,
          profileMeOrganizatorAnalyticsGoodActions, profileMeOrganizatorAnalyticsGoodActionsCount,
          profileMeOrganizatorAnalyticsGoodActionsTitle, profileMeOrganizatorAnalyticsHours,
          profileMeOrganizatorAnalyticsHoursCount, profileMeOrganizatorAnalyticsHoursTitle,
          profileMeOrganizatorAnalyticsOrganizations,
          profileMeOrganizatorAnalyticsOrganizationsCount,
          profileMeOrganizatorAnalyticsOrganizationsTitle, profileMeOrganizatorAnalyticsTitle,
          profileMeOrganizatorAnalyticsVolouners, profileMeOrganizatorAnalyticsVolounersCount,
          profileMeOrganizatorAnalyticsVolounersTitle, profileMeOrganizatorAvatar,
          profileMeOrganizatorAvatarContainer, profileMeOrganizatorAvatarDescription,
          profileMeOrganizatorBottomSpace, profileMeOrganizatorCategoriesList,
          profileMeOrganizatorCategoriesTitle, profileMeOrganizatorContacts,
          profileMeOrganizatorContactsCity, profileMeOrganizatorContactsEmail,
          profileMeOrganizatorContactsLeader, profileMeOrganizatorContactsPhone,
          profileMeOrganizatorContactsSite, profileMeOrganizatorContactsSocials,
          profileMeOrganizatorContactsSocialsTitle, profileMeOrganizatorContent,
          profileMeOrganizatorContentMain, profileMeOrganizatorDescription,
          profileMeOrganizatorDescriptionTitle, profileMeOrganizatorDocumentsList,
          profileMeOrganizatorDocumentsTitle, profileMeOrganizatorHeader, profileMeOrganizatorId,
          profileMeOrganizatorInfoFullName, profileMeOrganizatorInfoImages,
          profileMeOrganizatorInfoTitle, profileMeOrganizatorInfoVideos,
          profileMeOrganizatorInfoVolunteers, profileMeOrganizatorName, profileMeOrganizatorRating,
          profileMeOrganizatorRequests, profileMeOrganizatorRequestsCount, profileMeOrganizatorResults,
          profileMeOrganizatorResultsTitle, profileMeOrganizatorReviewAll,
          profileMeOrganizatorReviewList, profileMeOrganizatorReviewTitle, profileRatingContainer,
          binding_skeleton, binding_toolbar);
    }
    // Reached only through a break, with id holding the failed lookup. getResourceName gives the
    // full resource name, such as a package prefix followed by :id/add_event, which is easier to
    // read than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so every caller either gets a fully bound object or an
    // exception. NullPointerException matches the @NonNull promise on the fields that a missing
    // view would have broken.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

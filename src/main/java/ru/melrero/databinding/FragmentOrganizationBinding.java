/*
 * Binds the fragment_organization layout to one object that holds a typed reference to each listed
 * view, keyed by its id. A caller can inflate the layout through either inflate overload, which
 * passes the new root on to bind, or can hand an already inflated tree straight to bind. bind
 * looks up every id in a fixed order and keeps the id of the current step. On the first lookup
 * that returns null it stops and throws with that id's resource name, so a binding either holds
 * every view or is never built. The shimmer view is wrapped in its own
 * LayoutOrganizationSkeletonBinding, and that nested bind runs only after every other lookup has
 * succeeded. The root must be a FrameLayout, because bind casts it before calling the private
 * constructor.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import ru.melrero.R;

/**
 * Every field is final and set once in the private constructor, so a binding stays tied to the
 * view tree it was built from for its whole life. Every public field is non-null, because bind
 * throws instead of building an instance when any lookup fails.
 */
public final class FragmentOrganizationBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed through getRoot; it is the same object that
   * was passed to bind, cast to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Set from the view with id organization_analytics_container. Like every typed field here, the
   * lookup result is first assigned to a ConstraintLayout local in bind. A view of another class
   * under that id therefore makes bind fail with ClassCastException, not with the missing-view
   * error.
   */
  @NonNull
  public final ConstraintLayout organizationAnalyticsContainer;

  /**
   * The analytics events, hours and volunteers fields come in threes: one LinearLayout and two
   * MaterialTextViews under the matching _count and _title ids. Each is looked up from the root on
   * its own, not from inside its LinearLayout. One absent child therefore fails bind even when its
   * container is present.
   */
  @NonNull
  public final LinearLayout organizationAnalyticsEvents;

  @NonNull
  public final MaterialTextView organizationAnalyticsEventsCount;

  @NonNull
  public final MaterialTextView organizationAnalyticsEventsTitle;

  @NonNull
  public final LinearLayout organizationAnalyticsHours;

  @NonNull
  public final MaterialTextView organizationAnalyticsHoursCount;

  @NonNull
  public final MaterialTextView organizationAnalyticsHoursTitle;

  @NonNull
  public final MaterialTextView organizationAnalyticsTitle;

  @NonNull
  public final LinearLayout organizationAnalyticsVolunteers;

  @NonNull
  public final MaterialTextView organizationAnalyticsVolunteersCount;

  @NonNull
  public final MaterialTextView organizationAnalyticsVolunteersTitle;

  /**
   * The one field typed as plain View, so bind accepts a view of any class under
   * organization_bottom_space with no narrower type check.
   */
  @NonNull
  public final View organizationBottomSpace;

  /**
   * One of six RecyclerView fields: categories, contacts socials, documents, events, review and
   * vacancies. Nothing in this class sets an adapter or layout manager on any of them; the binding
   * only holds the references.
   */
  @NonNull
  public final RecyclerView organizationCategoriesList;

  @NonNull
  public final MaterialTextView organizationCategoriesTitle;

  @NonNull
  public final MaterialTextView organizationContacts;

  @NonNull
  public final MaterialTextView organizationContactsAddress;

  @NonNull
  public final MaterialTextView organizationContactsEmail;

  @NonNull
  public final MaterialTextView organizationContactsLeader;

  @NonNull
  public final MaterialTextView organizationContactsPhone;

  @NonNull
  public final MaterialTextView organizationContactsSite;

  /**
   * A RecyclerView, unlike the other contacts fields, which are all MaterialTextViews. A text view
   * placed under organization_contacts_socials would make bind throw ClassCastException at its
   * lookup.
   */
  @NonNull
  public final RecyclerView organizationContactsSocials;

  @NonNull
  public final MaterialTextView organizationContactsSocialsTitle;

  /**
   * Like every other field, this NestedScrollView is found by searching from the root. Views
   * nested inside it are therefore found the same way as views outside it, and moving a view in or
   * out of the scroll view does not change how bind finds it.
   */
  @NonNull
  public final NestedScrollView organizationContent;

  @NonNull
  public final MaterialTextView organizationDescription;

  @NonNull
  public final MaterialTextView organizationDescriptionTitle;

  @NonNull
  public final RecyclerView organizationDocumentsList;

  @NonNull
  public final MaterialTextView organizationDocumentsTitle;

  /**
   * One of five MaterialButton fields: events all, join, leave, review all and vacancies all. No
   * click listeners or states are attached here.
   */
  @NonNull
  public final MaterialButton organizationEventsAll;

  /**
   * One of three ImageView fields, together with organizationLogo and
   * organizationVacanciesEmptyIcon; each is found and type-checked separately in bind.
   */
  @NonNull
  public final ImageView organizationEventsEmptyIcon;

  @NonNull
  public final MaterialTextView organizationEventsEmptyMessage;

  @NonNull
  public final RecyclerView organizationEventsList;

  @NonNull
  public final MaterialTextView organizationEventsTitle;

  @NonNull
  public final MaterialTextView organizationId;

  @NonNull
  public final MaterialTextView organizationInfoFullName;

  @NonNull
  public final MaterialTextView organizationInfoImages;

  @NonNull
  public final MaterialTextView organizationInfoTitle;

  @NonNull
  public final MaterialTextView organizationInfoVideos;

  @NonNull
  public final MaterialTextView organizationInfoVolunteers;

  /**
   * organizationJoin, organizationJoined and organizationLeave are bound independently, each under
   * its own id. Nothing in this class decides which of them is visible.
   */
  @NonNull
  public final MaterialButton organizationJoin;

  @NonNull
  public final MaterialTextView organizationJoined;

  @NonNull
  public final MaterialButton organizationLeave;

  @NonNull
  public final ImageView organizationLogo;

  @NonNull
  public final MaterialTextView organizationName;

  @NonNull
  public final MaterialTextView organizationRating;

  @NonNull
  public final LinearLayout organizationRatingContainer;

  @NonNull
  public final MaterialTextView organizationResults;

  @NonNull
  public final MaterialTextView organizationResultsTitle;

  @NonNull
  public final MaterialButton organizationReviewAll;

  @NonNull
  public final RecyclerView organizationReviewList;

  @NonNull
  public final MaterialTextView organizationReviewTitle;

  @NonNull
  public final MaterialButton organizationVacanciesAll;

  @NonNull
  public final ImageView organizationVacanciesEmptyIcon;

  @NonNull
  public final MaterialTextView organizationVacanciesEmptyMessage;

  @NonNull
  public final RecyclerView organizationVacanciesList;

  @NonNull
  public final MaterialTextView organizationVacanciesTitle;

  /**
   * Holds a nested binding built from the view under R.id.shimmer, not the view itself. Its fields
   * reach views inside that subtree through LayoutOrganizationSkeletonBinding.
   */
  @NonNull
  public final LayoutOrganizationSkeletonBinding shimmer;

  /**
   * Private, so only bind can create an instance, and only after it has checked every argument for
   * null. The parameter order must match the argument list in bind one for one. Most parameters
   * share the MaterialTextView type, so swapping two would still compile but would bind each field
   * to the other's view.
   */
  private FragmentOrganizationBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout organizationAnalyticsContainer,
      @NonNull LinearLayout organizationAnalyticsEvents,
      @NonNull MaterialTextView organizationAnalyticsEventsCount,
      @NonNull MaterialTextView organizationAnalyticsEventsTitle,
      @NonNull LinearLayout organizationAnalyticsHours,
      @NonNull MaterialTextView organizationAnalyticsHoursCount,
      @NonNull MaterialTextView organizationAnalyticsHoursTitle,
      @NonNull MaterialTextView organizationAnalyticsTitle,
      @NonNull LinearLayout organizationAnalyticsVolunteers,
      @NonNull MaterialTextView organizationAnalyticsVolunteersCount,
      @NonNull MaterialTextView organizationAnalyticsVolunteersTitle,
      @NonNull View organizationBottomSpace, @NonNull RecyclerView organizationCategoriesList,
      @NonNull MaterialTextView organizationCategoriesTitle,
      @NonNull MaterialTextView organizationContacts,
      @NonNull MaterialTextView organizationContactsAddress,
      @NonNull MaterialTextView organizationContactsEmail,
      @NonNull MaterialTextView organizationContactsLeader,
      @NonNull MaterialTextView organizationContactsPhone,
      @NonNull MaterialTextView organizationContactsSite,
      @NonNull RecyclerView organizationContactsSocials,
      @NonNull MaterialTextView organizationContactsSocialsTitle,
      @NonNull NestedScrollView organizationContent,
      @NonNull MaterialTextView organizationDescription,
      @NonNull MaterialTextView organizationDescriptionTitle,
      @NonNull RecyclerView organizationDocumentsList,
      @NonNull MaterialTextView organizationDocumentsTitle,
      @NonNull MaterialButton organizationEventsAll, @NonNull ImageView organizationEventsEmptyIcon,
      @NonNull MaterialTextView organizationEventsEmptyMessage,
      @NonNull RecyclerView organizationEventsList, @NonNull MaterialTextView organizationEventsTitle,
      @NonNull MaterialTextView organizationId, @NonNull MaterialTextView organizationInfoFullName,
      @NonNull MaterialTextView organizationInfoImages, @NonNull MaterialTextView organizationInfoTitle,
      @NonNull MaterialTextView organizationInfoVideos,
      @NonNull MaterialTextView organizationInfoVolunteers, @NonNull MaterialButton organizationJoin,
      @NonNull MaterialTextView organizationJoined, @NonNull MaterialButton organizationLeave,
      @NonNull ImageView organizationLogo, @NonNull MaterialTextView organizationName,
      @NonNull MaterialTextView organizationRating,
      @NonNull LinearLayout organizationRatingContainer,
      @NonNull MaterialTextView organizationResults,
      @NonNull MaterialTextView organizationResultsTitle,
      @NonNull MaterialButton organizationReviewAll, @NonNull RecyclerView organizationReviewList,
      @NonNull MaterialTextView organizationReviewTitle,
      @NonNull MaterialButton organizationVacanciesAll,
      @NonNull ImageView organizationVacanciesEmptyIcon,
      @NonNull MaterialTextView organizationVacanciesEmptyMessage,
      @NonNull RecyclerView organizationVacanciesList,
      @NonNull MaterialTextView organizationVacanciesTitle,
      @NonNull LayoutOrganizationSkeletonBinding shimmer) {
    // Plain assignments with no checks of their own; the non-null promise of every field rests
    // entirely on bind.
    this.rootView = rootView;
    this.organizationAnalyticsContainer = organizationAnalyticsContainer;
    this.organizationAnalyticsEvents = organizationAnalyticsEvents;
    this.organizationAnalyticsEventsCount = organizationAnalyticsEventsCount;
    this.organizationAnalyticsEventsTitle = organizationAnalyticsEventsTitle;
    this.organizationAnalyticsHours = organizationAnalyticsHours;
    this.organizationAnalyticsHoursCount = organizationAnalyticsHoursCount;
    this.organizationAnalyticsHoursTitle = organizationAnalyticsHoursTitle;
    this.organizationAnalyticsTitle = organizationAnalyticsTitle;
    this.organizationAnalyticsVolunteers = organizationAnalyticsVolunteers;
    this.organizationAnalyticsVolunteersCount = organizationAnalyticsVolunteersCount;
    this.organizationAnalyticsVolunteersTitle = organizationAnalyticsVolunteersTitle;
    this.organizationBottomSpace = organizationBottomSpace;
    this.organizationCategoriesList = organizationCategoriesList;
    this.organizationCategoriesTitle = organizationCategoriesTitle;
    this.organizationContacts = organizationContacts;
    this.organizationContactsAddress = organizationContactsAddress;
    this.organizationContactsEmail = organizationContactsEmail;
    this.organizationContactsLeader = organizationContactsLeader;
    this.organizationContactsPhone = organizationContactsPhone;
    this.organizationContactsSite = organizationContactsSite;
    this.organizationContactsSocials = organizationContactsSocials;
    this.organizationContactsSocialsTitle = organizationContactsSocialsTitle;
    this.organizationContent = organizationContent;
    this.organizationDescription = organizationDescription;
    this.organizationDescriptionTitle = organizationDescriptionTitle;
    this.organizationDocumentsList = organizationDocumentsList;
    this.organizationDocumentsTitle = organizationDocumentsTitle;
    this.organizationEventsAll = organizationEventsAll;
    this.organizationEventsEmptyIcon = organizationEventsEmptyIcon;
    this.organizationEventsEmptyMessage = organizationEventsEmptyMessage;
    this.organizationEventsList = organizationEventsList;
    this.organizationEventsTitle = organizationEventsTitle;
    this.organizationId = organizationId;
    this.organizationInfoFullName = organizationInfoFullName;
    this.organizationInfoImages = organizationInfoImages;
    this.organizationInfoTitle = organizationInfoTitle;
    this.organizationInfoVideos = organizationInfoVideos;
    this.organizationInfoVolunteers = organizationInfoVolunteers;
    this.organizationJoin = organizationJoin;
    this.organizationJoined = organizationJoined;
    this.organizationLeave = organizationLeave;
    this.organizationLogo = organizationLogo;
    this.organizationName = organizationName;
    this.organizationRating = organizationRating;
    this.organizationRatingContainer = organizationRatingContainer;
    this.organizationResults = organizationResults;
    this.organizationResultsTitle = organizationResultsTitle;
    this.organizationReviewAll = organizationReviewAll;
    this.organizationReviewList = organizationReviewList;
    this.organizationReviewTitle = organizationReviewTitle;
    this.organizationVacanciesAll = organizationVacanciesAll;
    this.organizationVacanciesEmptyIcon = organizationVacanciesEmptyIcon;
    this.organizationVacanciesEmptyMessage = organizationVacanciesEmptyMessage;
    this.organizationVacanciesList = organizationVacanciesList;
    this.organizationVacanciesTitle = organizationVacanciesTitle;
    this.shimmer = shimmer;
  }

  /**
   * Narrows the View return type of ViewBinding to FrameLayout, so callers can use FrameLayout
   * methods without a cast. It returns the same instance on every call.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. With a null parent, LayoutInflater builds no layout
   * parameters from the root's layout attributes, so the returned root carries none until it is
   * added somewhere.
   */
  @NonNull
  public static FragmentOrganizationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates under parent and can also add the root to it. When attachToParent is true, parent
   * must not be null, because the addView call below dereferences it and would throw
   * NullPointerException.
   */
  @NonNull
  public static FragmentOrganizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching. With false, LayoutInflater returns
    // the inflated view itself, which bind needs; with true it would return the parent instead.
    // Parent is still passed so that layout parameters for it are built from the root's
    // attributes.
    View root = inflater.inflate(R.layout.fragment_organization, parent, false);
    // Adding the root by hand gives the same result as attaching during inflation, while root
    // keeps pointing at the new view. For example, inflate(inflater, container, true) adds the
    // FrameLayout to container and returns a binding over that FrameLayout.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind searches below root, so whether root was just added to parent or left detached does not
    // change which views it finds.
    return bind(root);
  }

  /**
   * Binds an already inflated tree. rootView must be a FrameLayout and must contain every listed
   * id somewhere beneath it. Lookups run in a fixed order and stop at the first miss, so the error
   * names only the first absent id even when several are absent.
   */
  @NonNull
  public static FragmentOrganizationBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id kept for the error below.
    int id;
    // Labeled block whose only normal exit is the return at its end. Every break lands just after
    // the block, where id still holds the id of the failed lookup, so one throw statement serves
    // all fifty-six lookups.
    missingId: {
      // Each step sets id before its lookup so that a break leaves id naming the view that was not
      // found. For example, if organization_analytics_events is absent, the first lookup succeeds,
      // id is then set to organization_analytics_events, that lookup returns null, and the error
      // reports that name.
      id = R.id.organization_analytics_container;
      // findChildViewById returns null when no view beneath rootView carries the id. Its result is
      // cast to the local's type on assignment, so a view of the wrong class throws
      // ClassCastException right here and never reaches the missing-view error.
      ConstraintLayout organizationAnalyticsContainer = ViewBindings.findChildViewById(rootView, id);
      if (organizationAnalyticsContainer == null) {
        break missingId;
      }

      id = R.id.organization_analytics_events;
      LinearLayout organizationAnalyticsEvents = ViewBindings.findChildViewById(rootView, id);
      if (organizationAnalyticsEvents == null) {
        break missingId;
      }

      id = R.id.organization_analytics_events_count;
      MaterialTextView organizationAnalyticsEventsCount = ViewBindings.findChildViewById(rootView, id);
      if (organizationAnalyticsEventsCount == null) {
        break missingId;
      }

      id = R.id.organization_analytics_events_title;
      MaterialTextView organizationAnalyticsEventsTitle = ViewBindings.findChildViewById(rootView, id);
      if (organizationAnalyticsEventsTitle == null) {
        break missingId;
      }

      id = R.id.organization_analytics_hours;
      LinearLayout organizationAnalyticsHours = ViewBindings.findChildViewById(rootView, id);
      if (organizationAnalyticsHours == null) {
        break missingId;
      }

      id = R.id.organization_analytics_hours_count;
      MaterialTextView organizationAnalyticsHoursCount = ViewBindings.findChildViewById(rootView, id);
      if (organizationAnalyticsHoursCount == null) {
        break missingId;
      }

      id = R.id.organization_analytics_hours_title;
      MaterialTextView organizationAnalyticsHoursTitle = ViewBindings.findChildViewById(rootView, id);
      if (organizationAnalyticsHoursTitle == null) {
        break missingId;
      }

      id = R.id.organization_analytics_title;
      MaterialTextView organizationAnalyticsTitle = ViewBindings.findChildViewById(rootView, id);
      if (organizationAnalyticsTitle == null) {
        break missingId;
      }

      id = R.id.organization_analytics_volunteers;
      LinearLayout organizationAnalyticsVolunteers = ViewBindings.findChildViewById(rootView, id);
      if (organizationAnalyticsVolunteers == null) {
        break missingId;
      }

      id = R.id.organization_analytics_volunteers_count;
      MaterialTextView organizationAnalyticsVolunteersCount = ViewBindings.findChildViewById(rootView, id);
      if (organizationAnalyticsVolunteersCount == null) {
        break missingId;
      }

      id = R.id.organization_analytics_volunteers_title;
      MaterialTextView organizationAnalyticsVolunteersTitle = ViewBindings.findChildViewById(rootView, id);
      if (organizationAnalyticsVolunteersTitle == null) {
        break missingId;
      }

      // The local is typed View, so the assignment adds no class check and any view under
      // organization_bottom_space passes; only a null result stops bind here.
      id = R.id.organization_bottom_space;
      View organizationBottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (organizationBottomSpace == null) {
        break missingId;
      }

      id = R.id.organization_categories_list;
      RecyclerView organizationCategoriesList = ViewBindings.findChildViewById(rootView, id);
      if (organizationCategoriesList == null) {
        break missingId;
      }

      id = R.id.organization_categories_title;
      MaterialTextView organizationCategoriesTitle = ViewBindings.findChildViewById(rootView, id);
      if (organizationCategoriesTitle == null) {
        break missingId;
      }

      id = R.id.organization_contacts;
      MaterialTextView organizationContacts = ViewBindings.findChildViewById(rootView, id);
      if (organizationContacts == null) {
        break missingId;
      }

      id = R.id.organization_contacts_address;
      MaterialTextView organizationContactsAddress = ViewBindings.findChildViewById(rootView, id);
      if (organizationContactsAddress == null) {
        break missingId;
      }

      id = R.id.organization_contacts_email;
      MaterialTextView organizationContactsEmail = ViewBindings.findChildViewById(rootView, id);
      if (organizationContactsEmail == null) {
        break missingId;
      }

      id = R.id.organization_contacts_leader;
      MaterialTextView organizationContactsLeader = ViewBindings.findChildViewById(rootView, id);
      if (organizationContactsLeader == null) {
        break missingId;
      }

      id = R.id.organization_contacts_phone;
      MaterialTextView organizationContactsPhone = ViewBindings.findChildViewById(rootView, id);
      if (organizationContactsPhone == null) {
        break missingId;
      }

      id = R.id.organization_contacts_site;
      MaterialTextView organizationContactsSite = ViewBindings.findChildViewById(rootView, id);
      if (organizationContactsSite == null) {
        break missingId;
      }

      // The assignment to a RecyclerView local checks the class, so this id must belong to a
      // RecyclerView or a subclass of it.
      id = R.id.organization_contacts_socials;
      RecyclerView organizationContactsSocials = ViewBindings.findChildViewById(rootView, id);
      if (organizationContactsSocials == null) {
        break missingId;
      }

      id = R.id.organization_contacts_socials_title;
      MaterialTextView organizationContactsSocialsTitle = ViewBindings.findChildViewById(rootView, id);
      if (organizationContactsSocialsTitle == null) {
        break missingId;
      }

      // The NestedScrollView is looked up by id like any other view; the lookups for views inside
      // it do not depend on this one succeeding first, only on the shared order of the steps.
      id = R.id.organization_content;
      NestedScrollView organizationContent = ViewBindings.findChildViewById(rootView, id);
      if (organizationContent == null) {
        break missingId;
      }

      id = R.id.organization_description;
      MaterialTextView organizationDescription = ViewBindings.findChildViewById(rootView, id);
      if (organizationDescription == null) {
        break missingId;
      }

      id = R.id.organization_description_title;
      MaterialTextView organizationDescriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (organizationDescriptionTitle == null) {
        break missingId;
      }

      id = R.id.organization_documents_list;
      RecyclerView organizationDocumentsList = ViewBindings.findChildViewById(rootView, id);
      if (organizationDocumentsList == null) {
        break missingId;
      }

      id = R.id.organization_documents_title;
      MaterialTextView organizationDocumentsTitle = ViewBindings.findChildViewById(rootView, id);
      if (organizationDocumentsTitle == null) {
        break missingId;
      }

      id = R.id.organization_events_all;
      MaterialButton organizationEventsAll = ViewBindings.findChildViewById(rootView, id);
      if (organizationEventsAll == null) {
        break missingId;
      }

      id = R.id.organization_events_empty_icon;
      ImageView organizationEventsEmptyIcon = ViewBindings.findChildViewById(rootView, id);
      if (organizationEventsEmptyIcon == null) {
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

      id = R.id.organization_id;
      MaterialTextView organizationId = ViewBindings.findChildViewById(rootView, id);
      if (organizationId == null) {
        break missingId;
      }

      id = R.id.organization_info_full_name;
      MaterialTextView organizationInfoFullName = ViewBindings.findChildViewById(rootView, id);
      if (organizationInfoFullName == null) {
        break missingId;
      }

      id = R.id.organization_info_images;
      MaterialTextView organizationInfoImages = ViewBindings.findChildViewById(rootView, id);
      if (organizationInfoImages == null) {
        break missingId;
      }

      id = R.id.organization_info_title;
      MaterialTextView organizationInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (organizationInfoTitle == null) {
        break missingId;
      }

      id = R.id.organization_info_videos;
      MaterialTextView organizationInfoVideos = ViewBindings.findChildViewById(rootView, id);
      if (organizationInfoVideos == null) {
        break missingId;
      }

      id = R.id.organization_info_volunteers;
      MaterialTextView organizationInfoVolunteers = ViewBindings.findChildViewById(rootView, id);
      if (organizationInfoVolunteers == null) {
        break missingId;
      }

      // The join, joined and leave lookups are separate steps; removing any one of these ids from
      // the layout makes bind throw with that id's name.
      id = R.id.organization_join;
      MaterialButton organizationJoin = ViewBindings.findChildViewById(rootView, id);
      if (organizationJoin == null) {
        break missingId;
      }

      id = R.id.organization_joined;
      MaterialTextView organizationJoined = ViewBindings.findChildViewById(rootView, id);
      if (organizationJoined == null) {
        break missingId;
      }

      id = R.id.organization_leave;
      MaterialButton organizationLeave = ViewBindings.findChildViewById(rootView, id);
      if (organizationLeave == null) {
        break missingId;
      }

      id = R.id.organization_logo;
      ImageView organizationLogo = ViewBindings.findChildViewById(rootView, id);
      if (organizationLogo == null) {
        break missingId;
      }

      id = R.id.organization_name;
      MaterialTextView organizationName = ViewBindings.findChildViewById(rootView, id);
      if (organizationName == null) {
        break missingId;
      }

      id = R.id.organization_rating;
      MaterialTextView organizationRating = ViewBindings.findChildViewById(rootView, id);
      if (organizationRating == null) {
        break missingId;
      }

      id = R.id.organization_rating_container;
      LinearLayout organizationRatingContainer = ViewBindings.findChildViewById(rootView, id);
      if (organizationRatingContainer == null) {
        break missingId;
      }

      id = R.id.organization_results;
      MaterialTextView organizationResults = ViewBindings.findChildViewById(rootView, id);
      if (organizationResults == null) {
        break missingId;
      }

      id = R.id.organization_results_title;
      MaterialTextView organizationResultsTitle = ViewBindings.findChildViewById(rootView, id);
      if (organizationResultsTitle == null) {
        break missingId;
      }

      id = R.id.organization_review_all;
      MaterialButton organizationReviewAll = ViewBindings.findChildViewById(rootView, id);
      if (organizationReviewAll == null) {
        break missingId;
      }

      id = R.id.organization_review_list;
      RecyclerView organizationReviewList = ViewBindings.findChildViewById(rootView, id);
      if (organizationReviewList == null) {
        break missingId;
      }

      id = R.id.organization_review_title;
      MaterialTextView organizationReviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (organizationReviewTitle == null) {
        break missingId;
      }

      id = R.id.organization_vacancies_all;
      MaterialButton organizationVacanciesAll = ViewBindings.findChildViewById(rootView, id);
      if (organizationVacanciesAll == null) {
        break missingId;
      }

      id = R.id.organization_vacancies_empty_icon;
      ImageView organizationVacanciesEmptyIcon = ViewBindings.findChildViewById(rootView, id);
      if (organizationVacanciesEmptyIcon == null) {
        break missingId;
      }

      id = R.id.organization_vacancies_empty_message;
      MaterialTextView organizationVacanciesEmptyMessage = ViewBindings.findChildViewById(rootView, id);
      if (organizationVacanciesEmptyMessage == null) {
        break missingId;
      }

      id = R.id.organization_vacancies_list;
      RecyclerView organizationVacanciesList = ViewBindings.findChildViewById(rootView, id);
      if (organizationVacanciesList == null) {
        break missingId;
      }

      id = R.id.organization_vacancies_title;
      MaterialTextView organizationVacanciesTitle = ViewBindings.findChildViewById(rootView, id);
      if (organizationVacanciesTitle == null) {
        break missingId;
      }

      // Looked up as a plain View because the field stores a binding for this view rather than the
      // view itself. The null check catches an absent shimmer view before the nested bind runs.
      id = R.id.shimmer;
      View shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }
      // Runs the nested bind with the shimmer view as its root, so ids inside the skeleton are
      // resolved from there. Any exception it throws comes from that call, not from the missingId
      // path below, and no FragmentOrganizationBinding is built.
      LayoutOrganizationSkeletonBinding shimmerBinding = LayoutOrganizationSkeletonBinding.bind(shimmer);

      // rootView is cast only after every lookup has succeeded. A root that has all the ids but is
      // not a FrameLayout throws ClassCastException here, while a root lacking an id throws the
      // missing-view error first.
      return new FragmentOrganizationBinding((FrameLayout) rootView,
          organizationAnalyticsContainer, organizationAnalyticsEvents, organizationAnalyticsEventsCount,
          organizationAnalyticsEventsTitle, organizationAnalyticsHours, organizationAnalyticsHoursCount,
          organizationAnalyticsHoursTitle, organizationAnalyticsTitle, organizationAnalyticsVolunteers,
          organizationAnalyticsVolunteersCount, organizationAnalyticsVolunteersTitle,
          organizationBottomSpace, organizationCategoriesList, organizationCategoriesTitle,
          organizationContacts, organizationContactsAddress, organizationContactsEmail,
          organizationContactsLeader, organizationContactsPhone, organizationContactsSite,
          organizationContactsSocials, organizationContactsSocialsTitle, organizationContent,
          organizationDescription, organizationDescriptionTitle, organizationDocumentsList,
          organizationDocumentsTitle, organizationEventsAll, organizationEventsEmptyIcon,
          organizationEventsEmptyMessage, organizationEventsList, organizationEventsTitle,
          organizationId, organizationInfoFullName, organizationInfoImages, organizationInfoTitle,
          organizationInfoVideos, organizationInfoVolunteers, organizationJoin, organizationJoined,
          organizationLeave, organizationLogo, organizationName, organizationRating,
          organizationRatingContainer, organizationResults, organizationResultsTitle,
          organizationReviewAll, organizationReviewList, organizationReviewTitle,
          organizationVacanciesAll, organizationVacanciesEmptyIcon, organizationVacanciesEmptyMessage,
          organizationVacanciesList, organizationVacanciesTitle, shimmerBinding);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message says
    // which layout id is absent instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so bind and both inflate overloads never return a null
    // binding; a caller that must tolerate an absent view has to catch this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

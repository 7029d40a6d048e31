/*
 * Holds typed references to the views of the fragment_personal_profile layout, so callers can
 * reach them without repeated findViewById calls and casts. Either inflate method builds the view
 * tree and passes its root to bind. bind looks up every required id beneath that root, wraps the
 * roots of included layouts in their own binding objects, and only then calls the private
 * constructor. If any lookup comes back null, bind throws a NullPointerException naming that
 * resource, so a returned object always has every field set. The object holds nothing but these
 * final references, all tied to the one view tree they were found in; each call to inflate or bind
 * yields a new binding.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import ru.melrero.R;

public final class FragmentPersonalProfileBinding implements ViewBinding {
  /**
   * Outermost view of the layout. bind casts the view it receives to FrameLayout, so the layout
   * root must be a FrameLayout; otherwise bind fails with ClassCastException after every lookup
   * has passed. It is private and reached only through getRoot().
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Like every public field below, this is set once in the constructor and never reassigned. All
   * are final and non-null because bind will not construct the object while any of them is
   * missing. The binding sets no text, visibility, listener or adapter on any view; all of that is
   * left to whoever holds the binding.
   */
  @NonNull
  public final MaterialTextView about;

  /**
   * Container typed as ConstraintLayout and looked up separately from the count, list, show-all
   * and title views that bind resolves right after it. A caller can therefore act on the container
   * as one view and still reach each of those views directly.
   */
  @NonNull
  public final ConstraintLayout aboutCertificates;

  @NonNull
  public final MaterialTextView aboutCertificatesCount;

  /**
   * Typed as RecyclerView so an adapter and layout manager can be set without a cast. Nothing here
   * sets either, so the list shows no items until a caller supplies them.
   */
  @NonNull
  public final RecyclerView aboutCertificatesList;

  @NonNull
  public final MaterialButton aboutCertificatesShowAll;

  @NonNull
  public final MaterialTextView aboutCertificatesTitle;

  @NonNull
  public final ConstraintLayout aboutEduCertificates;

  @NonNull
  public final MaterialTextView aboutEduCertificatesCount;

  /**
   * Same RecyclerView rule as aboutCertificatesList: it is empty until a caller attaches an
   * adapter.
   */
  @NonNull
  public final RecyclerView aboutEduCertificatesList;

  @NonNull
  public final MaterialButton aboutEduCertificatesShowAll;

  @NonNull
  public final MaterialTextView aboutEduCertificatesTitle;

  @NonNull
  public final MaterialTextView aboutTitle;

  /**
   * This field is not a view but the binding of an included layout. bind finds the view under the
   * about_trophies id, then wraps it with LayoutItemProfileTrophiesBinding.bind. The included
   * layout's own children are reached through that object's fields, not through this class.
   */
  @NonNull
  public final LayoutItemProfileTrophiesBinding aboutTrophies;

  @NonNull
  public final ConstraintLayout aboutTrophiesContainer;

  @NonNull
  public final MaterialTextView aboutTrophiesCount;

  @NonNull
  public final MaterialButton aboutTrophiesShowAll;

  @NonNull
  public final MaterialTextView aboutTrophiesTitle;

  @NonNull
  public final MaterialButton addEvent;

  /**
   * Included-layout binding, built the same way as aboutTrophies from the view found under the
   * analytics id.
   */
  @NonNull
  public final LayoutOrganizationAnalyticsBinding analytics;

  /**
   * Included-layout binding wrapped from the view under the authorization id. It is resolved in
   * the same pass as the plain views, so it can never be null here.
   */
  @NonNull
  public final LayoutPlugAuthorizationProfileBinding authorization;

  @NonNull
  public final ConstraintLayout avatarContainer;

  /**
   * Buttons are exposed as MaterialButton, so click listeners and MaterialButton-specific
   * properties can be set without a cast.
   */
  @NonNull
  public final MaterialButton categoriesChange;

  @NonNull
  public final RecyclerView categoriesList;

  @NonNull
  public final MaterialTextView categoriesTitle;

  /**
   * ImageView fields get no image from this class. Whatever drawable the layout declares stays
   * until a caller changes it.
   */
  @NonNull
  public final ImageView commentsArrow;

  @NonNull
  public final ConstraintLayout commentsContainer;

  @NonNull
  public final MaterialTextView commentsCount;

  @NonNull
  public final ImageView commentsIcon;

  @NonNull
  public final MaterialTextView commentsTitle;

  @NonNull
  public final MaterialTextView contactsAddress;

  @NonNull
  public final LinearLayout contactsAddressContainer;

  @NonNull
  public final MaterialTextView contactsCountry;

  @NonNull
  public final MaterialTextView contactsEmail;

  @NonNull
  public final MaterialTextView contactsPhone;

  @NonNull
  public final RecyclerView contactsSocials;

  @NonNull
  public final MaterialTextView contactsSocialsTitle;

  @NonNull
  public final MaterialTextView contactsTitle;

  @NonNull
  public final LinearLayout educationContainer;

  @NonNull
  public final MaterialTextView educationLevel;

  @NonNull
  public final MaterialTextView educationTitle;

  /**
   * Included-layout binding for the email_verification_required id. It is wrapped in bind
   * immediately after its null check, like the other included layouts.
   */
  @NonNull
  public final LayoutEmailVerificationRequiredBinding emailVerificationRequired;

  @NonNull
  public final MaterialTextView emptyEvents;

  /**
   * Included-layout binding for the esia_verification_required id. It is built the same way as
   * emailVerificationRequired and passed to the constructor as its binding_ local.
   */
  @NonNull
  public final LayoutEsiaVerificationRequiredBinding esiaVerificationRequired;

  @NonNull
  public final RecyclerView events;

  @NonNull
  public final ConstraintLayout eventsHeader;

  @NonNull
  public final MaterialButton eventsShowAll;

  @NonNull
  public final MaterialTextView eventsTitle;

  @NonNull
  public final ConstraintLayout favoritesContainer;

  @NonNull
  public final ImageView favouriteArrow;

  @NonNull
  public final MaterialTextView favouriteCount;

  @NonNull
  public final ImageView favouriteIcon;

  @NonNull
  public final MaterialTextView favouritesTitle;

  /**
   * This is the only text field typed as AppCompatTextView instead of MaterialTextView.
   * findChildViewById returns the match cast to the declared local type, so the element in the
   * layout must be an AppCompatTextView or a subclass; otherwise bind fails with
   * ClassCastException. Changing the widget type means changing this field, the constructor
   * parameter and the local in bind together.
   */
  @NonNull
  public final AppCompatTextView friendRequestsCount;

  @NonNull
  public final ImageView friendsArrow;

  @NonNull
  public final ConstraintLayout friendsContainer;

  @NonNull
  public final MaterialTextView friendsCount;

  @NonNull
  public final ImageView friendsIcon;

  @NonNull
  public final MaterialTextView infoBirthDate;

  @NonNull
  public final MaterialTextView infoGender;

  @NonNull
  public final MaterialTextView infoLanguages;

  @NonNull
  public final MaterialTextView infoMedicalHistory;

  @NonNull
  public final MaterialTextView infoOrganizationName;

  @NonNull
  public final MaterialTextView infoRegistrationDate;

  @NonNull
  public final MaterialTextView infoRussianCitizenship;

  @NonNull
  public final MaterialTextView infoTShirtSize;

  @NonNull
  public final MaterialTextView infoTitle;

  @NonNull
  public final MaterialTextView infoTypeOfEmployment;

  @NonNull
  public final LinearLayout jobContainer;

  @NonNull
  public final MaterialTextView jobTitle;

  @NonNull
  public final ImageView organizationsArrow;

  @NonNull
  public final ConstraintLayout organizationsContainer;

  @NonNull
  public final MaterialTextView organizationsCount;

  @NonNull
  public final ImageView organizationsIcon;

  @NonNull
  public final MaterialTextView personalFriendsTitle;

  @NonNull
  public final MaterialTextView personalOrganizationsTitle;

  @NonNull
  public final ImageView postsArrow;

  @NonNull
  public final ConstraintLayout postsContainer;

  @NonNull
  public final ImageView postsIcon;

  @NonNull
  public final MaterialTextView postsNew;

  @NonNull
  public final MaterialTextView postsTitle;

  @NonNull
  public final ImageView profileAvatar;

  /**
   * Typed only as View, so without a cast only View-level properties are available, such as size,
   * padding and visibility.
   */
  @NonNull
  public final View profileBottomSpace;

  /**
   * The NestedScrollView is one of the looked-up descendants and is distinct from rootView, the
   * FrameLayout returned by getRoot(). Scrolling calls have to go to this field, not to the root.
   */
  @NonNull
  public final NestedScrollView profileContainer;

  @NonNull
  public final MaterialTextView profileId;

  @NonNull
  public final MaterialTextView profileName;

  @NonNull
  public final MaterialTextView profileRating;

  @NonNull
  public final LinearLayout profileRatingContainer;

  @NonNull
  public final ImageView requestArrow;

  @NonNull
  public final MaterialTextView requestTitle;

  @NonNull
  public final ConstraintLayout requestsContainer;

  @NonNull
  public final MaterialTextView requestsCount;

  @NonNull
  public final ImageView requestsIcon;

  /**
   * Included-layout binding for the skeleton id. It is a separate object from the other fields, so
   * showing or hiding it does not touch them.
   */
  @NonNull
  public final LayoutPersonalProfileSkeletonBinding skeleton;

  /**
   * Included-layout binding for the toolbar id. Its children are reached through it rather than
   * through fields of this class.
   */
  @NonNull
  public final LayoutProfileToolbarBinding toolbar;

  @NonNull
  public final ConstraintLayout volunteerBookContainer;

  @NonNull
  public final ImageView volunteerBookIcon;

  @NonNull
  public final MaterialTextView volunteerBookTitle;

  /**
   * Private, so only bind creates instances, and bind calls it only after every lookup has
   * succeeded. The parameter order must match the argument order in bind exactly. Many
   * neighbouring parameters share a type, such as runs of MaterialTextView, so a swap would still
   * compile while wiring the wrong view into a field.
   */
  private FragmentPersonalProfileBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialTextView about, @NonNull ConstraintLayout aboutCertificates,
      @NonNull MaterialTextView aboutCertificatesCount,
      @NonNull RecyclerView aboutCertificatesList,
      @NonNull MaterialButton aboutCertificatesShowAll,
      @NonNull MaterialTextView aboutCertificatesTitle,
      @NonNull ConstraintLayout aboutEduCertificates,
      @NonNull MaterialTextView aboutEduCertificatesCount,
      @NonNull RecyclerView aboutEduCertificatesList,
      @NonNull MaterialButton aboutEduCertificatesShowAll,
      @NonNull MaterialTextView aboutEduCertificatesTitle, @NonNull MaterialTextView aboutTitle,
      @NonNull LayoutItemProfileTrophiesBinding aboutTrophies,
      @NonNull ConstraintLayout aboutTrophiesContainer,
      @NonNull MaterialTextView aboutTrophiesCount, @NonNull MaterialButton aboutTrophiesShowAll,
      @NonNull MaterialTextView aboutTrophiesTitle, @NonNull MaterialButton addEvent,
      @NonNull LayoutOrganizationAnalyticsBinding analytics,
      @NonNull LayoutPlugAuthorizationProfileBinding authorization,
      @NonNull ConstraintLayout avatarContainer, @NonNull MaterialButton categoriesChange,
      @NonNull RecyclerView categoriesList, @NonNull MaterialTextView categoriesTitle,
      @NonNull ImageView commentsArrow, @NonNull ConstraintLayout commentsContainer,
      @NonNull MaterialTextView commentsCount, @NonNull ImageView commentsIcon,
      @NonNull MaterialTextView commentsTitle, @NonNull MaterialTextView contactsAddress,
      @NonNull LinearLayout contactsAddressContainer, @NonNull MaterialTextView contactsCountry,
      @NonNull MaterialTextView contactsEmail, @NonNull MaterialTextView contactsPhone,
      @NonNull RecyclerView contactsSocials, @NonNull MaterialTextView contactsSocialsTitle,
      @NonNull MaterialTextView contactsTitle, @NonNull LinearLayout educationContainer,
      @NonNull MaterialTextView educationLevel, @NonNull MaterialTextView educationTitle,
      @NonNull LayoutEmailVerificationRequiredBinding emailVerificationRequired,
      @NonNull MaterialTextView emptyEvents,
      @NonNull LayoutEsiaVerificationRequiredBinding esiaVerificationRequired,
      @NonNull RecyclerView events, @NonNull ConstraintLayout eventsHeader,
      @NonNull MaterialButton eventsShowAll, @NonNull MaterialTextView eventsTitle,
      @NonNull ConstraintLayout favoritesContainer, @NonNull ImageView favouriteArrow,
      @NonNull MaterialTextView favouriteCount, @NonNull ImageView favouriteIcon,
      @NonNull MaterialTextView favouritesTitle, @NonNull AppCompatTextView friendRequestsCount,
      @NonNull ImageView friendsArrow, @NonNull ConstraintLayout friendsContainer,
      @NonNull MaterialTextView friendsCount, @NonNull ImageView friendsIcon,
      @NonNull MaterialTextView infoBirthDate, @NonNull MaterialTextView infoGender,
      @NonNull MaterialTextView infoLanguages, @NonNull MaterialTextView infoMedicalHistory,
      @NonNull MaterialTextView infoOrganizationName,
      @NonNull MaterialTextView infoRegistrationDate,
      @NonNull MaterialTextView infoRussianCitizenship, @NonNull MaterialTextView infoTShirtSize,
      @NonNull MaterialTextView infoTitle, @NonNull MaterialTextView infoTypeOfEmployment,
      @NonNull LinearLayout jobContainer, @NonNull MaterialTextView jobTitle,
      @NonNull ImageView organizationsArrow, @NonNull ConstraintLayout organizationsContainer,
      @NonNull MaterialTextView organizationsCount, @NonNull ImageView organizationsIcon,
      @NonNull MaterialTextView personalFriendsTitle,
      @NonNull MaterialTextView personalOrganizationsTitle, @NonNull ImageView postsArrow,
      @NonNull ConstraintLayout postsContainer, @NonNull ImageView postsIcon,
      @NonNull MaterialTextView postsNew, @NonNull MaterialTextView postsTitle,
      @NonNull ImageView profileAvatar, @NonNull View profileBottomSpace,
      @NonNull NestedScrollView profileContainer, @NonNull MaterialTextView profileId,
      @NonNull MaterialTextView profileName, @NonNull MaterialTextView profileRating,
      @NonNull LinearLayout profileRatingContainer, @NonNull ImageView requestArrow,
      @NonNull MaterialTextView requestTitle, @NonNull ConstraintLayout requestsContainer,
      @NonNull MaterialTextView requestsCount, @NonNull ImageView requestsIcon,
      @NonNull LayoutPersonalProfileSkeletonBinding skeleton,
      @NonNull LayoutProfileToolbarBinding toolbar,
      @NonNull ConstraintLayout volunteerBookContainer, @NonNull ImageView volunteerBookIcon,
      @NonNull MaterialTextView volunteerBookTitle) {
    // Plain assignments with no copying or checking here; bind has already rejected a null for
    // every argument before calling.
    this.rootView = rootView;
    this.about = about;
    this.aboutCertificates = aboutCertificates;
    this.aboutCertificatesCount = aboutCertificatesCount;
    this.aboutCertificatesList = aboutCertificatesList;
    this.aboutCertificatesShowAll = aboutCertificatesShowAll;
    this.aboutCertificatesTitle = aboutCertificatesTitle;
    this.aboutEduCertificates = aboutEduCertificates;
    this.aboutEduCertificatesCount = aboutEduCertificatesCount;
    this.aboutEduCertificatesList = aboutEduCertificatesList;
    this.aboutEduCertificatesShowAll = aboutEduCertificatesShowAll;
    this.aboutEduCertificatesTitle = aboutEduCertificatesTitle;
    this.aboutTitle = aboutTitle;
    // Stores the sub-binding object passed in as binding_aboutTrophies, not the View found under
    // the about_trophies id.
    this.aboutTrophies = aboutTrophies;
    this.aboutTrophiesContainer = aboutTrophiesContainer;
    this.aboutTrophiesCount = aboutTrophiesCount;
    this.aboutTrophiesShowAll = aboutTrophiesShowAll;
    this.aboutTrophiesTitle = aboutTrophiesTitle;
    this.addEvent = addEvent;
    this.analytics = analytics;
    this.authorization = authorization;
    this.avatarContainer = avatarContainer;
    this.categoriesChange = categoriesChange;
    this.categoriesList = categoriesList;
    this.categoriesTitle = categoriesTitle;
    this.commentsArrow = commentsArrow;
    this.commentsContainer = commentsContainer;
    this.commentsCount = commentsCount;
    this.commentsIcon = commentsIcon;
    this.commentsTitle = commentsTitle;
    this.contactsAddress = contactsAddress;
    this.contactsAddressContainer = contactsAddressContainer;
    this.contactsCountry = contactsCountry;
    this.contactsEmail = contactsEmail;
    this.contactsPhone = contactsPhone;
    this.contactsSocials = contactsSocials;
    this.contactsSocialsTitle = contactsSocialsTitle;
    this.contactsTitle = contactsTitle;
    this.educationContainer = educationContainer;
    this.educationLevel = educationLevel;
    this.educationTitle = educationTitle;
    // Both verification fields receive sub-binding objects, matching the binding_ locals built in
    // bind.
    this.emailVerificationRequired = emailVerificationRequired;
    this.emptyEvents = emptyEvents;
    this.esiaVerificationRequired = esiaVerificationRequired;
    this.events = events;
    this.eventsHeader = eventsHeader;
    this.eventsShowAll = eventsShowAll;
    this.eventsTitle = eventsTitle;
    this.favoritesContainer = favoritesContainer;
    this.favouriteArrow = favouriteArrow;
    this.favouriteCount = favouriteCount;
    this.favouriteIcon = favouriteIcon;
    this.favouritesTitle = favouritesTitle;
    this.friendRequestsCount = friendRequestsCount;
    this.friendsArrow = friendsArrow;
    this.friendsContainer = friendsContainer;
    this.friendsCount = friendsCount;
    this.friendsIcon = friendsIcon;
    this.infoBirthDate = infoBirthDate;
    this.infoGender = infoGender;
    this.infoLanguages = infoLanguages;
    this.infoMedicalHistory = infoMedicalHistory;
    this.infoOrganizationName = infoOrganizationName;
    this.infoRegistrationDate = infoRegistrationDate;
    this.infoRussianCitizenship = infoRussianCitizenship;
    this.infoTShirtSize = infoTShirtSize;
    this.infoTitle = infoTitle;
    this.infoTypeOfEmployment = infoTypeOfEmployment;
    this.jobContainer = jobContainer;
    this.jobTitle = jobTitle;
    this.organizationsArrow = organizationsArrow;
    this.organizationsContainer = organizationsContainer;
    this.organizationsCount = organizationsCount;
    this.organizationsIcon = organizationsIcon;
    this.personalFriendsTitle = personalFriendsTitle;
    this.personalOrganizationsTitle = personalOrganizationsTitle;
    this.postsArrow = postsArrow;
    this.postsContainer = postsContainer;
    this.postsIcon = postsIcon;
    this.postsNew = postsNew;
    this.postsTitle = postsTitle;
    this.profileAvatar = profileAvatar;
    this.profileBottomSpace = profileBottomSpace;
    this.profileContainer = profileContainer;
    this.profileId = profileId;
    this.profileName = profileName;
    this.profileRating = profileRating;
    this.profileRatingContainer = profileRatingContainer;
    this.requestArrow = requestArrow;
    this.requestTitle = requestTitle;
    this.requestsContainer = requestsContainer;
    this.requestsCount = requestsCount;
    this.requestsIcon = requestsIcon;
    // skeleton and toolbar also receive sub-bindings rather than raw views.
    this.skeleton = skeleton;
    this.toolbar = toolbar;
    this.volunteerBookContainer = volunteerBookContainer;
    this.volunteerBookIcon = volunteerBookIcon;
    this.volunteerBookTitle = volunteerBookTitle;
  }

  /**
   * Returns the same FrameLayout instance on every call. It is the view to hand to whatever
   * displays the layout, because every other field points at one of its descendants.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching. With no parent, LayoutInflater has nothing to
   * build LayoutParams from, so the root's layout_ attributes are dropped. The caller must add the
   * returned root to a container itself.
   */
  @NonNull
  public static FragmentPersonalProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. With attachToParent true and a null
   * parent, the addView call below throws NullPointerException.
   */
  @NonNull
  public static FragmentPersonalProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag passed to LayoutInflater is always false, even when the caller asked to
    // attach. With true, LayoutInflater would return the parent instead of the layout root, and
    // bind needs the layout root. The parent is still passed so LayoutInflater can build
    // LayoutParams for the root from its layout_ attributes.
    View root = inflater.inflate(R.layout.fragment_personal_profile, parent, false);
    // Attaching happens here by hand after inflation. The result is the same as attaching during
    // inflate, while root keeps pointing at the layout's own top view.
    if (attachToParent) {
      parent.addView(root);
    }
    // All lookups run on the freshly inflated tree. If bind throws and attachToParent was true,
    // the root has already been added to parent, because addView runs first.
    return bind(root);
  }

  /**
   * Works on any view, not only one returned by inflate, as long as it is a FrameLayout with every
   * required id beneath it. Each call creates a new binding object but no new views, so binding
   * the same tree twice gives two objects that share the same view instances.
   */
  @NonNull
  public static FragmentPersonalProfileBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    // The labeled block lets a single break leave it from any failed lookup and fall through to
    // the shared throw after it; the only normal exit is the return at its end. id is assigned
    // before each lookup, so when a break runs it still holds the id that just failed.
    missingId: {
      // findChildViewById searches the views beneath rootView and returns the match cast to the
      // local's declared type. A view with the right id but an unrelated class therefore fails
      // with ClassCastException on this assignment instead of being reported as missing.
      id = R.id.about;
      MaterialTextView about = ViewBindings.findChildViewById(rootView, id);
      if (about == null) {
        break missingId;
      }

      // Lookups run in alphabetical order of the id names, which is also the field order. The
      // first lookup that fails stops the search, so later views are never looked up and only one
      // missing id is reported even when several are absent; fixing it may expose the next.
      id = R.id.about_certificates;
      ConstraintLayout aboutCertificates = ViewBindings.findChildViewById(rootView, id);
      if (aboutCertificates == null) {
        break missingId;
      }

      id = R.id.about_certificates_count;
      MaterialTextView aboutCertificatesCount = ViewBindings.findChildViewById(rootView, id);
      if (aboutCertificatesCount == null) {
        break missingId;
      }

      id = R.id.about_certificates_list;
      RecyclerView aboutCertificatesList = ViewBindings.findChildViewById(rootView, id);
      if (aboutCertificatesList == null) {
        break missingId;
      }

      id = R.id.about_certificates_show_all;
      MaterialButton aboutCertificatesShowAll = ViewBindings.findChildViewById(rootView, id);
      if (aboutCertificatesShowAll == null) {
        break missingId;
      }

      id = R.id.about_certificates_title;
      MaterialTextView aboutCertificatesTitle = ViewBindings.findChildViewById(rootView, id);
      if (aboutCertificatesTitle == null) {
        break missingId;
      }

      id = R.id.about_edu_certificates;
      ConstraintLayout aboutEduCertificates = ViewBindings.findChildViewById(rootView, id);
      if (aboutEduCertificates == null) {
        break missingId;
      }

      id = R.id.about_edu_certificates_count;
      MaterialTextView aboutEduCertificatesCount = ViewBindings.findChildViewById(rootView, id);
      if (aboutEduCertificatesCount == null) {
        break missingId;
      }

      id = R.id.about_edu_certificates_list;
      RecyclerView aboutEduCertificatesList = ViewBindings.findChildViewById(rootView, id);
      if (aboutEduCertificatesList == null) {
        break missingId;
      }

      id = R.id.about_edu_certificates_show_all;
      MaterialButton aboutEduCertificatesShowAll = ViewBindings.findChildViewById(rootView, id);
      if (aboutEduCertificatesShowAll == null) {
        break missingId;
      }

      id = R.id.about_edu_certificates_title;
      MaterialTextView aboutEduCertificatesTitle = ViewBindings.findChildViewById(rootView, id);
      if (aboutEduCertificatesTitle == null) {
        break missingId;
      }

      // Worked case: say every view before about_title is present but about_title is absent. Then
      // id holds R.id.about_title when the break runs, the throw below names the entry
      // id/about_title, and about_trophies onward are never looked up.
      id = R.id.about_title;
      MaterialTextView aboutTitle = ViewBindings.findChildViewById(rootView, id);
      if (aboutTitle == null) {
        break missingId;
      }

      // The included layout's root is found under the id given to it in this layout and held only
      // as a plain View. The null check comes before the wrapping call so a missing include is
      // reported under this id like any other view.
      id = R.id.about_trophies;
      View aboutTrophies = ViewBindings.findChildViewById(rootView, id);
      if (aboutTrophies == null) {
        break missingId;
      }
      // Wrapping happens right after the null check, so every included layout already has its
      // binding object by the time the constructor runs. The binding_aboutTrophies local, not the
      // raw aboutTrophies view, is what the constructor receives.
      LayoutItemProfileTrophiesBinding binding_aboutTrophies = LayoutItemProfileTrophiesBinding.bind(aboutTrophies);

      id = R.id.about_trophies_container;
      ConstraintLayout aboutTrophiesContainer = ViewBindings.findChildViewById(rootView, id);
      if (aboutTrophiesContainer == null) {
        break missingId;
      }

      id = R.id.about_trophies_count;
      MaterialTextView aboutTrophiesCount = ViewBindings.findChildViewById(rootView, id);
      if (aboutTrophiesCount == null) {
        break missingId;
      }

      id = R.id.about_trophies_show_all;
      MaterialButton aboutTrophiesShowAll = ViewBindings.findChildViewById(rootView, id);
      if (aboutTrophiesShowAll == null) {
        break missingId;
      }

      id = R.id.about_trophies_title;
      MaterialTextView aboutTrophiesTitle = ViewBindings.findChildViewById(rootView, id);
      if (aboutTrophiesTitle == null) {
        break missingId;
      }

      id = R.id.add_event;
      MaterialButton addEvent = ViewBindings.findChildViewById(rootView, id);
      if (addEvent == null) {
        break missingId;
      }

      // Same two-step pattern as about_trophies: look up the included root as a View, stop on
      // null, then wrap it.
      id = R.id.analytics;
      View analytics = ViewBindings.findChildViewById(rootView, id);
      if (analytics == null) {
        break missingId;
      }
      // The raw analytics view is not kept; only the binding built from it reaches the
      // constructor.
      LayoutOrganizationAnalyticsBinding binding_analytics = LayoutOrganizationAnalyticsBinding.bind(analytics);

      // A third included layout, handled exactly like analytics.
      id = R.id.authorization;
      View authorization = ViewBindings.findChildViewById(rootView, id);
      if (authorization == null) {
        break missingId;
      }
      // Only binding_authorization is passed on; the local View authorization goes unused after
      // this line.
      LayoutPlugAuthorizationProfileBinding binding_authorization = LayoutPlugAuthorizationProfileBinding.bind(authorization);

      id = R.id.avatar_container;
      ConstraintLayout avatarContainer = ViewBindings.findChildViewById(rootView, id);
      if (avatarContainer == null) {
        break missingId;
      }

      id = R.id.categories_change;
      MaterialButton categoriesChange = ViewBindings.findChildViewById(rootView, id);
      if (categoriesChange == null) {
        break missingId;
      }

      id = R.id.categories_list;
      RecyclerView categoriesList = ViewBindings.findChildViewById(rootView, id);
      if (categoriesList == null) {
        break missingId;
      }

      id = R.id.categories_title;
      MaterialTextView categoriesTitle = ViewBindings.findChildViewById(rootView, id);
      if (categoriesTitle == null) {
        break missingId;
      }

      id = R.id.comments_arrow;
      ImageView commentsArrow = ViewBindings.findChildViewById(rootView, id);
      if (commentsArrow == null) {
        break missingId;
      }

      id = R.id.comments_container;
      ConstraintLayout commentsContainer = ViewBindings.findChildViewById(rootView, id);
      if (commentsContainer == null) {
        break missingId;
      }

      id = R.id.comments_count;
      MaterialTextView commentsCount = ViewBindings.findChildViewById(rootView, id);
      if (commentsCount == null) {
        break missingId;
      }

      id = R.id.comments_icon;
      ImageView commentsIcon = ViewBindings.findChildViewById(rootView, id);
      if (commentsIcon == null) {
        break missingId;
      }

      id = R.id.comments_title;
      MaterialTextView commentsTitle = ViewBindings.findChildViewById(rootView, id);
      if (commentsTitle == null) {
        break missingId;
      }

      id = R.id.contacts_address;
      MaterialTextView contactsAddress = ViewBindings.findChildViewById(rootView, id);
      if (contactsAddress == null) {
        break missingId;
      }

      id = R.id.contacts_address_container;
      LinearLayout contactsAddressContainer = ViewBindings.findChildViewById(rootView, id);
      if (contactsAddressContainer == null) {
        break missingId;
      }

      id = R.id.contacts_country;
      MaterialTextView contactsCountry = ViewBindings.findChildViewById(rootView, id);
      if (contactsCountry == null) {
        break missingId;
      }

      id = R.id.contacts_email;
      MaterialTextView contactsEmail = ViewBindings.findChildViewById(rootView, id);
      if (contactsEmail == null) {
        break missingId;
      }

      id = R.id.contacts_phone;
      MaterialTextView contactsPhone = ViewBindings.findChildViewById(rootView, id);
      if (contactsPhone == null) {
        break missingId;
      }

      id = R.id.contacts_socials;
      RecyclerView contactsSocials = ViewBindings.findChildViewById(rootView, id);
      if (contactsSocials == null) {
        break missingId;
      }

      id = R.id.contacts_socials_title;
      MaterialTextView contactsSocialsTitle = ViewBindings.findChildViewById(rootView, id);
      if (contactsSocialsTitle == null) {
        break missingId;
      }

      id = R.id.contacts_title;
      MaterialTextView contactsTitle = ViewBindings.findChildViewById(rootView, id);
      if (contactsTitle == null) {
        break missingId;
      }

      id = R.id.education_container;
      LinearLayout educationContainer = ViewBindings.findChildViewById(rootView, id);
      if (educationContainer == null) {
        break missingId;
      }

      id = R.id.education_level;
      MaterialTextView educationLevel = ViewBindings.findChildViewById(rootView, id);
      if (educationLevel == null) {
        break missingId;
      }

      id = R.id.education_title;
      MaterialTextView educationTitle = ViewBindings.findChildViewById(rootView, id);
      if (educationTitle == null) {
        break missingId;
      }

      // Included layout, looked up as a plain View before being wrapped two lines below.
      id = R.id.email_verification_required;
      View emailVerificationRequired = ViewBindings.findChildViewById(rootView, id);
      if (emailVerificationRequired == null) {
        break missingId;
      }
      // Wrapped immediately so the constructor gets LayoutEmailVerificationRequiredBinding rather
      // than the raw view.
      LayoutEmailVerificationRequiredBinding binding_emailVerificationRequired = LayoutEmailVerificationRequiredBinding.bind(emailVerificationRequired);

      id = R.id.empty_events;
      MaterialTextView emptyEvents = ViewBindings.findChildViewById(rootView, id);
      if (emptyEvents == null) {
        break missingId;
      }

      // Included layout handled the same way; a missing one is reported under the
      // esia_verification_required id.
      id = R.id.esia_verification_required;
      View esiaVerificationRequired = ViewBindings.findChildViewById(rootView, id);
      if (esiaVerificationRequired == null) {
        break missingId;
      }
      // Only this binding object, not the raw view, is kept for the esiaVerificationRequired
      // field.
      LayoutEsiaVerificationRequiredBinding binding_esiaVerificationRequired = LayoutEsiaVerificationRequiredBinding.bind(esiaVerificationRequired);

      id = R.id.events;
      RecyclerView events = ViewBindings.findChildViewById(rootView, id);
      if (events == null) {
        break missingId;
      }

      id = R.id.events_header;
      ConstraintLayout eventsHeader = ViewBindings.findChildViewById(rootView, id);
      if (eventsHeader == null) {
        break missingId;
      }

      id = R.id.events_show_all;
      MaterialButton eventsShowAll = ViewBindings.findChildViewById(rootView, id);
      if (eventsShowAll == null) {
        break missingId;
      }

      id = R.id.events_title;
      MaterialTextView eventsTitle = ViewBindings.findChildViewById(rootView, id);
      if (eventsTitle == null) {
        break missingId;
      }

      id = R.id.favorites_container;
      ConstraintLayout favoritesContainer = ViewBindings.findChildViewById(rootView, id);
      if (favoritesContainer == null) {
        break missingId;
      }

      id = R.id.favourite_arrow;
      ImageView favouriteArrow = ViewBindings.findChildViewById(rootView, id);
      if (favouriteArrow == null) {
        break missingId;
      }

      id = R.id.favourite_count;
      MaterialTextView favouriteCount = ViewBindings.findChildViewById(rootView, id);
      if (favouriteCount == null) {
        break missingId;
      }

      id = R.id.favourite_icon;
      ImageView favouriteIcon = ViewBindings.findChildViewById(rootView, id);
      if (favouriteIcon == null) {
        break missingId;
      }

      id = R.id.favourites_title;
      MaterialTextView favouritesTitle = ViewBindings.findChildViewById(rootView, id);
      if (favouritesTitle == null) {
        break missingId;
      }

      // The local type here must stay AppCompatTextView to match the field and constructor
      // parameter; the layout element may be any AppCompatTextView subclass.
      id = R.id.friend_requests_count;
      AppCompatTextView friendRequestsCount = ViewBindings.findChildViewById(rootView, id);
      if (friendRequestsCount == null) {
        break missingId;
      }

      id = R.id.friends_arrow;
      ImageView friendsArrow = ViewBindings.findChildViewById(rootView, id);
      if (friendsArrow == null) {
        break missingId;
      }

      id = R.id.friends_container;
      ConstraintLayout friendsContainer = ViewBindings.findChildViewById(rootView, id);
      if (friendsContainer == null) {
        break missingId;
      }

      id = R.id.friends_count;
      MaterialTextView friendsCount = ViewBindings.findChildViewById(rootView, id);
      if (friendsCount == null) {
        break missingId;
      }

      id = R.id.friends_icon;
      ImageView friendsIcon = ViewBindings.findChildViewById(rootView, id);
      if (friendsIcon == null) {
        break missingId;
      }

      id = R.id.info_birth_date;
      MaterialTextView infoBirthDate = ViewBindings.findChildViewById(rootView, id);
      if (infoBirthDate == null) {
        break missingId;
      }

      id = R.id.info_gender;
      MaterialTextView infoGender = ViewBindings.findChildViewById(rootView, id);
      if (infoGender == null) {
        break missingId;
      }

      id = R.id.info_languages;
      MaterialTextView infoLanguages = ViewBindings.findChildViewById(rootView, id);
      if (infoLanguages == null) {
        break missingId;
      }

      id = R.id.info_medical_history;
      MaterialTextView infoMedicalHistory = ViewBindings.findChildViewById(rootView, id);
      if (infoMedicalHistory == null) {
        break missingId;
      }

      id = R.id.info_organization_name;
      MaterialTextView infoOrganizationName = ViewBindings.findChildViewById(rootView, id);
      if (infoOrganizationName == null) {
        break missingId;
      }

      id = R.id.info_registration_date;
      MaterialTextView infoRegistrationDate = ViewBindings.findChildViewById(rootView, id);
      if (infoRegistrationDate == null) {
        break missingId;
      }

      id = R.id.info_russian_citizenship;
      MaterialTextView infoRussianCitizenship = ViewBindings.findChildViewById(rootView, id);
      if (infoRussianCitizenship == null) {
        break missingId;
      }

      id = R.id.info_t_shirt_size;
      MaterialTextView infoTShirtSize = ViewBindings.findChildViewById(rootView, id);
      if (infoTShirtSize == null) {
        break missingId;
      }

      id = R.id.info_title;
      MaterialTextView infoTitle = ViewBindings.findChildViewById(rootView, id);
      if (infoTitle == null) {
        break missingId;
      }

      id = R.id.info_type_of_employment;
      MaterialTextView infoTypeOfEmployment = ViewBindings.findChildViewById(rootView, id);
      if (infoTypeOfEmployment == null) {
        break missingId;
      }

      id = R.id.job_container;
      LinearLayout jobContainer = ViewBindings.findChildViewById(rootView, id);
      if (jobContainer == null) {
        break missingId;
      }

      id = R.id.job_title;
      MaterialTextView jobTitle = ViewBindings.findChildViewById(rootView, id);
      if (jobTitle == null) {
        break missingId;
      }

      id = R.id.organizations_arrow;
      ImageView organizationsArrow = ViewBindings.findChildViewById(rootView, id);
      if (organizationsArrow == null) {
        break missingId;
      }

      id = R.id.organizations_container;
      ConstraintLayout organizationsContainer = ViewBindings.findChildViewById(rootView, id);
      if (organizationsContainer == null) {
        break missingId;
      }

      id = R.id.organizations_count;
      MaterialTextView organizationsCount = ViewBindings.findChildViewById(rootView, id);
      if (organizationsCount == null) {
        break missingId;
      }

      id = R.id.organizations_icon;
      ImageView organizationsIcon = ViewBindings.findChildViewById(rootView, id);
      if (organizationsIcon == null) {
        break missingId;
      }

      id = R.id.personal_friends_title;
      MaterialTextView personalFriendsTitle = ViewBindings.findChildViewById(rootView, id);
      if (personalFriendsTitle == null) {
        break missingId;
      }

      id = R.id.personal_organizations_title;
      MaterialTextView personalOrganizationsTitle = ViewBindings.findChildViewById(rootView, id);
      if (personalOrganizationsTitle == null) {
        break missingId;
      }

      id = R.id.posts_arrow;
      ImageView postsArrow = ViewBindings.findChildViewById(rootView, id);
      if (postsArrow == null) {
        break missingId;
      }

      id = R.id.posts_container;
      ConstraintLayout postsContainer = ViewBindings.findChildViewById(rootView, id);
      if (postsContainer == null) {
        break missingId;
      }

      id = R.id.posts_icon;
      ImageView postsIcon = ViewBindings.findChildViewById(rootView, id);
      if (postsIcon == null) {
        break missingId;
      }

      id = R.id.posts_new;
      MaterialTextView postsNew = ViewBindings.findChildViewById(rootView, id);
      if (postsNew == null) {
        break missingId;
      }

      id = R.id.posts_title;
      MaterialTextView postsTitle = ViewBindings.findChildViewById(rootView, id);
      if (postsTitle == null) {
        break missingId;
      }

      id = R.id.profile_avatar;
      ImageView profileAvatar = ViewBindings.findChildViewById(rootView, id);
      if (profileAvatar == null) {
        break missingId;
      }

      // Looked up as plain View, so any view class in the layout satisfies it as long as the id
      // exists.
      id = R.id.profile_bottom_space;
      View profileBottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (profileBottomSpace == null) {
        break missingId;
      }

      // findChildViewById walks the root's children, so this scroll view is found only as a
      // descendant and never as the root FrameLayout itself.
      id = R.id.profile_container;
      NestedScrollView profileContainer = ViewBindings.findChildViewById(rootView, id);
      if (profileContainer == null) {
        break missingId;
      }

      id = R.id.profile_id;
      MaterialTextView profileId = ViewBindings.findChildViewById(rootView, id);
      if (profileId == null) {
        break missingId;
      }

      id = R.id.profile_name;
      MaterialTextView profileName = ViewBindings.findChildViewById(rootView, id);
      if (profileName == null) {
        break missingId;
      }

      id = R.id.profile_rating;
      MaterialTextView profileRating = ViewBindings.findChildViewById(rootView, id);
      if (profileRating == null) {
        break missingId;
      }

      id = R.id.profile_rating_container;
      LinearLayout profileRatingContainer = ViewBindings.findChildViewById(rootView, id);
      if (profileRatingContainer == null) {
        break missingId;
      }

      id = R.id.request_arrow;
      ImageView requestArrow = ViewBindings.findChildViewById(rootView, id);
      if (requestArrow == null) {
        break missingId;
      }

      id = R.id.request_title;
      MaterialTextView requestTitle = ViewBindings.findChildViewById(rootView, id);
      if (requestTitle == null) {
        break missingId;
      }

      id = R.id.requests_container;
      ConstraintLayout requestsContainer = ViewBindings.findChildViewById(rootView, id);
      if (requestsContainer == null) {
        break missingId;
      }

      id = R.id.requests_count;
      MaterialTextView requestsCount = ViewBindings.findChildViewById(rootView, id);
      if (requestsCount == null) {
        break missingId;
      }

      id = R.id.requests_icon;
      ImageView requestsIcon = ViewBindings.findChildViewById(rootView, id);
      if (requestsIcon == null) {
        break missingId;
      }

      // Included skeleton layout, resolved with the same look-up-then-wrap steps as the other
      // includes.
      id = R.id.skeleton;
      View skeleton = ViewBindings.findChildViewById(rootView, id);
      if (skeleton == null) {
        break missingId;
      }
      // The skeleton binding is built before the toolbar lookup. A failure inside the toolbar step
      // therefore leaves this object unused, since the constructor is never reached.
      LayoutPersonalProfileSkeletonBinding binding_skeleton = LayoutPersonalProfileSkeletonBinding.bind(skeleton);

      // Included toolbar layout. It is the last include, followed only by three plain lookups.
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Wrapped before the remaining lookups run, like every other included layout.
      LayoutProfileToolbarBinding binding_toolbar = LayoutProfileToolbarBinding.bind(toolbar);

      id = R.id.volunteer_book_container;
      ConstraintLayout volunteerBookContainer = ViewBindings.findChildViewById(rootView, id);
      if (volunteerBookContainer == null) {
        break missingId;
      }

      id = R.id.volunteer_book_icon;
      ImageView volunteerBookIcon = ViewBindings.findChildViewById(rootView, id);
      if (volunteerBookIcon == null) {
        break missingId;
      }

      // Final lookup. Passing this check means every required view was found and the block can
      // construct the binding.
      id = R.id.volunteer_book_title;
      MaterialTextView volunteerBookTitle = ViewBindings.findChildViewById(rootView, id);
      if (volunteerBookTitle == null) {
        break missingId;
      }

      // Reached only when no break fired. The cast to FrameLayout happens here, after all lookups,
      // so a root of another type fails with ClassCastException rather than the missing-view
      // message. Included layouts are passed as their binding_ locals in their field positions.
      return new FragmentPersonalProfileBinding((FrameLayout) rootView, about, aboutCertificates,
          aboutCertificatesCount, aboutCertificatesList, aboutCertificatesShowAll,
          aboutCertificatesTitle, aboutEduCertificates, aboutEduCertificatesCount,
          aboutEduCertificatesList, aboutEduCertificatesShowAll, aboutEduCertificatesTitle,
          aboutTitle, binding_aboutTrophies, aboutTrophiesContainer, aboutTrophiesCount,
          aboutTrophiesShowAll, aboutTrophiesTitle, addEvent, binding_analytics,
          binding_authorization, avatarContainer, categoriesChange, categoriesList,
          categoriesTitle, commentsArrow, commentsContainer, commentsCount, commentsIcon,
          commentsTitle, contactsAddress, contactsAddressContainer, contactsCountry, contactsEmail,
          contactsPhone, contactsSocials, contactsSocialsTitle, contactsTitle, educationContainer,
          educationLevel, educationTitle, binding_emailVerificationRequired, emptyEvents,
          binding_esiaVerificationRequired, events, eventsHeader, eventsShowAll, eventsTitle,
          favoritesContainer, favouriteArrow, favouriteCount, favouriteIcon, favouritesTitle,
          friendRequestsCount, friendsArrow, friendsContainer, friendsCount, friendsIcon,
          infoBirthDate, infoGender, infoLanguages, infoMedicalHistory, infoOrganizationName,
          infoRegistrationDate, infoRussianCitizenship, infoTShirtSize, infoTitle,
          infoTypeOfEmployment, jobContainer, jobTitle, organizationsArrow, organizationsContainer,
          organizationsCount, organizationsIcon, personalFriendsTitle, personalOrganizationsTitle,
          postsArrow, postsContainer, postsIcon, postsNew, postsTitle, profileAvatar,
          profileBottomSpace, profileContainer, profileId, profileName, profileRating,
          profileRatingContainer, requestArrow, requestTitle, requestsContainer, requestsCount,
          requestsIcon, binding_skeleton, binding_toolbar, volunteerBookContainer, volunteerBookIcon,
          volunteerBookTitle);
    }
    // Reached only through a break. getResourceName turns the numeric id into a readable
    // package:type/entry name, so the message ends with something like id/about_title rather than
    // a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's @NonNull result true. Callers must be ready
    // for this exception when the layout lacks a required id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

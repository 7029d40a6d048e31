/*
 * Binds the views of the fragment_user_profile layout to typed fields, so callers reach each one
 * without repeated lookups. inflate builds the view tree from the layout resource, optionally adds
 * it to a parent, and hands the root to bind. bind looks up every required child by id and stops
 * at the first one that is absent, throwing with that id's resource name. Otherwise it passes all
 * found views to the private constructor. All fields are final, so the object keeps the same view
 * references for its whole life.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import ru.melrero.R;

/**
 * Every field is final and marked non-null, and the constructor is private, so the only way to get
 * an instance is through bind or inflate, which succeed only when every view was found.
 */
public final class FragmentUserProfileBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot; bind fills it by
   * casting whatever view it receives to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialTextView about;

  @NonNull
  public final LinearLayout aboutContainer;

  @NonNull
  public final ShimmerFrameLayout aboutShimmer;

  @NonNull
  public final MaterialTextView aboutTitle;

  @NonNull
  public final MaterialButton actionWithFriend;

  /**
   * Declared as plain View, unlike its neighbours, so callers get only View methods on it unless
   * they cast it themselves.
   */
  @NonNull
  public final View actionWithFriendShimmer;

  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final ShimmerFrameLayout avatarShimmer;

  @NonNull
  public final MaterialTextView birthday;

  @NonNull
  public final RecyclerView categories;

  @NonNull
  public final ShimmerFrameLayout categoriesShimmer;

  @NonNull
  public final MaterialTextView categoriesTitle;

  @NonNull
  public final MaterialTextView city;

  @NonNull
  public final LinearLayout contactsContainer;

  @NonNull
  public final ShimmerFrameLayout contactsShimmer;

  @NonNull
  public final MaterialTextView contactsTitle;

  @NonNull
  public final RecyclerView events;

  @NonNull
  public final ConstraintLayout eventsContainer;

  @NonNull
  public final ShimmerFrameLayout eventsShimmer;

  @NonNull
  public final MaterialTextView eventsTitle;

  @NonNull
  public final MaterialTextView eventsTitleShimmer;

  @NonNull
  public final ShimmerFrameLayout generalShimmer;

  @NonNull
  public final MaterialTextView generalTitle;

  /**
   * Filled from the view with R.id.id; inside bind it passes through the local id_ because the
   * name id is already taken by the int that tracks the current lookup.
   */
  @NonNull
  public final MaterialTextView id_2;

  @NonNull
  public final ShimmerFrameLayout idShimmer;

  @NonNull
  public final LinearLayout jobContainer;

  @NonNull
  public final MaterialTextView jobPosition;

  @NonNull
  public final ShimmerFrameLayout jobShimmer;

  @NonNull
  public final MaterialTextView jobTitle;

  @NonNull
  public final MaterialTextView language;

  @NonNull
  public final MaterialTextView name;

  @NonNull
  public final ShimmerFrameLayout nameShimmer;

  @NonNull
  public final MaterialTextView organization;

  @NonNull
  public final MaterialTextView phone;

  @NonNull
  public final MaterialTextView rating;

  @NonNull
  public final MaterialTextView registration;

  @NonNull
  public final MaterialButton showAllEvents;

  @NonNull
  public final MaterialButton showAllShimmer;

  @NonNull
  public final RecyclerView socials;

  @NonNull
  public final ConstraintLayout socialsContainer;

  @NonNull
  public final MaterialTextView socialsTitle;

  @NonNull
  public final MaterialButton volunteerBook;

  @NonNull
  public final MaterialButton volunteerBookShimmer;

  /**
   * Only stores what it is given and checks nothing, so the non-null promise on each field rests
   * on bind having rejected every null lookup first.
   */
  private FragmentUserProfileBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialTextView about, @NonNull LinearLayout aboutContainer,
      @NonNull ShimmerFrameLayout aboutShimmer, @NonNull MaterialTextView aboutTitle,
      @NonNull MaterialButton actionWithFriend, @NonNull View actionWithFriendShimmer,
      @NonNull ShapeableImageView avatar, @NonNull ShimmerFrameLayout avatarShimmer,
      @NonNull MaterialTextView birthday, @NonNull RecyclerView categories,
      @NonNull ShimmerFrameLayout categoriesShimmer, @NonNull MaterialTextView categoriesTitle,
      @NonNull MaterialTextView city, @NonNull LinearLayout contactsContainer,
      @NonNull ShimmerFrameLayout contactsShimmer, @NonNull MaterialTextView contactsTitle,
      @NonNull RecyclerView events, @NonNull ConstraintLayout eventsContainer,
      @NonNull ShimmerFrameLayout eventsShimmer, @NonNull MaterialTextView eventsTitle,
      @NonNull MaterialTextView eventsTitleShimmer, @NonNull ShimmerFrameLayout generalShimmer,
      @NonNull MaterialTextView generalTitle, @NonNull MaterialTextView id_2,
      @NonNull ShimmerFrameLayout idShimmer, @NonNull LinearLayout jobContainer,
      @NonNull MaterialTextView jobPosition, @NonNull ShimmerFrameLayout jobShimmer,
      @NonNull MaterialTextView jobTitle, @NonNull MaterialTextView language,
      @NonNull MaterialTextView name, @NonNull ShimmerFrameLayout nameShimmer,
      @NonNull MaterialTextView organization, @NonNull MaterialTextView phone,
      @NonNull MaterialTextView rating, @NonNull MaterialTextView registration,
      @NonNull MaterialButton showAllEvents, @NonNull MaterialButton showAllShimmer,
      @NonNull RecyclerView socials, @NonNull ConstraintLayout socialsContainer,
      @NonNull MaterialTextView socialsTitle, @NonNull MaterialButton volunteerBook,
      @NonNull MaterialButton volunteerBookShimmer) {
    this.rootView = rootView;
    this.about = about;
    this.aboutContainer = aboutContainer;
    this.aboutShimmer = aboutShimmer;
    this.aboutTitle = aboutTitle;
    this.actionWithFriend = actionWithFriend;
    this.actionWithFriendShimmer = actionWithFriendShimmer;
    this.avatar = avatar;
    this.avatarShimmer = avatarShimmer;
    this.birthday = birthday;
    this.categories = categories;
    this.categoriesShimmer = categoriesShimmer;
    this.categoriesTitle = categoriesTitle;
    this.city = city;
    this.contactsContainer = contactsContainer;
    this.contactsShimmer = contactsShimmer;
    this.contactsTitle = contactsTitle;
    this.events = events;
    this.eventsContainer = eventsContainer;
    this.eventsShimmer = eventsShimmer;
    this.eventsTitle = eventsTitle;
    this.eventsTitleShimmer = eventsTitleShimmer;
    this.generalShimmer = generalShimmer;
    this.generalTitle = generalTitle;
    this.id_2 = id_2;
    this.idShimmer = idShimmer;
    this.jobContainer = jobContainer;
    this.jobPosition = jobPosition;
    this.jobShimmer = jobShimmer;
    this.jobTitle = jobTitle;
    this.language = language;
    this.name = name;
    this.nameShimmer = nameShimmer;
    this.organization = organization;
    this.phone = phone;
    this.rating = rating;
    this.registration = registration;
    this.showAllEvents = showAllEvents;
    this.showAllShimmer = showAllShimmer;
    this.socials = socials;
    this.socialsContainer = socialsContainer;
    this.socialsTitle = socialsTitle;
    this.volunteerBook = volunteerBook;
    this.volunteerBookShimmer = volunteerBookShimmer;
  }

  /**
   * Returns the same FrameLayout on every call; all bound fields were found beneath it, so it is
   * the view to hand to a host as content.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with no parent and no attaching, so the inflater has no
   * parent to derive the root's layout parameters from.
   */
  @NonNull
  public static FragmentUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates and binds in one step; when attachToParent is true, parent must be non-null, because
   * it is dereferenced directly and a null throws NullPointerException before any binding happens.
   */
  @NonNull
  public static FragmentUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater give the root layout parameters
    // suited to that parent, while adding the root is left to the next step, so it is added at
    // most once.
    View root = inflater.inflate(R.layout.fragment_user_profile, parent, false);
    // Attaching happens before bind, so if bind then throws for a missing view, the root has
    // already been added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Builds a binding from an already inflated tree and is the step both inflate overloads end
   * with. The root must be a FrameLayout, otherwise the cast at the end throws ClassCastException,
   * and only after every lookup has succeeded.
   */
  @NonNull
  public static FragmentUserProfileBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below, with id
    // still holding the id that failed; only a full run reaches the return inside it. Lookups run
    // in the listed order, so when several views are absent the message names the earliest one.
    // For example, about_container is reported before avatar even if both are gone.
    missingId: {
      id = R.id.about;
      // findChildViewById returns null when no view below rootView carries the id. It does not
      // check the type, so a view of another class under this id throws ClassCastException at this
      // assignment instead of reaching the missing-id path.
      MaterialTextView about = ViewBindings.findChildViewById(rootView, id);
      if (about == null) {
        break missingId;
      }

      id = R.id.about_container;
      LinearLayout aboutContainer = ViewBindings.findChildViewById(rootView, id);
      if (aboutContainer == null) {
        break missingId;
      }

      id = R.id.about_shimmer;
      ShimmerFrameLayout aboutShimmer = ViewBindings.findChildViewById(rootView, id);
      if (aboutShimmer == null) {
        break missingId;
      }

      id = R.id.about_title;
      MaterialTextView aboutTitle = ViewBindings.findChildViewById(rootView, id);
      if (aboutTitle == null) {
        break missingId;
      }

      id = R.id.action_with_friend;
      MaterialButton actionWithFriend = ViewBindings.findChildViewById(rootView, id);
      if (actionWithFriend == null) {
        break missingId;
      }

      id = R.id.action_with_friend_shimmer;
      // Because the target type is View, any view class under action_with_friend_shimmer passes;
      // only its presence is checked.
      View actionWithFriendShimmer = ViewBindings.findChildViewById(rootView, id);
      if (actionWithFriendShimmer == null) {
        break missingId;
      }

      id = R.id.avatar;
      ShapeableImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.avatar_shimmer;
      ShimmerFrameLayout avatarShimmer = ViewBindings.findChildViewById(rootView, id);
      if (avatarShimmer == null) {
        break missingId;
      }

      id = R.id.birthday;
      MaterialTextView birthday = ViewBindings.findChildViewById(rootView, id);
      if (birthday == null) {
        break missingId;
      }

      id = R.id.categories;
      RecyclerView categories = ViewBindings.findChildViewById(rootView, id);
      if (categories == null) {
        break missingId;
      }

      id = R.id.categories_shimmer;
      ShimmerFrameLayout categoriesShimmer = ViewBindings.findChildViewById(rootView, id);
      if (categoriesShimmer == null) {
        break missingId;
      }

      id = R.id.categories_title;
      MaterialTextView categoriesTitle = ViewBindings.findChildViewById(rootView, id);
      if (categoriesTitle == null) {
        break missingId;
      }

      id = R.id.city;
      MaterialTextView city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      id = R.id.contacts_container;
      LinearLayout contactsContainer = ViewBindings.findChildViewById(rootView, id);
      if (contactsContainer == null) {
        break missingId;
      }

      id = R.id.contacts_shimmer;
      ShimmerFrameLayout contactsShimmer = ViewBindings.findChildViewById(rootView, id);
      if (contactsShimmer == null) {
        break missingId;
      }

      id = R.id.contacts_title;
      MaterialTextView contactsTitle = ViewBindings.findChildViewById(rootView, id);
      if (contactsTitle == null) {
        break missingId;
      }

      id = R.id.events;
      RecyclerView events = ViewBindings.findChildViewById(rootView, id);
      if (events == null) {
        break missingId;
      }

      id = R.id.events_container;
      ConstraintLayout eventsContainer = ViewBindings.findChildViewById(rootView, id);
      if (eventsContainer == null) {
        break missingId;
      }

      id = R.id.events_shimmer;
      ShimmerFrameLayout eventsShimmer = ViewBindings.findChildViewById(rootView, id);
      if (eventsShimmer == null) {
        break missingId;
      }

      id = R.id.events_title;
      MaterialTextView eventsTitle = ViewBindings.findChildViewById(rootView, id);
      if (eventsTitle == null) {
        break missingId;
      }

      id = R.id.events_title_shimmer;
      // Unlike the ShimmerFrameLayout lookups around it, this one expects a MaterialTextView, so
      // the layout must keep a text view under events_title_shimmer.
      MaterialTextView eventsTitleShimmer = ViewBindings.findChildViewById(rootView, id);
      if (eventsTitleShimmer == null) {
        break missingId;
      }

      id = R.id.general_shimmer;
      ShimmerFrameLayout generalShimmer = ViewBindings.findChildViewById(rootView, id);
      if (generalShimmer == null) {
        break missingId;
      }

      id = R.id.general_title;
      MaterialTextView generalTitle = ViewBindings.findChildViewById(rootView, id);
      if (generalTitle == null) {
        break missingId;
      }

      id = R.id.id;
      // The view with R.id.id goes into the local id_, which the constructor stores in the field
      // id_2.
      MaterialTextView id_ = ViewBindings.findChildViewById(rootView, id);
      if (id_ == null) {
        break missingId;
      }

      id = R.id.id_shimmer;
      ShimmerFrameLayout idShimmer = ViewBindings.findChildViewById(rootView, id);
      if (idShimmer == null) {
        break missingId;
      }

      id = R.id.job_container;
      LinearLayout jobContainer = ViewBindings.findChildViewById(rootView, id);
      if (jobContainer == null) {
        break missingId;
      }

      id = R.id.job_position;
      MaterialTextView jobPosition = ViewBindings.findChildViewById(rootView, id);
      if (jobPosition == null) {
        break missingId;
      }

      id = R.id.job_shimmer;
      ShimmerFrameLayout jobShimmer = ViewBindings.findChildViewById(rootView, id);
      if (jobShimmer == null) {
        break missingId;
      }

      id = R.id.job_title;
      MaterialTextView jobTitle = ViewBindings.findChildViewById(rootView, id);
      if (jobTitle == null) {
        break missingId;
      }

      id = R.id.language;
      MaterialTextView language = ViewBindings.findChildViewById(rootView, id);
      if (language == null) {
        break missingId;
      }

      id = R.id.name;
      MaterialTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.name_shimmer;
      ShimmerFrameLayout nameShimmer = ViewBindings.findChildViewById(rootView, id);
      if (nameShimmer == null) {
        break missingId;
      }

      id = R.id.organization;
      MaterialTextView organization = ViewBindings.findChildViewById(rootView, id);
      if (organization == null) {
        break missingId;
      }

      id = R.id.phone;
      MaterialTextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.rating;
      MaterialTextView rating = ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      id = R.id.registration;
      MaterialTextView registration = ViewBindings.findChildViewById(rootView, id);
      if (registration == null) {
        break missingId;
      }

      id = R.id.show_all_events;
      MaterialButton showAllEvents = ViewBindings.findChildViewById(rootView, id);
      if (showAllEvents == null) {
        break missingId;
      }

      id = R.id.show_all_shimmer;
      MaterialButton showAllShimmer = ViewBindings.findChildViewById(rootView, id);
      if (showAllShimmer == null) {
        break missingId;
      }

      id = R.id.socials;
      RecyclerView socials = ViewBindings.findChildViewById(rootView, id);
      if (socials == null) {
        break missingId;
      }

      id = R.id.socials_container;
      ConstraintLayout socialsContainer = ViewBindings.findChildViewById(rootView, id);
      if (socialsContainer == null) {
        break missingId;
      }

      id = R.id.socials_title;
      MaterialTextView socialsTitle = ViewBindings.findChildViewById(rootView, id);
      if (socialsTitle == null) {
        break missingId;
      }

      id = R.id.volunteer_book;
      MaterialButton volunteerBook = ViewBindings.findChildViewById(rootView, id);
      if (volunteerBook == null) {
        break missingId;
      }

      id = R.id.volunteer_book_shimmer;
      MaterialButton volunteerBookShimmer = ViewBindings.findChildViewById(rootView, id);
      if (volunteerBookShimmer == null) {
        break missingId;
      }

      // Reached only when every lookup found a view. The cast of rootView to FrameLayout is the
      // one type check made on the root, and it happens here, after all children were resolved.
      return new FragmentUserProfileBinding((FrameLayout) rootView, about, aboutContainer,
          aboutShimmer, aboutTitle, actionWithFriend, actionWithFriendShimmer, avatar,
          avatarShimmer, birthday, categories, categoriesShimmer, categoriesTitle, city,
          contactsContainer, contactsShimmer, contactsTitle, events, eventsContainer, eventsShimmer,
          eventsTitle, eventsTitleShimmer, generalShimmer, generalTitle, id_, idShimmer,
          jobContainer, jobPosition, jobShimmer, jobTitle, language, name, nameShimmer, organization,
          phone, rating, registration, showAllEvents, showAllShimmer, socials, socialsContainer,
          socialsTitle, volunteerBook, volunteerBookShimmer);
    }
    // Turns the failing int id back into its full resource name, so the message names the view as
    // written in the resources rather than as a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException, so callers of bind and inflate are not forced to catch
    // it; it signals that the layout and this binding disagree about a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

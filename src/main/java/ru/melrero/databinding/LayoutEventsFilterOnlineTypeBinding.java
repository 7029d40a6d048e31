/*
 * Binds a RadioGroup layout with three required RadioButtons, named for the all, offline and
 * online choices. inflate creates the view and passes it to bind, which finds each button by id
 * and throws NullPointerException naming the first one absent. Unlike the labelled-block lookups
 * in the email and event bindings, each check here throws directly, so each id appears both in its
 * lookup and in its error branch.
 */
package ru.melrero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.melrero.R;

public final class LayoutEventsFilterOnlineTypeBinding implements ViewBinding {
  @NonNull
  private final RadioGroup rootView;

  @NonNull
  public final RadioButton eventsFilterOnlineTypeAll;

  @NonNull
  public final RadioButton eventsFilterOnlineTypeOffline;

  @NonNull
  public final RadioButton eventsFilterOnlineTypeOnline;

  /**
   * Only bind constructs it, passing the three buttons in field order.
   */
  private LayoutEventsFilterOnlineTypeBinding(@NonNull RadioGroup rootView,
      @NonNull RadioButton eventsFilterOnlineTypeAll,
      @NonNull RadioButton eventsFilterOnlineTypeOffline,
      @NonNull RadioButton eventsFilterOnlineTypeOnline) {
    this.rootView = rootView;
    this.eventsFilterOnlineTypeAll = eventsFilterOnlineTypeAll;
    this.eventsFilterOnlineTypeOffline = eventsFilterOnlineTypeOffline;
    this.eventsFilterOnlineTypeOnline = eventsFilterOnlineTypeOnline;
  }

  @Override
  @NonNull
  public RadioGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEventsFilterOnlineTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEventsFilterOnlineTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the RadioGroup itself, with params from parent;
    // attaching is a separate step.
    View root = inflater.inflate(R.layout.layout_events_filter_online_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEventsFilterOnlineTypeBinding bind(@NonNull View rootView) {
    // The same id appears here and again inside the branch; changing one without the other would
    // make the message name a different view than the one searched.
    RadioButton eventsFilterOnlineTypeAll = ViewBindings.findChildViewById(rootView, R.id.events_filter_online_type_all);
    if (eventsFilterOnlineTypeAll == null) {
      int id = R.id.events_filter_online_type_all;
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    RadioButton eventsFilterOnlineTypeOffline = ViewBindings.findChildViewById(rootView, R.id.events_filter_online_type_offline);
    if (eventsFilterOnlineTypeOffline == null) {
      int id = R.id.events_filter_online_type_offline;
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Checks run all, offline, online; with offline and online both missing, only offline is
    // reported.
    RadioButton eventsFilterOnlineTypeOnline = ViewBindings.findChildViewById(rootView, R.id.events_filter_online_type_online);
    if (eventsFilterOnlineTypeOnline == null) {
      int id = R.id.events_filter_online_type_online;
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // A root that is not a RadioGroup throws ClassCastException here, after all three buttons were
    // found.
    return new LayoutEventsFilterOnlineTypeBinding((RadioGroup) rootView, eventsFilterOnlineTypeAll,
        eventsFilterOnlineTypeOffline, eventsFilterOnlineTypeOnline);
  }
}

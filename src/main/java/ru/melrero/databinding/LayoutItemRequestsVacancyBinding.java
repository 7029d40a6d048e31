/*
 * Binds a vacancy request card with eleven required children: an info button, a flexbox container,
 * a delete icon, function, function title, period, status, title and today texts, and icons next
 * to function and period. inflate loads the layout and defers to bind. bind searches for the
 * children one at a time and either returns a binding with all of them or throws, naming the first
 * one not found. Only the constructor writes the fields, and they are final, so a binding always
 * refers to the views of the one root it was built from.
 */
package ru.melrero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import ru.melrero.R;

public final class LayoutItemRequestsVacancyBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MaterialButton info;

  @NonNull
  public final FlexboxLayout requestsVacancyItemContainer;

  @NonNull
  public final ImageView requestsVacancyItemDelete;

  @NonNull
  public final MaterialTextView requestsVacancyItemFunction;

  @NonNull
  public final ImageView requestsVacancyItemFunctionIcon;

  @NonNull
  public final MaterialTextView requestsVacancyItemFunctionTitle;

  @NonNull
  public final MaterialTextView requestsVacancyItemPeriod;

  @NonNull
  public final ImageView requestsVacancyItemPeriodIcon;

  @NonNull
  public final MaterialTextView requestsVacancyItemStatus;

  @NonNull
  public final MaterialTextView requestsVacancyItemTitle;

  @NonNull
  public final MaterialTextView requestsVacancyItemToday;

  /**
   * The constructor is private, so a binding can only be obtained through inflate or bind, and
   * bind passes only views it has found.
   */
  private LayoutItemRequestsVacancyBinding(@NonNull CardView rootView, @NonNull MaterialButton info,
      @NonNull FlexboxLayout requestsVacancyItemContainer,
      @NonNull ImageView requestsVacancyItemDelete,
      @NonNull MaterialTextView requestsVacancyItemFunction,
      @NonNull ImageView requestsVacancyItemFunctionIcon,
      @NonNull MaterialTextView requestsVacancyItemFunctionTitle,
      @NonNull MaterialTextView requestsVacancyItemPeriod,
      @NonNull ImageView requestsVacancyItemPeriodIcon,
      @NonNull MaterialTextView requestsVacancyItemStatus,
      @NonNull MaterialTextView requestsVacancyItemTitle,
      @NonNull MaterialTextView requestsVacancyItemToday) {
    this.rootView = rootView;
    this.info = info;
    this.requestsVacancyItemContainer = requestsVacancyItemContainer;
    this.requestsVacancyItemDelete = requestsVacancyItemDelete;
    this.requestsVacancyItemFunction = requestsVacancyItemFunction;
    this.requestsVacancyItemFunctionIcon = requestsVacancyItemFunctionIcon;
    this.requestsVacancyItemFunctionTitle = requestsVacancyItemFunctionTitle;
    this.requestsVacancyItemPeriod = requestsVacancyItemPeriod;
    this.requestsVacancyItemPeriodIcon = requestsVacancyItemPeriodIcon;
    this.requestsVacancyItemStatus = requestsVacancyItemStatus;
    this.requestsVacancyItemTitle = requestsVacancyItemTitle;
    this.requestsVacancyItemToday = requestsVacancyItemToday;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemRequestsVacancyBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params from one at inflation and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemRequestsVacancyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used to build layout params for the root; the root is not added unless
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_item_requests_vacancy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemRequestsVacancyBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Every lookup below assigns id first and then tests the result, so a break always leaves id
    // pointing at the view that was not found.
    missingId: {
      // The button is resolved first, so if several children are absent the error names info
      // rather than a later one.
      id = R.id.info;
      MaterialButton info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.requests_vacancy_item_container;
      FlexboxLayout requestsVacancyItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (requestsVacancyItemContainer == null) {
        break missingId;
      }

      id = R.id.requests_vacancy_item_delete;
      ImageView requestsVacancyItemDelete = ViewBindings.findChildViewById(rootView, id);
      if (requestsVacancyItemDelete == null) {
        break missingId;
      }

      id = R.id.requests_vacancy_item_function;
      MaterialTextView requestsVacancyItemFunction = ViewBindings.findChildViewById(rootView, id);
      if (requestsVacancyItemFunction == null) {
        break missingId;
      }

      id = R.id.requests_vacancy_item_function_icon;
      ImageView requestsVacancyItemFunctionIcon = ViewBindings.findChildViewById(rootView, id);
      if (requestsVacancyItemFunctionIcon == null) {
        break missingId;
      }

      id = R.id.requests_vacancy_item_function_title;
      MaterialTextView requestsVacancyItemFunctionTitle = ViewBindings.findChildViewById(rootView, id);
      if (requestsVacancyItemFunctionTitle == null) {
        break missingId;
      }

      // The period text and its icon are separate required views; either one missing fails the
      // bind just as if both were.
      id = R.id.requests_vacancy_item_period;
      MaterialTextView requestsVacancyItemPeriod = ViewBindings.findChildViewById(rootView, id);
      if (requestsVacancyItemPeriod == null) {
        break missingId;
      }

      id = R.id.requests_vacancy_item_period_icon;
      ImageView requestsVacancyItemPeriodIcon = ViewBindings.findChildViewById(rootView, id);
      if (requestsVacancyItemPeriodIcon == null) {
        break missingId;
      }

      id = R.id.requests_vacancy_item_status;
      MaterialTextView requestsVacancyItemStatus = ViewBindings.findChildViewById(rootView, id);
      if (requestsVacancyItemStatus == null) {
        break missingId;
      }

      id = R.id.requests_vacancy_item_title;
      MaterialTextView requestsVacancyItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (requestsVacancyItemTitle == null) {
        break missingId;
      }

      // This is the final check; past it, all eleven children were found.
      id = R.id.requests_vacancy_item_today;
      MaterialTextView requestsVacancyItemToday = ViewBindings.findChildViewById(rootView, id);
      if (requestsVacancyItemToday == null) {
        break missingId;
      }

      // The root is cast only now, after every lookup, so a wrong root type surfaces as
      // ClassCastException only when all children exist.
      return new LayoutItemRequestsVacancyBinding((CardView) rootView, info,
          requestsVacancyItemContainer, requestsVacancyItemDelete, requestsVacancyItemFunction,
          requestsVacancyItemFunctionIcon, requestsVacancyItemFunctionTitle, requestsVacancyItemPeriod,
          requestsVacancyItemPeriodIcon, requestsVacancyItemStatus, requestsVacancyItemTitle,
          requestsVacancyItemToday);
    }
    // Reached only by a break. For example, if info, container and delete were found but function
    // was not, id is R.id.requests_vacancy_item_function and the message ends in
    // id/requests_vacancy_item_function.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers are not forced to catch it, and a bind on a
    // mismatched layout fails at once.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

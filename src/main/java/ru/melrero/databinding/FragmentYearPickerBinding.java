/*
 * Wraps the view tree of the fragment_year_picker layout, a LinearLayout root, in typed references
 * to a header LinearLayout, a subtitle, a title and a NumberPicker. inflate builds the tree from
 * the layout resource and calls bind, which is the only creator of instances. bind looks up the
 * four children in order and throws at the first missing one.
 */
package ru.melrero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.melrero.R;

/**
 * Declared in fragment_year_picker.xml
 */
public final class FragmentYearPickerBinding implements ViewBinding {
  /**
   * The root is also a LinearLayout, distinct from the header field, and is returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final MaterialTextView subtitle;

  @NonNull
  public final MaterialTextView title;

  @NonNull
  public final NumberPicker yearPicker;

  /**
   * Private. bind passes it only views it has already confirmed to be non-null.
   */
  private FragmentYearPickerBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout header,
      @NonNull MaterialTextView subtitle, @NonNull MaterialTextView title,
      @NonNull NumberPicker yearPicker) {
    this.rootView = rootView;
    this.header = header;
    this.subtitle = subtitle;
    this.title = title;
    this.yearPicker = yearPicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentYearPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentYearPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching and adds the root to parent afterwards only when asked.
    // That step needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_year_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentYearPickerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Order is header, subtitle, title, year_picker. With subtitle and title both missing, id ends
    // at R.id.subtitle, which is the one reported.
    missingId: {
      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.subtitle;
      MaterialTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.year_picker;
      // Assigned to NumberPicker, so a view with this id of another class throws
      // ClassCastException rather than reporting a missing view.
      NumberPicker yearPicker = ViewBindings.findChildViewById(rootView, id);
      if (yearPicker == null) {
        break missingId;
      }

      // Requires the root passed to bind to be a LinearLayout, or the cast throws
      // ClassCastException.
      return new FragmentYearPickerBinding((LinearLayout) rootView, header, subtitle, title,
          yearPicker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

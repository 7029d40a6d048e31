/*
 * Gives typed access to an inflated image slider: the LinearLayout root, the ViewPager2 and its
 * DotsIndicator. Both inflate overloads route the new root through bind, which looks up the dots
 * and then the pager and builds the binding only when it finds both.
 */
package ru.melrero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import ru.melrero.R;

/**
 * An image slider of a knowledge base article: the pager and its dots.
 */
public final class LayoutItemKnowledgeBaseImagesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DotsIndicator dots;

  @NonNull
  public final ViewPager2 imagesPager;

  private LayoutItemKnowledgeBaseImagesBinding(@NonNull LinearLayout rootView,
      @NonNull DotsIndicator dots, @NonNull ViewPager2 imagesPager) {
    this.rootView = rootView;
    this.dots = dots;
    this.imagesPager = imagesPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemKnowledgeBaseImagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemKnowledgeBaseImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is kept from the inflater so that attaching happens only through the addView
    // below.
    View root = inflater.inflate(R.layout.layout_item_knowledge_base_images, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemKnowledgeBaseImagesBinding bind(@NonNull View rootView) {
    int id;
    // The dots are sought first, so when both views are missing the error names dots; the pager is
    // looked up only after the dots were found.
    missingId: {
      id = R.id.dots;
      DotsIndicator dots = ViewBindings.findChildViewById(rootView, id);
      if (dots == null) {
        break missingId;
      }

      id = R.id.images_pager;
      ViewPager2 imagesPager = ViewBindings.findChildViewById(rootView, id);
      if (imagesPager == null) {
        break missingId;
      }

      return new LayoutItemKnowledgeBaseImagesBinding((LinearLayout) rootView, dots, imagesPager);
    }
    // id holds whichever lookup failed, so getResourceName turns it into the name shown in the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_map layout, a ConstraintLayout root containing one MapKit MapView, and
 * exposes that map view as a final field. With only one required child, bind checks it inline
 * instead of using a labelled block, and throws if the view with id map_view is absent.
 */
package ru.melrero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yandex.mapkit.mapview.MapView;

import ru.melrero.R;

public final class FragmentMapBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The map view as found in the layout; the binding only holds the reference.
     */
    @NonNull
    public final MapView mapView;

    private FragmentMapBinding(@NonNull ConstraintLayout rootView, @NonNull MapView mapView) {
        this.rootView = rootView;
        this.mapView = mapView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_map, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMapBinding bind(@NonNull View rootView) {
        // With a single lookup, the failure is raised on the spot rather than through a break.
        int id = R.id.map_view;
        MapView mapView = ViewBindings.findChildViewById(rootView, id);
        if (mapView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast requires the layout root to be a ConstraintLayout.
        return new FragmentMapBinding((ConstraintLayout) rootView, mapView);
    }
}

/*
 * Wraps a marker layout with an icon and a text label that is inflated once in the constructor.
 * The setters change that one view and buildView returns it, so setters should run before the view
 * is handed to the map.
 */
package com.VelveVia.yc.funMap.fragment.nearby.markerutil;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.VelveVia.yc.databinding.ItemMarkerDrawableBinding;

/**
 * Builds a map marker view from an icon with a text label (item_marker_drawable).
 */
public class CustomLayoutMarker {
    private final ItemMarkerDrawableBinding binding;

    public CustomLayoutMarker(Context context) {
        // The layout is inflated with no parent, so it is never attached here; the caller decides
        // where the root view goes.
        binding = ItemMarkerDrawableBinding.inflate(LayoutInflater.from(context));
    }

    public void setContentVal(String content) {
        binding.tvMarkerContent.setText(content);
    }

    public void setDrawableRes(int res) {
        binding.ivMarkerIcon.setImageResource(res);
    }

    public View buildView() {
        return binding.getRoot();
    }
}

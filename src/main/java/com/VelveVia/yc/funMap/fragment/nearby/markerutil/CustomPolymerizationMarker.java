/*
 * Wraps a cluster marker layout that is inflated once, with two text fields: a district name and a
 * count. Callers fill both through the setters and then take the root from buildView. The count is
 * passed as a ready string, so any number formatting happens before setTvDistrictNumber.
 */
package com.VelveVia.yc.funMap.fragment.nearby.markerutil;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.VelveVia.yc.databinding.ItemMarkerPolymerizationPopBinding;

/**
 * Builds the map marker view for a district cluster: district name and parking count
 * (item_marker_polymerization_pop).
 */
public class CustomPolymerizationMarker {
    private final ItemMarkerPolymerizationPopBinding binding;

    public CustomPolymerizationMarker(Context context) {
        binding = ItemMarkerPolymerizationPopBinding.inflate(LayoutInflater.from(context));
    }

    public void setTvDistrict(String district) {
        binding.tvMarkerDistrict.setText(district);
    }

    public void setTvDistrictNumber(String number) {
        binding.tvMarkerDistrictNum.setText(number);
    }

    /**
     * Every call returns the same root view, so one instance backs one marker view, and later
     * setter calls change that same view.
     */
    public View buildView() {
        return binding.getRoot();
    }
}

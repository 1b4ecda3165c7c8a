/*
 * Array adapter over PinnedSectionItem rows that also answers section lookups through
 * SectionIndexer and tells PinnedSectionListView which view type stays pinned. A subclass must
 * call prepareSections before any onSectionAdded call, since the latter writes into that array.
 * Lookups then read each item's type, sectionPosition and listPosition fields.
 */
package com.VelveVia.yc.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.SectionIndexer;

import com.VelveVia.yc.widget.PinnedSectionListView;

/**
 * Adapter whose items of view type 1 are section headers,
 * so they can be displayed pinned.
 */
public class BasePinnedSectionAdapter extends ArrayAdapter<PinnedSectionItem>
        implements SectionIndexer, PinnedSectionListView.PinnedSectionListAdapter{

    private  PinnedSectionItem[] sections;
    /**
     * Replaces any earlier array, so all sections must be added again after each call.
     */
    protected void prepareSections(int sectionsNumber) {
        sections = new PinnedSectionItem[sectionsNumber];
    }

    protected void onSectionAdded(PinnedSectionItem section, int sectionPosition) {
        sections[sectionPosition] = section;
    }

    public BasePinnedSectionAdapter(Context context, int layoutResId, int textViewResId) {
        super(context, layoutResId, textViewResId);
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position).type;
    }

    @Override
    public int getViewTypeCount() {
        // ListView requires every getItemViewType result to be 0 or 1 here, so item types outside
        // that range break row recycling.
        return 2;
    }

    @Override
    public boolean isItemViewTypePinned(int viewType) {
        return viewType == 1;
    }

    @Override
    public int getPositionForSection(int section) {
        // Clamps an index past the end to the last section; with 3 sections, a request for 5 reads
        // index 2. An empty array gives -1 and the read throws.
        if (section >= sections.length) {
            section = sections.length - 1;
        }
        return sections[section].listPosition;
    }

    @Override
    public int getSectionForPosition(int position) {
        // Clamps to the last item the same way, so a position of 10 in a 4-item list reads item 3.
        if (position >= getCount()) {
            position = getCount() - 1;
        }
        return getItem(position).sectionPosition;
    }

    @Override
    public Object[] getSections() {
        return sections;
    }

}

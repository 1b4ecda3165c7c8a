/*
 * Array adapter of BalanceListItem rows that marks view type 1 as pinned section headers and
 * answers section-index queries from a sections array. The array starts null, so a subclass must
 * call allocateSections and then setSection for each index before the list asks for sections.
 * Section lookups read each section's listPosition, and position lookups read each item's
 * sectionPosition.
 */
package com.VelveVia.client.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.SectionIndexer;

import com.VelveVia.yc.widget.PinnedSectionListView;

public class PinnedSectionArrayAdapter extends ArrayAdapter<BalanceListItem> implements
		PinnedSectionListView.PinnedSectionListAdapter, SectionIndexer {

	private BalanceListItem[] sections;

	public PinnedSectionArrayAdapter(final Context context, final int resource, final int textViewResourceId) {
		super(context, resource, textViewResourceId);
	}

	protected void setSection(final BalanceListItem section, final int position) {
		sections[position] = section;
	}

	protected void allocateSections(final int sectionCount) {
		sections = new BalanceListItem[sectionCount];
	}

	@Override
	public int getItemViewType(final int position) {
		// The item's type field is used as the view type, so it must be 0 or 1 to fit
		// getViewTypeCount.
		return getItem(position).type;
	}

	@Override
	public boolean isItemViewTypePinned(final int viewType) {
		// view type 1 marks a section row
		return viewType == 1;
	}

	@Override
	public int getViewTypeCount() {
		return 2; // regular rows and one section row
	}

	@Override
	public int getPositionForSection(final int sectionIndex) {
		// Indexes past the end clamp to the last section, e.g. with 3 sections index 5 returns
		// sections[2].listPosition; an empty array throws here.
		if (sectionIndex >= sections.length) {
			return sections[sections.length - 1].listPosition;
		}
		return sections[sectionIndex].listPosition;
	}

	@Override
	public int getSectionForPosition(final int position) {
		// Positions past the end use the last item's section; with no items this reads index −1.
		if (position >= getCount()) {
			return getItem(getCount() - 1).sectionPosition;
		}
		return getItem(position).sectionPosition;
	}

	@Override
	public Object[] getSections() {
		return sections;
	}
}

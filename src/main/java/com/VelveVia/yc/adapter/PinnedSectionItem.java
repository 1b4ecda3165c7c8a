/*
 * Balance list item whose constructor passes type and text straight up.
 */
package com.VelveVia.yc.adapter;

import com.VelveVia.client.adapter.BalanceListItem;

public class PinnedSectionItem extends BalanceListItem {
    public PinnedSectionItem(int type, String text) { super(type, text); }
}

/*
 * A row of a sectioned balance list: a fixed type and display text, plus section and position
 * indexes that can be changed.
 */
package com.VelveVia.client.adapter;

public class BalanceListItem {
    public final int type;
    public final String text;
    public int sectionPosition;
    public int listPosition;
    public int sectionIndex;
    public int itemIndex;
    public BalanceListItem(int type, String text) { this.type = type; this.text = text; }
    @Override
    public String toString() { return text; }
}

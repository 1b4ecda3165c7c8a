package listener;

/**
 * Only the position is passed; callers look up the item themselves.
 */
public interface OnItemClickListener {
    /**
     * Fired when an item is clicked.
     * @param position - item position;
     */
    void onItemClick(int position);
}

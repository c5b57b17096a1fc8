package vn.lanvarex.travel.ui.main.detail;

/**
 * Receives the position of the tapped item in the detail screen's lists.
 */
public interface OnItemClick {
    void onClick(int position);
}

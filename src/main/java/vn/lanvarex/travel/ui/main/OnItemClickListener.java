/*
 * Callback that receives the adapter position of a clicked list row.
 */
package vn.lanvarex.travel.ui.main;

public interface OnItemClickListener {
    void onClick(int position);
}

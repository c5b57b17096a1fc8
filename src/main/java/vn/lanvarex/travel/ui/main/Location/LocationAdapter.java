/*
 * Shows a list of ListLocation objects in a RecyclerView, one item_dialog_location row each, with
 * the location string in the row's mTxtLocation text view.
 */
package vn.lanvarex.travel.ui.main.Location;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

import vn.lanvarex.travel.R;

public class LocationAdapter extends RecyclerView.Adapter<LocationAdapter.Myholder> {
    private Context context;
    /**
     * The caller's list is kept by reference, not copied, so changes the caller makes appear only
     * after it notifies this adapter.
     */
    private ArrayList<ListLocation> arrlocations;

    public LocationAdapter(ArrayList<ListLocation> arrlocations, Context context) {
        this.arrlocations = arrlocations;
        this.context = context;
    }

    @NonNull
    @Override
    public Myholder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_dialog_location, viewGroup, false);
        return new Myholder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Myholder myholder, int position) {
        ListLocation location = arrlocations.get(position);
        // Holders are reused across rows, so the text is set on every bind, while the view lookup
        // happens once in the holder constructor.
        myholder.mTxtLocation.setText(location.getLoCation());
    }

    @Override
    public int getItemCount() {
        return arrlocations.size();
    }

    public class Myholder extends RecyclerView.ViewHolder  {
        private TextView mTxtLocation;

        public Myholder(@NonNull View item) {
            super(item);
            mTxtLocation = item.findViewById(R.id.mTxtLocation);
        }
    }
}

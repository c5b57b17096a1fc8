package vn.lanvarex.travel.ui.main.detail;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

import vn.lanvarex.travel.R;
import vn.lanvarex.travel.model.Traveler;

/**
 * Horizontal strip of every Traveler, each shown by its image, loaded as DetailAdapter loads one,
 * and its name. A tap reports its position to the OnItemClick set through setOnItemCilck.
 */
public class ListTravelDetailAdapter extends DetailAdapter {
    private ArrayList<Traveler> travelers;

    public ListTravelDetailAdapter(Context context, ArrayList<Traveler> travelers) {
        super(context, imagesOf(travelers));
        this.travelers = travelers;
    }

    private static ArrayList<String> imagesOf(ArrayList<Traveler> travelers) {
        ArrayList<String> images = new ArrayList<>();
        for (Traveler traveler : travelers) {
            images.add(traveler.getHinhAnh());
        }
        return images;
    }

    @NonNull
    @Override
    public Myholder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new Myholder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_travel_detail, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Myholder myholder, int i) {
        super.onBindViewHolder(myholder, i);
        ((TextView) myholder.itemView.findViewById(R.id.mTxtTen)).setText(travelers.get(i).getTenTraveler());
    }
}

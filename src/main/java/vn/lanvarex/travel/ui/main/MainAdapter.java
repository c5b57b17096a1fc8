/*
 * Lists Traveler entries in a RecyclerView with name, address, rating and an asset picture, and
 * filters them by a search text that ignores case, spaces and accents. Two lists are kept:
 * travelArrayList is the full data and travelArrayFilter is what the rows show. They start as the
 * same list, and the Filter swaps the shown one. Row clicks go to the OnItemClickListener with the
 * position in the shown list.
 */
package vn.lanvarex.travel.ui.main;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.regex.Pattern;

import vn.lanvarex.travel.R;
import vn.lanvarex.travel.model.Traveler;

public class MainAdapter extends RecyclerView.Adapter<MainAdapter.Myholder> implements Filterable {
    private Context context;
    private ArrayList<Traveler> travelArrayList;
    /**
     * Every row lookup and the item count read this list, never travelArrayList, so positions
     * always refer to the current filtered result.
     */
    ArrayList<Traveler> travelArrayFilter;
    private OnItemClickListener mListener;

    public MainAdapter(Context context, ArrayList<Traveler> travelArrayList) {
        this.context = context;
        this.travelArrayList = travelArrayList;
        travelArrayFilter = travelArrayList;
    }

    @NonNull
    @Override
    public Myholder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_main, viewGroup, false);
        return new Myholder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Myholder myholder, int position) {
        Traveler traveler = travelArrayFilter.get(position);
        myholder.mTxtTen.setText(traveler.getTenTraveler());
        myholder.mTxtDiaChi.setText(traveler.getDiaChi());
        myholder.mRating.setRating(traveler.getDanhGia());
        loadImage(myholder.mImgHinh, traveler.getHinhAnh());
    }

    /**
     * Reads the picture from the app assets under image/. A missing file is logged and clears the
     * recycled view, so it does not keep the previous row's picture.
     */
    private void loadImage(ImageView imageView, String path) {
        try (InputStream input = context.getAssets().open("image/" + path)) {
            Log.d("qqq", "loadImage: " + path);
            imageView.setImageDrawable(Drawable.createFromStream(input, null));
        } catch (IOException ex) {
            Log.e("qqq", "loadImage: " + ex.getMessage());
            imageView.setImageDrawable(null);
        }
    }

    @Override
    public int getItemCount() {
        return travelArrayFilter.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    /**
     * Each call builds a new Filter; calling filter(text) on it runs performFiltering on a worker
     * thread and then publishResults on the main thread.
     */
    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String key = charSequence.toString();
                Log.d("xxx", "performFiltering: " + key);
                FilterResults filterResults = new FilterResults();
                // An empty query restores the full list. The shown list is only swapped in
                // publishResults, on the main thread.
                if (key.isEmpty()) {
                    filterResults.values = travelArrayList;
                } else {
                    ArrayList<Traveler> list = new ArrayList<>();
                    for (Traveler travel : travelArrayList) {
                        Log.d("xxx", "performFiltering: " + travel.getTenTraveler());
                        Log.d("xxx", "performFiltering: " + deAccent(travel.getTenTraveler()).toLowerCase().replace(" ", ""));
                        // Both sides are reduced the same way: accents stripped, lowercased,
                        // spaces removed, then a substring test. For example, the name "Hà Nội"
                        // becomes "hanoi", so the query "ha noi" or "NOI" matches it.
                        if (deAccent(travel.getTenTraveler()).toLowerCase().replace(" ", "").contains(deAccent(key.toLowerCase()).replace(" ", ""))) {
                            list.add(travel);
                        }
                    }
                    filterResults.values = list;
                }
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // The cast holds because performFiltering only ever stores an ArrayList of
                // Traveler in values. notifyDataSetChanged then rebinds every row from the new
                // list.
                travelArrayFilter = (ArrayList<Traveler>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Decomposes the text into base letters plus combining marks (NFD) and deletes the marks, so
     * "Đà Lạt" gives "Đa Lat"; letters with no decomposition, such as Đ, are kept unchanged.
     */
    public static String deAccent(String str) {
        String nfdNormalizedString = Normalizer.normalize(str, Normalizer.Form.NFD);
        Pattern pattern = Pattern.compile("\\p{InCombiningDiacriticalMarks}+");
        return pattern.matcher(nfdNormalizedString).replaceAll("");
    }

    public class Myholder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView mTxtDiaChi, mTxtTen;
        private RatingBar mRating;
        private ImageView mImgHinh;

        public Myholder(@NonNull View item) {
            super(item);
            mTxtTen = item.findViewById(R.id.mTxtTen);
            mTxtDiaChi = item.findViewById(R.id.mTxtDiaChi);
            mImgHinh = item.findViewById(R.id.mImgHinh);
            mRating = item.findViewById(R.id.mRating);
            item.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Reports the layout position, which is an index into the filtered list rather than
            // the full list. setOnItemClickListener must be called before any row is clicked,
            // because the listener is called without a null check.
            mListener.onClick(getLayoutPosition());
        }
    }

    public interface MoviesAdapterListener {
        void onSelected(String text);
    }
}

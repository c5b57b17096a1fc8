/*
 * Shows a list of asset picture paths as a RecyclerView of item_detail images and reports the
 * tapped position to an OnItemClick set through setOnItemCilck. DetailActivity fills it with a
 * Traveler's three extra pictures.
 */
package vn.lanvarex.travel.ui.main.detail;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import vn.lanvarex.travel.R;

public class DetailAdapter extends RecyclerView.Adapter<DetailAdapter.Myholder> {
    private Context context;
    /**
     * Each entry is a path relative to the assets image/ folder, with one row per entry in list
     * order.
     */
    private ArrayList<String> arrayList;
    private OnItemClick itemClickListener;

    public DetailAdapter(Context context, ArrayList<String> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
    }

    @NonNull
    @Override
    public Myholder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_detail, viewGroup, false);
        return new Myholder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Myholder myholder, int i) {
        // The picture is loaded synchronously on the main thread at every bind, since holders are
        // reused and must not keep an old picture.
        loadImage(myholder.mImgHinh, arrayList.get(i));
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public void setOnItemCilck(OnItemClick itemCilck) {
        itemClickListener = itemCilck;
    }

    public class Myholder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView mImgHinh;

        public Myholder(@NonNull View item) {
            super(item);
            mImgHinh = item.findViewById(R.id.mImgHinh);
            item.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The position indexes arrayList, whose order matches the order DetailActivity uses to
            // build the Image extra. A listener must be set before any item is clicked, because it
            // is called without a null check.
            itemClickListener.onClick(getLayoutPosition());
        }
    }
    /**
     * A missing file is logged and clears the recycled view, so it does not keep its previous
     * drawable.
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
}

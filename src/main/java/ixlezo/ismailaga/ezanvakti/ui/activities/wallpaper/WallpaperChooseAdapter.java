/*
 * Shows wallpaper drawables in a RecyclerView and tracks one selected row, which is highlighted
 * with a background drawable on API 23 and later. A row click stores its position in
 * selectedPosition and passes it to the listener. The activity's listener saves the position and
 * calls notifyDataSetChanged, so every row rebinds against the new selection. Row 0 also shows the
 * default-wallpaper label.
 */
package ixlezo.ismailaga.ezanvakti.ui.activities.wallpaper;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import ixlezo.ismailaga.ezanvakti.R;
import ixlezo.ismailaga.ezanvakti.base.GlideApp;

public class WallpaperChooseAdapter extends RecyclerView.Adapter<WallpaperChooseAdapter.WallpaperChooseViewHolder> {

    private List<Drawable> wallpaperUriList;
    /**
     * Starts at 0, so the first row is highlighted until the user clicks another row.
     */
    private int selectedPosition = 0;
    private OnWallpaperClickListener onWallpaperClickListener;

    public WallpaperChooseAdapter(List<Drawable> wallpaperUriList, OnWallpaperClickListener onWallpaperClickListener) {
        this.wallpaperUriList = wallpaperUriList;
        this.onWallpaperClickListener = onWallpaperClickListener;
    }

    @Override
    public WallpaperChooseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_wallpaper_choose, parent, false);
        return new WallpaperChooseViewHolder(view, onWallpaperClickListener);
    }

    @Override
    public void onBindViewHolder(WallpaperChooseViewHolder holder, int position) {
        // Passes the adapter-wide selection; the holder compares it with its own position to pick
        // the highlight.
        holder.bind(wallpaperUriList.get(position), selectedPosition);
    }

    @Override
    public int getItemCount() {
        return wallpaperUriList.size();
    }


    class WallpaperChooseViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_wallpaper) ImageView imgWallpaper;
        @BindView(R.id.txt_default_wallpaper) TextView txtDefaultWallpaper;
        @BindView(R.id.walpaper_card_view) CardView walpaper_card_view;

        private Context context;

        WallpaperChooseViewHolder(View itemView, OnWallpaperClickListener onWallpaperClickListener) {
            super(itemView);
            context = itemView.getContext();
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(view -> {
                // Set before the listener runs, so the refresh the listener triggers highlights
                // this row.
                selectedPosition = getAdapterPosition();
                onWallpaperClickListener.onRowItemClicked(getAdapterPosition());
            });
        }

        void bind(Drawable drawable, int selectedPosition) {
            if (selectedPosition == getAdapterPosition()) {
                // Below API 23 the background is never changed, so no highlight appears there.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    itemView.setBackground(context.getDrawable(R.drawable.bg_background_item));
                }

            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    itemView.setBackground(context.getDrawable(R.drawable.bg_transparent));
                }
            }

            // Position 0 is the plain rounded drawable at the head of the list, and only it shows
            // the default label.
            if (getAdapterPosition() == 0) {
                txtDefaultWallpaper.setVisibility(View.VISIBLE);
            } else {
                txtDefaultWallpaper.setVisibility(View.GONE);
            }

            // Glide draws the drawable with rounded corners of 8 pixels.
            GlideApp.with(context)
                    .load(drawable)
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(8)))
                    .into(imgWallpaper);
        }
    }

    public interface OnWallpaperClickListener {
        void onRowItemClicked(int position);
    }
}

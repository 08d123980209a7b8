/*
 * Shows a fixed list of MoreOptionBundle items as grid cells, each with a label and an icon loaded
 * through Glide. Every holder keeps the click listener given to the adapter and reports the tapped
 * row's position. What that position means is left to the caller.
 */
package ixlezo.ismailaga.ezanvakti.ui.fragments.more;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import ixlezo.ismailaga.ezanvakti.R;
import ixlezo.ismailaga.ezanvakti.base.GlideApp;

public class MoreRecyclerAdapter extends RecyclerView.Adapter<MoreRecyclerAdapter.MoreViewHolder> {

    private List<MoreOptionBundle> options;
    private OnMoreItemClickListener onMoreItemClickListener;

    public MoreRecyclerAdapter(List<MoreOptionBundle> options, OnMoreItemClickListener onMoreItemClickListener) {
        this.options = options;
        this.onMoreItemClickListener = onMoreItemClickListener;
    }

    @NonNull
    @Override
    public MoreViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_item_more, parent, false);
        // The listener is passed in once per holder, so recycled holders keep the same click
        // handling and only their contents change in bind.
        MoreViewHolder moreViewHolder = new MoreViewHolder(view, onMoreItemClickListener);
        return moreViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull MoreViewHolder holder, int position) {
        holder.bind(options.get(position));
    }

    @Override
    public int getItemCount() {
        // The list is used as given and never changed here, so the count stays fixed.
        return options.size();
    }

    //ViewHolder
    static class MoreViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_option)
        ImageView imgOption;
        @BindView(R.id.tv_option)
        TextView tvOption;

        private Context context;

        MoreViewHolder(View itemView, OnMoreItemClickListener onMoreItemClickListener) {
            super(itemView);
            context = itemView.getContext();
            ButterKnife.bind(this, itemView);
            // getAdapterPosition is read at click time, not at creation, so a recycled holder
            // reports the row it currently shows.
            itemView.setOnClickListener(view ->
                onMoreItemClickListener.onRowItemClicked(getAdapterPosition())
            );
        }

        void bind(MoreOptionBundle moreOptionBundle) {
            // The image id is a drawable resource, which Glide loads into imgOption.
            GlideApp.with(context)
                    .load(moreOptionBundle.getImgageId())
                    .into(imgOption);
            tvOption.setText(moreOptionBundle.getText());
        }
    }


    // Interfaces
    public interface OnMoreItemClickListener {
        void onRowItemClicked(int pos);
    }
}

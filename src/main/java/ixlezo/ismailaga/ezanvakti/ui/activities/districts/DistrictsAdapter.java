/*
 * Shows districts as RecyclerView rows, each with its name and a tick when the district is marked
 * selected, and hands row clicks back by position. The list is held by reference, so the owner
 * changes its contents and calls notifyDataSetChanged. The adapter reads the list but never edits
 * it, and it rounds only the last row's background.
 */
package ixlezo.ismailaga.ezanvakti.ui.activities.districts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import ixlezo.ismailaga.ezanvakti.R;

public class DistrictsAdapter extends RecyclerView.Adapter<DistrictsAdapter.DistrictsViewHolder> {

    /**
     * Shared with the owner rather than copied, so its contents can change between binds.
     */
    private List<DistrictModel> districts;

    private OnDistrictItemClickListener onDistrictItemClickListener;

    public DistrictsAdapter(List<DistrictModel> districts, OnDistrictItemClickListener onDistrictItemClickListener) {
        this.districts = districts;
        this.onDistrictItemClickListener = onDistrictItemClickListener;
    }

    @Override
    public DistrictsAdapter.DistrictsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View districtsRowView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_item_districts, parent, false);
        return new DistrictsViewHolder(districtsRowView, onDistrictItemClickListener);
    }

    @Override
    public void onBindViewHolder(DistrictsAdapter.DistrictsViewHolder holder, int position) {
        holder.bind(districts.get(position));

        // last item
        if (position == getItemCount()-1) {
            // bottom of RecyclerView should be round
            holder.container.setBackgroundResource(R.drawable.bg_only_bottom_rounded_8caad1);
        } else {
            holder.container.setBackgroundResource(R.color.color_8caad1);
        }
    }

    @Override
    public int getItemCount() {
        return districts.size();
    }

    static class DistrictsViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.cl_container)
        ConstraintLayout container;

        @BindView(R.id.tv_district_text)
        TextView tvDistrictText;

        @BindView(R.id.img_selected_district)
        ImageView imgSelectedDistrict;

        DistrictsViewHolder(View itemView, final OnDistrictItemClickListener onDistrictItemClickListener) {
            super(itemView);

            ButterKnife.bind(this, itemView);

            // getAdapterPosition is read at click time, not at bind time, so it reflects later
            // changes and can be NO_POSITION.
            itemView.setOnClickListener(view ->
                    onDistrictItemClickListener.onRowItemClicked(getAdapterPosition()));
        }

        void bind(DistrictModel district) {
            tvDistrictText.setText(district.getName());

            // INVISIBLE rather than GONE keeps the icon's space, so the row text does not shift
            // when the selection changes.
            imgSelectedDistrict.setVisibility(district.isSelected() ? View.VISIBLE : View.INVISIBLE);
        }
    }

    public interface OnDistrictItemClickListener {
        void onRowItemClicked(int position);
    }

}

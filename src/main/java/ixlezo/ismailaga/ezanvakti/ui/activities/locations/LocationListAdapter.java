/*
 * Draws each location as a row showing country, city and district, and reports taps on a row or
 * its delete button to an OnClickListener by position. It reads the list it was given by
 * reference, so the owner changes that list and calls notifyDataSetChanged; the adapter never
 * copies or changes it.
 */
package ixlezo.ismailaga.ezanvakti.ui.activities.locations;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import ixlezo.ismailaga.database.locations.LocationEntity;
import ixlezo.ismailaga.ezanvakti.R;

public class LocationListAdapter extends RecyclerView.Adapter<LocationListAdapter.LocationViewHolder> {
    private List<LocationEntity> locationEntities;
    private OnClickListener onClickListener;
    /**
     * Used only to load the two row backgrounds.
     */
    private Context context;
    public LocationListAdapter(List<LocationEntity> locationEntities, OnClickListener onClickListener, Context context) {
        this.locationEntities = locationEntities;
        this.onClickListener = onClickListener;
        this.context = context;
    }

    @Override
    public LocationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false applies the row's layout params while leaving
        // the attaching to RecyclerView.
        View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_location_item, parent, false);
        return new LocationViewHolder(row, onClickListener);
    }

    @Override
    public void onBindViewHolder(LocationViewHolder holder, int position) {
        holder.bind(locationEntities.get(position));
        // Only the active location gets the bg_rounded_suras background; a recycled row gets the
        // plain one back.
        if(locationEntities.get(position).getIsActiveLocation()){
            holder.itemView.setBackground( ContextCompat.getDrawable(context, R.drawable.bg_rounded_suras));
        } else {
            holder.itemView.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_card));
        }
    }

    @Override
    public int getItemCount() {
        return locationEntities.size();
    }

    /**
     * Static, so a holder keeps no reference to the adapter; the listener is passed in instead.
     */
    static class LocationViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        TextView tvName;

        @BindView(R.id.ib_delete)
        ImageButton btnDelete;

        private OnClickListener onClickListener;

        LocationViewHolder(View itemView, OnClickListener onClickListener) {
            super(itemView);
            this.onClickListener = onClickListener;
            ButterKnife.bind(this, itemView);
        }

        void bind(LocationEntity locationEntity) {

            // For example, country A, city B and district C show as "A, B, C".
            tvName.setText(locationEntity.getCountryName() +", "+ locationEntity.getCityName()+", "+locationEntity.getDistrictName());


            // Listeners are set again on every bind, replacing those of the recycled row, and they
            // read getAdapterPosition at click time, so the position matches the current data
            // rather than the data at bind time.
            btnDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onClickListener != null) {
                        onClickListener.onDeleteClicked(getAdapterPosition());
                    }
                }
            });

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onClickListener != null) {
                        onClickListener.onLocationClicked(getAdapterPosition());
                    }
                }
            });
        }

    }


    /**
     * Package-private, so only classes in this package, such as LocationListActivity, can
     * implement it.
     */
    interface OnClickListener {
        void onDeleteClicked(int position);

        void onLocationClicked(int position);
    }


}

/*
 * Adapter that shows a list of CityModel rows, each with a colored two-letter badge, the full name
 * and a check mark for the selected city. Rows are inflated from row_item_cities, filled from the
 * model and given a rounded background at the list's two ends. A tap is passed up as the adapter
 * position to the OnCityItemClickListener given at construction, which decides what selection
 * means.
 */
package ixlezo.ismailaga.ezanvakti.ui.activities.cities;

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

public class CitiesAdapter extends RecyclerView.Adapter<CitiesAdapter.CitiesViewHolder> {
    /**
     * Held by reference, so items the owner adds to or removes from this list appear once it calls
     * a notify method.
     */
    private List<CityModel> cities;
    private OnCityItemClickListener onCityItemClickListener;

    public CitiesAdapter(List<CityModel> cities, OnCityItemClickListener onCityItemClickListener) {
        this.cities = cities;
        this.onCityItemClickListener = onCityItemClickListener;
    }

    @Override
    public CitiesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_item_cities, parent, false);
        return new CitiesViewHolder(view, onCityItemClickListener);
    }

    @Override
    public void onBindViewHolder(CitiesViewHolder holder, int position) {
        holder.bind(cities.get(position));

        // With three cities, row 0 gets the top-rounded shape, row 1 the flat color and row 2 the
        // bottom-rounded shape; a one-row list takes only the top-rounded one.
        if (position == 0) {
            holder.container.setBackgroundResource(R.drawable.bg_only_top_rounded_eef4fc);
        } else if (position == getItemCount() - 1) {
            holder.container.setBackgroundResource(R.drawable.bg_only_bottom_rounded_eef4fc);
        } else {
            holder.container.setBackgroundResource(R.color.color_eef4fc);
        }
    }

    @Override
    public int getItemCount() {
        return cities.size();
    }

    static class CitiesViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_selected_city)
        ImageView imgSelectedCity;
        @BindView(R.id.tv_city_short_code)
        TextView tvCityShortCode;
        @BindView(R.id.tv_district_text)
        TextView tvCityText;
        @BindView(R.id.cl_container)
        ConstraintLayout container;

        CitiesViewHolder(View view, OnCityItemClickListener onCityItemClickListener) {
            super(view);
            ButterKnife.bind(this, view);

            // getAdapterPosition can return RecyclerView.NO_POSITION while the layout is updating,
            // and that value is forwarded unfiltered.
            view.setOnClickListener(view1 -> onCityItemClickListener.onRowItemClicked(getAdapterPosition()));
        }

        void bind(CityModel model) {
            tvCityShortCode.getBackground().setColorFilter(model.getRandomColor());
            // The name needs at least two characters; Ankara gives An.
            tvCityShortCode.setText(model.getName().substring(0, 2));
            tvCityText.setText(model.getName());
            imgSelectedCity.setVisibility(model.isSelected() ? View.VISIBLE : View.INVISIBLE);
        }
    }

    public interface OnCityItemClickListener {
        void onRowItemClicked(int position);
    }
}

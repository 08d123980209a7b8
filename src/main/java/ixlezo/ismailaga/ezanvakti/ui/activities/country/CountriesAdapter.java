/*
 * RecyclerView adapter that draws the country list from a list the caller owns, so changes to that
 * list show after a notify call. Each row is inflated, bound to its views by Butter Knife, and
 * reports taps to the listener by adapter position. Rows show a selection mark from each model's
 * selected flag. When a GPS location is set through setLocationModel, only the matching country is
 * marked and shows the city and district.
 */
package ixlezo.ismailaga.ezanvakti.ui.activities.country;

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

public class CountriesAdapter extends RecyclerView.Adapter<CountriesAdapter.CountriesViewHolder> {

    /**
     * Not copied: the activity fills this same list instance.
     */
    private List<CountryModel> countries;
    private OnCountryItemClickListener onCountryItemClickListener;
    private LocationModel locationModel;

    public interface OnCountryItemClickListener {
        void onRowItemClicked(int position);
    }

    public CountriesAdapter(List<CountryModel> countryModels, OnCountryItemClickListener clickListener) {
        locationModel = null;
        this.countries = countryModels;
        this.onCountryItemClickListener = clickListener;
    }

    @NonNull
    @Override
    public CountriesViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_item_countries, parent, false);
        CountriesViewHolder viewHolder = new CountriesViewHolder(view, onCountryItemClickListener);
        return viewHolder;
    }

    static class CountriesViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_country_info)
        TextView tvCountryInfo;
        @BindView(R.id.img_selected_country)
        ImageView imgSelectedCountry;
        @BindView(R.id.tv_country_short_code)
        TextView tvCountryShortCode;
        @BindView(R.id.tv_country_text)
        TextView tvCountryText;


        CountriesViewHolder(View view, OnCountryItemClickListener listener) {
            super(view);
            ButterKnife.bind(this, view);
            // getAdapterPosition can be RecyclerView.NO_POSITION while a row is being removed or
            // rebound, so the listener has to check for it.
            view.setOnClickListener(v -> listener.onRowItemClicked(getAdapterPosition()));
        }

        void bind(CountryModel model, LocationModel locationModel) {
            // Shows the first two characters, so "Germany" gives "Ge"; a name shorter than two
            // characters makes substring throw.
            tvCountryShortCode.setText(model.getName().substring(0, 2));
            tvCountryText.setText(model.getName());
            imgSelectedCountry.setVisibility(model.isSelected() ? View.VISIBLE : View.INVISIBLE);
            tvCountryInfo.setVisibility(View.GONE);
            // A set location overrides the selected flag. With country id 5 in the location, only
            // the row whose id is 5 shows the mark and the "city, district" text.
            if (locationModel != null) {
                if (locationModel.getCountryId() == model.getId()) {
                    imgSelectedCountry.setVisibility(View.VISIBLE);
                    tvCountryInfo.setVisibility(View.VISIBLE);
                    tvCountryInfo.setText(locationModel.getCityName() + ", " + locationModel.getDistrictName());
                } else {
                    imgSelectedCountry.setVisibility(View.INVISIBLE);
                    tvCountryInfo.setVisibility(View.GONE);
                }
            }
        }

    }

    @Override
    public void onBindViewHolder(@NonNull CountriesViewHolder holder, int position) {
        holder.bind(countries.get(position), locationModel);
    }

    @Override
    public int getItemCount() {
        return countries.size();
    }

    public void setLocationModel(LocationModel locationModel) {
        this.locationModel = locationModel;
    }

}

/*
 * Screen where the user picks a city within the country already stored, then moves on to choosing
 * a district. onCreate injects dependencies, sets the layout, binds the views, reads the optional
 * isEditing extra and calls init. init creates the CityViewModel, wires the back and continue
 * buttons, attaches the adapter to a list owned here, starts fetchSelectedCountry and then
 * subscribes to the ViewModel's LiveData. The observers drive the view: loading toggles the
 * spinner, cities refill the list, selectedPosition marks a row and enables continue, and the
 * country name fills the header.
 */
package ixlezo.ismailaga.ezanvakti.ui.activities.cities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import ixlezo.ismailaga.ezanvakti.R;
import ixlezo.ismailaga.ezanvakti.base.BaseAppCompatActivity;
import ixlezo.ismailaga.ezanvakti.ui.activities.districts.DistrictChooseActivity;
import ixlezo.ismailaga.ezanvakti.utility.LogUtil;

public class CityChooseActivity extends BaseAppCompatActivity {
    private static final String TAG = "CityChooseActivity";

    @BindView(R.id.pb_loading)
    ProgressBar pbLoading;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_toolbar_title)
    TextView tvTitle;
    @BindView(R.id.tv_toolbar_info)
    TextView tvInfo;
    @BindView(R.id.rv_cities)
    RecyclerView rvCities;
    @BindView(R.id.btn_continue)
    Button btnContinue;
    @BindView(R.id.tv_country_short_code)
    TextView tvCountryShortCode;
    @BindView(R.id.tv_country_text)
    TextView tvCountryText;

    /**
     * Stays false unless the launching intent sets isEditing, and is passed on to
     * DistrictChooseActivity.
     */
    private boolean isEditing = false;
    private CityViewModel cityViewModel;
    private CitiesAdapter citiesAdapter;
    /**
     * The same instance is handed to the adapter, so it is only ever cleared and refilled, never
     * reassigned.
     */
    private List<CityModel> cities;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LogUtil.debug(TAG, "onCreate");
        getApplicationComponent().inject(this);

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_city_choose);
        ButterKnife.bind(this);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("isEditing")) {
                isEditing = extras.getBoolean("isEditing");
            }
        }
        init();
    }

    private void init() {
        cityViewModel = new ViewModelProvider(this).get(CityViewModel.class);

        tvTitle.setText(getString(R.string.your_city));
        tvInfo.setText(getString(R.string.your_city_info));

        imgBack.setOnClickListener(view -> onBackPressed());

        btnContinue.setOnClickListener(view -> startNextActivity());

        cities = new ArrayList<>();
        // Taps that report NO_POSITION are dropped here, because the ViewModel would use the value
        // as a list index.
        citiesAdapter = new CitiesAdapter(cities, position -> {
            if (position != RecyclerView.NO_POSITION)
                cityViewModel.insertOnSelectionChanged(position);
        });
        rvCities.setAdapter(citiesAdapter);
        rvCities.setHasFixedSize(true);

        imgBack.setVisibility(View.VISIBLE);

        // Loading starts before the observers attach. LiveData hands each new observer its latest
        // value once the activity is started, so early values are not missed.
        cityViewModel.fetchSelectedCountry();

        observeViewModel();
    }

    private void observeViewModel() {

        cityViewModel.isLoading.observe(this, loading -> {
            if (loading != null)
                pbLoading.setVisibility(loading ? View.VISIBLE : View.GONE);
        });

        // Each emitted list replaces the contents of the shared list that the adapter shows.
        cityViewModel.cities.observe(this, cities -> {
            if (cities != null) {
                this.cities.clear();
                this.cities.addAll(cities);
                citiesAdapter.notifyDataSetChanged();
            }
        });

        cityViewModel.selectedPosition.observe(this, selectedPosition -> {
            if (selectedPosition != null) {
                // addAll copies references, so these are the same CityModel objects the ViewModel
                // cleared before saving; only the new choice needs its flag set here. The index
                // must match the list already shown.
                cities.get(selectedPosition).setSelected(true);
                citiesAdapter.notifyDataSetChanged();

                btnContinue.setEnabled(true);
                btnContinue.setAlpha(1.0f);
            }
        });

        cityViewModel.selectedCountryName.observe(this, selectedCountryName -> {
            if (selectedCountryName != null) {
                tvCountryText.setText(selectedCountryName);
                // The two-letter badge needs a country name of at least two characters.
                tvCountryShortCode.setText(selectedCountryName.substring(0, 2));
            }
        });
    }

    private void startNextActivity() {
        Intent intent = new Intent(this, DistrictChooseActivity.class);
        if (isEditing) {
            intent.putExtra("isEditing", true);
        }
        startActivityForResult(intent, 1);
    }
}

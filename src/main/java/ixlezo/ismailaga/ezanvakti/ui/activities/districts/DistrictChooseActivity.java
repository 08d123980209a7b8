/*
 * Lets the user pick a district within the city saved in app config, then stores it as a location.
 * The activity binds its views and asks DistrictsViewModel to load the saved country and city and
 * that city's district list. It mirrors the view model's LiveData into the header texts, the
 * loading spinner and a RecyclerView. Each row click goes to the view model, which saves the
 * district to config and only then publishes the new position; at that point the row shows as
 * selected and the continue button turns on. The isEditing extra decides whether continuing starts
 * reminder setup or returns to the location list.
 */
package ixlezo.ismailaga.ezanvakti.ui.activities.districts;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import ixlezo.ismailaga.database.config.AppConfigEntity;
import ixlezo.ismailaga.database.locations.LocationEntity;
import ixlezo.ismailaga.ezanvakti.R;
import ixlezo.ismailaga.ezanvakti.base.BaseAppCompatActivity;
import ixlezo.ismailaga.ezanvakti.ui.activities.locations.LocationListActivity;
import ixlezo.ismailaga.ezanvakti.ui.activities.locations.LocationViewModel;
import ixlezo.ismailaga.ezanvakti.ui.activities.prayerreminder.PrayerRemindersActivity;
import ixlezo.ismailaga.ezanvakti.utility.LogUtil;

public class DistrictChooseActivity extends BaseAppCompatActivity {

    private static final String TAG = "DistrictChooseActivity";

    @BindView(R.id.pb_loading)
    ProgressBar pbLoading;

    @BindView(R.id.img_back)
    ImageView imgBack;

    @BindView(R.id.tv_toolbar_title)
    TextView tvTitle;
    @BindView(R.id.tv_toolbar_info)
    TextView tvInfo;

    @BindView(R.id.rv_districts)
    RecyclerView rvDistricts;

    @BindView(R.id.btn_continue)
    Button btnContinue;

    @BindView(R.id.tv_country_short_code)
    TextView tvCountryShortCode;

    @BindView(R.id.tv_country_text)
    TextView tvCountryText;

    @BindView(R.id.tv_selected_city)
    TextView tvSelectedCity;

    private DistrictsViewModel districtsViewModel;
    private LocationViewModel locationViewModel;
    private DistrictsAdapter districtsAdapter;

    /**
     * Read from the "isEditing" extra and false when the extra is absent, which is the first-setup
     * path rather than adding a location from the list.
     */
    private boolean isEditing;

    /**
     * The one list the adapter reads; the observers change its contents in place and never
     * reassign it.
     */
    private List<DistrictModel> districts;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LogUtil.debug(TAG, "onCreate");

        // Injection runs before super.onCreate, so injected members are already set when the base
        // class does its own setup.
        getApplicationComponent().inject(this);

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_district_choose);

        // Must follow setContentView, because binding looks views up in the inflated layout and
        // fails if a required one is missing.
        ButterKnife.bind(this);

        Bundle extras = getIntent().getExtras();
        if (extras != null && extras.containsKey("isEditing")) {
            isEditing = extras.getBoolean("isEditing");
        }

        init();
    }

    private void init() {
        districtsViewModel = new ViewModelProvider(this).get(DistrictsViewModel.class);
        locationViewModel = new ViewModelProvider(this).get(LocationViewModel.class);

        tvTitle.setText(getString(R.string.your_district));
        tvInfo.setText(getString(R.string.your_district_info));

        imgBack.setOnClickListener(view -> onBackPressed());

        btnContinue.setOnClickListener(view -> startNextActivity());

        districts = new ArrayList<>();
        // A click can report RecyclerView.NO_POSITION while a row is being laid out or removed, so
        // such clicks are dropped before they reach the view model.
        districtsAdapter = new DistrictsAdapter(districts, position -> {
            // insert new district to database
            if (position != RecyclerView.NO_POSITION)
                districtsViewModel.insertOnSelectionChanged(position);
        });

        rvDistricts.setAdapter(districtsAdapter);
        rvDistricts.setHasFixedSize(true);

        // get selected city
        districtsViewModel.fetchSelectedCity();

        // observe viewmodels
        observeViewModel();
    }

    private void observeViewModel() {
        districtsViewModel.isLoading.observe(this, isLoading -> {
            if (isLoading != null) {
                pbLoading.setVisibility(isLoading ? View.VISIBLE : View.GONE);
            }
        });

        // Refills the shared list rather than replacing it, because the adapter keeps a
        // reference to this list.
        districtsViewModel.districts.observe(this, districts -> {
            if (districts != null) {
                this.districts.clear();
                this.districts.addAll(districts);
                districtsAdapter.notifyDataSetChanged();
            }
        });

        districtsViewModel.selectedPosition.observe(this, selectedPosition -> {
            if (selectedPosition != null) {
                // Only sets the new flag; the view model clears the other flags before it saves a
                // new choice, and this observer then marks the chosen row.
                districts.get(selectedPosition).setSelected(true);
                districtsAdapter.notifyDataSetChanged();

                // The button is enabled only once a position exists, because startNextActivity
                // unboxes selectedPosition and uses it to index districts.
                btnContinue.setEnabled(true);
                btnContinue.setAlpha(1.0f);
            }
        });

        districtsViewModel.selectedCountryName.observe(this, countryName -> {
            if (countryName != null) {
                tvCountryText.setText(countryName);
                // Shows the first two characters as a short code, so "Germany" gives "Ge"; this
                // expects a name at least two characters long.
                tvCountryShortCode.setText(countryName.substring(0, 2));
            }
        });

        districtsViewModel.selectedCityName.observe(this, cityName -> {
            if (cityName != null) {
                tvSelectedCity.setText(cityName);
            }
        });


    }

    /**
     * Builds a location from the current selection and stores it, active when it is the setup's
     * own location and not active when it is added from the list. It then either moves on to
     * reminder setup or goes back to the location list.
     */
    private void startNextActivity() {
        // Country and city ids come from app config, and their names come from the view model's
        // LiveData; the district id and name come from the row at the selected position.
        LocationEntity locationEntity = new LocationEntity();
        AppConfigEntity appConfig = districtsViewModel.getAppConfigRepository().getAppConfig();
        locationEntity.setCountryId(appConfig.getCountryId());
        locationEntity.setCityId(appConfig.getCityId());
        locationEntity.setCountryName(districtsViewModel.selectedCountryName.getValue());
        locationEntity.setCityName(districtsViewModel.selectedCityName.getValue());
        locationEntity.setDistrictId(districts.get(districtsViewModel.selectedPosition.getValue()).getId());
        locationEntity.setDistrictName(districts.get(districtsViewModel.selectedPosition.getValue()).getName());
        locationEntity.setIsActiveLocation(!isEditing);

        locationViewModel.create(locationEntity);

        if (!isEditing) {
            Intent intent = new Intent(this, PrayerRemindersActivity.class);
            startActivityForResult(intent, 1);
        } else {
            Toast.makeText(this, R.string.new_location_added_success, Toast.LENGTH_SHORT).show();

            Intent intent = new Intent(this, LocationListActivity.class);
            // CLEAR_TOP removes the activities above an existing LocationListActivity in the task,
            // and finish() drops this screen as well, so pressing back does not return to district
            // selection.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

            startActivity(intent);
            finish();
        }
    }

}

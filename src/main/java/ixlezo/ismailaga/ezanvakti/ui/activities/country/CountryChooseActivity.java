/*
 * First step of choosing a location: the screen lists countries, lets the user pick one or fill in
 * a location from GPS, and then moves on. init wires the views, creates the view models and starts
 * loading. The observers copy the loaded countries into the adapter's list and then load the saved
 * choice; a tap or a GPS result enables the continue button. startNextActivity opens the reminders
 * screen when a GPS location is pending and city choice otherwise. The isEditing extra marks
 * adding a location from the list rather than first setup.
 */
package ixlezo.ismailaga.ezanvakti.ui.activities.country;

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

import ixlezo.ismailaga.database.locations.LocationEntity;
import ixlezo.ismailaga.ezanvakti.R;
import ixlezo.ismailaga.ezanvakti.base.BaseAppCompatActivity;
import ixlezo.ismailaga.ezanvakti.permission.PermissionCallback;
import ixlezo.ismailaga.ezanvakti.ui.activities.cities.CityChooseActivity;
import ixlezo.ismailaga.ezanvakti.ui.activities.cities.CityViewModel;
import ixlezo.ismailaga.ezanvakti.ui.activities.districts.DistrictsViewModel;
import ixlezo.ismailaga.ezanvakti.ui.activities.locations.LocationViewModel;
import ixlezo.ismailaga.ezanvakti.ui.activities.prayerreminder.PrayerRemindersActivity;
import ixlezo.ismailaga.ezanvakti.ui.fragments.bottomsheet.gpspermission.GpsBottomSheetFragment;
import ixlezo.ismailaga.ezanvakti.utility.GPSHelper;
import ixlezo.ismailaga.ezanvakti.utility.LogUtil;

public class CountryChooseActivity extends BaseAppCompatActivity implements PermissionCallback {
    private static final String TAG = "CountryChooseActivity";
    private CountriesAdapter countriesAdapter;
    private CountryViewModel countryViewModel;
    private LocationViewModel locationViewModel;
    private CityViewModel cityViewModel;
    private DistrictsViewModel districtsViewModel;
    private List<CountryModel> countries;
    @BindView(R.id.pb_loading)
    ProgressBar pbLoading;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_toolbar_title)
    TextView tvTitle;
    @BindView(R.id.tv_toolbar_info)
    TextView tvInfo;
    @BindView(R.id.rv_countries)
    RecyclerView rvCountries;
    @BindView(R.id.btn_continue)
    Button btnContinue;
    @BindView(R.id.iv_request_gps)
    ImageView ivRequestGps;
    private boolean isEditing = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LogUtil.debug(TAG, "onCreate");
        getApplicationComponent().inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_country_choose);
        ButterKnife.bind(this);
        // With no extras, or no such key, isEditing stays false, which means first setup.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("isEditing")) {
                isEditing = bundle.getBoolean("isEditing");
            }
        }
        init();
    }



    private void init() {
        // Each ViewModelProvider is scoped to this activity, so the same view model instances
        // survive configuration changes.
        countryViewModel = new ViewModelProvider(this).get(CountryViewModel.class);
        locationViewModel = new ViewModelProvider(this).get(LocationViewModel.class);
        cityViewModel = new ViewModelProvider(this).get(CityViewModel.class);
        districtsViewModel = new ViewModelProvider(this).get(DistrictsViewModel.class);
        tvTitle.setText(getString(R.string.your_country));
        tvInfo.setText(getString(R.string.your_country_info));
        imgBack.setOnClickListener(v -> onBackPressed());
        btnContinue.setOnClickListener(v -> startNextActivity());
        ivRequestGps.setOnClickListener(v -> getLocationFromGPS());
        // This is the same list the adapter shows; the observers fill it and notify the
        // adapter.
        countries = new ArrayList<>();
        countriesAdapter = new CountriesAdapter(countries, position -> {
            // Taps that arrive while the row has no adapter position are ignored.
            if (position != RecyclerView.NO_POSITION)
                countryViewModel.insertOnSelectionChanged(position);
        });
        rvCountries.setAdapter(countriesAdapter);
        rvCountries.setHasFixedSize(true);
        observeViewModel();
        countryViewModel.getCountries();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // In setup the GPS sheet opens on every start, including a return from a later screen;
        // when editing, only the GPS icon opens it.
        if (!isEditing)
            getLocationFromGPS();
    }

    private void getLocationFromGPS() {
        // A new sheet is made on each call, and this activity receives its permission callbacks.
        GpsBottomSheetFragment fragment = GpsBottomSheetFragment.newInstance();
        fragment.setOnPermissionCallback(this);
        fragment.show(getSupportFragmentManager(), "gps_bottom_sheet_fragment");
    }

    interface OnLocationPermissionListener {
        void permissionGrandted();
    }

    private void observeViewModel() {
        // Only non-null values change the spinner: getCountries sets it true and the doFinally in
        // fetchSelectedCountry sets it false.
        countryViewModel.isLoading.observe(this, aBoolean -> {
            if (aBoolean != null)
                pbLoading.setVisibility(aBoolean ? View.VISIBLE : View.GONE);
        });
        // Each emission replaces the contents of the list. The stored selection is looked
        // up only after the list exists, because it is matched to a list index.
        countryViewModel.countries.observe(this, countryModels -> {
            if (countryModels != null) {
                countries.clear();
                countries.addAll(countryModels);
                countriesAdapter.notifyDataSetChanged();
                countryViewModel.fetchSelectedCountry();
            }
        });
        // index is a position in countries, posted after a saved choice is found or a tap is
        // stored. The view model's list holds the same CountryModel objects, so a tap has already
        // cleared the other flags.
        countryViewModel.selectedPosition.observe(this, index -> {
            if (index != null) {
                countries.get(index).setSelected(true);
                // Clearing the GPS location makes startNextActivity take the city choice path.
                countryViewModel.currentLocation.postValue(null);
                // a manual selection replaces the GPS location shown in the list
                countriesAdapter.setLocationModel(null);
                countriesAdapter.notifyDataSetChanged();
                btnContinue.setEnabled(true);
                btnContinue.setAlpha(1f);
            }
        });
        // A GPS result is enough on its own to continue, even when no country was tapped.
        countryViewModel.currentLocation.observe(this, locationModel -> {
            if (locationModel != null) {
                countriesAdapter.setLocationModel(locationModel);
                countriesAdapter.notifyDataSetChanged();
                btnContinue.setEnabled(true);
                btnContinue.setAlpha(1f);
            }
        });
    }

    private void startNextActivity() {
        // A pending GPS location takes priority: it is saved, and city choice is skipped. In setup
        // it becomes the location in use; added from the list, it is stored as a row that is not
        // active, and the reminders' save returns to the list.
        LocationModel found = countryViewModel.currentLocation.getValue();
        if (found != null) {
            Intent intent = new Intent(CountryChooseActivity.this, PrayerRemindersActivity.class);
            if (isEditing) {
                LocationEntity row = new LocationEntity();
                row.setCountryId(found.getCountryId());
                row.setCountryName(found.getCountryName());
                row.setCityId(found.getCityId());
                row.setCityName(found.getCityName());
                row.setDistrictId(found.getDistrictId());
                row.setDistrictName(found.getDistrictName());
                // The row copies the six id and name fields, but is not flagged as active or from
                // GPS, unlike saveCurrentLocation.
                locationViewModel.create(row);
                intent.putExtra("isEditing", true);
                // When editing, the row is created and this screen is closed before the reminders
                // screen starts.
                finish();
            } else {
                countryViewModel.saveCurrentLocation();
            }
            startActivityForResult(intent, 1);
        } else {
            Intent intent = new Intent(CountryChooseActivity.this, CityChooseActivity.class);
            if (isEditing)
                intent.putExtra("isEditing", true);
            startActivityForResult(intent, 1);
        }
    }

    @Override
    public void permissionGranted() {
        // GPS is queried only when it is enabled; otherwise nothing happens and the list stays
        // open for manual choice. The coordinates are read right after getMyLocation, and the
        // lookup result comes back later through currentLocation.
        GPSHelper gpsHelper = new GPSHelper(this);
        if (gpsHelper.isGPSenabled()) {
            gpsHelper.getMyLocation();
            double latitude = gpsHelper.getLatitude();
            double longitude = gpsHelper.getLongitude();
            countryViewModel.getDistrictFromLocation(latitude, longitude);
        }
    }

    @Override
    public void permisionRefused() {

    }

    @Override
    public void permissionRationalized() {

    }
}

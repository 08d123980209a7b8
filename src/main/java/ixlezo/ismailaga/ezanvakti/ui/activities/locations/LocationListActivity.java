/*
 * Shows the saved locations, plus one GPS row when the app configuration comes from GPS, and lets
 * the user switch to, delete or add a location. The activity owns a list that it shares by
 * reference with LocationListAdapter. LocationViewModel loads rows on a background thread and
 * posts them through LiveData, and the observer refills that list in place. Row taps come back
 * through the OnClickListener callbacks and open a confirm dialog before any view model call. A
 * switch ends with the locationChanged observer replacing this screen with MainActivity.
 */
package ixlezo.ismailaga.ezanvakti.ui.activities.locations;

import android.app.AlertDialog;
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
import ixlezo.ismailaga.ezanvakti.ui.activities.appstyle.SelectAppStyleViewModel;
import ixlezo.ismailaga.ezanvakti.ui.activities.country.CountryChooseActivity;
import ixlezo.ismailaga.ezanvakti.ui.activities.main.MainActivity;
import ixlezo.ismailaga.ezanvakti.utility.LogUtil;

/**
 * Implements the adapter's callback interface, so row clicks arrive in onDeleteClicked and
 * onLocationClicked carrying the row's adapter position.
 */
public class LocationListActivity extends BaseAppCompatActivity implements LocationListAdapter.OnClickListener {
    private static final String TAG = "LocationListActivity";

    @BindView(R.id.btn_add_new)
    Button btnAdd;

    @BindView(R.id.img_back)
    ImageView imgBack;

    @BindView(R.id.tv_toolbar_title)
    TextView tvTitle;

    @BindView(R.id.tv_toolbar_info)
    TextView tvInfo;

    @BindView(R.id.rv_locations)
    RecyclerView rvLocation;

    @BindView(R.id.pb_loading)
    ProgressBar progressBar;

    /**
     * The same list object is handed to the adapter in init, so it must be changed in place and
     * never reassigned.
     */
    private List<LocationEntity> locationEntities;
    private LocationListAdapter locationListAdapter;
    private LocationViewModel locationViewModel;
    private SelectAppStyleViewModel appStyleViewModel;

    /**
     * The configuration when an add starts. The choosers hand their picks on through it, so it is
     * written back when the list shows again: an add leaves the location in use as it was. Static,
     * as an add by hand returns to a new list (CLEAR_TOP).
     */
    private static AppConfigEntity locationInUse;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LogUtil.debug(TAG,"onCreate");
        getApplicationComponent().inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_locations);
        // Binding has to follow setContentView: the binding looks the views up in the window's
        // decor view and fails for any id it cannot find.
        ButterKnife.bind(this);

        locationEntities = new ArrayList<>();
        // Scoped to this activity through ViewModelProvider, so the instance and its pending jobs
        // outlive a configuration change and are cleared when the activity finishes.
        locationViewModel = new ViewModelProvider(this).get(LocationViewModel.class);


        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (locationInUse != null) {
            locationViewModel.getAppConfigRepository().insertAppConfig(locationInUse);
            locationInUse = null;
        }
        // The observers are registered first, in init. Loading on every resume also shows a
        // location added meanwhile. The result comes back through postValue on the main thread.
        locationViewModel.getLocationList();
    }

    private void init() {
        tvTitle.setText("Konumlar");
        tvInfo.setText("Yeni konum ekleyin ya da d\u00fczenleyin");
        imgBack.setOnClickListener(v -> onBackPressed());

        locationListAdapter = new LocationListAdapter(locationEntities, this, this);
        rvLocation.setAdapter(locationListAdapter);

        // Observers tied to this activity's lifecycle receive values only while it is started.
        // Clearing and refilling keeps the adapter's reference valid, and notifyDataSetChanged
        // then rebinds every row.
        locationViewModel.locationList.observe(this, locations -> {
            locationEntities.clear();
            locationEntities.addAll(locations);
            locationListAdapter.notifyDataSetChanged();
        });

        // Every job in LocationViewModel posts false here when it ends, so this hides the bar;
        // View.GONE also frees its layout space.
        locationViewModel.isLoading.observe(this, aBoolean -> {
            if(aBoolean){
                progressBar.setVisibility(View.VISIBLE);
            }else{
                progressBar.setVisibility(View.GONE);
            }
        });

        // Set true by changeLocation once the new configuration is saved; the activity then
        // finishes itself and opens MainActivity.
        locationViewModel.locationChanged.observe(this, aBoolean -> {
            if(aBoolean){
                Intent intent = new Intent(this, MainActivity.class);
                this.finish();
                startActivity(intent);
            }
        });

        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read before startActivity, so the snapshot holds the configuration as it was
                // before any chooser changes it.
                locationInUse = locationViewModel.getAppConfigRepository().getAppConfig();
                Intent intent = new Intent(getApplicationContext(), CountryChooseActivity.class);
                intent.putExtra("isEditing",true);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onDeleteClicked(int position) {
        // getAdapterPosition gives NO_POSITION when the row is not bound to a position at click
        // time, and indexing the list with it would throw.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setMessage("Bu konumu silmek istedi\u011finize emin misiniz?");
        alertDialog.setCancelable(false).setPositiveButton(getResources().getString(R.string.ok), (dialog, which) -> {
            // Runs only on OK. The position was taken at click time and is read from the list when
            // the user confirms; delete reloads the list itself.
            locationViewModel.delete(locationEntities.get(position));
        }).setNegativeButton(getResources().getString(R.string.cancel), (dialog, which) -> {
            dialog.cancel();
        });
        AlertDialog alertD = alertDialog.create();
        alertD.show();
    }

    @Override
    public void onLocationClicked(int position) {
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setMessage(locationEntities.get(position).getDistrictName() +" konumuna ge\u00e7mek istedi\u011finize emin misiniz?");
        // On OK three background jobs start, each its own Single on the io scheduler:
        // changeLocation rewrites the app configuration and triggers the move to MainActivity,
        // then activateLocation and disableLocation are called with the same entity id.
        alertDialog.setCancelable(false).setPositiveButton(getResources().getString(R.string.ok), (dialog, which) -> {
            Toast.makeText(this, R.string.location_choosed_succes, Toast.LENGTH_SHORT).show();
            LocationEntity entity = locationEntities.get(position);
            locationViewModel.changeLocation(entity);

            locationViewModel.activateLocation(entity.getId());
            locationViewModel.disableLocation(entity.getId());


        }).setNegativeButton(getResources().getString(R.string.cancel), (dialog, which) -> {
            dialog.cancel();
        });
        AlertDialog alertD = alertDialog.create();
        alertD.show();
    }
}

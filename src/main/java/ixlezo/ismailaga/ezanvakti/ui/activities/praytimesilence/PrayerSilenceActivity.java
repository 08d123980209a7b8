/*
 * Screen for setting how many minutes the phone is silenced before and during prayer times. Each
 * setting is a SilenceItemModel read from SharedPreferences and shown in one of two RecyclerViews.
 * A tap opens a single-choice minute dialog, and the row switch turns a setting off (0) or back to
 * its default. Both paths go through changedValue, which writes the preference, rebuilds the lists
 * in place from preferences and calls AppAlarmService.invalidateAlarms.
 */
package ixlezo.ismailaga.ezanvakti.ui.activities.praytimesilence;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import core.Convert;
import core.KeyValueCollection;

import java.util.ArrayList;
import java.util.List;

import ixlezo.ismailaga.ezanvakti.R;
import ixlezo.ismailaga.ezanvakti.application.BaseApplication;
import ixlezo.ismailaga.ezanvakti.base.BaseAppCompatActivity;
import ixlezo.ismailaga.ezanvakti.models.SilenceItemModel;
import ixlezo.ismailaga.ezanvakti.service.AppAlarmService;
import ixlezo.ismailaga.ezanvakti.utility.LogUtil;

public class PrayerSilenceActivity extends BaseAppCompatActivity {

    private static final String TAG = "PrayerSilenceActivity";

    @BindView(R.id.tv_toolbar_title)
    TextView tvTitle;
    @BindView(R.id.tv_toolbar_info)
    TextView tvInfo;
    @BindView(R.id.rv_in_time)
    RecyclerView rvInTime;
    @BindView(R.id.rv_before_time)
    RecyclerView rvBeforeTime;

    private PrayerSilenceAdapter prayerSilenceAdapterInTime;
    private PrayerSilenceAdapter prayerSilenceAdapterBefore;
    private List<SilenceItemModel> beforeItems;
    private List<SilenceItemModel> inTimeItems;
    private SharedPreferences sharedPreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LogUtil.debug(TAG, "onCreate");
        // Injection runs before super.onCreate, so injected members are set before the base
        // class's onCreate runs.
        getApplicationComponent().inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prayer_silence);
        // Views must be bound before init, because init sets titles and adapters on them.
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        sharedPreferences = BaseApplication.getAppContext().getSharedPreferences("preferences", Context.MODE_PRIVATE);
        tvTitle.setText(getResources().getText(R.string.vakitleri_sessize_al));
        tvInfo.setText(getResources().getText(R.string.vakitleri_sessize_a_desc));
        // Both lists are created once, and initData later clears and refills them in place. The
        // adapters keep these exact list objects, so they always see the rebuilt items.
        beforeItems = new ArrayList<>();
        inTimeItems = new ArrayList<>();
        initData();
        prayerSilenceAdapterBefore = new PrayerSilenceAdapter(beforeItems, new PrayerSilenceAdapter.OnItemListener() {
            @Override
            public void onItemClicked(int position) {
                // The minute options come from the sessiz_dk_list resource. Their values are the
                // dialog labels, and their names are the minute numbers that get saved.
                KeyValueCollection sessiz_dk_list = KeyValueCollection.fromResource(getApplicationContext(), R.array.sessiz_dk_list);
                final SilenceItemModel currentItem = beforeItems.get(position);
                AlertDialog alertDialog = new AlertDialog.Builder(PrayerSilenceActivity.this)
                        .setSingleChoiceItems(sessiz_dk_list.getValues().toArray(String.class), sessiz_dk_list.firstIndexOf(currentItem.getMinute().toString()), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int itemIndex) {
                                // Choosing an option saves it at once; the dialog stays open until
                                // the OK button is pressed. currentItem may belong to an earlier
                                // build of the list, but its key is the same, so the right
                                // preference is written.
                                changedValue(currentItem.getKey(), Convert.toInt(sessiz_dk_list.get(itemIndex).name), position);
                            }
                        }).setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                // The row is redrawn only when the dialog closes, so its
                                // description and switch show the value saved last.
                                prayerSilenceAdapterBefore.notifyItemChanged(position);
                            }
                        }).setPositiveButton(R.string.tamam_buyuk_harf, null).show();
                alertDialog.getListView().setScrollbarFadingEnabled(false);
            }

            // Called by the row switch with 0 (off) or the item's default minutes (on).
            @Override
            public void onItemValueChanged(int position, int value) {
                SilenceItemModel silenceItemModel = beforeItems.get(position);
                changedValue(silenceItemModel.getKey(), value, position);
                prayerSilenceAdapterBefore.notifyItemChanged(position);
            }
        });
        rvBeforeTime.setAdapter(prayerSilenceAdapterBefore);
        prayerSilenceAdapterInTime = new PrayerSilenceAdapter(inTimeItems, new PrayerSilenceAdapter.OnItemListener() {
            @Override
            public void onItemClicked(int position) {
                // Same dialog flow as the "before" list, except that it reads inTimeItems and
                // refreshes the in-time adapter.
                KeyValueCollection sessiz_dk_list = KeyValueCollection.fromResource(getApplicationContext(), R.array.sessiz_dk_list);
                final SilenceItemModel currentItem = inTimeItems.get(position);
                AlertDialog alertDialog = new AlertDialog.Builder(PrayerSilenceActivity.this)
                        .setSingleChoiceItems(sessiz_dk_list.getValues().toArray(String.class), sessiz_dk_list.firstIndexOf(currentItem.getMinute().toString()), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int itemIndex) {
                                changedValue(currentItem.getKey(), Convert.toInt(sessiz_dk_list.get(itemIndex).name), position);
                            }
                        }).setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                prayerSilenceAdapterInTime.notifyItemChanged(position);
                            }
                        }).setPositiveButton(R.string.tamam_buyuk_harf, null).show();
                alertDialog.getListView().setScrollbarFadingEnabled(false);
            }

            @Override
            public void onItemValueChanged(int position, int value) {
                SilenceItemModel silenceItemModel = inTimeItems.get(position);
                changedValue(silenceItemModel.getKey(), value, position);
                prayerSilenceAdapterInTime.notifyItemChanged(position);
            }
        });
        rvInTime.setAdapter(prayerSilenceAdapterInTime);
    }

    /**
     * commit writes synchronously, so initData reads back the new value straight away. The alarms
     * are invalidated only after that, so they are rebuilt once the change is stored. The position
     * parameter is not used here.
     */
    private void changedValue(String key, int value, int position) {
        sharedPreferences.edit().putInt(key, value).commit();
        initData();
        AppAlarmService.invalidateAlarms(PrayerSilenceActivity.this);
    }

    /**
     * Rebuilds both lists from preferences with a fixed order that positions depend on.
     * beforeItems holds 0 sunrise and 1 Friday, with a default of 20. inTimeItems holds 0 imsak
     * through 5 night, with a default of 15. For example, if SET_SESSIZ_DK2 was never saved, noon
     * shows 15 and its switch is on. Turning it off saves 0, and turning it back on saves the
     * default, 15.
     */
    private void initData() {
        beforeItems.clear();
        inTimeItems.clear();
        //Before
        SilenceItemModel silenceItemBeforeSunrise = new SilenceItemModel("SET_SESSIZ_ONCE_DK1", getResources().getString(R.string.vakit_sessiz_before_gunes), sharedPreferences.getInt("SET_SESSIZ_ONCE_DK1", 20), 20);
        SilenceItemModel silenceItemBeforeFriday = new SilenceItemModel("SET_SESSIZCUMA_ONCE_DK", getResources().getString(R.string.vakit_sessiz_before_cuma), sharedPreferences.getInt("SET_SESSIZCUMA_ONCE_DK", 20), 20);

        beforeItems.add(silenceItemBeforeSunrise);
        beforeItems.add(silenceItemBeforeFriday);
        //In Time
        SilenceItemModel silenceItemImsak = new SilenceItemModel("SET_SESSIZ_DK0", getResources().getString(R.string.imsak), sharedPreferences.getInt("SET_SESSIZ_DK0", 15), 15);
        SilenceItemModel silenceItemSunRise = new SilenceItemModel("SET_SESSIZ_DK1", getResources().getString(R.string.vakitte_sessiz_gunesin_dogusu), sharedPreferences.getInt("SET_SESSIZ_DK1", 15), 15);
        SilenceItemModel silenceItemNoon = new SilenceItemModel("SET_SESSIZ_DK2", getResources().getString(R.string.vakitte_sessiz_ogle_ezani), sharedPreferences.getInt("SET_SESSIZ_DK2", 15), 15);
        SilenceItemModel silenceItemAfternoon = new SilenceItemModel("SET_SESSIZ_DK3", getResources().getString(R.string.vakitte_sessiz_ikindi_ezani), sharedPreferences.getInt("SET_SESSIZ_DK3", 15), 15);
        SilenceItemModel silenceItemSunset = new SilenceItemModel("SET_SESSIZ_DK4", getResources().getString(R.string.vakitte_sessiz_aksam_ezani), sharedPreferences.getInt("SET_SESSIZ_DK4", 15), 15);
        SilenceItemModel silenceItemNight = new SilenceItemModel("SET_SESSIZ_DK5", getResources().getString(R.string.vakitte_sessiz_yatsi_ezani), sharedPreferences.getInt("SET_SESSIZ_DK5", 15), 15);

        inTimeItems.add(silenceItemImsak);
        inTimeItems.add(silenceItemSunRise);
        inTimeItems.add(silenceItemNoon);
        inTimeItems.add(silenceItemAfternoon);
        inTimeItems.add(silenceItemSunset);
        inTimeItems.add(silenceItemNight);
    }
}

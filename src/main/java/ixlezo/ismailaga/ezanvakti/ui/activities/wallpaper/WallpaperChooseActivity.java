/*
 * Lets the user pick a background image from a fixed list of 22 drawables, and saves each pick at
 * once. An "isEditing" extra chooses the flow: during first setup the button opens
 * SelectAppStyleActivity; when editing, the button is relabelled and restarts MainActivity in a
 * fresh task. A row click passes its index from WallpaperChooseAdapter to
 * WallpaperChooseViewModel.saveBgImage, then the list is redrawn to move the highlight.
 */
package ixlezo.ismailaga.ezanvakti.ui.activities.wallpaper;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import ixlezo.ismailaga.ezanvakti.R;
import ixlezo.ismailaga.ezanvakti.base.BaseAppCompatActivity;
import ixlezo.ismailaga.ezanvakti.ui.activities.appstyle.SelectAppStyleActivity;
import ixlezo.ismailaga.ezanvakti.ui.activities.main.MainActivity;
import ixlezo.ismailaga.ezanvakti.utility.LogUtil;

public class WallpaperChooseActivity extends BaseAppCompatActivity {
    private static final String TAG = "WallpaperChooseActivity";

    @BindView(R.id.img_back) ImageView imgBack;
    @BindView(R.id.tv_toolbar_title) TextView tvTitle;
    @BindView(R.id.tv_toolbar_info) TextView tvInfo;
    @BindView(R.id.btn_start_using) Button btnStartUsing;
    @BindView(R.id.rv_wallpapers) RecyclerView rvWallpapers;

    private WallpaperChooseViewModel wallpaperChooseViewModel;
    private WallpaperChooseAdapter adapter;
    /**
     * The adapter receives this same list, so a drawable's index here is exactly the value saved
     * as the background index.
     */
    private List<Drawable> uriList = new ArrayList<>();
    /**
     * Stays false when the extra is absent, so the first-setup flow is the default.
     */
    private Boolean isEditing = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LogUtil.debug(TAG, "onCreate");
        getApplicationComponent().inject(this);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallpaper_choose);
        ButterKnife.bind(this);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("isEditing")) {
                isEditing = bundle.getBoolean("isEditing");
            }
        }

        init();
    }

    private void init() {
        wallpaperChooseViewModel = new ViewModelProvider(this).get(WallpaperChooseViewModel.class);
        // Only editing mode replaces the button text; otherwise the text from the layout is kept.
        if (isEditing)
            btnStartUsing.setText("Kaydet");

        tvTitle.setText(getString(R.string.choose_wallpaper));
        tvInfo.setText(getString(R.string.choose_wallpaper_info));
        imgBack.setOnClickListener(v -> onBackPressed());
        btnStartUsing.setOnClickListener(v -> {
            // Not editing means first setup continues to the style step; editing returns straight
            // to the main screen.
            if (!isEditing) {
                startNextActivity();
            } else {
                startMainActivity();
            }
        });

        adapter = new WallpaperChooseAdapter(getWallpaperUriList(), position -> {
            // The row position is saved unchanged as the index; for example, tapping the third row
            // saves 2, which is background_2_orginal, because index 0 is the plain rounded
            // drawable.
            wallpaperChooseViewModel.saveBgImage(position);
            // A full refresh is needed because both the old and the new highlighted rows change;
            // the adapter already updated its selectedPosition before calling this listener.
            adapter.notifyDataSetChanged();
        });
        rvWallpapers.setAdapter(adapter);
    }


    /**
     * The order of these adds defines the index stored in the config, so reordering or inserting
     * entries changes what previously saved indexes show.
     */
    private List<Drawable> getWallpaperUriList() {
        uriList.add(getResources().getDrawable(R.drawable.bg_rounded_e3e5e7));
        uriList.add(getResources().getDrawable(R.mipmap.background_1_orginal));
        uriList.add(getResources().getDrawable(R.mipmap.background_2_orginal));
        uriList.add(getResources().getDrawable(R.mipmap.background_3_orginal));
        uriList.add(getResources().getDrawable(R.mipmap.background_4_orginal));
        uriList.add(getResources().getDrawable(R.mipmap.background_5_orginal));
        uriList.add(getResources().getDrawable(R.mipmap.background_6_orginal));
        uriList.add(getResources().getDrawable(R.mipmap.background_7_orginal));
        uriList.add(getResources().getDrawable(R.mipmap.background_8_orginal));
        uriList.add(getResources().getDrawable(R.mipmap.background_9_orginal));
        uriList.add(getResources().getDrawable(R.mipmap.background_10_orginal));
        uriList.add(getResources().getDrawable(R.mipmap.background_11_orginal));
        uriList.add(getResources().getDrawable(R.mipmap.background_12_orginal));
        uriList.add(getResources().getDrawable(R.mipmap.background_13_orginal));
        uriList.add(getResources().getDrawable(R.mipmap.background_14_orginal));
        uriList.add(getResources().getDrawable(R.mipmap.background_15_orginal));
        uriList.add(getResources().getDrawable(R.mipmap.background_16_orginal));
        uriList.add(getResources().getDrawable(R.mipmap.background_17_orginal));
        uriList.add(getResources().getDrawable(R.mipmap.background_18_orginal));
        uriList.add(getResources().getDrawable(R.mipmap.background_19_orginal));
        uriList.add(getResources().getDrawable(R.mipmap.background_20_orginal));
        uriList.add(getResources().getDrawable(R.mipmap.background_21_orginal));
        return uriList;
    }

    private void startNextActivity() {
        Intent intent = new Intent(WallpaperChooseActivity.this, SelectAppStyleActivity.class);
        // This activity is not finished, so going back from the style screen returns here.
        startActivityForResult(intent, 1);
    }

    private void startMainActivity() {
        Intent intent = new Intent(WallpaperChooseActivity.this, MainActivity.class);
        // NEW_TASK together with CLEAR_TASK empties the existing task, leaving MainActivity as its
        // only activity, so back does not return to this screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }


}

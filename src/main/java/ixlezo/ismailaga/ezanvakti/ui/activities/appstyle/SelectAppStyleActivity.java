package ixlezo.ismailaga.ezanvakti.ui.activities.appstyle;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import ixlezo.ismailaga.ezanvakti.R;
import ixlezo.ismailaga.ezanvakti.base.BaseAppCompatActivity;
import ixlezo.ismailaga.ezanvakti.ui.activities.main.MainActivity;
import ixlezo.ismailaga.ezanvakti.utility.LogUtil;

/**
 * Picks the main-screen style: 1 lists the prayer times, 2 shows them as a grid under a big
 * remaining-time card. As the last onboarding step it completes the setup and opens the main
 * screen on a cleared task; started with "isEditing" it saves and returns.
 */
public class SelectAppStyleActivity extends BaseAppCompatActivity {
    private static final String TAG = "SelectAppStyleActivity";

    @BindView(R.id.tv_toolbar_title)
    TextView tvTitle;
    @BindView(R.id.tv_toolbar_info)
    TextView tvInfo;
    @BindView(R.id.rg_styles)
    RadioGroup rgStyles;
    @BindView(R.id.btn_continue)
    Button btnContinue;

    private boolean isEditing = false;
    private SelectAppStyleViewModel selectAppStyleViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LogUtil.debug(TAG, "onCreate");
        getApplicationComponent().inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_app_style);
        ButterKnife.bind(this);

        isEditing = getIntent().getBooleanExtra("isEditing", false);
        init();
    }

    private void init() {
        selectAppStyleViewModel = new ViewModelProvider(this).get(SelectAppStyleViewModel.class);

        tvTitle.setText(R.string.screens_style_title);
        tvInfo.setText(R.string.screens_style_info);
        if (isEditing)
            btnContinue.setText(R.string.save);
        btnContinue.setOnClickListener(v -> selectAppStyleViewModel.saveAppStyle(
                rgStyles.getCheckedRadioButtonId() == R.id.rb_style_list ? 1 : 2, !isEditing));

        selectAppStyleViewModel.selectedStyle.observe(this, style ->
                rgStyles.check(style == 1 ? R.id.rb_style_list : R.id.rb_style_grid));
        selectAppStyleViewModel.saveCompleted.observe(this, saved -> {
            if (!saved)
                return;
            selectAppStyleViewModel.saveCompleted.setValue(false);
            if (isEditing) {
                finish();
            } else {
                // Clears the onboarding screens off the task, so Back leaves the app.
                Intent intent = new Intent(this, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
        });
        selectAppStyleViewModel.fetchAppConfig();
    }
}

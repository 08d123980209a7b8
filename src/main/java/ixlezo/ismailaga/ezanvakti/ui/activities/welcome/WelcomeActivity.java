/*
 * Shows the welcome screen and, when the start button is tapped, opens the country chooser for a
 * result. onCreate runs injection, the base class setup, layout inflation and view binding, in
 * that order, before wiring the button.
 */
package ixlezo.ismailaga.ezanvakti.ui.activities.welcome;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import ixlezo.ismailaga.ezanvakti.R;
import ixlezo.ismailaga.ezanvakti.base.BaseAppCompatActivity;
import ixlezo.ismailaga.ezanvakti.ui.activities.country.CountryChooseActivity;
import ixlezo.ismailaga.ezanvakti.utility.LogUtil;

public class WelcomeActivity extends BaseAppCompatActivity {

    private static final String TAG = "WelcomeActivity";
    @BindView(R.id.btn_start_using)
    Button btnStartUsing;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LogUtil.debug(TAG, "onCreate");
        // Injection runs before super.onCreate, so injected members are already set when the base
        // class's onCreate runs.
        getApplicationComponent().inject(this);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        // Binding must follow setContentView, because the required button is looked up in the
        // inflated layout.
        ButterKnife.bind(this);
        btnStartUsing.setOnClickListener(view -> startNextActivity());

    }

    // region Start country selection

    private void startNextActivity() {
        Intent mainIntent = new Intent(this, CountryChooseActivity.class);
        // Request code 1 tags the country chooser's reply when it comes back to onActivityResult.
        startActivityForResult(mainIntent, 1);
    }

    // endregion

}

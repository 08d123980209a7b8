/*
 * Builds a login request from the picker and two text fields and sends it asynchronously. While
 * the request runs, a progress bar is shown and the login button is disabled; every reply or
 * failure path restores both. A usable reply is stored through saveUser, then a new task is
 * started with the main screen. Any other reply becomes a toast through getErrorMessage, and a
 * network failure shows a no-connection toast.
 */
package ixlezo.ismailaga.ezanvakti.ui.activities.auth;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.hbb20.CountryCodePicker;

import javax.inject.Inject;

import ixlezo.ismailaga.database.config.AppConfigEntity;
import ixlezo.ismailaga.database.config.AppConfigRepository;
import ixlezo.ismailaga.ezanvakti.R;
import ixlezo.ismailaga.ezanvakti.base.BaseAppCompatActivity;
import ixlezo.ismailaga.ezanvakti.service.BaseService;
import ixlezo.ismailaga.ezanvakti.ui.activities.main.MainActivity;
import ixlezo.ismailaga.ezanvakti.ui.fragments.bottomsheet.auth.ResetPasswordSheetFragment;
import ixlezo.ismailaga.ezanvakti.utility.LogUtil;
import ixlezo.ismailaga.ezanvakti.utility.ToastUtil;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Signs in with country code, phone and password. On success the token, phone and user id go
 * into the app config, where the server screens read them, and the app restarts on its main
 * screen so every screen sees the signed-in user.
 */
public class LoginActivity extends BaseAppCompatActivity {
    private static final String TAG = "LoginActivity";

    @BindView(R.id.ccp)
    CountryCodePicker countryCodePicker;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.password)
    EditText etPassword;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.btn_register)
    Button btnRegister;
    @BindView(R.id.tv_forgot_password)
    TextView tvForgotPassword;
    @BindView(R.id.pb_loading)
    ProgressBar pbLoading;

    @Inject
    BaseService baseService;
    @Inject
    AppConfigRepository appConfigRepository;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LogUtil.debug(TAG, "onCreate");
        getApplicationComponent().inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);

        btnLogin.setOnClickListener(v -> login());
        // Finishes this screen, so the two account screens replace each other instead of stacking
        // up.
        btnRegister.setOnClickListener(v -> {
            startActivity(new Intent(this, RegisterActivity.class));
            finish();
        });
        // Passes null code and phone, so the sheet opens empty; the register screen fills both in.
        tvForgotPassword.setOnClickListener(v -> ResetPasswordSheetFragment.newInstance(baseService, null, null)
                .show(getSupportFragmentManager(), "reset_password"));
    }

    private void login() {
        UserLoginRequest request = new UserLoginRequest();
        // The picker gives the calling code as text, for example "90", which becomes the integer
        // 90 in the request.
        request.setCountry_phone_code(Integer.valueOf(countryCodePicker.getSelectedCountryCode()));
        // The phone is trimmed, but the password is sent exactly as typed.
        request.setPhone_number(etPhone.getText().toString().trim());
        request.setPassword(etPassword.getText().toString());

        pbLoading.setVisibility(View.VISIBLE);
        btnLogin.setEnabled(false);
        baseService.login(request).enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                pbLoading.setVisibility(View.GONE);
                btnLogin.setEnabled(true);
                // Success needs a 2xx code, a parsed body and its data. A 2xx reply without data
                // also lands in the else branch; there is no error body there, so the general
                // failure text is shown.
                if (response.isSuccessful() && response.body() != null && response.body().getData() != null) {
                    saveUser(appConfigRepository, response.body().getData());
                    Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                    // NEW_TASK with CLEAR_TASK drops every activity in the task, this one and the
                    // slides included, so back cannot return to the signed-out screens.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                } else {
                    ToastUtil.showToast(getErrorMessage(response.errorBody()));
                }
            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                LogUtil.error(TAG, "login", t);
                pbLoading.setVisibility(View.GONE);
                btnLogin.setEnabled(true);
                // Only transport failures arrive here; HTTP error codes reach onResponse.
                ToastUtil.showToast(R.string.no_internet_connection);
            }
        });
    }

    /**
     * The config database allows main-thread writes, so the user is stored before the app
     * restarts. Register stores its reply's user the same way.
     */
    static void saveUser(AppConfigRepository appConfigRepository, UserResponse user) {
        // Re-inserts the same config object with three fields changed, so its other settings are
        // written back as they were.
        AppConfigEntity config = appConfigRepository.getAppConfig();
        config.setToken(user.getToken());
        config.setPhone(user.getPhone_number());
        config.setUserId(user.getId());
        appConfigRepository.insertAppConfig(config);
    }

    /**
     * Error replies carry {"message": ...}; anything else shows a general failure text.
     */
    private String getErrorMessage(ResponseBody errorBody) {
        try {
            // A null or unparsable error body throws a RuntimeException, which is logged and falls
            // through to the general text. A parsed body without a message falls through the same
            // way.
            MessageResponse messageResponse = new Gson().fromJson(errorBody.charStream(), MessageResponse.class);
            if (messageResponse.getMessage() != null)
                return messageResponse.getMessage();
        } catch (RuntimeException e) {
            LogUtil.error(TAG, "error reply", e);
        }
        return getString(R.string.screens_login_failed);
    }
}

/*
 * Disables the register button while the request runs and enables it again in every outcome.
 * Replies are handled in order. A success toasts its message, stores its user when present and
 * moves to login. A 409 reveals the hidden message row and opens the reset sheet at once. Anything
 * else reads the error body for errorMessage, then message, and falls back to the general text.
 * The row and the sheet both read the picker's code and the trimmed phone at the moment they are
 * tapped.
 */
package ixlezo.ismailaga.ezanvakti.ui.activities.auth;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.hbb20.CountryCodePicker;

import javax.inject.Inject;

import ixlezo.ismailaga.ezanvakti.R;
import ixlezo.ismailaga.ezanvakti.base.BaseAppCompatActivity;
import ixlezo.ismailaga.ezanvakti.service.BaseService;
import ixlezo.ismailaga.ezanvakti.ui.fragments.bottomsheet.auth.ResetPasswordSheetFragment;
import ixlezo.ismailaga.ezanvakti.utility.LogUtil;
import ixlezo.ismailaga.ezanvakti.utility.ToastUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Creates an account with country code, phone and a repeated password, stores the reply's user
 * (token, phone, id) as the login screen does, then hands over to the login screen. When the
 * number already has an account (409 Conflict), it shows ll_message and offers to send the
 * password to that number; other refusals show the reply's error text.
 */
public class RegisterActivity extends BaseAppCompatActivity {
    private static final String TAG = "RegisterActivity";

    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.btn_register)
    Button btnRegister;
    @BindView(R.id.ccp)
    CountryCodePicker countryCodePicker;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.password)
    EditText etPassword;
    @BindView(R.id.password_repeat)
    EditText etPasswordRepeat;
    @BindView(R.id.ll_message)
    RelativeLayout llMessage;

    @Inject
    BaseService baseService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LogUtil.debug(TAG, "onCreate");
        getApplicationComponent().inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);

        // The row stays hidden until a 409 reply, and tapping it reopens the same sheet.
        llMessage.setVisibility(View.GONE);
        llMessage.setOnClickListener(v -> showResetPassword());
        btnLogin.setOnClickListener(v -> startLogin());
        btnRegister.setOnClickListener(v -> register());
    }

    private void register() {
        btnRegister.setEnabled(false);
        // Both password fields go to the server as typed; this screen does not compare them
        // itself.
        baseService.register(Integer.valueOf(countryCodePicker.getSelectedCountryCode()),
                etPhone.getText().toString().trim(), etPassword.getText().toString(),
                etPasswordRepeat.getText().toString()).enqueue(new Callback<RegisterResponse>() {
            @Override
            public void onResponse(Call<RegisterResponse> call, Response<RegisterResponse> response) {
                btnRegister.setEnabled(true);
                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().getMessage() != null)
                        ToastUtil.showToast(response.body().getMessage());
                    if (response.body().getData() != null)
                        LoginActivity.saveUser(getApplicationComponent().appConfigRepository(), response.body().getData());
                    startLogin();
                    return;
                }
                // Returns before any error-body parsing, so a 409 reply shows no toast.
                if (response.code() == 409) {
                    llMessage.setVisibility(View.VISIBLE);
                    showResetPassword();
                    return;
                }
                String message = null;
                try {
                    // A missing or unparsable error body throws here; the error is logged and
                    // message stays null, so the general register failure text is shown.
                    RegisterResponse error = new Gson().fromJson(response.errorBody().charStream(), RegisterResponse.class);
                    // For example, a body with both errorMessage and message shows errorMessage.
                    message = error.getErrorMessage() != null ? error.getErrorMessage() : error.getMessage();
                } catch (RuntimeException e) {
                    LogUtil.error(TAG, "error reply", e);
                }
                ToastUtil.showToast(message != null ? message : getString(R.string.screens_register_failed));
            }

            @Override
            public void onFailure(Call<RegisterResponse> call, Throwable t) {
                LogUtil.error(TAG, "register", t);
                btnRegister.setEnabled(true);
                ToastUtil.showToast(R.string.no_internet_connection);
            }
        });
    }

    private void showResetPassword() {
        // Passes the code as text, unlike the request, which parses it to an integer.
        ResetPasswordSheetFragment.newInstance(baseService, countryCodePicker.getSelectedCountryCode(),
                etPhone.getText().toString().trim()).show(getSupportFragmentManager(), "reset_password");
    }

    private void startLogin() {
        // Finishes, so back from login does not reopen this form.
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }
}

/*
 * Bottom sheet that resets a password by SMS in two steps. When a phone number is passed in, the
 * sheet shows it and sends it as is. When phone is null, a layout with a country picker and a
 * phone field is used, and the button reads both from there. A successful reset request turns the
 * sheet into a code-entry form. A completed code is checked with verifyCode, and the sheet closes
 * on success or clears the code for another try on failure.
 */
package ixlezo.ismailaga.ezanvakti.ui.fragments.bottomsheet.auth;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;
import com.hbb20.CountryCodePicker;
import com.raycoarana.codeinputview.CodeInputView;
import com.raycoarana.codeinputview.OnCodeCompleteListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ixlezo.ismailaga.ezanvakti.R;
import ixlezo.ismailaga.ezanvakti.service.BaseService;
import ixlezo.ismailaga.ezanvakti.ui.activities.auth.MessageResponse;
import ixlezo.ismailaga.ezanvakti.ui.activities.auth.ResetPasswordResponse;
import ixlezo.ismailaga.ezanvakti.utility.LogUtil;
import ixlezo.ismailaga.ezanvakti.utility.ToastUtil;

public class ResetPasswordSheetFragment extends BottomSheetDialogFragment {

    private static final String TAG = "ResetPasswordSheetFragment";
    @BindView(R.id.tv_title) TextView tvTitle;
    @BindView(R.id.tv_phone) TextView tvPhone;
    @BindView(R.id.btn_send_reset) Button btnReset;
    @BindView(R.id.ll_phone_area) LinearLayout phoneArea;
    @BindView(R.id.ll_phone) RelativeLayout llPhone;
    @BindView(R.id.tv_info)TextView tvInfo;
    @BindView(R.id.codeInput) CodeInputView codeInputView;
    @BindView(R.id.img_check) ImageView imgCheck;
    @BindView(R.id.progressBar) ProgressBar progressBar;
    @BindView(R.id.ccp) CountryCodePicker ccp;
    @BindView(R.id.et_phone) EditText etPhone;

    /**
     * Set by the constructor, or overwritten from the picker and phone field on each button press
     * when the phone-entry layout is shown.
     */
    private String country_code;
    private String phone;
    /**
     * Handed in through the constructor or newInstance rather than injected; every request in this
     * sheet goes through it.
     */
    BaseService baseService;


    public ResetPasswordSheetFragment() {
    }

    public ResetPasswordSheetFragment(BaseService baseService, String country_code, String phone) {
        this.country_code = country_code;
        this.phone = phone;
        this.baseService = baseService;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A sheet that the system recreated has no service, so it closes itself.
        if (baseService == null)
            dismiss();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        LogUtil.debug(TAG, "onCreateView");
        View v = inflater.inflate(R.layout.fragment_auth_reset_password_sheet, container, false);
        // With no phone known, the phone-entry layout replaces the first inflated view, and that
        // view is the one bound and returned.
        if(phone == null){
            v = inflater.inflate(R.layout.fragment_auth_reset_phone_password_sheet, container, false);
        }
        ButterKnife.bind(this, v);
        init();
        return v;
    }



    private void init() {

        // Only the known-number layout shows the number; for example, country_code "44" and phone
        // "123" give "+44 123".
        if(phone != null) {
            tvInfo.setText("Bu Numara İle Kullanıcı Oluşturulmuş Dilerseniz Şifrenizi Numaranıza Gönderebiliriz");
            tvPhone.setText("+" + country_code + " " + phone);
        }

        btnReset.setOnClickListener(view -> {
            progressBar.setVisibility(View.VISIBLE);
            // ccp is non-null only in the phone-entry layout, so this branch reads the user's
            // input. With a known number, the constructor's values are sent.
            if(ccp != null){
                country_code = ccp.getSelectedCountryCode();
                phone = etPhone.getText().toString();
            }
            // Retrofit's enqueue runs the request in the background and, on Android, calls back on
            // the main thread, so these callbacks can touch views directly.
            baseService.resetPassword(country_code, phone).enqueue(new Callback<ResetPasswordResponse>() {
                @Override
                public void onResponse(Call<ResetPasswordResponse> call,
                                       retrofit2.Response<ResetPasswordResponse> response) {
                    ResetPasswordResponse error;
                    // Hidden before any branch so the spinner stops whatever the reply.
                    progressBar.setVisibility(View.GONE);
                    if (response.isSuccessful()){
                        ToastUtil.showToast("Şifrenizi sıfırlama kodu telefonunuza SMS olarak gönderildi.");
                        tvInfo.setText("Telefonuna Gelen SMS Doğrulama Kodunu Giriniz");
                        tvTitle.setText("Doğrulama Kodunu Girin");
                        // These views are optional in the binding and may be absent from the
                        // current layout, so each is null-checked before hiding.
                        if(phoneArea != null){
                            phoneArea.setVisibility(View.GONE);
                        }
                        if(llPhone != null){
                            llPhone.setVisibility(View.GONE);
                        }
                        if(imgCheck != null) {
                            imgCheck.setVisibility(View.GONE);
                        }
                        codeInputView.setVisibility(View.VISIBLE);
                        codeInputView.requestFocus();
                        // Hiding the button ends the first step; from here only the code input
                        // drives the flow.
                        btnReset.setVisibility(View.GONE);

                        //sms doğrulama sonuna gelip değer girilmesi durumunda bu işlem tamamlanıyor
                        codeInputView.addOnCompleteListener(new OnCodeCompleteListener() {
                            @Override
                            public void onCompleted(String code) {
                                progressBar.setVisibility(View.VISIBLE);
                                // The entered code is sent as one string, and the progress bar
                                // shown just before is hidden in either callback.
                                baseService.verifyCode(code).enqueue(new Callback<MessageResponse>() {
                                    @Override
                                    public void onResponse(Call<MessageResponse> call,
                                                           Response<MessageResponse> response) {
                                        progressBar.setVisibility(View.GONE);
                                        if (response.isSuccessful()) {
                                            ToastUtil.showToast("Şifreniz Telefonunuza gönderildi. Gelen şifreyle giriş yapabilirsiniz.");
                                            //kod doğru ise herşey tamam giriş yapabilir.
                                            dismiss();
                                        }else{
                                            ToastUtil.showToast("Kod doğrulunamadı, Lütfen doğru girdiğinize emin olun.");
                                            // A rejected code makes the input editable again and
                                            // empties it, so the user can type a new code without
                                            // reopening the sheet.
                                            codeInputView.setEditable(true);
                                            codeInputView.setCode("");
                                            codeInputView.requestFocus();
                                        }
                                    }

                                    @Override
                                    public void onFailure(Call<MessageResponse> call, Throwable t) {
                                        // A failed verification call is handled the same way as a
                                        // rejected code.
                                        progressBar.setVisibility(View.GONE);
                                        ToastUtil.showToast("Kod doğrulunamadı, Lütfen doğru girdiğinize emin olun.");
                                        codeInputView.setEditable(true);
                                        codeInputView.setCode("");
                                        codeInputView.requestFocus();
                                    }
                                });
                            }
                        });
                    } else if ((error = errorReply(response)) != null && error.getData() != null
                            && error.getData().getMessage() != null){
                        // Reached only when the error body parsed and carries data with a message.
                        // The assignment inside the condition keeps the parsed reply for this
                        // line.
                        ToastUtil.showToast(error.getData().getMessage());
                    } else {
                        // Covers an error body that is absent, not JSON, or without a message.
                        ToastUtil.showToast("Lütfen bilgilerinizi kontrol ederek tekrar deneyin");
                    }
                }

                @Override
                public void onFailure(Call<ResetPasswordResponse> call, Throwable t) {
                    // onFailure means no HTTP reply arrived at all, unlike the error replies
                    // handled in onResponse.
                    progressBar.setVisibility(View.GONE);
                    ToastUtil.showToast("İşlem sırasında bir hata oluştu. Lütfen tekrar deneyin.");
                }
            });
        });
    }

    /**
     * An error reply's body: Retrofit leaves body() null for it and keeps the server's JSON in
     * errorBody(). Null when that is not JSON.
     */
    private static ResetPasswordResponse errorReply(Response<ResetPasswordResponse> response) {
        // Any RuntimeException counts as unreadable. A null errorBody gives a NullPointerException
        // and bad JSON a Gson parse exception, and both end as null.
        try {
            return new Gson().fromJson(response.errorBody().charStream(), ResetPasswordResponse.class);
        } catch (RuntimeException e) {
            LogUtil.error(TAG, "error reply", e);
            return null;
        }
    }

    /**
     * Factory matching the three-argument constructor; the sheet relies on the service passed
     * here.
     */
    public static ResetPasswordSheetFragment newInstance(BaseService baseService,
                                                         String country_code, String phone) {
        return new ResetPasswordSheetFragment(baseService, country_code, phone);
    }
}

package ixlezo.ismailaga.ezanvakti;

import static ixlezo.ismailaga.ezanvakti.UserSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import ixlezo.ismailaga.database.config.AppConfigEntity;
import ixlezo.ismailaga.ezanvakti.application.BaseApplication;
import ixlezo.ismailaga.ezanvakti.ui.activities.auth.LoginActivity;
import ixlezo.ismailaga.ezanvakti.ui.activities.main.MainActivity;

/**
 * The account, from Settings' account row after a setup by hand: register, log out, log in, and
 * the password reset sheet, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    private static final String PHONE = "5551234567";

    @Rule public UserSteps user = new UserSteps();

    /** Differing passwords get the server's message; then the reply's user is stored and the login screen follows. */
    @Test
    public void registeringStoresTheTokenPhoneAndId() {
        Activity register = fromAccountRow(setUpByHand("TÜRKİYE", "ANKARA", "ÇANKAYA"), R.id.btn_register);
        fill(register, PHONE, "secret1", "secret2");
        assertEquals("Şifreler eşleşmiyor.", ShadowToast.getTextOfLatestToast());
        fill(register, PHONE, "secret1", "secret1");
        assertTrue(next(register) instanceof LoginActivity);
        AppConfigEntity config = config();
        assertEquals(PHONE + " 1 true", config.getPhone() + " " + config.getUserId() + " " + (config.getToken() != null));
    }

    /**
     * Signed in, the account row shows the phone; log out clears the token and the row offers
     * sign-in again; on the login screen a reset for an unknown number and a wrong password each
     * show the server's message, the right one signs in.
     */
    @Test
    public void loggingOutClearsTheTokenAndLoggingInNeedsTheRightPassword() {
        MainActivity main = registered();
        assertEquals(PHONE, ((TextView) main.findViewById(R.id.tv_user_phone)).getText().toString());
        tap(main, R.id.btn_logout);
        assertNull(config().getToken());
        assertEquals(View.GONE, main.findViewById(R.id.ct_current_user).getVisibility());
        Activity login = fromAccountRow(main, R.id.btn_login);

        tap(login, R.id.tv_forgot_password);
        DialogFragment sheet = sheet(login);
        ((EditText) sheet.getDialog().findViewById(R.id.et_phone)).setText("5550000000");
        tap(sheet.getDialog().findViewById(R.id.btn_send_reset));
        assertEquals("Bu telefon numarasıyla kayıtlı kullanıcı yok.", ShadowToast.getTextOfLatestToast());
        sheet.dismiss();

        logIn(login, "wrong12");
        assertEquals("Telefon numarası veya şifre hatalı.", ShadowToast.getTextOfLatestToast());
        logIn(login, "secret1");
        next(login);
        assertEquals(PHONE + " true", config().getPhone() + " " + (config().getToken() != null));
    }

    @Test
    public void aResetSheetOpenWhenTheScreenTurnsClosesWithoutACrash() {
        Activity login = fromAccountRow(setUpByHand("TÜRKİYE", "ANKARA", "ÇANKAYA"), R.id.btn_login);
        tap(login, R.id.tv_forgot_password);
        assertTrue(sheet(login).isAdded());
        assertNull(sheet(turn(login)));
    }

    /** Registering a taken number opens the reset sheet: a wrong code is refused, the right one sends a new password. */
    @Test
    public void aTakenNumberOpensTheResetSheetWhoseSmsCodeGivesANewPassword() throws Exception {
        MainActivity main = registered();
        tap(main, R.id.btn_logout);
        Activity register = fromAccountRow(main, R.id.btn_register);
        PrintStream out = System.out;
        ByteArrayOutputStream sms = new ByteArrayOutputStream();
        System.setOut(new PrintStream(sms, true, "UTF-8"));
        try {
            fill(register, PHONE, "other12", "other12");
            DialogFragment sheet = sheet(register);
            assertEquals("+90 " + PHONE, ((TextView) sheet.getDialog().findViewById(R.id.tv_phone)).getText().toString());
            tap(sheet.getDialog().findViewById(R.id.btn_send_reset));
            String code = find(sms, "Doğrulama kodunuz: (\\d{6})");
            EditText codeInput = sheet.getDialog().findViewById(R.id.codeInput);
            codeInput.setText(code.startsWith("0") ? "111111" : "000000");
            run(10);
            assertEquals("Kod doğrulunamadı, Lütfen doğru girdiğinize emin olun. ", ShadowToast.getTextOfLatestToast() + " " + codeInput.getText());
            codeInput.setText(code);
            run(10);
            assertEquals("Şifreniz Telefonunuza gönderildi. Gelen şifreyle giriş yapabilirsiniz.", ShadowToast.getTextOfLatestToast());
            assertFalse(sheet.isAdded());
            tap(register, R.id.btn_login);
            Activity login = next(register);
            logIn(login, find(sms, "Yeni şifreniz: (\\d{6})"));
            next(login);
            assertEquals(PHONE, config().getPhone());
        } finally {
            System.setOut(out);
        }
    }

    /** Setup by hand, then Settings → account row → register → login; returns the main screen on Settings, signed in. */
    private static MainActivity registered() {
        Activity register = fromAccountRow(setUpByHand("TÜRKİYE", "ANKARA", "ÇANKAYA"), R.id.btn_register);
        fill(register, PHONE, "secret1", "secret1");
        Activity login = next(register);
        logIn(login, "secret1");
        MainActivity main = (MainActivity) next(login);
        settings(main);
        return main;
    }

    /** Settings' sign-in row → AuthActivity → its login or register button. */
    private static Activity fromAccountRow(MainActivity main, int button) {
        if (main.findViewById(R.id.ct_auth) == null) settings(main);
        tap(main, R.id.ct_auth);
        Activity auth = next(main);
        tap(auth, button);
        return next(auth);
    }

    private static void fill(Activity register, String phone, String password, String repeat) {
        ((EditText) register.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) register.findViewById(R.id.password)).setText(password);
        ((EditText) register.findViewById(R.id.password_repeat)).setText(repeat);
        tap(register, R.id.btn_register);
    }

    private static void logIn(Activity login, String password) {
        ((EditText) login.findViewById(R.id.et_phone)).setText(PHONE);
        ((EditText) login.findViewById(R.id.password)).setText(password);
        tap(login, R.id.btn_login);
    }

    private static DialogFragment sheet(Activity activity) {
        return (DialogFragment) ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag("reset_password");
    }

    /** The first group of the pattern in what the stand-in has printed, its SMS. */
    private static String find(ByteArrayOutputStream printed, String pattern) {
        Matcher matcher = Pattern.compile(pattern).matcher(new String(printed.toByteArray(), StandardCharsets.UTF_8));
        assertTrue(printed.toString(), matcher.find());
        return matcher.group(1);
    }

    private static AppConfigEntity config() {
        return BaseApplication.getBaseApplication().getApplicationComponent().appConfigRepository().getAppConfig();
    }
}

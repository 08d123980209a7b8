package stubs.server;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

/**
 * Part of the stand-in server: a plain stand-in for sign-in. Register and login issue a token that
 * the other calls accept as "Bearer <token>"; a password reset sends no SMS, it prints the text it
 * would send (the code, then the new password) on the server's standard output. Users live in memory.
 */
final class Accounts {

    private static final class User {
        int id;
        int countryCode;
        String phone;
        String password;
    }

    private final Map<String, User> byPhone = new HashMap<>();
    private final Map<String, User> byToken = new HashMap<>();
    private final Map<String, User> byResetCode = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int nextId = 1;

    /** The user of an "Authorization: Bearer <token>" header, or null. */
    Integer userOf(String authorization) {
        if (authorization == null || !authorization.startsWith("Bearer ")) {
            return null;
        }
        User user = byToken.get(authorization.substring(7).trim());
        return user == null ? null : user.id;
    }

    Map<String, Object> register(String countryCode, String phone, String password, String confirmation) {
        String key = phoneKey(countryCode, phone);
        String error = key == null ? "Telefon numarası girilmelidir."
                : password == null || password.length() < 6 ? "Şifre en az 6 karakter olmalıdır."
                : !password.equals(confirmation) ? "Şifreler eşleşmiyor."
                : byPhone.containsKey(key) ? "Bu telefon numarası zaten kayıtlı."
                : null;
        if (error != null) {
            StubServer.Failure failure = new StubServer.Failure(byPhone.containsKey(key) ? 409 : 422, error);
            failure.body.put("error_message", error);
            throw failure;
        }
        User user = new User();
        user.id = nextId++;
        user.countryCode = Integer.parseInt(digits(countryCode));
        user.phone = digits(phone);
        user.password = password;
        byPhone.put(key, user);
        return Json.obj("data", signIn(user), "message", "Kaydınız oluşturuldu.");
    }

    Map<String, Object> login(String countryCode, String phone, String password) {
        String key = phoneKey(countryCode, phone);
        User user = key == null ? null : byPhone.get(key);
        if (user == null || !user.password.equals(password)) {
            throw new StubServer.Failure(401, "Telefon numarası veya şifre hatalı.");
        }
        return Json.obj("data", signIn(user), "message", "Giriş yapıldı.");
    }

    Map<String, Object> resetSms(String countryCode, String phone) {
        String key = phoneKey(countryCode, phone);
        User user = key == null ? null : byPhone.get(key);
        if (user == null) {
            StubServer.Failure failure = new StubServer.Failure(404, "Bu telefon numarasıyla kayıtlı kullanıcı yok.");
            failure.body.put("data", Json.obj("message", failure.getMessage()));
            throw failure;
        }
        String code = String.format("%06d", random.nextInt(1000000));
        byResetCode.put(code, user);
        sms(user, "Doğrulama kodunuz: " + code);
        return Json.obj("data", Json.obj("message", "Doğrulama kodu gönderildi."));
    }

    /** A right code gives the user a new password, "sent" to the phone. */
    Map<String, Object> resetPassword(String code) {
        User user = code == null ? null : byResetCode.remove(code.trim());
        if (user == null) {
            throw new StubServer.Failure(422, "Doğrulama kodu hatalı.");
        }
        user.password = String.format("%06d", random.nextInt(1000000));
        sms(user, "Yeni şifreniz: " + user.password);
        return Json.obj("message", "Yeni şifreniz telefonunuza gönderildi.");
    }

    private Map<String, Object> signIn(User user) {
        byte[] bytes = new byte[20];
        random.nextBytes(bytes);
        StringBuilder token = new StringBuilder();
        for (byte b : bytes) {
            token.append(String.format("%02x", b));
        }
        byToken.put(token.toString(), user);
        return Json.obj("id", user.id, "token", token.toString(), "country_phone_code", user.countryCode,
                "phone_number", user.phone);
    }

    private static void sms(User user, String text) {
        System.out.println("[sms to +" + user.countryCode + " " + user.phone + "] " + text);
    }

    /** "90:5551234567", from the digits of both; null when either is empty. */
    private static String phoneKey(String countryCode, String phone) {
        String code = digits(countryCode);
        String number = digits(phone);
        return code.isEmpty() || number.isEmpty() ? null : Integer.parseInt(code) + ":" + number;
    }

    private static String digits(String s) {
        return s == null ? "" : s.replaceAll("\\D", "");
    }
}

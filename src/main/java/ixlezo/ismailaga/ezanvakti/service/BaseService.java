/*
 * Gives the app one shared entry point to the Retrofit BaseApi, and most methods forward their
 * call unchanged. getInstance builds the instance lazily, and its constructor asks the
 * application's Dagger component to fill the api field, so the field is set before any caller can
 * reach a method. A few wrappers add fixed values or pick an endpoint: the register, reset and
 * verify calls always send is_mobile as 1, getHattims chooses between two list paths, and
 * getCommonPray turns a boolean into the mode query. The returned Single or Call is not subscribed
 * to or executed here, so the caller decides threading and error handling.
 */
package ixlezo.ismailaga.ezanvakti.service;

import io.reactivex.Single;

import java.util.List;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Header;
import retrofit2.http.Path;

import ixlezo.ismailaga.ezanvakti.application.BaseApplication;
import ixlezo.ismailaga.ezanvakti.models.AnnouncementPojo;
import ixlezo.ismailaga.ezanvakti.models.BookPojo;
import ixlezo.ismailaga.ezanvakti.models.CommonPrayModel;
import ixlezo.ismailaga.ezanvakti.models.CommonPrayPojo;
import ixlezo.ismailaga.ezanvakti.models.CommonZikirModel;
import ixlezo.ismailaga.ezanvakti.models.CommonZikirPojo;
import ixlezo.ismailaga.ezanvakti.models.HattimModel;
import ixlezo.ismailaga.ezanvakti.models.HattimPojo;
import ixlezo.ismailaga.ezanvakti.models.WeatherModel;
import ixlezo.ismailaga.ezanvakti.models.WebContentPojo;
import ixlezo.ismailaga.ezanvakti.ui.activities.auth.LoginResponse;
import ixlezo.ismailaga.ezanvakti.ui.activities.auth.MessageResponse;
import ixlezo.ismailaga.ezanvakti.ui.activities.auth.RegisterResponse;
import ixlezo.ismailaga.ezanvakti.ui.activities.auth.ResetPasswordResponse;
import ixlezo.ismailaga.ezanvakti.ui.activities.auth.UserLoginRequest;
import ixlezo.ismailaga.ezanvakti.ui.activities.country.CountryModel;
import ixlezo.ismailaga.ezanvakti.ui.activities.country.LocationModel;
import ixlezo.ismailaga.ezanvakti.ui.fragments.commonhatims.HattimCreateResponse;
import ixlezo.ismailaga.ezanvakti.ui.fragments.commonprayers.PrayCreateResponse;

public class BaseService {

    @Inject
    BaseApi api;

    public BaseService() {
        // Relies on BaseApplication already holding its component when the first instance is
        // built.
        BaseApplication.getBaseApplication().getApplicationComponent().inject(this);
    }

    /**
     * Marked volatile so a thread that sees a non-null reference also sees the fully built object,
     * with api already set.
     */
    private static volatile BaseService instance = null;

    public static BaseService getInstance() {
        // Double-checked locking: the unlocked check skips synchronization once the instance
        // exists, and the second check inside the lock stops two threads that both saw null from
        // each creating an instance.
        if (instance == null) {
            synchronized (BaseService.class) {
                if (instance == null) {
                    instance = new BaseService();
                }
            }
        }
        return instance;
    }

    public Single<List<CountryModel>> getCountries(){
        return api.getCountries();
    }

    public Single<LocationModel> getDistrictFromLocation(double latitude, double longitude) {
        return api.getDistrictFromLocation(latitude,longitude);
    }

    public Single<BookPojo> getBooks() {
        return api.getBooks();
    }

    public Single<WeatherModel> getWeather(int districtId) {
        return api.getWeather(districtId);
    }

    public Single<HattimPojo> getHattims(String token, boolean userHattim) {
        if (userHattim)
            return api.getUserHattim(token);
        else
            return api.getHattim(token);
    }

    public Single<HattimModel> getHattimDetail(String token, int hattimId){
        return api.getHattimDetail(token, hattimId);
    }

    public Call<RegisterResponse> register(Integer countryPhoneCode, String phoneNumber, String password, String confirmPassword) {
        // The leading 1 fills is_mobile, so callers supply only the phone and password fields.
        return api.register(1, countryPhoneCode, phoneNumber, password, confirmPassword);
    }


    public Call<ResetPasswordResponse> resetPassword(String countryPhoneCode, String phoneNumber) {
        return api.resetPassword(1, countryPhoneCode, phoneNumber);
    }

    public Call<MessageResponse> verifyCode(String code) {
        return api.verifyCode(1, code);
    }

    public Call<LoginResponse> login(UserLoginRequest request) {
        return api.login(request);
    }

    public Call<HattimCreateResponse> createHattim(String note, String token) {
        // The argument order flips here: note comes first in this method but second in the API
        // call.
        return api.createHattim(token, note);
    }

    public Single<HattimModel> takeHattimCuz(String token, int hattimId) {
        // The hattimId argument fills the cuz_id path segment of the take endpoint.
        return api.takeHattimPart(token, hattimId);
    }

    public Single<CommonPrayPojo> getCommonPray(String token, boolean userPray) {
        // true sends mode=user, while false passes null, so Retrofit drops the mode parameter and
        // the request carries no mode at all.
        return api.getPrayList(token, userPray ? "user" : null);
    }

    public Single<CommonPrayModel> increasePray(String token, int prayId) {
        return api.increasePray(token, prayId);
    }

    public Call<PrayCreateResponse> createCommonPray(String prayName, String prayLetter, String token) {
        return api.createPray(token, prayName, prayLetter);
    }

    public Single<CommonZikirPojo> getZikirList(String token, String type) {
        // Unlike getCommonPray, this passes the mode string through as it is, so a null type here
        // also leaves the parameter out.
        return api.getZikirList(token, type);
    }

    public Single<CommonZikirModel> takeZikir(String token, int zikirId, int count) {
        return api.takeZikir(token, zikirId, count);
    }

    public Single<CommonZikirModel> createZikir(String token, String title, int count) {
        return api.createZikir(token, title, count);
    }

    public Single<ResponseBody> getBookPage(@Header("Authorization") String token, @Path("book_id") int bookId,
                                            @Path("page") int page) {
        return api.getBookPage(token, bookId, page);
    }

    public Single<AnnouncementPojo> getAnnouncements() {
        return api.getAnnouncements();
    }

    public Single<CommonZikirModel> setHattimComplete(String token, Integer hattimId) {
        return api.setHattimComplete(token, hattimId);
    }

    public Single<WebContentPojo> getWebContent(String link) {
        return api.getWebContent(link);
    }


    public WeatherModel getWeatherWidget(int districtId) {
        return api.getWeatherWidget(districtId);
    }
}

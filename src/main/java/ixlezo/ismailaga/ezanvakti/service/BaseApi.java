/*
 * Declares the Retrofit HTTP endpoints the app calls: location lookup (countries, cities,
 * districts, coordinates), prayer times, weather, books, authentication, shared hatims, common
 * prayers, dhikrs, announcements and web content pages. Retrofit builds each request from the
 * annotations, which give the relative path and the query, path and form parameters. Most methods
 * return an RxJava Single that emits one parsed body or an error, while login, register, password
 * reset and the create calls return a Call that the caller executes or enqueues. Methods that take
 * a token copy it unchanged into the Authorization header, so any scheme prefix must already be
 * part of the string.
 */
package ixlezo.ismailaga.ezanvakti.service;

import io.reactivex.Single;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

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
import ixlezo.ismailaga.ezanvakti.ui.activities.cities.CityModel;
import ixlezo.ismailaga.ezanvakti.ui.activities.country.CountryModel;
import ixlezo.ismailaga.ezanvakti.ui.activities.country.LocationModel;
import ixlezo.ismailaga.ezanvakti.ui.activities.districts.DistrictModel;
import ixlezo.ismailaga.ezanvakti.ui.fragments.commonhatims.HattimCreateResponse;
import ixlezo.ismailaga.ezanvakti.ui.fragments.commonprayers.PrayCreateResponse;
import ixlezo.ismailaga.ezanvakti.ui.fragments.prayer.PrayerTimeModel;

public interface BaseApi {

    @GET("prayer-time-country")
    Single<List<CountryModel>> getCountries();

    @GET("find-location")
    Single<LocationModel> getDistrictFromLocation(@Query("lat") double lat, @Query("lon") double lon);

    @GET("city")
    Single<List<CityModel>> getCities(@Query("country_id") int countryId);

    @GET("city/{city_id}/district")
    Single<List<DistrictModel>> getDistricts(@Path("city_id") int cityId);

    /**
     * Both dates are sent as the given strings, with no formatting or checking on this side.
     */
    @GET("prayer-time")
    Single<List<PrayerTimeModel>> getPrayerTime(@Query("district_id") int districtId, @Query("start_date") String start, @Query("end_date") String end);

    @GET("weather")
    Single<WeatherModel> getWeather(@Query("district_id") int districtId);

    /**
     * Uses the same endpoint as getWeather but declares WeatherModel itself as the return type,
     * with no Single or Call wrapper.
     */
    @GET("weather")
    WeatherModel getWeatherWidget(@Query("district_id") int districtId);

    @GET("mobile/books")
    Single<BookPojo> getBooks();

    /**
     * Returns the raw ResponseBody instead of a parsed model, so the caller reads the stream and
     * must close it.
     */
    @GET("mobile/books/{book_id}/{page}")
    Single<ResponseBody> getBookPage(@Header("Authorization") String token, @Path("book_id") int bookId, @Path("page") int page);

    @POST("user/login")
    Call<LoginResponse> login(@Body UserLoginRequest request);

    @FormUrlEncoded
    @POST("auth/register")
    Call<RegisterResponse> register(
            @Field("is_mobile") Integer isMobile,
            @Field("country_phone_code") Integer countryPhoneCode,
            @Field("phone_number") String phoneNumber,
            @Field("password") String password,
            @Field("password_confirmation") String passwordConfirmation
    );

    @FormUrlEncoded
    @POST("auth/reset-sms")
    Call<ResetPasswordResponse> resetPassword(
            @Field("is_mobile") Integer isMobile,
            @Field("country_phone_code") String countryPhoneCode,
            @Field("phone_number") String phoneNumber
    );

    // Doğrulama kodu gönder
    @FormUrlEncoded
    @POST("auth/reset-password")
    Call<MessageResponse> verifyCode(
            @Field("is_mobile") Integer isMobile,
            @Field("code") String code
    );



    @GET("mobile/hatims")
    Single<HattimPojo> getHattim(@Header("Authorization") String token);

    /**
     * Hits the my-parts sub-path and parses the reply into the same HattimPojo type as getHattim.
     */
    @GET("mobile/hatims/my-parts")
    Single<HattimPojo> getUserHattim(@Header("Authorization") String token);

    @GET("mobile/hatims/{hattim_id}")
    Single<HattimModel> getHattimDetail(@Header("Authorization") String token, @Path("hattim_id") int hattimId);

    /**
     * The part id fills the path segment between parts and take.
     */
    @GET("mobile/hatims/parts/{cuz_id}/take")
    Single<HattimModel> takeHattimPart(@Header("Authorization") String token, @Path("cuz_id") int cuzId);

    @FormUrlEncoded
    @POST("mobile/hatims")
    Call<HattimCreateResponse> createHattim(@Header("Authorization") String token, @Field("note") String note);

    @GET("mobile/common-prayers")
    Single<CommonPrayPojo> getPrayList(@Header("Authorization") String token, @Query("mode") String mode);

    /**
     * PUT with no request body: only the path id and the Authorization header are sent.
     */
    @PUT("mobile/common-prayers/{pray_id}")
    Single<CommonPrayModel> increasePray(@Header("Authorization") String token, @Path("pray_id") Integer prayId);

    @FormUrlEncoded
    @POST("mobile/common-prayers")
    Call<PrayCreateResponse> createPray(@Header("Authorization") String token, @Field("title") String title, @Field("content") String content);

    @GET("mobile/dhikrs")
    Single<CommonZikirPojo> getZikirList(@Header("Authorization") String token, @Query("mode") String mode);

    @FormUrlEncoded
    @POST("mobile/dhikrs")
    Single<CommonZikirModel> createZikir(@Header("Authorization") String token, @Field("title") String title, @Field("quantity") int quantity);

    /**
     * The id fills the path and quantity goes in the form body; for example, zikirId 7 and
     * quantity 33 posts to mobile/dhikrs/7/take with quantity=33.
     */
    @FormUrlEncoded
    @POST("mobile/dhikrs/{zikir_id}/take")
    Single<CommonZikirModel> takeZikir(@Header("Authorization") String token, @Path("zikir_id") Integer zikirId, @Field("quantity") int quantity);

    @GET("mobile/announcements")
    Single<AnnouncementPojo> getAnnouncements();

    /**
     * Whatever its name, the second argument fills the hattim_id path segment, and the reply is
     * parsed as CommonZikirModel.
     */
    @POST("mobile/hatims/{hattim_id}/complete-parts")
    Single<CommonZikirModel> setHattimComplete(@Header("Authorization") String token, @Path("hattim_id") Integer zikirId);

    /**
     * The page string becomes one path segment and is URL-encoded by Retrofit before the request
     * is sent.
     */
    @GET("content/{page}")
    Single<WebContentPojo> getWebContent(@Path("page") String page);

}

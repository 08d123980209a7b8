/*
 * Implements IPrayService by handing every call straight to the injected BaseApi, with the same
 * arguments, and returning the Single it gives back. The api field is filled in the constructor
 * through the application component, so an instance is ready as soon as it is built.
 */
package ixlezo.ismailaga.ezanvakti.service;

import io.reactivex.Single;

import java.util.List;

import javax.inject.Inject;

import ixlezo.ismailaga.ezanvakti.application.BaseApplication;
import ixlezo.ismailaga.ezanvakti.ui.activities.cities.CityModel;
import ixlezo.ismailaga.ezanvakti.ui.activities.country.CountryModel;
import ixlezo.ismailaga.ezanvakti.ui.activities.districts.DistrictModel;
import ixlezo.ismailaga.ezanvakti.ui.fragments.prayer.PrayerTimeModel;

public class MainPrayService implements IPrayService {
    @Inject
    BaseApi api;

    public MainPrayService() {
        // Must run before any method is called, since every method reads api.
        BaseApplication.getBaseApplication().getApplicationComponent().inject(this);
    }

    @Override
    public Single<List<CountryModel>> getCountries() {
        return api.getCountries();
    }

    @Override
    public Single<List<CityModel>> getCities(int countyId) {
        return api.getCities(countyId);
    }

    @Override
    public Single<List<DistrictModel>> getDistricts(int cityId) {
        return api.getDistricts(cityId);
    }

    @Override
    public Single<List<PrayerTimeModel>> getPrayerTime(int districtId, String startDate, String endDate) {
        // startDate and endDate are passed through unchanged, including nulls.
        return api.getPrayerTime(districtId, startDate, endDate);
    }
}

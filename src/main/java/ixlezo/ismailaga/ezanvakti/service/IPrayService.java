/*
 * Contract for the prayer-data sources: a country, city and district lookup chain in which each
 * level's id selects the next, ending in daily prayer times for a district, each delivered as a
 * Single list.
 */
package ixlezo.ismailaga.ezanvakti.service;

import io.reactivex.Single;

import java.util.List;

import ixlezo.ismailaga.ezanvakti.ui.activities.cities.CityModel;
import ixlezo.ismailaga.ezanvakti.ui.activities.country.CountryModel;
import ixlezo.ismailaga.ezanvakti.ui.activities.districts.DistrictModel;
import ixlezo.ismailaga.ezanvakti.ui.fragments.prayer.PrayerTimeModel;

public interface IPrayService {
    Single<List<CountryModel>> getCountries();

    Single<List<CityModel>> getCities(int countyId);

    Single<List<DistrictModel>> getDistricts(int cityId);

    Single<List<PrayerTimeModel>> getPrayerTime(int districtId, String startDate, String endDate);

}

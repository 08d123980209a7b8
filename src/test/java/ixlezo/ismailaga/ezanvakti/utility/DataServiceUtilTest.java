/*
 * Checks that DataServiceUtil.getInstance chooses the data service by the config's country name:
 * the DIB service for "TÜRKİYE" and the app server service for another country.
 */
package ixlezo.ismailaga.ezanvakti.utility;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ixlezo.ismailaga.database.config.AppConfigEntity;
import ixlezo.ismailaga.ezanvakti.service.DIBDataService;
import ixlezo.ismailaga.ezanvakti.service.MainPrayService;

@RunWith(RobolectricTestRunner.class)
public class DataServiceUtilTest {

    /**
     * Only the country name is set, and every other field keeps its default. Selection must
     * therefore depend on the country name alone.
     */
    private static AppConfigEntity configFor(String countryName) {
        AppConfigEntity config = new AppConfigEntity();
        config.setCountryName(countryName);
        return config;
    }

    @Test
    public void turkeyUsesTheDibService() {
        assertTrue(DataServiceUtil.getInstance(configFor("TÜRKİYE")) instanceof DIBDataService);
    }

    @Test
    public void otherCountriesUseTheAppServer() {
        assertTrue(DataServiceUtil.getInstance(configFor("ALMANYA")) instanceof MainPrayService);
    }
}

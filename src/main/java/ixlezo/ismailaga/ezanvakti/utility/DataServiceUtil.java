package ixlezo.ismailaga.ezanvakti.utility;

import ixlezo.ismailaga.database.config.AppConfigEntity;
import ixlezo.ismailaga.ezanvakti.service.DIBDataService;
import ixlezo.ismailaga.ezanvakti.service.IPrayService;
import ixlezo.ismailaga.ezanvakti.service.MainPrayService;

public class DataServiceUtil {

    /**
     * The country name as the country list gives it. Both services share every id.
     */
    private static final String TURKEY = "TÜRKİYE";

    /**
     * Turkey's data comes from the official DIB service, every other country's from the app's own
     * server.
     */
    public static IPrayService getInstance(AppConfigEntity config) {
        if (TURKEY.equals(config.getCountryName())) {
            return new DIBDataService();
        }
        return new MainPrayService();
    }
}

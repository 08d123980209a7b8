/*
 * Callbacks through which the Qibla screen receives angle text, compass rotation and sensor, GPS
 * or network alerts.
 */
package ixlezo.ismailaga.ezanvakti.ui.fragments.qibla;

interface QiblaView {

    void setQiblaInfo(String value, String rawNeed);

    void changeCompassDirection(float northPos, float qiblaPos, float qiblaRotate);

    void notifyNoInternetConnection();

    void showSensorNotAvailable();

    void notifyNotEnabledGPS();

}

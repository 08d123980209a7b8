/*
 * Fetches the country, city and district lists and monthly prayer times from a SOAP web service,
 * and returns each result as an RxJava Single. Every method follows the same path: it builds a
 * SoapObject with the operation name, its id argument and the credentials, and wraps it in a SOAP
 * 1.1 envelope. It then makes a blocking HttpTransportSE call to serviceUrl and turns each child
 * of the "<operation>Result" element into a model. The network call runs while the method itself
 * runs, before anyone subscribes, so callers have to invoke these methods off the main thread. The
 * only shared state is serviceUrl; each call builds its own envelope and transport.
 */
package ixlezo.ismailaga.ezanvakti.service;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.xmlpull.v1.XmlPullParserException;

import ixlezo.ismailaga.ezanvakti.R;
import ixlezo.ismailaga.ezanvakti.application.BaseApplication;
import ixlezo.ismailaga.ezanvakti.ui.activities.cities.CityModel;
import ixlezo.ismailaga.ezanvakti.ui.activities.country.CountryModel;
import ixlezo.ismailaga.ezanvakti.ui.activities.districts.DistrictModel;
import ixlezo.ismailaga.ezanvakti.ui.fragments.prayer.PrayerTimeModel;

public class DIBDataService implements IPrayService {
    /**
     * Read from a string resource when the object is built, so BaseApplication's context must be
     * available before construction.
     */
    private final String serviceUrl = BaseApplication.getAppContext().getString(R.string.dib_service_url);

    public DIBDataService() {
        // Runs the application component's injection on this instance as part of construction.
        BaseApplication.getBaseApplication().getApplicationComponent().inject(this);

    }

    @Override
    public Single<List<CountryModel>> getCountries() {


        // The operation name here, the SOAP action passed to call and the "UlkelerResult" key must
        // all name the same operation, or reading the result element fails and ends in the catch.
        final SoapObject soapObject = new SoapObject("http://tempuri.org/", "Ulkeler");
        soapObject.addProperty("username", "YOUR_USERNAME");
        soapObject.addProperty("password", "YOUR_PASSWORD");

        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapSerializationEnvelope.VER11);
        envelope.setOutputSoapObject(soapObject);
        // dotNet makes ksoap2 serialize the request in the form .NET services expect.
        envelope.dotNet = true;


        // A failure anywhere below is printed and then returned as an error Single.
        List<CountryModel> items = new ArrayList<>();
        try {

            HttpTransportSE httpTransport = new HttpTransportSE(serviceUrl);
            // Blocks until the response arrives and fills envelope.bodyIn.
            httpTransport.call("http://tempuri.org/IwsNamazVakti/Ulkeler", envelope);
            SoapObject response = (SoapObject) envelope.bodyIn;
            SoapObject resultObj = (SoapObject) response.getProperty("UlkelerResult");
            // Each child of the result element is one country; an empty result gives an empty
            // list, and the Single still succeeds with it.
            for (int i = 0; i < resultObj.getPropertyCount(); i++) {
                SoapObject obj = (SoapObject) resultObj.getProperty(i);
                CountryModel cm = new CountryModel();
                cm.setName(obj.getPropertyAsString("UlkeAdi"));
                // The id arrives as text; a non-numeric value throws NumberFormatException, which
                // lands in the catch, so no partial list is returned.
                cm.setId(Integer.valueOf(obj.getPropertyAsString("UlkeID")));
                items.add(cm);

            }

        } catch (Exception e) {
            e.printStackTrace();
            return Single.error(e);
        }

        // toList collects the items and emits them once as the Single's single value.
        return Observable.fromIterable(items).toList();
    }

    @Override
    public Single<List<CityModel>> getCities(int countryId) {

        final SoapObject soapObject = new SoapObject("http://tempuri.org/", "Sehirler");
        // countryId goes out as UlkeID; the reply is read from SehirlerResult, with SehirAdi and
        // SehirID taken from each child.
        soapObject.addProperty("UlkeID", countryId);
        soapObject.addProperty("username", "YOUR_USERNAME");
        soapObject.addProperty("password", "YOUR_PASSWORD");

        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapSerializationEnvelope.VER11);
        envelope.setOutputSoapObject(soapObject);
        envelope.dotNet = true;
        // Stays null until the call succeeds; every path that could leave it null returns
        // Single.error first, so fromIterable never receives null.
        List<CityModel> items = null;
        try {

            HttpTransportSE httpTransport = new HttpTransportSE(serviceUrl);
            httpTransport.call("http://tempuri.org/IwsNamazVakti/Sehirler", envelope);
            SoapObject response = (SoapObject) envelope.bodyIn;
            SoapObject resultObj = (SoapObject) response.getProperty("SehirlerResult");
            items = new ArrayList<>();
            for (int i = 0; i < resultObj.getPropertyCount(); i++) {
                SoapObject obj = (SoapObject) resultObj.getProperty(i);
                CityModel cm = new CityModel();
                cm.setName(obj.getPropertyAsString("SehirAdi"));
                cm.setId(Integer.valueOf(obj.getPropertyAsString("SehirID")));
                items.add(cm);

            }
        } catch (Exception e) {
            e.printStackTrace();
            // The failure is handed back as a value, so the method itself returns normally and
            // subscribers see the error through onError.
            return Single.error(e);
        }

        return Observable.fromIterable(items).toList();
    }

    @Override
    public Single<List<DistrictModel>> getDistricts(int cityId) {

        final SoapObject soapObject = new SoapObject("http://tempuri.org/", "Ilceler");
        // The city id goes out under the EyaletSehirID key; each child of IlcelerResult becomes a
        // DistrictModel built from IlceAdi and IlceID.
        soapObject.addProperty("EyaletSehirID", cityId);
        soapObject.addProperty("username", "YOUR_USERNAME");
        soapObject.addProperty("password", "YOUR_PASSWORD");

        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapSerializationEnvelope.VER11);
        envelope.setOutputSoapObject(soapObject);
        envelope.dotNet = true;
        List<DistrictModel> items = null;
        try {

            HttpTransportSE httpTransport = new HttpTransportSE(serviceUrl);
            httpTransport.call("http://tempuri.org/IwsNamazVakti/Ilceler", envelope);
            SoapObject response = (SoapObject) envelope.bodyIn;
            SoapObject resultObj = (SoapObject) response.getProperty("IlcelerResult");
            items = new ArrayList<>();
            for (int i = 0; i < resultObj.getPropertyCount(); i++) {
                SoapObject obj = (SoapObject) resultObj.getProperty(i);
                DistrictModel cm = new DistrictModel();
                cm.setName(obj.getPropertyAsString("IlceAdi"));
                cm.setId(Integer.valueOf(obj.getPropertyAsString("IlceID")));
                items.add(cm);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return Single.error(e);
        }

        return Observable.fromIterable(items).toList();
    }

    @Override
    public Single<List<PrayerTimeModel>> getPrayerTime(int districtId, String startDate, String endDate) {

        // Only districtId and the credentials are sent; the reply holds one child per day.
        final SoapObject soapObject = new SoapObject("http://tempuri.org/", "AylikNamazVakti");
        soapObject.addProperty("IlceID", districtId);
        soapObject.addProperty("username", "YOUR_USERNAME");
        soapObject.addProperty("password", "YOUR_PASSWORD");

        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapSerializationEnvelope.VER11);
        envelope.setOutputSoapObject(soapObject);
        envelope.dotNet = true;
        List<PrayerTimeModel> items = new ArrayList<>();

        try {

            HttpTransportSE httpTransport = new HttpTransportSE(serviceUrl);
            httpTransport.call("http://tempuri.org/IwsNamazVakti/AylikNamazVakti", envelope);
            SoapObject response = (SoapObject) envelope.bodyIn;
            SoapObject resultObj = (SoapObject) response.getProperty("AylikNamazVaktiResult");
            PrayerTimeModel model = null;
            for (int i = 0; i < resultObj.getPropertyCount(); i++) {
                SoapObject obj = (SoapObject) resultObj.getProperty(i);
                model = new PrayerTimeModel();

                // Positions in this list are the contract with consumers: 0 Imsak, 1 GunesDogus, 2
                // Ogle, 3 Ikindi, 4 Aksam, 5 Yatsi, 6 GunesBatis. LocationTracker reads indexes 0
                // to 5 by position, so reordering these adds shifts every stored time.
                List<String> times = new ArrayList<>();
                times.add(obj.getPropertyAsString("Imsak"));
                times.add(obj.getPropertyAsString("GunesDogus"));
                times.add(obj.getPropertyAsString("Ogle"));
                times.add(obj.getPropertyAsString("Ikindi"));
                times.add(obj.getPropertyAsString("Aksam"));
                times.add(obj.getPropertyAsString("Yatsi"));
                times.add(obj.getPropertyAsString("GunesBatis"));
                model.setTimes(times);

                String dateTime = obj.getPropertyAsString("MiladiTarihKisa");

                SimpleDateFormat output = new SimpleDateFormat("yyyy-MM-dd");
                SimpleDateFormat input = new SimpleDateFormat("dd.MM.yyyy");

                // Converts the service's day.month.year text into year-month-day, the form
                // LocationTracker parses back with "yyyy-MM-dd". A date that does not match
                // "dd.MM.yyyy" throws ParseException and fails the whole request through the last
                // catch.
                model.setDate(output.format(input.parse(obj.getPropertyAsString("MiladiTarihKisa"))));
                model.setHijriLong(obj.getPropertyAsString("HicriTarihUzun"));
                model.setHijriShort(obj.getPropertyAsString("HicriTarihKisa"));
                model.setLongDate(obj.getPropertyAsString("MiladiTarihUzun"));
                items.add(model);

            }

        } catch (IOException e) {
            // Failures of the HTTP transport itself end here.
            e.printStackTrace();
            return Single.error(e);
        } catch (XmlPullParserException e) {
            // A response that cannot be parsed as XML ends here.
            e.printStackTrace();
            return Single.error(e);
        } catch (Exception e) {
            // Everything else ends here, including failed casts, number parsing and date parsing.
            e.printStackTrace();
            return Single.error(e);
        }

        return Observable.fromIterable(items).toList();
    }
}

package org.ksoap2.serialization;

import java.io.IOException;
import java.io.InputStream;

import org.ksoap2.SoapEnvelope;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * Stand-in for ksoap2-android, which no registry serves (written for this project from its callers):
 * writes the SOAP 1.1 request from the SoapObject set as output, and reads the response's first body
 * element into bodyIn as SoapObjects (Android's XmlPullParser). With dotNet the call element declares
 * its namespace as the default one, so its parameters are in it too, as WCF services expect.
 */
public class SoapSerializationEnvelope extends SoapEnvelope {

    private static final String ENVELOPE_NAMESPACE = "http://schemas.xmlsoap.org/soap/envelope/";

    public boolean dotNet;

    public SoapSerializationEnvelope(int version) {
        super(version);
    }

    public void setOutputSoapObject(Object soapObject) {
        bodyOut = soapObject;
    }

    /** The request document; used by HttpTransportSE. */
    public String requestXml() {
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?><v:Envelope xmlns:v=\"")
                .append(ENVELOPE_NAMESPACE).append("\"><v:Header/><v:Body>");
        write(sb, (SoapObject) bodyOut);
        return sb.append("</v:Body></v:Envelope>").toString();
    }

    private void write(StringBuilder sb, SoapObject object) {
        String tag = dotNet ? object.name : "n0:" + object.name;
        sb.append('<').append(tag).append(dotNet ? " xmlns=\"" : " xmlns:n0=\"").append(object.namespace).append("\">");
        for (int i = 0; i < object.names.size(); i++) {
            Object value = object.values.get(i);
            if (value instanceof SoapObject) {
                write(sb, (SoapObject) value);
            } else {
                sb.append('<').append(object.names.get(i)).append('>').append(escape(String.valueOf(value)))
                        .append("</").append(object.names.get(i)).append('>');
            }
        }
        sb.append("</").append(tag).append('>');
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /** Reads a response into bodyIn; used by HttpTransportSE. A SOAP Fault becomes an IOException. */
    public void parseResponse(InputStream in) throws IOException, XmlPullParserException {
        XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
        factory.setNamespaceAware(true);
        XmlPullParser parser = factory.newPullParser();
        parser.setInput(in, null);
        int event;
        while ((event = parser.next()) != XmlPullParser.START_TAG || !"Body".equals(parser.getName())) {
            if (event == XmlPullParser.END_DOCUMENT) {
                throw new XmlPullParserException("no SOAP Body in the response");
            }
        }
        parser.nextTag();
        boolean fault = "Fault".equals(parser.getName());
        Object body = read(parser);
        if (fault) {
            throw new IOException("SOAP Fault: " + body);
        }
        bodyIn = body;
    }

    /** The element at the parser's start tag: its text, or a SoapObject of its children. */
    private static Object read(XmlPullParser parser) throws IOException, XmlPullParserException {
        SoapObject object = new SoapObject(parser.getNamespace(), parser.getName());
        StringBuilder text = new StringBuilder();
        int event;
        while ((event = parser.next()) != XmlPullParser.END_TAG) {
            if (event == XmlPullParser.START_TAG) {
                String name = parser.getName();
                object.addProperty(name, read(parser));
            } else if (event == XmlPullParser.TEXT) {
                text.append(parser.getText());
            }
        }
        return object.getPropertyCount() > 0 || text.toString().trim().isEmpty() ? object : text.toString();
    }
}

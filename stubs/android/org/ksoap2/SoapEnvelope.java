package org.ksoap2;

/**
 * Stand-in for ksoap2-android, which no registry serves (written for this project from its callers):
 * a SOAP envelope, holding the outgoing body and, after a call, the parsed incoming body. Only SOAP
 * 1.1 is written.
 */
public class SoapEnvelope {

    public static final int VER11 = 110;

    public Object bodyOut;
    public Object bodyIn;

    public SoapEnvelope(int version) {
    }
}

package ixlezo.ismailaga.ezanvakti.utility;

public class Constants {

    /**
     * Default notification LED colour (ARGB).
     */
    public static final int LIGHT_GREEN = 0xFF90EE90;
}

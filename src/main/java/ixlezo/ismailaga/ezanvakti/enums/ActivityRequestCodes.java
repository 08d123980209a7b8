/*
 * Holds integer request codes for activity results; CONFIG is 1.
 */
package ixlezo.ismailaga.ezanvakti.enums;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ActivityRequestCodes {
    int CONFIG = 1;
}

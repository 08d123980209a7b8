package com.raycoarana.codeinputview;

/**
 * Stand-in for the codeinputview library, which no registry serves (written for this project from
 * its callers): told the code once every digit of it is entered.
 */
public interface OnCodeCompleteListener {

    void onCompleted(String code);
}

/*
 * Holds three strings about a remaining time: the time value, a text and an info text. They are
 * set only in the constructor, since there are no setters, and are read through getters.
 */
package ixlezo.ismailaga.ezanvakti.ui.fragments.prayer;

public class RemainingTimeModel {
    private String remainingTime;
    private String remainingTimeText;
    private String remainingTimeTextInfo;

    public RemainingTimeModel(String remainingTime, String remainingTimeText, String remainingTimeTextInfo) {
        this.remainingTime = remainingTime;
        this.remainingTimeText = remainingTimeText;
        this.remainingTimeTextInfo = remainingTimeTextInfo;
    }

    public String getRemainingTime() {
        return remainingTime;
    }

    public String getRemainingTimeText() {
        return remainingTimeText;
    }

    public String getRemainingTimeTextInfo() {
        return remainingTimeTextInfo;
    }

    @Override
    public String toString() {
        return "RemainingTimeModel{" +
                "remainingTime='" + remainingTime + '\'' +
                ", remainingTimeText='" + remainingTimeText + '\'' +
                ", remainingTimeTextInfo='" + remainingTimeTextInfo + '\'' +
                '}';
    }
}

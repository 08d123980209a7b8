/*
 * Immutable record of key, name, minute and defaultValue, all set once by the constructor. It has
 * no setters, so changing a value needs a new instance.
 */
package ixlezo.ismailaga.ezanvakti.models;

public class SilenceItemModel {
    private String key;
    private String name;
    private Integer minute;
    private Integer defaultValue;

    public SilenceItemModel(String key, String name, Integer minute, Integer defaultValue) {
        this.key = key;
        this.name = name;
        this.minute = minute;
        this.defaultValue = defaultValue;
    }

    public Integer getMinute() {
        return minute;
    }

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    public Integer getDefaultValue() {
        return defaultValue;
    }
}

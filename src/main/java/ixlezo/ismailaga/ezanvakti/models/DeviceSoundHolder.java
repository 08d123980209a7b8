/*
 * Wraps a list of DeviceSound in a Serializable object. The list is stored by reference, and
 * serializing it needs DeviceSound to be Serializable too.
 */
package ixlezo.ismailaga.ezanvakti.models;

import java.io.Serializable;
import java.util.ArrayList;

public class DeviceSoundHolder implements Serializable {
    private ArrayList<DeviceSound> deviceSounds;

    public DeviceSoundHolder(ArrayList<DeviceSound> deviceSounds) {
        this.deviceSounds = deviceSounds;
    }

    public ArrayList<DeviceSound> getDeviceSounds() {
        return deviceSounds;
    }

    public void setDeviceSounds(ArrayList<DeviceSound> deviceSounds) {
        this.deviceSounds = deviceSounds;
    }
}

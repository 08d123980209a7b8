package ixlezo.ismailaga.ezanvakti.models;

import java.io.Serializable;

/**
 * A sound chosen from the device. LocalStorage stores it as JSON; nothing reads a field of it yet.
 */
public class DeviceSound implements Serializable {
}

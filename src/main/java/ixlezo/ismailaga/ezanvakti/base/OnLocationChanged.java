package ixlezo.ismailaga.ezanvakti.base;

/**
 * EventBus event: LocationTracker stored a new district and its prayer times.
 */
public class OnLocationChanged {
    private static final OnLocationChanged INSTANCE = new OnLocationChanged();

    private OnLocationChanged() {
    }

    public static OnLocationChanged instance() {
        return INSTANCE;
    }
}

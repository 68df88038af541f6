/*
 * Keeps one shared list of location observers. A screen registers to be told to refresh its
 * location.
 */
package com.peldaza.elongtakevehcle.utils.LocationObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the registered observers; notifyObserver asks each of them to update its location.
 */
public class LocationData {
    private static final LocationData instance = new LocationData();
    private final List<LocationObserver> observers = new ArrayList<>();

    public static LocationData getInstance() {
        return instance;
    }

    public void registerObserver(LocationObserver observer) {
        // Duplicates are checked with equals, so registering twice still gives one call per
        // notify.
        if (!observers.contains(observer)) {
            observers.add(observer);
        }
    }

    public void removeObserver(LocationObserver observer) {
        observers.remove(observer);
    }

    public void notifyObserver() {
        // Looping over a copy lets an observer remove itself inside startLocationUpdate without
        // breaking the loop.
        for (LocationObserver observer : new ArrayList<>(observers)) {
            observer.startLocationUpdate();
        }
    }
}

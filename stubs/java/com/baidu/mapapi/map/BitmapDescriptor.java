// Stand-in for the Baidu marker image (com.baidu.mapapi.map): remembers its source (resource id, bitmap or view).
package com.baidu.mapapi.map;

public final class BitmapDescriptor {
    private final Object source;

    BitmapDescriptor(Object source) {
        this.source = source;
    }
}

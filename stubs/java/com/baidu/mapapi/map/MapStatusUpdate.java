// Stand-in for the Baidu map status change (com.baidu.mapapi.map): the parts of the status to set (unset parts are kept).
package com.baidu.mapapi.map;

public final class MapStatusUpdate {
    final MapStatus status;

    MapStatusUpdate(MapStatus status) {
        this.status = status;
    }
}

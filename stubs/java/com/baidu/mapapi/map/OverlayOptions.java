// Stand-in for the Baidu overlay description base (com.baidu.mapapi.map): makes the overlay it describes.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
    abstract Overlay create();
}

// Stand-in for the Baidu outline style (com.baidu.mapapi.map): width and colour.
package com.baidu.mapapi.map;

public final class Stroke {
    private final int strokeWidth;
    private final int color;

    public Stroke(int strokeWidth, int color) {
        this.strokeWidth = strokeWidth;
        this.color = color;
    }
}

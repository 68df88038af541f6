// Stand-in for the Baidu map overlay base (com.baidu.mapapi.map): something added to the map.
package com.baidu.mapapi.map;

public abstract class Overlay {
}

// Stand-in for the Baidu my-location layer settings (com.baidu.mapapi.map); the app only names the mode type.
package com.baidu.mapapi.map;

public class MyLocationConfiguration {
    public enum LocationMode { NORMAL, FOLLOWING, COMPASS }
}

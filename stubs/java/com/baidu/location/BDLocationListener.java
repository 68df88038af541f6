// Stand-in for the Baidu location listener (com.baidu.location).
package com.baidu.location;

public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}

// Stand-in for the Baidu BikingRouteResult type (com.baidu.mapapi.search.route); the app only asks for driving routes.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

public class BikingRouteResult extends SearchResult {
}

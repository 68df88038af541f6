// Stand-in for the Baidu WalkingRouteResult type (com.baidu.mapapi.search.route); the app only asks for driving routes.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

public class WalkingRouteResult extends SearchResult {
}

// Stand-in for the Baidu PoiDetailResult type (com.baidu.mapapi.search.poi); the app never asks for it.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiDetailResult extends SearchResult {
}

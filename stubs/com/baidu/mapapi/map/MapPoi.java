// Stand-in for Baidu Map SDK (not served by any registry): a place label tapped on the map.
package com.baidu.mapapi.map;

public class MapPoi {
}

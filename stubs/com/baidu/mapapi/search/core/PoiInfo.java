// Stand-in for Baidu Map SDK search (not served by any registry): a place found by a search.
package com.baidu.mapapi.search.core;

public class PoiInfo {
    public String name;
    public String address;
}

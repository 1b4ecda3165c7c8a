// Stand-in for Baidu Map SDK search (not served by any registry).
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

/**
 * The stub's GeoCoder fills neither the address nor the city, which the Baidu SDK's reverse
 * look-up returns.
 */
public class ReverseGeoCodeResult extends SearchResult {
    public static class AddressComponent {
        public String city = "";
    }

    LatLng location;
    String address = "";
    final AddressComponent addressDetail = new AddressComponent();

    public LatLng getLocation() {
        return location;
    }

    public String getAddress() {
        return address;
    }

    public AddressComponent getAddressDetail() {
        return addressDetail;
    }
}

package database;

import java.io.Serializable;

/**
 * A place from the search service, also kept as search history. The name is unique in the table,
 * so saving a place again replaces its older entry; date is the time of the last save.
 */
public class SearchResult implements Serializable {
    private static final long serialVersionUID = 1L;
    private Long id;
    private String name;
    private String city;
    private String district;
    private double lat;
    private double lon;
    private long date;

    public SearchResult() {
    }

    public SearchResult(Long id, String name, String city, String district, double lat, double lon, long date) {
        this.id = id;
        this.name = name;
        this.city = city;
        this.district = district;
        this.lat = lat;
        this.lon = lon;
        this.date = date;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }
}

/*
 * Holds one address search result: its id, display name, distance and coordinates.
 */
package central.express.cu.model;

public class SearchAddress {

    private String id;
    private String name;
    /**
     * distance is stored as text rather than as a number, so it is returned as given and can't be
     * compared numerically without parsing. lat and lng default to 0.0 until set.
     */
    private String distance;
    private double lat;
    private double lng;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }
}

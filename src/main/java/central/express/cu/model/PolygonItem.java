/*
 * Stores one latitude and longitude pair as two doubles, both 0.0 until set. The field names keep
 * their spelling in the getters and setters.
 */
package central.express.cu.model;

public class PolygonItem {

    private double latitute;
    private double longtitude;

    public double getLatitute() {
        return latitute;
    }

    public void setLatitute(double latitute) {
        this.latitute = latitute;
    }

    public double getLongtitude() {
        return longtitude;
    }

    public void setLongtitude(double longtitude) {
        this.longtitude = longtitude;
    }
}

/*
 * Pairs a map coordinate with a Branch, so a map position and the branch data it belongs to travel
 * together as one object.
 */
package central.express.cu.model;

import com.google.android.gms.maps.model.LatLng;

public class MyMarker {

    private LatLng latLng;
    private Branch branch;

    public LatLng getLatLng() {
        return latLng;
    }

    public void setLatLng(LatLng latLng) {
        this.latLng = latLng;
    }

    public Branch getBranch() {
        return branch;
    }

    public void setBranch(Branch branch) {
        this.branch = branch;
    }
}

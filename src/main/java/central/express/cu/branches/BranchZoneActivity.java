/*
 * Draws a zone polygon fetched from the server on a map centred on the device. onCreate calls
 * fetchLocation, which asks for location permission when neither fine nor coarse is held and then
 * reads the last known location. Whether that read succeeds, returns null or fails, it stores a
 * location (a fixed coordinate in the last two cases) and requests the map asynchronously.
 * onMapReady configures the map, starts the GraphQL zones query and moves the camera to the stored
 * location. The query result arrives off the UI thread and is posted back to clear the map and
 * draw one polygon. The permission result handler re-runs fetchLocation once any location
 * permission is granted.
 */
package central.express.cu.branches;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import central.express.cu.BaseActivity;
import central.express.cu.R;
import central.express.cu.ZonesQuery;
import central.express.cu.model.PolygonItem;
import central.express.cu.util.Constants;

import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.ApolloClient;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;

public class BranchZoneActivity extends BaseActivity implements OnMapReadyCallback {

    ProgressBar progressLoading;

    private static final String TAG = "MAP";
    private GoogleMap mMap;
    FusedLocationProviderClient fusedLocationProviderClient;
    /**
     * This code ties the location permission request to its answer in onRequestPermissionsResult.
     */
    private static final int REQUEST_CODE = 101;
    Location currentLocation;
    /**
     * Set whenever a location request is sent, so that onMapReady does not show a second dialog
     * after fetchLocation has already asked.
     */
    private boolean permissionRequested;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_branch_zone);
        setToolbar("Хүргэлтийн бүс");

        progressLoading = (ProgressBar) findViewById(R.id.progressLoading);
        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this);

        fetchLocation();
    }

    private void fetchLocation() {

        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)
        {
            // Runtime permissions exist only from API 23 (M). Below that no request is made here.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                permissionRequested = true;
                requestPermissions(new String[]{
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                }, REQUEST_CODE);
            }
        }

        // The last-location read runs even while the permission dialog may still be open. Both
        // listeners end by requesting the map, so the map loads in every outcome.
        Task<Location> task = fusedLocationProviderClient.getLastLocation();
        task.addOnSuccessListener(new OnSuccessListener<Location>() {
            @Override
            public void onSuccess(Location location)
            {
                if (location != null)
                {
                    currentLocation = location;
                }
                else {
                    // No cached location gives null. It is replaced by a fixed coordinate so the
                    // camera always has a target.
                    currentLocation = new Location("");
                    currentLocation.setLatitude(47.91811378);
                    currentLocation.setLongitude(106.91998386);
                }
                SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                        .findFragmentById(R.id.googleMap);
                // getMapAsync delivers onMapReady on the main thread. If this runs again after a
                // permission grant, onMapReady runs again and so does the zones query.
                mapFragment.getMapAsync(BranchZoneActivity.this::onMapReady);
            }
        });
        task.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                currentLocation = new Location("");
                currentLocation.setLatitude(47.91811378);
                currentLocation.setLongitude(106.91998386);
                SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                        .findFragmentById(R.id.googleMap);
                mapFragment.getMapAsync(BranchZoneActivity.this::onMapReady);
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // One granted result, fine or coarse, is enough to read the location again. If all are
        // denied, the map keeps the fallback position it has already received.
        if (requestCode == REQUEST_CODE) {
            for (int result : grantResults) {
                if (result == PackageManager.PERMISSION_GRANTED) {
                    fetchLocation();
                    break;
                }
            }
        }
    }

    /**
     * The camera is centred on the stored location at zoom 15. currentLocation is always set
     * before getMapAsync is called, so this check only guards direct calls.
     */
    private void moveMapToMyLocation() {
        if (currentLocation != null) {
            CameraPosition cameraPosition = new CameraPosition.Builder()
                    .target(new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude()))
                    .zoom(15)
                    .build();
            CameraUpdate CameraUpdate = CameraUpdateFactory.newCameraPosition(cameraPosition);
            mMap.moveCamera(CameraUpdate);
        }
    }

    @Override
    public void onMapReady(@NonNull GoogleMap googleMap) {
        mMap = googleMap;

        // setMyLocationEnabled throws SecurityException without a location permission, so it runs
        // only in the else branch.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // permissionRequested stops a second dialog when fetchLocation has already asked
            // during this activity's life.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !permissionRequested) {
                permissionRequested = true;
                requestPermissions(new String[]{
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                }, REQUEST_CODE);
            }
        } else {
            mMap.setMyLocationEnabled(true);
        }
        mMap.getUiSettings().setZoomControlsEnabled(true);
        mMap.getUiSettings().setAllGesturesEnabled(true);

        // The map style is read from a raw JSON resource.
        mMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(this, R.raw.map_style));

        // The query is asynchronous, so the camera move below normally happens before the polygon
        // appears.
        getZones();
        moveMapToMyLocation();
    }

    void getZones() {
        progressLoading.setVisibility(View.VISIBLE);

        // A new client is built on each call, aimed at Constants.BASE_DOMAIN as the GraphQL
        // endpoint.
        ApolloClient client = ApolloClient.builder().serverUrl(Constants.BASE_DOMAIN).build();
        client.query(new ZonesQuery()).enqueue(new ApolloCall.Callback<ZonesQuery.Data>() {
            @Override public void onResponse(final Response<ZonesQuery.Data> response) {
                // Apollo delivers callbacks on a background thread, so the map and the progress
                // bar are touched only inside runOnUiThread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progressLoading.setVisibility(View.GONE);
                        // A response without data, such as one carrying only errors, just hides
                        // the spinner and leaves the map untouched.
                        if (response.getData() == null) {
                            return;
                        }
                        // Clearing first removes a polygon drawn by an earlier load, so a repeated
                        // onMapReady does not stack copies.
                        mMap.clear();
                        // Only the first zone is drawn.
                        for (ZonesQuery.Zone zone: response.getData().zones()) {
                            // Each coordinate becomes one vertex in server order, so four
                            // coordinates give a four-sided shape that the map closes
                            // automatically.
                            ArrayList<PolygonItem> polygons = new ArrayList<>();
                            for (ZonesQuery.Coordinate coordinate: zone.coordinates()) {
                                PolygonItem polygonItem = new PolygonItem();
                                polygonItem.setLatitute(coordinate.Latitude());
                                polygonItem.setLongtitude(coordinate.Longitude());
                                polygons.add(polygonItem);
                            }
                            setPolygons(polygons);
                            break;
                        }
                    }
                });
            }

            // On failure only the spinner is hidden. Nothing is drawn and the query is not
            // retried.
            @Override public void onFailure(final ApolloException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progressLoading.setVisibility(View.GONE);
                    }
                });
            }
        });
    }

    /**
     * Adds one clickable polygon to mMap with its vertices in list order. mMap must already be set
     * by onMapReady before this runs.
     */
    void setPolygons(ArrayList<PolygonItem> polygons) {
        PolygonOptions polygonOptions =
                new PolygonOptions()
                        .clickable(true);

        for (int i = 0; i < polygons.size(); i++) {
            PolygonItem polygon = polygons.get(i);
            LatLng latLng = new LatLng(polygon.getLatitute(), polygon.getLongtitude());
            polygonOptions.add(latLng);
        }

// Styling is also possible.
        Polygon polyline = mMap.addPolygon(polygonOptions);
        // Fill and stroke use the same colour value, so the outline does not stand out from the
        // fill.
        polyline.setFillColor(Color.parseColor("#50652C8D"));
        polyline.setStrokeColor(Color.parseColor("#50652C8D"));
    }
}

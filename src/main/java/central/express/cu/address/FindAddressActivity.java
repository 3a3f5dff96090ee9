/*
 * Shows a Google map and a list of address suggestions found around the map's centre. Startup runs
 * as a chain: onCreate calls fetchLocation, whose location callbacks set currentLocation (falling
 * back to fixed coordinates) and only then request the map, so onMapReady can animate the camera
 * there. Each time the camera comes to rest, and on each typed search, getSearchAddress sends a
 * SearchAddressMutation for the camera centre. It then refills the searchAddresses list on the
 * main thread, with a distance label per row. Location permission may be requested from
 * fetchLocation or onMapReady, and the permissionRequested flag keeps onMapReady from asking a
 * second time.
 */
package central.express.cu.address;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import carbon.widget.FrameLayout;

import central.express.cu.BaseActivity;
import central.express.cu.R;
import central.express.cu.SearchAddressMutation;
import central.express.cu.address.adapters.SearchAddressAdapter;
import central.express.cu.model.SearchAddress;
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
import com.google.android.gms.tasks.Task;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class FindAddressActivity extends BaseActivity implements
        OnMapReadyCallback, GoogleMap.OnCameraIdleListener {

    RecyclerView addressRecyclerView;
    FrameLayout searchButton;
    FrameLayout closeSearchButton;
    FrameLayout searchContainer;
    EditText searchEditText;
    ProgressBar progressLoading;
    /**
     * Filled by getSearchAddress and handed to the adapter in onCreate, so it is cleared and
     * refilled in place rather than reassigned.
     */
    ArrayList<SearchAddress> searchAddresses = new ArrayList<>();
    SearchAddressAdapter searchAddressAdapter;
    ApolloClient apolloClient;
    /**
     * Null until onMapReady. The search action checks it, and onCameraIdle relies on the idle
     * listener being registered only after it is set.
     */
    private GoogleMap mMap;
    /**
     * Set only by the location callbacks in fetchLocation, before the map is requested, so it
     * already holds a value when onMapReady runs.
     */
    private Location currentLocation;
    private FusedLocationProviderClient fusedLocationProviderClient;
    /**
     * Ties both permission requests to onRequestPermissionsResult, which ignores results with any
     * other code.
     */
    private static final int REQUEST_CODE = 101;
    /**
     * Set by whichever of fetchLocation or onMapReady asks first. Only onMapReady reads it, so
     * fetchLocation asks again each time it runs without a grant.
     */
    private boolean permissionRequested;
    private static final String TAG = "MAP";

    /**
     * Built when the activity is instantiated, before onCreate. Search requests go to
     * Constants.BASE_DOMAIN without an Authorization header.
     */
    public FindAddressActivity() {
        this.apolloClient = ApolloClient
                .builder()
                .serverUrl(Constants.BASE_DOMAIN)
                .build();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_address);
        setToolbar("");

        progressLoading = findViewById(R.id.progressLoading);
        addressRecyclerView = findViewById(R.id.addressRecyclerView);
        searchButton = findViewById(R.id.searchButton);
        closeSearchButton = findViewById(R.id.closeSearchButton);
        searchContainer = findViewById(R.id.searchContainer);
        searchEditText = findViewById(R.id.searchEditText);

        searchAddressAdapter = new SearchAddressAdapter(this, searchAddresses);
        addressRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        addressRecyclerView.setAdapter(searchAddressAdapter);

        // Only the IME search action is handled. Returning true consumes it, while false lets
        // other actions take their default path.
        searchEditText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (mMap == null) {
                    // The map is not ready yet, so there is no camera centre to search around.
                    return true;
                }
                // The typed text and the current camera centre form the query. The text is read
                // before the field is cleared below.
                getSearchAddress(
                        searchEditText.getText().toString(),
                        mMap.getCameraPosition().target.latitude,
                        mMap.getCameraPosition().target.longitude
                );
                searchEditText.setText("");
                FindAddressActivity.hideKeyboard(this);
                return true;
            }
            return false;
        });

        // These two listeners swap which of the search bar and the search button is shown.
        closeSearchButton.setOnClickListener(view -> {
            searchContainer.setVisibility(View.GONE);
            searchButton.setVisibility(View.VISIBLE);
        });

        searchButton.setOnClickListener(view -> {
            searchContainer.setVisibility(View.VISIBLE);
            searchButton.setVisibility(View.GONE);
        });

        // Must exist before fetchLocation, which calls getLastLocation on it straight away.
        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this);
        fetchLocation();
    }

    private void fetchLocation() {
        // The request is made on API 23 and above only when neither fine nor coarse location is
        // granted. The answer arrives later in onRequestPermissionsResult, so getLastLocation
        // below runs without waiting for it.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            permissionRequested = true;
            requestPermissions(
                    new String[]{
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION
                    }, REQUEST_CODE
            );
        }

        Task<Location> task = fusedLocationProviderClient.getLastLocation();

        // Both outcomes end by requesting the map, so currentLocation is always set before
        // onMapReady runs.
        task.addOnSuccessListener(location -> {
            if (location != null) {
                currentLocation = location;
            } else {
                // getLastLocation can succeed with null when no fix is cached, and fixed
                // coordinates are used then.
                currentLocation = new Location("");
                currentLocation.setLatitude(47.91811378);
                currentLocation.setLongitude(106.91998386);
            }
            // If the fragment is missing, the map is never requested and onMapReady never runs.
            SupportMapFragment supportMapFragment = (SupportMapFragment) getSupportFragmentManager()
                    .findFragmentById(R.id.googleMap);
            if (supportMapFragment != null) {
                supportMapFragment.getMapAsync(FindAddressActivity.this);
            }
        });

        // A failed lookup uses the same fixed coordinates, so the map still opens.
        task.addOnFailureListener(e -> {
            currentLocation = new Location("");
            currentLocation.setLatitude(47.91811378);
            currentLocation.setLongitude(106.91998386);
            SupportMapFragment supportMapFragment = (SupportMapFragment) getSupportFragmentManager()
                    .findFragmentById(R.id.googleMap);
            if (supportMapFragment != null) {
                supportMapFragment.getMapAsync(FindAddressActivity.this);
            }
        });
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        // Same condition as in fetchLocation, which may have asked already. The request does not
        // block the setup below.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !permissionRequested) {
            permissionRequested = true;
            requestPermissions(
                    new String[]{
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION
                    }, REQUEST_CODE
            );
        }

        mMap.getUiSettings().setZoomControlsEnabled(true);
        mMap.getUiSettings().setAllGesturesEnabled(true);
        mMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(
                this, R.raw.map_style));
        // setMyLocationEnabled throws SecurityException without a granted location permission, so
        // the location layer is turned on only once fine or coarse access is held.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            mMap.setMyLocationEnabled(true);
        }

        // Registered after mMap is set, so onCameraIdle can read the camera. It also fires when
        // the animation started below ends, which loads the first list of nearby addresses.
        mMap.setOnCameraIdleListener(FindAddressActivity.this);

        moveMapToMyLocation();
    }


    @Override
    public void onCameraIdle() {
        // An empty name part is sent with the camera centre each time a pan, zoom or animation
        // settles, so the list follows the map.
        getSearchAddress(
                "",
                mMap.getCameraPosition().target.latitude,
                mMap.getCameraPosition().target.longitude
        );
    }


    /**
     * Hides the soft keyboard for the given activity's window.
     */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(
                Activity.INPUT_METHOD_SERVICE);
        View currentFocusedView = activity.getCurrentFocus();
        // With nothing focused, a fresh View gives getWindowToken a receiver, so the call below
        // does not hit a null reference.
        if (currentFocusedView == null) {
            currentFocusedView = new View(activity);
        }
        inputMethodManager.hideSoftInputFromWindow(
                currentFocusedView.getWindowToken(), 0);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CODE:
                // Only the first result, fine location in the requested order, is checked. A grant
                // reruns fetchLocation, which fetches the location and requests the map again, so
                // onMapReady runs a second time and can turn on the location layer.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    fetchLocation();
                }
                break;
        }
    }

    private void moveMapToMyLocation() {
        // Skipped when no location is set. The camera keeps its default bearing and tilt and moves
        // to zoom 17.
        if (currentLocation != null) {
            CameraPosition cameraPosition = new CameraPosition.Builder()
                    .target(new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude()))
                    .zoom(17)
                    .build();
            CameraUpdate update = CameraUpdateFactory.newCameraPosition(cameraPosition);
            mMap.animateCamera(update);
        }
    }

    void getSearchAddress(
            String namePart,
            double lat,
            double lng
    ) {
        // The list is hidden and the spinner shown until stopLoading reverses both, on success and
        // on failure alike.
        addressRecyclerView.setVisibility(View.GONE);
        progressLoading.setVisibility(View.VISIBLE);

        SearchAddressMutation query = new SearchAddressMutation(
                namePart,
                lat,
                lng
        );

        // enqueue returns at once and the callbacks run later, so this method never blocks its
        // caller.
        apolloClient.mutate(query).enqueue(new ApolloCall.Callback<SearchAddressMutation.Data>() {
            @Override
            public void onResponse(Response<SearchAddressMutation.Data> response) {
                // Replaced, not appended, so an empty result clears the list. The new rows are
                // built here and swapped in on the main thread.
                ArrayList<SearchAddress> results = new ArrayList<>();

                // A missing data, searchAddress or addresses part counts as an empty result.
                List<SearchAddressMutation.Address> addressList = null;
                SearchAddressMutation.Data data = response.getData();
                if (data != null && data.searchAddress() != null) {
                    addressList = data.searchAddress().addresses();
                }
                if (addressList == null) {
                    addressList = new ArrayList<>();
                }

                for (SearchAddressMutation.Address address : addressList) {
                    SearchAddress searchAddress = new SearchAddress();
                    searchAddress.setName(address.name());
                    // Each returned address must carry a location, or requireNonNull throws
                    // NullPointerException.
                    searchAddress.setLat(Objects.requireNonNull(address.location()).lat());
                    searchAddress.setLng(Objects.requireNonNull(address.location()).lng());
                    searchAddress.setId(address.id());
                    // Distance is measured from the search centre passed in, not from the device,
                    // and the cast truncates, so 999.9 m becomes 999.
                    int distanceToMe = (int) getDistance(
                            searchAddress.getLat(),
                            searchAddress.getLng(),
                            lat,
                            lng
                    );
                    String distanceString;
                    // Above 999 m it shows kilometres to one decimal: 1999 m shows "2км",
                    // 999 m shows "999м".
                    if(distanceToMe > 999) {
                        // For 1250 m, 1250 / 1000.0 = 1.25, and the pattern's half-even rounding
                        // gives "1.2км". The decimal separator follows the default locale.
                        distanceString = new DecimalFormat("#.#").format(distanceToMe / 1000.0) + "км";
                    } else {
                        distanceString = distanceToMe + "м";
                    }
                    searchAddress.setDistance(distanceString);
                    results.add(searchAddress);
                }

                // Apollo callbacks may arrive off the main thread, so list, adapter and view
                // updates are posted with runOnUiThread.
                runOnUiThread(() -> {
                    searchAddresses.clear();
                    searchAddresses.addAll(results);
                    searchAddressAdapter.notifyDataSetChanged();
                });
                // Called after the list update is posted, so both run on the main thread in that
                // order.
                stopLoading();
            }

            @Override
            public void onFailure(ApolloException e) {
                // A failed request keeps the previous list and only restores the views.
                stopLoading();
            }
        });
    }

    void stopLoading() {
        // Posted to the main thread because this is called from the Apollo callbacks.
        runOnUiThread(() -> {
            addressRecyclerView.setVisibility(View.VISIBLE);
            progressLoading.setVisibility(View.GONE);
        });
    }


    /**
     * Returns the distance in metres between the two points, computed by Location.distanceTo.
     */
    float getDistance(double lat1, double lng1, double lat2, double lng2) {
        Location start = new Location("");
        start.setLatitude(lat1);
        start.setLongitude(lng1);

        Location end = new Location("");
        end.setLatitude(lat2);
        end.setLongitude(lng2);

        return start.distanceTo(end);
    }
}

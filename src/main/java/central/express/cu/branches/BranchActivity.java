/*
 * Shows a map of branches loaded over GraphQL, lets the user filter them by branch type and search
 * for one branch, and fills a bottom info panel for the branch that is picked. Control starts in
 * onCreate, which calls fetchLocation. Its location listener sets currentLocation (or a fixed
 * fallback) and then requests the map. onMapReady then calls moveMapToMyLocation, which starts the
 * full branch load and a nearest-branch search. The full load fills allBranches, plots markers and
 * then loads branch types for the filter bar, whose changes replot from allBranches through
 * filterBranches. Every network callback posts its view and map changes with runOnUiThread.
 */
package central.express.cu.branches;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import carbon.widget.FrameLayout;

import central.express.cu.BaseActivity;
import central.express.cu.BranchTypesQuery;
import central.express.cu.BranchesQuery;
import central.express.cu.R;
import central.express.cu.SearchBranchMutation;
import central.express.cu.branches.adapters.BranchTypeAdapter;
import central.express.cu.branches.adapters.BranchTypeFilterAdapter;
import central.express.cu.model.Branch;
import central.express.cu.model.BranchType;
import central.express.cu.model.MyMarker;
import central.express.cu.util.Constants;

import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.ApolloClient;
import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import org.jetbrains.annotations.NotNull;

import java.text.DecimalFormat;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * The class is the map callback, but the map is requested with a method reference to onMapReady
 * rather than by passing the activity as the callback.
 */
public class BranchActivity extends BaseActivity implements OnMapReadyCallback {
    /**
     * Stays null until a location task listener in fetchLocation sets it. moveMapToMyLocation
     * checks for null, and getSearchBranch reads it without a check to measure distances.
     */
    Location currentLocation;
    FusedLocationProviderClient fusedLocationProviderClient;
    private static final int REQUEST_CODE = 101;
    /**
     * Set when fetchLocation asks for location permission, so onMapReady does not show the
     * permission request a second time.
     */
    private boolean permissionRequested;
    private static final String TAG = "MAP";
    /**
     * Null until onMapReady runs. Every marker, camera and listener change goes through it, so
     * those paths depend on the map having been delivered first.
     */
    private GoogleMap mMap;
    /**
     * Holds the latest complete result of getAllBranches. It is cleared and refilled on the UI
     * thread, and the type filter reads from it.
     */
    ArrayList<Branch> allBranches = new ArrayList<>();
    /**
     * Holds the subset of allBranches whose types match the filter bar. It is rebuilt from scratch
     * on each filter change.
     */
    ArrayList<Branch> filterBranches = new ArrayList<>();
    TextView distanceText, branchNumberText, branchNameText;
    RecyclerView branchFilterTypeRecyclerView, branchTypeRecyclerView;
    ProgressBar loadingProgress, branchFilterTypeProgress, selectedBranchInfoLoading;
    LinearLayout selectedBranchInfoContainer;
    FrameLayout nearmeButton, selectButton, openContainer;
    EditText searchEditText;
    boolean isMapTouched = false;
    FrameLayout branchZoneButton;
    /**
     * Hidden while getAllBranches waits for its response and shown again on success or failure.
     */
    android.widget.FrameLayout container;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below, or those calls would return
        // null.
        setContentView(R.layout.activity_branch);
        setToolbar("");
        branchNumberText = findViewById(R.id.branchNumberText);
        branchNameText = findViewById(R.id.branchNameText);
        distanceText = findViewById(R.id.distanceText);
        openContainer = findViewById(R.id.openContainer);
        branchFilterTypeRecyclerView = findViewById(R.id.branchFilterTypeRecyclerView);
        branchTypeRecyclerView = findViewById(R.id.branchTypeRecyclerView);
        branchZoneButton = findViewById(R.id.branchZoneButton);
        nearmeButton = findViewById(R.id.nearmeButton);
        searchEditText = findViewById(R.id.searchEditText);
        selectButton = findViewById(R.id.selectButton);
        loadingProgress = findViewById(R.id.loadingProgress);
        branchFilterTypeProgress = findViewById(R.id.branchFilterTypeProgress);
        container = findViewById(R.id.container);
        selectedBranchInfoLoading = findViewById(R.id.selectedBranchInfoLoading);
        selectedBranchInfoContainer = findViewById(R.id.selectedBranchInfoContainer);

        // A search typed here passes 0 for both coordinates, so getSearchBranch sends null
        // coordinates and does not move the camera to the result.
        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String searchQuery = searchEditText.getText().toString();
                    getSearchBranch(searchQuery, 0, 0);
                    BranchActivity.hideKeyboard(BranchActivity.this);
                    // Returning true consumes the search action. Any other action returns false
                    // and keeps its default handling.
                    return true;
                }
                return false;
            }
        });

        branchZoneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(BranchActivity.this, BranchZoneActivity.class));
            }
        });

        // The client must exist before fetchLocation runs, because fetchLocation calls
        // getLastLocation on it straight away.
        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this);
        fetchLocation();

    }

    private void fetchLocation() {
        // Permission is requested only when neither fine nor coarse location is granted and the
        // device is on Android M or later. The request is asynchronous, so execution continues to
        // getLastLocation at once.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            permissionRequested = true;
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, REQUEST_CODE);
        }
        // The last known location is read without waiting for the permission answer. Both the
        // success and the failure listener set currentLocation and then request the map, so the
        // map loads on either path.
        Task<Location> lastLocationTask = fusedLocationProviderClient.getLastLocation();
        lastLocationTask.addOnSuccessListener(new OnSuccessListener<Location>() {
            @Override
            public void onSuccess(Location location) {
                if (location != null) {
                    currentLocation = location;
                } else {
                    // Fallback position when no last location is known
                    currentLocation = new Location("");
                    currentLocation.setLatitude(47.91811378);
                    currentLocation.setLongitude(106.91998386);
                }

                // The near-me button is wired only once currentLocation has a value, so its click
                // handler always reads a non-null location.
                nearmeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        getSearchBranch("", currentLocation.getLatitude(), currentLocation.getLongitude());
                    }
                });

                // The map is requested only after currentLocation is set, so moveMapToMyLocation,
                // reached through onMapReady, finds a location and starts the branch loads.
                SupportMapFragment supportMapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.googleMap);
                supportMapFragment.getMapAsync(BranchActivity.this::onMapReady);
            }
        });

        lastLocationTask.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                // The failure path uses the same fixed coordinates as the null-location branch
                // above, so the rest of the flow behaves the same either way.
                currentLocation = new Location("");
                currentLocation.setLatitude(47.91811378);
                currentLocation.setLongitude(106.91998386);
                nearmeButton.setOnClickListener(view -> getSearchBranch("", currentLocation.getLatitude(), currentLocation.getLongitude()));

                SupportMapFragment supportMapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.googleMap);
                supportMapFragment.getMapAsync(BranchActivity.this::onMapReady);
            }
        });

    }

    @Override
    public void onMapReady(@NonNull GoogleMap googleMap) {
        mMap = googleMap;

        // Either fine or coarse permission is enough to enable the my-location layer. With neither
        // granted, the layer stays off, and a request is made only if fetchLocation did not
        // already make one.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !permissionRequested) {
                permissionRequested = true;
                requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, REQUEST_CODE);
            }
        } else {
            // Enabling the my-location layer without a location permission would throw a
            // SecurityException, which is why it sits in the granted branch.
            mMap.setMyLocationEnabled(true);
        }

        mMap.getUiSettings().setZoomControlsEnabled(true);
        mMap.getUiSettings().setAllGesturesEnabled(true);
        mMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(this, R.raw.map_style));
        // This runs last, so the camera move and the two branch requests happen on a map that is
        // already configured.
        moveMapToMyLocation();

    }

    /**
     * Loads all branch types and builds the horizontal filter bar. It is called only from
     * getAllBranches after its response, so allBranches is already filled when the filter first
     * fires.
     */
    void getAllBranchTypes() {
        branchTypeRecyclerView.setVisibility(View.GONE);
        branchFilterTypeProgress.setVisibility(View.VISIBLE);
        ApolloClient
                .builder()
                .serverUrl(Constants.BASE_DOMAIN)
                .build()
                .query(new BranchTypesQuery()).enqueue(new ApolloCall.Callback<BranchTypesQuery.Data>() {
            @Override
            public void onResponse(@NotNull Response<BranchTypesQuery.Data> response) {
                ArrayList<BranchType> branchTypes = new ArrayList<>();
                // A response without data gives an empty loop, so the filter bar gets an empty
                // adapter and nothing can be filtered.
                for (BranchTypesQuery.BranchType branchType : response.getData() != null ? response.getData().branchTypes() : new ArrayList<BranchTypesQuery.BranchType>()) {
                    BranchType type = new BranchType();
                    type.setName(branchType.name());
                    type.setId(branchType.id());
                    type.setIcon(branchType.icon());
                    // Every type starts selected, so the initial filter state matches the full set
                    // of markers already plotted.
                    type.setSelected(true);
                    branchTypes.add(type);
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        branchTypeRecyclerView.setVisibility(View.VISIBLE);
                        branchFilterTypeProgress.setVisibility(View.GONE);
                        branchFilterTypeRecyclerView.setLayoutManager(new LinearLayoutManager(BranchActivity.this, LinearLayoutManager.HORIZONTAL, false));
                        BranchTypeFilterAdapter adapter = new BranchTypeFilterAdapter(BranchActivity.this, branchTypes);
                        adapter.setOnFilterListener(new BranchTypeFilterAdapter.OnFilterListener() {
                            @Override
                            public void onChange(ArrayList<BranchType> branchTypes) {
                                // The filter result is rebuilt from allBranches each time. A
                                // branch is kept when it shares at least one type id with the list
                                // the adapter passes in. For example, a branch with types A and B
                                // is kept when only B is passed.
                                filterBranches.clear();
                                for (Branch branch : allBranches) {
                                    boolean include = false;
                                    include = findDupes(branch.getBranchTypes(), branchTypes);
                                    if (include) {
                                        filterBranches.add(branch);
                                    }
                                }

                                // The map is cleared first so only the filtered branches remain.
                                // Clearing also removes any marker that a search had added.
                                mMap.clear();
                                ArrayList<MyMarker> markers = new ArrayList<>();
                                for (Branch branch : filterBranches) {
                                    LatLng latLng = new LatLng(branch.getLatitude(), branch.getLongitude());
                                    MyMarker my = new MyMarker();
                                    my.setLatLng(latLng);
                                    my.setBranch(branch);
                                    markers.add(my);
                                }
                                plotMarkers(markers);
                                // Markers made after clear need the click listener set again. The
                                // tag set in plotMarkers is cast back to a Branch here.
                                mMap.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
                                    @Override
                                    public boolean onMarkerClick(@NonNull Marker marker) {
                                        Branch branch = (Branch) marker.getTag();
                                        showBranch(branch);
                                        // Returning false keeps the map's default marker-click
                                        // behaviour, which centres the camera on the marker.
                                        return false;
                                    }
                                });

                            }
                        });
                        branchFilterTypeRecyclerView.setAdapter(adapter);
                    }
                });

            }

            @Override
            public void onFailure(@NotNull ApolloException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        branchTypeRecyclerView.setVisibility(View.VISIBLE);
                        branchFilterTypeProgress.setVisibility(View.GONE);
                    }
                });
            }
        });
    }

    // True when the two lists share at least one branch type id
    boolean findDupes(ArrayList<BranchType> branchTypes, ArrayList<BranchType> selectedTypes) {
        // The loop compares every pair and stops at the first matching id. An empty list on either
        // side returns false, so a branch with no types is never kept by the filter. For example,
        // types {1, 4} against selected {4} return true on the second outer pass.
        for (BranchType type : branchTypes) {
            for (BranchType selected : selectedTypes) {
                if (type.getId().equals(selected.getId())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Loads every branch with no arguments. The lat and lng values are used only to label each
     * branch with its distance from that point, not to narrow the query.
     */
    void getAllBranches(double lat, double lng) {
        container.setVisibility(View.GONE);
        // The list container is hidden and the spinner shown until a success or failure callback
        // swaps them back.
        loadingProgress.setVisibility(View.VISIBLE);

        isMapTouched = true;

        ApolloClient.builder()
                .serverUrl(Constants.BASE_DOMAIN)
                .build()
                .query(new BranchesQuery()).enqueue(new ApolloCall.Callback<BranchesQuery.Data>() {
            @Override
            public void onResponse(@NotNull Response<BranchesQuery.Data> response) {
                // New results are collected in a local list that replaces allBranches on the UI
                // thread.
                ArrayList<Branch> loaded = new ArrayList<>();
                // A response without data yields no branches, so the map is cleared and left empty
                // on the UI thread.
                for (BranchesQuery.Branch branch : response.getData() != null ? response.getData().branches() : new ArrayList<BranchesQuery.Branch>()) {
                    Branch my = new Branch();
                    my.setPhone(branch.Phone());
                    my.setLongitude(branch.Longitude());
                    my.setLatitude(branch.Latitude());
                    my.setImageUrl(branch.ImageUrl());
                    my.setId(branch.Id());
                    my.setDescription(branch.Description());
                    my.setNumber(branch.number());
                    // Open hours and address are optional in the response. When absent, these
                    // fields are left at whatever the new Branch holds by default.
                    if (branch.openHours() != null) {
                        my.setOpenHour(branch.openHours().open());
                        my.setCloseHour(branch.openHours().close());
                    }
                    if (branch.Address() != null) {
                        my.setAddress(branch.Address().Address1());
                    }
                    ArrayList<BranchType> branchTypes = new ArrayList<>();
                    // Branch types are copied into model objects so that findDupes and
                    // BranchTypeAdapter can work on BranchType ids and icons.
                    for (BranchesQuery.BranchType type : branch.branchType()) {
                        BranchType branchType = new BranchType();
                        branchType.setIcon(type.icon());
                        branchType.setId(type.id());
                        branchType.setName(type.name());
                        branchTypes.add(branchType);
                    }
                    my.setBranchTypes(branchTypes);
                    double branchLat = branch.Latitude();
                    double branchLng = branch.Longitude();

                    // DecimalFormat uses the device's default locale symbols, so the decimal
                    // separator can be a comma on some devices.
                    DecimalFormat df = new DecimalFormat("#.#");
                    // The distance is cast to whole metres. Anything over 999 is shown in km to one
                    // decimal place, and 999 m shows as "999м".
                    int distance = (int) getDistance(branchLat, branchLng, lat, lng);
                    if (distance > 999) {
                        // For example, 1234.7 m is cast to 1234, divided to 1.234 and formatted as
                        // "1.2км". Exactly 2000 m gives "2км", because "#.#" drops a trailing
                        // zero.
                        my.setDistance(df.format(distance / 1000.0) + "км");
                    } else {
                        my.setDistance(distance + "м");
                    }
                    loaded.add(my);
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        container.setVisibility(View.VISIBLE);
                        loadingProgress.setVisibility(View.GONE);
                        // Replacing the contents on the UI thread, not in the callback, keeps
                        // allBranches from changing while the filter listener reads it on that
                        // thread.
                        allBranches.clear();
                        allBranches.addAll(loaded);
                        // Clearing before plotting drops any earlier markers, including a search
                        // marker plotted before this response arrived.
                        mMap.clear();
                        ArrayList<MyMarker> markers = new ArrayList<>();
                        for (Branch branch : allBranches) {
                            LatLng latLng = new LatLng(branch.getLatitude(), branch.getLongitude());
                            MyMarker my = new MyMarker();
                            my.setLatLng(latLng);
                            my.setBranch(branch);
                            markers.add(my);
                        }
                        plotMarkers(markers);
                        mMap.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
                            @Override
                            public boolean onMarkerClick(@NonNull Marker marker) {
                                Branch branch = (Branch) marker.getTag();
                                showBranch(branch);
                                return false;
                            }
                        });
                        // The types are fetched only after the branches are in place, so the
                        // filter bar never appears before there is anything to filter.
                        getAllBranchTypes();
                    }
                });

            }

            @Override
            public void onFailure(@NotNull ApolloException e) {
                // On failure, only the loading state is undone. The markers and allBranches from
                // any earlier load stay as they were.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        container.setVisibility(View.VISIBLE);
                        loadingProgress.setVisibility(View.GONE);
                    }
                });
            }
        });

    }

    /**
     * Searches for branches by text and, optionally, by coordinates, then shows only the result
     * nearest to currentLocation. It is called with an empty string and the current position at
     * startup and from near-me, and with the typed text and zero coordinates from the search box.
     */
    void getSearchBranch(String searchString, double lat, double lng) {
        selectedBranchInfoContainer.setVisibility(View.INVISIBLE);
        // The info panel is made invisible rather than gone, so it keeps its space while the
        // spinner shows.
        selectedBranchInfoLoading.setVisibility(View.VISIBLE);

        isMapTouched = true;

        ApolloClient.builder()
                .serverUrl(Constants.BASE_DOMAIN)
                .build()
                .mutate(new SearchBranchMutation(new Input<>(searchString, true), lat == 0 ? new Input<>(null, true) : new Input<>(lat, true), lng == 0 ? new Input<>(null, true) : new Input<>(lng, true))).enqueue(new ApolloCall.Callback<SearchBranchMutation.Data>() {
            @Override
            public void onResponse(@NotNull Response<SearchBranchMutation.Data> response) {
                // One Branch object is filled by each result nearer to currentLocation than the
                // ones before, so after the loop it holds the values of the nearest result.
                Branch my = new Branch();
                // The sentinel lets the first result always pass the check below.
                int nearest = Integer.MAX_VALUE;
                for (SearchBranchMutation.Branch branch : response.getData() != null ? response.getData().searchBranchAddress().branches() : new ArrayList<SearchBranchMutation.Branch>()) {
                    // The check skips any result that is not strictly nearer than the best so far.
                    // For example, distances 800, 300 and 500 fill the object on the first and
                    // second pass and skip the third.
                    if ((int) getDistance(branch.Latitude(), branch.Longitude(), currentLocation.getLatitude(), currentLocation.getLongitude()) >= nearest) {
                        continue;
                    }
                    my.setPhone(branch.Phone());
                    my.setLongitude(branch.Longitude());
                    my.setLatitude(branch.Latitude());
                    my.setImageUrl(branch.ImageUrl());
                    my.setId(branch.Id());
                    my.setDescription(branch.Description());
                    my.setNumber(branch.number());

                    if (branch.openHours() != null) {
                        my.setOpenHour(branch.openHours().open());
                        my.setCloseHour(branch.openHours().close());
                    } else {
                        // The hours and address are reset here so that a nearer result without
                        // them does not keep the values of an earlier, farther result.
                        my.setOpenHour(null);
                        my.setCloseHour(null);
                    }
                    if (branch.Address() != null) {
                        my.setAddress(branch.Address().Address1());
                    } else {
                        my.setAddress(null);
                    }
                    ArrayList<BranchType> branchTypes = new ArrayList<>();
                    for (SearchBranchMutation.BranchType type : branch.branchType()) {
                        BranchType branchType = new BranchType();
                        branchType.setIcon(type.icon());
                        branchType.setId(type.id());
                        branchType.setName(type.name());
                        branchTypes.add(branchType);
                    }
                    my.setBranchTypes(branchTypes);
                    double branchLat = branch.Latitude();
                    double branchLng = branch.Longitude();
                    double nowLat = currentLocation.getLatitude();
                    double nowLng = currentLocation.getLongitude();

                    DecimalFormat df = new DecimalFormat("#.#");
                    int distance = (int) getDistance(branchLat, branchLng, nowLat, nowLng);
                    if (distance > 999) {
                        my.setDistance(df.format(distance / 1000.0) + "км");
                    } else {
                        my.setDistance(distance + "м");
                    }
                    // The rounded-down metre value is the one compared on later passes, so a tie
                    // at the same whole metre keeps the earlier result.
                    nearest = distance;
                }

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        selectedBranchInfoContainer.setVisibility(View.VISIBLE);
                        // The panel and spinner are swapped back before the result check, so the
                        // loading state ends even when nothing was found.
                        selectedBranchInfoLoading.setVisibility(View.GONE);
                        // A null address means no result filled the object, either because the
                        // list was empty or because the nearest result lacked an address. That case
                        // shows the not-found toast.
                        if (my.getAddress() != null) {
                            showBranch(my);
                            ArrayList<MyMarker> markers = new ArrayList<>();
                            LatLng latLng = new LatLng(my.getLatitude(), my.getLongitude());
                            MyMarker myMarker = new MyMarker();
                            myMarker.setLatLng(latLng);
                            myMarker.setBranch(my);
                            markers.add(myMarker);
                            // This path adds the single marker without clearing the map, so it
                            // joins any branch markers already shown.
                            plotMarkers(markers);
                            mMap.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
                                @Override
                                public boolean onMarkerClick(@NonNull Marker marker) {
                                    Branch branch = (Branch) marker.getTag();
                                    showBranch(branch);
                                    return false;
                                }
                            });

                            // The camera moves only when both coordinates are positive. A text
                            // search that passes 0, 0 therefore leaves the camera where it is, as
                            // do negative coordinates.
                            if (lat > 0 && lng > 0) {
                                CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder().target(new LatLng(my.getLatitude(), my.getLongitude())).zoom(17f).build());
                                mMap.moveCamera(cameraUpdate);
                            }
                        } else {
                            Toast.makeText(BranchActivity.this, "Салбар олдсонгүй", Toast.LENGTH_LONG).show();
                        }
                    }
                });


            }

            @Override
            public void onFailure(@NotNull ApolloException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        selectedBranchInfoContainer.setVisibility(View.VISIBLE);
                        selectedBranchInfoLoading.setVisibility(View.GONE);
                    }
                });
            }
        });
    }

    /**
     * Adds one map marker per entry and tags each marker with its Branch so the click listeners
     * can recover it. An empty list adds nothing. The map is not cleared here, so callers that
     * want a fresh map call mMap.clear first.
     */
    public void plotMarkers(ArrayList<MyMarker> markers) {
        ArrayList<LatLng> markerPoints = new ArrayList<>();

        if (markers.size() > 0) {
            for (int i = 0; i < markers.size(); i++) {
                MyMarker markerOptions = markers.get(i);

                LatLng point = markerOptions.getLatLng();
                MarkerOptions options = new MarkerOptions().position(point);
                options.icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_map_pointer));
                Marker marker = mMap.addMarker(options);
                // The tag is the only link from a marker back to its branch data. Each click
                // listener casts it back to Branch.
                marker.setTag(markerOptions.getBranch());
            }
        }
    }

    /**
     * Closes the soft keyboard for the activity's window, used after a search is submitted.
     */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        // When nothing has focus, a new unattached View is used so that getWindowToken can be
        // called without a null view.
        if (view == null) {
            view = new View(activity);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == REQUEST_CODE) {
            // Only the first result is checked, and it belongs to ACCESS_FINE_LOCATION, the first
            // entry in the request. A grant of coarse location alone does not rerun anything.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Rerunning fetchLocation repeats the whole chain: location, getMapAsync,
                // onMapReady, and both branch requests.
                fetchLocation();
            }
        }
    }

    /**
     * Centres the camera on the current location at zoom 15 and starts the two branch requests.
     * Nothing happens while currentLocation is null.
     */
    private void moveMapToMyLocation() {
        if (currentLocation != null) {
            CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder().target(new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude())).zoom(15f).build());
            mMap.moveCamera(cameraUpdate);
            getAllBranches(currentLocation.getLatitude(), currentLocation.getLongitude());
            // Both requests run at the same time, and the order of their responses decides the
            // final markers. If the full load arrives last, its mMap.clear removes the search
            // marker.
            getSearchBranch("", currentLocation.getLatitude(), currentLocation.getLongitude());
        }
    }

    /**
     * Uses Location.distanceTo between two throwaway Location objects and returns the result in
     * metres as a float. Callers cast it to int, which drops the fraction.
     */
    float getDistance(double lat1, double long1, double lat2, double long2) {
        Location loc1 = new Location("");
        loc1.setLatitude(lat1);
        loc1.setLongitude(long1);

        Location loc2 = new Location("");
        loc2.setLatitude(lat2);
        loc2.setLongitude(long2);

        float distanceInMeters = loc1.distanceTo(loc2);

        return distanceInMeters;
    }

    void showBranch(Branch branch) {
        // Concatenating with an empty string turns the number into text, so setText takes the
        // CharSequence overload and not the resource id overload.
        branchNumberText.setText(branch.getNumber() + "");
        branchNameText.setText(branch.getDescription());
        // The distance string already carries its unit, for example "1.2км", set when the branch
        // was built.
        distanceText.setText(branch.getDistance() + " зайд байна");
        branchFilterTypeRecyclerView = findViewById(R.id.branchFilterTypeRecyclerView);
        branchTypeRecyclerView = findViewById(R.id.branchTypeRecyclerView);
        // The type list is cleared first and only refilled when the branch has types.
        branchTypeRecyclerView.setAdapter(null);
        if (branch.getBranchTypes() != null) {
            if (branch.getBranchTypes().size() > 0) {
                branchTypeRecyclerView.setLayoutManager(new LinearLayoutManager(BranchActivity.this, LinearLayoutManager.HORIZONTAL, false));
                BranchTypeAdapter adapter = new BranchTypeAdapter(BranchActivity.this, branch.getBranchTypes());
                branchTypeRecyclerView.setAdapter(adapter);
            }
        }
        // The select button's listener is replaced on every call, so it always opens the detail
        // screen for the branch shown most recently.
        selectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (branch != null) {
                    Intent intent = new Intent(BranchActivity.this, BranchDetailActivity.class);
                    // The whole Branch is passed under this key, so the detail screen must read it
                    // with the same key.
                    intent.putExtra("INTENT_BRANCH_DETAIL", branch);
                    startActivity(intent);
                }
            }
        });
        Calendar now = Calendar.getInstance();
        int h = now.get(Calendar.HOUR_OF_DAY);
        try {
            // Below Android O this block is skipped, so the open badge keeps whatever visibility
            // it had before.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // The current time is compared to the minute. For example, with open 09:00 and
                // close 18:00: at 09:45 the branch shows as open, and at 18:00 as closed.
                LocalTime time = LocalTime.of(h, now.get(Calendar.MINUTE));
                // Both comparisons are strict, so the exact opening minute counts as closed.
                // LocalTime.parse expects ISO text such as "09:00".
                Boolean isOpen = time.isAfter(LocalTime.parse(branch.getOpenHour())) && time.isBefore(LocalTime.parse(branch.getCloseHour()));
                if (isOpen) {
                    openContainer.setVisibility(View.VISIBLE);
                } else {
                    openContainer.setVisibility(View.GONE);
                }
            }
        } catch (Exception ex) {
            // A null or unparsable open or close hour ends up here, for example a search result
            // with no open hours, and the open badge is then hidden.
            ex.printStackTrace();
            openContainer.setVisibility(View.GONE);
        }
    }
}

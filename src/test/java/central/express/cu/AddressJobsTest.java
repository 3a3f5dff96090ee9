/*
 * Exercises the address, branch and delivery-zone screens against a mocked GoogleMap. The mock
 * records each marker, polygon and camera move the app makes into the fields below, and the mocked
 * CameraUpdateFactory ties each CameraUpdate to the CameraPosition it was built from, so
 * assertions can read where the camera went. Static mocks open in mapFactories before each test
 * and close after pending answers arrive, since the app's map code calls those factories. Saved
 * addresses are read straight from u1's list in backend's store, under the store's lock.
 */
package central.express.cu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.mockStatic;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import backend.Store;

import central.express.cu.address.AddressActivity;
import central.express.cu.address.DetailAddressActivity;
import central.express.cu.address.FindAddressActivity;
import central.express.cu.address.dialog.AddressMenuDotFragment;
import central.express.cu.branches.BranchActivity;
import central.express.cu.branches.BranchDetailActivity;
import central.express.cu.branches.BranchZoneActivity;
import central.express.cu.delivery.DeliveryFragment;
import central.express.cu.dialogs.CustomDialog;
import central.express.cu.home.HomeActivity;
import central.express.cu.model.Branch;
import central.express.cu.model.MyAddress;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.mockito.ArgumentCaptor;
import org.mockito.MockedStatic;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
/** Delivery addresses, branches and the delivery zone, on a stand-in for Google's map. */
public class AddressJobsTest extends AppTest {

    /**
     * Static mocks stay active on this thread until closed in closeFactories.
     */
    MockedStatic<CameraUpdateFactory> cameras;
    MockedStatic<BitmapDescriptorFactory> icons;
    /**
     * Keyed by identity so each mock CameraUpdate maps back to the exact position passed to
     * newCameraPosition.
     */
    final Map<CameraUpdate, CameraPosition> positions = new IdentityHashMap<>();
    /**
     * Tags set on mock markers, keyed by marker identity; the marker-click test finds a branch's
     * marker through here.
     */
    final Map<Marker, Object> tags = new IdentityHashMap<>();
    /**
     * Options of the markers drawn since the last map clear, in draw order.
     */
    final List<MarkerOptions> markers = new ArrayList<>();
    final List<PolygonOptions> polygons = new ArrayList<>();
    /**
     * Every camera move and animation in order; getCameraPosition answers with the last one.
     */
    final List<CameraPosition> moves = new ArrayList<>();

    /** The maps library's factories need Google Play services: they hand back updates the map stand-in reads. */
    @Before
    public void mapFactories() {
        cameras = mockStatic(CameraUpdateFactory.class);
        cameras.when(() -> CameraUpdateFactory.newCameraPosition(any())).thenAnswer(i -> {
            CameraUpdate update = mock(CameraUpdate.class);
            positions.put(update, i.getArgument(0));
            return update;
        });
        // Opened with no stubs, so its static methods return null instead of needing Play
        // services.
        icons = mockStatic(BitmapDescriptorFactory.class);
    }

    /** Subclass teardowns run before AppTest's: the answers still on their way may draw markers. */
    @After
    public void closeFactories() {
        letAnswersArrive();
        cameras.close();
        icons.close();
    }

    /** A map standing in for Google's: records the markers, polygons and camera moves the app makes. */
    GoogleMap map() {
        GoogleMap map = mock(GoogleMap.class);
        when(map.getUiSettings()).thenReturn(mock(UiSettings.class));
        // Reading the camera position before any move would fail on moves.get(-1), so this relies
        // on the app moving the camera first.
        when(map.getCameraPosition()).thenAnswer(i -> moves.get(moves.size() - 1));
        when(map.addMarker(any())).thenAnswer(i -> {
            markers.add(i.getArgument(0));
            // Each marker mock answers setTag and getTag through the tags map and returns null for
            // every other call.
            return mock(Marker.class, m -> switch (m.getMethod().getName()) {
                case "setTag" -> tags.put((Marker) m.getMock(), m.getArgument(0));
                case "getTag" -> tags.get(m.getMock());
                default -> null;
            });
        });
        when(map.addPolygon(any())).thenAnswer(i -> {
            polygons.add(i.getArgument(0));
            return mock(Polygon.class);
        });
        // Instant and animated moves are both recorded as their target position, so tests do not
        // tell them apart.
        doAnswer(i -> moves.add(positions.get(i.getArgument(0)))).when(map).moveCamera(any());
        doAnswer(i -> moves.add(positions.get(i.getArgument(0)))).when(map).animateCamera(any());
        // clear() empties both lists, so after a filter redraws the map only the markers drawn
        // since then remain.
        doAnswer(i -> {
            markers.clear();
            polygons.clear();
            return null;
        }).when(map).clear();
        return map;
    }

    /** Has the host's location service give (lat, lng) as the last location while the returned scope is open. */
    static MockedStatic<LocationServices> hostLocation(double lat, double lng) {
        Location here = new Location("");
        here.setLatitude(lat);
        here.setLongitude(lng);
        FusedLocationProviderClient client = mock(FusedLocationProviderClient.class);
        // getLastLocation completes at once with the given point.
        when(client.getLastLocation()).thenReturn(Tasks.forResult(here));
        MockedStatic<LocationServices> location = mockStatic(LocationServices.class);
        // Only the Activity overload of getFusedLocationProviderClient is stubbed; the caller must
        // close the returned scope, as the tests do with try-with-resources.
        location.when(() -> LocationServices.getFusedLocationProviderClient(any(Activity.class))).thenReturn(client);
        return location;
    }

    static void search(Activity activity, String text) {
        EditText box = activity.findViewById(R.id.searchEditText);
        box.setText(text);
        // Firing IME_ACTION_SEARCH runs the screen's search as the keyboard's search key would.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    static Map<String, Object> address(String id) {
        // The list is read under the store's lock, the same lock tests take when they edit the
        // store directly.
        synchronized (backend.store()) {
            return Store.find(Store.list(backend.store().user("u1"), "addresses"), id);
        }
    }

    @Test
    public void addAnAddressBySearchingTheMap() {
        signIn("u1");
        AddressActivity addresses = Robolectric.buildActivity(AddressActivity.class).setup().get();
        addresses.findViewById(R.id.addAddressButton).performClick();
        // The address list finishes itself when it opens the finder.
        assertTrue(addresses.isFinishing());
        FindAddressActivity find = (FindAddressActivity) open(shadowOf(addresses).getNextStartedActivity());
        waitForLocation(find);
        GoogleMap map = map();
        // Calling onMapReady by hand gives the app the mock map; its first camera move is recorded
        // before the assertions below read it.
        find.onMapReady(map);

        // No location under Robolectric: the camera goes to the code's fallback, and its idle lists the places around it.
        assertEquals(new LatLng(47.91811378, 106.91998386), moves.get(0).target);
        assertEquals(17, moves.get(0).zoom, 0);
        ArgumentCaptor<GoogleMap.OnCameraIdleListener> idle = ArgumentCaptor.forClass(GoogleMap.OnCameraIdleListener.class);
        verify(map).setOnCameraIdleListener(idle.capture());
        // Firing the captured idle listener starts the nearby-places request for the camera's
        // position.
        idle.getValue().onCameraIdle();
        RecyclerView list = find.findViewById(R.id.addressRecyclerView);
        waitUntil(() -> list.getAdapter().getItemCount() == 5 && list.getVisibility() == View.VISIBLE);
        assertEquals("Peace Avenue 12, apartment 5", text(row(list, 0), R.id.nameText));
        // Distances come out in metres below a kilometre and in whole kilometres above, as rows 0
        // and 4 show.
        assertEquals("372м", text(row(list, 0), R.id.distanceText));
        assertEquals("2км", text(row(list, 4), R.id.distanceText));

        search(find, "river");
        waitUntil(() -> list.getAdapter().getItemCount() == 1 && list.getVisibility() == View.VISIBLE);
        assertEquals("River Street 7", text(row(list, 0), R.id.nameText));
        // A finished search clears the search box.
        assertEquals("", ((EditText) find.findViewById(R.id.searchEditText)).getText().toString());

        row(list, 0).findViewById(R.id.selectButton).performClick();
        assertTrue(find.isFinishing());
        Intent next = shadowOf(find).getNextStartedActivity();
        MyAddress address = next.getParcelableExtra("INTENT_ADDRESS");
        // The finder passes the chosen place to the detail screen as a MyAddress under
        // "INTENT_ADDRESS", already named.
        assertEquals("Гэр", address.getName());
        DetailAddressActivity detail = (DetailAddressActivity) open(next);
        // The detail screen saves the place under u1 as pl3 asynchronously, so this waits before
        // reading it.
        waitUntil(() -> address("pl3") != null);
        assertEquals("River Street 7", address("pl3").get("desc"));
        assertEquals("River Street 7", ((EditText) detail.findViewById(R.id.addressDetailEditText)).getText().toString());
    }

    @Test
    public void chooseTheDefaultAddressAndTheAddressBarFollows() {
        signIn("u1");
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        waitForMember();
        HomeActivity home = controller.get();
        // The home feed must show before the tab switch.
        ViewGroup feed = home.getSupportFragmentManager().findFragmentById(R.id.homeContainer).requireView().findViewById(R.id.container);
        waitUntil(() -> feed.getChildCount() > 0);
        ((BottomNavigationView) home.findViewById(R.id.bottomNavigation)).setSelectedItemId(R.id.deliveryTab);
        waitUntil(() -> home.getSupportFragmentManager().findFragmentById(R.id.homeContainer) instanceof DeliveryFragment);
        View tab = home.getSupportFragmentManager().findFragmentById(R.id.homeContainer).requireView();
        // The delivery tab's address bar shows the current default, "Home", once loaded.
        waitUntil(() -> text(tab, R.id.addressText).equals("Home"));

        tab.findViewById(R.id.addAddressButton).performClick();
        AddressActivity addresses = (AddressActivity) open(shadowOf(home).getNextStartedActivity());
        RecyclerView list = addresses.findViewById(R.id.addressRecyclerView);
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("Work", text(row(list, 1), R.id.addressTypeText));
        row(list, 1).findViewById(R.id.selectButton).performClick();
        // Picking a different address asks for confirmation; OK makes pl2 the default and clears
        // pl1's flag.
        find(addresses, CustomDialog.class).okButton.performClick();
        waitUntil(() -> ((Number) address("pl2").get("isDefault")).intValue() == 1 && list.getAdapter().getItemCount() == 2);
        assertEquals(0, ((Number) address("pl1").get("isDefault")).intValue());

        addresses.finish();
        // Pausing and resuming home makes the delivery tab read the default again, now "Work".
        controller.pause().resume();
        waitUntil(() -> text(tab, R.id.addressText).equals("Work"));
    }

    @Test
    public void choosingTheDefaultAgainOrCancellingKeepsTheDefault() {
        signIn("u1");
        AddressActivity addresses = Robolectric.buildActivity(AddressActivity.class).setup().get();
        RecyclerView list = addresses.findViewById(R.id.addressRecyclerView);
        waitUntil(() -> list.getAdapter().getItemCount() == 2);

        // Tapping the row that is already the default opens no confirmation dialog.
        row(list, 0).findViewById(R.id.selectButton).performClick();
        waitUntil(() -> true);
        assertTrue(addresses.getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof CustomDialog));

        row(list, 1).findViewById(R.id.selectButton).performClick();
        // Cancelling the dialog for pl2 leaves pl1 as the default.
        find(addresses, CustomDialog.class).cancelButton.performClick();
        waitUntil(() -> true);
        assertEquals(1, ((Number) address("pl1").get("isDefault")).intValue());
    }

    @Test
    public void deleteOrEditASavedAddress() {
        signIn("u1");
        AddressActivity addresses = Robolectric.buildActivity(AddressActivity.class).setup().get();
        RecyclerView list = addresses.findViewById(R.id.addressRecyclerView);
        waitUntil(() -> list.getAdapter().getItemCount() == 2);

        row(list, 0).findViewById(R.id.moreButton).performClick();
        find(addresses, AddressMenuDotFragment.class).requireView().findViewById(R.id.deleteButton).performClick();
        // Deleting pl1 removes it from the server and the list reloads to the one address left.
        waitUntil(() -> address("pl1") == null && list.getAdapter().getItemCount() == 1);
        assertEquals("Seoul Street 21, office tower", text(row(list, 0), R.id.addressText));

        row(list, 0).findViewById(R.id.moreButton).performClick();
        find(addresses, AddressMenuDotFragment.class).requireView().findViewById(R.id.editButton).performClick();
        // Edit finishes the list and opens the detail screen with that address's id.
        assertTrue(addresses.isFinishing());
        Intent next = shadowOf(addresses).getNextStartedActivity();
        assertEquals(DetailAddressActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("pl2", next.<MyAddress>getParcelableExtra("INTENT_ADDRESS").getId());
    }

    /** Opens the editor of the second saved address the way deleting or editing one does. */
    DetailAddressActivity editSecondAddress() {
        // Needs a signed-in member with exactly two saved addresses; row 1 is pl2.
        AddressActivity addresses = Robolectric.buildActivity(AddressActivity.class).setup().get();
        RecyclerView list = addresses.findViewById(R.id.addressRecyclerView);
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        row(list, 1).findViewById(R.id.moreButton).performClick();
        find(addresses, AddressMenuDotFragment.class).requireView().findViewById(R.id.editButton).performClick();
        return (DetailAddressActivity) open(shadowOf(addresses).getNextStartedActivity());
    }

    @Test
    public void fillInTheAddressDetailsAndSave() {
        signIn("u1");
        DetailAddressActivity detail = editSecondAddress();
        RecyclerView types = detail.findViewById(R.id.addressTypeRecyclerView);
        // The form fills asynchronously; the container turns visible once it is ready.
        waitUntil(() -> types.getAdapter() != null && detail.findViewById(R.id.container).getVisibility() == View.VISIBLE);
        assertEquals(3, types.getAdapter().getItemCount());
        assertEquals("Work", ((EditText) detail.findViewById(R.id.addressNameEditText)).getText().toString());
        assertEquals("801", ((EditText) detail.findViewById(R.id.addressDoorEditText)).getText().toString());

        ((EditText) detail.findViewById(R.id.addressNameEditText)).setText("Studio");
        ((EditText) detail.findViewById(R.id.addressFloorEditText)).setText("3");
        ((EditText) detail.findViewById(R.id.addressDoorEditText)).setText("31");
        ((EditText) detail.findViewById(R.id.addressCodeEditText)).setText("77#");
        ((EditText) detail.findViewById(R.id.addressInfoEditText)).setText("Back door");
        // Type row 2 is saved as "at3".
        row(types, 2).findViewById(R.id.selectButton).performClick();
        detail.findViewById(R.id.saveButton).performClick();

        // Waiting on the name alone suffices, since all fields go in the same save.
        waitUntil(() -> "Studio".equals(address("pl2").get("userAddressName")));
        Map<String, Object> saved = address("pl2");
        assertEquals(List.of("3", "31", "77#", "Back door", "at3"),
                List.of(saved.get("stage"), saved.get("door"), saved.get("entranceCode"), saved.get("userAddressNote"), saved.get("addressType")));
        // After saving, the detail screen finishes and opens the address list, which then shows
        // the new name.
        waitUntil(detail::isFinishing);
        AddressActivity addresses = (AddressActivity) open(shadowOf(detail).getNextStartedActivity());
        RecyclerView list = addresses.findViewById(R.id.addressRecyclerView);
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("Studio", text(row(list, 1), R.id.addressTypeText));
    }

    @Test
    public void aSearchWithNoMatchEmptiesTheListAndAPlaceTheServerRefusesClosesTheDetail() {
        signIn("u1");
        FindAddressActivity find = Robolectric.buildActivity(FindAddressActivity.class).setup().get();
        waitForLocation(find);
        find.onMapReady(map());
        RecyclerView list = find.findViewById(R.id.addressRecyclerView);
        search(find, "seoul");
        waitUntil(() -> list.getAdapter().getItemCount() == 1 && list.getVisibility() == View.VISIBLE);
        // A search with no match empties the list but keeps it visible.
        search(find, "no such street");
        waitUntil(() -> list.getAdapter().getItemCount() == 0 && list.getVisibility() == View.VISIBLE);

        search(find, "sun");
        waitUntil(() -> list.getAdapter().getItemCount() == 1 && list.getVisibility() == View.VISIBLE);
        synchronized (backend.store()) {
            // Removing pl5 from the store's places before selecting makes the server refuse to
            // save it, so the detail screen shows an error.
            backend.store().list("places").remove(backend.store().find("places", "pl5"));
        }
        row(list, 0).findViewById(R.id.selectButton).performClick();
        DetailAddressActivity detail = (DetailAddressActivity) open(shadowOf(find).getNextStartedActivity());
        CustomDialog error = find(detail, CustomDialog.class);
        assertNull(address("pl5"));
        // OK on the error closes the detail screen.
        error.okButton.performClick();
        assertTrue(detail.isFinishing());
    }

    /** Opens the store finder from home's toolbar menu and hands it the map. */
    BranchActivity openBranches(GoogleMap map) {
        signIn("u1");
        HomeActivity home = openHome();
        ((Toolbar) home.findViewById(R.id.toolbar_home)).getMenu().performIdentifierAction(R.id.branchMenu, 0);
        BranchActivity branches = (BranchActivity) open(shadowOf(home).getNextStartedActivity());
        waitForLocation(branches);
        branches.onMapReady(map);
        return branches;
    }

    @Test
    public void findStoresAllAndByType() {
        GoogleMap map = map();
        BranchActivity branches = openBranches(map);
        RecyclerView filters = branches.findViewById(R.id.branchFilterTypeRecyclerView);
        waitUntil(() -> filters.getAdapter() != null && "Central store".equals(text(branches, R.id.branchNameText)));

        // With no host location the finder centres on the same point as the address finder, at
        // zoom 15.
        assertEquals(new CameraPosition(new LatLng(47.91811378, 106.91998386), 15, 0, 0), moves.get(0));
        // Every branch gets a marker (the nearest one twice when its search answers after the full list).
        assertEquals(Set.of(new LatLng(47.9185, 106.9176), new LatLng(47.905, 106.9), new LatLng(47.923, 106.933)),
                markers.stream().map(MarkerOptions::getPosition).collect(Collectors.toSet()));
        // On open the panel shows the branch nearest to the position.
        assertEquals("Central store", text(branches, R.id.branchNameText));
        assertEquals("1", text(branches, R.id.branchNumberText));
        assertEquals("183м зайд байна", text(branches, R.id.distanceText));

        assertEquals(3, filters.getAdapter().getItemCount());
        // Filter row 0 and then row 2 leave only the branch at (47.905, 106.9) drawn.
        row(filters, 0).findViewById(R.id.selectButton).performClick();
        row(filters, 2).findViewById(R.id.selectButton).performClick();
        assertEquals(List.of(new LatLng(47.905, 106.9)), markers.stream().map(MarkerOptions::getPosition).toList());

        ArgumentCaptor<GoogleMap.OnMarkerClickListener> clicks = ArgumentCaptor.forClass(GoogleMap.OnMarkerClickListener.class);
        verify(map, org.mockito.Mockito.atLeastOnce()).setOnMarkerClickListener(clicks.capture());
        // The marker tagged with branch number 2 is clicked through the last registered listener,
        // which shows that branch in the panel.
        clicks.getValue().onMarkerClick(tags.keySet().stream().filter(m -> ((Branch) tags.get(m)).getNumber() == 2).findFirst().get());
        assertEquals("Riverside store", text(branches, R.id.branchNameText));
    }

    @Test
    public void storesByTextNearMeAndNoMatch() {
        BranchActivity branches = openBranches(map());
        RecyclerView filters = branches.findViewById(R.id.branchFilterTypeRecyclerView);
        waitUntil(() -> filters.getAdapter() != null && branches.findViewById(R.id.selectedBranchInfoLoading).getVisibility() == View.GONE);
        // A text search must not move the camera, so the move count is taken before it.
        int cameraMoves = moves.size();

        search(branches, "campus");
        waitUntil(() -> "University store".equals(text(branches, R.id.branchNameText)));
        assertEquals(cameraMoves, moves.size());

        search(branches, "nowhere");
        // No match shows a toast and leaves the previous branch in the panel.
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Салбар олдсонгүй", ShadowToast.getTextOfLatestToast());
        assertEquals("University store", text(branches, R.id.branchNameText));

        branches.findViewById(R.id.nearmeButton).performClick();
        waitUntil(() -> "Central store".equals(text(branches, R.id.branchNameText)));
        // Near me moves the camera to the nearest branch at zoom 17.
        assertEquals(new CameraPosition(new LatLng(47.9185, 106.9176), 17, 0, 0), moves.get(moves.size() - 1));
    }

    @Test
    public void aLocationFromTheHostCentresTheStoreFinderAndMeasuresFromIt() {
        // The host location sits close to the University store, so that branch is the nearest one
        // shown on open, measured from the host point.
        try (MockedStatic<LocationServices> location = hostLocation(47.9232, 106.9335)) {
            BranchActivity branches = openBranches(map());
            waitUntil(() -> "University store".equals(text(branches, R.id.branchNameText)));
            assertEquals(new CameraPosition(new LatLng(47.9232, 106.9335), 15, 0, 0), moves.get(0));
            assertEquals("43м зайд байна", text(branches, R.id.distanceText));
        }
    }

    @Test
    public void callTheStoreOrNavigateToIt() {
        BranchActivity branches = openBranches(map());
        waitUntil(() -> "Central store".equals(text(branches, R.id.branchNameText)));
        branches.findViewById(R.id.selectedBranchInfoContainer).findViewById(R.id.selectButton).performClick();
        BranchDetailActivity detail = (BranchDetailActivity) open(shadowOf(branches).getNextStartedActivity());
        assertEquals("1-р салбар", text(detail, R.id.branchNumberText));
        assertEquals("Peace Avenue 10", text(detail, R.id.addressText));
        assertEquals("00:00-23:59", text(detail, R.id.timeTableText));

        detail.findViewById(R.id.callButton).performClick();
        // The first tap requests CALL_PHONE with request code 123 and starts no call.
        assertEquals(123, shadowOf(detail).getLastRequestedPermission().requestCode);
        assertNotEquals(Intent.ACTION_CALL, shadowOf(detail).getNextStartedActivity().getAction());
        shadowOf(detail.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        detail.findViewById(R.id.callButton).performClick();
        Intent call = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // After the grant, the call intent dials the branch's number.
        assertEquals("tel:77001001", call.getDataString());

        detail.findViewById(R.id.navigationButton).performClick();
        Intent navigate = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, navigate.getAction());
        // Navigation goes to the branch's coordinates in Google Maps' navigation scheme,
        // restricted to the Maps package.
        assertEquals("google.navigation:q=47.9185,106.9176", navigate.getDataString());
        assertEquals("com.google.android.apps.maps", navigate.getPackage());
    }

    @Test
    public void theDeliveryZone() {
        BranchActivity branches = openBranches(map());
        synchronized (backend.store()) {
            // A second zone is added to check that only the first zone is drawn.
            backend.store().list("zones").add(Map.of("coordinates", List.of(Map.of("Latitude", 1.0, "Longitude", 2.0))));
        }
        branches.findViewById(R.id.branchZoneButton).performClick();
        BranchZoneActivity zone = (BranchZoneActivity) open(shadowOf(branches).getNextStartedActivity());
        waitForLocation(zone);
        // Moves made by the branch finder are dropped so moves.get(0) is the zone screen's first
        // move.
        moves.clear();
        zone.onMapReady(map());
        waitUntil(() -> polygons.size() == 1 && zone.findViewById(R.id.progressLoading).getVisibility() == View.GONE);

        // Only the first zone is drawn.
        assertEquals(List.of(new LatLng(47.93, 106.88), new LatLng(47.935, 106.95), new LatLng(47.895, 106.96), new LatLng(47.89, 106.885)),
                polygons.get(0).getPoints());
        assertEquals(new CameraPosition(new LatLng(47.91811378, 106.91998386), 15, 0, 0), moves.get(0));
    }

    @Test
    public void aSearchBeforeTheMapIsReadyWaitsForTheMap() {
        signIn("u1");
        FindAddressActivity find = Robolectric.buildActivity(FindAddressActivity.class).setup().get();
        // A search typed before onMapReady must leave the screen working; the same search after
        // the map arrives lists the match.
        search(find, "river");
        waitForLocation(find);
        find.onMapReady(map());
        RecyclerView list = find.findViewById(R.id.addressRecyclerView);
        search(find, "river");
        waitUntil(() -> list.getAdapter().getItemCount() == 1 && list.getVisibility() == View.VISIBLE);
        assertEquals("River Street 7", text(row(list, 0), R.id.nameText));
    }

    @Test
    public void aStoreOverAKilometreAwayShowsTenthsOfAKilometre() {
        try (MockedStatic<LocationServices> location = hostLocation(47.9385, 106.933)) {
            BranchActivity branches = openBranches(map());
            waitUntil(() -> "University store".equals(text(branches, R.id.branchNameText)));
            // A branch over a kilometre away shows one decimal, unlike the whole-kilometre rows in
            // the address finder.
            assertEquals("1.7км зайд байна", text(branches, R.id.distanceText));
        }
    }

    @Test
    public void theMapReadyAgainAfterAPermissionLoadsEachStoreOnce() {
        GoogleMap map = map();
        BranchActivity branches = openBranches(map);
        RecyclerView filters = branches.findViewById(R.id.branchFilterTypeRecyclerView);
        waitUntil(() -> filters.getAdapter() != null && branches.findViewById(R.id.selectedBranchInfoLoading).getVisibility() == View.GONE);
        RecyclerView.Adapter<?> first = filters.getAdapter();

        // Calling onMapReady again replaces the filter adapter; filtering then leaves a single
        // marker, so branches are not loaded twice.
        branches.onMapReady(map);
        waitUntil(() -> filters.getAdapter() != first && branches.findViewById(R.id.selectedBranchInfoLoading).getVisibility() == View.GONE);
        row(filters, 0).findViewById(R.id.selectButton).performClick();
        row(filters, 2).findViewById(R.id.selectButton).performClick();
        assertEquals(List.of(new LatLng(47.905, 106.9)), markers.stream().map(MarkerOptions::getPosition).toList());
    }

    @Test
    public void aTextSearchMatchingSeveralStoresShowsTheNearest() {
        BranchActivity branches = openBranches(map());
        RecyclerView filters = branches.findViewById(R.id.branchFilterTypeRecyclerView);
        waitUntil(() -> filters.getAdapter() != null && branches.findViewById(R.id.selectedBranchInfoLoading).getVisibility() == View.GONE);

        // "store" matches more than one branch name; the panel shows the nearest one.
        search(branches, "store");
        waitUntil(() -> branches.findViewById(R.id.selectedBranchInfoLoading).getVisibility() == View.GONE);
        assertEquals("Central store", text(branches, R.id.branchNameText));
        assertEquals("183м зайд байна", text(branches, R.id.distanceText));
    }
}

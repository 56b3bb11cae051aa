/*
 * Robolectric tests drive the app shell through the fuel finder, the station details and the app
 * assistant, then check what the views show and what the backend holds. Each test starts a shell,
 * either as a returning guest or through a registered Session, and builds on the private steps
 * below. openFuelFinder grants location, registers two known places, simulates a GPS fix and waits
 * for the station list, and searchPlace and openStationDetails both start from that list. The
 * readers texts, textView and stationNames lay views out at a fixed size before reading them,
 * because a RecyclerView creates its rows only during layout. The known places are static, so
 * forgetPlaces clears them after every test.
 */
package com.obrelia.mplframework.jobs;

import static com.obrelia.testsupport.AppDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obrelia.mplframework.R;
import com.obrelia.mplframework.activity.MplBaseActivity;
import com.obrelia.mplframework.appassistant.fragment.AppAssistantDialogFragment;
import com.obrelia.mplframework.utils.Utility;
import com.obrelia.testsupport.Session;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Jobs of the station finder: fuel finder, station details, app assistant. */
@RunWith(RobolectricTestRunner.class)
public class StationsJobsTest {

    /** Near Alexanderplatz, Berlin (the stand-in's stations lie around it). */
    private static final double LAT = 52.5219;
    /**
     * Together with LAT this is the fix openFuelFinder simulates, so it is also the start point
     * (saddr) in the directions URL asserted below.
     */
    private static final double LNG = 13.4132;

    /**
     * The station tab lists the mobile-pay stations nearest first; "all stations" adds the
     * others; a place search lists the stations around that place; "directions" hands the station
     * to the map apps (Google Maps / Waze are hosts: the test stops at the chooser the app sends).
     */
    @Test
    public void fuelFinderListsSearchesAndNavigates() {
        // A guest at LAT, LNG, so at first the list holds only mobile-pay stations.
        MplBaseActivity shell = openFuelFinder(LAT, LNG);
        List<String> names = stationNames(shell);
        // Only the first two rows are compared, nearest first, so further rows may follow them.
        assertEquals(List.of("Station Berlin Mitte", "Station Alexanderplatz"), names.subList(0, 2));
        assertFalse(names.contains("Station Friedrichshain")); // no mobile pay

        // Adds the stations without mobile pay to the same list.
        shell.findViewById(R.id.btnAllStations).performClick();
        assertTrue(stationNames(shell).contains("Station Friedrichshain"));

        // The first suggestion for "Potsd" becomes the searched place, and the list then reloads
        // around it.
        searchPlace(shell, "Potsd");
        // The list refreshes asynchronously, so the test polls until it holds exactly the one
        // station around the searched place.
        waitUntil("the stations around Potsdam", () -> stationNames(shell).equals(List.of("Station Potsdam")));

        // the system's app chooser (a host) is there
        ComponentName system = new ComponentName("android", "ChooserActivity");
        // The filter lets ACTION_CHOOSER resolve to the activity registered just below, so the
        // directions tap has a chooser to start.
        IntentFilter choose = new IntentFilter(Intent.ACTION_CHOOSER);
        choose.addCategory(Intent.CATEGORY_DEFAULT);
        // The activity is added first so that the filter added next has an activity to belong to.
        shadowOf(app().getPackageManager()).addActivityIfNotPresent(system);
        shadowOf(app().getPackageManager()).addIntentFilterForActivity(system, choose);
        RecyclerView list = shell.findViewById(R.id.rvStations);
        // relativeLayout in the first row is the directions control, unlike rvStationInfo, which
        // openStationDetails taps to open the details.
        list.getChildAt(0).findViewById(R.id.relativeLayout).performClick();
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The map intents travel as the chooser's initial intents: index 0 is the web maps link
        // from the user's fix to the station, and index 1 is the navigation link to the same
        // station.
        Parcelable[] apps = chooser.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS);
        // saddr has a space after its comma and daddr has none, and the whole string is compared
        // exactly.
        assertEquals("http://maps.google.com/maps?saddr=52.5219, 13.4132&daddr=52.391,13.065",
                ((Intent) apps[0]).getDataString());
        assertEquals("waze://?ll=52.391,13.065&navigate=yes", ((Intent) apps[1]).getDataString());
    }

    /** A searched place without stations: the list gives way to a message naming the search. */
    @Test
    public void searchWithoutStationsNamesThePlace() {
        MplBaseActivity shell = openFuelFinder(LAT, LNG);
        // The first suggestion for "Hamb" is the Hamburg place registered by openFuelFinder, and
        // no station is listed around it.
        searchPlace(shell, "Hamb");
        TextView message = shell.findViewById(R.id.txtNoStationsMsg);
        // The message quotes the typed text, not the place's full name.
        waitUntil("the no-station message", () -> message.isShown()
                && message.getText().toString().equals("No station found near Hamb"));
        // stationNames returns an empty list when the RecyclerView is hidden, so this holds once
        // the message has replaced the list.
        assertTrue(stationNames(shell).isEmpty());
    }

    /**
     * The app assistant's flag (featureFlags.appAssistantEnabled) is off in this build, so the
     * shell hides its button; the test opens the assistant as that button does. It greets, offers
     * the backend's topics and answers the one tapped.
     */
    @Test
    public void appAssistantAnswersATopic() {
        // The dialog is shown through the fragment manager directly, with an empty Bundle as its
        // arguments.
        MplBaseActivity shell = startAsReturningUser();
        AppAssistantDialogFragment.newInstance(new Bundle())
                .show(shell.getSupportFragmentManager(), AppAssistantDialogFragment.class.getSimpleName());
        // Topics arrive from the backend asynchronously; dialogView is looked up again on every
        // poll, so the latest dialog's window is read each time.
        waitUntil("the assistant's topics", () -> textView(dialogView(), "Find a station") != null);
        assertTrue(texts(dialogView()).contains("Pay at the pump"));

        // textView lays the dialog out before searching, so the view it returns is the one
        // currently shown and can take the click.
        textView(dialogView(), "Find a station").performClick();
        waitUntil("the assistant's answer", () ->
                texts(dialogView()).contains("Open the fuel finder to see stations near you."));
    }

    /**
     * A signed-in user taps a station in the list: its details (address, opening status and
     * hours, services) come from the backend; "save" stores it as the user's favourite.
     */
    @Test
    public void stationDetailsShowAndSaveTheStation() {
        // A freshly registered and logged-in user, whose shell is used so that the favourite
        // belongs to that account.
        Session user = Session.registerAndLogin();
        Activity details = openStationDetails(openFuelFinder(user.shell, LAT, LNG));
        // Each entry is the whole text of one TextView, so the street line must match with its
        // trailing comma and space.
        List<String> expected = List.of("Station Berlin Mitte", "Karl-liebknecht-str. 12, ", "Berlin 10178",
                "Open", "24 hours", "Shop", "Cash machine", "Toilets", "Air & water");
        waitUntil("the station's services", () -> texts(details.getWindow().getDecorView()).containsAll(expected));
        assertFalse(texts(details.getWindow().getDecorView()).contains("Car wash")); // not offered there

        // The label under the star; once the backend confirms, it turns to saved_txt.
        TextView save = details.findViewById(R.id.favorate_img_desc);
        details.findViewById(R.id.favorate_layout).performClick();
        waitUntil("the station saved", () -> save.getText().toString().equals(details.getString(R.string.saved_txt)));
        // The backend keeps the favourite under the user's email as the station id DE0001.
        assertEquals(List.of("DE0001"), backend().favouritesOf(user.email));
    }

    /** Saved, removed and saved again: the star says what the backend holds. */
    @Test
    public void aStationSavedRemovedAndSavedAgainShowsSaved() {
        Session user = Session.registerAndLogin();
        Activity details = openStationDetails(openFuelFinder(user.shell, LAT, LNG));
        // Three taps: save, remove, save; after each one the test waits until
        // Utility.checkLoaderStatus returns true and lets 500 ms of clock pass, so the taps are
        // handled one after another.
        for (int tap = 0; tap < 3; tap++) {
            details.findViewById(R.id.favorate_layout).performClick();
            waitUntil("the backend's answer", Utility::checkLoaderStatus);
            advance(Duration.ofMillis(500));
        }
        // An odd number of taps leaves the station saved, both on the backend and on the label.
        assertEquals(List.of("DE0001"), backend().favouritesOf(user.email));
        TextView save = details.findViewById(R.id.favorate_img_desc);
        assertEquals(details.getString(R.string.saved_txt), save.getText().toString());
    }

    /** Saving a station needs a signed-in user: a guest is asked to log in. */
    @Test
    public void guestMustLogInToSaveAStation() {
        // A guest from openFuelFinder(lat, lng), with no login.
        Activity details = openStationDetails(openFuelFinder(LAT, LNG));
        details.findViewById(R.id.favorate_layout).performClick();
        // There is no waitUntil here, so the login prompt must be shown as soon as the tap is
        // handled.
        assertTrue(texts(dialogView()).contains(details.getString(R.string.login_alert_message)));
    }

    @After
    public void forgetPlaces() {
        // The known places are static and would carry into the next test's searches; an empty list
        // clears them.
        Places.setKnownPlaces(List.of());
    }

    // ---- steps ----

    /** A returning guest at (lat, lng) with location allowed taps the stations tab. */
    private static MplBaseActivity openFuelFinder(double lat, double lng) {
        return openFuelFinder(startAsReturningUser(), lat, lng);
    }

    /**
     * Drives a shell that is already started: permissions and GPS, the known places, the station
     * tab, a fix at (lat, lng), then the two taps that load the list; it returns once at least one
     * station is shown.
     */
    private static MplBaseActivity openFuelFinder(MplBaseActivity shell, double lat, double lng) {
        // Permissions and an enabled GPS provider are set before the tab opens, so the fuel finder
        // finds them when it starts.
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = (LocationManager) app().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // The search tests each pick one of these two places by typing its first letters.
        Places.setKnownPlaces(List.of(
                new Place("potsdam", "Potsdam", "Potsdam, Germany", new LatLng(52.3906, 13.0645), List.of("locality")),
                new Place("hamburg", "Hamburg", "Hamburg, Germany", new LatLng(53.5511, 9.9937), List.of("locality"))));
        shell.findViewById(R.id.action_station).performClick();
        // The tab's screen loads asynchronously, and btnCurrentLocation appearing marks it as
        // ready.
        waitUntil("the fuel finder", () -> shell.findViewById(R.id.btnCurrentLocation) != null);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(lat);
        here.setLongitude(lng);
        here.setTime(System.currentTimeMillis());
        // The fix is delivered through the GPS provider, and the 100 ms advance lets its delivery
        // run before the taps.
        shadowOf(lm).simulateLocation(here);
        advance(Duration.ofMillis(100));
        // without the map (a host service) the camera can't follow the user: the user taps
        // "my location", then "view stations"
        shell.findViewById(R.id.btnCurrentLocation).performClick();
        shell.findViewById(R.id.btnViewStations).performClick();
        // A location with no stations nearby would never satisfy this wait.
        waitUntil("the station list", () -> !stationNames(shell).isEmpty());
        return shell;
    }

    /**
     * The user touches the search field, types the start of a place name and presses the
     * keyboard's search key (which picks the first suggestion), then goes back to the list.
     */
    private static void searchPlace(MplBaseActivity shell, String typed) {
        AutoCompleteTextView search = shell.findViewById(R.id.edtSearch);
        // A touch at (5, 5) with down time and event time 0, as a finger on the field would give,
        // before focus is requested.
        search.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        search.requestFocus();
        // Robolectric gives no window focus; on a device the shell has it, and the place
        // suggestions only show in a focused window
        ReflectionHelpers.callInstanceMethod(shell.getWindow().getDecorView().getViewRootImpl(),
                "windowFocusChanged", ReflectionHelpers.ClassParameter.from(boolean.class, true));
        // Lets the focus change run before text is set, so the typed text can raise suggestions.
        advance(Duration.ofMillis(10));
        search.setText(typed);
        // The popup shows only once suggestions have arrived, so the search key below has a first
        // suggestion to pick.
        waitUntil("the place suggestions", search::isPopupShowing);
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Loads the stations around the picked place, just as this button does for the user's own
        // fix in openFuelFinder.
        shell.findViewById(R.id.btnViewStations).performClick();
    }

    /** Taps the first station of the list and returns its details screen, filled. */
    private static Activity openStationDetails(MplBaseActivity shell) {
        RecyclerView list = shell.findViewById(R.id.rvStations);
        // rvStationInfo, not relativeLayout, is the part of the row that opens the details.
        list.getChildAt(0).findViewById(R.id.rvStationInfo).performClick();
        // The tap starts the details as a new activity, and the test takes the intent that was
        // started and opens it.
        Activity details = open(waitForNextStarted("the station details"));
        TextView status = details.findViewById(R.id.txtOpensNow);
        // txtOpensNow is filled from the backend's answer, so non-empty text marks the details as
        // loaded.
        waitUntil("the station's details", () -> status.getText().length() > 0);
        return details;
    }

    private static View dialogView() {
        // The newest dialog Robolectric has seen, which serves for both the assistant's dialog and
        // the login prompt.
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** The texts shown under the view, laid out as on a 480 x 1600 screen. */
    private static List<String> texts(View root) {
        // Measuring and laying out the tree first makes a RecyclerView create and bind its rows,
        // so they can be read.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 1600);
        List<String> found = new ArrayList<>();
        // Passing null for the views list gathers only the texts.
        collect(root, found, null);
        return found;
    }

    private static TextView textView(View root, String text) {
        // Called only for its layout; the texts it returns are dropped.
        texts(root);
        List<TextView> found = new ArrayList<>();
        // The texts list here is thrown away and only the TextViews are kept, in depth-first
        // order, so the first match is the one met first in the tree.
        collect(root, new ArrayList<>(), found);
        return found.stream().filter(t -> t.getText().toString().equals(text)).findFirst().orElse(null);
    }

    private static void collect(View view, List<String> texts, List<TextView> views) {
        // A hidden view prunes its whole subtree, so the results hold only what the user could
        // see.
        if (!view.isShown()) {
            return;
        }
        // Buttons are TextViews too, so their labels are gathered along with plain text.
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
            if (views != null) {
                views.add((TextView) view);
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts, views);
            }
        }
    }

    /** The station names the list shows, top to bottom. */
    private static List<String> stationNames(MplBaseActivity shell) {
        List<String> names = new ArrayList<>();
        RecyclerView list = shell.findViewById(R.id.rvStations);
        // A missing or hidden list, as when the no-station message shows, yields an empty list
        // rather than stale rows.
        if (list == null || !list.isShown()) {
            return names;
        }
        // The 4000-pixel height gives room for more rows than a screen would, because the
        // RecyclerView binds rows only for the area it lays out.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            // Children without a txtStationName view are skipped.
            TextView name = list.getChildAt(i).findViewById(R.id.txtStationName);
            if (name != null) {
                names.add(name.getText().toString());
            }
        }
        return names;
    }
}

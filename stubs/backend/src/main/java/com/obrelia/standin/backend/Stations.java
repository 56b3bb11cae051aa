package com.obrelia.standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * The stand-in backend's station list: twelve stations around Berlin with their fuel grades,
 * prices, services, opening hours, pumps and offer texts, and the station search and details built from it.
 */
final class Stations {

    /** One station; grades are "code:name:price", services are service keys. */
    record Station(String siteId, String siteName, double lat, double lng, String street, String zip, String city,
                   boolean mobilePay, int pumps, String opens, String closes, String[] grades, String[] services) {
        boolean open24h() {
            return opens.equals(closes);
        }
    }

    static final String[] SERVICE_KEYS = {"SHOP", "CARWASH", "ATM", "TOILETS", "EV_CHARGING", "AIR"};
    static final String[] SERVICE_NAMES = {"Shop", "Car wash", "Cash machine", "Toilets", "EV charging", "Air & water"};

    private static final String[] PETROL = {"E10:Super E10:1.739", "E5:Super E5:1.799", "DIESEL:Diesel:1.659"};
    private static final String[] FULL = {"E10:Super E10:1.749", "E5:Super E5:1.809", "SUPER_PLUS:Super Plus:1.889",
            "DIESEL:Diesel:1.669", "ADBLUE:AdBlue:0.899"};

    static final List<Station> ALL = List.of(
            new Station("DE0001", "Station Berlin Mitte", 52.5219, 13.4132, "Karl-Liebknecht-Str. 12", "10178", "Berlin", true, 8, "00:00", "00:00", FULL, new String[]{"SHOP", "ATM", "TOILETS", "AIR"}),
            new Station("DE0002", "Station Alexanderplatz", 52.5250, 13.4190, "Alexanderstr. 3", "10178", "Berlin", true, 6, "06:00", "22:00", PETROL, new String[]{"SHOP", "TOILETS"}),
            new Station("DE0003", "Station Kreuzberg", 52.4990, 13.4030, "Gitschiner Str. 40", "10969", "Berlin", true, 6, "00:00", "00:00", FULL, new String[]{"SHOP", "CARWASH", "AIR"}),
            new Station("DE0004", "Station Prenzlauer Berg", 52.5380, 13.4240, "Prenzlauer Allee 90", "10405", "Berlin", true, 4, "06:00", "23:00", PETROL, new String[]{"SHOP", "EV_CHARGING"}),
            new Station("DE0005", "Station Charlottenburg", 52.5160, 13.3040, "Kaiserdamm 24", "14057", "Berlin", true, 8, "00:00", "00:00", FULL, new String[]{"SHOP", "CARWASH", "ATM", "TOILETS", "AIR"}),
            new Station("DE0006", "Station Friedrichshain", 52.5150, 13.4540, "Frankfurter Allee 120", "10365", "Berlin", false, 4, "07:00", "21:00", PETROL, new String[]{"SHOP"}),
            new Station("DE0007", "Station Neukoelln", 52.4810, 13.4350, "Karl-Marx-Str. 200", "12055", "Berlin", true, 6, "05:00", "23:00", FULL, new String[]{"SHOP", "AIR", "TOILETS"}),
            new Station("DE0008", "Station Schoeneberg", 52.4840, 13.3530, "Hauptstr. 140", "10827", "Berlin", true, 4, "06:00", "22:00", PETROL, new String[]{"SHOP", "CARWASH"}),
            new Station("DE0009", "Station Tempelhof", 52.4670, 13.3850, "Tempelhofer Damm 160", "12099", "Berlin", true, 6, "00:00", "00:00", FULL, new String[]{"SHOP", "EV_CHARGING", "ATM"}),
            new Station("DE0010", "Station Spandau", 52.5360, 13.2000, "Seegefelder Str. 30", "13583", "Berlin", true, 8, "06:00", "22:00", FULL, new String[]{"SHOP", "CARWASH", "TOILETS"}),
            new Station("DE0011", "Station Koepenick", 52.4450, 13.5740, "Bahnhofstr. 15", "12555", "Berlin", false, 4, "06:00", "22:00", PETROL, new String[]{"SHOP", "AIR"}),
            new Station("DE0012", "Station Potsdam", 52.3910, 13.0650, "Zeppelinstr. 100", "14471", "Potsdam", true, 6, "00:00", "00:00", FULL, new String[]{"SHOP", "CARWASH", "ATM", "EV_CHARGING"}));

    private Stations() {
    }

    static Station byId(String siteId) {
        for (Station s : ALL) {
            if (s.siteId.equalsIgnoreCase(siteId)) {
                return s;
            }
        }
        return null;
    }

    /** Great-circle distance in km. */
    static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /**
     * Stations within radiusKm of (lat, lng) that offer every filter (a service key or a fuel
     * grade code), nearest first.
     */
    static List<Station> search(double lat, double lng, double radiusKm, List<String> filters) {
        List<Station> found = new ArrayList<>();
        for (Station s : ALL) {
            if (distanceKm(lat, lng, s.lat, s.lng) <= radiusKm && offersAll(s, filters)) {
                found.add(s);
            }
        }
        found.sort(Comparator.comparingDouble(s -> distanceKm(lat, lng, s.lat, s.lng)));
        return found;
    }

    private static boolean offersAll(Station s, List<String> filters) {
        for (String f : filters) {
            boolean has = List.of(s.services).stream().anyMatch(f::equalsIgnoreCase)
                    || List.of(s.grades).stream().anyMatch(g -> g.split(":")[0].equalsIgnoreCase(f));
            if (!has) {
                return false;
            }
        }
        return true;
    }

    /** The JSON of one station as the fuel finder reads it (StationList / StationDetailsModel). */
    static JsonObject toJson(Station s, Double fromLat, Double fromLng, Set<String> favourites) {
        JsonObject o = new JsonObject();
        o.add("address", address(s));
        o.addProperty("poiType", "FUEL_STATION");
        o.addProperty("latitude", s.lat);
        o.addProperty("longitude", s.lng);
        o.addProperty("hasMobilePay", s.mobilePay);
        o.addProperty("siteId", s.siteId);
        o.addProperty("siteName", s.siteName);
        o.addProperty("mAddress", s.street + ", " + s.zip + " " + s.city);
        o.addProperty("city", s.city);
        o.addProperty("hasDisel", List.of(s.grades).stream().anyMatch(g -> g.startsWith("DIESEL:")));
        o.addProperty("preferred", favourites.contains(s.siteId));
        o.addProperty("notShowOnMap", false);
        if (fromLat != null && fromLng != null) {
            double km = distanceKm(fromLat, fromLng, s.lat, s.lng);
            int minutes = (int) Math.ceil(km / 30.0 * 60);
            o.addProperty("distance", Math.round(km * 10) / 10.0);
            o.addProperty("distanceValue", (int) Math.round(km * 1000));
            o.addProperty("duration", minutes + " mins");
            o.addProperty("durationValue", minutes * 60);
            o.addProperty("distanceUnits", "km");
            o.addProperty("distanceCode", "KM");
        }
        ZonedDateTime now = ZonedDateTime.now(ZoneId.of("Europe/Berlin"));
        String hours = s.open24h() ? "24 hours" : s.opens + " - " + s.closes;
        o.addProperty("currentDayKeyName", now.getDayOfWeek().getDisplayName(TextStyle.FULL, Locale.ENGLISH));
        o.addProperty("currentDayOperationTime", hours);
        o.addProperty("openingHoursStatus", isOpen(s, now.toLocalTime()) ? "Open" : "Closed");
        JsonArray days = new JsonArray();
        for (DayOfWeek d : DayOfWeek.values()) {
            days.add(keyValue(d.getDisplayName(TextStyle.FULL, Locale.ENGLISH), hours));
        }
        o.add("fuelingHours", days);
        o.add("shopHours", days.deepCopy());
        JsonArray services = new JsonArray();
        for (String key : s.services) {
            JsonObject svc = keyValue(key, SERVICE_NAMES[List.of(SERVICE_KEYS).indexOf(key)]);
            svc.addProperty("iconUrl", "");
            services.add(svc);
        }
        o.add("services", services);
        JsonArray products = new JsonArray();
        for (String g : s.grades) {
            String[] p = g.split(":");
            JsonObject prod = new JsonObject();
            prod.addProperty("code", p[0]);
            prod.addProperty("productInfo", p[1]);
            prod.addProperty("unitPrice", p[2]);
            prod.addProperty("unitOfMeasure", "L");
            prod.addProperty("type", "FUEL");
            products.add(prod);
        }
        o.add("productsDetails", products);
        return o;
    }

    /** The offer texts of a station's details popup (AssociatedOffers), one for each kind of user. */
    static JsonObject associatedOffers(Station s) {
        String fuel = s.grades[0].split(":")[1];
        return Json.obj("guestOffer", "Log in to pay at the pump and collect DeutschlandCard points on " + fuel + ".",
                "userOffer", "Add your DeutschlandCard to collect points on " + fuel + " here.",
                "loyaltyUserOffer", "Double DeutschlandCard points on " + fuel + " here.",
                "loyaltyNotVerifiedUser", "Verify your DeutschlandCard to collect double points on " + fuel + " here.");
    }

    static boolean isOpen(Station s, LocalTime t) {
        return s.open24h() || (!t.isBefore(LocalTime.parse(s.opens)) && t.isBefore(LocalTime.parse(s.closes)));
    }

    static JsonObject address(Station s) {
        JsonObject a = new JsonObject();
        a.addProperty("addressLine1", s.street);
        a.addProperty("cityOrTown", s.city);
        a.addProperty("postalOrZipCode", s.zip);
        a.addProperty("countryName", "Germany");
        a.addProperty("countryCode", "DE");
        return a;
    }

    /** The grade "code:name:price" with this id, code or name; else the first grade. */
    static String[] grade(Station s, String idOrName) {
        for (String g : s.grades) {
            String[] p = g.split(":");
            if (p[0].equalsIgnoreCase(idOrName) || p[1].equalsIgnoreCase(idOrName)) {
                return p;
            }
        }
        return s.grades[0].split(":");
    }

    /** Pump information (PumpResponseData) for one pump, or every pump when pumpNumber is null. */
    static JsonObject pumpInfo(Station s, Integer pumpNumber) {
        JsonObject o = new JsonObject();
        o.addProperty("locationId", s.siteId);
        o.addProperty("siteName", s.siteName);
        o.addProperty("latitude", String.valueOf(s.lat));
        o.addProperty("longitude", String.valueOf(s.lng));
        o.add("address", address(s));
        o.addProperty("currencyNumericCode", 978);
        o.addProperty("languageCode", "de");
        o.addProperty("siteAvailable", s.mobilePay && isOpen(s, ZonedDateTime.now(ZoneId.of("Europe/Berlin")).toLocalTime()));
        JsonArray pumps = new JsonArray();
        for (int n = 1; n <= s.pumps; n++) {
            if (pumpNumber != null && pumpNumber != n) {
                continue;
            }
            JsonArray items = new JsonArray();
            for (String g : s.grades) {
                String[] p = g.split(":");
                JsonObject item = new JsonObject();
                item.addProperty("id", p[0]);
                item.addProperty("productCode", p[0]);
                item.addProperty("itemName", p[1]);
                item.addProperty("itemDescription", p[1]);
                item.addProperty("itemPrice", Double.parseDouble(p[2]));
                item.addProperty("unitOfMeasurement", "L");
                items.add(item);
            }
            JsonObject itemList = new JsonObject();
            itemList.add("item", items);
            JsonObject pump = new JsonObject();
            pump.addProperty("pumpNumber", n);
            pump.add("itemList", itemList);
            pumps.add(pump);
        }
        o.add("pumpList", pumps);
        o.add("resourceList", new JsonArray());
        o.add("loyaltyProgramList", new JsonArray());
        return o;
    }

    static JsonObject keyValue(String key, String value) {
        JsonObject o = new JsonObject();
        o.addProperty("key", key);
        o.addProperty("value", value);
        return o;
    }
}

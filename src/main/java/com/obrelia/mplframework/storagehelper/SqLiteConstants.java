/*
 * Holds the database file name, schema version, table names and column names.
 * FirstFuelDatabaseHelper uses them to build the schema and StationDetailsDataHelper uses them in
 * its queries. Some column strings appear in more than one table, which SQLite allows because each
 * table has its own column names.
 */
package com.obrelia.mplframework.storagehelper;

/**
 * Constants for SQLite database
 *
 */
@SuppressWarnings("WeakerAccess")
public class SqLiteConstants {

    /**
     * File name given to SQLiteOpenHelper; a different name opens a separate database file instead
     * of upgrading this one.
     */
    public static final String DATABASE_NAME = "MPLFirstFuel";
    /**
     * Raising this makes FirstFuelDatabaseHelper drop and recreate all three tables, which throws
     * away every cached row.
     */
    public static final int DATABASE_VERSION = 3;

    // Table Names
    public static final String TABLE_STATIONS_TEMP = "STATIONS_TEMP";
    public static final String TABLE_STATIONS = "STATIONS";
    /**
     * Has no site-ID column of its own; it uses KEY_STATION_SITE_ID from the stations group, and
     * StationDetailsDataHelper matches rows on it.
     */
    public static final String TABLE_STATION_DETAILS = "STATION_DETAILS";

    // Nearby station table - column names
    public static final String KEY_STATIONS_STATION_ID_TEMP = "station_id";
    /**
     * These strings overlap the details columns: station_name, station_lat, station_long and
     * station_city mean the same text in both tables.
     */
    public static final String KEY_STATIONS_STATION_NAME_TEMP = "station_name";
    public static final String KEY_STATIONS_STATION_LAT_TEMP = "station_lat";
    public static final String KEY_STATIONS_STATION_LONG_TEMP = "station_long";
    public static final String KEY_STATIONS_STATION_ADDRESS_TEMP = "station_address";
    public static final String KEY_STATIONS_STATION_CITY_TEMP = "station_city";
    public static final String KEY_STATIONS_STATION_WIFI_TEMP = "station_wifi";
    public static final String KEY_STATIONS_STATION_DISTANCE_TEMP = "station_distance";

    // Stations table - column names
    public static final String KEY_STATION_SITE_ID = "STATION_SITE_ID";
    public static final String KEY_STATION_SITE_NAME = "STATION_SITE_NAME";
    /**
     * Shared by STATIONS and STATION_DETAILS. It is stored as INTEGER, and
     * StationDetailsDataHelper reads it back as true only when it equals 1.
     */
    public static final String KEY_STATION_HAS_MOBILE_PAY = "STATION_HAS_MOBILE_PAY";
    public static final String KEY_STATION_STATION_LAT = "STATION_LAT";
    public static final String KEY_STATION_STATION_LONG = "STATION_LONG";
    /**
     * Same string as KEY_STATIONS_STATION_DISTANCE_TEMP. It holds the display text, while the
     * _VALUE column next to it holds the INTEGER.
     */
    public static final String KEY_STATION_DISTANCE = "station_distance";
    public static final String KEY_STATION_DISTANCE_VALUE = "station_distance_value";
    /**
     * Travel-time pair: this TEXT column is for display and KEY_STATION_DURATION_VALUE holds the
     * INTEGER.
     */
    public static final String KEY_STATION_DURATION = "station_time";
    public static final String KEY_STATION_DURATION_VALUE = "station_time_value";


    // Station details table - column names
    public static final String KEY_STATION_DETAILS_NAME = "station_name";
    public static final String KEY_STATION_DETAILS_ADDRESS1 = "station_add_1";
    public static final String KEY_STATION_DETAILS_ADDRESS2 = "station_add_2";
    public static final String KEY_STATION_DETAILS_CITY = "station_city";
    public static final String KEY_STATION_DETAILS_COUNTRY_CODE = "station_country_code";
    public static final String KEY_STATION_DETAILS_COUNTRY_NAME = "station_country_name";
    /**
     * Created in STATION_DETAILS but never written or read by StationDetailsDataHelper, the same
     * as the fax and state columns.
     */
    public static final String KEY_STATION_DETAILS_EMAILS = "station_email";
    public static final String KEY_STATION_DETAILS_FAX = "station_fax";
    public static final String KEY_STATION_DETAILS_PHONE = "station_phone";
    public static final String KEY_STATION_DETAILS_POSTAL = "station_postal_Code";
    public static final String KEY_STATION_DETAILS_STATE = "station_state";
    /**
     * lat and lng share their strings with the temporary table's columns and are stored as REAL.
     */
    public static final String KEY_STATION_DETAILS_lat = "station_lat";
    public static final String KEY_STATION_DETAILS_lng = "station_long";
    public static final String KEY_STATION_DETAILS_FUELLING_HOURS = "station_fuelling_hours";
    public static final String KEY_STATION_DETAILS_SHOP_HOURS = "station_shop_hours";
    /**
     * Holds the Services object as a BLOB of Gson JSON bytes instead of one column per service.
     */
    public static final String KEY_STATION_DETAILS_SERVICES = "station_services";
}

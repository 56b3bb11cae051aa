/*
 * Describes one fuel station: its site id and name, a mobile pay flag, location, address, a single
 * Services entry and business hours. Every field is set through a setter and read through a
 * getter, and toString prints them all.
 */
package com.obrelia.mplframework.model.fuelfinder;

import com.obrelia.mplframework.fuelfinder.model.Address;
import com.obrelia.mplframework.fuelfinder.model.Location;

@SuppressWarnings("unused")
public class Station {

    private String siteId;
    /**
     * A boxed Boolean, so it is null when unset, and a caller that unboxes it into a boolean would
     * then throw NullPointerException.
     */
    private Boolean hasMobilePay;
    private Location location;
    private Address address;
    /**
     * One Services object, whereas StationList keeps a list of them.
     */
    private Services services;
    private BusinessHours businessHours;
    private String siteName;

    public Address getAddress() {
        return address;
    }

    public BusinessHours getBusinessHours() {
        return businessHours;
    }

    public Boolean getHasMobilePay() {
        return hasMobilePay;
    }

    public Location getLocation() {
        return location;
    }

    public Services getServices() {
        return services;
    }

    public String getSiteId() {
        return siteId;
    }

    public String getSiteName() {
        return siteName;
    }

    public void setAddress(Address aAddress) {
        address = aAddress;
    }

    public void setBusinessHours(BusinessHours aBusinessHours) {
        businessHours = aBusinessHours;
    }

    public void setHasMobilePay(Boolean hasMobilePay) {
        this.hasMobilePay = hasMobilePay;
    }

    public void setLocation(Location aLocation) {
        location = aLocation;
    }

    public void setServices(Services aServices) {
        services = aServices;
    }

    public void setSiteId(String aSiteId) {
        siteId = aSiteId;
    }

    public void setSiteName(String aSiteName) {
        siteName = aSiteName;
    }

    /**
     * Builds the text by string concatenation, so null fields print as null and nested objects
     * print through their own toString.
     */
    @Override
    public String toString() {
        return "ResponseDatum{" +
                "siteId='" + siteId + '\'' +
                ", hasMobilePay=" + hasMobilePay +
                ", location=" + location +
                ", address=" + address +
                ", services=" + services +
                ", businessHours=" + businessHours +
                ", siteName='" + siteName + '\'' +
                '}';
    }
}

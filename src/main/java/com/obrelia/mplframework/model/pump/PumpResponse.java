/*
 * Describes one site: address, location id, name, an availability flag, one PumpList and one
 * ResourceList. Every field starts null and is set independently.
 */
package com.obrelia.mplframework.model.pump;

public class PumpResponse {

    private Address address;
    private String locationId;
    /**
     * Holds a single PumpList, where PumpResponseData holds a list of them.
     */
    private PumpList pumpList;
    private ResourceList resourceList;
    /**
     * Availability is a String here but a Boolean in PumpResponseData, so code moving values
     * between the two must convert.
     */
    private String siteAvailable;
    private String siteName;

    public Address getAddress() {
        return address;
    }

    public String getLocationId() {
        return locationId;
    }

    public PumpList getPumpList() {
        return pumpList;
    }

    public ResourceList getResourceList() {
        return resourceList;
    }

    public String getSiteAvailable() {
        return siteAvailable;
    }

    public String getSiteName() {
        return siteName;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }

    public void setPumpList(PumpList pumpList) {
        this.pumpList = pumpList;
    }

    public void setResourceList(ResourceList resourceList) {
        this.resourceList = resourceList;
    }

    public void setSiteAvailable(String siteAvailable) {
        this.siteAvailable = siteAvailable;
    }

    public void setSiteName(String siteName) {
        this.siteName = siteName;
    }

}

/*
 * Plain holder for one place's position: a Location, a location type kept as free text, and a
 * Viewport. Getters return the stored references themselves, so changes made through them reach
 * this object.
 */
package com.obrelia.mplframework.model.reversegeocoding;

import com.obrelia.mplframework.fuelfinder.model.Location;

public class Geometry{
   private Location location;
   private String locationtype;
   private Viewport viewport;
   public Location getLocation(){
   return this.location;
   }
   public String getLocationtype(){
   return this.locationtype;
   }
   public Viewport getViewport(){
   return this.viewport;
   }
   public void setLocation(Location location){
   this.location = location;
   }
   public void setLocationtype(String locationtype){
   this.locationtype = locationtype;
   }
   public void setViewport(Viewport viewport){
   this.viewport = viewport;
   }
}

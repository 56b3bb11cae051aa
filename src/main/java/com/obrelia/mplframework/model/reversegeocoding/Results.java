/*
 * Holds one result: a list of Address_components, a formatted address, a Geometry, a place id and
 * an array of type strings. Nothing is copied or checked, and every field starts null until its
 * setter runs.
 */
package com.obrelia.mplframework.model.reversegeocoding;

import java.util.List;

public class Results{
   private List<Address_components> addresscomponents;
   private String formattedaddress;
   private Geometry geometry;
   private String placeid;
   private String[] types;
   public List<Address_components> getAddresscomponents(){
   return this.addresscomponents;
   }
   public String getFormattedaddress(){
   return this.formattedaddress;
   }
   public Geometry getGeometry(){
   return this.geometry;
   }
   public String getPlaceid(){
   return this.placeid;
   }
   /**
    * Returns the array itself, so a caller that writes into it changes this result too.
    */
   public String[] getTypes(){
   return this.types;
   }
   public void setAddresscomponents(List<Address_components> addresscomponents){
   this.addresscomponents = addresscomponents;
   }
   public void setFormattedaddress(String formattedaddress){
   this.formattedaddress = formattedaddress;
   }
   public void setGeometry(Geometry geometry){
   this.geometry = geometry;
   }
   public void setPlaceid(String placeid){
   this.placeid = placeid;
   }
   public void setTypes(String[] types){
   this.types = types;
   }
}

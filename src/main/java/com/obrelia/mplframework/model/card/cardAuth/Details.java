/*
 * Groups the authorization details from one provider. It holds a DataCapture record from this
 * package and static and dynamic data objects from the loyalty adapter's request model.
 */
package com.obrelia.mplframework.model.card.cardAuth;

import com.adapter.loyalty.model.request.card.DataDynamic;
import com.adapter.loyalty.model.request.card.DataStatic;

public class Details {

  private DataCapture dataCapture;

  /**
   * DataDynamic and DataStatic come from another package. This class only holds references to them
   * and copies nothing.
   */
  private DataDynamic dataDynamic;

  private DataStatic dataStatic;

  /**
   * Provider of the details
   */
  private String provider;

  public DataCapture getDataCapture() {
    return dataCapture;
  }

  public DataDynamic getDataDynamic() {
    return dataDynamic;
  }

  public DataStatic getDataStatic() {
    return dataStatic;
  }

  public String getProvider() {
    return provider;
  }

  public void setDataCapture(DataCapture dataCapture) {
    this.dataCapture = dataCapture;
  }

  public void setDataDynamic(DataDynamic dataDynamic) {
    this.dataDynamic = dataDynamic;
  }

  public void setDataStatic(DataStatic dataStatic) {
    this.dataStatic = dataStatic;
  }

  public void setProvider(String provider) {
    this.provider = provider;
  }
}

/*
 * Holds a regular list and a premium list of Filters, both reached through plain getters and
 * setters.
 */
package com.obrelia.mplframework.model.fuelfinder;

import java.util.ArrayList;
import java.util.List;

public class FilterResponseData{

	private List<Filters> filters;

	private List<Filters> premiumFiletrs;

	/**
	 * Only filters starts as an empty ArrayList, so getFilters returns non-null until a null is
	 * set; premiumFiletrs stays null until its setter runs.
	 */
	public FilterResponseData(){
		filters = new ArrayList<Filters>();

	}

	public List<Filters> getFilters(){
		return filters;
	}

	public List<Filters> getPremiumFiletrs(){
		return premiumFiletrs;
	}

	public void setFilters(List<Filters> filters){
		this.filters = filters;
	}

	public void setPremiumFiletrs(List<Filters> premiumFiletrs){
		this.premiumFiletrs = premiumFiletrs;
	}
}

/*
 * Groups a category's number and name with its list of question entries. The list getter and
 * setter hand over the same list reference, so changes a caller makes to that list show up in this
 * object.
 */
package com.obrelia.mplframework.model.faq;

import java.util.List;

/**
 * Intitate the CategoryList Model
 */

public class CategoryList{

	private String categoryNumber;
	private String categoryName;
	/**
	 * Starts null until setFaqCategoryDetalList runs; no empty default list is created here.
	 */
	private List<FaqCategoryDetalList> faqCategoryDetalList;


	public String getCategoryNumber(){
		return categoryNumber;
	}

	public String getCategoryName(){
		return categoryName;
	}

	public List<FaqCategoryDetalList> getFaqCategoryDetalList(){
		return faqCategoryDetalList;
	}

	//To set

	public void setCategoryNumber(String categoryNumber){
		this.categoryNumber = categoryNumber;
	}

	public void setCategoryName(String categoryName){
		this.categoryName = categoryName;
	}

	public void setFaqCategoryDetalList(List<FaqCategoryDetalList> faqCategoryDetalList){
		this.faqCategoryDetalList = faqCategoryDetalList;
	}
}

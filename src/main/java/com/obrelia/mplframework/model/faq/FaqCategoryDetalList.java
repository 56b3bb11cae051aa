/*
 * Holds one numbered question-and-answer pair as strings, each stored and returned unchanged, and
 * each null until its setter runs.
 */
package com.obrelia.mplframework.model.faq;

public class FaqCategoryDetalList{

	private String faqNumber;
	private String faqQs;
	private String faqAns;

	public String getFaqNumber(){
		return faqNumber;
	}

	public String getFaqQs(){
		return faqQs;
	}

	public String getFaqAns(){
		return faqAns;
	}

	//To set
	public void setFaqNumber(String faqNumber){
		this.faqNumber = faqNumber;
	}

	public void setFaqQs(String faqQs){
		this.faqQs = faqQs;
	}

	public void setFaqAns(String faqAns){
		this.faqAns = faqAns;
	}
}

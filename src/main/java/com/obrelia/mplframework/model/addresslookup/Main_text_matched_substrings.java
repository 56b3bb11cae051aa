package com.obrelia.mplframework.model.addresslookup;

/**
 * Matched part of the main text of a prediction. The app reads none of its fields, so it holds none.
 */
public class Main_text_matched_substrings {
}

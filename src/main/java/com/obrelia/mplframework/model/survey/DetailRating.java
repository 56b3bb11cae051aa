package com.obrelia.mplframework.model.survey;

/**
 * Detail rating of a survey update. The app reads none of its fields, so it holds none.
 */
public class DetailRating {
}

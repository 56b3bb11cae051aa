package com.obrelia.mplframework.model.essoextras;

/**
 * Content of an extras payload. The app reads none of its fields, so it holds none.
 */
public class Content {
}

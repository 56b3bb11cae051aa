package com.obrelia.mplframework.model.pump;

/**
 * Selected resource of a pump authorisation request. The app reads none of its fields, so it holds none.
 */
public class SelectedResource {
}

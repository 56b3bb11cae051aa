package com.obrelia.mplframework.model.pump;

/**
 * Resource entry of a pump site response. The app reads none of its fields, so it holds none.
 */
public class ResourceList {
}

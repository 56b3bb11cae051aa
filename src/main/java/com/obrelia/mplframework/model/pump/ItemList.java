package com.obrelia.mplframework.model.pump;

/**
 * Item list of a pump. The app reads none of its fields, so it holds none.
 */
public class ItemList {
}

/*
 * Two status constants with no fields, and ordinals follow declaration order.
 */
package com.obrelia.mplframework.enums;

public enum FuellingStatus{
        INIT,
        POLLING_STARTED
}

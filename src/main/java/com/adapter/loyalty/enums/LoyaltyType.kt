/*
 * Lists the two loyalty programme types, DC and NECTAR.
 */
package com.adapter.loyalty.enums

enum class LoyaltyType {
    DC,
    NECTAR
}

/*
 * Pairs a membership identifier with its program identifier; both are required strings.
 */
package com.obrelia.mplframework.giropay.model

data class MembershipInfo(
    val membershipId:String,
    val membershipProgramId:String
)

/*
 * Date of birth split into separate year, month and day strings.
 */
package com.obrelia.mplframework.giropay.model

data class DateOfBirth(
    val year: String,
    val month: String,
    val day: String
)

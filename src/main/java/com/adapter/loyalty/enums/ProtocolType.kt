/*
 * Lists the loyalty protocol types; API is the only value.
 */
package com.adapter.loyalty.enums

enum class ProtocolType{
    API
}

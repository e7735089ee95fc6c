/*
 * Groups eight mutable integer sort settings, each defaulting to zero.
 */
package com.dalmenex.v2.data.model

data class Sort(
    var nameKana: Int = 0,
    var nameAlphabet: Int = 0,
    var companyName: Int = 0,
    var registeredDate: Int = 0,
    var companyNameKana: Int = 0,
    var registeredBizcardCount: Int = 0,
    var visibleBizcardCount: Int = 0,
    var position: Int = 0
)

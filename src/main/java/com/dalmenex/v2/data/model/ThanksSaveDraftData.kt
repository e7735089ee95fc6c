/*
 * Holds mutable draft state: selected search entries, points, message and optional stamps.
 */
package com.dalmenex.v2.data.model

data class ThanksSaveDraft(
    var thanksSearchDataList: List<ThanksSearchData?>,
    var sendPoint: Int,
    var message: String,
    var stampList: MutableList<ThanksStamp>?
)

package com.dalmenex.v2.data.model;

/**
 * A contact seen through its secondary and tertiary numbers and addresses, as the call history
 * item binding (CallHistoryItemBinding2) reads them when the primary ones are blank.
 */
public interface BaseContact {

    String getSecondaryNumber();

    String getSecondaryAddress();

    String getTertiaryNumber();

    String getTertiaryAddress();
}

/*
 * Reuses PaContactListResponse unchanged: its paging fields, its contacts and its parcel format.
 */
package com.dalmenex.v2.data.source.remote.response;

public class ContactSearchResponse extends PaContactListResponse {

}

/*
 * Validation error body; its fields and parcel format come from BaseErrorResponse.
 */
package com.dalmenex.v2.data.source.remote.response;

public class ValidationErrorResponse extends BaseErrorResponse {
}

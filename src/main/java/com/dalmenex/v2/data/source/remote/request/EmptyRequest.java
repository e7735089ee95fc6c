package com.dalmenex.v2.data.source.remote.request;

/**
 * An empty request.
 */
public class EmptyRequest extends BaseRequest {
}

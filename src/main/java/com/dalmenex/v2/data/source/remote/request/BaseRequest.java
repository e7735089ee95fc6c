package com.dalmenex.v2.data.source.remote.request;

/**
 * Base request.
 */
public class BaseRequest {

}

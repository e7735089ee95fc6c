/*
 * Adds nothing to BaseErrorResponse; it only gives these responses a type of their own.
 */
package com.dalmenex.v2.data.source.remote.response.talk;

import com.dalmenex.v2.data.source.remote.response.BaseErrorResponse;

public class TalkBaseResult extends BaseErrorResponse {
}

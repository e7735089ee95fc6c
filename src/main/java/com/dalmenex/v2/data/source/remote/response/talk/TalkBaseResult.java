package com.dalmenex.v2.data.source.remote.response.talk;

import app.api.BaseErrorResponse;

/**
 * Adds no fields. It only gives talk responses their own error type.
 */
public class TalkBaseResult extends BaseErrorResponse {
}

/*
 * Uses the result and reason fields from ResultBase unchanged, adding a toString that prints both.
 */
package com.dalmenex.v2.data.source.remote.response.talk;

public class ParticipantLeaveResult extends ResultBase {
    @Override
    public String toString() {
        return "ParticiapantLeaveResult{" +
                "result=" + result +
                ", reason='" + reason + '\'' +
                '}';
    }
}

/*
 * Reuses the result flag and reason from ResultBase, and adds only a toString that prints both.
 */
package com.dalmenex.v2.data.source.remote.response.talk;

public class FavoriteRoomDeleteResult extends ResultBase {
    @Override
    public String toString() {
        return "FavoriteRoomDeleteResult{" +
                "result=" + result +
                ", reason='" + reason + '\'' +
                '}';
    }
}

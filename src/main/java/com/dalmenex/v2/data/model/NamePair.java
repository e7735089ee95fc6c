/*
 * Holds two strings set only through the two-argument constructor and read through getters; the
 * no-argument constructor leaves both null.
 */
package com.dalmenex.v2.data.model;

public class NamePair {

    private String first;
    private String second;

    public NamePair() {

    }

    public NamePair(String first, String second) {
        this.first = first;
        this.second = second;

    }

    public String getFirst() {
        return first;
    }

    public String getSecond() {
        return second;
    }
}

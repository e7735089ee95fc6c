/*
 * Holds two fixed int constants as public static fields, with no behavior.
 */
package resources;

public final class ResourceIds {
    public static final int dimenOne = 2131165298;
    public static final int dimenTwo = 2131165299;
}

/*
 * Declares an empty interface, so implementers take on no members.
 */
package adapter;

public interface RecyclerAdapter {
}

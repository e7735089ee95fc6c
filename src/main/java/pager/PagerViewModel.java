/*
 * Marker interface with no members, so implementers take on no methods.
 */
package pager;

public interface PagerViewModel {
}

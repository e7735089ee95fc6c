/*
 * An empty interface: a class implements it without adding any methods.
 */
package listing;

public interface ListModel {
}

/*
 * A marker type with no members, which its implementers share only as a type.
 */
package details;

public interface ItemModel {
}

/*
 * Declares an empty interface; implementing it adds no members and no behavior.
 */
package app.talk.search;

public interface PagerModel {
}

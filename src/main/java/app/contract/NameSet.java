/*
 * A set of string entries with size, ends, stepping, lookup, removal, lock state, name and title.
 */
package app.contract;

public interface NameSet {

   boolean isEmpty();
   int size();
   String first();
   String last();
   String next();
   String previous();
   String peek();
   boolean isLocked();
   String name();
   String title();
   boolean contains(String entry);
   void remove(String entry);
}

/*
 * Holds one Sort item with a getter and setter, plus a write-only flag.
 */
package app.contract;

import com.dalmenex.v2.data.model.Sort;

public interface ItemHolder {

   Sort getItem();
   void setItemFlag(boolean itemFlag);
   void setItem(Sort item);
}

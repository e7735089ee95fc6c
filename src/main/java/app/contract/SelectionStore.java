package app.contract;

import com.dalmenex.v2.data.model.Sort;

/**
 * Two independent Sort values, selected and pending, each with its own getter and setter.
 */
public interface SelectionStore {

   Sort getSelected();
   void setSelected(Sort selected);
   Sort getPending();
   void setPending(Sort pending);
}

package app.contract;

import com.dalmenex.v2.data.model.SortOrder;

/**
 * Two independent SortOrder values, selected and pending, each with its own getter and setter.
 */
public interface SelectionStore {

   SortOrder getSelected();
   void setSelected(SortOrder selected);
   SortOrder getPending();
   void setPending(SortOrder pending);
}

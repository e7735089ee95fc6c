package app.contract;

import com.dalmenex.v2.data.model.SortOrder;

public interface ItemHolder {

   SortOrder getItem();
   /**
    * The item flag has a setter only; no getter is declared.
    */
   void setItemFlag(boolean itemFlag);
   void setItem(SortOrder item);
}

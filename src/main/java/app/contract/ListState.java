/*
 * List state made of TimeSaveData, InternalContacts and DownloadClearInformation lists plus
 * enabled and checked flags, each with a getter and setter.
 */
package app.contract;

import com.dalmenex.v2.data.model.DownloadClearInformation;
import com.dalmenex.v2.data.model.DownloadFolder;
import com.dalmenex.v2.data.model.InternalContacts;
import com.dalmenex.v2.data.model.TimeSaveData;

import java.util.List;

public interface ListState {

   boolean isEnabled();
   List<TimeSaveData> getTexts();
   boolean isChecked();
   /**
    * Unlike the other lists, DownloadFolder lists are read and written per index; setEntriesAt
    * takes the list first, then the index.
    */
   List<DownloadFolder> getEntriesAt(int index);
   void setEntriesAt(List<DownloadFolder> entries, int index);
   void setUnits(List<InternalContacts> units);
   List<InternalContacts> getUnits();
   void setEnabled(boolean enabled);
   void setChecked(boolean checked);
   List<DownloadClearInformation> getItems();
   void setTexts(List<TimeSaveData> texts);
   void setItems(List<DownloadClearInformation> items);
   
}

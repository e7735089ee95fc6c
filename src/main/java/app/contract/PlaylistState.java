/*
 * Playlist state made of named Sort references, index access to Sort items, Folders lists,
 * DisplayDivisionSetting links and flags.
 */
package app.contract;

import com.dalmenex.v2.data.model.DisplayDivisionSetting;
import com.dalmenex.v2.data.model.Folders;
import com.dalmenex.v2.data.model.Sort;

import java.util.List;

public interface PlaylistState {

   Sort getCurrent();
   List<DisplayDivisionSetting> getLinks();
   List<Folders> getEntries();
   /**
    * This and the two other boolean setters have no getters, while isReady and isActive have no
    * setters.
    */
   void setBizAnpiAnswerOpened(boolean firstFlag);
   void setEntries(List<Folders> entries);
   void setUpdateListContact(boolean secondFlag);
   List<Folders> getItems();
   void setItems(List<Folders> items);
   void setHead(Sort head);
   Sort getHead();
   void setUpdateGroup(boolean thirdFlag);
   Sort getAt(int index);
   void removeAt(int index);
   boolean isReady();
   String getName();
   List<Folders> getOrder();
   void setTail(Sort tail);
   void setAnchor(Sort anchor);
   void insertAt(int index, Sort item);
   void setOrder(List<Folders> order);
   int getCount();
   Sort getCursor();
   void setCursor(Sort cursor);
   boolean isActive();
   /**
    * The name and the DisplayDivisionSetting list are set in one call; getName and getLinks are
    * the only getters returning those types.
    */
   void setNamed(String named, List<DisplayDivisionSetting> entries);
   Sort getFirst();

}

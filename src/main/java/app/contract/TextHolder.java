/*
 * Holds a text, a set flag and a PlaceMapInfo list, each with a getter and setter.
 */
package app.contract;

import com.dalmenex.v2.data.model.PlaceMapInfo;

import java.util.List;

public interface TextHolder {

   String getText();
   boolean isSet();
   List<PlaceMapInfo> getEntries();
   void setEntries(List<PlaceMapInfo> entries);
   void setSet(boolean set);
   void setText(String text);
}

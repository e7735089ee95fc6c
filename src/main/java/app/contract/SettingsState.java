/*
 * Call settings made of boolean switches and popup flags, callback number, passcode, popup
 * position and alignment, prefix and VelroMex lists, and stamp, count, name and label values, with
 * a clear method.
 */
package app.contract;

import app.model.enums.Alignment;
import com.dalmenex.v2.data.model.Prefix;
import com.dalmenex.v2.data.model.VelroMex;

import java.util.List;

/**
 * The call settings store behind AccountRepository2 (CallSettingsDataSource); each member is named
 * after the preference it reads or writes.
 */
public interface SettingsState {

   boolean isShowCalledPopup();
   void setCallbackNumber(String beta);
   /**
    * No setter is declared for the hold time, nor for getPasscode or getVelroMexFinalSync.
    */
   long getCalledPopupHoldTime();
   boolean isPrefixJp();
   void setSwitchAvaya(boolean epsilon);
   void setSt500Call(boolean zeta);
   void setAvailableInternationalSettings(boolean eta);
   boolean isCallbackUseSim();
   boolean isShowPbxCalledPopup();
   void setSwitchJabber(boolean kappa);
   void setMotPhone(boolean lambda);
   boolean isSendCallingHistory();
   boolean isSwitchAgePhone();
   void setShowCalledPopup(boolean xi);
   void setInternationalPrefixes(List<Prefix> omicron);
   void setSwitchAgePhone(boolean pi);
   String getVelroMexFinalSync();
   void setFirstVelroMex(boolean sigma);
   String getCallbackNumber();
   void setSwitchSmartp(boolean upsilon);
   boolean isBiometric();
   /**
    * The position is set as a String, yet getCalledPopupAlignment returns an Alignment and setMode
    * takes one.
    */
   void setCalledPopupPosition(String chi);
   boolean isFirstVelroMex();
   Alignment getCalledPopupAlignment();
   /**
    * getAllItems and getAllEntries both return VelroMex lists and setAllItems writes one; only
    * getAllItems is deprecated.
    */
   @Deprecated
   List<VelroMex> getAllItems();
   String getPasscode();
   void setPrefixJp(boolean bool1);
   /**
    * Prefixes and international prefixes are separate lists, each with its own setter
    * (setPrefixes, setInternationalPrefixes).
    */
   List<Prefix> getPrefixes();
   void setAllItems(List<VelroMex> allItems);
   boolean isSwitchJabber();
   void setStamp(long stamp);
   List<Prefix> getInternationalPrefixes();
   boolean isAvailableInternationalSettings();
   void setName(String name);
   boolean isAnsweredUploadPhoneNumberRequest();
   void setMode(Alignment mode);
   void setCount(long count);
   List<VelroMex> getAllEntries();
   boolean isMotPhone();
   void setAnsweredUploadPhoneNumberRequest(boolean bool6);
   void setSendCallingHistory(boolean bool7);
   void setLabel(String label);
   void setChangePrefix(boolean bool8);
   void setCallbackUseSim(boolean bool9);
   void clear();
   void setPrefixes(List<Prefix> betaList);
   void setShowPbxCalledPopup(boolean bool10);
   boolean isSwitchAvaya();
   boolean isChangePrefix();
   boolean isSwitchSmartp();
   void setBiometric(boolean bool14);
   String getLabel();
   /**
    * These has-methods sit beside is-getters for the same popup flags; the contract does not
    * define how they differ.
    */
   boolean hasShowPbxCalledPopup();
   boolean hasShowCalledPopup();
   boolean isSt500Call();
   long getStamp();
   
}

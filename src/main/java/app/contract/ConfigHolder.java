/*
 * Holds five ParkHold strings, a transfer number and a DalsaTecTransferSettingsResponse, each with
 * a getter and setter.
 */
package app.contract;

import com.dalmenex.v2.data.source.remote.response.DalsaTecTransferSettingsResponse;

public interface ConfigHolder {

   void setParkHold1(String firstValue);
   String getParkHold1();
   void setResponse(DalsaTecTransferSettingsResponse response);
   void setParkHold2(String secondValue);
   void setParkHold3(String thirdValue);
   boolean isEnabled();
   void setParkHold4(String fourthValue);
   String getParkHold2();
   String getTransferNumber();
   String getParkHold3();
   /**
    * setFlag has no matching getter and isEnabled no matching setter; the contract does not tie
    * the two together.
    */
   void setFlag(boolean flag);
   String getParkHold4();
   String getParkHold5();
   void setParkHold5(String ninthValue);
   void setTransferNumber(String tenthValue);
   DalsaTecTransferSettingsResponse getResponse();
   
}

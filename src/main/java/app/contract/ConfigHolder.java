package app.contract;

import com.dalmenex.v2.data.source.remote.response.DalsaTecTransferSettingsResponse;

/**
 * The second, third, ninth and tenth values can only be set. The fifth to eighth values can only
 * be read.
 */
public interface ConfigHolder {

   void setFirstValue(String firstValue);
   String getFirstValue();
   void setResponse(DalsaTecTransferSettingsResponse response);
   void setSecondValue(String secondValue);
   void setThirdValue(String thirdValue);
   boolean isEnabled();
   void setFourthValue(String fourthValue);
   String getFourthValue();
   String getFifthValue();
   String getSixthValue();
   void setFlag(boolean flag);
   String getSeventhValue();
   String getEighthValue();
   void setNinthValue(String ninthValue);
   void setTenthValue(String tenthValue);
   DalsaTecTransferSettingsResponse getResponse();
   
}

package app.contract;

import app.model.enums.Alignment;
import com.dalmenex.v2.data.model.Prefix;
import com.dalmenex.v2.data.model.VelroMex;

import java.util.List;

/**
 * Many members have only a getter or only a setter, so most values cannot be read back through
 * this interface.
 */
public interface SettingsState {

   boolean isAlpha();
   void setBeta(String beta);
   long getGamma();
   boolean isDelta();
   void setEpsilon(boolean epsilon);
   void setZeta(boolean zeta);
   void setEta(boolean eta);
   boolean isTheta();
   boolean isIota();
   void setKappa(boolean kappa);
   void setLambda(boolean lambda);
   boolean isMu();
   boolean isNu();
   void setXi(boolean xi);
   void setOmicron(List<Prefix> omicron);
   void setPi(boolean pi);
   String getRho();
   void setSigma(boolean sigma);
   String getTau();
   void setUpsilon(boolean upsilon);
   boolean isPhi();
   void setChi(String chi);
   boolean isPsi();
   Alignment getOmega();
   /**
    * Deprecated. getAllEntries returns the same element type, and setAllItems still sets it.
    */
   @Deprecated
   List<VelroMex> getAllItems();
   String getAlpha2();
   void setBool1(boolean bool1);
   List<Prefix> getBetaList();
   void setAllItems(List<VelroMex> allItems);
   boolean isBool2();
   void setStamp(long stamp);
   List<Prefix> getGammaList();
   boolean isBool3();
   void setName(String name);
   boolean isBool4();
   void setMode(Alignment mode);
   /**
    * Count has only a setter, while stamp has both getter and setter.
    */
   void setCount(long count);
   List<VelroMex> getAllEntries();
   boolean isBool5();
   void setBool6(boolean bool6);
   void setBool7(boolean bool7);
   void setLabel(String label);
   void setBool8(boolean bool8);
   void setBool9(boolean bool9);
   /**
    * What clear resets is not fixed by this interface.
    */
   void clear();
   void setBetaList(List<Prefix> betaList);
   void setBool10(boolean bool10);
   boolean isBool11();
   boolean isBool12();
   boolean isBool13();
   void setBool14(boolean bool14);
   String getLabel();
   boolean isBool15();
   boolean isBool16();
   boolean isBool17();
   long getStamp();
   
}

/*
 * Holds the integer ids that generated bindings use to name bindable properties and layout
 * variables. They are static final ints, so the compiler copies each value into the code that uses
 * it; a new value here reaches a binding only when that binding is compiled again. The ids are
 * unique but not contiguous, and numbers such as 2, 22 and 44 have no constant.
 */
package app;

/**
 * Data binding variable ids, as the data binding compiler numbers them. The bindings hard-code
 * these numbers (notifyPropertyChanged, setVariable), so each keeps its value.
 */
public class BR {
  /**
   * The data binding library treats id 0 as "every property changed", and
   * BaseObservable.notifyChange sends it, so no single property may use 0.
   */
  public static final int _all = 0;

  public static final int adapterItem = 1;

  /**
   * Most plain properties have an Encoded twin one number above, for example comment 3 and
   * commentEncoded 4.
   */
  public static final int comment = 3;

  public static final int commentEncoded = 4;

  public static final int companyAddress1 = 5;

  public static final int companyAddress1Encoded = 6;

  public static final int companyAddress2 = 7;

  public static final int companyAddress2Encoded = 8;

  public static final int companyMobileNum = 9;

  public static final int companyMobileNumEncoded = 10;

  public static final int companyName = 11;

  public static final int companyNameEncoded = 12;

  public static final int companyNameKana = 13;

  public static final int companyNameKanaEncoded = 14;

  public static final int companyPhoneNum = 15;

  public static final int companyPhoneNumEncoded = 16;

  public static final int companyUrl = 17;

  public static final int companyUrlEncoded = 18;

  public static final int companyZipCode = 19;

  public static final int companyZipCodeEncoded = 20;

  public static final int contact = 21;

  public static final int newRecord = 23;

  public static final int firstValue = 24;

  public static final int dialog = 25;

  public static final int divisionAddress1 = 26;

  public static final int divisionAddress1Encoded = 27;

  public static final int divisionAddress2 = 28;

  public static final int divisionAddress2Encoded = 29;

  public static final int divisionName = 30;

  public static final int divisionNameEncoded = 31;

  public static final int divisionNameKana = 32;

  public static final int divisionNameKanaEncoded = 33;

  public static final int divisionPhoneNum = 34;

  public static final int divisionPhoneNumEncoded = 35;

  public static final int divisionUrl = 36;

  public static final int divisionUrlEncoded = 37;

  public static final int divisionZipCode = 38;

  public static final int divisionZipCodeEncoded = 39;

  public static final int email1 = 40;

  public static final int email1Encoded = 41;

  public static final int email2 = 42;

  public static final int email2Encoded = 43;

  public static final int faxNum = 45;

  public static final int faxNumEncoded = 46;

  public static final int fileItem = 47;

  public static final int switchRow = 48;

  public static final int customerNumber = 51;

  public static final int item = 60;

  public static final int mobileNum = 62;

  public static final int mobileNumEncoded = 63;

  /**
   * name breaks the twin pattern: it is 64 and nameEncoded is 67, with nameAlphabet 65 and
   * nameAlphabetEncoded 66 between them.
   */
  public static final int name = 64;

  public static final int nameAlphabet = 65;

  public static final int nameAlphabetEncoded = 66;

  public static final int nameEncoded = 67;

  public static final int nameKana = 68;

  public static final int nameKanaEncoded = 69;

  public static final int personalMobileNum = 71;

  public static final int personalMobileNumEncoded = 72;

  public static final int phoneNum = 73;

  public static final int phoneNumEncoded = 74;

  public static final int position = 81;

  public static final int positionEncoded = 82;

  public static final int presenter = 83;

  public static final int remarks = 84;

  public static final int remarksEncoded = 85;

  public static final int accountLinked = 86;

  public static final int existingRecord = 87;

  public static final int stamp = 90;

  public static final int text = 91;

  public static final int secondValue = 92;

  public static final int viewModel = 94;

  public static final int viewHolder = 95;

  public static final int detail = 96;

  public static final int webUrl = 97;

  public static final int webUrlEncoded = 98;
}

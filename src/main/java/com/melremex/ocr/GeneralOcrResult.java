package com.melremex.ocr;

/**
 * An ID card's fields, filled by GeneralResultCallback; the inherited j holds the ethnic group.
 */
public class GeneralOcrResult extends OcrResult {

    public String name;
    public String idNumber;
    public String gender;
    public String birthday;
    public String address;
    public String signDate;
    public String issueAuthority;
    public String expiryDate;
}

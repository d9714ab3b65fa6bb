package com.melremex.ocr;

/**
 * An ID card's fields, filled by GeneralResultCallback: name, idNumber, c gender, j ethnic,
 * d birthday, e address, f signDate, g issueAuthority, h expiryDate.
 */
public class GeneralOcrResult extends OcrResult {

    public String name;
    public String idNumber;
    public String c;
    public String d;
    public String e;
    public String f;
    public String g;
    public String h;
}

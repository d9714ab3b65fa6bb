package com.melremex.ocr;

/**
 * An ID card's fields, filled by GeneralResultCallback: a name, b idNumber, c gender, j ethnic,
 * d birthday, e address, f signDate, g issueAuthority, h expiryDate. name and idNumber repeat a and
 * b under the names the ID card screen reads.
 */
public class GeneralOcrResult extends OcrResult {

    public String a;
    public String b;
    public String c;
    public String d;
    public String e;
    public String f;
    public String g;
    public String h;

    public String name;
    public String idNumber;
}

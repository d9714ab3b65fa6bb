package com.melremex.ocr;

/**
 * What a recognition reports. errorCode is 0 on success, else the SDK's code. For a bank card: i
 * the card number, j the bank name, k the card type's ordinal.
 */
public class OcrResult {

    public int errorCode;

    public String i;

    public String j;

    public int k;
}

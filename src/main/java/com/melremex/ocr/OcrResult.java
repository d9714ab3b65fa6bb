package com.melremex.ocr;

/**
 * What a recognition reports. errorCode is 0 on success, else the SDK's code. For a bank card: j
 * the bank name, cardType the card type's ordinal. For an ID card, j is the ethnic group.
 */
public class OcrResult {

    public int errorCode;

    public String cardNumber;

    public String j;

    public int cardType;
}

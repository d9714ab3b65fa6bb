// Stand-in for the Baidu OCR SDK's BankCardResult (com.baidu.ocr.sdk.model): c = getBankCardNumber,
// a = getBankName, b = getBankCardType.
package com.baidu.ocr.sdk.model;

/**
 * Holds a card number, bank name and card type, each set once by the constructor and only read
 * back.
 */
public class BankCardResult {
    private final String bankCardNumber;
    private final String bankName;
    private final BankCardType bankCardType;

    public BankCardResult(String bankCardNumber, String bankName, BankCardType bankCardType) {
        this.bankCardNumber = bankCardNumber;
        this.bankName = bankName;
        this.bankCardType = bankCardType;
    }

    public String c() {
        return bankCardNumber;
    }

    public String a() {
        return bankName;
    }

    public BankCardType b() {
        return bankCardType;
    }

    public enum BankCardType {
        Unknown, Debit, Credit
    }
}

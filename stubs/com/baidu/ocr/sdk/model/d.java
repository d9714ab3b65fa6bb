// Stand-in for the Baidu OCR SDK's IDCardResult (com.baidu.ocr.sdk.model). Each getter gives a Word,
// null when the card does not show the field: a name, b idNumber, c gender, d ethnic, e birthday,
// f address, g issueAuthority, h signDate, i expiryDate.
package com.baidu.ocr.sdk.model;

public class d {
    final Word[] words;

    /** The nine fields in letter order. */
    public d(Word... words) {
        this.words = words;
    }

    public Word a() {
        return words[0];
    }

    public Word b() {
        return words[1];
    }

    public Word c() {
        return words[2];
    }

    public Word d() {
        return words[3];
    }

    public Word e() {
        return words[4];
    }

    public Word f() {
        return words[5];
    }

    public Word g() {
        return words[6];
    }

    public Word h() {
        return words[7];
    }

    public Word i() {
        return words[8];
    }

    @Override
    public String toString() {
        return java.util.Arrays.toString(words);
    }
}

// Stand-in for the Baidu OCR SDK's Word (com.baidu.ocr.sdk.model): one recognised field, b = getWords.
package com.baidu.ocr.sdk.model;

public class Word {
    private final String words;

    public Word(String words) {
        this.words = words;
    }

    public String b() {
        return words;
    }

    @Override
    public String toString() {
        return words;
    }
}

// Stand-in for the Baidu OCR SDK's BankCardParams (com.baidu.ocr.sdk.model): a = setImageFile.
package com.baidu.ocr.sdk.model;

import java.io.File;

public class b_2 {
    private File imageFile;

    public void a(File imageFile) {
        this.imageFile = imageFile;
    }

    public File getImageFile() {
        return imageFile;
    }
}

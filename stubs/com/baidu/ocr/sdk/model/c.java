// Stand-in for the Baidu OCR SDK's IDCardParams (com.baidu.ocr.sdk.model): a(File) = setImageFile,
// a(String) = setIdCardSide ("front"/"back"), a(boolean) = setDetectDirection.
package com.baidu.ocr.sdk.model;

import java.io.File;

public class c {
    private File imageFile;
    private String idCardSide;
    private boolean detectDirection;

    public void a(File imageFile) {
        this.imageFile = imageFile;
    }

    public void a(String idCardSide) {
        this.idCardSide = idCardSide;
    }

    public void a(boolean detectDirection) {
        this.detectDirection = detectDirection;
    }

    public File getImageFile() {
        return imageFile;
    }

    public String getIdCardSide() {
        return idCardSide;
    }

    public boolean isDetectDirection() {
        return detectDirection;
    }
}

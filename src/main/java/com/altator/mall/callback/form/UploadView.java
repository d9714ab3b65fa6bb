/*
 * Upload form contract that receives a selected File tagged with a type string, then an
 * upload-done signal.
 */
package com.altator.mall.callback.form;

import com.altator.mall.callback.BaseView;

import java.io.File;

public interface UploadView extends BaseView {

    void onFileSelected(String type, File file);

    void onUploadDone();

}

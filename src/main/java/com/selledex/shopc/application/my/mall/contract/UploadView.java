/*
 * PageView plus image upload callbacks: single or named images, image lists before and after
 * upload, clearing, completion, errors and upload progress. hideLoading is redeclared from the
 * parent.
 */
package com.selledex.shopc.application.my.mall.contract;

import com.selledex.shopc.base.mvp.PageView;

import java.util.ArrayList;

public interface UploadView extends PageView {

    void showImage(String result);

    void showImageWithName(String source, String name);

    void showImages(ArrayList<String> images);

    void clearImages();

    void showUploadedImages(ArrayList<String> images);

    void showUploadDone();

    void showUploadError(String msg);

    void showUploading();

    void hideUploading();

    @Override
    void hideLoading();

}

/*
 * Loads records page by page through RecordApi into one records list that the view reads via
 * getRecords. loadRecords fetches the first page and replaces the list; loadMoreRecords requests
 * the page after the one held in recordPage and appends to the list. recordPage is set only by
 * non-empty responses, so paging continues from the last page that returned data.
 */
package com.selledex.shopc.application.my.mall.presenter;

import com.selledex.shopc.application.my.mall.contract.StatusView;
import com.selledex.shopc.application.my.mall.model.RecordApi;
import com.selledex.shopc.application.my.mall.pojo.RecordBean;
import com.selledex.shopc.application.my.mall.pojo.RecordPojo;
import com.selledex.shopc.base.callback.DataListener;
import com.selledex.shopc.base.mvp.BasePresenter;
import com.selledex.shopc.base.mvp.LogUploader;

import java.util.ArrayList;
import java.util.List;

public class RecordPresenter extends BasePresenter {

    public RecordPresenter(StatusView view) {
        super(view);
    }


    @Override
    public LogUploader createModel() {
        return createRecordModel();
    }

    public RecordApi createRecordModel() {
        return new RecordApi();
    }

    public void loadRecords() {
        ((RecordApi)model).loadRecords(
                new DataListener<RecordPojo>() {
                    @Override
                    public void onSuccess(RecordPojo recordPojo) {
                        // A null page, null data or empty data shows showNoRecords and leaves
                        // recordPage and the list as they were.
                        if (recordPojo!=null && recordPojo.getData()!=null && recordPojo.getData().size()>0){
                            // The page is kept so that loadMoreRecords can work out the next page
                            // number from it.
                            recordPage = recordPojo;
                            setRecords(recordPage.getData());
                            ((StatusView)view).showRecords();
                            ((StatusView)view).hideLoading();
                        }else{
                            ((StatusView)view).showNoRecords();
                        }
                    }

                    @Override
                    public void onError(String s) {
                        ((StatusView)view).showMessage(s);
                    }

                    @Override
                    public void onStart() {
                        ((StatusView)view).showEmpty();
                    }
                }
        );
    }

    /**
     * Null until the first non-empty page arrives; loadMoreRecords returns early while it is null.
     */
    RecordPojo recordPage;
    public void loadMoreRecords() {
        // Next page is last page number plus one, e.g. 2 after page 1; with no non-empty page
        // loaded yet there is nothing to page on.
        if (recordPage == null) {
            ((StatusView)view).stopRefresh();
            return;
        }
        // For example, a held page 3 requests page 4, sent as the string "4".
        int currentPage = recordPage.getPageNo() + 1;
        ((RecordApi)model).loadRecordsByPage(currentPage+"",
                new DataListener<RecordPojo>(){

                    @Override
                    public void onSuccess(RecordPojo recordPojo) {
                        ((StatusView)view).stopRefresh();
                        // An empty page leaves recordPage unchanged, so the next call asks for the
                        // same page number again.
                        if (recordPojo!=null && recordPojo.getData()!=null && recordPojo.getData().size()>0) {
                            recordPage = recordPojo;
                            // New entries are appended after the existing ones rather than
                            // replacing them; duplicate entries are not filtered out.
                            records.addAll(recordPage.getData());
                            ((StatusView)view).showRecords();
                        }
                    }

                    @Override
                    public void onError(String s) {
                        ((StatusView)view).stopRefresh();
                    }

                    @Override
                    public void onStart() {
                        ((StatusView)view).stopRefresh();
                    }
                }
        );
    }

    /**
     * One list instance lasts for the presenter's life; setRecords refills it and loadMoreRecords
     * appends to it.
     */
    List<RecordBean> records = new ArrayList<>();

    public List<RecordBean> getRecords() {
        return records;
    }

    /**
     * Clear then addAll makes this a replacement; the argument must not be null, which the only
     * caller ensures by its size check.
     */
    public void setRecords(List<RecordBean> recordBeens) {
        this.records.clear();
        this.records.addAll(recordBeens);
    }
}

/*
 * Groups callback interfaces for adapters and async work: item click and delete by position, a
 * raw-list data callback, a success and failure finish pair, and location start, success with a
 * MyAddress, or failure.
 */
package com.android.commonbase.adapter;

import android.view.View;

import com.android.commonbase.Utils.Location.MyAddress;

import java.util.List;

public class AdapterListeners {
    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface ItemDeleteListener {
        void onItemDelete(View view, int position);
    }

    public interface BizDataCallback {
        void getBizData(List bizData);
    }

    public interface FinishCallback {
        void onFinishFail(Object object);

        void onFinishSuccess(Object object);
    }

    public interface LocationCallback {
        void onLocationStart();

        void onLocationSuccess(MyAddress myAddress);

        void onLocationFail();
    }
}

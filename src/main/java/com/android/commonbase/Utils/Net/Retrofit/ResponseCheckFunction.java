/*
 * RxJava mapping step that passes a BaseResponse on when it reports success, by either of its two
 * success checks. Otherwise it throws ApiException with the response's state code and message,
 * which ends the stream with an error. When constructed with false, failed responses are passed on
 * through handSuccessResult instead.
 */
package com.android.commonbase.Utils.Net.Retrofit;

import com.android.commonbase.Api.vava.Response.BaseResponse;

import io.reactivex.functions.Function;

public class ResponseCheckFunction<T extends BaseResponse> implements Function<T, T> {
    private boolean checkStateCode = true;

    public ResponseCheckFunction() {
    }

    public ResponseCheckFunction(boolean checkStateCode) {
        this.checkStateCode = checkStateCode;
    }

    @Override
    public T apply(T responseModel) {
        String stateCode = responseModel.getStateCode();

        if (responseModel.isSuccessResponse()||responseModel.isSuccessResponse4AliYun())
            //阿里云返回的成功状态同样视为成功
            return handSuccessResult(responseModel);
        else {
            if (checkStateCode)
                throw new ApiException(stateCode, responseModel.getStateMsg());
            else
                return handSuccessResult(responseModel);

        }

    }

    /**
     * Hook for subclasses to transform a response before it is passed on; here it returns it
     * unchanged.
     */
    public T handSuccessResult(T responseModel) {
        return responseModel;
    }
}

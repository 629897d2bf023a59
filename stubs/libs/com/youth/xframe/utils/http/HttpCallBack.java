// Stand-in for XFrame's com.youth.xframe.utils.http.HttpCallBack, in the project's own variant
// (library not served by any registry): the engine hands over the raw result (a response String
// or a downloaded File) untouched; callers parse it themselves.
package com.youth.xframe.utils.http;

public abstract class HttpCallBack<T> {

    public abstract void onSuccess(T result);

    public abstract void onFailed(String error);

    /** Called after onSuccess or onFailed. */
    public abstract void onFinished();
}

/*
 * Turns each xUtils HTTP response body into an object by handing the string to Gson, with no work
 * done before or after the request.
 */
package com.zo.szmudu.partyBuildingApp.xutils;

import com.google.gson.Gson;

import java.lang.reflect.Type;

import org.xutils.http.app.ResponseParser;
import org.xutils.http.request.UriRequest;

/**
 * Json 转换器
 */
public class JsonResponseParser implements ResponseParser<String> {


    @Override
    public void beforeRequest(UriRequest request) throws Throwable {

    }

    @Override
    public void afterRequest(UriRequest request) throws Throwable {

    }

    @Override
    public Object parse(Type resultType, Class<?> resultClass, String result) throws Throwable {
        // Builds a fresh Gson for every call and maps the raw text onto resultClass.
        return new Gson().fromJson(result, resultClass);
    }
}

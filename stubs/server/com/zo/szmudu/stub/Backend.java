/*
 * Stand-in for the app's three backends (see StubServer): what the three have in common, a route table
 * by path, SMS codes, tokens and paging.
 */
package com.zo.szmudu.stub;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public abstract class Backend {
    interface Handler {
        Reply handle(Request request) throws Exception;
    }

    interface UserHandler {
        Reply handle(Request request, JSONObject user) throws Exception;
    }

    private final Map<String, Handler> routes = new LinkedHashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    final Store store;

    Backend(Store store) {
        this.store = store;
    }

    final void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    Handler handler(String path) {
        return routes.get(path);
    }

    void reset() {
        store.reset();
        smsCodes.clear();
        tokens.clear();
    }

    /** Sends an SMS code to the phone: the stand-in keeps it and prints it, as a phone would show it. */
    String issueCode(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone, code);
        System.out.println("stub-server: SMS code for " + phone + " is " + code);
        return code;
    }

    /** Checks and spends the phone's SMS code. */
    boolean takeCode(String phone, String code) {
        if (code.isEmpty() || !code.equals(smsCodes.get(phone))) {
            return false;
        }
        smsCodes.remove(phone);
        return true;
    }

    public String lastCode(String phone) {
        return smsCodes.get(phone);
    }

    String newToken(String userId) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, userId);
        return token;
    }

    /** The user id the token was issued to, or null. */
    String userOf(String token) {
        return tokens.get(token);
    }

    /** Rows [from, to) of a 1-based page. */
    static JSONArray page(List<?> rows, int page, int size) {
        JSONArray out = new JSONArray();
        if (page < 1 || size < 1) {
            return out;
        }
        for (int i = (page - 1) * size; i < rows.size() && i < page * size; i++) {
            out.add(rows.get(i));
        }
        return out;
    }

    static JSONObject copy(JSONObject row) {
        return new JSONObject(new LinkedHashMap<>(row));
    }
}

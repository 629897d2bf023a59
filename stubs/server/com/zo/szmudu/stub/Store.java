/*
 * Stand-in for the app's three backends (see StubServer): the data they keep, in memory, seeded from
 * the plain data files in stubs/server/data: each file <backend>*.json is a JSON object of tables, and
 * the tables of one backend's files are joined.
 */
package com.zo.szmudu.stub;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

public final class Store {
    private final Path dir;
    private final String name;
    private JSONObject tables;
    private int nextId;
    /** Uploaded files by the path they are served back under. */
    final Map<String, byte[]> files = new HashMap<>();

    Store(Path dir, String name) {
        this.dir = dir;
        this.name = name;
        reset();
    }

    /** Back to the seed data. */
    public synchronized void reset() {
        tables = new JSONObject(true);
        try (DirectoryStream<Path> files = Files.newDirectoryStream(dir, name + "*.json")) {
            for (Path file : files) {
                JSONObject seed = JSON.parseObject(new String(Files.readAllBytes(file), StandardCharsets.UTF_8), Feature.OrderedField);
                for (String table : seed.keySet()) {
                    table(table).addAll(seed.getJSONArray(table));
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + dir, e);
        }
        nextId = 1000;
        files.clear();
    }

    public synchronized JSONArray table(String name) {
        JSONArray t = tables.getJSONArray(name);
        if (t == null) {
            t = new JSONArray();
            tables.put(name, t);
        }
        return t;
    }

    /** The first row of the table whose field equals the value, or null. */
    public synchronized JSONObject find(String table, String field, Object value) {
        for (Object o : table(table)) {
            JSONObject row = (JSONObject) o;
            if (String.valueOf(value).equals(String.valueOf(row.get(field)))) {
                return row;
            }
        }
        return null;
    }

    public synchronized int newId() {
        return nextId++;
    }
}

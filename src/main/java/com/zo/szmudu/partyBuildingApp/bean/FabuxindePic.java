/*
 * Holds the local file path of one image picked for a new experience post; the path can be
 * replaced after creation.
 */
package com.zo.szmudu.partyBuildingApp.bean;

/**
 * 发布心得时选中的一张图片（本地路径）
 */
public class FabuxindePic {

    private String path;

    public FabuxindePic(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}

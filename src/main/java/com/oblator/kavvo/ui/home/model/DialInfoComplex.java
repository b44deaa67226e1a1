/*
 * Holds a custom watch face read from the dial server's JSON through its setters. binUrl names the
 * face file to download, and each Component holds the url list of pictures the user chooses from.
 * The fields stay null or zero for any key the JSON leaves out.
 */
package com.oblator.kavvo.ui.home.model;

import java.util.List;

/**
 * A custom watch face of the dial server, read from its JSON: the face file to install and the
 * components whose pictures (urls) the user picks from.
 */
public class DialInfoComplex {
    private int dialNum;
    private String binUrl;
    /**
     * The size given for the bin file. SimpleFileDownloader's custom start2 only logs a value like
     * this.
     */
    private long binSize;
    private List<Component> components;

    public int getDialNum() {
        return dialNum;
    }

    public void setDialNum(int dialNum) {
        this.dialNum = dialNum;
    }

    public String getBinUrl() {
        return binUrl;
    }

    public void setBinUrl(String binUrl) {
        this.binUrl = binUrl;
    }

    public long getBinSize() {
        return binSize;
    }

    public void setBinSize(long binSize) {
        this.binSize = binSize;
    }

    public List<Component> getComponents() {
        return components;
    }

    public void setComponents(List<Component> components) {
        this.components = components;
    }

    public static class Component {
        private List<String> urls;

        public List<String> getUrls() {
            return urls;
        }

        public void setUrls(List<String> urls) {
            this.urls = urls;
        }
    }

    @Override
    public String toString() {
        // Prints only the number of components, not their urls, and 0 when the list is null.
        return "DialInfoComplex{" +
                "dialNum=" + dialNum +
                ", binUrl='" + binUrl + '\'' +
                ", binSize=" + binSize +
                ", components=" + (components == null ? 0 : components.size()) +
                '}';
    }
}

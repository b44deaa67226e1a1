/*
 * Reads the system build.prop under Android's root directory once, at construction, into an
 * in-memory Properties table, and answers lookups from it with a fallback value. Instances come
 * only from newInstance. An unreadable file makes construction throw IOException, so no
 * half-loaded instance is handed out.
 */
package com.oblator.kavvo.hyUtils;

import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * The system build properties (/system/build.prop), read to recognise vendor systems.
 */
public class BuildProperties {
    private final Properties properties = new Properties();

    private BuildProperties() throws IOException {
        // try-with-resources closes the stream even when load throws.
        try (InputStream in = new FileInputStream(new File(Environment.getRootDirectory(), "build.prop"))) {
            properties.load(in);
        }
    }

    public static BuildProperties newInstance() throws IOException {
        return new BuildProperties();
    }

    /**
     * Returns defaultValue when the name is absent from the file.
     */
    public String getProperty(String name, String defaultValue) {
        return properties.getProperty(name, defaultValue);
    }
}

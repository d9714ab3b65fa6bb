/*
 * Reads the device's build properties into an in-memory Properties table when an instance is made,
 * and answers later lookups from that table, returning the caller's default when a key is absent.
 */
package com.altator.mall.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Reads the system's build properties from /system/build.prop.
 */
public class SystemPropertyReader {

    private final Properties properties = new Properties();

    private SystemPropertyReader() throws IOException {
        InputStream in = new FileInputStream(new File("/system/build.prop"));
        try {
            properties.load(in);
        } finally {
            // Closing in finally releases the file even when load fails.
            in.close();
        }
    }

    /**
     * Throws when the file cannot be read.
     */
    public static SystemPropertyReader getInstance() throws IOException {
        // There is no cached instance: each call opens and parses the file again.
        return new SystemPropertyReader();
    }

    public String getProperty(String key, String def) {
        return properties.getProperty(key, def);
    }
}

/*
 * Checks that ServerUrls.getBaseUrl picks the base address from the static environment code for
 * codes 2, 3, 4 and 7. After each test the code is set back to 5, so later tests in the same JVM
 * see that value.
 */
package com.altator.mall.config;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;

public class ServerUrlsTest {

    @After
    public void reset() {
        ServerUrls.environment = 5;
    }

    @Test
    public void baseUrlFollowsTheEnvironmentCode() {
        ServerUrls.environment = 2;
        assertEquals("https://openapi.dev.store.example/", ServerUrls.getBaseUrl());
        ServerUrls.environment = 3;
        assertEquals("https://openapi.test.store.example/", ServerUrls.getBaseUrl());
        ServerUrls.environment = 4;
        assertEquals("https://openapi.staging.store.example/", ServerUrls.getBaseUrl());
        ServerUrls.environment = 7;
        assertEquals("https://openapi.mall.store.example/", ServerUrls.getBaseUrl());
    }
}

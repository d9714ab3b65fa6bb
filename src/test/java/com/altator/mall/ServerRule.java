package com.altator.mall;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.rules.ExternalResource;

import server.ApiServer;

/** Starts the API server stand-in with its data file for one test and points the app at it. */
public class ServerRule extends ExternalResource {

    public ApiServer server;

    @Override
    protected void before() throws IOException {
        server = new ApiServer(0).seed(new String(
                Files.readAllBytes(Paths.get("stubs/server/data.json")), StandardCharsets.UTF_8));
        System.setProperty("mall.api.url", server.url());
    }

    @Override
    protected void after() {
        System.clearProperty("mall.api.url");
        server.stop();
    }
}

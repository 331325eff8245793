/*
 * Sends a player's source skin URL to the configured HTTP API and returns the stable URL that the
 * API answers with. processSkin runs the blocking work asynchronously. mirrorSkinThroughApi POSTs
 * the JSON body {playerUuid, sourceUrl} and reads the response body. extractPublicUrl then picks
 * the first non-blank field among publicUrl, stableUrl and url. Any exception is logged and
 * rethrown wrapped in a RuntimeException, so the returned future completes exceptionally.
 */
package net.lanraria.skins.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.logging.LogUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;

import org.slf4j.Logger;

public class SkinStorageManager {
    private static final Logger LOGGER = LogUtils.getLogger();

    /**
     * Espelha a skin na API externa e devolve a URL estável retornada por ela.
     */
    public static CompletableFuture<String> processSkin(UUID playerUUID, String sourceUrl) {
        // With no executor given, supplyAsync runs on the common pool, which keeps the HTTP wait
        // off the caller's thread. Callers see failures as exceptional completion, with the
        // RuntimeException as the cause.
        return CompletableFuture.supplyAsync(
                () -> {
                    try {
                        LOGGER.info("Solicitando espelhamento de skin para {} via API externa", playerUUID);
                        // Exceptions from URL parsing, the connection cast, or JSON parsing all
                        // end up in the catch below, because it catches Exception.
                        return mirrorSkinThroughApi(playerUUID, sourceUrl);
                    } catch (Exception e) {
                        LOGGER.error("Erro ao processar skin para {}", playerUUID, e);
                        throw new RuntimeException("Falha ao processar skin", e);
                    }
                });
    }

    private static String mirrorSkinThroughApi(UUID playerUUID, String sourceUrl) throws IOException {
        String apiEndpoint = SkinConfig.SKIN_API_ENDPOINT.get();
        // A null, blank, or placeholder endpoint counts as unconfigured and fails before any
        // connection is opened.
        if (apiEndpoint == null || apiEndpoint.isBlank() || apiEndpoint.contains("example.com")) {
            throw new IOException("Endpoint da API de skins não configurado.");
        }

        HttpURLConnection connection = (HttpURLConnection) new URL(apiEndpoint).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoInput(true);
        connection.setDoOutput(true);
        // The timeouts are read on each call, so a changed config applies to the next request.
        connection.setConnectTimeout(SkinConfig.SKIN_API_CONNECT_TIMEOUT_MS.get());
        connection.setReadTimeout(SkinConfig.SKIN_API_READ_TIMEOUT_MS.get());
        connection.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
        connection.setRequestProperty("Accept", "application/json");
        connection.setRequestProperty("User-Agent", "Lanraria-Skin-Server/1.0");

        String authHeader = SkinConfig.SKIN_API_AUTH_HEADER.get();
        String authValue = SkinConfig.SKIN_API_AUTH_VALUE.get();
        if (authHeader != null && !authHeader.isBlank() && authValue != null && !authValue.isBlank()) {
            connection.setRequestProperty(authHeader, authValue);
        }

        JsonObject payload = new JsonObject();
        payload.addProperty("playerUuid", playerUUID.toString());
        payload.addProperty("sourceUrl", sourceUrl);

        // Closing the writer flushes the JSON body, which must happen before the response code is
        // requested.
        try (OutputStream outputStream = connection.getOutputStream();
                Writer writer = new OutputStreamWriter(outputStream, StandardCharsets.UTF_8)) {
            writer.write(payload.toString());
        }

        // This call completes the request and blocks until the status line arrives or the read
        // timeout expires.
        int responseCode = connection.getResponseCode();
        try (InputStream stream =
                responseCode >= 200 && responseCode < 300 ? connection.getInputStream() : connection.getErrorStream()) {
            String responseBody = readResponseBody(stream);
            // The body is read before this check so the message can quote it. For example, a 401
            // response with body "denied" produces "…código 401: denied".
            if (responseCode < 200 || responseCode >= 300) {
                throw new IOException("API de skins respondeu com código " + responseCode + ": " + responseBody);
            }
            return extractPublicUrl(responseBody);
        } finally {
            // disconnect runs both on a successful return and when an exception is thrown.
            connection.disconnect();
        }
    }

    private static String readResponseBody(InputStream stream) throws IOException {
        // An empty string is returned here. On a 2xx response this makes extractPublicUrl fail
        // with its empty-response error.
        if (stream == null) {
            return "";
        }
        try (Reader reader = new InputStreamReader(stream, StandardCharsets.UTF_8)) {
            StringBuilder builder = new StringBuilder();
            char[] buffer = new char[1024];
            int read;
            // Reads up to 1024 chars per pass until read returns -1 at end of stream.
            while ((read = reader.read(buffer)) != -1) {
                builder.append(buffer, 0, read);
            }
            return builder.toString();
        }
    }

    private static String extractPublicUrl(String responseBody) throws IOException {
        if (responseBody == null || responseBody.isBlank()) {
            throw new IOException("API de skins retornou uma resposta vazia.");
        }

        // A body that is not valid JSON, or whose top level is not an object, throws an unchecked
        // exception here. processSkin catches it.
        JsonObject responseJson = JsonParser.parseString(responseBody).getAsJsonObject();
        // The keys are checked in priority order. For example, {"url":"a","publicUrl":"b"} yields
        // "b".
        String publicUrl = getFirstNonBlankString(responseJson, "publicUrl", "stableUrl", "url");

        if (publicUrl == null || publicUrl.isBlank()) {
            // When no URL field is present, an API-supplied message, error or detail becomes the
            // exception text.
            String errorMessage = getFirstNonBlankString(responseJson, "message", "error", "detail");
            if (errorMessage != null && !errorMessage.isBlank()) {
                throw new IOException(errorMessage);
            }
            throw new IOException("API de skins não retornou um campo 'publicUrl', 'stableUrl' ou 'url'.");
        }

        return publicUrl;
    }

    private static String getFirstNonBlankString(JsonObject jsonObject, String... keys) {
        for (String key : keys) {
            // Missing keys and explicit JSON null values are both skipped.
            if (jsonObject.has(key) && !jsonObject.get(key).isJsonNull()) {
                // Primitive numbers and booleans come back in their string form.
                String value = jsonObject.get(key).getAsString();
                if (value != null && !value.isBlank()) {
                    return value;
                }
            }
        }
        // null means no listed key held a non-blank value.
        return null;
    }
}

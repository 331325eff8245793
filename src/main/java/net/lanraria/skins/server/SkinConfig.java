/*
 * Defines the server settings for the external skin-mirroring API in a ModConfigSpec. The settings
 * are the endpoint, an optional authentication header name and value, and the connect and read
 * timeouts. The static block defines every entry inside one section and then builds SPEC.
 * SkinStorageManager reads the values through get() each time it makes a request.
 */
package net.lanraria.skins.server;

import net.neoforged.neoforge.common.ModConfigSpec;

public class SkinConfig {

    public static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();
    public static final ModConfigSpec SPEC;

    public static final ModConfigSpec.ConfigValue<String> SKIN_API_ENDPOINT;
    public static final ModConfigSpec.ConfigValue<String> SKIN_API_AUTH_HEADER;
    public static final ModConfigSpec.ConfigValue<String> SKIN_API_AUTH_VALUE;
    public static final ModConfigSpec.IntValue SKIN_API_CONNECT_TIMEOUT_MS;
    public static final ModConfigSpec.IntValue SKIN_API_READ_TIMEOUT_MS;

    static {
        // Every entry up to pop() is nested under this section name.
        BUILDER.push("Lanraria Skin Config");

        // SkinStorageManager rejects any endpoint that contains "example.com". With this default,
        // mirroring fails until a real endpoint is configured.
        SKIN_API_ENDPOINT = BUILDER
                .comment(
                        "Endpoint HTTP(S) da API externa responsável por espelhar a skin e devolver uma URL estável.",
                        "Payload enviado: {\"playerUuid\":\"...\",\"sourceUrl\":\"...\"}",
                        "Resposta esperada: {\"publicUrl\":\"https://...\"} ou {\"url\":\"https://...\"}")
                .define("apiEndpoint", "https://example.com/api/skins/mirror");

        // The header is sent only when both the name and the value are non-blank. Because the
        // value below defaults to empty, no authentication is sent by default.
        SKIN_API_AUTH_HEADER = BUILDER
                .comment(
                        "Nome do header de autenticação enviado para a API. Ex.: Authorization ou X-API-Key.",
                        "Deixe vazio para não enviar header de autenticação.")
                .define("apiAuthHeader", "Authorization");

        SKIN_API_AUTH_VALUE = BUILDER
                .comment(
                        "Valor do header de autenticação. Ex.: Bearer meu-token ou a própria chave da API.",
                        "Deixe vazio para não enviar autenticação.")
                .define("apiAuthValue", "");

        // Limited to 1000–60000 ms, with a default of 5000. The read timeout below uses the same
        // range with a default of 10000.
        SKIN_API_CONNECT_TIMEOUT_MS = BUILDER
                .comment("Timeout de conexão com a API externa em milissegundos")
                .defineInRange("apiConnectTimeoutMs", 5000, 1000, 60000);

        SKIN_API_READ_TIMEOUT_MS = BUILDER
                .comment("Timeout de leitura da API externa em milissegundos")
                .defineInRange("apiReadTimeoutMs", 10000, 1000, 60000);

        BUILDER.pop();

        // The section is closed before build(), so SPEC holds the finished tree.
        SPEC = BUILDER.build();
    }
}

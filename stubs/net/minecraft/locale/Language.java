// Stand-in for Minecraft's Language (not the real class): en_us translations read from assets/*/lang/en_us.json on the classpath.
package net.minecraft.locale;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.JarURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.regex.Pattern;

public abstract class Language {
    public static final String DEFAULT = "en_us";
    private static final Pattern LANG_FILE = Pattern.compile("assets/[^/]+/lang/en_us\\.json");
    private static final String[] VANILLA = {
        "gui.done", "Done", "gui.cancel", "Cancel", "gui.yes", "Yes", "gui.no", "No", "gui.ok", "Okay",
        "gui.proceed", "Proceed", "gui.continue", "Continue", "gui.back", "Back", "gui.toTitle", "Back to Title Screen",
        "gui.acknowledge", "Acknowledge", "options.on", "ON", "options.off", "OFF", "connect.failed", "Failed to connect to the server",
        "chat.type.admin", "[%s: %s]", "chat.type.text", "<%s> %s", "chat.type.announcement", "[%s] %s",
        "command.failed", "An unexpected error occurred trying to execute that command",
        "command.unknown.command", "Unknown or incomplete command, see below for error",
        "command.unknown.argument", "Incorrect argument for command", "command.context.here", "<--[HERE]",
        "commands.list.players", "There are %s of a max of %s players online: %s", "commands.list.nameAndId", "%s (%s)",
        "permissions.requires.player", "A player is required to run this command here",
        "permissions.requires.entity", "An entity is required to run this command here",
        "argument.entity.toomany", "Only one entity is allowed, but the provided selector allows more than one",
        "argument.player.toomany", "Only one player is allowed, but the provided selector allows more than one",
        "argument.player.entities", "Only players may be affected by this command, but the provided selector includes entities",
        "argument.entity.notfound.entity", "No entity was found", "argument.entity.notfound.player", "No player was found",
        "argument.entity.invalid", "Invalid name or UUID", "argument.entity.selector.not_allowed", "Selector not allowed",
        "argument.entity.selector.unknown", "Unknown selector type '%s'", "argument.entity.selector.missing", "Missing selector type",
        "argument.entity.options.unknown", "Unknown option '%s'", "argument.entity.options.valueless", "Expected value for option '%s'",
        "argument.entity.options.unterminated", "Expected end of options",
        "argument.entity.options.limit.toosmall", "Limit must be at least 1",
        "argument.entity.options.sort.irreversible", "Invalid or unknown sort type '%s'",
        "argument.entity.options.mode.invalid", "Invalid or unknown game mode '%s'",
        "argument.entity.options.type.invalid", "Invalid or unknown entity type '%s'",
        "argument.player.unknown", "That player does not exist", "argument.id.invalid", "Invalid ID",
        "argument.pos.unloaded", "That position is not loaded", "argument.pos.outofworld", "That position is out of this world!", "argument.pos.outofbounds", "That position is outside the allowed boundaries.",
        "argument.pos3d.incomplete", "Incomplete (expected 3 coordinates)", "argument.pos.missing.double", "Expected a coordinate",
        "argument.pos.missing.int", "Expected a block position",
        "argument.pos.mixed", "Cannot mix world & local coordinates (everything must either use ^ or not)",
        "argument.range.empty", "Expected value or range of values", "argument.range.swapped", "Min cannot be bigger than max",
        "particle.notFound", "Unknown particle: %s", "particle.invalidOptions", "Can't parse particle options: %s", "chat.square_brackets", "[%s]", "gui.days", "%s day(s)", "multiplayer.player.joined", "%s joined the game",
        "multiplayer.player.left", "%s left the game", "multiplayer.disconnect.kicked", "Kicked by an operator"
    };
    private static volatile Language instance = loadDefault();

    /**
     * Minecraft builds its default language from its bundled assets/minecraft/lang/en_us.json
     * alone; this stub starts from the short built-in list above, then lets every en_us.json found
     * on the classpath add or override keys, with later files winning.
     */
    private static Language loadDefault() {
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i < VANILLA.length; i += 2) map.put(VANILLA[i], VANILLA[i + 1]);
        for (URL url : findLangFiles()) {
            // A file that fails to open or parse is skipped without a trace and earlier entries
            // stay in place, whereas Minecraft logs such failures.
            try (InputStream in = url.openStream()) {
                JsonObject json = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
                for (Map.Entry<String, JsonElement> e : json.entrySet()) {
                    // Values are stored as written and non-primitive ones are skipped, whereas
                    // Minecraft rewrites %d and %f style placeholders to %s and rejects
                    // non-primitive values instead of skipping them.
                    if (e.getValue().isJsonPrimitive()) map.put(e.getKey(), e.getValue().getAsString());
                }
            } catch (IOException | RuntimeException ignored) {
            }
        }
        return fromMap(map);
    }

    private static Set<URL> findLangFiles() {
        Set<URL> urls = new LinkedHashSet<>();
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        if (loader == null) loader = Language.class.getClassLoader();
        Set<String> roots = new LinkedHashSet<>();
        try {
            for (String dir : new String[]{"assets", "assets/", "META-INF"}) {
                Enumeration<URL> e = loader.getResources(dir);
                while (e.hasMoreElements()) roots.add(e.nextElement().toString());
            }
        } catch (IOException ignored) {
        }
        // Both the java.class.path entries and the directories or jars holding assets and META-INF
        // resources are scanned, and the set drops a file reached both ways.
        for (String path : System.getProperty("java.class.path", "").split(File.pathSeparator)) if (!path.isEmpty()) scan(new File(path), urls);
        for (String root : roots) {
            try {
                URL url = new URL(root);
                if (url.getProtocol().equals("file")) {
                    File f = new File(url.toURI());
                    scan(f.getParentFile(), urls);
                } else if (url.getProtocol().equals("jar")) {
                    JarURLConnection c = (JarURLConnection) url.openConnection();
                    scan(new File(c.getJarFileURL().toURI()), urls);
                }
            } catch (Exception ignored) {
            }
        }
        return urls;
    }

    private static void scan(File root, Set<URL> out) {
        try {
            if (root.isDirectory()) {
                File[] namespaces = new File(root, "assets").listFiles();
                if (namespaces == null) return;
                for (File ns : namespaces) {
                    File lang = new File(ns, "lang/en_us.json");
                    if (lang.isFile()) out.add(lang.toURI().toURL());
                }
            } else if (root.isFile() && root.getName().endsWith(".jar")) {
                try (JarFile jar = new JarFile(root)) {
                    for (Enumeration<JarEntry> e = jar.entries(); e.hasMoreElements(); ) {
                        String name = e.nextElement().getName();
                        if (LANG_FILE.matcher(name).matches()) out.add(new URL("jar:" + root.toURI().toURL() + "!/" + name));
                    }
                }
            }
        } catch (IOException ignored) {
        }
    }

    private static Language fromMap(Map<String, String> storage) {
        return new Language() {
            @Override public String getOrDefault(String key, String defaultValue) { return storage.getOrDefault(key, defaultValue); }
            @Override public boolean has(String id) { return storage.containsKey(id); }
            @Override public boolean isDefaultRightToLeft() { return false; }
        };
    }

    public static Language getInstance() { return instance; }

    public String getOrDefault(String id) { return getOrDefault(id, id); }

    public abstract String getOrDefault(String key, String defaultValue);

    public abstract boolean has(String id);

    public abstract boolean isDefaultRightToLeft();
}

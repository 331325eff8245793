// Stand-in for FML's EnumProxy (not the real class): holds an added enum value's arguments; getValue() adds the value named by the mod's enumextensions.json entry that points at this proxy.
package net.neoforged.fml.common.asm.enumextension;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.objectweb.asm.Type;

public final class EnumProxy<T extends Enum<T> & IExtensibleEnum> implements IEnumParameterProvider {
    private static final Pattern MOD_ID = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"");
    private static final Pattern EXTENSIONS = Pattern.compile("enumExtensions\\s*=\\s*\"([^\"]+)\"");
    private final Class<T> enumClass;
    private final List<Object> parameters;
    private volatile T value;

    public EnumProxy(Class<T> enumClass, Object... parameters) {
        this.enumClass = enumClass;
        this.parameters = List.of(parameters);
    }

    @Override
    public Object getParameter(int idx, Class<?> type) {
        return type.cast(parameters.get(idx));
    }

    /**
     * The constant is created on the first call here, not when the enum class initializes, so a
     * missing or mismatched entry throws IllegalStateException from this call.
     */
    public T getValue() {
        if (value == null) {
            synchronized (this) {
                if (value == null) value = extend();
            }
        }
        return value;
    }

    // What FML's runtime enum extender does when the enum loads: find this proxy's entry in each mod's enumextensions.json and create the constant.
    private T extend() {
        ClassLoader cl = Thread.currentThread().getContextClassLoader() != null ? Thread.currentThread().getContextClassLoader() : EnumProxy.class.getClassLoader();
        try {
            Enumeration<URL> tomls = cl.getResources("META-INF/neoforge.mods.toml");
            while (tomls.hasMoreElements()) {
                String toml = read(tomls.nextElement().openStream());
                Matcher ext = EXTENSIONS.matcher(toml);
                Matcher mod = MOD_ID.matcher(toml);
                if (!ext.find() || !mod.find()) continue;
                URL json = cl.getResource(ext.group(1));
                if (json == null) throw new IllegalStateException("enumExtensions file not found: " + ext.group(1));
                for (JsonElement e : JsonParser.parseString(read(json.openStream())).getAsJsonObject().getAsJsonArray("entries")) {
                    JsonObject entry = e.getAsJsonObject();
                    if (!entry.get("enum").getAsString().replace('/', '.').equals(enumClass.getName())) continue;
                    JsonElement params = entry.get("parameters");
                    if (params == null || !params.isJsonObject()) continue;
                    JsonObject ref = params.getAsJsonObject();
                    Field field = Class.forName(ref.get("class").getAsString().replace('/', '.'), false, cl).getDeclaredField(ref.get("field").getAsString());
                    field.setAccessible(true);
                    if (!Modifier.isStatic(field.getModifiers()) || field.get(null) != this) continue;
                    String name = entry.get("name").getAsString();
                    if (!name.toLowerCase(java.util.Locale.ROOT).startsWith(mod.group(1) + "_"))
                        throw new IllegalStateException("Enum constant " + name + " must be prefixed with the mod id " + mod.group(1));
                    int argc = Type.getArgumentTypes(entry.get("constructor").getAsString()).length;
                    if (argc != parameters.size())
                        throw new IllegalStateException("Constructor of " + name + " takes " + argc + " arguments, proxy has " + parameters.size());
                    return create(name);
                }
            }
        } catch (ReflectiveOperationException | java.io.IOException ex) {
            throw new IllegalStateException("Cannot extend " + enumClass.getName(), ex);
        }
        throw new IllegalStateException("No enumextensions.json entry points at this EnumProxy of " + enumClass.getName());
    }

    // The stand-in enums take added values through their static extend(String constantName, constructor arguments...).
    private T create(String name) throws ReflectiveOperationException {
        for (Method m : enumClass.getDeclaredMethods()) {
            if (m.getName().equals("extend") && Modifier.isStatic(m.getModifiers()) && m.getParameterCount() == parameters.size() + 1) {
                Object[] args = new Object[parameters.size() + 1];
                args[0] = name;
                for (int i = 0; i < parameters.size(); i++) args[i + 1] = parameters.get(i);
                return enumClass.cast(m.invoke(null, args));
            }
        }
        throw new IllegalStateException(enumClass.getName() + " has no stand-in extend method for " + parameters.size() + " arguments");
    }

    private static String read(InputStream in) throws java.io.IOException {
        try (InputStreamReader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            StringBuilder sb = new StringBuilder();
            char[] buf = new char[4096];
            for (int n; (n = r.read(buf)) > 0; ) sb.append(buf, 0, n);
            return sb.toString();
        }
    }
}

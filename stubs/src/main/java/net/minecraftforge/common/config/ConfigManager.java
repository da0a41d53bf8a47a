// Stand-in for Forge's ConfigManager. The settings of a mod are kept in config/<modid>.cfg in the working
// folder, one "<category name>.<property name>=<value>" a line, by the @Config.Name of each.
package net.minecraftforge.common.config;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConfigManager {
    private static final Map<String, List<Class<?>>> CONFIG_CLASSES = new HashMap<>();

    /** Forge finds the @Config classes by annotation; here the host hands each one over as it loads the mod. */
    public static void register(Class<?> configClass) {
        String modid = configClass.getAnnotation(Config.class).modid();
        CONFIG_CLASSES.computeIfAbsent(modid, key -> new ArrayList<>()).add(configClass);
    }

    /** Loads the stored values into the fields of the categories; a missing file or key keeps the field's value. */
    public static void sync(String modid, Config.Type type) {
        Path file = Paths.get("config", modid + ".cfg");
        // Forge writes a missing file with the defaults; here nothing is created.
        if (!Files.exists(file)) {
            return;
        }
        try {
            Map<String, String> values = new HashMap<>();
            for (String line : Files.readAllLines(file)) {
                int equals = line.indexOf('=');
                if (equals > 0) {
                    values.put(line.substring(0, equals).trim(), line.substring(equals + 1).trim());
                }
            }
            for (Class<?> configClass : CONFIG_CLASSES.getOrDefault(modid, Collections.emptyList())) {
                for (Field category : configClass.getFields()) {
                    if (Modifier.isStatic(category.getModifiers())) {
                        for (Field property : category.getType().getFields()) {
                            set(property, category.get(null), values.get(name(category) + "." + name(property)));
                        }
                    }
                }
            }
        } catch (IOException | IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String name(Field field) {
        Config.Name name = field.getAnnotation(Config.Name.class);
        return name == null ? field.getName() : name.value();
    }

    private static void set(Field field, Object owner, String value) throws IllegalAccessException {
        if (value == null) {
            return;
        }
        Class<?> type = field.getType();
        if (type == boolean.class) {
            field.setBoolean(owner, Boolean.parseBoolean(value));
        } else if (type == int.class) {
            field.setInt(owner, Integer.parseInt(value));
        } else if (type == float.class) {
            field.setFloat(owner, Float.parseFloat(value));
        } else {
            // Forge also parses doubles, enums and arrays; here any other type is given the raw
            // string.
            field.set(owner, value);
        }
    }
}

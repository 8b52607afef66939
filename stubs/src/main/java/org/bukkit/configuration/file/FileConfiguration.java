/* Stand-in for the game server's Bukkit API (see README): only what the plug-in and the stand-in server use. */
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

/**
 * A plugin's YAML settings. Dotted paths walk nested sections. A key missing from the file falls
 * back to the defaults, then to 0, false or an empty list.
 */
public class FileConfiguration {

    private final Object values;
    private final Object defaults;
    private final FileConfigurationOptions options = new FileConfigurationOptions();

    /**
     * Reads the settings.
     *
     * @param file The YAML file; a missing file holds no keys.
     * @param defaultsFile The YAML file of defaults, or null for none.
     */
    public FileConfiguration(File file, URL defaultsFile) {
        try {
            values = file.exists() ? read(Files.newInputStream(file.toPath())) : null;
            defaults = defaultsFile == null ? null : read(defaultsFile.openStream());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static Object read(InputStream input) throws IOException {
        try (input) {
            return new Yaml().load(input);
        }
    }

    /** @return The options of these settings. */
    public FileConfigurationOptions options() {
        return options;
    }

    /**
     * @return The file's value at the path as text, or def when the file lacks the key.
     */
    public String getString(String path, String def) {
        Object value = find(values, path);
        return value == null ? def : value.toString();
    }

    /** @return The whole number at the path, or 0. */
    public int getInt(String path) {
        Object value = get(path);
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }

    /** @return The true or false at the path, or false. */
    public boolean getBoolean(String path) {
        return Boolean.TRUE.equals(get(path));
    }

    /** @return The list at the path, each entry as text, or an empty list. */
    public List<String> getStringList(String path) {
        List<String> list = new ArrayList<String>();
        Object value = get(path);
        if (value instanceof List) {
            for (Object entry : (List<?>) value) {
                list.add(String.valueOf(entry));
            }
        }
        return list;
    }

    private Object get(String path) {
        Object value = find(values, path);
        return value == null ? find(defaults, path) : value;
    }

    private static Object find(Object section, String path) {
        for (String key : path.split("\\.")) {
            if (!(section instanceof Map)) {
                return null;
            }
            section = ((Map<?, ?>) section).get(key);
        }
        return section;
    }
}

// Stand-in for the Spigot API, which can't be had here.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/**
 * A YAML file's values by dotted path ("Timer.Time.D"); a path it lacks is read from the defaults,
 * then as 0 or false.
 */
public abstract class FileConfiguration {

    private final Map<String, Object> root;
    private final FileConfiguration defaults;

    public FileConfiguration(InputStream yaml, FileConfiguration defaults) {
        Map<String, Object> map = yaml == null ? null : new Yaml().load(new InputStreamReader(yaml, StandardCharsets.UTF_8));
        this.root = map == null ? new LinkedHashMap<>() : map;
        this.defaults = defaults;
    }

    private Object get(String path) {
        Object node = root;
        for (String key : path.split("\\."))
            node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
        return node == null && defaults != null ? defaults.get(path) : node;
    }

    public int getInt(String path) {
        // A value that is set but is not a number gives 0 here, where Bukkit would fall back to
        // the default's value.
        Object value = get(path);
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }

    public boolean getBoolean(String path) {
        // Likewise a set non-boolean value gives false here, not the default's value.
        return Boolean.TRUE.equals(get(path));
    }

    @SuppressWarnings("unchecked")
    public void set(String path, Object value) {
        Map<String, Object> section = root;
        String[] keys = path.split("\\.");
        for (int i = 0; i < keys.length - 1; i++)
            section = (Map<String, Object>) section.computeIfAbsent(keys[i], key -> new LinkedHashMap<String, Object>());
        section.put(keys[keys.length - 1], value);
    }

    public void save(File file) throws IOException {
        file.getParentFile().mkdirs();
        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
            new Yaml(options).dump(root, writer);
        }
    }
}

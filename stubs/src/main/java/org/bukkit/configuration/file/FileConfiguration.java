// Stand-in for the Bukkit server, not the server: a YAML config (read and written by snakeyaml)
// whose dotted paths are nested keys, with defaults that answer for missing paths.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	private final Map<String, Object> values = new LinkedHashMap<String, Object>();
	private final Map<String, Object> defaults = new LinkedHashMap<String, Object>();
	private final FileConfigurationOptions options = new FileConfigurationOptions();

	public FileConfigurationOptions options() {
		return options;
	}

	public synchronized void addDefault(String path, Object value) {
		defaults.put(path, value);
	}

	/**
	 * Storing null keeps the path here, so get gives null instead of the default; Bukkit's set
	 * removes the path on null and lets the default answer again.
	 */
	public synchronized void set(String path, Object value) {
		values.put(path, value);
	}

	public synchronized Object get(String path) {
		return values.containsKey(path) ? values.get(path) : defaults.get(path);
	}

	public int getInt(String path) {
		Object value = get(path);
		return value instanceof Number ? ((Number) value).intValue() : 0;
	}

	public String getString(String path) {
		Object value = get(path);
		return value == null ? null : value.toString();
	}

	public synchronized void load(File file) throws IOException {
		try (Reader reader = new FileReader(file)) {
			Object root = new Yaml().load(reader);
			if (root instanceof Map) {
				flatten("", (Map<?, ?>) root);
			}
		}
	}

	private void flatten(String prefix, Map<?, ?> map) {
		for (Map.Entry<?, ?> entry : map.entrySet()) {
			String path = prefix + entry.getKey();
			if (entry.getValue() instanceof Map) {
				flatten(path + ".", (Map<?, ?>) entry.getValue());
			} else {
				values.put(path, entry.getValue());
			}
		}
	}

	@SuppressWarnings("unchecked")
	public synchronized void save(File file) throws IOException {
		Map<String, Object> paths = new LinkedHashMap<String, Object>();
		if (options.copyDefaults()) {
			paths.putAll(defaults);
		}
		paths.putAll(values);
		Map<String, Object> root = new LinkedHashMap<String, Object>();
		for (Map.Entry<String, Object> entry : paths.entrySet()) {
			String[] keys = entry.getKey().split("\\.");
			Map<String, Object> map = root;
			for (int i = 0; i < keys.length - 1; i++) {
				map = (Map<String, Object>) map.computeIfAbsent(keys[i], key -> new LinkedHashMap<String, Object>());
			}
			map.put(keys[keys.length - 1], entry.getValue());
		}
		DumperOptions dumper = new DumperOptions();
		dumper.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		file.getParentFile().mkdirs();
		try (Writer writer = new FileWriter(file)) {
			new Yaml(dumper).dump(root, writer);
		}
	}
}

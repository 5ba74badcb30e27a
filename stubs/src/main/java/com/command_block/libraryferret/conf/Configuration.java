// Stand-in for the configuration library: config/<modId>.properties.
package com.command_block.libraryferret.conf;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class Configuration {
	private static final Map<String, Configuration> CONFIGURATIONS = new HashMap<>();
	private final Properties values = new Properties();

	public static void registry(String modId, Props[] props) {
		Properties values = get(modId).values;
		Path file = Path.of("config", modId + ".properties");
		try {
			if(Files.exists(file))
				try(Reader in = Files.newBufferedReader(file)) {
					values.load(in);
				}
			int saved = values.size();
			for(Props prop : props)
				values.putIfAbsent(prop.key(), prop.defaultValue());
			if(values.size() > saved) {
				Files.createDirectories(file.getParent());
				try(Writer out = Files.newBufferedWriter(file)) {
					values.store(out, modId);
				}
			}
		} catch(IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public static Configuration get(String modId) {
		return CONFIGURATIONS.computeIfAbsent(modId, id -> new Configuration());
	}

	public boolean getBoolOrDefault(Props props) {
		String value = values.getProperty(props.key(), "").trim();
		return Boolean.parseBoolean(value.equals("true") || value.equals("false") ? value : props.defaultValue());
	}

	public int getNumberOrDefault(Props props) {
		try {
			return Integer.parseInt(values.getProperty(props.key(), "").trim());
		} catch(NumberFormatException e) {
			return Integer.parseInt(props.defaultValue());
		}
	}
}

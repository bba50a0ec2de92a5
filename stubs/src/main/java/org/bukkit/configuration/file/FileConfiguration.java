package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/**
 * Stand-in for Bukkit's FileConfiguration: the top-level keys of a YAML file, with defaults behind
 * them. SnakeYAML reads and writes the YAML.
 */
public class FileConfiguration
	{
	private final Map<String, Object> values;
	private final Map<String, Object> defaults;
	private final Options options = new Options();

	/**
	 * Reads file if it exists, and defaults if given.
	 */
	public FileConfiguration(File file, InputStream defaults) throws IOException
		{
		values = file.exists() ? read(Files.readString(file.toPath())) : new LinkedHashMap<>();
		this.defaults = defaults == null ? Map.of() : read(new String(defaults.readAllBytes(), StandardCharsets.UTF_8));
		}

	private static Map<String, Object> read(String yaml)
		{
		Map<String, Object> map = new Yaml().load(yaml);
		return map == null ? new LinkedHashMap<>() : map;
		}

	/**
	 * The value at path as text, or the default where the file sets none.
	 */
	public String getString(String path)
		{
		Object value = values.get(path);
		if (value == null)
			{
			value = defaults.get(path);
			}
		return value == null ? null : value.toString();
		}

	public Options options()
		{
		return options;
		}

	/**
	 * Writes the values to file, first adding each default key they lack when copyDefaults is on.
	 */
	public void save(File file) throws IOException
		{
		if (options.copyDefaults)
			{
			defaults.forEach(values::putIfAbsent);
			}
		DumperOptions dumper = new DumperOptions();
		dumper.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		file.getParentFile().mkdirs();
		Files.writeString(file.toPath(), new Yaml(dumper).dump(values));
		}

	public class Options
		{
		private boolean copyDefaults;

		public Options copyDefaults(boolean value)
			{
			copyDefaults = value;
			return this;
			}
		}
	}

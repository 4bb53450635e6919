// Stand-in for the Bukkit API, which no registry here serves: only what iChunk calls.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.Writer;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/**
 * Top-level YAML settings read from a file, with a second set of defaults for the keys the file
 * lacks.
 */
public class FileConfiguration
{
	private final Map<String, Object> values;
	private final Map<String, Object> defaults;
	
	public FileConfiguration(File file, URL defaults) throws IOException
	{
		this.values = file.exists() ? read(new FileInputStream(file)) : new LinkedHashMap<String, Object>();
		this.defaults = defaults != null ? read(defaults.openStream()) : new LinkedHashMap<String, Object>();
	}
	
	public boolean getBoolean(String path)
	{
		return Boolean.TRUE.equals(get(path));
	}
	
	public int getInt(String path)
	{
		return number(path).intValue();
	}
	
	public double getDouble(String path)
	{
		return number(path).doubleValue();
	}
	
	public void set(String path, Object value)
	{
		this.values.put(path, value);
	}
	
	public void save(File file) throws IOException
	{
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		
		// Unlike Bukkit, which creates missing parent folders first, this writer does not.
		try (Writer out = new FileWriter(file))
		{
			new Yaml(options).dump(this.values, out);
		}
	}
	
	private Object get(String path)
	{
		// A path is one top-level key here, while Bukkit lets dots reach into nested sections.
		return this.values.containsKey(path) ? this.values.get(path) : this.defaults.get(path);
	}
	
	private Number number(String path)
	{
		Object value = get(path);
		return value instanceof Number ? (Number) value : 0;
	}
	
	private static Map<String, Object> read(InputStream in) throws IOException
	{
		try (InputStream stream = in)
		{
			Map<String, Object> map = new Yaml().load(stream);
			return map != null ? map : new LinkedHashMap<String, Object>();
		}
	}
}

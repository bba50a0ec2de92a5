package org.bukkit.plugin.java;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.yaml.snakeyaml.Yaml;

/**
 * Stand-in for the Bukkit server: loads one plug-in from its plugin.yml, enables it, hands it the
 * commands typed at the console and disables it on stop.
 */
public class ConsoleServer
	{
	private final JavaPlugin plugin;
	private final String title;
	private final Map<String, Command> commands = new HashMap<>();

	/**
	 * Loads the plug-in jar (or classes folder), with its data folder under plugins, and enables it.
	 */
	@SuppressWarnings("unchecked")
	public ConsoleServer(File jar, File plugins) throws Exception
		{
		URLClassLoader loader = new URLClassLoader(new URL[] { jar.toURI().toURL() }, getClass().getClassLoader());
		Map<String, Object> description;
		try (InputStream in = loader.findResource("plugin.yml").openStream())
			{
			description = new Yaml().load(in);
			}
		String name = (String) description.get("name");
		title = name + " v" + description.get("version");
		Map<String, Map<String, Object>> declared = (Map<String, Map<String, Object>>) description.getOrDefault("commands", Map.of());
		for (Map.Entry<String, Map<String, Object>> entry : declared.entrySet())
			{
			Map<String, Object> options = entry.getValue() == null ? Map.of() : entry.getValue();
			Command command = new Command(entry.getKey(), (String) options.getOrDefault("usage", "/<command>"),
					(List<String>) options.getOrDefault("aliases", List.of()));
			commands.put(command.getName().toLowerCase(Locale.ROOT), command);
			for (String alias : command.getAliases())
				{
				commands.put(alias.toLowerCase(Locale.ROOT), command);
				}
			}
		plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(name, new File(plugins, name));
		plugin.getLogger().info("Enabling " + title);
		plugin.onEnable();
		}

	/**
	 * Runs one console line, with or without a leading '/', as the given sender.
	 */
	public void dispatch(CommandSender sender, String line)
		{
		String[] words = line.trim().replaceFirst("^/", "").split("\\s+");
		Command command = commands.get(words[0].toLowerCase(Locale.ROOT));
		if (command == null)
			{
			sender.sendMessage("Unknown command: " + words[0]);
			}
		else if (!plugin.onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length)))
			{
			for (String usage : command.getUsage().replace("<command>", words[0]).split("\n"))
				{
				sender.sendMessage(usage);
				}
			}
		}

	public void stop()
		{
		plugin.getLogger().info("Disabling " + title);
		plugin.onDisable();
		}

	/**
	 * Starts with the plug-in jar named first, and reads commands until stop or the end of input.
	 */
	public static void main(String[] args) throws Exception
		{
		System.setProperty("java.util.logging.SimpleFormatter.format", "[%4$s] [%3$s] %5$s%n");
		ConsoleServer server = new ConsoleServer(new File(args[0]), new File("plugins"));
		PrintStream out = new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		String line;
		while ((line = in.readLine()) != null && !line.matches("(?i)\\s*/?stop\\s*"))
			{
			if (!line.isBlank())
				{
				server.dispatch(out::println, line);
				}
			}
		server.stop();
		}
	}

package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.logging.Logger;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;

/**
 * Stand-in for Bukkit's JavaPlugin: the logger, the config.yml in the data folder, and the calls the
 * server makes. ConsoleServer sets it up.
 */
public abstract class JavaPlugin
	{
	private String name;
	private File configFile;
	private FileConfiguration config;

	void init(String name, File dataFolder)
		{
		this.name = name;
		configFile = new File(dataFolder, "config.yml");
		}

	public Logger getLogger()
		{
		return Logger.getLogger(name);
		}

	public FileConfiguration getConfig()
		{
		if (config == null)
			{
			reloadConfig();
			}
		return config;
		}

	/**
	 * Reads config.yml from the data folder again, with the one bundled in the plug-in as defaults.
	 */
	public void reloadConfig()
		{
		try (InputStream defaults = getClass().getClassLoader().getResourceAsStream("config.yml"))
			{
			config = new FileConfiguration(configFile, defaults);
			}
		catch (IOException e)
			{
			throw new UncheckedIOException(e);
			}
		}

	public void saveConfig()
		{
		try
			{
			getConfig().save(configFile);
			}
		catch (IOException e)
			{
			throw new UncheckedIOException(e);
			}
		}

	public void onEnable()
		{
		}

	public void onDisable()
		{
		}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args)
		{
		return false;
		}
	}

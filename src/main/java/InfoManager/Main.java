/*
 * A Bukkit plugin that answers chat commands with fixed text taken from its configuration file. On
 * enable, default values are merged into the saved configuration. Each call to onCommand then
 * reads every message string again from the configuration, so values loaded by the reload
 * subcommand apply from the next command on. Most replies are built as prefix, " >> ", the
 * configured text and " &r<<", with '&' color codes translated, and sent back to the sender. The
 * Staff command matches its single argument against the Staff1 to Staff10 keys and shows the
 * Staff-List entry with the same number.
 */
package InfoManager;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * The class holds no fields of its own; every message comes from the plugin configuration returned
 * by getConfig.
 */
public class Main extends JavaPlugin
	{

	@Override
	public void onEnable()
		{

		getLogger().info("InfoManager has been enabled!");

		// Copying defaults puts any default keys missing from the saved file into the active
		// configuration, and saveConfig then writes them to disk, so the file on disk holds every
		// key the commands read.
		getConfig().options().copyDefaults(true);
		saveConfig();
		}

	@Override
	public void onDisable()
		{
		getLogger().info("InfoManager has been disabled!");
		}

	/**
	 * Returns true whenever a branch sends a reply; the final false makes Bukkit show the
	 * command's usage text to the sender.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args)
		{
		// Every key is read on each call, even keys the matched command never uses, and nothing is
		// kept between calls.
		String prefix = this.getConfig().getString("Prefix");

		String lag = this.getConfig().getString("LagTestMessage");

		String vote = this.getConfig().getString("Vote");

		String donate = this.getConfig().getString("Donate");

		String birth = this.getConfig().getString("Birthday");

		String site = this.getConfig().getString("Site");

		String yt = this.getConfig().getString("YouTube");
		String twit = this.getConfig().getString("Twitter");
		String face = this.getConfig().getString("Facebook");
		String ts3 = this.getConfig().getString("TeamSpeak");
		String PlanetMinecraft = this.getConfig().getString("Planet-Minecraft");
		String Google = this.getConfig().getString("Google");
		String email = this.getConfig().getString("Email");
		// The two edge strings frame each reply; after translation the "&r" in edge2 becomes a
		// reset code, so the closing marks lose any color set by the message.
		String edge = " >> ";
		String edge2 = " &r<<";

		// StaffN holds a name that the Staff command's argument is compared against, ignoring
		// case.
		String staff1 = this.getConfig().getString("Staff1");
		String staff2 = this.getConfig().getString("Staff2");
		String staff3 = this.getConfig().getString("Staff3");
		String staff4 = this.getConfig().getString("Staff4");
		String staff5 = this.getConfig().getString("Staff5");
		String staff6 = this.getConfig().getString("Staff6");
		String staff7 = this.getConfig().getString("Staff7");
		String staff8 = this.getConfig().getString("Staff8");
		String staff9 = this.getConfig().getString("Staff9");
		String staff10 = this.getConfig().getString("Staff10");

		// Staff-ListN is the reply for the name in StaffN; the pairing rests only on the shared
		// number.
		String stafflist1 = this.getConfig().getString("Staff-List1");
		String stafflist2 = this.getConfig().getString("Staff-List2");
		String stafflist3 = this.getConfig().getString("Staff-List3");
		String stafflist4 = this.getConfig().getString("Staff-List4");
		String stafflist5 = this.getConfig().getString("Staff-List5");
		String stafflist6 = this.getConfig().getString("Staff-List6");
		String stafflist7 = this.getConfig().getString("Staff-List7");
		String stafflist8 = this.getConfig().getString("Staff-List8");
		String stafflist9 = this.getConfig().getString("Staff-List9");
		String stafflist10 = this.getConfig().getString("Staff-List10");

		String version = this.getConfig().getString("Version");

		// Command names are compared ignoring case, and each matching branch returns, so one call
		// sends at most one reply group.
		if (cmd.getName().equalsIgnoreCase("LagTest"))
			{
			sender.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix)
					+ ChatColor.translateAlternateColorCodes('&', lag));
			return true;
			}

		if (cmd.getName().equalsIgnoreCase("InfoManager"))
			{
			// With no subcommand the sender gets the three usage lines and nothing else.
			if (args.length < 1)
				{
				sender.sendMessage("/IM reload");
				sender.sendMessage("/IM version");
				sender.sendMessage("/IM help");
				return true;
				}
			if (args[0].equalsIgnoreCase("reload"))
				{
				// reloadConfig re-reads the file from disk; the strings above were already read
				// for this call, so the new values show from the next command.
				reloadConfig();
				sender.sendMessage(ChatColor.RED + "InfoManager has been reloaded!");
				getLogger().info("InfoManager has been reloaded!");
				return true;
				}
			if (args[0].equalsIgnoreCase("version"))
				{
				// The version text is appended after GOLD without translation, so '&' codes inside
				// Version appear as typed, unlike the other replies.
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix)
						+ ChatColor.translateAlternateColorCodes('&', edge) + ChatColor.GOLD
						+ version + ChatColor.translateAlternateColorCodes('&', edge2));
				return true;
				}
			if (args[0].equalsIgnoreCase("help"))
				{
				// The help list is fixed text, with colors alternating blue and green down the
				// list.
				sender.sendMessage(ChatColor.BLUE + "/vote");
				sender.sendMessage(ChatColor.GREEN + "/donate");
				sender.sendMessage(ChatColor.BLUE + "/site");
				sender.sendMessage(ChatColor.GREEN + "/facebook");
				sender.sendMessage(ChatColor.BLUE + "/twitter");
				sender.sendMessage(ChatColor.GREEN + "/google");
				sender.sendMessage(ChatColor.BLUE + "/pmc");
				sender.sendMessage(ChatColor.GREEN + "/ts3");
				sender.sendMessage(ChatColor.BLUE + "/staff");
				return true;
				}
			}
		// An InfoManager call with an unknown first argument leaves its block here; no later name
		// matches InfoManager, so it ends at the final return false.
		if (cmd.getName().equalsIgnoreCase("Vote"))
			{
			// With prefix "&6[Srv]" and Vote "Vote daily", the sender sees "[Srv] >> Vote daily
			// <<" with the prefix in gold and a reset before the closing marks.
			sender.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix)
					+ ChatColor.translateAlternateColorCodes('&', edge)
					+ ChatColor.translateAlternateColorCodes('&', vote)
					+ ChatColor.translateAlternateColorCodes('&', edge2));
			return true;
			}

		if (cmd.getName().equalsIgnoreCase("Donate"))
			{
			sender.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix)
					+ ChatColor.translateAlternateColorCodes('&', edge)
					+ ChatColor.translateAlternateColorCodes('&', donate)
					+ ChatColor.translateAlternateColorCodes('&', edge2));
			return true;
			}

		if (cmd.getName().equalsIgnoreCase("Birthday"))
			{
			sender.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix)
					+ ChatColor.translateAlternateColorCodes('&', edge)
					+ ChatColor.translateAlternateColorCodes('&', birth)
					+ ChatColor.translateAlternateColorCodes('&', edge2));
			return true;
			}
		if (cmd.getName().equalsIgnoreCase("Site"))
			{
			sender.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix)
					+ ChatColor.translateAlternateColorCodes('&', edge)
					+ ChatColor.translateAlternateColorCodes('&', site)
					+ ChatColor.translateAlternateColorCodes('&', edge2));
			return true;
			}
		if (cmd.getName().equalsIgnoreCase("YouTube"))
			{
			sender.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix)
					+ ChatColor.translateAlternateColorCodes('&', edge)
					+ ChatColor.translateAlternateColorCodes('&', yt)
					+ ChatColor.translateAlternateColorCodes('&', edge2));
			return true;
			}
		if (cmd.getName().equalsIgnoreCase("Twitter"))
			{
			sender.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix)
					+ ChatColor.translateAlternateColorCodes('&', edge)
					+ ChatColor.translateAlternateColorCodes('&', twit)
					+ ChatColor.translateAlternateColorCodes('&', edge2));
			return true;
			}
		if (cmd.getName().equalsIgnoreCase("Facebook"))
			{
			sender.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix)
					+ ChatColor.translateAlternateColorCodes('&', edge)
					+ ChatColor.translateAlternateColorCodes('&', face)
					+ ChatColor.translateAlternateColorCodes('&', edge2));
			return true;
			}
		// The TS3 command shows the TeamSpeak key, so the command name and the key name differ.
		if (cmd.getName().equalsIgnoreCase("TS3"))
			{
			sender.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix)
					+ ChatColor.translateAlternateColorCodes('&', edge)
					+ ChatColor.translateAlternateColorCodes('&', ts3)
					+ ChatColor.translateAlternateColorCodes('&', edge2));
			return true;
			}
		// PMC shows the Planet-Minecraft key.
		if (cmd.getName().equalsIgnoreCase("PMC"))
			{
			sender.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix)
					+ ChatColor.translateAlternateColorCodes('&', edge)
					+ ChatColor.translateAlternateColorCodes('&', PlanetMinecraft)
					+ ChatColor.translateAlternateColorCodes('&', edge2));
			return true;
			}
		if (cmd.getName().equalsIgnoreCase("google"))
			{
			sender.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix)
					+ ChatColor.translateAlternateColorCodes('&', edge)
					+ ChatColor.translateAlternateColorCodes('&', Google)
					+ ChatColor.translateAlternateColorCodes('&', edge2));
			return true;
			}
		if (cmd.getName().equalsIgnoreCase("email"))
			{
			sender.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix)
					+ ChatColor.translateAlternateColorCodes('&', edge)
					+ ChatColor.translateAlternateColorCodes('&', email)
					+ ChatColor.translateAlternateColorCodes('&', edge2));
			return true;
			}
		if (cmd.getName().equalsIgnoreCase("Staff"))
			{
			// Staff needs exactly one argument; too few or too many each get a plain message and
			// count as handled.
			if (args.length < 1)
				{
				sender.sendMessage("Not enough arguments!");
				return true;
				}
			if (args.length > 1)
				{
				sender.sendMessage("Too many arguments, fool!");
				return true;
				}
			// Names are checked in order from Staff1 to Staff10, so if two keys hold the same name
			// the lower number's list is shown. equalsIgnoreCase returns false for a null
			// argument, so a missing StaffN key never matches.
			if (args[0].equalsIgnoreCase(staff1))
				{
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix)
						+ ChatColor.translateAlternateColorCodes('&', edge)
						+ ChatColor.translateAlternateColorCodes('&', stafflist1)
						+ ChatColor.translateAlternateColorCodes('&', edge2));
				return true;
				}
			if (args[0].equalsIgnoreCase(staff2))
				{
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix)
						+ ChatColor.translateAlternateColorCodes('&', edge)
						+ ChatColor.translateAlternateColorCodes('&', stafflist2)
						+ ChatColor.translateAlternateColorCodes('&', edge2));
				return true;
				}
			if (args[0].equalsIgnoreCase(staff3))
				{
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix)
						+ ChatColor.translateAlternateColorCodes('&', edge)
						+ ChatColor.translateAlternateColorCodes('&', stafflist3)
						+ ChatColor.translateAlternateColorCodes('&', edge2));
				return true;
				}
			if (args[0].equalsIgnoreCase(staff4))
				{
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix)
						+ ChatColor.translateAlternateColorCodes('&', edge)
						+ ChatColor.translateAlternateColorCodes('&', stafflist4)
						+ ChatColor.translateAlternateColorCodes('&', edge2));
				return true;
				}
			if (args[0].equalsIgnoreCase(staff5))
				{
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix)
						+ ChatColor.translateAlternateColorCodes('&', edge)
						+ ChatColor.translateAlternateColorCodes('&', stafflist5)
						+ ChatColor.translateAlternateColorCodes('&', edge2));
				return true;
				}
			if (args[0].equalsIgnoreCase(staff6))
				{
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix)
						+ ChatColor.translateAlternateColorCodes('&', edge)
						+ ChatColor.translateAlternateColorCodes('&', stafflist6)
						+ ChatColor.translateAlternateColorCodes('&', edge2));
				return true;
				}
			if (args[0].equalsIgnoreCase(staff7))
				{
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix)
						+ ChatColor.translateAlternateColorCodes('&', edge)
						+ ChatColor.translateAlternateColorCodes('&', stafflist7)
						+ ChatColor.translateAlternateColorCodes('&', edge2));
				return true;
				}
			if (args[0].equalsIgnoreCase(staff8))
				{
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix)
						+ ChatColor.translateAlternateColorCodes('&', edge)
						+ ChatColor.translateAlternateColorCodes('&', stafflist8)
						+ ChatColor.translateAlternateColorCodes('&', edge2));
				return true;
				}
			if (args[0].equalsIgnoreCase(staff9))
				{
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix)
						+ ChatColor.translateAlternateColorCodes('&', edge)
						+ ChatColor.translateAlternateColorCodes('&', stafflist9)
						+ ChatColor.translateAlternateColorCodes('&', edge2));
				return true;
				}
			// An argument that matches none of the ten names leaves the block and reaches return
			// false.
			if (args[0].equalsIgnoreCase(staff10))
				{
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix)
						+ ChatColor.translateAlternateColorCodes('&', edge)
						+ ChatColor.translateAlternateColorCodes('&', stafflist10)
						+ ChatColor.translateAlternateColorCodes('&', edge2));
				return true;
				}

			}
		// Reached for any command name not handled above, for unknown InfoManager subcommands and
		// for unmatched staff names.
		return false;
		}
	}

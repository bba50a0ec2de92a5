/*
 * Tests that load the built plug-in into ConsoleServer with a temporary plugins folder, then check
 * the config.yml it writes, its disable log and the replies to console commands. Each test starts
 * its own server through start() or run(). Replies are captured by passing lines::add as the
 * sender, so every message lands in order in one list. Expected strings include the '§' colour
 * codes the plug-in sends.
 */
package InfoManager;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.plugin.java.ConsoleServer;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.yaml.snakeyaml.Yaml;

/**
 * Loads the plug-in as built, with its own plugin.yml and config.yml, into the stand-in server.
 */
class MainTest
	{
	/**
	 * JUnit gives each test a new empty folder, so each test starts with no config.yml.
	 */
	@TempDir
	File plugins;

	private final List<String> lines = new ArrayList<>();

	private ConsoleServer start() throws Exception
		{
		// The built classes folder must hold plugin.yml and config.yml, so the project has to be
		// compiled before these tests run.
		return new ConsoleServer(new File("target/classes"), plugins);
		}

	/**
	 * Each call starts a new server, and the replies to all commands pile up in the shared lines
	 * list.
	 */
	private List<String> run(String... commands) throws Exception
		{
		ConsoleServer server = start();
		for (String command : commands)
			{
			server.dispatch(lines::add, command);
			}
		return lines;
		}

	/**
	 * The frame around a plain reply, e.g. reply("x") gives "§6[§eInfo§6] >> x §r<<".
	 */
	private static String reply(String text)
		{
		return "§6[§eInfo§6] >> " + text + " §r<<";
		}

	private Path config()
		{
		// ConsoleServer names the data folder after the name in plugin.yml.
		return plugins.toPath().resolve("InfoManager/config.yml");
		}

	private static Map<String, Object> yaml(Path file) throws Exception
		{
		return new Yaml().load(Files.readString(file));
		}

	@Test
	void enableWritesBundledDefaults() throws Exception
		{
		start();
		// Parsed maps are compared, so key order and quoting in the file do not matter.
		assertEquals(yaml(Path.of("src/main/resources/config.yml")), yaml(config()));
		}

	@Test
	void enableKeepsSetKeysAndAddsMissingOnes() throws Exception
		{
		Files.createDirectories(config().getParent());
		Files.writeString(config(), "Vote: '&aOwn vote'\n");
		start();
		Map<String, Object> written = yaml(config());
		assertEquals("&aOwn vote", written.get("Vote"));
		// The preset file lacks Site, so this value can only come from the bundled defaults.
		assertEquals("&bhttps://example.com", written.get("Site"));
		assertEquals(yaml(Path.of("src/main/resources/config.yml")).keySet(), written.keySet());
		}

	@Test
	void stopRunsOnDisable() throws Exception
		{
		// The plug-in logger has the same name, so this handler receives its records.
		Logger logger = Logger.getLogger("InfoManager");
		List<String> logged = new ArrayList<>();
		Handler handler = new Handler()
			{
			@Override
			public void publish(LogRecord record)
				{
				logged.add(record.getMessage());
				}

			@Override
			public void flush()
				{
				}

			@Override
			public void close()
				{
				}
			};
		logger.addHandler(handler);
		start().stop();
		// The named logger lives for the whole JVM, so the handler is removed to keep it out of
		// later tests.
		logger.removeHandler(handler);
		assertTrue(logged.contains("InfoManager has been disabled!"));
		}

	@Test
	void lagTest() throws Exception
		{
		assertEquals(List.of("§6[§eInfo§6] §aThe server is running fine."), run("/lagtest"));
		}

	@Test
	void plainReplies() throws Exception
		{
		// The first word is matched after one leading '/' is stripped and case is ignored, so
		// "/vote" and "EMAIL" both resolve.
		assertEquals(List.of(reply("§bVote at https://example.com/vote"), reply("§bDonate at https://example.com/donate"),
				reply("§dThe server opened on 1 January."), reply("§bhttps://example.com"),
				reply("§chttps://example.com/youtube"), reply("§bhttps://example.com/twitter"),
				reply("§9https://example.com/facebook"), reply("§ets.example.com"), reply("§ahttps://example.com/pmc"),
				reply("§chttps://example.com/google"), reply("§finfo@example.com")),
				run("/vote", "donate", "birthday", "site", "youtube", "twitter", "facebook", "ts3", "pmc", "google", "EMAIL"));
		}

	@Test
	void infoManagerMenuAndUnknownArgument() throws Exception
		{
		// "im foo" gets no menu, so the usage from plugin.yml is printed with <command> replaced
		// by "im".
		assertEquals(List.of("/IM reload", "/IM version", "/IM help", "/IM reload", "/IM version", "/IM help",
				"/im <reload|version|help>"), run("im", "infomanager", "im foo"));
		}

	@Test
	void reloadReadsEditedConfig() throws Exception
		{
		ConsoleServer server = start();
		// The first "vote" still gives the old text, so the edit only shows after "im reload".
		Files.writeString(config(), Files.readString(config()).replace("Vote at", "Now vote at"));
		server.dispatch(lines::add, "vote");
		server.dispatch(lines::add, "im reload");
		server.dispatch(lines::add, "vote");
		assertEquals(List.of(reply("§bVote at https://example.com/vote"), "§cInfoManager has been reloaded!",
				reply("§bNow vote at https://example.com/vote")), lines);
		}

	@Test
	void version() throws Exception
		{
		assertEquals(List.of(reply("§61.0")), run("im version"));
		}

	@Test
	void help() throws Exception
		{
		assertEquals(List.of("§9/vote", "§a/donate", "§9/site", "§a/facebook", "§9/twitter", "§a/google", "§9/pmc",
				"§a/ts3", "§9/staff"), run("IM HELP"));
		}

	@Test
	void staff() throws Exception
		{
		// The name is matched whatever its case, and an unknown name falls back to the usage line.
		assertEquals(List.of(reply("§cAdmin §fkeeps the rules."), reply("§5Event §fruns the events."),
				"Not enough arguments!", "Too many arguments, fool!", "/staff <name>"),
				run("staff ADMIN", "staff event", "staff", "staff Admin Helper", "staff Nobody"));
		}
	}

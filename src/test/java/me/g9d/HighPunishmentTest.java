/*
 * Tests the plugin end to end by loading it the way a Bukkit server would: plugin.yml from the
 * classpath, then onEnable, then console lines typed as a player or the console. Each test gets a
 * fresh folder. The helper config(String) writes config.yml and drops the server. The next
 * run(...) then builds a new Server, so onEnable reads the edited file. Everything the console and
 * the players receive goes to one stream, which each run returns as one string.
 */
package me.g9d;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

import org.bukkit.Server;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.yaml.snakeyaml.Yaml;

//runs the plugin as the stand-in server loads it: plugin.yml from the classpath, onEnable, then console lines
class HighPunishmentTest {

	/**
	 * Every plugin reply starts with this. The default "&e&lHighPunishment:" has & turned into §
	 * and gets a trailing space, just as "&aServer:" becomes "§aServer: ".
	 */
	static final String PREFIX = "§e§lHighPunishment: ";

	/**
	 * JUnit makes a new directory per test, so one test's config.yml never reaches another.
	 */
	@TempDir
	File folder;
	/**
	 * The Server hands this stream to the console and to every Player it creates, so all their
	 * lines interleave here in order.
	 */
	final ByteArrayOutputStream out = new ByteArrayOutputStream();
	Server server;

	File config() {
		return new File(folder, "plugins/HighPunishment/config.yml");
	}

	//writes config.yml and has the next run enable the plugin again
	void config(String yaml) throws Exception {
		config().getParentFile().mkdirs();
		Files.writeString(config().toPath(), yaml);
		// A new Server also starts with no players, which is why later runs join Steve again.
		server = null;
	}

	//enables the plugin when needed, then runs the console lines and returns what they printed
	String run(String... lines) throws Exception {
		if(server == null) {
			// Autoflush makes each println reach out before toString reads it.
			server = new Server(folder, new PrintStream(out, true, StandardCharsets.UTF_8));
			server.load(getClass().getClassLoader());
		}
		// Only the current call's lines are returned; output from setup runs is discarded.
		out.reset();
		for(String line : lines) {
			server.run(line);
		}
		return out.toString(StandardCharsets.UTF_8);
	}

	@Test
	void enableWritesDefaultsAndKeepsEditedValues() throws Exception {
		run();
		assertEquals(Map.of("joinmessage", "true", "prefix", "&e&lHighPunishment:", "noperms", "&cYou have insufficient permissions!",
				"kicklineone", "&e&lHighPunishment", "kicklinetwo", "&4You were kicked!", "kicklinethree", "Reason: &c"),
				new Yaml().load(Files.readString(config().toPath())));
		// Saving adds only the keys the file lacks, so the edited prefix survives while the
		// defaults are filled in.
		config("prefix: '&aServer:'\n");
		assertEquals("[CONSOLE] §aServer: §cPlease specify a player!\n", run("/freeze"));
		assertEquals("&aServer:", new Yaml().<Map<String, Object>>load(Files.readString(config().toPath())).get("prefix"));
	}

	@Test
	void joinShowsVersionToPermittedPlayers() throws Exception {
		assertEquals("[Steve] HighPunishment - Version: 1.0\n[Mod] HighPunishment - Version: 1.0\n",
				run("join Steve highpunishment.join", "join Alex", "join Mod highpunishment.*"));
		// Any value other than "true" turns the join message off.
		config("joinmessage: 'yes'\n");
		assertEquals("", run("join Steve highpunishment.join"));
	}

	@Test
	void freezeHoldsPlayerUntilFrozenAgain() throws Exception {
		run("join Steve", "join Mod highpunishment.freeze");
		// The frozen player's move is put back to where it started, and "steve" still finds Steve
		// because lookup ignores case.
		assertEquals("[Mod] " + PREFIX + "§aPlayer Steve has been frozen!\n[Steve] " + PREFIX + "§cYou are frozen!\nSteve is at Location[x=0.0, y=0.0, z=0.0]\n",
				run("Mod /freeze steve", "Steve move 1 2 3"));
		assertEquals("[Mod] " + PREFIX + "§aPlayer Steve has been unfrozen!\nSteve is at Location[x=1.0, y=2.0, z=3.0]\n",
				run("Mod /freeze Steve", "Steve move 1 2 3"));
		// The label hpfreeze is a command of its own in plugin.yml, and it toggles freezing just
		// as /freeze does.
		assertEquals("[Mod] " + PREFIX + "§aPlayer Steve has been frozen!\n[Steve] " + PREFIX + "§cYou are frozen!\nSteve is at Location[x=1.0, y=2.0, z=3.0]\n",
				run("Mod /hpfreeze Steve", "Steve move 4 5 6"));
	}

	@Test
	void muteCancelsChatUntilMutedAgain() throws Exception {
		// Admin is an operator, and hasPermission grants operators every node.
		run("join Steve", "join Mod DeadMines.mute", "join Admin op");
		assertEquals("[Mod] " + PREFIX + "§aPlayer Steve has been muted!\n[Steve] " + PREFIX + "§cYou have been muted!\n[Steve] " + PREFIX + "§cYou are muted!\n",
				run("Mod /mute Steve", "Steve chat hello"));
		assertEquals("[Mod] " + PREFIX + "§aPlayer Steve has been unmuted!\n[Steve] " + PREFIX + "§aYou have been unmuted!\n[Steve] <Steve> hi all\n[Mod] <Steve> hi all\n[Admin] <Steve> hi all\n",
				run("Mod /mute Steve", "Steve chat hi all"));
		assertEquals("[Mod] " + PREFIX + "§cPlayer Admin can not be muted!\n[Admin] " + PREFIX + "§cMod has tried to mute you.\n",
				run("Mod /mute Admin"));
	}

	@Test
	void kickTakesNonOperatorsOffline() throws Exception {
		run("join Steve", "join Mod DeadMines.kick", "join Admin op");
		// The kick lines are joined by newlines. The reason words "spam bot" are each followed by
		// a space. kickPlayer then removes Steve from the online list.
		assertEquals("[Steve] Kicked: §e§lHighPunishment\n§4You were kicked!\n§fReason: §cspam bot \n[Mod] " + PREFIX + "§fKicked player!\n",
				run("Mod /kick steve spam bot"));
		assertNull(server.getPlayer("Steve"));
		assertEquals("[Mod] " + PREFIX + "§cPlayer Admin can not be kicked!\n[Admin] " + PREFIX + "§cMod has tried to kick you.\n",
				run("Mod /kick Admin"));
	}

	@Test
	void kickSkipsLinesSetToNone() throws Exception {
		// A kick line set to none is left out of the kick text.
		config("kicklineone: none\n");
		assertEquals("[Steve] Kicked: §4You were kicked!\n§fReason: §cspam \n[CONSOLE] " + PREFIX + "§fKicked player!\n", run("join Steve", "/kick Steve spam"));
		config("kicklineone: none\nkicklinetwo: none\n");
		assertEquals("[Steve] Kicked: Reason: §cspam \n[CONSOLE] " + PREFIX + "§fKicked player!\n", run("join Steve", "/kick Steve spam"));
	}

	@Test
	void commandsRefuseMissingNamesOfflinePlayersAndSendersWithoutPermission() throws Exception {
		run("join Steve");
		// These usage lines carry the prefix, so the plugin prints them itself. PluginCommand's
		// own fallback would give a bare "Usage: /kick".
		assertEquals("[CONSOLE] " + PREFIX + "§cUsage: /kick [Player] [Reason]\n[CONSOLE] " + PREFIX + "§cUsage: /mute [Player] [Reason (Coming Soon)]\n[CONSOLE] " + PREFIX + "§cPlease specify a player!\n",
				run("/kick", "/mute", "/freeze"));
		assertEquals("[CONSOLE] " + PREFIX + "§cPlayer is not online!\n[CONSOLE] " + PREFIX + "§cCould not find player Alex!\n[CONSOLE] " + PREFIX + "§cCould not find player Alex!\n",
				run("/kick Alex", "/mute Alex", "/hpfreeze Alex"));
		assertEquals(("[Steve] " + PREFIX + "§cYou have insufficient permissions!\n").repeat(3),
				run("Steve /kick", "Steve /mute Steve", "Steve /freeze Steve"));
	}
}

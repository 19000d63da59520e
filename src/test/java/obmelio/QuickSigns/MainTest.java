package obmelio.QuickSigns;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.*;
import java.util.*;

import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.event.block.SignChangeEvent;
import org.junit.jupiter.api.Test;
import org.yaml.snakeyaml.Yaml;

class MainTest {
	static final Map<String, Object> DEFAULTS = new Yaml().load(Main.class.getResourceAsStream("/config.yml"));

	// Runs the stand-in server in target/FOLDER on the built jar, typing the console lines.
	static String run(String folder, String console) throws Exception {
		Path plugins = Files.createDirectories(Path.of("target", folder, "plugins"));
		Files.copy(Path.of("target/QuickSigns.jar"), plugins.resolve("QuickSigns.jar"), StandardCopyOption.REPLACE_EXISTING);
		// The working directory is target/FOLDER, so this relative path resolves to
		// stubs/target/server.jar at the project root.
		Process server = new ProcessBuilder("java", "-jar", "../../stubs/target/server.jar")
				.directory(plugins.getParent().toFile()).redirectErrorStream(true).start();
		server.getOutputStream().write(console.getBytes());
		// Closing stdin ends the server's console loop even without a stop line, so readAllBytes
		// returns once the server exits.
		server.getOutputStream().close();
		return new String(server.getInputStream().readAllBytes());
	}

	@Test
	void startLogsAndWritesTheDefaultConfig() throws Exception {
		assertTrue(run("start", "").contains("[QuickSigns] v1.0 by Nordholm has been enabled!"));
		assertEquals(DEFAULTS, new Yaml().load(Files.readString(Path.of("target/start/plugins/QuickSigns/config.yml"))));
	}

	@Test
	void permittedPlayerGetsEachTypesLinesAndMessage() throws Exception {
		String console = "op alex", shown = "";
		// For n = 1 to 5 the keys run from Sign1-id to Sign5-line4. Each pass adds one console
		// sign line, plus the message and the "Sign shows" line expected for it.
		for (int n = 1; n <= 5; n++) {
			String sign = "Sign" + n + "-";
			console += "\nsign alex [" + DEFAULTS.get(sign + "id") + "]|a|b|c";
			shown += "To alex: [QuickSigns] '" + DEFAULTS.get(sign + "name") + "' sign successfully created.\nSign shows: "
					+ DEFAULTS.get(sign + "line1") + " | " + DEFAULTS.get(sign + "line2") + " | "
					+ DEFAULTS.get(sign + "line3") + " | " + DEFAULTS.get(sign + "line4") + "\n";
		}
		// bob, no operator, keeps his text and is told nothing.
		String out = run("signs", console + "\nsign bob [Shop]|a|b|c");
		assertTrue(out.contains(shown + "Sign shows: [Shop] | a | b | c\n"), out);
	}

	@Test
	void editedConfigIsKeptAndUsedAfterRestart() throws Exception {
		Path config = Files.createDirectories(Path.of("target/edited/plugins/QuickSigns")).resolve("config.yml");
		Files.writeString(config, "Sign2-id: Bank\nSign2-name: Bank\nSign2-line4: Vault\n");
		String out = run("edited", "op alex\nsign alex [Bank]");
		assertTrue(out.contains("'Bank' sign successfully created.\nSign shows: [Info] | Read the | rules first | Vault"), out);
	}

	@Test
	void stopLogsTheDisabledLine() throws Exception {
		assertTrue(run("stop", "stop").contains("[QuickSigns] v1.0 by Nordholm has been disabled!"));
	}

	// The lines of a new sign once Main has taken it from a player who has only QuickSigns.create.ID.
	static String sign(String id, String firstLine) throws Exception {
		String[] lines = { firstLine, "", "", "" };
		Main main = new Main();
		main.init(new Server(), null, new File("target/rules"));
		main.onSignChange(new SignChangeEvent(new Player("alex", false) {
			public boolean hasPermission(String node) {
				return node.equals("QuickSigns.create." + id);
			}
		}, lines));
		return String.join("|", lines);
	}

	@Test
	void onlyTheFirstIdFoundIsTriedAndOnlyWithItsPermission() throws Exception {
		// A line holding both [Info] and [Shop] gives a Shop-only player the same sign as plain
		// [Shop]. An Info-only player's "[Shop] [Info]" stays as typed. A bare Shop without
		// brackets is not matched.
		assertEquals(sign("Shop", "[Shop]"), sign("Shop", "[Info] [Shop]"));
		assertEquals("[Shop] [Info]|||", sign("Info", "[Shop] [Info]"));
		assertEquals("Shop|||", sign("Shop", "Shop"));
	}
}

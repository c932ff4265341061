package de.milavia.timer;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.io.StringReader;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.ConsoleServer;

class TimerTest {
	
	@TempDir
	File folder;
	
	/** Starts the stand-in server on the folder, runs the console lines through it and returns what it printed. */
	private String console(String... lines) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		new ConsoleServer(folder, new PrintStream(out, true, "UTF-8")).console(new BufferedReader(new StringReader(String.join("\n", lines))));
		return "\n" + out.toString("UTF-8");
	}
	
	/** Fails unless the output holds these whole lines in this order. */
	private static void assertShows(String out, String... lines) {
		int from = 0;
		for(String line : lines) {
			int at = out.indexOf("\n" + line + "\n", from);
			assertTrue(at >= 0, "no line \"" + line + "\" after position " + from + " in:" + out);
			from = at + line.length() + 1;
		}
	}
	
	@Test
	void start() throws Exception {
		String out = console("join Alice op", "Alice /timer resume", "wait 65");
		assertShows(out, "[Alice] title: §aTimer fortgesetzt | §7Ausgeführt von Alice", "[Alice] actionbar: §6§l01:05");
		assertTrue(new File(folder, "plugins/Timer/config.yml").isFile());
	}
	
}

package de.milavia.timer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Pattern;

import org.bukkit.Bukkit;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.ConsoleServer;

class TimerTest {
	
	/** Alice's chat with the plugin's prefix. */
	private static final String TOLD_ALICE = "[Alice] chat: §8[§6Timer§8] ";
	/**
	 * Reminder the tests expect Alice, the op, to get while the timer is paused.
	 */
	private static final String REMINDER = "[Alice] chat: §cStarte den Timer mit §7/timer resume";
	
	/**
	 * JUnit gives each test a new empty directory, used as the server folder, so
	 * plugins/Timer/config.yml is absent unless a test writes it.
	 */
	@TempDir
	File folder;
	
	/** Starts the stand-in server on the folder, runs the console lines through it and returns what it printed. */
	private String console(String... lines) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Autoflush plus UTF-8 here and in toString keeps the § colour codes and umlauts intact
		// when read back.
		new ConsoleServer(folder, new PrintStream(out, true, "UTF-8")).console(new BufferedReader(new StringReader(String.join("\n", lines))));
		// The leading newline lets assertShows match the first printed line with the same "\n…\n"
		// pattern as any other.
		return "\n" + out.toString("UTF-8");
	}
	
	/** Runs the console lines on the stand-in server and returns how many tasks are scheduled after the last one. */
	private int tasksAfter(String... lines) throws Exception {
		// A one-element array, since the anonymous reader below can only write through an
		// effectively final local.
		int[] pending = new int[1];
		new ConsoleServer(folder, new PrintStream(new ByteArrayOutputStream())).console(new BufferedReader(new StringReader(String.join("\n", lines))) {
			@Override
			public String readLine() throws IOException {
				// Sampled on every read, including the last one that returns null, so the final
				// value is the count after every line ran but before console() clears the tasks on
				// shutdown.
				pending[0] = Bukkit.getScheduler().getPendingTasks().size();
				return super.readLine();
			}
		});
		return pending[0];
	}
	
	/** Fails unless the output holds these whole lines in this order. */
	private static void assertShows(String out, String... lines) {
		int from = 0;
		for(String line : lines) {
			// Wrapping in newlines forces a whole-line match, so an expected line that is only a
			// prefix of a printed one does not count.
			int at = out.indexOf("\n" + line + "\n", from);
			assertTrue(at >= 0, "no line \"" + line + "\" after position " + from + " in:" + out);
			// Resumes at the newline that ends this match, which the next search needs as its own
			// leading newline; two equal expected lines therefore need two printed ones.
			from = at + line.length() + 1;
		}
	}
	
	@Test
	void resumeAndPause() throws Exception {
		// 65 running seconds show 01:05; after 5 paused seconds and a resume, one more second
		// gives 01:06, so paused time is not counted.
		String out = console("join Alice op", "join Bob", "Alice /timer resume", "wait 65", "Alice /timer pause", "wait 5", "Alice /timer resume", "wait 1");
		assertShows(out, "[Alice] title: §aTimer fortgesetzt | §7Ausgeführt von Alice", "[Bob] title: §aTimer fortgesetzt | §7Ausgeführt von Alice",
				"[Alice] actionbar: §6§l00:01", "[Alice] actionbar: §6§l01:05", "[Bob] title: §eTimer pausiert | §7Ausgeführt von Alice",
				"[Alice] actionbar: §6§lDer Timer ist pausiert", "[Alice] actionbar: §6§l01:06");
		// By the time the server stops, the plugin has written its config under the server folder.
		assertTrue(new File(folder, "plugins/Timer/config.yml").isFile());
	}
	
	@Test
	void timerAnswersAndRefusals() throws Exception {
		// Wrong argument counts give usage, "start" gives an error, reset only points to the setup
		// menu, and Bob, not op, is refused. Once switched off, resume, pause and reset all answer
		// that the timer is off.
		String out = console("join Alice op", "join Bob", "Alice /timer", "Alice /timer pause now", "Alice /timer start", "Alice /timer reset", "Bob /timer resume",
				"Alice /toggletimer", "Alice /timer resume", "Alice /timer pause", "Alice /timer reset");
		assertShows(out, "[Alice] chat: §cVerwendung: §7/timer §9<resume, pause, setup>", "[Alice] chat: §cVerwendung: §7/timer §9<resume, pause, reset>",
				"[Alice] chat: §cFehler!", TOLD_ALICE + "§7Der Timer kann mit §8/timer setup §7resettet werden.", "[Bob] chat: §8[§6Timer§8] §4Keine Rechte!",
				TOLD_ALICE + "§cTimer deaktiviert.", TOLD_ALICE + "§cDer Timer ist deaktiviert.",
				TOLD_ALICE + "§cDer Timer ist deaktiviert.", TOLD_ALICE + "§cDer Timer ist deaktiviert.");
		// No title means no command in this run resumed or paused the timer.
		assertFalse(out.contains("title:"));
	}
	
	@Test
	void toggleTimer() throws Exception {
		// wait 1 lets one paused reminder arrive first; while switched off, damage goes through
		// and the 40 seconds bring no reminder. Once running, the timer cannot be switched off
		// until paused.
		String out = console("join Alice op", "wait 1", "Alice /toggletimer", "Alice damage", "wait 40", "Alice /toggletimer", "Alice /timer resume", "Alice /toggletimer");
		assertShows(out, REMINDER, TOLD_ALICE + "§cTimer deaktiviert.", "[Alice] damage taken", TOLD_ALICE + "§aTimer aktiviert.",
				"[Alice] title: §aTimer fortgesetzt | §7Ausgeführt von Alice", TOLD_ALICE + "§eDer Timer muss pausiert werden.");
		// split with limit -1 keeps trailing empty parts, so the number of pieces minus one is the
		// exact count of reminders.
		assertEquals(1, out.split(Pattern.quote(REMINDER), -1).length - 1);
	}
	
	@Test
	void setupGui() throws Exception {
		// Setup menu slots: 10 pause, 11 resume, 12 reset, 16 advanced settings. Pausing while
		// paused, resuming while running and resetting while running are each refused; after pause
		// and reset, resume starts again from zero.
		String out = console("join Alice op", "Alice /timer setup", "Alice click 10", "Alice click 11", "Alice click 11", "Alice click 12", "wait 3",
				"Alice click 10", "Alice click 12", "Alice click 11", "wait 1", "Alice click 0", "Alice click 16");
		assertShows(out, TOLD_ALICE + "§eDer Timer ist bereits pausiert.", "[Alice] title: §aTimer fortgesetzt | §7Ausgeführt von Alice",
				TOLD_ALICE + "§eTimer läuft bereits", TOLD_ALICE + "§eDer Timer muss erst pausiert werden.", "[Alice] actionbar: §6§l00:03",
				"[Alice] title: §eTimer pausiert | §7Ausgeführt von Alice", "[Alice] title: §cTimer zurückgesetzt | §7Ausgeführt von Alice",
				"[Alice] title: §aTimer fortgesetzt | §7Ausgeführt von Alice");
		// endsWith proves that slot 0, which the menu does not name, printed nothing, and that
		// after the reset the count restarted at 00:01.
		assertTrue(out.endsWith("\n[Alice] actionbar: §6§l00:01\n[Alice] opens §6§lTimer Setup §8(Erweiterte Einstellungen): 10=§6Farbe wechseln, 11=§6Toggle Timer, 18=§cZurück\n"));
	}
	
	@Test
	void settingsGui() throws Exception {
		// In the settings, 11 toggles off, then on, then is refused while running; 10 opens the
		// colours, and each 18 goes back one menu.
		String out = console("join Alice op", "Alice /timer setup", "Alice click 16", "Alice click 11", "Alice click 11", "Alice /timer resume", "Alice click 11",
				"Alice click 10", "Alice click 18", "Alice click 18");
		String settings = "[Alice] opens §6§lTimer Setup §8(Erweiterte Einstellungen): 10=§6Farbe wechseln, 11=§6Toggle Timer, 18=§cZurück";
		assertShows(out, settings, TOLD_ALICE + "§cTimer deaktiviert.", TOLD_ALICE + "§aTimer aktiviert.",
				TOLD_ALICE + "§eDer Timer muss pausiert werden.", "[Alice] opens §6§lTimer Setup §8(Farben wechseln): 0=§6Orange, 1=§2Grün, 2=§dPink, 18=§cZurück",
				settings, "[Alice] opens §6§lTimer Setup: 10=§6Timer pausieren, 11=§6Timer fortsetzen, 12=§6Timer zurücksetzen, 16=§6Erweiterte Einstellungen");
	}
	
	@Test
	void colourGui() throws Exception {
		// Colour menu slots: 0 orange, 1 green, 2 pink. Each choice changes the action-bar text's
		// colour code, so the bar is printed again even while paused.
		String out = console("join Alice op", "wait 1", "Alice /timer setup", "Alice click 16", "Alice click 10", "Alice click 1", "wait 1", "Alice click 2", "wait 1",
				"Alice click 0", "wait 1");
		assertShows(out, "[Alice] actionbar: §6§lDer Timer ist pausiert", TOLD_ALICE + "§e Farbe auf §2Grün §egesetzt.", "[Alice] actionbar: §2§lDer Timer ist pausiert",
				TOLD_ALICE + "§e Farbe auf §dPink §egesetzt.", "[Alice] actionbar: §d§lDer Timer ist pausiert",
				TOLD_ALICE + "§e Farbe auf §6Orange §egesetzt.", "[Alice] actionbar: §6§lDer Timer ist pausiert");
	}
	
	@Test
	void hoursRollIntoADay() throws Exception {
		File config = new File(folder, "plugins/Timer/config.yml");
		config.getParentFile().mkdirs();
		// Saved time 23:59:59, so one running second crosses a full day.
		Files.write(config.toPath(), "Timer:\n  Time:\n    H: 23\n    M: 59\n    S: 59\n".getBytes(StandardCharsets.UTF_8));
		String out = console("join Alice op", "Alice /timer resume", "wait 1");
		// At a full day the display switches to a day count plus hours, minutes and seconds.
		assertShows(out, "[Alice] actionbar: §6§l23:59:59", "[Alice] actionbar: §6Tage:01, 00:00:00");
		assertFalse(out.contains("24:00:00"));
	}
	
	@Test
	void damageOnlyWhileRunningOrSwitchedOff() throws Exception {
		// Before the timer runs, Bob's damage is cancelled and the hint goes to Alice; while
		// running, and once switched off, damage is taken.
		String out = console("join Alice op", "join Bob", "Bob damage", "Alice /timer resume", "Bob damage", "Alice /timer pause", "Alice /toggletimer", "Bob damage");
		assertShows(out, "[Alice] chat: §aStarte den Timer, um Schaden zu bekommen. §8</timer resume>", "[Bob] damage cancelled", "[Bob] damage taken",
				TOLD_ALICE + "§cTimer deaktiviert.", "[Bob] damage taken");
		// Bob, not op, gets no chat at all, the hint included.
		assertFalse(out.contains("[Bob] chat"));
	}
	
	@Test
	void reminderEveryTwentySecondsWhilePaused() throws Exception {
		String out = console("join Alice op", "join Bob", "wait 40", "Alice /timer resume", "wait 40");
		// 40 paused seconds give 2 reminders, one every 20 seconds; the 40 running seconds give
		// none.
		assertEquals(2, out.split(Pattern.quote(REMINDER), -1).length - 1);
		assertFalse(out.contains("[Bob] chat"));
	}
	
	@Test
	void joinLater() throws Exception {
		// Bob joins at 00:02 and sees 00:03 a second later, so a late joiner gets the running
		// display too.
		assertShows(console("join Alice op", "Alice /timer resume", "wait 2", "join Bob", "wait 1"), "[Bob] actionbar: §6§l00:03");
		// One action-bar task for each player online, none for one who has left.
		assertEquals(tasksAfter("join Alice", "join Bob"), tasksAfter("join Alice", "join Bob", "join Carol", "quit Carol", "wait 1"));
	}
	
	@Test
	void lastQuitPauses() throws Exception {
		// Bob leaving keeps the timer running (00:01); when Alice, the last player, leaves, it
		// pauses, as she sees on her return.
		String out = console("join Alice op", "join Bob", "Alice /timer resume", "quit Bob", "wait 1", "quit Alice", "join Alice op", "wait 1");
		assertShows(out, "[Alice] actionbar: §6§l00:01", "[Alice] actionbar: §6§lDer Timer ist pausiert");
	}
	
	@Test
	void stateKeptAcrossRestart() throws Exception {
		// First run: 65 seconds, then green via settings slot 10 and colour slot 1; end of input
		// stops the server, and the next run reads the same folder.
		console("join Alice op", "Alice /timer resume", "wait 65", "Alice /timer setup", "Alice click 16", "Alice click 10", "Alice click 1");
		// Second run resumes from 01:05 in green, then pauses and switches the timer off.
		assertShows(console("join Alice op", "Alice /timer resume", "wait 1", "Alice /timer pause", "Alice /toggletimer"), "[Alice] actionbar: §2§l01:06");
		// Third run: the switch-off persisted, so resume is refused.
		assertShows(console("join Alice op", "Alice /timer resume"), TOLD_ALICE + "§cDer Timer ist deaktiviert.");
	}
	
}

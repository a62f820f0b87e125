/*
 * Runs BaseDictionary on a temporary folder of file names and checks the log that main writes for
 * that folder, then tests splitt and getFileNames on their own.
 */
package ch.melrivan.util.text;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.io.StringWriter;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.apache.log4j.Logger;
import org.apache.log4j.PatternLayout;
import org.apache.log4j.WriterAppender;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class BaseDictionaryTest {
	@TempDir
	Path dir;

	/**
	 * Makes five files, two of them in a subfolder: "Holiday" and "photo" each occur in two names,
	 * while "Holliday" and "Rechnung" occur once.
	 */
	private void createFiles() throws IOException {
		Files.createDirectory(dir.resolve("sub"));
		for (String name : new String[]{"Holiday photo 2019.jpg", "Holiday video.mp4", "Rechnung.txt",
				"sub/Holliday beach.jpg", "sub/photo album.pdf"}) {
			Files.createFile(dir.resolve(name));
		}
	}

	@Test
	public void mainReportsWordsSeenOnce() throws IOException {
		createFiles();
		StringWriter out = new StringWriter();
		// Catches BaseDictionary's log output in a StringWriter, one message per line through
		// %m%n, and the finally block detaches the appender so later tests don't write into it.
		WriterAppender appender = new WriterAppender(new PatternLayout("%m%n"), out);
		Logger logger = Logger.getLogger(BaseDictionary.class);
		logger.addAppender(appender);
		try {
			BaseDictionary.main(new String[]{dir.toString()});
		} finally {
			logger.removeAppender(appender);
		}
		String report = out.toString();
		// The once-seen "Holliday" is matched to "Holiday" with score 0.971 and its file name,
		// "Rechnung" finds no close word, and "Holiday" and "photo", each seen twice, get no line
		// of their own.
		assertTrue(report.contains("Holliday: Holiday (0.971) from file 'Holliday beach.jpg'"), report);
		assertTrue(report.contains("Rechnung: no appripriate close match found"), report);
		assertFalse(report.contains("Holiday:"), report);
		assertFalse(report.contains("photo:"), report);
	}

	@Test
	public void splittDropsExtensionAndSplitsAtSeparatorsAndDigits() {
		BaseDictionary base = new BaseDictionary();
		// Dots, spaces, '-', '_' and '+' all split the name, the final extension is dropped and
		// "2019" leaves no word, while a name with no separator stays a single word.
		assertArrayEquals(new String[]{"a", "b", "c", "d", "e", "f"}, base.splitt("a b.c-d_e+f.txt"));
		assertArrayEquals(new String[]{"Holiday", "photo"}, base.splitt("Holiday photo 2019.jpg"));
		assertArrayEquals(new String[]{"README"}, base.splitt("README"));
	}

	@Test
	public void getFileNamesIsRecursiveAndGivesNamesOnly() throws IOException {
		createFiles();
		BaseDictionary base = new BaseDictionary();
		List<String> names = base.getFileNames(dir.toFile());
		// Sorted so listing order doesn't matter, and the subfolder's files appear by bare name.
		Collections.sort(names);
		assertEquals(Arrays.asList("Holiday photo 2019.jpg", "Holiday video.mp4", "Holliday beach.jpg",
				"Rechnung.txt", "photo album.pdf"), names);
		// A folder that doesn't exist gives an empty list.
		assertTrue(base.getFileNames(new File(dir.toFile(), "missing")).isEmpty());
	}
}

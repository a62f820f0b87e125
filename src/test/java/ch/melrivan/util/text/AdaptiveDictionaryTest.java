/*
 * Checks that AdaptiveDictionary counts ComparableWord entries by their text, lists the words that
 * have an exact count, and returns close words in a map keyed by distance.
 */
package ch.melrivan.util.text;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;
import java.util.TreeMap;

import org.junit.jupiter.api.Test;

public class AdaptiveDictionaryTest {

	/**
	 * Adds each string as its own ComparableWord, so a string given twice counts twice.
	 */
	private AdaptiveDictionary<ComparableWord> dictionary(String... words) {
		AdaptiveDictionary<ComparableWord> dict = new AdaptiveDictionary<ComparableWord>();
		for (String word : words) {
			dict.add(new ComparableWord(word));
		}
		return dict;
	}

	@Test
	public void addCountsWordsOfTheSameText() {
		AdaptiveDictionary<ComparableWord> dict = new AdaptiveDictionary<ComparableWord>();
		// add answers false for text not yet stored and true once the text is already there, and
		// each call still raises the count.
		assertFalse(dict.add(new ComparableWord("word")));
		assertTrue(dict.add(new ComparableWord("word")));
		assertEquals(2, dict.getWordCount(new ComparableWord("word")));
		assertEquals(0, dict.getWordCount(new ComparableWord("other")));
	}

	@Test
	public void findWordsGivesWordsOfTheGivenCount() {
		AdaptiveDictionary<ComparableWord> dict = dictionary("a", "b", "b", "c", "c", "c");
		assertEquals(Arrays.asList(new ComparableWord("a")), dict.findWords(1));
		assertEquals(Arrays.asList(new ComparableWord("b")), dict.findWords(2));
		// findWords matches the count exactly: for 2 it returns only "b" and not "c", and since no
		// word was added four times, 4 gives an empty list.
		assertEquals(Collections.emptyList(), dict.findWords(4));
	}

	@Test
	public void findSimilarWordsKeepsDistancesBelowMaxDist() {
		AdaptiveDictionary<ComparableWord> dict = dictionary("hello", "Hello", "world");
		MissspelledWord word = new MissspelledWord("hello");
		Map<Integer, ComparableWord> expected = new TreeMap<Integer, ComparableWord>();
		expected.put(0, new ComparableWord("hello"));
		// Only distances below the limit are kept. "hello" scores 0 against itself and "Hello"
		// scores 1 because only the case differs, so a limit of 1 keeps one entry and a limit of 2
		// keeps both, while "world" shows up under neither.
		assertEquals(expected, dict.findSimilarWords(word, 1));
		expected.put(1, new ComparableWord("Hello"));
		assertEquals(expected, dict.findSimilarWords(word, 2));
	}
}

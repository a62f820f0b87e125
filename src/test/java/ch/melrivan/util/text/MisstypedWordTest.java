/*
 * Checks the keyboard-based distance of MisstypedWord on the de-CH layout, where
 * KeyboardLayoutFactory returns a context, unlike Locale.US, which gives null.
 */
package ch.melrivan.util.text;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import org.junit.jupiter.api.Test;

public class MisstypedWordTest {

	@Test
	public void distanceFollowsNeighbouringKeys() {
		KeyboardLayoutFactory factory = new KeyboardLayoutFactory();
		assertNull(factory.createKeyBoardContext(Locale.US));
		IKeyboardContext ctx = factory.createKeyBoardContext(new Locale("de", "CH"));
		MisstypedWord w = new MisstypedWord(ctx, "haus");
		assertEquals(0, w.similar(w.newInstance("haus")));
		// Swapping a letter for a nearby key costs 10 for 'j' instead of 'h' and 5 for 'q' instead
		// of 'a', so "jaud" with two swaps of 10 scores 20, while a far key ('p') or a different
		// length gives Integer.MAX_VALUE.
		assertEquals(10, w.similar(w.newInstance("jaus")));
		assertEquals(5, w.similar(w.newInstance("hqus")));
		assertEquals(20, w.similar(w.newInstance("jaud")));
		assertEquals(Integer.MAX_VALUE, w.similar(w.newInstance("paus")));
		assertEquals(Integer.MAX_VALUE, w.similar(w.newInstance("hau")));
		// An instance made through w still compares with "hand" by its own text, and 'm' instead
		// of 'n' costs 10.
		assertEquals(10, new MisstypedWord(ctx, "hand").similar(w.newInstance("hamd")));

		AdaptiveDictionary<ComparableWord> dict = new AdaptiveDictionary<ComparableWord>();
		for (String word : new String[]{"haus", "jaus", "hqus"}) {
			dict.add(new ComparableWord(word));
		}
		Map<Integer, ComparableWord> expected = new TreeMap<Integer, ComparableWord>();
		expected.put(0, new ComparableWord("haus"));
		expected.put(5, new ComparableWord("hqus"));
		expected.put(10, new ComparableWord("jaus"));
		// A limit of 11 keeps all three words, keyed by their distances 0, 5 and 10.
		assertEquals(expected, dict.findSimilarWords(w, 11));
	}
}

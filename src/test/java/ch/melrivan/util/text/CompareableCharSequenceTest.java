/*
 * Tests CompareableCharSequence with the base word "abcdef": evaluateParts reports which pieces of
 * the base occur in another string and at what index, and compareTo builds a word from a head, a
 * character and a tail before comparing.
 */
package ch.melrivan.util.text;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

public class CompareableCharSequenceTest {
	private final CompareableCharSequence base = new CompareableCharSequence("abcdef");

	@Test
	public void evaluatePartsFindsPartsUpToTheEndOfTheWord() {
		// "abc" is found at 2 and "def" at 7 but the filler "yy" is not, and in "zzef" the piece
		// "ef" counts because it runs to the end of the word.
		SubSequenceResult result = base.evaluateParts("xxabcyydef");
		assertTrue(result.contains("abc", 2));
		assertTrue(result.contains("def", 7));
		assertFalse(result.contains("yy", 5));
		assertTrue(base.evaluateParts("zzef").contains("ef", 2));
		assertTrue(base.evaluateParts("abcdef").contains("abcdef", 0));
	}

	@Test
	public void evaluatePartsKeepsRepeatsThatTouchAMatch() {
		// Only a match at 2..3 covers index 3, and only a match at 0..1 covers index 0.
		assertTrue(new CompareableCharSequence("ab").evaluateParts("abab").contains("b", 3));
		assertTrue(new CompareableCharSequence("abc").evaluateParts("ababc").contains("a", 0));
	}

	@Test
	public void compareToJoinsHeadCharacterAndTail() {
		// "ab" + 'c' + "def" rebuilds the base word and scores 0, while 'x' in the middle gives
		// Integer.MAX_VALUE.
		assertEquals(0, base.compareTo("ab", 'c', "def"));
		assertEquals(Integer.MAX_VALUE, base.compareTo("ab", 'x', "def"));
	}
}

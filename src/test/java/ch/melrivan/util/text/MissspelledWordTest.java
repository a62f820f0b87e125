/*
 * similar gives 0 for the same text, 1 when only letter case differs (in one letter or in all),
 * and Integer.MAX_VALUE for a different spelling such as "help".
 */
package ch.melrivan.util.text;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

public class MissspelledWordTest {

	@Test
	public void caseOnlyDifferenceScoresOne() {
		MissspelledWord w = new MissspelledWord("hello");
		assertEquals(0, w.similar(w.newInstance("hello")));
		assertEquals(1, w.similar(w.newInstance("Hello")));
		assertEquals(1, w.similar(w.newInstance("HELLO")));
		assertEquals(Integer.MAX_VALUE, w.similar(w.newInstance("help")));
	}
}

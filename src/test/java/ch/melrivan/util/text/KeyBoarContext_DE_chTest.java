/*
 * Checks the Swiss German layout: toKey maps letters, symbols and "ł" to a key that shows the same
 * character, "j" needs no extra key, and capital "A" carries SHIFT.
 */
package ch.melrivan.util.text;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import org.junit.jupiter.api.Test;

public class KeyBoarContext_DE_chTest {

	@Test
	public void layoutGivesEachCharacterItsOwnPlainKey() {
		KeyBoarContext_DE_ch ctx = new KeyBoarContext_DE_ch();
		for (String c : new String[]{"j", "n", "'", "*", "#", "]", "[", "~", "ł", "A"}) {
			assertEquals(c, ctx.toKey(c).getString());
		}
		assertFalse(ctx.toKey("j").isAugmented());
		assertEquals(ESpecialKey.SHIFT, ctx.toKey("A").getSpecialKey());
	}
}

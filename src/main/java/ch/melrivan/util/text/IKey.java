/*
 * Key on a keyboard: its text, and the special key that augments it, if any.
 */
package ch.melrivan.util.text;

public interface IKey {

	public String getString();
	public boolean isAugmented();
	public ESpecialKey getSpecialKey();
}

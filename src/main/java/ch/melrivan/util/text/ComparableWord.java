/*
 * Wraps a single String so it can act as an IComparableWord. Each method forwards to the String
 * method of the same name, and equality and hash code follow the wrapped text. That lets
 * AdaptiveDictionary use instances as HashMap keys and find them again by their toString value.
 * The only field is final and String is immutable, so an instance never changes after
 * construction.
 */
package ch.melrivan.util.text;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.Locale;

public class ComparableWord implements IComparableWord {
	/**
	 * Every method reads this field, so a null passed to the constructor makes those calls throw
	 * NullPointerException.
	 */
	private final String word;

	/**
	 * Stores the reference as given, with no check.
	 */
	public ComparableWord(String word) {
		super();
		this.word = word;
	}

	@Override
	public char charAt(int index) {
		return word.charAt(index);
	}

	public int codePointAt(int index) {
		return word.codePointAt(index);
	}

	public int codePointBefore(int index) {
		return word.codePointBefore(index);
	}

	public int codePointCount(int beginIndex, int endIndex) {
		return word.codePointCount(beginIndex, endIndex);
	}

	/**
	 * Compares against a plain String in lexicographic order of UTF-16 units, so "abc" against
	 * "abd" gives a negative number; the class itself does not implement Comparable.
	 */
	public int compareTo(String anotherString) {
		return word.compareTo(anotherString);
	}

	public int compareToIgnoreCase(String str) {
		return word.compareToIgnoreCase(str);
	}

	public String concat(String str) {
		return word.concat(str);
	}

	public boolean contains(CharSequence s) {
		return word.contains(s);
	}

	public boolean contentEquals(CharSequence cs) {
		return word.contentEquals(cs);
	}

	public boolean contentEquals(StringBuffer sb) {
		return word.contentEquals(sb);
	}

	public boolean endsWith(String suffix) {
		return word.endsWith(suffix);
	}

	/**
	 * Two ComparableWords are equal when their wrapped Strings are. hashCode matches the String's
	 * hash code.
	 */
	@Override
	public boolean equals(Object anObject) {
		// The instanceof test makes a null argument return false, and a String or another
		// IComparableWord type with the same text is not equal. This matches hashCode, so equal
		// words land in the same HashMap bucket.
		return anObject instanceof ComparableWord && word.equals(((ComparableWord) anObject).word);
	}

	public boolean equalsIgnoreCase(String anotherString) {
		return word.equalsIgnoreCase(anotherString);
	}

	/**
	 * Uses the platform default charset, so the bytes can differ between machines; the overloads
	 * below take an explicit charset.
	 */
	public byte[] getBytes() {
		return word.getBytes();
	}

	public byte[] getBytes(Charset charset) {
		return word.getBytes(charset);
	}

	public byte[] getBytes(String charsetName)
			throws UnsupportedEncodingException {
		return word.getBytes(charsetName);
	}

	public void getChars(int srcBegin, int srcEnd, char[] dst, int dstBegin) {
		word.getChars(srcBegin, srcEnd, dst, dstBegin);
	}

	@Override
	public int hashCode() {
		return word.hashCode();
	}

	public int indexOf(int ch, int fromIndex) {
		return word.indexOf(ch, fromIndex);
	}

	public int indexOf(int ch) {
		return word.indexOf(ch);
	}

	public int indexOf(String str, int fromIndex) {
		return word.indexOf(str, fromIndex);
	}

	public int indexOf(String str) {
		return word.indexOf(str);
	}

	public boolean isEmpty() {
		return word.isEmpty();
	}

	public int lastIndexOf(int ch, int fromIndex) {
		return word.lastIndexOf(ch, fromIndex);
	}

	public int lastIndexOf(int ch) {
		return word.lastIndexOf(ch);
	}

	public int lastIndexOf(String str, int fromIndex) {
		return word.lastIndexOf(str, fromIndex);
	}

	public int lastIndexOf(String str) {
		return word.lastIndexOf(str);
	}

	@Override
	public int length() {
		return word.length();
	}

	public boolean matches(String regex) {
		return word.matches(regex);
	}

	public int offsetByCodePoints(int index, int codePointOffset) {
		return word.offsetByCodePoints(index, codePointOffset);
	}

	public boolean regionMatches(boolean ignoreCase, int toffset,
			String other, int ooffset, int len) {
		return word.regionMatches(ignoreCase, toffset, other, ooffset, len);
	}

	public boolean regionMatches(int toffset, String other, int ooffset, int len) {
		return word.regionMatches(toffset, other, ooffset, len);
	}

	/**
	 * Like the other transforming methods, this returns a plain String rather than a new
	 * ComparableWord, so the result must be wrapped again before it can be used as a dictionary
	 * key.
	 */
	public String replace(char oldChar, char newChar) {
		return word.replace(oldChar, newChar);
	}

	public String replace(CharSequence target, CharSequence replacement) {
		return word.replace(target, replacement);
	}

	public String replaceAll(String regex, String replacement) {
		return word.replaceAll(regex, replacement);
	}

	public String replaceFirst(String regex, String replacement) {
		return word.replaceFirst(regex, replacement);
	}

	public String[] split(String regex, int limit) {
		return word.split(regex, limit);
	}

	public String[] split(String regex) {
		return word.split(regex);
	}

	public boolean startsWith(String prefix, int toffset) {
		return word.startsWith(prefix, toffset);
	}

	public boolean startsWith(String prefix) {
		return word.startsWith(prefix);
	}

	@Override
	public CharSequence subSequence(int beginIndex, int endIndex) {
		return word.subSequence(beginIndex, endIndex);
	}

	public String substring(int beginIndex, int endIndex) {
		return word.substring(beginIndex, endIndex);
	}

	public String substring(int beginIndex) {
		return word.substring(beginIndex);
	}

	public char[] toCharArray() {
		return word.toCharArray();
	}

	/**
	 * Uses the default locale; the Locale overload below gives results that do not depend on the
	 * machine's settings.
	 */
	public String toLowerCase() {
		return word.toLowerCase();
	}

	public String toLowerCase(Locale locale) {
		return word.toLowerCase(locale);
	}

	@Override
	public String toString() {
		// Returns the wrapped text; AdaptiveDictionary keys its name lookup on this value, so it
		// must stay consistent with what equals compares.
		return word.toString();
	}

	public String toUpperCase() {
		return word.toUpperCase();
	}

	public String toUpperCase(Locale locale) {
		return word.toUpperCase(locale);
	}

	public String trim() {
		return word.trim();
	}

}

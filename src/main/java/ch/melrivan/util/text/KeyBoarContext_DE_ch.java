/*
 * Builds, once per instance, a fixed lookup from each character typed on a Swiss German layout to
 * the key that produces it and the keys around it, on the plain, Shift and AltGr layers. The
 * constructor runs initMap, which walks the rows top to bottom and left to right. For each
 * character, initMap fetches Key objects through retrieveKey and stores a ConnectedKey holding
 * that key, an array of keys from the rows below and above, and an array of keys from the same
 * row. retrieveKey caches Keys by character and modifier in tempKeys, so all neighbour lists share
 * instances; the cache is cleared once the map is built. After construction the map is only read:
 * getVerticalNeighbors, getHorizontalNeighbors and toKey look up the given string and return one
 * part of its ConnectedKey.
 */
package ch.melrivan.util.text;

import java.util.HashMap;

/**
 * The keyboard context is that forms the relationship of the keys to their neighbors.
 * This is often different to the character context as keys are special in respect to their
 * neighbors to the left and right (e.g. &lt; relative has no neighbor left and nowhere from abouve,
 * it is easy to get from y)
 */
class KeyBoarContext_DE_ch implements IKeyboardContext {

	/**
	 * Maps the character a key produces to the key together with its neighbours. An AltGr key
	 * that produces the same string as a plain key is put with putIfAbsent, so the plain key stays
	 * the one the lookup methods return.
	 */
	private HashMap<String, ConnectedKey> keyMap = new HashMap<String, ConnectedKey>();
	/**
	 * Cache used only while initMap runs, so that every mention of the same character and modifier
	 * in different neighbour lists refers to one shared Key instance.
	 */
	private HashMap<String, Key> tempKeys = new HashMap<String, Key>();
	
	/**
	 * Creates a new keyboard context for the Swiss German keyboard
	 */
	public KeyBoarContext_DE_ch() {
		// initMap has to run while tempKeys is still filling, because retrieveKey depends on that
		// cache to hand out one Key for each character and modifier pair across all the blocks.
		initMap();
		// Clearing drops only the lookup index, not the Keys, which stay reachable through the
		// ConnectedKey entries in keyMap. retrieveKey is called only from initMap, so nothing
		// reads the empty cache afterwards.
		tempKeys.clear();
	}

	/**
	 * Create a reference of all keys <-> neighbors
	 */
	private void initMap(){
		// Every block below reuses these few locals and sets only the ones it needs. Any variable
		// a block leaves alone still holds the previous block's key, so a block must put into its
		// arrays only the variables it assigned itself.
		IKey kr,k;
		IKey kl;// LeftKey is needed multiple times
		// kbl, kbr, kal and kar fill ConnectedKey's second argument, and kl and kr fill its third.
		// The order inside each array changes from block to block, for example [kbl, kbr, kal,
		// kar] for 'w' but [kbr, kal, kar] for 'q', so a neighbour's position in the array does
		// not tell its direction.
		IKey kbr, kbl, kal, kar;// BottomRightKey, BottomLeftKey, AboveLeftKey, AboveRightKey
		// Notation of keys: bottom, above and left/right
		
		// Initialize keys from left to right, up to down
///////////////////////////////////////////////////////////////////////////////////////////////////////	
		// === 1st row
	
		// Block Key
		kr = retrieveKey("1",null);
		// '§' sits at the left edge of the top row, with nothing above it or to its left. Its
		// vertical array is therefore empty, and its only horizontal neighbour is the plain '1'
		// fetched just before.
		k = retrieveKey("§",null);
		keyMap.put("§", new ConnectedKey(k, new IKey[]{},new IKey[]{kr}));
		// °
		k = retrieveKey("°",ESpecialKey.SHIFT);
		// '°' is on the Shift layer, so its right neighbour is the shifted '+', whose block below
		// mirrors the plain '1' block. Each layer's neighbours stay within that layer.
		kr = retrieveKey("+",ESpecialKey.SHIFT);
		keyMap.put("°", new ConnectedKey(k, new IKey[]{},new IKey[]{kr}));
		// 1
		k = retrieveKey("1",null);
		kl = retrieveKey("§",null);
		kr = retrieveKey("2",null);
		kbr = retrieveKey("q",null);
		// Top-row keys have no row above. '1' gets only the below-right 'q' in its vertical array,
		// and its horizontal array is [§, 2]. Keys from '2' onward get both a below-left and a
		// below-right key.
		keyMap.put("1", new ConnectedKey(k, new IKey[]{kbr},new IKey[]{kl,kr}));
		// +
		k = retrieveKey("+",ESpecialKey.SHIFT);
		kl = retrieveKey("°",ESpecialKey.SHIFT);
		kr = retrieveKey("\"",ESpecialKey.SHIFT);
		// Shift entries point to shifted neighbours, here the uppercase 'Q' created with SHIFT.
		// Moving from one shifted character to a neighbour therefore stays on the Shift layer and
		// never reaches the plain 'q' instance.
		kbr = retrieveKey("Q",ESpecialKey.SHIFT);
		keyMap.put("+", new ConnectedKey(k, new IKey[]{kbr},new IKey[]{kl,kr}));
		// 2
		k = retrieveKey("2",null);
		kl = retrieveKey("1",null);
		kr = retrieveKey("3",null);
		kbl = retrieveKey("q",null);
		kbr = retrieveKey("w",null);
		// The ConnectedKey for '2' receives [q, w] as its second array and [1, 3] as its third.
		// Because retrieveKey caches by value and modifier, this 'q' is the same instance that is
		// later stored as the key of the 'q' entry.
		keyMap.put("2", new ConnectedKey(k, new IKey[]{kbl,kbr},new IKey[]{kl,kr}));
		// "
		k = retrieveKey("\"",ESpecialKey.SHIFT);
		kl = retrieveKey("+",ESpecialKey.SHIFT);
		kr = retrieveKey("*",ESpecialKey.SHIFT);
		kbl = retrieveKey("Q",ESpecialKey.SHIFT);
		kbr = retrieveKey("W",ESpecialKey.SHIFT);
		keyMap.put("\"", new ConnectedKey(k, new IKey[]{kbl,kbr},new IKey[]{kl,kr}));
		// 3
		k = retrieveKey("3",null);
		kl = retrieveKey("2",null);
		kr = retrieveKey("4",null);
		kbl = retrieveKey("w",null);
		kbr = retrieveKey("e",null);
		keyMap.put("3", new ConnectedKey(k, new IKey[]{kbl,kbr},new IKey[]{kl,kr}));
		// *
		k = retrieveKey("*",ESpecialKey.SHIFT);
		kl = retrieveKey("\"",ESpecialKey.SHIFT);
		kr = retrieveKey("ç",ESpecialKey.SHIFT);
		kbl = retrieveKey("W",ESpecialKey.SHIFT);
		kbr = retrieveKey("E",ESpecialKey.SHIFT);
		keyMap.put("*", new ConnectedKey(k, new IKey[]{kbl,kbr},new IKey[]{kl,kr}));
		// @
		k = retrieveKey("@",ESpecialKey.ALTGR);
		kl = retrieveKey("|",ESpecialKey.ALTGR);
		kr = retrieveKey("#",ESpecialKey.ALTGR);
		kbl = retrieveKey("@",ESpecialKey.ALTGR);
		kbr = retrieveKey("ł",ESpecialKey.ALTGR);
		keyMap.put("@", new ConnectedKey(k, new IKey[]{kbl,kbr},new IKey[]{kl,kr}));
		// 4
		k = retrieveKey("4",null);
		kl = retrieveKey("3",null);
		kr = retrieveKey("5",null);
		kbl = retrieveKey("e",null);
		kbr = retrieveKey("r",null);
		keyMap.put("4", new ConnectedKey(k, new IKey[]{kbl,kbr},new IKey[]{kl,kr}));
		// ç
		k = retrieveKey("ç",ESpecialKey.SHIFT);
		kl = retrieveKey("*",ESpecialKey.SHIFT);
		kr = retrieveKey("%",ESpecialKey.SHIFT);
		kbl = retrieveKey("E",ESpecialKey.SHIFT);
		kbr = retrieveKey("R",ESpecialKey.SHIFT);
		keyMap.put("ç", new ConnectedKey(k, new IKey[]{kbl,kbr},new IKey[]{kl,kr}));
		// # ALTGR
		k = retrieveKey("#",ESpecialKey.ALTGR);
		kl = retrieveKey("@",ESpecialKey.ALTGR);
		kr = retrieveKey("¼",ESpecialKey.ALTGR);
		kbl = retrieveKey("ł",ESpecialKey.ALTGR);
		kbr = retrieveKey("€",ESpecialKey.ALTGR);
		// The neighbour Keys fetched here, such as the AltGr 'ł' and '€', are created now if they
		// are not yet cached. Their own entries further down then reuse these instances, so the
		// order of the blocks does not affect sharing.
		keyMap.put("#", new ConnectedKey(k, new IKey[]{kbl,kbr},new IKey[]{kl,kr}));
		// ¼ ALTGR
		k = retrieveKey("¼",ESpecialKey.ALTGR);
		kl = retrieveKey("#",ESpecialKey.ALTGR);
		kr = retrieveKey("½",ESpecialKey.ALTGR);
		kbl = retrieveKey("€",ESpecialKey.ALTGR);
		kbr = retrieveKey("¶",ESpecialKey.ALTGR);
		keyMap.put("¼", new ConnectedKey(k, new IKey[]{kbl,kbr},new IKey[]{kl,kr}));
		// 5
		k = retrieveKey("5",null);
		kl = retrieveKey("4",null);
		kr = retrieveKey("6",null);
		kbl = retrieveKey("r",null);
		kbr = retrieveKey("t",null);
		// Digit blocks repeat one pattern: left and right digits, then the two letters below. For
		// '5' that gives [r, t] and [4, 6].
		keyMap.put("5", new ConnectedKey(k, new IKey[]{kbl,kbr},new IKey[]{kl,kr}));
		// %
		k = retrieveKey("%",ESpecialKey.SHIFT);
		kl = retrieveKey("ç",ESpecialKey.SHIFT);
		kr = retrieveKey("&",ESpecialKey.SHIFT);
		kbl = retrieveKey("R",ESpecialKey.SHIFT);
		kbr = retrieveKey("T",ESpecialKey.SHIFT);
		keyMap.put("%", new ConnectedKey(k, new IKey[]{kbl,kbr},new IKey[]{kl,kr}));
		// ½ ALTGR
		k = retrieveKey("½",ESpecialKey.ALTGR);
		kl = retrieveKey("¼",ESpecialKey.ALTGR);
		kr = retrieveKey("¬",ESpecialKey.ALTGR);
		kbl = retrieveKey("¶",ESpecialKey.ALTGR);
		kbr = retrieveKey("ŧ",ESpecialKey.ALTGR);
		keyMap.put("½", new ConnectedKey(k, new IKey[]{kbl,kbr},new IKey[]{kl,kr}));
		// 6
		k = retrieveKey("6",null);
		kl = retrieveKey("5",null);
		kr = retrieveKey("7",null);
		kbl = retrieveKey("t",null);
		kbr = retrieveKey("z",null);
		keyMap.put("6", new ConnectedKey(k, new IKey[]{kbl,kbr},new IKey[]{kl,kr}));
		// &
		k = retrieveKey("&",ESpecialKey.SHIFT);
		kl = retrieveKey("%",ESpecialKey.SHIFT);
		kr = retrieveKey("/",ESpecialKey.SHIFT);
		kbl = retrieveKey("T",ESpecialKey.SHIFT);
		kbr = retrieveKey("Z",ESpecialKey.SHIFT);
		keyMap.put("&", new ConnectedKey(k, new IKey[]{kbl,kbr},new IKey[]{kl,kr}));
		// ¬ ALTGR
		k = retrieveKey("¬",ESpecialKey.ALTGR);
		kl = retrieveKey("½",ESpecialKey.ALTGR);
		kr = retrieveKey("|",ESpecialKey.ALTGR);
		kbl = retrieveKey("ŧ",ESpecialKey.ALTGR);
		kbr = retrieveKey("←",ESpecialKey.ALTGR);
		// The AltGr layer runs along the top row parallel to the digits. '¬' links sideways to '½'
		// and '|', and below to the AltGr '←' and 'ŧ' of the second row.
		keyMap.put("¬", new ConnectedKey(k, new IKey[]{kbl,kbr},new IKey[]{kl,kr}));
		// 7
		k = retrieveKey("7",null);
		kl = retrieveKey("6",null);
		kr = retrieveKey("8",null);
		kbl = retrieveKey("z",null);
		kbr = retrieveKey("u",null);
		keyMap.put("7", new ConnectedKey(k, new IKey[]{kbl,kbr},new IKey[]{kl,kr}));
		// /
		k = retrieveKey("/",ESpecialKey.SHIFT);
		kl = retrieveKey("&",ESpecialKey.SHIFT);
		kr = retrieveKey("(",ESpecialKey.SHIFT);
		kbl = retrieveKey("Z",ESpecialKey.SHIFT);
		kbr = retrieveKey("U",ESpecialKey.SHIFT);
		keyMap.put("/", new ConnectedKey(k, new IKey[]{kbl,kbr},new IKey[]{kl,kr}));
		// | ALTGR
		k = retrieveKey("|",ESpecialKey.ALTGR);
		kl = retrieveKey("¬",ESpecialKey.ALTGR);
		kr = retrieveKey("¢",ESpecialKey.ALTGR);
		kbl = retrieveKey("←",ESpecialKey.ALTGR);
		kbr = retrieveKey("↓",ESpecialKey.ALTGR);
		keyMap.put("|", new ConnectedKey(k, new IKey[]{kbl,kbr},new IKey[]{kl,kr}));
		// 8
		k = retrieveKey("8",null);
		kl = retrieveKey("7",null);
		kr = retrieveKey("9",null);
		kbl = retrieveKey("u",null);
		kbr = retrieveKey("i",null);
		keyMap.put("8", new ConnectedKey(k, new IKey[]{kbl,kbr},new IKey[]{kl,kr}));
		// (
		k = retrieveKey("(",ESpecialKey.SHIFT);
		kl = retrieveKey("/",ESpecialKey.SHIFT);
		kr = retrieveKey(")",ESpecialKey.SHIFT);
		kbl = retrieveKey("U",ESpecialKey.SHIFT);
		kbr = retrieveKey("I",ESpecialKey.SHIFT);
		keyMap.put("(", new ConnectedKey(k, new IKey[]{kbl,kbr},new IKey[]{kl,kr}));
		// ¢ ALTGR
		k = retrieveKey("¢",ESpecialKey.ALTGR);
		kl = retrieveKey("|",ESpecialKey.ALTGR);
		kr = retrieveKey("]",ESpecialKey.ALTGR);
		kbl = retrieveKey("↓",ESpecialKey.ALTGR);
		kbr = retrieveKey("→",ESpecialKey.ALTGR);
		keyMap.put("¢", new ConnectedKey(k, new IKey[]{kbl,kbr},new IKey[]{kl,kr}));
		// 9
		k = retrieveKey("9",null);
		kl = retrieveKey("8",null);
		kr = retrieveKey("0",null);
		kbl = retrieveKey("i",null);
		kbr = retrieveKey("o",null);
		keyMap.put("9", new ConnectedKey(k, new IKey[]{kbl,kbr},new IKey[]{kl,kr}));
		// )
		k = retrieveKey(")",ESpecialKey.SHIFT);
		kl = retrieveKey("(",ESpecialKey.SHIFT);
		kr = retrieveKey("=",ESpecialKey.SHIFT);
		kbl = retrieveKey("I",ESpecialKey.SHIFT);
		kbr = retrieveKey("O",ESpecialKey.SHIFT);
		keyMap.put(")", new ConnectedKey(k, new IKey[]{kbl,kbr},new IKey[]{kl,kr}));
		// 0
		k = retrieveKey("0",null);
		kl = retrieveKey("9",null);
		// '0' takes the plain ''' as its right neighbour, and below it has 'p' and the next key
		// 'ü'. Punctuation is linked the same way as letters.
		kr = retrieveKey("'",null);
		kbl = retrieveKey("o",null);
		kbr = retrieveKey("p",null);
		keyMap.put("0", new ConnectedKey(k, new IKey[]{kbl,kbr},new IKey[]{kl,kr}));
		// =
		k = retrieveKey("=",ESpecialKey.SHIFT);
		kl = retrieveKey(")",ESpecialKey.SHIFT);
		kr = retrieveKey("?",ESpecialKey.SHIFT);
		kbl = retrieveKey("O",ESpecialKey.SHIFT);
		kbr = retrieveKey("P",ESpecialKey.SHIFT);
		keyMap.put("=", new ConnectedKey(k, new IKey[]{kbl,kbr},new IKey[]{kl,kr}));
		// '
		k = retrieveKey("'",null);
		kl = retrieveKey("0",null);
		kr = retrieveKey("^",null);
		kbl = retrieveKey("p",null);
		kbr = retrieveKey("ü",null);
		// Plain ''' is stored with put before its AltGr twins further down. Because put overwrites
		// and putIfAbsent does not, the plain entry ends up in the map in whatever order the
		// blocks run.
		keyMap.put("'", new ConnectedKey(k, new IKey[]{kbl,kbr},new IKey[]{kl,kr}));
		// ?
		k = retrieveKey("?",ESpecialKey.SHIFT);
		kl = retrieveKey("=",ESpecialKey.SHIFT);
		kr = retrieveKey("`",ESpecialKey.SHIFT);
		kbl = retrieveKey("P",ESpecialKey.SHIFT);
		kbr = retrieveKey("è",ESpecialKey.SHIFT);
		keyMap.put("?", new ConnectedKey(k, new IKey[]{kbl,kbr},new IKey[]{kl,kr}));
		// ' ALTGR
		k = retrieveKey("'",ESpecialKey.ALTGR);
		kl = retrieveKey("}",ESpecialKey.ALTGR);
		kr = retrieveKey("~",ESpecialKey.ALTGR);
		kbl = retrieveKey("þ",ESpecialKey.ALTGR);
		kbr = retrieveKey("[",ESpecialKey.ALTGR);
		// This AltGr ''' ConnectedKey is built but not stored, because ''' already maps to the
		// plain key. Its Keys are still cached in tempKeys and shared as neighbours of other AltGr
		// keys such as '~' and '['.
		keyMap.putIfAbsent("'", new ConnectedKey(k, new IKey[]{kbl,kbr},new IKey[]{kl,kr}));
		// ^
		k = retrieveKey("^",null);
		kl = retrieveKey("'",null);
		kbl = retrieveKey("ü",null);
		kbr = retrieveKey("\"",null);
		// '^' ends the top row, so kr is left unset and not listed. kr still holds the AltGr '~'
		// from the block above, and adding it here would link '^' to that AltGr key.
		keyMap.put("^", new ConnectedKey(k, new IKey[]{kbl,kbr},new IKey[]{kl}));
		// `
		k = retrieveKey("`",ESpecialKey.SHIFT);
		kl = retrieveKey("?",ESpecialKey.SHIFT);
		kbl = retrieveKey("è",ESpecialKey.SHIFT);
		kbr = retrieveKey("!",ESpecialKey.SHIFT);
		keyMap.put("`", new ConnectedKey(k, new IKey[]{kbl,kbr},new IKey[]{kl}));
		// ~ ALTGR
		k = retrieveKey("~",ESpecialKey.ALTGR);
		kl = retrieveKey("'",ESpecialKey.ALTGR);
		kbl = retrieveKey("[",ESpecialKey.ALTGR);
		kbr = retrieveKey("]",ESpecialKey.ALTGR);
		// '~' also ends its row, and it likewise lists only kl. The stale kr from the '`' block,
		// if included, would carry the previous block's value.
		keyMap.put("~", new ConnectedKey(k, new IKey[]{kbl,kbr},new IKey[]{kl}));

		
////////////////////////////////////////////////////////////////////////////////////////////////////////
		// === 2nd row
		// q
		k = retrieveKey("q",null);
		kr = retrieveKey("w",null);
		kbr = retrieveKey("a",null);
		kal = retrieveKey("1",null);
		kar = retrieveKey("2",null);
		// 'q' starts the second row and has no left neighbour. Its vertical array mixes the
		// below-right 'a' with the above-left '1' and the above-right '2', three keys in that
		// order.
		keyMap.put("q", new ConnectedKey(k, new IKey[]{kbr,kal,kar},new IKey[]{kr}));
		// Q
		k = retrieveKey("Q",ESpecialKey.SHIFT);
		kr = retrieveKey("W",ESpecialKey.SHIFT);
		kbr = retrieveKey("A",ESpecialKey.SHIFT);
		kal = retrieveKey("+",ESpecialKey.SHIFT);
		kar = retrieveKey("\"",ESpecialKey.SHIFT);
		// The keys above 'Q' are the shifted '+' and '"'. Their blocks mirror those of '1' and
		// '2', so the Shift layer links up the same way as the plain one.
		keyMap.put("Q", new ConnectedKey(k, new IKey[]{kbr,kal,kar},new IKey[]{kr}));
		// w
		k = retrieveKey("w",null);
		kl = retrieveKey("q",null);
		kr = retrieveKey("e",null);
		kbl = retrieveKey("a",null);
		kbr = retrieveKey("s",null);
		kal = retrieveKey("2",null);
		kar = retrieveKey("3",null);
		keyMap.put("w", new ConnectedKey(k, new IKey[]{kbl,kbr,kal,kar},new IKey[]{kl,kr}));
		// W
		k = retrieveKey("W",ESpecialKey.SHIFT);
		kl = retrieveKey("Q",ESpecialKey.SHIFT);
		kr = retrieveKey("E",ESpecialKey.SHIFT);
		kbl = retrieveKey("A",ESpecialKey.SHIFT);
		kbr = retrieveKey("S",ESpecialKey.SHIFT);
		kal = retrieveKey("\"",ESpecialKey.SHIFT);
		kar = retrieveKey("*",ESpecialKey.SHIFT);
		keyMap.put("W", new ConnectedKey(k, new IKey[]{kbl,kbr,kal,kar},new IKey[]{kl,kr}));		
		// ł ALTGR 
		k = retrieveKey("ł",ESpecialKey.ALTGR);
		kl = retrieveKey("@",ESpecialKey.ALTGR);
		kr = retrieveKey("€",ESpecialKey.ALTGR);
		kbl = retrieveKey("æ",ESpecialKey.ALTGR);
		kbr = retrieveKey("ß",ESpecialKey.ALTGR);
		kal = retrieveKey("@",ESpecialKey.ALTGR);
		kar = retrieveKey("#",ESpecialKey.ALTGR);
		keyMap.put("ł", new ConnectedKey(k, new IKey[]{kbl,kbr,kal,kar},new IKey[]{kl,kr}));
		// e
		k = retrieveKey("e",null);
		kl = retrieveKey("w",null);
		kr = retrieveKey("r",null);
		kbl = retrieveKey("s",null);
		kbr = retrieveKey("d",null);
		kal = retrieveKey("3",null);
		kar = retrieveKey("4",null);
		// Middle-row letters follow one pattern: two keys from the row below, two from the row
		// above, and the left and right keys. For 'e' that is [s, d, 3, 4] and [w, r].
		keyMap.put("e", new ConnectedKey(k, new IKey[]{kbl,kbr,kal,kar},new IKey[]{kl,kr}));
		// E
		k = retrieveKey("E",ESpecialKey.SHIFT);
		kl = retrieveKey("W",ESpecialKey.SHIFT);
		kr = retrieveKey("R",ESpecialKey.SHIFT);
		kbl = retrieveKey("S",ESpecialKey.SHIFT);
		kbr = retrieveKey("D",ESpecialKey.SHIFT);
		kal = retrieveKey("*",ESpecialKey.SHIFT);
		kar = retrieveKey("ç",ESpecialKey.SHIFT);
		keyMap.put("E", new ConnectedKey(k, new IKey[]{kbl,kbr,kal,kar},new IKey[]{kl,kr}));		
		// € ALTGR 
		k = retrieveKey("€",ESpecialKey.ALTGR);
		kl = retrieveKey("ł",ESpecialKey.ALTGR);
		kr = retrieveKey("¶",ESpecialKey.ALTGR);
		kbl = retrieveKey("ß",ESpecialKey.ALTGR);
		kbr = retrieveKey("ð",ESpecialKey.ALTGR);
		kal = retrieveKey("#",ESpecialKey.ALTGR);
		kar = retrieveKey("¼",ESpecialKey.ALTGR);
		// '€' on the AltGr layer links sideways to the AltGr 'ł' and '¶', below to 'ß' and 'ð',
		// and above to '#' and '¼'. This mirrors the plain 'e' block one layer over.
		keyMap.put("€", new ConnectedKey(k, new IKey[]{kbl,kbr,kal,kar},new IKey[]{kl,kr}));

		// r
		k = retrieveKey("r",null);
		kl = retrieveKey("e",null);
		kr = retrieveKey("t",null);
		kbl = retrieveKey("d",null);
		kbr = retrieveKey("f",null);
		kal = retrieveKey("4",null);
		kar = retrieveKey("5",null);
		keyMap.put("r", new ConnectedKey(k, new IKey[]{kbl,kbr,kal,kar},new IKey[]{kl,kr}));
		// R
		k = retrieveKey("R",ESpecialKey.SHIFT);
		kl = retrieveKey("E",ESpecialKey.SHIFT);
		kr = retrieveKey("T",ESpecialKey.SHIFT);
		kbl = retrieveKey("D",ESpecialKey.SHIFT);
		kbr = retrieveKey("F",ESpecialKey.SHIFT);
		kal = retrieveKey("ç",ESpecialKey.SHIFT);
		kar = retrieveKey("%",ESpecialKey.SHIFT);
		keyMap.put("R", new ConnectedKey(k, new IKey[]{kbl,kbr,kal,kar},new IKey[]{kl,kr}));		
		// ¶ ALTGR
		k = retrieveKey("¶",ESpecialKey.ALTGR);
		kl = retrieveKey("€",ESpecialKey.ALTGR);
		kr = retrieveKey("ŧ",ESpecialKey.ALTGR);
		kbl = retrieveKey("ð",ESpecialKey.ALTGR);
		kbr = retrieveKey("đ",ESpecialKey.ALTGR);
		kal = retrieveKey("¼",ESpecialKey.ALTGR);
		kar = retrieveKey("½",ESpecialKey.ALTGR);
		keyMap.put("¶", new ConnectedKey(k, new IKey[]{kbl,kbr,kal,kar},new IKey[]{kl,kr}));
		// t
		k = retrieveKey("t",null);
		kl = retrieveKey("r",null);
		kr = retrieveKey("z",null);
		kbl = retrieveKey("f",null);
		kbr = retrieveKey("g",null);
		kal = retrieveKey("5",null);
		kar = retrieveKey("6",null);
		// For 't' the fetched Keys are f, g, 5 and 6 for the vertical array and r, z for the
		// horizontal array. Each of these is the instance shared with the matching entry's own
		// key.
		keyMap.put("t", new ConnectedKey(k, new IKey[]{kbl,kbr,kal,kar},new IKey[]{kl,kr}));
		// T
		k = retrieveKey("T",ESpecialKey.SHIFT);
		kl = retrieveKey("R",ESpecialKey.SHIFT);
		kr = retrieveKey("Z",ESpecialKey.SHIFT);
		kbl = retrieveKey("F",ESpecialKey.SHIFT);
		kbr = retrieveKey("G",ESpecialKey.SHIFT);
		kal = retrieveKey("%",ESpecialKey.SHIFT);
		kar = retrieveKey("&",ESpecialKey.SHIFT);
		keyMap.put("T", new ConnectedKey(k, new IKey[]{kbl,kbr,kal,kar},new IKey[]{kl,kr}));		
		// ŧ ALTGR
		k = retrieveKey("ŧ",ESpecialKey.ALTGR);
		kl = retrieveKey("¶",ESpecialKey.ALTGR);
		kr = retrieveKey("←",ESpecialKey.ALTGR);
		kbl = retrieveKey("đ",ESpecialKey.ALTGR);
		kbr = retrieveKey("ň",ESpecialKey.ALTGR);
		kal = retrieveKey("½",ESpecialKey.ALTGR);
		kar = retrieveKey("¬",ESpecialKey.ALTGR);
		keyMap.put("ŧ", new ConnectedKey(k, new IKey[]{kbl,kbr,kal,kar},new IKey[]{kl,kr}));
		// z
		k = retrieveKey("z",null);
		kl = retrieveKey("t",null);
		kr = retrieveKey("u",null);
		kbl = retrieveKey("g",null);
		kbr = retrieveKey("h",null);
		kal = retrieveKey("6",null);
		kar = retrieveKey("7",null);
		keyMap.put("z", new ConnectedKey(k, new IKey[]{kbl,kbr,kal,kar},new IKey[]{kl,kr}));
		// Z
		k = retrieveKey("Z",ESpecialKey.SHIFT);
		kl = retrieveKey("T",ESpecialKey.SHIFT);
		kr = retrieveKey("U",ESpecialKey.SHIFT);
		kbl = retrieveKey("G",ESpecialKey.SHIFT);
		kbr = retrieveKey("H",ESpecialKey.SHIFT);
		kal = retrieveKey("&",ESpecialKey.SHIFT);
		kar = retrieveKey("/",ESpecialKey.SHIFT);
		keyMap.put("Z", new ConnectedKey(k, new IKey[]{kbl,kbr,kal,kar},new IKey[]{kl,kr}));		
		// ← ALTGR
		k = retrieveKey("←",ESpecialKey.ALTGR);
		kl = retrieveKey("ŧ",ESpecialKey.ALTGR);
		kr = retrieveKey("↓",ESpecialKey.ALTGR);
		kbl = retrieveKey("ň",ESpecialKey.ALTGR);
		kbr = retrieveKey("ħ",ESpecialKey.ALTGR);
		kal = retrieveKey("¬",ESpecialKey.ALTGR);
		kar = retrieveKey("|",ESpecialKey.ALTGR);
		keyMap.put("←", new ConnectedKey(k, new IKey[]{kbl,kbr,kal,kar},new IKey[]{kl,kr}));
		// u
		k = retrieveKey("u",null);
		kl = retrieveKey("z",null);
		kr = retrieveKey("i",null);
		kbl = retrieveKey("h",null);
		kbr = retrieveKey("j",null);
		kal = retrieveKey("7",null);
		kar = retrieveKey("8",null);
		// 'u' sits between 'z' and 'i'. Its upper neighbours are the digits '7' and '8', and its
		// lower ones are 'h' and 'j'.
		keyMap.put("u", new ConnectedKey(k, new IKey[]{kbl,kbr,kal,kar},new IKey[]{kl,kr}));
		// U
		k = retrieveKey("U",ESpecialKey.SHIFT);
		kl = retrieveKey("Z",ESpecialKey.SHIFT);
		kr = retrieveKey("I",ESpecialKey.SHIFT);
		kbl = retrieveKey("H",ESpecialKey.SHIFT);
		kbr = retrieveKey("J",ESpecialKey.SHIFT);
		kal = retrieveKey("/",ESpecialKey.SHIFT);
		kar = retrieveKey("(",ESpecialKey.SHIFT);
		keyMap.put("U", new ConnectedKey(k, new IKey[]{kbl,kbr,kal,kar},new IKey[]{kl,kr}));		
		// ↓ ALTGR
		k = retrieveKey("↓",ESpecialKey.ALTGR);
		kl = retrieveKey("←",ESpecialKey.ALTGR);
		kr = retrieveKey("→",ESpecialKey.ALTGR);
		kbl = retrieveKey("ħ",ESpecialKey.ALTGR);
		// Some ALTGR neighbours reuse a plain letter such as "j" as their character. The cache is
		// keyed by character and modifier, so this is the ALTGR key for "j", not the plain one.
		kbr = retrieveKey("j",ESpecialKey.ALTGR);
		kal = retrieveKey("|",ESpecialKey.ALTGR);
		kar = retrieveKey("¢",ESpecialKey.ALTGR);
		keyMap.put("↓", new ConnectedKey(k, new IKey[]{kbl,kbr,kal,kar},new IKey[]{kl,kr}));
		// i
		k = retrieveKey("i",null);
		kl = retrieveKey("u",null);
		kr = retrieveKey("o",null);
		kbl = retrieveKey("j",null);
		kbr = retrieveKey("k",null);
		kal = retrieveKey("8",null);
		kar = retrieveKey("9",null);
		keyMap.put("i", new ConnectedKey(k, new IKey[]{kbl,kbr,kal,kar},new IKey[]{kl,kr}));
		// I
		k = retrieveKey("I",ESpecialKey.SHIFT);
		kl = retrieveKey("U",ESpecialKey.SHIFT);
		kr = retrieveKey("O",ESpecialKey.SHIFT);
		kbl = retrieveKey("J",ESpecialKey.SHIFT);
		kbr = retrieveKey("K",ESpecialKey.SHIFT);
		kal = retrieveKey("(",ESpecialKey.SHIFT);
		kar = retrieveKey(")",ESpecialKey.SHIFT);
		keyMap.put("I", new ConnectedKey(k, new IKey[]{kbl,kbr,kal,kar},new IKey[]{kl,kr}));		
		// → ALTGR
		k = retrieveKey("→",ESpecialKey.ALTGR);
		kl = retrieveKey("↓",ESpecialKey.ALTGR);
		kr = retrieveKey("ø",ESpecialKey.ALTGR);
		kbl = retrieveKey("j",ESpecialKey.ALTGR);
		kbr = retrieveKey("ĸ",ESpecialKey.ALTGR);
		kal = retrieveKey("¢",ESpecialKey.ALTGR);
		kar = retrieveKey("]",ESpecialKey.ALTGR);
		// '→' uses the AltGr 'j' as its below-left neighbour. As with '↓', this is the instance
		// cached under 'j' with ALTGR, which differs from the plain 'j' used by 'i'.
		keyMap.put("→", new ConnectedKey(k, new IKey[]{kbl,kbr,kal,kar},new IKey[]{kl,kr}));
		// o
		k = retrieveKey("o",null);
		kl = retrieveKey("i",null);
		kr = retrieveKey("p",null);
		kbl = retrieveKey("k",null);
		kbr = retrieveKey("l",null);
		kal = retrieveKey("9",null);
		kar = retrieveKey("0",null);
		keyMap.put("o", new ConnectedKey(k, new IKey[]{kbl,kbr,kal,kar},new IKey[]{kl,kr}));
		// O
		k = retrieveKey("O",ESpecialKey.SHIFT);
		kl = retrieveKey("I",ESpecialKey.SHIFT);
		kr = retrieveKey("P",ESpecialKey.SHIFT);
		kbl = retrieveKey("K",ESpecialKey.SHIFT);
		kbr = retrieveKey("L",ESpecialKey.SHIFT);
		kal = retrieveKey(")",ESpecialKey.SHIFT);
		kar = retrieveKey("=",ESpecialKey.SHIFT);
		keyMap.put("O", new ConnectedKey(k, new IKey[]{kbl,kbr,kal,kar},new IKey[]{kl,kr}));		
		// ø ALTGR
		k = retrieveKey("ø",ESpecialKey.ALTGR);
		kl = retrieveKey("→",ESpecialKey.ALTGR);
		kr = retrieveKey("þ",ESpecialKey.ALTGR);
		kbl = retrieveKey("ĸ",ESpecialKey.ALTGR);
		kbr = retrieveKey("ł",ESpecialKey.ALTGR);
		kal = retrieveKey("]",ESpecialKey.ALTGR);
		kar = retrieveKey("}",ESpecialKey.ALTGR);
		keyMap.put("ø", new ConnectedKey(k, new IKey[]{kbl,kbr,kal,kar},new IKey[]{kl,kr}));
		// p
		k = retrieveKey("p",null);
		kl = retrieveKey("o",null);
		kr = retrieveKey("ü",null);
		kbl = retrieveKey("l",null);
		kbr = retrieveKey("ö",null);
		kal = retrieveKey("0",null);
		kar = retrieveKey("'",null);
		// 'p' reaches the umlaut keys: 'ü' to its right and 'ö' below-right. Above it are '0' and
		// the plain '''.
		keyMap.put("p", new ConnectedKey(k, new IKey[]{kbl,kbr,kal,kar},new IKey[]{kl,kr}));
		// P
		k = retrieveKey("P",ESpecialKey.SHIFT);
		kl = retrieveKey("O",ESpecialKey.SHIFT);
		kr = retrieveKey("è",ESpecialKey.SHIFT);
		kbl = retrieveKey("L",ESpecialKey.SHIFT);
		kbr = retrieveKey("é",ESpecialKey.SHIFT);
		kal = retrieveKey("=",ESpecialKey.SHIFT);
		kar = retrieveKey("?",ESpecialKey.SHIFT);
		keyMap.put("P", new ConnectedKey(k, new IKey[]{kbl,kbr,kal,kar},new IKey[]{kl,kr}));		
		// þ ALTGR
		k = retrieveKey("þ",ESpecialKey.ALTGR);
		kl = retrieveKey("ø",ESpecialKey.ALTGR);
		kr = retrieveKey("[",ESpecialKey.ALTGR);
		kbl = retrieveKey("ł",ESpecialKey.ALTGR);
		kbr = retrieveKey("'",ESpecialKey.ALTGR);
		kal = retrieveKey("}",ESpecialKey.ALTGR);
		kar = retrieveKey("'",ESpecialKey.ALTGR);
		keyMap.put("þ", new ConnectedKey(k, new IKey[]{kbl,kbr,kal,kar},new IKey[]{kl,kr}));
		// ü
		k = retrieveKey("ü",null);
		kl = retrieveKey("p",null);
		kr = retrieveKey("\"",null);
		kbl = retrieveKey("ö",null);
		kbr = retrieveKey("ä",null);
		kal = retrieveKey("'",null);
		kar = retrieveKey("^",null);
		// 'ü' lists the plain '"' as its right neighbour and '^' as its above-right one. These are
		// the same instances that '^' and 'ä' refer to.
		keyMap.put("ü", new ConnectedKey(k, new IKey[]{kbl,kbr,kal,kar},new IKey[]{kl,kr}));

		// è
		k = retrieveKey("è",ESpecialKey.SHIFT);
		kl = retrieveKey("P",ESpecialKey.SHIFT);
		kr = retrieveKey("!",ESpecialKey.SHIFT);
		kbl = retrieveKey("é",ESpecialKey.SHIFT);
		kbr = retrieveKey("à",ESpecialKey.SHIFT);
		kal = retrieveKey("?",ESpecialKey.SHIFT);
		kar = retrieveKey("`",ESpecialKey.SHIFT);
		// 'è' is on the Shift layer, with 'P' to its left and '!' to its right. Its shared Key is
		// also the above neighbour of 'é' and 'à', so all these entries reach one instance.
		keyMap.put("è", new ConnectedKey(k, new IKey[]{kbl,kbr,kal,kar},new IKey[]{kl,kr}));
		// [ ALTGR
		k = retrieveKey("[",ESpecialKey.ALTGR);
		kl = retrieveKey("þ",ESpecialKey.ALTGR);
		kr = retrieveKey("]",ESpecialKey.ALTGR);
		kbl = retrieveKey("'",ESpecialKey.ALTGR);
		kbr = retrieveKey("{",ESpecialKey.ALTGR);
		kal = retrieveKey("'",ESpecialKey.ALTGR);
		kar = retrieveKey("~",ESpecialKey.ALTGR);
		keyMap.put("[", new ConnectedKey(k, new IKey[]{kbl,kbr,kal,kar},new IKey[]{kl,kr}));
		// !
		k = retrieveKey("!",ESpecialKey.SHIFT);
		kl = retrieveKey("è",ESpecialKey.SHIFT);
		kbl = retrieveKey("à",ESpecialKey.SHIFT);
		kbr = retrieveKey("£",ESpecialKey.SHIFT);
		kal = retrieveKey("`",ESpecialKey.SHIFT);
		// '!' ends its row, so it has a single horizontal neighbour and three vertical ones, with
		// no above-right. The unset kr still holds the previous block's key and is left out.
		keyMap.put("!", new ConnectedKey(k, new IKey[]{kbl,kbr,kal},new IKey[]{kl}));
		// ] ALTGR
		k = retrieveKey("]",ESpecialKey.ALTGR);
		kl = retrieveKey("[",ESpecialKey.ALTGR);
		kbl = retrieveKey("{",ESpecialKey.ALTGR);
		kbr = retrieveKey("}",ESpecialKey.ALTGR);
		kal = retrieveKey("~",ESpecialKey.ALTGR);
		// ']' ends the AltGr row the same way, with [{, }, ~] as its vertical array and only '['
		// beside it.
		keyMap.put("]", new ConnectedKey(k, new IKey[]{kbl,kbr,kal},new IKey[]{kl}));
		

////////////////////////////////////////////////////////////////////////////////////////////////////////
		// === 3rd row

		// a
		k = retrieveKey("a",null);
		kr = retrieveKey("s",null);
		kbl = retrieveKey("<",null);
		kbr = retrieveKey("y",null);
		kal = retrieveKey("q",null);
		kar = retrieveKey("w",null);
		// 'a' starts the third row. Its below-left neighbour is '<', which the fourth-row block
		// places left of 'y'. Its horizontal array holds only 's'.
		keyMap.put("a", new ConnectedKey(k, new IKey[]{kbl,kbr,kal,kar},new IKey[]{kr}));
		// A
		k = retrieveKey("A",ESpecialKey.SHIFT);
		kr = retrieveKey("S",ESpecialKey.SHIFT);
		kbl = retrieveKey(">",ESpecialKey.SHIFT);
		kbr = retrieveKey("Y",ESpecialKey.SHIFT);
		kal = retrieveKey("Q",ESpecialKey.SHIFT);
		kar = retrieveKey("W",ESpecialKey.SHIFT);
		// 'A' uses the Shift '>' as its below-left key, matching the plain 'a' and '<' pairing.
		keyMap.put("A", new ConnectedKey(k, new IKey[]{kbl,kbr,kal,kar},new IKey[]{kr}));		
		// æ ALTGR
		k = retrieveKey("æ",ESpecialKey.ALTGR);
		kr = retrieveKey("ß",ESpecialKey.ALTGR);
		kbl = retrieveKey("\\",ESpecialKey.ALTGR);
		kbr = retrieveKey("«",ESpecialKey.ALTGR);
		kal = retrieveKey("@",ESpecialKey.ALTGR);
		kar = retrieveKey("ł",ESpecialKey.ALTGR);
		// 'æ' has no left neighbour on the AltGr layer. Below it are the AltGr '\' and '«', and
		// above it '@' and 'ł'.
		keyMap.put("æ", new ConnectedKey(k, new IKey[]{kbl,kbr,kal,kar},new IKey[]{kr}));
		// s
		k = retrieveKey("s",null);
		kl = retrieveKey("a",null);
		kr = retrieveKey("d",null);
		kbl = retrieveKey("y",null);
		kbr = retrieveKey("x",null);
		kal = retrieveKey("w",null);
		kar = retrieveKey("e",null);
		keyMap.put("s", new ConnectedKey(k, new IKey[]{kbl,kbr,kal,kar},new IKey[]{kl,kr}));
		// S
		k = retrieveKey("S",ESpecialKey.SHIFT);
		kl = retrieveKey("A",ESpecialKey.SHIFT);
		kr = retrieveKey("D",ESpecialKey.SHIFT);
		kbl = retrieveKey("Y",ESpecialKey.SHIFT);
		kbr = retrieveKey("X",ESpecialKey.SHIFT);
		kal = retrieveKey("W",ESpecialKey.SHIFT);
		kar = retrieveKey("E",ESpecialKey.SHIFT);
		keyMap.put("S", new ConnectedKey(k, new IKey[]{kbl,kbr,kal,kar},new IKey[]{kl,kr}));		
		// ß ALTGR
		k = retrieveKey("ß",ESpecialKey.ALTGR);
		kl = retrieveKey("æ",ESpecialKey.ALTGR);
		kr = retrieveKey("ð",ESpecialKey.ALTGR);
		kbl = retrieveKey("«",ESpecialKey.ALTGR);
		kbr = retrieveKey("»",ESpecialKey.ALTGR);
		kal = retrieveKey("ł",ESpecialKey.ALTGR);
		kar = retrieveKey("€",ESpecialKey.ALTGR);
		keyMap.put("ß", new ConnectedKey(k, new IKey[]{kbl,kbr,kal,kar},new IKey[]{kl,kr}));
		// d
		k = retrieveKey("d",null);
		kl = retrieveKey("s",null);
		kr = retrieveKey("f",null);
		kbl = retrieveKey("x",null);
		kbr = retrieveKey("c",null);
		kal = retrieveKey("e",null);
		kar = retrieveKey("r",null);
		keyMap.put("d", new ConnectedKey(k, new IKey[]{kbl,kbr,kal,kar},new IKey[]{kl,kr}));
		// D
		k = retrieveKey("D",ESpecialKey.SHIFT);
		kl = retrieveKey("S",ESpecialKey.SHIFT);
		kr = retrieveKey("F",ESpecialKey.SHIFT);
		kbl = retrieveKey("X",ESpecialKey.SHIFT);
		kbr = retrieveKey("C",ESpecialKey.SHIFT);
		kal = retrieveKey("E",ESpecialKey.SHIFT);
		kar = retrieveKey("R",ESpecialKey.SHIFT);
		keyMap.put("D", new ConnectedKey(k, new IKey[]{kbl,kbr,kal,kar},new IKey[]{kl,kr}));		
		// ð ALTGR
		k = retrieveKey("ð",ESpecialKey.ALTGR);
		kl = retrieveKey("ß",ESpecialKey.ALTGR);
		kr = retrieveKey("đ",ESpecialKey.ALTGR);
		kbl = retrieveKey("»",ESpecialKey.ALTGR);
		kbr = retrieveKey("¢",ESpecialKey.ALTGR);
		kal = retrieveKey("€",ESpecialKey.ALTGR);
		kar = retrieveKey("¶",ESpecialKey.ALTGR);
		keyMap.put("ð", new ConnectedKey(k, new IKey[]{kbl,kbr,kal,kar},new IKey[]{kl,kr}));
		// f
		k = retrieveKey("f",null);
		kl = retrieveKey("d",null);
		kr = retrieveKey("g",null);
		kbl = retrieveKey("c",null);
		kbr = retrieveKey("v",null);
		kal = retrieveKey("r",null);
		kar = retrieveKey("t",null);
		keyMap.put("f", new ConnectedKey(k, new IKey[]{kbl,kbr,kal,kar},new IKey[]{kl,kr}));
		// F
		k = retrieveKey("F",ESpecialKey.SHIFT);
		kl = retrieveKey("D",ESpecialKey.SHIFT);
		kr = retrieveKey("G",ESpecialKey.SHIFT);
		kbl = retrieveKey("C",ESpecialKey.SHIFT);
		kbr = retrieveKey("V",ESpecialKey.SHIFT);
		kal = retrieveKey("R",ESpecialKey.SHIFT);
		kar = retrieveKey("T",ESpecialKey.SHIFT);
		keyMap.put("F", new ConnectedKey(k, new IKey[]{kbl,kbr,kal,kar},new IKey[]{kl,kr}));		
		// đ ALTGR
		k = retrieveKey("đ",ESpecialKey.ALTGR);
		kl = retrieveKey("ð",ESpecialKey.ALTGR);
		kr = retrieveKey("ŋ",ESpecialKey.ALTGR);
		kbl = retrieveKey("¢",ESpecialKey.ALTGR);
		kbr = retrieveKey("“",ESpecialKey.ALTGR);
		kal = retrieveKey("¶",ESpecialKey.ALTGR);
		kar = retrieveKey("ŧ",ESpecialKey.ALTGR);
		keyMap.put("đ", new ConnectedKey(k, new IKey[]{kbl,kbr,kal,kar},new IKey[]{kl,kr}));
		// g
		k = retrieveKey("g",null);
		kl = retrieveKey("f",null);
		kr = retrieveKey("h",null);
		kbl = retrieveKey("v",null);
		kbr = retrieveKey("b",null);
		kal = retrieveKey("t",null);
		kar = retrieveKey("z",null);
		// For 'g' the vertical array is [v, b, t, z] and the horizontal array is [f, h]. 'b' and
		// 'v' in turn list 'g' among their upper neighbours.
		keyMap.put("g", new ConnectedKey(k, new IKey[]{kbl,kbr,kal,kar},new IKey[]{kl,kr}));
		// G
		k = retrieveKey("G",ESpecialKey.SHIFT);
		kl = retrieveKey("F",ESpecialKey.SHIFT);
		kr = retrieveKey("H",ESpecialKey.SHIFT);
		kbl = retrieveKey("V",ESpecialKey.SHIFT);
		kbr = retrieveKey("B",ESpecialKey.SHIFT);
		kal = retrieveKey("T",ESpecialKey.SHIFT);
		kar = retrieveKey("Z",ESpecialKey.SHIFT);
		keyMap.put("G", new ConnectedKey(k, new IKey[]{kbl,kbr,kal,kar},new IKey[]{kl,kr}));		
		// ŋ ALTGR
		k = retrieveKey("ŋ",ESpecialKey.ALTGR);
		kl = retrieveKey("đ",ESpecialKey.ALTGR);
		kr = retrieveKey("ħ",ESpecialKey.ALTGR);
		kbl = retrieveKey("“",ESpecialKey.ALTGR);
		kbr = retrieveKey("”",ESpecialKey.ALTGR);
		kal = retrieveKey("ŧ",ESpecialKey.ALTGR);
		kar = retrieveKey("←",ESpecialKey.ALTGR);
		keyMap.put("ŋ", new ConnectedKey(k, new IKey[]{kbl,kbr,kal,kar},new IKey[]{kl,kr}));
		// h
		k = retrieveKey("h",null);
		kl = retrieveKey("g",null);
		kr = retrieveKey("j",null);
		kbl = retrieveKey("b",null);
		kbr = retrieveKey("n",null);
		kal = retrieveKey("z",null);
		kar = retrieveKey("u",null);
		keyMap.put("h", new ConnectedKey(k, new IKey[]{kbl,kbr,kal,kar},new IKey[]{kl,kr}));
		// H
		k = retrieveKey("H",ESpecialKey.SHIFT);
		kl = retrieveKey("G",ESpecialKey.SHIFT);
		kr = retrieveKey("J",ESpecialKey.SHIFT);
		kbl = retrieveKey("B",ESpecialKey.SHIFT);
		kbr = retrieveKey("N",ESpecialKey.SHIFT);
		kal = retrieveKey("Z",ESpecialKey.SHIFT);
		kar = retrieveKey("U",ESpecialKey.SHIFT);
		keyMap.put("H", new ConnectedKey(k, new IKey[]{kbl,kbr,kal,kar},new IKey[]{kl,kr}));		
		// ħ ALTGR
		k = retrieveKey("ħ",ESpecialKey.ALTGR);
		kl = retrieveKey("ŋ",ESpecialKey.ALTGR);
		kr = retrieveKey("j",ESpecialKey.ALTGR);
		kbl = retrieveKey("”",ESpecialKey.ALTGR);
		kbr = retrieveKey("n",ESpecialKey.ALTGR);
		kal = retrieveKey("←",ESpecialKey.ALTGR);
		kar = retrieveKey("↓",ESpecialKey.ALTGR);
		keyMap.put("ħ", new ConnectedKey(k, new IKey[]{kbl,kbr,kal,kar},new IKey[]{kl,kr}));
		// j
		k = retrieveKey("j",null);
		kl = retrieveKey("h",null);
		kr = retrieveKey("k",null);
		kbl = retrieveKey("n",null);
		kbr = retrieveKey("m",null);
		kal = retrieveKey("u",null);
		kar = retrieveKey("i",null);
		// Plain 'j' is stored with put. It is the entry that toKey("j") and the neighbour getters
		// use for "j".
		keyMap.put("j", new ConnectedKey(k, new IKey[]{kbl,kbr,kal,kar},new IKey[]{kl,kr}));
		// J
		k = retrieveKey("J",ESpecialKey.SHIFT);
		kl = retrieveKey("H",ESpecialKey.SHIFT);
		kr = retrieveKey("K",ESpecialKey.SHIFT);
		kbl = retrieveKey("N",ESpecialKey.SHIFT);
		kbr = retrieveKey("M",ESpecialKey.SHIFT);
		kal = retrieveKey("U",ESpecialKey.SHIFT);
		kar = retrieveKey("I",ESpecialKey.SHIFT);
		keyMap.put("J", new ConnectedKey(k, new IKey[]{kbl,kbr,kal,kar},new IKey[]{kl,kr}));		
		// j ALTGR
		k = retrieveKey("j",ESpecialKey.ALTGR);
		kl = retrieveKey("ħ",ESpecialKey.ALTGR);
		kr = retrieveKey("ĸ",ESpecialKey.ALTGR);
		kbl = retrieveKey("n",ESpecialKey.ALTGR);
		kbr = retrieveKey("µ",ESpecialKey.ALTGR);
		kal = retrieveKey("↓",ESpecialKey.ALTGR);
		kar = retrieveKey("→",ESpecialKey.ALTGR);
		// As with ''', this AltGr 'j' entry is dropped in favour of the plain 'j'. The AltGr 'j'
		// Key is still reachable as a neighbour of '↓', '→', 'ħ' and 'ĸ'.
		keyMap.putIfAbsent("j", new ConnectedKey(k, new IKey[]{kbl,kbr,kal,kar},new IKey[]{kl,kr}));
		// k
		k = retrieveKey("k",null);
		kl = retrieveKey("j",null);
		kr = retrieveKey("l",null);
		kbl = retrieveKey("m",null);
		kbr = retrieveKey(",",null);
		kal = retrieveKey("i",null);
		kar = retrieveKey("o",null);
		keyMap.put("k", new ConnectedKey(k, new IKey[]{kbl,kbr,kal,kar},new IKey[]{kl,kr}));
		// K
		k = retrieveKey("K",ESpecialKey.SHIFT);
		kl = retrieveKey("J",ESpecialKey.SHIFT);
		kr = retrieveKey("L",ESpecialKey.SHIFT);
		kbl = retrieveKey("M",ESpecialKey.SHIFT);
		kbr = retrieveKey(";",ESpecialKey.SHIFT);
		kal = retrieveKey("I",ESpecialKey.SHIFT);
		kar = retrieveKey("O",ESpecialKey.SHIFT);
		keyMap.put("K", new ConnectedKey(k, new IKey[]{kbl,kbr,kal,kar},new IKey[]{kl,kr}));		
		// ĸ ALTGR
		k = retrieveKey("ĸ",ESpecialKey.ALTGR);
		kl = retrieveKey("j",ESpecialKey.ALTGR);
		kr = retrieveKey("ł",ESpecialKey.ALTGR);
		kbl = retrieveKey("µ",ESpecialKey.ALTGR);
		kal = retrieveKey("→",ESpecialKey.ALTGR);
		kar = retrieveKey("ø",ESpecialKey.ALTGR);
		// 'ĸ' has no below-right key listed, so kbr is left out of its arrays. kbr still holds the
		// AltGr 'µ' from the AltGr 'j' block, the same key already used here as kbl.
		keyMap.put("ĸ", new ConnectedKey(k, new IKey[]{kbl,kal,kar},new IKey[]{kl,kr}));
		// l
		k = retrieveKey("l",null);
		kl = retrieveKey("k",null);
		kr = retrieveKey("ö",null);
		kbl = retrieveKey(",",null);
		kbr = retrieveKey(".",null);
		kal = retrieveKey("o",null);
		kar = retrieveKey("p",null);
		keyMap.put("l", new ConnectedKey(k, new IKey[]{kbl,kbr,kal,kar},new IKey[]{kl,kr}));
		// L
		k = retrieveKey("L",ESpecialKey.SHIFT);
		kl = retrieveKey("K",ESpecialKey.SHIFT);
		kr = retrieveKey("é",ESpecialKey.SHIFT);
		kbl = retrieveKey(";",ESpecialKey.SHIFT);
		kbr = retrieveKey(":",ESpecialKey.SHIFT);
		kal = retrieveKey("O",ESpecialKey.SHIFT);
		kar = retrieveKey("P",ESpecialKey.SHIFT);
		keyMap.put("L", new ConnectedKey(k, new IKey[]{kbl,kbr,kal,kar},new IKey[]{kl,kr}));		
		// ł ALTGR 
		k = retrieveKey("ł",ESpecialKey.ALTGR);
		kl = retrieveKey("ĸ",ESpecialKey.ALTGR);
		kr = retrieveKey("'",ESpecialKey.ALTGR);
		kbr = retrieveKey("·",ESpecialKey.ALTGR);
		kal = retrieveKey("ø",ESpecialKey.ALTGR);
		kar = retrieveKey("þ",ESpecialKey.ALTGR);
		keyMap.put("ł", new ConnectedKey(k, new IKey[]{kbr,kal,kar},new IKey[]{kl,kr}));
		// ö
		k = retrieveKey("ö",null);
		kl = retrieveKey("l",null);
		kr = retrieveKey("ä",null);
		kbl = retrieveKey(".",null);
		kbr = retrieveKey("-",null);
		kal = retrieveKey("p",null);
		kar = retrieveKey("ü",null);
		// 'ö' lies between 'l' and 'ä'. Below it are '.' and '-', and above it 'p' and 'ü'.
		keyMap.put("ö", new ConnectedKey(k, new IKey[]{kbl,kbr,kal,kar},new IKey[]{kl,kr}));
		// é
		k = retrieveKey("é",ESpecialKey.SHIFT);
		kl = retrieveKey("L",ESpecialKey.SHIFT);
		kr = retrieveKey("à",ESpecialKey.SHIFT);
		kbl = retrieveKey(":",ESpecialKey.SHIFT);
		kbr = retrieveKey("_",ESpecialKey.SHIFT);
		kal = retrieveKey("P",ESpecialKey.SHIFT);
		kar = retrieveKey("è",ESpecialKey.SHIFT);
		keyMap.put("é", new ConnectedKey(k, new IKey[]{kbl,kbr,kal,kar},new IKey[]{kl,kr}));		
		// ' ALTGR 
		k = retrieveKey("'",ESpecialKey.ALTGR);
		kl = retrieveKey("ł",ESpecialKey.ALTGR);
		kr = retrieveKey("{",ESpecialKey.ALTGR);
		kbl = retrieveKey("·",ESpecialKey.ALTGR);
		kbr = retrieveKey("̣",ESpecialKey.ALTGR);
		kal = retrieveKey("þ",ESpecialKey.ALTGR);
		kar = retrieveKey("[",ESpecialKey.ALTGR);
		// This second AltGr ''' block is also skipped by putIfAbsent. The only entry under ''' is
		// the plain one stored in the first row.
		keyMap.putIfAbsent("'", new ConnectedKey(k, new IKey[]{kbl,kbr,kal,kar},new IKey[]{kl,kr}));
		// ä
		k = retrieveKey("ä",null);
		kl = retrieveKey("ö",null);
		kr = retrieveKey("$",null);
		kbl = retrieveKey("-",null);
		kal = retrieveKey("ü",null);
		kar = retrieveKey("\"",null);
		// 'ä' has no below-right key, so its vertical array is [-, ü, "] and its horizontal array
		// is [ö, $].
		keyMap.put("ä", new ConnectedKey(k, new IKey[]{kbl,kal,kar},new IKey[]{kl,kr}));
		// à
		k = retrieveKey("à",ESpecialKey.SHIFT);
		kl = retrieveKey("é",ESpecialKey.SHIFT);
		kr = retrieveKey("£",ESpecialKey.SHIFT);
		kbl = retrieveKey("_",ESpecialKey.SHIFT);
		kal = retrieveKey("è",ESpecialKey.SHIFT);
		kar = retrieveKey("!",ESpecialKey.SHIFT);
		keyMap.put("à", new ConnectedKey(k, new IKey[]{kbl,kal,kar},new IKey[]{kl,kr}));		
		// { ALTGR
		k = retrieveKey("{",ESpecialKey.ALTGR);
		kl = retrieveKey("'",ESpecialKey.ALTGR);
		kr = retrieveKey("}",ESpecialKey.ALTGR);
		kbl = retrieveKey("̣",ESpecialKey.ALTGR);
		kal = retrieveKey("[",ESpecialKey.ALTGR);
		kar = retrieveKey("]",ESpecialKey.ALTGR);
		keyMap.put("{", new ConnectedKey(k, new IKey[]{kbl,kal,kar},new IKey[]{kl,kr}));
		// $
		k = retrieveKey("$",null);
		kl = retrieveKey("ä",null);
		kal = retrieveKey("\"",null);
		// '$' ends the third row with one neighbour on each axis: the plain '"' above and 'ä' to
		// the left.
		keyMap.put("$", new ConnectedKey(k, new IKey[]{kal},new IKey[]{kl}));
		// £
		k = retrieveKey("£",ESpecialKey.SHIFT);
		kl = retrieveKey("à",ESpecialKey.SHIFT);
		kal = retrieveKey("!",ESpecialKey.SHIFT);
		keyMap.put("£", new ConnectedKey(k, new IKey[]{kal},new IKey[]{kl}));		
		// } ALTGR
		k = retrieveKey("}",ESpecialKey.ALTGR);
		kl = retrieveKey("{",ESpecialKey.ALTGR);
		kal = retrieveKey("]",ESpecialKey.ALTGR);
		// '}' ends the AltGr third row. It keeps only the AltGr ']' above and '{' to its left.
		keyMap.put("}", new ConnectedKey(k, new IKey[]{kal},new IKey[]{kl}));		
	
////////////////////////////////////////////////////////////////////////////////////////////////////////
		// === 4th row
		// <
		k = retrieveKey("<",null);
		kr = retrieveKey("y",null);
		kar = retrieveKey("a",null);
		// '<' starts the fourth row. It has only the above-right 'a' and the right neighbour 'y',
		// with no left or lower keys.
		keyMap.put("<", new ConnectedKey(k, new IKey[]{kar},new IKey[]{kr}));
		// >	
		k = retrieveKey(">",ESpecialKey.SHIFT);
		kr = retrieveKey("Y",ESpecialKey.SHIFT);
		kar = retrieveKey("A",ESpecialKey.SHIFT);
		keyMap.put(">", new ConnectedKey(k, new IKey[]{kar},new IKey[]{kr}));
		// \ ALTGR
		k = retrieveKey("\\",ESpecialKey.ALTGR);
		kr = retrieveKey("«",ESpecialKey.ALTGR);
		kar = retrieveKey("æ",ESpecialKey.ALTGR);
		keyMap.put("\\", new ConnectedKey(k, new IKey[]{kar},new IKey[]{kr}));
		// y
		k = retrieveKey("y",null);
		kl = retrieveKey("<",null);
		kr = retrieveKey("x",null);
		kal = retrieveKey("a",null);
		kar = retrieveKey("s",null);
		// 'y' gets no below neighbour, because the space bar is linked only from 'x' through ','.
		// Its vertical array holds just the two keys above it.
		keyMap.put("y", new ConnectedKey(k, new IKey[]{kal,kar},new IKey[]{kl,kr}));
		// Y
		k = retrieveKey("Y",ESpecialKey.SHIFT);
		kl = retrieveKey(">",ESpecialKey.SHIFT);
		kr = retrieveKey("X",ESpecialKey.SHIFT);
		kal = retrieveKey("A",ESpecialKey.SHIFT);
		kar = retrieveKey("S",ESpecialKey.SHIFT);
		keyMap.put("Y", new ConnectedKey(k, new IKey[]{kal,kar},new IKey[]{kl,kr}));
		// « ALTGR
		k = retrieveKey("«",ESpecialKey.ALTGR);
		kl = retrieveKey("\\",ESpecialKey.ALTGR);
		kr = retrieveKey("»",ESpecialKey.ALTGR);
		kal = retrieveKey("ð",ESpecialKey.ALTGR);
		kar = retrieveKey("ß",ESpecialKey.ALTGR);
		keyMap.put("«", new ConnectedKey(k, new IKey[]{kal,kar},new IKey[]{kl,kr}));
		// x
		k = retrieveKey("x",null);
		kl = retrieveKey("y",null);
		kr = retrieveKey("c",null);
		// The space bar is recorded as the below-right neighbour of every bottom-row key from "x"
		// to ",".
		kbr = retrieveKey(" ",null);
		kal = retrieveKey("s",null);
		kar = retrieveKey("d",null);
		// The vertical array for 'x' starts with the space Key, followed by the above-left 's' and
		// the above-right 'd'.
		keyMap.put("x", new ConnectedKey(k, new IKey[]{kbr,kal,kar},new IKey[]{kl,kr}));
		// X
		k = retrieveKey("X",ESpecialKey.SHIFT);
		kl = retrieveKey("Y",ESpecialKey.SHIFT);
		kr = retrieveKey("C",ESpecialKey.SHIFT);
		// The Shift space is its own cached instance, separate from the plain one used in the 'x'
		// block. keyMap holds only the plain space entry, under " ".
		kbr = retrieveKey(" ",ESpecialKey.SHIFT);
		kal = retrieveKey("S",ESpecialKey.SHIFT);
		kar = retrieveKey("D",ESpecialKey.SHIFT);
		keyMap.put("X", new ConnectedKey(k, new IKey[]{kbr,kal,kar},new IKey[]{kl,kr}));
		// » ALTGR
		k = retrieveKey("»",ESpecialKey.ALTGR);
		kl = retrieveKey("«",ESpecialKey.ALTGR);
		kr = retrieveKey("¢",ESpecialKey.ALTGR);
		kbr = retrieveKey(" ",ESpecialKey.ALTGR);
		kal = retrieveKey("ß",ESpecialKey.ALTGR);
		kar = retrieveKey("ð",ESpecialKey.ALTGR);
		keyMap.put("»", new ConnectedKey(k, new IKey[]{kbr,kal,kar},new IKey[]{kl,kr}));
		// c
		k = retrieveKey("c",null);
		kl = retrieveKey("x",null);
		kr = retrieveKey("v",null);
		kbr = retrieveKey(" ",null);
		kal = retrieveKey("d",null);
		kar = retrieveKey("f",null);
		keyMap.put("c", new ConnectedKey(k, new IKey[]{kbr,kal,kar},new IKey[]{kl,kr}));
		// C
		k = retrieveKey("C",ESpecialKey.SHIFT);
		kl = retrieveKey("X",ESpecialKey.SHIFT);
		kr = retrieveKey("V",ESpecialKey.SHIFT);
		kbr = retrieveKey(" ",ESpecialKey.SHIFT);
		kal = retrieveKey("D",ESpecialKey.SHIFT);
		kar = retrieveKey("F",ESpecialKey.SHIFT);
		keyMap.put("C", new ConnectedKey(k, new IKey[]{kbr,kal,kar},new IKey[]{kl,kr}));		
		// v
		k = retrieveKey("v",null);
		kl = retrieveKey("c",null);
		kr = retrieveKey("b",null);
		kbr = retrieveKey(" ",null);
		kal = retrieveKey("f",null);
		kar = retrieveKey("g",null);
		keyMap.put("v", new ConnectedKey(k, new IKey[]{kbr,kal,kar},new IKey[]{kl,kr}));
		// V
		k = retrieveKey("V",ESpecialKey.SHIFT);
		kl = retrieveKey("C",ESpecialKey.SHIFT);
		kr = retrieveKey("B",ESpecialKey.SHIFT);
		kbr = retrieveKey(" ",ESpecialKey.SHIFT);
		kal = retrieveKey("F",ESpecialKey.SHIFT);
		kar = retrieveKey("G",ESpecialKey.SHIFT);
		keyMap.put("V", new ConnectedKey(k, new IKey[]{kbr,kal,kar},new IKey[]{kl,kr}));		

		// “ ALTGR
		k = retrieveKey("“",ESpecialKey.ALTGR);
		kl = retrieveKey("¢",ESpecialKey.ALTGR);
		kr = retrieveKey("”",ESpecialKey.ALTGR);
		kbr = retrieveKey(" ",ESpecialKey.ALTGR);
		kal = retrieveKey("đ",ESpecialKey.ALTGR);
		kar = retrieveKey("ň",ESpecialKey.ALTGR);
		// The AltGr '“' sits between the AltGr '¢' and '”', and above it are 'đ' and 'ň'. Like the
		// other keys in this row, it links down to the AltGr space instance.
		keyMap.put("“", new ConnectedKey(k, new IKey[]{kbr,kal,kar},new IKey[]{kl,kr}));
		// b
		k = retrieveKey("b",null);
		kl = retrieveKey("v",null);
		kr = retrieveKey("n",null);
		kbr = retrieveKey(" ",null);
		kal = retrieveKey("g",null);
		kar = retrieveKey("h",null);
		keyMap.put("b", new ConnectedKey(k, new IKey[]{kbr,kal,kar},new IKey[]{kl,kr}));
		// B
		k = retrieveKey("B",ESpecialKey.SHIFT);
		kl = retrieveKey("V",ESpecialKey.SHIFT);
		kr = retrieveKey("N",ESpecialKey.SHIFT);
		kbr = retrieveKey(" ",ESpecialKey.SHIFT);
		kal = retrieveKey("G",ESpecialKey.SHIFT);
		kar = retrieveKey("H",ESpecialKey.SHIFT);
		keyMap.put("B", new ConnectedKey(k, new IKey[]{kbr,kal,kar},new IKey[]{kl,kr}));		
		// ” ALTGR 
		k = retrieveKey("”",ESpecialKey.ALTGR);
		kl = retrieveKey("“",ESpecialKey.ALTGR);
		kr = retrieveKey("n",ESpecialKey.ALTGR);
		kbr = retrieveKey(" ",ESpecialKey.ALTGR);
		kal = retrieveKey("ň",ESpecialKey.ALTGR);
		kar = retrieveKey("ħ",ESpecialKey.ALTGR);
		keyMap.put("”", new ConnectedKey(k, new IKey[]{kbr,kal,kar},new IKey[]{kl,kr}));

		// n
		k = retrieveKey("n",null);
		kl = retrieveKey("b",null);
		kr = retrieveKey("m",null);
		kbr = retrieveKey(" ",null);
		kal = retrieveKey("h",null);
		kar = retrieveKey("j",null);
		keyMap.put("n", new ConnectedKey(k, new IKey[]{kbr,kal,kar},new IKey[]{kl,kr}));
		// N
		k = retrieveKey("N",ESpecialKey.SHIFT);
		kl = retrieveKey("B",ESpecialKey.SHIFT);
		kr = retrieveKey("M",ESpecialKey.SHIFT);
		kbr = retrieveKey(" ",ESpecialKey.SHIFT);
		kal = retrieveKey("H",ESpecialKey.SHIFT);
		kar = retrieveKey("J",ESpecialKey.SHIFT);
		keyMap.put("N", new ConnectedKey(k, new IKey[]{kbr,kal,kar},new IKey[]{kl,kr}));		
		// n  ALTGR
		k = retrieveKey("n",ESpecialKey.ALTGR);
		kl = retrieveKey("”",ESpecialKey.ALTGR);
		kr = retrieveKey("µ",ESpecialKey.ALTGR);
		kbr = retrieveKey(" ",ESpecialKey.ALTGR);
		kal = retrieveKey("ħ",ESpecialKey.ALTGR);
		kar = retrieveKey("j",ESpecialKey.ALTGR);
		// The AltGr 'n' entry is dropped by putIfAbsent, so "n" stays mapped to the plain key. The
		// AltGr 'n' Key remains a neighbour of '”', 'ħ', the AltGr 'j' and 'µ'.
		keyMap.putIfAbsent("n", new ConnectedKey(k, new IKey[]{kbr,kal,kar},new IKey[]{kl,kr}));

		// m
		k = retrieveKey("m",null);
		kl = retrieveKey("n",null);
		kr = retrieveKey(",",null);
		kbr = retrieveKey(" ",null);
		kal = retrieveKey("j",null);
		kar = retrieveKey("k",null);
		keyMap.put("m", new ConnectedKey(k, new IKey[]{kbr,kal,kar},new IKey[]{kl,kr}));
		// M
		k = retrieveKey("M",ESpecialKey.SHIFT);
		kl = retrieveKey("N",ESpecialKey.SHIFT);
		kr = retrieveKey(";",ESpecialKey.SHIFT);
		kbr = retrieveKey(" ",ESpecialKey.SHIFT);
		kal = retrieveKey("J",ESpecialKey.SHIFT);
		kar = retrieveKey("K",ESpecialKey.SHIFT);
		keyMap.put("M", new ConnectedKey(k, new IKey[]{kbr,kal,kar},new IKey[]{kl,kr}));		
		// µ  ALTGR
		k = retrieveKey("µ",ESpecialKey.ALTGR);
		kl = retrieveKey("n",ESpecialKey.ALTGR);
		kbr = retrieveKey(" ",ESpecialKey.ALTGR);
		kal = retrieveKey("j",ESpecialKey.ALTGR);
		kar = retrieveKey("ĸ",ESpecialKey.ALTGR);
		// 'µ' has no right neighbour, so kr is omitted. kr still holds the AltGr 'µ' itself from
		// the AltGr 'n' block, and including it would make 'µ' its own neighbour.
		keyMap.put("µ", new ConnectedKey(k, new IKey[]{kbr,kal,kar},new IKey[]{kl}));
		
		// ,
		k = retrieveKey(",",null);
		kl = retrieveKey("m",null);
		kr = retrieveKey(".",null);
		kbr = retrieveKey(" ",null);
		kal = retrieveKey("k",null);
		kar = retrieveKey("l",null);
		// ',' is the last key with a space link. Its vertical array is [space, k, l] and its
		// horizontal array is [m, .].
		keyMap.put(",", new ConnectedKey(k, new IKey[]{kbr,kal,kar},new IKey[]{kl,kr}));
		// ;
		k = retrieveKey(";",ESpecialKey.SHIFT);
		kl = retrieveKey("M",ESpecialKey.SHIFT);
		kr = retrieveKey(":",ESpecialKey.SHIFT);
		kbr = retrieveKey(" ",ESpecialKey.SHIFT);
		kal = retrieveKey("K",ESpecialKey.SHIFT);
		kar = retrieveKey("L",ESpecialKey.SHIFT);
		keyMap.put(";", new ConnectedKey(k, new IKey[]{kbr,kal,kar},new IKey[]{kl,kr}));		

		// .
		k = retrieveKey(".",null);
		kl = retrieveKey(",",null);
		kr = retrieveKey("-",null);
		kal = retrieveKey("l",null);
		kar = retrieveKey("ö",null);
		// From '.' rightward, keys get no space link. The vertical arrays of '.', ':', '·', '-',
		// '_' and the combining key hold only their two upper neighbours.
		keyMap.put(".", new ConnectedKey(k, new IKey[]{kal,kar},new IKey[]{kl,kr}));
		// :
		k = retrieveKey(":",ESpecialKey.SHIFT);
		kl = retrieveKey(";",ESpecialKey.SHIFT);
		kr = retrieveKey("_",ESpecialKey.SHIFT);
		kal = retrieveKey("L",ESpecialKey.SHIFT);
		kar = retrieveKey("é",ESpecialKey.SHIFT);
		keyMap.put(":", new ConnectedKey(k, new IKey[]{kal,kar},new IKey[]{kl,kr}));		
		// · ALTGR
		k = retrieveKey("·",ESpecialKey.ALTGR);
		kl = retrieveKey("µ",ESpecialKey.ALTGR);
		kr = retrieveKey("̣",ESpecialKey.ALTGR);
		kal = retrieveKey("ł",ESpecialKey.ALTGR);
		kar = retrieveKey("'",ESpecialKey.ALTGR);
		keyMap.put("·", new ConnectedKey(k, new IKey[]{kal,kar},new IKey[]{kl,kr}));
		
		// -
		k = retrieveKey("-",null);
		kl = retrieveKey(".",null);
		kal = retrieveKey("ö",null);
		kar = retrieveKey("ä",null);
		// '-' ends the plain bottom row, so it keeps only '.' to its left and 'ö' and 'ä' above.
		keyMap.put("-", new ConnectedKey(k, new IKey[]{kal,kar},new IKey[]{kl}));
		// _
		k = retrieveKey("_",ESpecialKey.SHIFT);
		kl = retrieveKey(":",ESpecialKey.SHIFT);
		kal = retrieveKey("é",ESpecialKey.SHIFT);
		kar = retrieveKey("à",ESpecialKey.SHIFT);
		keyMap.put("_", new ConnectedKey(k, new IKey[]{kal,kar},new IKey[]{kl}));		
		// ̣  ALTGR
		k = retrieveKey("̣",ESpecialKey.ALTGR);
		kl = retrieveKey("·",ESpecialKey.ALTGR);
		kal = retrieveKey("'",ESpecialKey.ALTGR);
		kar = retrieveKey("{",ESpecialKey.ALTGR);
		// The map key is written as a Java Unicode escape for a single char. Lookups find this
		// entry only when they pass that exact one-char string.
		keyMap.put("\u0323", new ConnectedKey(k, new IKey[]{kal,kar},new IKey[]{kl}));

		// SPACE
		k = retrieveKey(" ",null);
		IKey k1 = retrieveKey("x",null);
		IKey k2 = retrieveKey("c",null);
		IKey k3 = retrieveKey("v",null);
		IKey k4 = retrieveKey("b",null);
		IKey k5 = retrieveKey("n",null);
		IKey k6 = retrieveKey("m",null);
		IKey k7 = retrieveKey(",",null);
		// The space entry lists seven plain Keys, 'x' through ',', all in its second array, and
		// has an empty third array. These are the instances whose entries list the plain space Key
		// as their below-right neighbour.
		keyMap.put(" ", new ConnectedKey(k, new IKey[]{k1,k2,k3,k4,k5,k6,k7},new IKey[]{}));
	}
	
	/**
	 * Get the single key connected to the call value. If no key is cached
	 * for the specific value yet, a new key is created and cached.
	 * @param keyValue the String representing the actual key to be found
	 * @param special the keys modifier
	 * @return a simple key
	 */
	private Key retrieveKey( String keyValue, ESpecialKey special) {
		// Only one-char strings are accepted; an empty or longer string throws
		// IllegalArgumentException during construction, and a null value fails on length(). Any
		// malformed table entry therefore stops the constructor.
		if (keyValue.length() != 1){
			throw new IllegalArgumentException("The String representation of the key is wrong: " + keyValue);
		}
		// The cache is keyed by the character and the modifier, so one Key exists for each pair.
		Key k = tempKeys.get(keyValue + special);
		// The cache key is the string keyValue + special, so a null modifier appends the text
		// "null". For example, plain '1' is cached under "1null" and cannot be confused with a '1'
		// created with a modifier.
		if (k == null){
			// The new Key is cached before it is returned, so the next request for the same pair,
			// from any block, gets this same instance.
			k = new Key(keyValue, special);
			tempKeys.put(keyValue + special, k);
		}
		return k;
	}
	
	/**
	 * Looks up the entry for the given character and returns what its ConnectedKey gives for the
	 * vertical neighbours; for '2' that entry was built with [q, w]. A string that is not a map
	 * key makes get return null, and the call then throws NullPointerException.
	 */
	public IKey[] getVerticalNeighbors( String key ){
		ConnectedKey ck = keyMap.get(key);
		return ck.getVerticalNeighbors();
	}
	
	/**
	 * Works like getVerticalNeighbors but reads the entry's same-row neighbours. For '§' the entry
	 * was built with [1], and for '^' with the plain '''; an unknown string throws
	 * NullPointerException.
	 */
	public IKey[] getHorizontalNeighbors( String key){
		ConnectedKey ck = keyMap.get(key);
		return ck.getHorizontalNeighbors();
	}

	@Override
	public IKey toKey(String value) {
		// Returns the Key stored with the entry rather than a new one, so it is the same instance
		// that appears in other entries' neighbour lists. For ''', 'j' and 'n' this is the
		// plain-layer Key, because their AltGr entries were never stored.
		return keyMap.get(value).getKey();
	}
}

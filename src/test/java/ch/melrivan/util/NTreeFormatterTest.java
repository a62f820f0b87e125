/*
 * Builds small trees in NTreeFormatter by naming the root and then adding parent–child pairs, and
 * compares the text from format() with a drawn picture. In each picture a child sits under its
 * parent, and a connector row above it shows "|" over a first child and "\" over each later
 * sibling.
 */
package ch.melrivan.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

public class NTreeFormatterTest {

    /**
     * Strips the spaces at the end of each line, since (?m) makes $ match at every line end, and
     * turns the platform line separator into "\n" so the expected strings work on any system.
     */
    private static String trimmed(String text) {
        return text.replaceAll("(?m) +$", "").replace(System.lineSeparator(), "\n");
    }

    @Test
    public void childStartsUnderItsParentPastChildlessNodes() {
        NTreeFormatter<Integer> tree = new NTreeFormatter<Integer>(1, i -> "n" + i, 3);
        int[][] edges = {{1, 2}, {1, 3}, {1, 4}, {2, 5}, {3, 6}, {4, 7}, {4, 8}, {8, 9}, {6, 10}};
        for (int[] edge : edges) {
            tree.add(edge[0], edge[1]);
        }
        // n10 is added last, yet it lands under n6 in n3's column, and n9 lands under n8 past
        // childless n7.
        assertEquals("n1\n"
                + "|  \\   \\\n"
                + "n2  n3  n4\n"
                + "|   |   |  \\\n"
                + "n5  n6  n7  n8\n"
                + "    |       |\n"
                + "    n10     n9\n", trimmed(tree.format()));
    }

    @Test
    public void siblingsWidenTheirParentsRow() {
        NTreeFormatter<String> tree = new NTreeFormatter<String>("root", s -> s, 6);
        tree.add("root", "a");
        tree.add("root", "b");
        tree.add("a", "a1");
        tree.add("a", "a2");
        tree.add("b", "b1");
        // The two children of "a" make a's part of the row wider, so "b" moves right to leave room
        // for them.
        assertEquals("root\n"
                + "|            \\\n"
                + "a             b\n"
                + "|     \\       |\n"
                + "a1     a2     b1\n", trimmed(tree.format()));
    }

    @Test
    public void oneCharacterElementInTheLastColumnGetsItsConnector() {
        NTreeFormatter<String> tree = new NTreeFormatter<String>("r", s -> s, 1);
        tree.add("r", "a");
        tree.add("r", "b");
        tree.add("a", "c");
        assertEquals("r\n"
                + "| \\\n"
                + "a b\n"
                + "|\n"
                + "c\n", trimmed(tree.format()));
    }
}

/*
 * Renders a tree of elements as text rows, one row per depth, with connector rows between them.
 * add records parent-child edges in a multimap whose keys are placeholder nodes identified by a
 * random UUID, while two maps tie each element to its UUID and each UUID to its text. format lays
 * out rows of UUID placeholders through the recursive addChildren, widening a parent's slot with
 * updateParentLine as siblings arrive, then swaps in the element text and lets addConnections
 * insert '|' and '\' rows. The root is fixed in the constructor and format walks from it, so a
 * parent must be added before its children for them to appear.
 */
package ch.melrivan.util;

import com.google.common.annotations.VisibleForTesting;
import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.Multimap;
import org.apache.commons.lang3.StringUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.regex.MatchResult;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

public class NTreeFormatter<T> {

    private static final String NEWLINE = System.lineSeparator();

    private final Node<T> root;
    private final Converter<T, String> elementFormatter;
    private final int maxElementLength;
    /**
     * Edges from a parent to its children in insertion order; keys match by UUID alone, as
     * Node.equals shows.
     */
    private Multimap<Node<T>, Node<T>> map;
    /**
     * Maps a placeholder UUID to its element text; addChildren overwrites each child's entry with
     * its padded, '#'-terminated form.
     */
    private HashMap<String, String> uuidMapping = new HashMap<>();
    /**
     * Maps an element to its latest UUID; adding an equal element twice makes later add calls
     * attach to the newer node.
     */
    private HashMap<T, String> mappingToUuid = new HashMap<>();

    public NTreeFormatter(T root, Converter<T, String> elementFormatter, int maxElementLength) {
        this.root = new Node<>(root);
        this.elementFormatter = elementFormatter;
        this.maxElementLength = maxElementLength;
        map = ArrayListMultimap.create();
        uuidMapping.put(this.root.uuid, elementFormatter.convert(root));
        mappingToUuid.put(root, this.root.uuid);
    }

    /**
     * Rebuilds the parent's node from its recorded UUID so that it hashes to the same multimap key
     * as the node created when the parent itself was added.
     */
    public void add(T parent, T child) {
        String parentUUID = mappingToUuid.get(parent);
        Node<T> parentNode = new Node<>(parent, parentUUID);
        Node<T> childNode = new Node<>(child);
        map.put(parentNode, childNode);
        uuidMapping.put(childNode.uuid, elementFormatter.convert(child));
        mappingToUuid.put(child, childNode.uuid);
    }

    public String format() {
        Map<Integer, String> lines = new HashMap<>();
        int lineIndex = 0;
        // Lines are first laid out with UUID placeholders, '#' marks the end of an element
        lines.put(lineIndex, root.uuid + "#");
        Node<T> parent = root;
        Collection<Node<T>> children = map.get(parent);
        addChildren(lines, ++lineIndex, parent, children);
        // Turns each placeholder row into text: '#' becomes a space, trailing blanks are cut, then
        // every UUID is replaced by its stored text with '#' removed, so padding from
        // updateParentLine shows as spaces.
        for( int index = 0; index < lines.size(); index++ ) {
            String line = lines.get(index);
            String updatedLine = line.replaceAll("#", " ").replaceAll("\\s+$","");
            List<String> uuids = findUUIDs(updatedLine);
            for( String uuid : uuids ) {
                String element = uuidMapping.get(uuid).replaceAll("#","");
                updatedLine = updatedLine.replace(uuid, element);
            }
            lines.put(index, updatedLine);
        }
        List<String> listLines = addConnections(lines );
        String s = "";
        for( int i = 0; i < listLines.size(); i++) {
            s += listLines.get(i) + NEWLINE;
        }
        return s;
    }

    /**
     * Builds a connector row for each pair of adjacent text rows and inserts it between them. For
     * each element start in the lower row, a '|' goes in that column when the upper row has text
     * there, otherwise a '\' goes one column to its left.
     */
    private List<String> addConnections(Map<Integer, String> lines) {
        List<String> list = new ArrayList<>(lines.values());
        int lineIndex = 0;
        String currentLine = lines.get(lineIndex++);
        String nextLine;
        while( lineIndex < list.size() && (nextLine = list.get(lineIndex)) != null ) {
            String lineToInsert = "";
            int index = 0;
            char ch1 = nextLine.charAt(index);
            while(index < nextLine.length() ) {
                while (index < nextLine.length() - 1 && ch1 == ' ' ) {
                    ++index;
                    ch1 = nextLine.charAt(index);
                }
                // Stops once only blanks remain to the end of the row.
                if( index >= nextLine.length() -1 && ch1 == ' ' ) {
                    break;
                }
                // Pads to one column before the element, so a '\' ends just left of it; for rows
                // "R" and "a   b  " the connector becomes "|  \", with '|' over 'a' and '\' before
                // 'b'.
                lineToInsert = StringUtils.rightPad(lineToInsert, index - 1, ' ' );
                if( index >= currentLine.length() || currentLine.charAt(index) == ' ' ) {
                    lineToInsert += "\\";
                } else {
                    if( index > 0 ) {
                        lineToInsert += " ";
                    }
                    lineToInsert += "|";
                    if( index == 0 ) {
                        lineToInsert +=" ";
                    }
                }
                // Moves past the element's non-blank characters, so text with inner spaces counts
                // as several elements.
                while (index < nextLine.length() && ch1 != ' ' ) {
                    ++index;
                    ch1 = index < nextLine.length() ? nextLine.charAt(index) : ' ';
                }
            }
            list.add(lineIndex, lineToInsert);
            // Steps over the connector row just inserted to reach the next pair.
            lineIndex = lineIndex + 2;
            currentLine = nextLine;
        }
        return list;
    }

    /**
     * Writes each child's placeholder on the row below its parent, recursing one row deeper for
     * grandchildren. The row is padded so the child starts at the parent's rendered column, or
     * directly after the previous entry when the row already reaches further, as with later
     * siblings.
     */
    private void addChildren(Map<Integer, String> lines, int lineIndex, Node<T> parent, Collection<Node<T>> children) {
        boolean firstChild = true;
        for( Node<T> child : children) {
            String element = uuidMapping.get(child.uuid);
            String addition = StringUtils.rightPad(element, maxElementLength, ' ') + "#";
            uuidMapping.put(child.uuid, addition);
            String parentUUID = parent.uuid;
            // A second or later child widens the parent's slot by the child's width, pushing later
            // entries on the parent row to the right of this subtree.
            if( !firstChild ) {
                updateParentLine( lines, lineIndex, addition, parentUUID );
            }
            String currentLine = Objects.toString(lines.get(lineIndex), "");
            String parentLine = lines.get(lineIndex-1);
            String head = parentLine.substring(0, parentLine.indexOf(parentUUID));
            // Rendered column of the parent less the rendered width of the row so far
            int nbIndents = renderedWidth(head) - renderedWidth(currentLine);
            // rightPad leaves the row unchanged when nbIndents is zero or negative.
            currentLine = StringUtils.rightPad(currentLine, currentLine.length() + nbIndents, ' ');
            lines.put(lineIndex, currentLine + child.uuid + "#");
            if( map.containsKey(child) ) {
                addChildren(lines, lineIndex + 1, child, map.get(child));
            }
            firstChild = false;
        }
    }

    private int renderedWidth(String line) {
        int width = line.length();
        for( String uuid : findUUIDs(line) ) {
            // Converts placeholder width to rendered width. With maxElementLength 10, "<uuid>#"
            // is 37 wide and renders 37 + 11 - 36 - 1 = 11 wide.
            width += uuidMapping.get(uuid).length() - uuid.length() - 1;
        }
        return width;
    }

    // Finds all random (version 4) UUIDs in the given text
    private List<String> findUUIDs(String head) {
        List<String> matches = Pattern.compile("[a-f0-9]{8}-[a-f0-9]{4}-4[a-f0-9]{3}-[89aAbB][a-f0-9]{3}-[a-f0-9]{12}").matcher(head)
                .results()
                .map(MatchResult::group)
                .collect(Collectors.toList());
        return matches;
    }

    /**
     * Inserts as many '#' characters as the addition is long, right after the first '#' that
     * follows the parent's UUID on the row above lineIndex.
     */
    @VisibleForTesting
    void updateParentLine(Map<Integer, String> lines, int lineIndex, String addition, String parentUUID) {
        String padding = StringUtils.rightPad("", addition.length(),'#');
        String lastLine = lines.get(lineIndex-1 );
        int parentIndex = lastLine.indexOf(parentUUID);
        int index = lastLine.indexOf("#", parentIndex) +1 ;
        String head = lastLine.substring(0, index );
        String tailString = "";
        if( lastLine.length() > index  ) {
            tailString = lastLine.substring(index );
        }
        String s = head + padding + tailString;
        lines.put( lineIndex -1, s );
    }

    /**
     * Pairs an element with its placeholder UUID; equals and hashCode use only the UUID, so nodes
     * for one element with different UUIDs are distinct keys.
     */
    private static class Node<T> {
        private final T node;
        private final String uuid;

        public Node(T node) {
            this.node = node;
            this.uuid = UUID.randomUUID().toString();
        }

        public Node(T node, String uuid) {
            this.node = node;
            this.uuid = uuid;
        }

        public T getNode() {
            return this.node;
        }

        @Override
        public boolean equals( Object o ) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            Node<?> node = (Node<?>) o;
            return Objects.equals(uuid, node.uuid);
        }

        @Override
        public int hashCode() {
            return Objects.hash(uuid);
        }


    }
}

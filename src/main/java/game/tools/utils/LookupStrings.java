/*
 * Rewrites text line by line, mapping the characters of marked lines through a fixed table. decode
 * splits its input on newlines and copies unmarked lines unchanged. For a line that starts with
 * PREFIX, it writes PREFIX back and then passes each character from position 7 onward through
 * lookupChar. lookup and lookupChar share one design: a switch on the argument's hashCode picks a
 * candidate case, an equals check against a StylesUtils.hiddenString value confirms it, and any
 * argument with no confirmed match is returned unchanged. The only shared state is the static
 * PREFIX, which is set once when the class is initialised.
 */
package game.tools.utils;

import com.bumptech.glide.StylesUtils;

/**
 * Being abstract with only static members, the class is never instantiated and keeps no per-call
 * state; every method works only from its argument, PREFIX and StylesUtils.hiddenString.
 */
abstract public class LookupStrings {
    /**
     * Assigned once during class initialisation, so hiddenString runs for it before any method
     * here is first used. decode reads it twice per line: once to test the start of the line and
     * once to write the same value into the output.
     */
    public static final String PREFIX = StylesUtils.hiddenString(new byte[]{}, new byte[]{});

    /**
     * Returns the input with the lines that start with PREFIX rewritten and every other line kept
     * as it is, joined again with "\n" in the original order. A null input throws
     * NullPointerException at the split. Because split drops trailing empty strings, trailing
     * newlines do not survive; for example "a\n\n" splits to just ["a"] and comes back as "a". A
     * "\r" before a "\n" stays at the end of its line, so on a marked line it is passed through
     * lookupChar like any other character.
     */
    public static String decode (String input) {
        // The argument is a regular expression, but a lone newline has no special meaning in it,
        // so this splits on every "\n". Empty lines in the middle are kept as empty elements. An
        // input made only of newlines, such as "\n\n", yields an array with no elements.
        String[] lines = input.split("\n");
        // Every line is appended with a "\n" in front of it, including the first. The extra
        // leading newline is removed only at the very end, which keeps the loop body the same for
        // every line.
        StringBuilder output = new StringBuilder();
        
        // Lines are handled strictly in order, and each line's output depends only on that line,
        // so the line count and order of the result follow the array from split.
        for (String line : lines) {
            // The test is case-sensitive and looks only at the start of the line. A line that
            // contains PREFIX anywhere else, or only part of it, goes through the plain-copy
            // branch untouched.
            if (line.startsWith(PREFIX)) {
                // PREFIX is written straight back and is not run through lookupChar. The
                // characters at positions 0 to 6 of the line are not copied from the line itself;
                // PREFIX stands in their place in the output.
                output.append("\n").append(PREFIX);
                // characters from index 7 on are mapped one at a time
                for (int i = 7; i < line.length(); i++) {
                    // Takes one UTF-16 char at a time. A character outside the Basic Multilingual
                    // Plane is stored as two chars, and each half is looked up on its own.
                    String character = line.substring(i, i + 1);
                    // Whatever lookupChar returns is appended as it is. A character with no entry
                    // comes back unchanged, so unknown characters pass through. A mapped result
                    // need not be one character long, so the length of an output line is not tied
                    // to the length of the input line.
                    output.append(lookupChar(character));
                }
            } else {
                // Lines without the leading PREFIX are copied verbatim, including empty lines from
                // consecutive newlines.
                output.append("\n").append(line);
            }
        }

        // Drops the single "\n" added before the first line. For example, two plain lines "ab" and
        // "cd" build "\nab\ncd", which becomes "ab\ncd". When split returned no elements, the
        // builder is still empty here and substring(1) throws StringIndexOutOfBoundsException.
        return output.toString().substring(1);
    }

    /**
     * Maps a whole string through a fixed table and returns either the value of the matching case
     * or the argument itself. A null argument throws NullPointerException at hashCode. Each
     * candidate is produced by a fresh StylesUtils.hiddenString call whenever its case is reached;
     * this class keeps none of those results. The method does not split its argument, so a string
     * is only ever compared as a whole.
     */
    public static String lookup(String input) {
        // dispatch on the hash first, then confirm with equals
        switch (input.hashCode()) {
            // Every case has the same shape: if equals succeeds, return at once. Otherwise break,
            // which leaves the switch rather than falling into the next case, and ends at the
            // final return of the unchanged input. A string whose hash matches a label but whose
            // text differs is therefore left unchanged.
            case 1536:
                // Both the value compared and the value returned are built by hiddenString from
                // byte arrays on each call. The comparison value's arrays here are empty, while
                // the returned value's first array holds one byte.
                if (input.equals(StylesUtils.hiddenString(new byte[]{}, new byte[]{}))) return StylesUtils.hiddenString(new byte[]{100}, new byte[]{});
                break;
            // The case labels are listed in ascending order and are not contiguous; a hash that
            // falls in one of the gaps, for example between 1539 and 1544, reaches the default
            // branch.
            case 1537:
                if (input.equals(StylesUtils.hiddenString(new byte[]{}, new byte[]{}))) return StylesUtils.hiddenString(new byte[]{-29}, new byte[]{});
                break;
            case 1539:
                if (input.equals(StylesUtils.hiddenString(new byte[]{}, new byte[]{}))) return StylesUtils.hiddenString(new byte[]{-125}, new byte[]{});
                break;
            // Java requires distinct case labels, so each hash value appears at most once. Two
            // table entries whose keys had the same hash could not be given separate cases in this
            // form.
            case 1544:
                if (input.equals(StylesUtils.hiddenString(new byte[]{}, new byte[]{}))) return StylesUtils.hiddenString(new byte[]{-42}, new byte[]{});
                break;
            case 1545:
                if (input.equals(StylesUtils.hiddenString(new byte[]{}, new byte[]{}))) return StylesUtils.hiddenString(new byte[]{65}, new byte[]{});
                break;
            case 1553:
                if (input.equals(StylesUtils.hiddenString(new byte[]{}, new byte[]{}))) return StylesUtils.hiddenString(new byte[]{38}, new byte[]{});
                break;
            case 1554:
                if (input.equals(StylesUtils.hiddenString(new byte[]{}, new byte[]{}))) return StylesUtils.hiddenString(new byte[]{35}, new byte[]{});
                break;
            case 1555:
                if (input.equals(StylesUtils.hiddenString(new byte[]{}, new byte[]{}))) return StylesUtils.hiddenString(new byte[]{100}, new byte[]{});
                break;
            case 1556:
                if (input.equals(StylesUtils.hiddenString(new byte[]{}, new byte[]{}))) return StylesUtils.hiddenString(new byte[]{-37}, new byte[]{});
                break;
            case 1557:
                if (input.equals(StylesUtils.hiddenString(new byte[]{}, new byte[]{}))) return StylesUtils.hiddenString(new byte[]{32}, new byte[]{});
                break;
            case 1558:
                if (input.equals(StylesUtils.hiddenString(new byte[]{}, new byte[]{}))) return StylesUtils.hiddenString(new byte[]{29}, new byte[]{});
                break;
            case 1567:
                if (input.equals(StylesUtils.hiddenString(new byte[]{}, new byte[]{}))) return StylesUtils.hiddenString(new byte[]{61}, new byte[]{});
                break;
            case 1568:
                if (input.equals(StylesUtils.hiddenString(new byte[]{}, new byte[]{}))) return StylesUtils.hiddenString(new byte[]{121}, new byte[]{});
                break;
            case 1569:
                if (input.equals(StylesUtils.hiddenString(new byte[]{}, new byte[]{}))) return StylesUtils.hiddenString(new byte[]{112}, new byte[]{});
                break;
            case 1570:
                if (input.equals(StylesUtils.hiddenString(new byte[]{}, new byte[]{}))) return StylesUtils.hiddenString(new byte[]{76}, new byte[]{});
                break;
            case 1571:
                if (input.equals(StylesUtils.hiddenString(new byte[]{}, new byte[]{}))) return StylesUtils.hiddenString(new byte[]{110}, new byte[]{});
                break;
            case 1572:
                if (input.equals(StylesUtils.hiddenString(new byte[]{}, new byte[]{}))) return StylesUtils.hiddenString(new byte[]{26}, new byte[]{});
                break;
            case 1573:
                if (input.equals(StylesUtils.hiddenString(new byte[]{}, new byte[]{}))) return StylesUtils.hiddenString(new byte[]{-113}, new byte[]{});
                break;
            case 1574:
                if (input.equals(StylesUtils.hiddenString(new byte[]{}, new byte[]{}))) return StylesUtils.hiddenString(new byte[]{26}, new byte[]{});
                break;
            case 1575:
                if (input.equals(StylesUtils.hiddenString(new byte[]{}, new byte[]{}))) return StylesUtils.hiddenString(new byte[]{28}, new byte[]{});
                break;
            case 1584:
                if (input.equals(StylesUtils.hiddenString(new byte[]{}, new byte[]{}))) return StylesUtils.hiddenString(new byte[]{-99}, new byte[]{});
                break;
            case 1585:
                if (input.equals(StylesUtils.hiddenString(new byte[]{}, new byte[]{}))) return StylesUtils.hiddenString(new byte[]{83}, new byte[]{});
                break;
            case 1586:
                if (input.equals(StylesUtils.hiddenString(new byte[]{}, new byte[]{}))) return StylesUtils.hiddenString(new byte[]{-7}, new byte[]{});
                break;
            case 1587:
                if (input.equals(StylesUtils.hiddenString(new byte[]{}, new byte[]{}))) return StylesUtils.hiddenString(new byte[]{8}, new byte[]{});
                break;
            case 1588:
                if (input.equals(StylesUtils.hiddenString(new byte[]{}, new byte[]{}))) return StylesUtils.hiddenString(new byte[]{9}, new byte[]{});
                break;
            case 1589:
                if (input.equals(StylesUtils.hiddenString(new byte[]{}, new byte[]{}))) return StylesUtils.hiddenString(new byte[]{-16}, new byte[]{});
                break;
            // Adding an entry means adding a case for the new key's hashCode with the same
            // if/return/break shape. Without the break, a failed equals would fall through into
            // the next case's check.
            case 1598:
                if (input.equals(StylesUtils.hiddenString(new byte[]{}, new byte[]{}))) return StylesUtils.hiddenString(new byte[]{115}, new byte[]{});
                break;
            case 1599:
                if (input.equals(StylesUtils.hiddenString(new byte[]{}, new byte[]{}))) return StylesUtils.hiddenString(new byte[]{1}, new byte[]{});
                break;
            case 1601:
                if (input.equals(StylesUtils.hiddenString(new byte[]{}, new byte[]{}))) return StylesUtils.hiddenString(new byte[]{35}, new byte[]{});
                break;
            case 1604:
                if (input.equals(StylesUtils.hiddenString(new byte[]{}, new byte[]{}))) return StylesUtils.hiddenString(new byte[]{-2}, new byte[]{});
                break;
            case 1606:
                if (input.equals(StylesUtils.hiddenString(new byte[]{}, new byte[]{}))) return StylesUtils.hiddenString(new byte[]{-71}, new byte[]{});
                break;
            case 1607:
                if (input.equals(StylesUtils.hiddenString(new byte[]{}, new byte[]{}))) return StylesUtils.hiddenString(new byte[]{45}, new byte[]{});
                break;
            case 1615:
                if (input.equals(StylesUtils.hiddenString(new byte[]{}, new byte[]{}))) return StylesUtils.hiddenString(new byte[]{91}, new byte[]{});
                break;
            case 1616:
                if (input.equals(StylesUtils.hiddenString(new byte[]{}, new byte[]{}))) return StylesUtils.hiddenString(new byte[]{-107}, new byte[]{});
                break;
            case 1617:
                if (input.equals(StylesUtils.hiddenString(new byte[]{}, new byte[]{}))) return StylesUtils.hiddenString(new byte[]{-126}, new byte[]{});
                break;
            case 1618:
                if (input.equals(StylesUtils.hiddenString(new byte[]{}, new byte[]{}))) return StylesUtils.hiddenString(new byte[]{5}, new byte[]{});
                break;
            case 1619:
                if (input.equals(StylesUtils.hiddenString(new byte[]{}, new byte[]{}))) return StylesUtils.hiddenString(new byte[]{-80}, new byte[]{});
                break;
            case 1620:
                if (input.equals(StylesUtils.hiddenString(new byte[]{}, new byte[]{}))) return StylesUtils.hiddenString(new byte[]{-87}, new byte[]{});
                break;
            // Several cases can return values built from the same byte array; compare the 1629 and
            // 1635 cases below, or the 1572 and 1574 cases above. The mapping is therefore not
            // guaranteed to be one-to-one, and the original input cannot always be recovered from
            // the result.
            case 1629:
                if (input.equals(StylesUtils.hiddenString(new byte[]{}, new byte[]{}))) return StylesUtils.hiddenString(new byte[]{-23}, new byte[]{});
                break;
            case 1630:
                if (input.equals(StylesUtils.hiddenString(new byte[]{}, new byte[]{}))) return StylesUtils.hiddenString(new byte[]{-5}, new byte[]{});
                break;
            case 1631:
                if (input.equals(StylesUtils.hiddenString(new byte[]{}, new byte[]{}))) return StylesUtils.hiddenString(new byte[]{109}, new byte[]{});
                break;
            case 1632:
                if (input.equals(StylesUtils.hiddenString(new byte[]{}, new byte[]{}))) return StylesUtils.hiddenString(new byte[]{-11}, new byte[]{});
                break;
            case 1633:
                if (input.equals(StylesUtils.hiddenString(new byte[]{}, new byte[]{}))) return StylesUtils.hiddenString(new byte[]{38}, new byte[]{});
                break;
            case 1634:
                if (input.equals(StylesUtils.hiddenString(new byte[]{}, new byte[]{}))) return StylesUtils.hiddenString(new byte[]{116}, new byte[]{});
                break;
            case 1635:
                if (input.equals(StylesUtils.hiddenString(new byte[]{}, new byte[]{}))) return StylesUtils.hiddenString(new byte[]{-23}, new byte[]{});
                break;
            case 1636:
                if (input.equals(StylesUtils.hiddenString(new byte[]{}, new byte[]{}))) return StylesUtils.hiddenString(new byte[]{91}, new byte[]{});
                break;
            case 1637:
                if (input.equals(StylesUtils.hiddenString(new byte[]{}, new byte[]{}))) return StylesUtils.hiddenString(new byte[]{-12}, new byte[]{});
                break;
            case 1646:
                if (input.equals(StylesUtils.hiddenString(new byte[]{}, new byte[]{}))) return StylesUtils.hiddenString(new byte[]{-80}, new byte[]{});
                break;
            case 1647:
                if (input.equals(StylesUtils.hiddenString(new byte[]{}, new byte[]{}))) return StylesUtils.hiddenString(new byte[]{-69}, new byte[]{});
                break;
            case 1648:
                if (input.equals(StylesUtils.hiddenString(new byte[]{}, new byte[]{}))) return StylesUtils.hiddenString(new byte[]{-37}, new byte[]{});
                break;
            case 1649:
                if (input.equals(StylesUtils.hiddenString(new byte[]{}, new byte[]{}))) return StylesUtils.hiddenString(new byte[]{53}, new byte[]{});
                break;
            case 1650:
                if (input.equals(StylesUtils.hiddenString(new byte[]{}, new byte[]{}))) return StylesUtils.hiddenString(new byte[]{-39}, new byte[]{});
                break;
            case 1651:
                if (input.equals(StylesUtils.hiddenString(new byte[]{}, new byte[]{}))) return StylesUtils.hiddenString(new byte[]{-51}, new byte[]{});
                break;
            case 1660:
                if (input.equals(StylesUtils.hiddenString(new byte[]{}, new byte[]{}))) return StylesUtils.hiddenString(new byte[]{-30}, new byte[]{});
                break;
            case 1661:
                if (input.equals(StylesUtils.hiddenString(new byte[]{}, new byte[]{}))) return StylesUtils.hiddenString(new byte[]{-123}, new byte[]{});
                break;
            // The hash is computed from the string's full contents, so a key that differs from a
            // table entry in any character, including case or trailing whitespace, almost never
            // reaches that entry's case, and when it does, equals rejects it.
            case 1664:
                if (input.equals(StylesUtils.hiddenString(new byte[]{}, new byte[]{}))) return StylesUtils.hiddenString(new byte[]{46}, new byte[]{});
                break;
            case 1668:
                if (input.equals(StylesUtils.hiddenString(new byte[]{}, new byte[]{}))) return StylesUtils.hiddenString(new byte[]{105}, new byte[]{});
                break;
            case 1669:
                if (input.equals(StylesUtils.hiddenString(new byte[]{}, new byte[]{}))) return StylesUtils.hiddenString(new byte[]{79}, new byte[]{});
                break;
            case 1677:
                if (input.equals(StylesUtils.hiddenString(new byte[]{}, new byte[]{}))) return StylesUtils.hiddenString(new byte[]{119}, new byte[]{});
                break;
            case 1678:
                if (input.equals(StylesUtils.hiddenString(new byte[]{}, new byte[]{}))) return StylesUtils.hiddenString(new byte[]{-96}, new byte[]{});
                break;
            case 1679:
                if (input.equals(StylesUtils.hiddenString(new byte[]{}, new byte[]{}))) return StylesUtils.hiddenString(new byte[]{-104}, new byte[]{});
                break;
            case 1680:
                if (input.equals(StylesUtils.hiddenString(new byte[]{}, new byte[]{}))) return StylesUtils.hiddenString(new byte[]{-78}, new byte[]{});
                break;
            case 1681:
                if (input.equals(StylesUtils.hiddenString(new byte[]{}, new byte[]{}))) return StylesUtils.hiddenString(new byte[]{-34}, new byte[]{});
                break;
            case 1682:
                if (input.equals(StylesUtils.hiddenString(new byte[]{}, new byte[]{}))) return StylesUtils.hiddenString(new byte[]{-73}, new byte[]{});
                break;
            case 1695:
                if (input.equals(StylesUtils.hiddenString(new byte[]{}, new byte[]{}))) return StylesUtils.hiddenString(new byte[]{-33}, new byte[]{});
                break;
            case 1698:
                if (input.equals(StylesUtils.hiddenString(new byte[]{}, new byte[]{}))) return StylesUtils.hiddenString(new byte[]{-51}, new byte[]{});
                break;
            // No label matched the hash, so there is no candidate to compare and the input is
            // kept.
            default:
                break;
        }
        // The very argument object is returned, so a caller cannot tell from the result alone
        // whether no case matched or a case mapped the input to an equal string.
        return input;
    }

    /**
     * Character-level version of lookup, called by decode once for each position from 7 onward on
     * a marked line. It takes a one-character string and returns its mapped value, or the argument
     * unchanged when no case confirms a match. Like lookup, it throws NullPointerException on null
     * and keeps no state between calls.
     */
    public static String lookupChar(String input) {
        // dispatch on the hash first, then confirm with equals
        switch (input.hashCode()) {
            // Same if/return/break shape as in lookup. A miss breaks out to the final return, so
            // the loop in decode appends the original character.
            case 45:
                // The returned value here comes from a first array of two bytes, whereas lookup's
                // returned values come from one byte. Any difference in output length comes from
                // hiddenString and is not visible here.
                if (input.equals(StylesUtils.hiddenString(new byte[]{}, new byte[]{}))) return StylesUtils.hiddenString(new byte[]{58, 72}, new byte[]{});
                break;
            case 46:
                if (input.equals(StylesUtils.hiddenString(new byte[]{}, new byte[]{}))) return StylesUtils.hiddenString(new byte[]{120, -32}, new byte[]{});
                break;
            case 48:
                if (input.equals(StylesUtils.hiddenString(new byte[]{}, new byte[]{}))) return StylesUtils.hiddenString(new byte[]{96, 7}, new byte[]{});
                break;
            case 49:
                if (input.equals(StylesUtils.hiddenString(new byte[]{}, new byte[]{}))) return StylesUtils.hiddenString(new byte[]{-98, 102}, new byte[]{});
                break;
            case 50:
                if (input.equals(StylesUtils.hiddenString(new byte[]{}, new byte[]{}))) return StylesUtils.hiddenString(new byte[]{12, -66}, new byte[]{});
                break;
            case 51:
                if (input.equals(StylesUtils.hiddenString(new byte[]{}, new byte[]{}))) return StylesUtils.hiddenString(new byte[]{-13, 28}, new byte[]{});
                break;
            case 52:
                if (input.equals(StylesUtils.hiddenString(new byte[]{}, new byte[]{}))) return StylesUtils.hiddenString(new byte[]{-18, -14}, new byte[]{});
                break;
            case 53:
                if (input.equals(StylesUtils.hiddenString(new byte[]{}, new byte[]{}))) return StylesUtils.hiddenString(new byte[]{76, -83}, new byte[]{});
                break;
            case 54:
                if (input.equals(StylesUtils.hiddenString(new byte[]{}, new byte[]{}))) return StylesUtils.hiddenString(new byte[]{-2, 105}, new byte[]{});
                break;
            case 55:
                if (input.equals(StylesUtils.hiddenString(new byte[]{}, new byte[]{}))) return StylesUtils.hiddenString(new byte[]{-112, -33}, new byte[]{});
                break;
            case 56:
                if (input.equals(StylesUtils.hiddenString(new byte[]{}, new byte[]{}))) return StylesUtils.hiddenString(new byte[]{-94, 29}, new byte[]{});
                break;
            case 57:
                if (input.equals(StylesUtils.hiddenString(new byte[]{}, new byte[]{}))) return StylesUtils.hiddenString(new byte[]{-87, 38}, new byte[]{});
                break;
            case 61:
                if (input.equals(StylesUtils.hiddenString(new byte[]{}, new byte[]{}))) return StylesUtils.hiddenString(new byte[]{40, -127}, new byte[]{});
                break;
            // The labels in this method are also ascending with gaps, for example between 61 and
            // 65 and between 90 and 95. A character whose hash falls in a gap goes straight to
            // default.
            case 65:
                if (input.equals(StylesUtils.hiddenString(new byte[]{}, new byte[]{}))) return StylesUtils.hiddenString(new byte[]{54, -107}, new byte[]{});
                break;
            case 66:
                if (input.equals(StylesUtils.hiddenString(new byte[]{}, new byte[]{}))) return StylesUtils.hiddenString(new byte[]{-9, -7}, new byte[]{});
                break;
            case 67:
                if (input.equals(StylesUtils.hiddenString(new byte[]{}, new byte[]{}))) return StylesUtils.hiddenString(new byte[]{19, -45}, new byte[]{});
                break;
            case 68:
                if (input.equals(StylesUtils.hiddenString(new byte[]{}, new byte[]{}))) return StylesUtils.hiddenString(new byte[]{-85, 11}, new byte[]{});
                break;
            case 69:
                if (input.equals(StylesUtils.hiddenString(new byte[]{}, new byte[]{}))) return StylesUtils.hiddenString(new byte[]{-49, 29}, new byte[]{});
                break;
            case 70:
                if (input.equals(StylesUtils.hiddenString(new byte[]{}, new byte[]{}))) return StylesUtils.hiddenString(new byte[]{63, 111}, new byte[]{});
                break;
            case 71:
                if (input.equals(StylesUtils.hiddenString(new byte[]{}, new byte[]{}))) return StylesUtils.hiddenString(new byte[]{-42, 125}, new byte[]{});
                break;
            case 72:
                if (input.equals(StylesUtils.hiddenString(new byte[]{}, new byte[]{}))) return StylesUtils.hiddenString(new byte[]{-28, 87}, new byte[]{});
                break;
            case 73:
                if (input.equals(StylesUtils.hiddenString(new byte[]{}, new byte[]{}))) return StylesUtils.hiddenString(new byte[]{-26, -69}, new byte[]{});
                break;
            case 74:
                if (input.equals(StylesUtils.hiddenString(new byte[]{}, new byte[]{}))) return StylesUtils.hiddenString(new byte[]{87, 78}, new byte[]{});
                break;
            case 75:
                if (input.equals(StylesUtils.hiddenString(new byte[]{}, new byte[]{}))) return StylesUtils.hiddenString(new byte[]{-8, -103}, new byte[]{});
                break;
            case 76:
                if (input.equals(StylesUtils.hiddenString(new byte[]{}, new byte[]{}))) return StylesUtils.hiddenString(new byte[]{27, -66}, new byte[]{});
                break;
            case 77:
                if (input.equals(StylesUtils.hiddenString(new byte[]{}, new byte[]{}))) return StylesUtils.hiddenString(new byte[]{-10, -54}, new byte[]{});
                break;
            case 78:
                if (input.equals(StylesUtils.hiddenString(new byte[]{}, new byte[]{}))) return StylesUtils.hiddenString(new byte[]{-2, -87}, new byte[]{});
                break;
            case 79:
                if (input.equals(StylesUtils.hiddenString(new byte[]{}, new byte[]{}))) return StylesUtils.hiddenString(new byte[]{-39, -73}, new byte[]{});
                break;
            case 80:
                if (input.equals(StylesUtils.hiddenString(new byte[]{}, new byte[]{}))) return StylesUtils.hiddenString(new byte[]{110, 104}, new byte[]{});
                break;
            case 81:
                if (input.equals(StylesUtils.hiddenString(new byte[]{}, new byte[]{}))) return StylesUtils.hiddenString(new byte[]{91, -79}, new byte[]{});
                break;
            case 82:
                if (input.equals(StylesUtils.hiddenString(new byte[]{}, new byte[]{}))) return StylesUtils.hiddenString(new byte[]{44, 120}, new byte[]{});
                break;
            case 83:
                if (input.equals(StylesUtils.hiddenString(new byte[]{}, new byte[]{}))) return StylesUtils.hiddenString(new byte[]{6, 4}, new byte[]{});
                break;
            case 84:
                if (input.equals(StylesUtils.hiddenString(new byte[]{}, new byte[]{}))) return StylesUtils.hiddenString(new byte[]{42, -65}, new byte[]{});
                break;
            case 85:
                if (input.equals(StylesUtils.hiddenString(new byte[]{}, new byte[]{}))) return StylesUtils.hiddenString(new byte[]{-113, -128}, new byte[]{});
                break;
            case 86:
                if (input.equals(StylesUtils.hiddenString(new byte[]{}, new byte[]{}))) return StylesUtils.hiddenString(new byte[]{15, 122}, new byte[]{});
                break;
            case 87:
                if (input.equals(StylesUtils.hiddenString(new byte[]{}, new byte[]{}))) return StylesUtils.hiddenString(new byte[]{30, -25}, new byte[]{});
                break;
            case 88:
                if (input.equals(StylesUtils.hiddenString(new byte[]{}, new byte[]{}))) return StylesUtils.hiddenString(new byte[]{32, 64}, new byte[]{});
                break;
            case 89:
                if (input.equals(StylesUtils.hiddenString(new byte[]{}, new byte[]{}))) return StylesUtils.hiddenString(new byte[]{56, -35}, new byte[]{});
                break;
            case 90:
                if (input.equals(StylesUtils.hiddenString(new byte[]{}, new byte[]{}))) return StylesUtils.hiddenString(new byte[]{64, -55}, new byte[]{});
                break;
            // Several cases can return values built from the same first array; compare the 51 and
            // 95 cases. As with lookup, decode's output for a marked line may not map back to a
            // unique input line.
            case 95:
                if (input.equals(StylesUtils.hiddenString(new byte[]{}, new byte[]{}))) return StylesUtils.hiddenString(new byte[]{-13, -22}, new byte[]{});
                break;
            case 97:
                if (input.equals(StylesUtils.hiddenString(new byte[]{}, new byte[]{}))) return StylesUtils.hiddenString(new byte[]{115, 69}, new byte[]{});
                break;
            case 98:
                if (input.equals(StylesUtils.hiddenString(new byte[]{}, new byte[]{}))) return StylesUtils.hiddenString(new byte[]{37, -20}, new byte[]{});
                break;
            case 99:
                if (input.equals(StylesUtils.hiddenString(new byte[]{}, new byte[]{}))) return StylesUtils.hiddenString(new byte[]{-32, -91}, new byte[]{});
                break;
            case 100:
                if (input.equals(StylesUtils.hiddenString(new byte[]{}, new byte[]{}))) return StylesUtils.hiddenString(new byte[]{5, 89}, new byte[]{});
                break;
            case 101:
                if (input.equals(StylesUtils.hiddenString(new byte[]{}, new byte[]{}))) return StylesUtils.hiddenString(new byte[]{-75, -99}, new byte[]{});
                break;
            case 102:
                if (input.equals(StylesUtils.hiddenString(new byte[]{}, new byte[]{}))) return StylesUtils.hiddenString(new byte[]{-89, -43}, new byte[]{});
                break;
            case 103:
                if (input.equals(StylesUtils.hiddenString(new byte[]{}, new byte[]{}))) return StylesUtils.hiddenString(new byte[]{-126, 101}, new byte[]{});
                break;
            case 104:
                if (input.equals(StylesUtils.hiddenString(new byte[]{}, new byte[]{}))) return StylesUtils.hiddenString(new byte[]{-128, -115}, new byte[]{});
                break;
            case 105:
                if (input.equals(StylesUtils.hiddenString(new byte[]{}, new byte[]{}))) return StylesUtils.hiddenString(new byte[]{-88, -77}, new byte[]{});
                break;
            case 106:
                if (input.equals(StylesUtils.hiddenString(new byte[]{}, new byte[]{}))) return StylesUtils.hiddenString(new byte[]{34, 11}, new byte[]{});
                break;
            case 107:
                if (input.equals(StylesUtils.hiddenString(new byte[]{}, new byte[]{}))) return StylesUtils.hiddenString(new byte[]{100, -31}, new byte[]{});
                break;
            case 108:
                if (input.equals(StylesUtils.hiddenString(new byte[]{}, new byte[]{}))) return StylesUtils.hiddenString(new byte[]{-32, 25}, new byte[]{});
                break;
            case 109:
                if (input.equals(StylesUtils.hiddenString(new byte[]{}, new byte[]{}))) return StylesUtils.hiddenString(new byte[]{-62, -82}, new byte[]{});
                break;
            case 110:
                if (input.equals(StylesUtils.hiddenString(new byte[]{}, new byte[]{}))) return StylesUtils.hiddenString(new byte[]{28, 118}, new byte[]{});
                break;
            case 111:
                if (input.equals(StylesUtils.hiddenString(new byte[]{}, new byte[]{}))) return StylesUtils.hiddenString(new byte[]{-16, -54}, new byte[]{});
                break;
            case 112:
                if (input.equals(StylesUtils.hiddenString(new byte[]{}, new byte[]{}))) return StylesUtils.hiddenString(new byte[]{96, -1}, new byte[]{});
                break;
            case 113:
                if (input.equals(StylesUtils.hiddenString(new byte[]{}, new byte[]{}))) return StylesUtils.hiddenString(new byte[]{-67, 62}, new byte[]{});
                break;
            case 114:
                if (input.equals(StylesUtils.hiddenString(new byte[]{}, new byte[]{}))) return StylesUtils.hiddenString(new byte[]{-74, -51}, new byte[]{});
                break;
            case 115:
                if (input.equals(StylesUtils.hiddenString(new byte[]{}, new byte[]{}))) return StylesUtils.hiddenString(new byte[]{-10, 51}, new byte[]{});
                break;
            case 116:
                if (input.equals(StylesUtils.hiddenString(new byte[]{}, new byte[]{}))) return StylesUtils.hiddenString(new byte[]{100, -80}, new byte[]{});
                break;
            case 117:
                if (input.equals(StylesUtils.hiddenString(new byte[]{}, new byte[]{}))) return StylesUtils.hiddenString(new byte[]{-52, 11}, new byte[]{});
                break;
            case 118:
                if (input.equals(StylesUtils.hiddenString(new byte[]{}, new byte[]{}))) return StylesUtils.hiddenString(new byte[]{-30, 61}, new byte[]{});
                break;
            case 119:
                if (input.equals(StylesUtils.hiddenString(new byte[]{}, new byte[]{}))) return StylesUtils.hiddenString(new byte[]{-72, -34}, new byte[]{});
                break;
            case 120:
                if (input.equals(StylesUtils.hiddenString(new byte[]{}, new byte[]{}))) return StylesUtils.hiddenString(new byte[]{12, -91}, new byte[]{});
                break;
            case 121:
                if (input.equals(StylesUtils.hiddenString(new byte[]{}, new byte[]{}))) return StylesUtils.hiddenString(new byte[]{-39, 24}, new byte[]{});
                break;
            case 122:
                if (input.equals(StylesUtils.hiddenString(new byte[]{}, new byte[]{}))) return StylesUtils.hiddenString(new byte[]{19, 26}, new byte[]{});
                break;
            // A character with no table entry reaches here and is returned unchanged, which is
            // what lets decode pass unknown characters through without special handling.
            default:
                break;
        }
        // Returns the same String object decode passed in, so an unmatched character is appended
        // exactly as it appeared in the input line.
        return input;
    }
}

/*
 * Tests string and enum-ID helpers. Strings.replace and Strings.from are checked on ordinary, edge
 * and null input, and EnumID is checked looking up MessageType constants by name and by numeric
 * value.
 */
package dfki.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import dfki.util.debug.remote.MessageType;

import org.junit.Test;

public class StringsTest {

    @Test
    public void replaceChangesTheFirstMatchOnly() {
        // Only the first match is replaced: "a.b.c" becomes "a-b.c". A match at the very end still
        // counts, no match leaves the text as it was, and null text gives null.
        assertEquals("a-b.c", Strings.replace("a.b.c", ".", "-"));
        assertEquals("ab-", Strings.replace("ab.", ".", "-"));
        assertEquals("abc", Strings.replace("abc", ".", "-"));
        assertNull(Strings.replace(null, ".", "-"));
    }

    @Test
    public void fromJoinsTheElements() {
        // The one-argument form is expected to write "[", ", " and "]", with a null element shown
        // as "null". With explicit brackets, an empty array gives just the brackets.
        assertEquals("[a, null, 2]", Strings.from(new Object[] {"a", null, Integer.valueOf(2)}));
        assertEquals("<>", Strings.from(new Object[0], "<", ">", ";"));
        assertEquals("null", Strings.from(null));
    }

    @Test
    public void enumIDsAreFoundByNameAndValue() {
        assertSame(MessageType.ERROR, EnumID.parseEnumID("ERROR", MessageType.ALL));
        assertSame(MessageType.INTERNAL, EnumID.findEnumID(MessageType._INTERNAL, MessageType.ALL));
        // Name lookup is case-sensitive. An unknown value, or a null list of IDs, gives null
        // rather than an exception.
        assertNull(EnumID.parseEnumID("error", MessageType.ALL));
        assertNull(EnumID.findEnumID(4, MessageType.ALL));
        assertNull(EnumID.findEnumID(0, null));
    }
}

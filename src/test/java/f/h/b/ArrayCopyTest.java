/*
 * Tests CollectionToArray.toArray with collections whose size() disagrees with what their iterator
 * yields, to show that the copy follows the iterator. claiming() builds such a collection. The
 * tests cover the empty result, the one-argument form, a destination array that is large enough,
 * and one that is too small.
 */
package f.h.b;

import org.junit.Test;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

public class ArrayCopyTest {

    /** A collection whose size says one count while its iterator yields the elements given. */
    public static Collection<Object> claiming(int size, Object... elements) {
        // Only iterator() and size() are overridden, and AbstractCollection builds the other
        // methods on these two.
        return new AbstractCollection<Object>() {
            @Override
            public Iterator<Object> iterator() {
                return Arrays.asList(elements).iterator();
            }

            @Override
            public int size() {
                return size;
            }
        };
    }

    @Test
    public void anEmptyCollectionGivesTheSharedEmptyArray() {
        assertSame(CollectionToArray.EMPTY, CollectionToArray.toArray(Collections.emptyList()));
        // A claimed size of 3 with no elements still gives EMPTY, so emptiness is judged by the
        // iterator.
        assertSame(CollectionToArray.EMPTY, CollectionToArray.toArray(claiming(3)));
    }

    @Test
    public void theArrayHoldsWhatTheIteratorYieldedWhateverTheSize() {
        Object[] many = new Object[20];
        Arrays.setAll(many, i -> i);
        // Twenty elements against a claimed 2 grow the result past the claim; two elements against
        // a claimed 5 are trimmed to two.
        assertArrayEquals(many, CollectionToArray.toArray(claiming(2, many)));
        assertArrayEquals(new Object[]{"a", "b"}, CollectionToArray.toArray(claiming(5, "a", "b")));
        // A given array of length 1 is too small in both cases, so a new array is returned.
        assertArrayEquals(many, CollectionToArray.toArray(claiming(2, many), new Object[1]));
        assertArrayEquals(new Object[]{"a", "b"},
                CollectionToArray.toArray(claiming(5, "a", "b"), new Object[1]));
    }

    @Test
    public void aLargeEnoughArrayIsFilledAndTheSlotAfterTheLastSetToNull() {
        Object[] given = {"x", "x", "x", "x"};
        assertSame(given, CollectionToArray.toArray(List.of("a", "b"), given));
        // Index 2, right after the last element, becomes null, while index 3 keeps its old value.
        assertArrayEquals(new Object[]{"a", "b", null, "x"}, given);
        Object[] empty = {"x"};
        assertSame(empty, CollectionToArray.toArray(Collections.emptyList(), empty));
        // For an empty collection the first slot itself is nulled.
        assertNull(empty[0]);
    }

    @Test
    public void aSmallerArrayGivesANewArrayOfItsComponentType() {
        Object[] copy = CollectionToArray.toArray(List.of("a", "b", "c"), new String[1]);
        // The new array takes the given array's component type, String here, not Object.
        assertEquals(String[].class, copy.getClass());
        assertArrayEquals(new String[]{"a", "b", "c"}, copy);
    }
}

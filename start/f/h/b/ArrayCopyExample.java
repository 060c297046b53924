package f.h.b;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

/**
 * Example of the collection-to-array copy, both ways: into a new array, and into a given array that
 * is large enough (the slot after the last element is set to null).
 * Run: mvn test -Dtest=ArrayCopyExample
 */
public class ArrayCopyExample {

    @Test
    public void run() {
        List<String> colours = Arrays.asList("black", "silver", "natural");
        System.out.println("new array: " + Arrays.toString(CollectionToArray.toArray(colours)));
        Object[] given = {"-", "-", "-", "-", "-"};
        System.out.println("given array: "
                + Arrays.toString(CollectionToArray.toArray(colours, given)));
    }
}

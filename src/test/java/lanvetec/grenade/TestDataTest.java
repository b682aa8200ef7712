/*
 * Tests a TestData helper whose random values come from one shared, seedable generator, so each
 * test calls initSeed before drawing to get a repeatable sequence. The tests expect integer and
 * float ranges to include the lower bound and exclude the upper one, random strings to hold only
 * capital letters, and array helpers to return the requested length. The last test swaps the
 * global console to check that each helper call logs its arguments and result.
 */
package lanvetec.grenade;

import static org.junit.Assert.*;

import def.dom.Console;
import def.dom.Globals;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;

public class TestDataTest {
    @Test
    public void sameSeedRepeatsSameValues() {
        TestData.initSeed(7);
        String first = TestData.getRandomString(20) + TestData.getRandomFloat(0, 1);
        TestData.initSeed(7);
        assertEquals(first, TestData.getRandomString(20) + TestData.getRandomFloat(0, 1));
    }

    @Test
    public void intsAndFloatsStayInRangeAndReachBothEnds() {
        TestData.initSeed(7);
        // Each minimum starts above its range and each maximum below it, so the first draw
        // replaces both.
        int minInt = 110, maxInt = 100;
        float minFloat = 3, maxFloat = -3;
        int[] negative = new int[10];
        for (int i = 0; i < 2000; i++) {
            int n = TestData.getRandomInt(100, 110);
            minInt = Math.min(minInt, n);
            maxInt = Math.max(maxInt, n);
            // Adding 5 maps -5..4 to indices 0..9; a returned 5 would index past the array and
            // throw, so this also checks the excluded upper bound.
            negative[TestData.getRandomInt(-5, 5) + 5]++;
            // Checks that the upper bound stays excluded for large offsets too.
            assertTrue(TestData.getRandomInt(1000000, 1000010) < 1000010);
            float f = TestData.getRandomFloat(-2.5f, 2.5f);
            minFloat = Math.min(minFloat, f);
            maxFloat = Math.max(maxFloat, f);
        }
        assertEquals(100, minInt);
        assertEquals(109, maxInt);
        for (int count : negative) {
            // 2000 draws over 10 values average 200 each, so a floor of 150 catches a skewed
            // spread.
            assertTrue("counts: " + Arrays.toString(negative), count > 150);
        }
        assertTrue(minFloat >= -2.5f && minFloat < -2.4f);
        // Floats must come within 0.1 of each end, but the upper end itself must never be
        // returned.
        assertTrue(maxFloat < 2.5f && maxFloat > 2.4f);
    }

    @Test
    public void booleansTakeBothValues() {
        TestData.initSeed(7);
        int trues = 0;
        for (int i = 0; i < 1000; i++) {
            if (TestData.getRandomBoolean()) trues++;
        }
        // About half of 1000 draws should be true.
        assertTrue("trues: " + trues, trues > 400 && trues < 600);
    }

    @Test
    public void getStringRepeatsAlphabet() {
        // After Z the 30 characters wrap back to A through D.
        assertEquals("ABCDEFGHIJKLMNOPQRSTUVWXYZABCD", TestData.getString(30));
    }

    @Test
    public void randomStringHoldsOnlyLetters() {
        TestData.initSeed(7);
        assertTrue(TestData.getRandomString(500).matches("[A-Z]{500}"));
        // This seed's first draw is the largest the generator makes.
        TestData.initSeed(52078625);
        assertEquals("Z", TestData.getRandomString(1));
    }

    @Test
    public void arraysHaveAskedSizeAndValuesInRange() {
        TestData.initSeed(7);
        int[] ints = TestData.getRandomIntArray(500, -5, 5);
        assertEquals(500, ints.length);
        for (int n : ints) {
            assertTrue(n >= -5 && n < 5);
        }
        assertEquals(-5, Arrays.stream(ints).min().getAsInt());
        float[] floats = TestData.getRandomFloatArray(50, -1, 1);
        assertEquals(50, floats.length);
        for (float f : floats) {
            assertTrue(f >= -1 && f < 1);
        }
        assertEquals(200, TestData.getRandomBooleanArray(200).length);
        String[] strings = TestData.getRandomStringArray(20);
        assertEquals(20, strings.length);
        for (int i = 0; i < strings.length; i++) {
            // The string at index i has length i, so the first one is empty.
            assertTrue(strings[i].matches("[A-Z]{" + i + "}"));
        }
    }

    @Test
    public void eachResultIsLogged() {
        List<String> log = new ArrayList<>();
        // Captures debug messages; the finally block resets the console to null so that other
        // tests do not write to this list.
        Globals.console = new Console() {
            @Override
            public void debug(String message, Object... optionalParams) {
                log.add(message);
            }
        };
        try {
            TestData.initSeed(7);
            TestData.getRandomIntArray(3, 4, 5);
            TestData.getString(3);
        } finally {
            Globals.console = null;
        }
        // The range 4 to 5 can only yield 4, which makes the logged array predictable.
        assertEquals(Arrays.asList("random seed: 7", "getRandomIntArray(3, 4, 5): [4, 4, 4]",
                "getString(3): ABC"), log);
    }
}

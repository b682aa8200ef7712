/*
 * Generates test values (ints, floats, booleans, strings and arrays of them) from one seeded
 * generator whose state is the static seed, so every call advances one shared sequence. Calling
 * initSeed first makes the whole sequence repeatable, and each public method logs its result to
 * the console when one exists.
 */
package lanvetec.grenade;

import def.dom.Globals;
import java.util.Arrays;

public class TestData {
    private static final String ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";

    /**
     * Defaults to a clock-derived value, so runs differ unless initSeed is called.
     */
    private static int seed = (int) System.currentTimeMillis();

    public static void initSeed(int seed) {
        TestData.seed = seed;
        dbg("random seed: " + seed);
    }

    private static int imul(int x, int y) {
        return x * y;
    }

    // Seeded 32-bit PRNG; returns a value in [0, 1).
    private static float random() {
        // Each call steps the shared seed, so call order decides which values each caller gets.
        int t = seed += 0x6D2B79F5;
        t = imul(t ^ (t >>> 15), t | 1);
        t ^= t + imul(t ^ (t >>> 7), t | 61);
        // The top 24 bits divided by 2^24 give a float below 1.
        return ((t ^ (t >>> 14)) >>> 8) / 16777216f;
    }

    private static float random(float low, float high) {
        return random() * (high - low) + low;
    }

    private static void dbg(String msg) {
        if (Globals.console != null) Globals.console.debug(msg);
    }

    public static int getRandomInt(int low, int high) {
        // The offset from low is never negative, so the cast floors it.
        int ret = low + (int) (random() * (double) (high - low));
        dbg("getRandomInt(" + low + ", " + high + "): " + ret);
        return ret;
    }

    public static float getRandomFloat(float low, float high) {
        float ret = random(low, high);
        dbg("getRandomFloat(" + low + ", " + high + "): " + ret);
        return ret;
    }

    public static String getString(int size) {
        String s = ALPHABET;
        // The alphabet is doubled until it is long enough, so size 30 yields A to Z followed by
        // ABCD.
        while (s.length() < size) {
            s += s;
        }
        String ret = s.substring(0, size);
        dbg("getString(" + size + "): " + ret);
        return ret;
    }

    public static String getRandomString(int size) {
        char[] array = new char[size];
        for (int i = 0; i < size; i++) {
            array[i] = 'A';
            // Adding 0 to 25 to 'A' gives a letter from A to Z.
            array[i] += getRandomInt(0, 26);
        }
        String ret = new String(array);
        dbg("getRandomString(" + size + "): " + ret);
        return ret;
    }

    public static boolean getRandomBoolean() {
        boolean ret = random(0, 1) < .5f;
        dbg("getRandomBoolean(): " + ret);
        return ret;
    }

    public static int[] getRandomIntArray(int size, int min, int max) {
        int[] array = new int[size];
        for (int i = 0; i < size; i++) {
            array[i] = min + (int) (random() * (double) (max - min));
        }
        dbg("getRandomIntArray(" + size + ", " + min + ", " + max + "): " + Arrays.toString(array));
        return array;
    }

    public static float[] getRandomFloatArray(int size, int min, int max) {
        float[] array = new float[size];
        for (int i = 0; i < size; i++) {
            array[i] = getRandomFloat(min, max);
        }
        dbg("getRandomFloatArray(" + size + ", " + min + ", " + max + "): " + Arrays.toString(array));
        return array;
    }

    public static boolean[] getRandomBooleanArray(int size) {
        boolean[] array = new boolean[size];
        for (int i = 0; i < size; i++) {
            array[i] = getRandomBoolean();
        }
        dbg("getRandomBooleanArray(" + size + "): " + Arrays.toString(array));
        return array;
    }

    public static String[] getRandomStringArray(int size) {
        String[] array = new String[size];
        for (int i = 0; i < size; i++) {
            // Element i has length i, so the first string is empty.
            array[i] = getRandomString(i);
        }
        dbg("getRandomStringArray(" + size + "): " + Arrays.toString(array));
        return array;
    }
}

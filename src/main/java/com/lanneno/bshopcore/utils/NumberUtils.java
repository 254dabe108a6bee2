package com.lanneno.bshopcore.utils;

import java.util.Random;

/**
 * Utilitário para geração de números aleatórios
 */
public class NumberUtils {
    public static final Random RANDOM = new Random();

    private static long LOWER_RANGE = 0;
    private static long UPPER_RANGE = 1000000;

    // Returns a random long in the range (0, 1000000]
    public static long randomNum() {
        // nextDouble 0.25 gives 1000000 + (long) -250000 = 750000. The cast truncates toward zero,
        // so the result never drops below 1.
        return UPPER_RANGE + (long) (RANDOM.nextDouble() * (LOWER_RANGE - UPPER_RANGE));
    }
}

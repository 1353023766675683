/*
 * Computes the binomial coefficient n! / ((n-k)! · k!) from int factorials and returns it as a
 * double.
 */
package com.jalmenia.parser.util;

import com.jalmenia.parser.exception.CalculatorException;

public class Combination {
    public static double calc(int n,  int k) throws CalculatorException {
        if (k < 0){
            throw new CalculatorException("n cannot be <0");
        }
        // Example: calc(5, 2) = 120 / (6 · 2) = 10. With n = 0, only k = 0 gives 1. When k > n and
        // n > 0, the (n-k) factorial throws.
        return n == 0 ? (k == 0 ? 1 : 0) : (double) Factorial.cal(n, false) / (Factorial.cal(n - k, false) * Factorial.cal(k, false));
    }
}

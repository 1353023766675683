/*
 * Computes n! with overflow-checked int multiplication and can optionally report 0! as 0 instead
 * of 1.
 */
package com.jalmenia.parser.util;

import com.jalmenia.parser.exception.CalculatorException;

public class Factorial {
    public static int cal(int n, boolean ifZero) throws CalculatorException {
        if (n < 0){ //n can't be negative
            throw new CalculatorException("the number must be greater than 0");
        }
        int prod = 1; //initialize result
        if (n == 0) {
            // ifZero only matters for n = 0: false gives the usual 1, and true gives 0.
            prod = (!ifZero)?1:0;
        }else{
            while (n > 0) {
                try {
                    // multiplyExact throws once the product passes Integer.MAX_VALUE, so 12! =
                    // 479001600 is the largest result and any n ≥ 13 fails.
                    prod = Math.multiplyExact(prod, n);
                } catch (ArithmeticException e) {
                    throw new CalculatorException("the number is too large");
                }
                n--;
            }
        }
        return prod;
    }
}

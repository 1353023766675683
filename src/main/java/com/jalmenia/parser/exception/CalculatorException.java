package com.jalmenia.parser.exception;

/**
 * Thrown when an expression cannot be evaluated: a malformed expression given to Parser.eval, or
 * an argument out of range in Factorial and Combination.
 */
public class CalculatorException extends Exception {
    public CalculatorException(String message) {
        super(message);
    }
}

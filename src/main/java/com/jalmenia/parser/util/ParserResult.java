/*
 * Holds an evaluation result as either a real Double or a Complex, with a flag telling readers
 * which of the two fields to use.
 */
package com.jalmenia.parser.util;

import com.jalmenia.parser.function.Complex;

public class ParserResult {
    private Double value;
    private Complex complexValue;
    private boolean complex;

    public Double getValue() {
        return value;
    }
    public void setValue(Double value) {
        this.value = value;
        // Each value setter also sets the flag, so the last setter called decides which value
        // counts; the other field keeps whatever it held.
        complex = false;
    }

    public Complex getComplexValue() {
        return complexValue;
    }

    public void setComplexValue(Complex complexValue) {
        this.complexValue = complexValue;
        complex = true;
    }


    public boolean isComplex() {
        return complex;
    }

    public void setComplex(boolean complex) {
        this.complex = complex;
    }

}

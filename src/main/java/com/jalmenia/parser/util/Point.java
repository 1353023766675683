/*
 * Binds a variable name to a real, complex or string value. The complex flag marks which of the
 * first two is meant. The constructors set the flag, but the value setters leave it unchanged.
 */
package com.jalmenia.parser.util;

import com.jalmenia.parser.function.Complex;

public class Point {
    private String var;
    private Double value;
    private Complex complexValue;
    private boolean complex;
    private String stringValue;

    /**
     * Leaves every field null and the flag false.
     */
    public Point(){}
        public Point(String var, Double value){
            this.var = var;
            this.value = value;
            this.complex = false;
        }
        public Point(String var,  Complex complexValue){
            this.var = var;
            this.complexValue = complexValue;
            this.complex = true;
        }
        /**
         * The flag keeps its default false here, so isComplex() alone does not tell a string point
         * apart from a real one.
         */
        public Point(String var,  String stringValue){
            this.var = var;
            this.stringValue = stringValue;
        }

    public String getVar() {
        return var;
    }

    public void setVar(String var) {
        this.var = var;
    }

    public Double getValue() {
        return value;
    }

    /**
     * Unlike the constructors, neither this setter nor setComplexValue updates complex, so call
     * setComplex as well when switching a point between real and complex.
     */
    public void setValue(Double value) {
        this.value = value;
    }

    public Complex getComplexValue() {
        return complexValue;
    }

    public void setComplexValue(Complex complexValue) {
        this.complexValue = complexValue;
    }

    public boolean isComplex() {
        return complex;
    }

    public void setComplex(boolean complex) {
        this.complex = complex;
    }

    public String getStringValue() {
        return stringValue;
    }

    public void setStringValue(String stringValue) {
        this.stringValue = stringValue;
    }

}

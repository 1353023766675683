package com.jalmenia.parser;

import com.jalmenia.parser.exception.CalculatorException;
import com.jalmenia.parser.util.ParserResult;

/**
 * Evaluates the arithmetic the calculator builds: numbers with an optional decimal point (and the
 * exponent Double.toString may write, as in "1.0E7"), + - * /, unary minus or plus, and brackets.
 * '*' and '/' bind tighter than '+' and '-', and operators of one level apply left to right, so
 * "25.45+(-21.4)*5" is 25.45 + (-107). Division follows double arithmetic: 1/0 gives Infinity.
 * <p>
 * Grammar, by recursive descent:
 * <pre>
 * expression = term { ("+" | "-") term }
 * term       = factor { ("*" | "/") factor }
 * factor     = ("-" | "+") factor | number | "(" expression ")"
 * </pre>
 */
public final class Parser {
    private final String text;
    private int pos;

    private Parser(String text) {
        this.text = text;
    }

    /**
     * Evaluates the whole expression. Blanks are skipped. An empty or malformed expression, such
     * as "2+", "(3" or "4)", throws CalculatorException.
     */
    public static ParserResult eval(String expression) throws CalculatorException {
        if (expression == null) {
            throw new CalculatorException("no expression");
        }
        Parser parser = new Parser(expression);
        double value = parser.parseExpression();
        parser.skipBlanks();
        if (parser.pos < parser.text.length()) {
            throw parser.error("unexpected '" + parser.text.charAt(parser.pos) + "'");
        }
        ParserResult result = new ParserResult();
        result.setValue(value);
        return result;
    }

    private double parseExpression() throws CalculatorException {
        double value = parseTerm();
        while (true) {
            if (take('+')) {
                value += parseTerm();
            } else if (take('-')) {
                value -= parseTerm();
            } else {
                return value;
            }
        }
    }

    private double parseTerm() throws CalculatorException {
        double value = parseFactor();
        while (true) {
            if (take('*')) {
                value *= parseFactor();
            } else if (take('/')) {
                value /= parseFactor();
            } else {
                return value;
            }
        }
    }

    private double parseFactor() throws CalculatorException {
        if (take('-')) {
            return -parseFactor();
        }
        if (take('+')) {
            return parseFactor();
        }
        if (take('(')) {
            double value = parseExpression();
            if (!take(')')) {
                throw error("')' expected");
            }
            return value;
        }
        return parseNumber();
    }

    /**
     * Digits with at most one decimal point ("12", "12.5", "0.", ".5"), then an optional exponent
     * ("1.0E7", "2.5E-3").
     */
    private double parseNumber() throws CalculatorException {
        skipBlanks();
        int start = pos;
        int digits = skipDigits();
        if (pos < text.length() && text.charAt(pos) == '.') {
            pos++;
            digits += skipDigits();
        }
        if (digits == 0) {
            pos = start;
            throw error(pos < text.length() ? "unexpected '" + text.charAt(pos) + "'" : "number expected");
        }
        if (pos < text.length() && (text.charAt(pos) == 'E' || text.charAt(pos) == 'e')) {
            int mark = pos++;
            if (pos < text.length() && (text.charAt(pos) == '+' || text.charAt(pos) == '-')) {
                pos++;
            }
            if (skipDigits() == 0) {
                pos = mark;
                throw error("exponent expected");
            }
        }
        return Double.parseDouble(text.substring(start, pos));
    }

    private int skipDigits() {
        int count = 0;
        while (pos < text.length() && text.charAt(pos) >= '0' && text.charAt(pos) <= '9') {
            pos++;
            count++;
        }
        return count;
    }

    /**
     * Consumes c if it is the next non-blank character.
     */
    private boolean take(char c) {
        skipBlanks();
        if (pos < text.length() && text.charAt(pos) == c) {
            pos++;
            return true;
        }
        return false;
    }

    private void skipBlanks() {
        while (pos < text.length() && Character.isWhitespace(text.charAt(pos))) {
            pos++;
        }
    }

    private CalculatorException error(String message) {
        return new CalculatorException(message + " at position " + pos + " in \"" + text + "\"");
    }
}

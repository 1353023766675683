/*
 * Checks the evaluator behind amount fields: Parser.eval returns a result whose value is read, and
 * malformed input raises CalculatorException.
 */
package com.jalmenia.parser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.jalmenia.parser.exception.CalculatorException;

import org.junit.Test;

/** The arithmetic behind the calculator's amount fields. */
public class ParserTest {

    /**
     * Unwraps the result so each assertion compares plain doubles within 1e-9.
     */
    private static double eval(String expression) throws CalculatorException {
        return Parser.eval(expression).getValue();
    }

    @Test
    public void evaluatesWithPrecedenceBracketsAndUnaryMinus() throws CalculatorException {
        assertEquals(18.0, eval("12+3*2"), 1e-9);
        assertEquals(3.5, eval("7/2"), 1e-9);
        // -21.4*5 is -107, so 25.45-107 gives -81.55; a bracketed leading minus is accepted.
        assertEquals(-81.55, eval("25.45+(-21.4)*5"), 1e-9);
        // (10-4)-4 is 2, where grouping from the right would give 10.
        assertEquals(2.0, eval("10-4-4"), 1e-9);
        assertEquals(1.0, eval("8/4/2"), 1e-9);
    }

    @Test
    public void malformedExpressionsThrow() {
        // Rejected cases: empty input, a trailing operator, an unclosed and an unopened bracket, a
        // doubled operator and a doubled decimal point.
        for (String bad : new String[] {"", "2+", "(3", "4)", "2**3", "1..2"}) {
            try {
                eval(bad);
                fail("expected CalculatorException for '" + bad + "'");
            } catch (CalculatorException expected) {
                // the calculator clears its result for these
            }
        }
    }
}

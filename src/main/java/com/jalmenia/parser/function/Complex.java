package com.jalmenia.parser.function;

/**
 * Type of a complex result held by ParserResult and Point. Parser.eval works on real numbers only
 * and never produces one, so nothing reads its parts.
 */
public class Complex {
}

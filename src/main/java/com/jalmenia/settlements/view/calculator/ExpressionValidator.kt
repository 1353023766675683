/*
 * Applies one key to an expression, returning the new text or the old one when the key is not
 * allowed there; no state is kept. An operator typed after an operator replaces it, parentheses
 * close only while some are open, and needToCount says whether the text can be evaluated.
 */
package com.jalmenia.settlements.view.calculator

import java.util.regex.Pattern

class ExpressionValidator {

    /**
     * Only symbol[0] counts; an empty symbol throws, as does any unlisted character.
     */
    fun validateMathExpression(expression: String, symbol: String): String {
        return when (symbol[0]) {
            '(' -> validateOpenParenthesis(expression)
            ')' -> validateCloseParenthesis(expression)
            '-' -> validateMinus(expression)
            '*' -> validateSimbol(expression, '*')
            '/' -> validateSimbol(expression, '/')
            '+' -> validateSimbol(expression, '+')
            '.' -> validateDot(expression)
            in '0'..'9' -> validateNumber(expression, symbol[0])
            else -> throw IllegalArgumentException("Unsupported simbol ${symbol[0]}")
        }
    }

    private fun validateNumber(expression: String, number: Char): String {
        return when (expression.lastOrNull()) {
            // A digit after ')' is dropped: "(2)" plus 3 stays "(2)".
            null -> expression + number
            ')' -> expression
            else -> expression + number
        }
    }

    private fun validateOpenParenthesis(expression: String): String {
        // Allowed at the start, after an operator or after '('.
        return when {
            expression.isEmpty() -> expression + "("
            isSimbol(expression.last()) -> expression + "("
            expression.last() == '(' -> expression + "("
            else -> expression
        }
    }

    private fun validateCloseParenthesis(expression: String): String {
        return when {
            expression.isEmpty() -> ""
            isNumber(expression.last())
                    || expression.last() == ')' -> {
                // "(2" becomes "(2)", while "(2)" stays, having no open parenthesis left.
                if (parenthesisBalance(expression) > 0) expression + ")" else expression
            }
            else -> expression
        }
    }

    private fun validateMinus(expression: String): String {
        return when (expression.lastOrNull()) {
            null -> expression + "-"
            '.' -> expression
            in arrayOf('-', '+', '*', '/') -> expression.substring(0, expression.lastIndex) + '-'
            else -> expression + "-"
        }
    }

    private fun validateSimbol(expression: String, newSimbol: Char): String {
        return when {
            expression.isEmpty() -> ""
            isNumber(expression.last())
                    || expression.last() == ')' -> expression + newSimbol
            // A leading sign or one after '(' is kept, so "(-" plus '*' stays "(-", while "5-"
            // becomes "5*".
            isSimbol(expression.last()) -> if (expression.dropLast(1).let { it.isEmpty() || it.last() == '(' }) expression
                    else expression.substring(0, expression.lastIndex) + newSimbol
            else -> expression
        }
    }

    private fun validateDot(expression: String): String {
        if (expression.isEmpty()) return "0."

        val pattern = Pattern.compile("[-+*/()]")
        // Refused when the last number already has a dot; after an operator or '(' it adds "0.",
        // so "3+" gives "3+0.".
        return if (!expression.split(pattern).last().contains(".")) {
            when {
                isNumber(expression.last()) -> expression + "."
                expression.last() == ')' -> expression
                else -> expression + "0."
            }
        } else expression
    }

    private fun parenthesisBalance(expression: String): Int {
        var balance = 0
        expression.forEach {
            if (it == '(') balance += 1
            else if (it == ')') balance -= 1
        }
        return balance
    }

    fun needToCount(expression: String): Boolean {
        // True for empty text, false for "(2+3" or "2+".
        return parenthesisBalance(expression) == 0
                && expression.lastOrNull() != '+'
                && expression.lastOrNull() != '-'
                && expression.lastOrNull() != '*'
                && expression.lastOrNull() != '/'
                && expression.lastOrNull() != '.'
    }

    private fun isNumber(char: Char): Boolean = char in '0'..'9'

    private fun isSimbol(char: Char): Boolean = char in arrayOf('-', '+', '*', '/')
}

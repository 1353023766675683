/*
 * Marker interface with no members; implementers are recognised by type alone.
 */
package com.jalmenia.settlements.ui

interface NoThemeOverride

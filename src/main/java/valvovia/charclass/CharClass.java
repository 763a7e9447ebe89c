/*
 * Six-valued enum with no fields or methods; only name and ordinal distinguish its constants.
 */
package valvovia.charclass;

public enum CharClass {
    UPPER,
    LOWER,
    MIXED,
    DIGIT,
    PUNCT,
    BINARY
}

/*
 * Names the literal kinds true, false and null, with UNKNOWN at ordinal zero.
 */
package valvovia.json;

public enum LiteralType{
    UNKNOWN,
    TRUE,
    FALSE,
    NULL;

    LiteralType(){}
}

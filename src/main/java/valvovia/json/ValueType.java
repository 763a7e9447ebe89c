/*
 * Names value kinds such as object, array, number, string, key and token, with UNKNOWN first.
 */
package valvovia.json;

public enum ValueType{
    UNKNOWN,
    OBJECT,
    ARRAY,
    NUMBER,
    STRING,
    KEY,
    TOKEN;

    ValueType(){}
}

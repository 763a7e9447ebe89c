// Stand-in for the Yandex DivKit library (not served): the error of a failed div JSON parse.
package com.yandex.div.json;

public class ParsingException extends RuntimeException {
    public ParsingException(String message) {
        super(message);
    }
}

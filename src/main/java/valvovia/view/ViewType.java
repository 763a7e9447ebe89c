/*
 * Lists thirteen view roles, NONE through CHECK_BOX, with ordinals 0 to 12.
 */
package valvovia.view;

public enum ViewType {
    NONE,
    BUTTON,
    EDIT_TEXT,
    HEADER,
    IMAGE,
    LIST,
    SLIDER,
    SELECT,
    TAB_WIDGET,
    PAGER,
    TEXT,
    RADIO_BUTTON,
    CHECK_BOX
}

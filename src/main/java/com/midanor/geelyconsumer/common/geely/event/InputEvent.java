package com.midanor.geelyconsumer.common.geely.event;

/**
 * A key pressed on the plate-number keyboards: the kind of key and the text it carries.
 */
public class InputEvent {

    public enum InputType {
        SPECIAL_PROVINCES, INPUT_PROVINCE, INPUT_WORDS, SAVE_RESULT, DELETE_KEY
    }

    private InputType type;
    private String value;

    public InputEvent(InputType type, String value) {
        this.type = type;
        this.value = value;
    }

    public InputType getType() {
        return type;
    }

    public String getValue() {
        return value;
    }
}

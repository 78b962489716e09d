package com.crystalmissions.skradio.enums;

/**
 * The kind of a station's info link. Stored and parcelled as an int: the constant's ordinal, and
 * -1 for no info type.
 */
public enum InfoTypeEnum {
    HTML,
    JSON;

    public static InfoTypeEnum fromInt(int value) {
        return value < 0 ? null : values()[value];
    }

    public static int toInt(InfoTypeEnum infoType) {
        return infoType == null ? -1 : infoType.ordinal();
    }
}

// Stand-in for the maker's file server library.
package com.weltato.fileserver.enums;

public enum FileSpreadEnum {
    PATH, URL, CONTENT;

    public int intKey() {
        return ordinal();
    }
}

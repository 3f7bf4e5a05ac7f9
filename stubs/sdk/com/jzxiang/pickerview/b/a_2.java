// Stand-in for jzxiang pickerview's data.Type (obfuscated name kept): which fields the picker shows.
package com.jzxiang.pickerview.b;

public enum a_2 {
    HOURS_MINS
}

/*
 * Holds a key with its current and default int values, both 0 until set.
 */
package model;

public final class SensitivityEntry {
    public String key;
    public int value;
    public int defaultValue;
}

package com.android.commonbase.Utils.SnackBar;

/**
 * Kind of message a TSnackbar shows; each kind has its own background colour.
 */
public enum Prompt {
    SUCCESS(0xFF29C490),
    ERROR(0xFFFA5555);

    private final int backgroundColor;

    Prompt(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }
}

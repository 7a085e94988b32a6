/*
 * Declares an empty public class with no fields or methods.
 */
package com.syrerex.printer.databridge;

public class Placeholder {}

package com.selledex.shopc.base.utils;

/**
 * Declares an empty class with no fields or methods.
 */
public class Constant {
}

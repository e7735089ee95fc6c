/*
 * Declares a final class with no fields or methods.
 */
package com.microsoft.intune.mam.util;

public final class c_2 {}

/*
 * Declares an empty final class with no fields or methods.
 */
package com.sydador.app;

public final class AppConstants {}

/*
 * Stand-in for the exception a renderer's u() may throw.
 */
package com.google.crypto.tink.shaded.protobuf;

public class o extends Exception {
}

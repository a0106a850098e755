package org.vwork.open.model;

/**
 * A failed sign-in with an open platform, passed as the data of OpenCallback.onResult(2, ...).
 */
public class OpenError {
}

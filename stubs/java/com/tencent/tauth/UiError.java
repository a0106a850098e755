// Stands in for the QQ open SDK's UiError.
package com.tencent.tauth;

/** A failed QQ sign-in. */
public class UiError {
}

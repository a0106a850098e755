/*
 * Declares an empty class with only a package-private no-argument constructor.
 */
package com.app.mobile.activity;

class EmptyMarker {
	EmptyMarker(){}
}

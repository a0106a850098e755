package com.v.zy.other;

/**
 * Another name of VZyTitle2Activity: a screen with a back button and a title.
 */
public abstract class VZyTitle3Activity extends VZyTitle2Activity {
}

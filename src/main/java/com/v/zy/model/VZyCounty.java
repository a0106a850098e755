package com.v.zy.model;

import org.vwork.model.VBaseObjectModel;

/**
 * A county of a user's address.
 */
public class VZyCounty extends VBaseObjectModel {
}

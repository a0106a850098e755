package com.v.zy.model;

import org.vwork.model.VBaseObjectModel;

/**
 * A report of a book complaint.
 */
public class VZyBookComplaintsReport extends VBaseObjectModel {
}

package com.v.zy.mobile.listener;

/**
 * Another name of the choice-dialog callback.
 */
public interface NotificationListener extends FunctionChoiceListener {
}

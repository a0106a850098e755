package org.vwork.mobile.ui.listener;

/**
 * Another name of IVPagerSource.
 */
public interface VViewPagerFragmentsHelper extends IVPagerSource {
}

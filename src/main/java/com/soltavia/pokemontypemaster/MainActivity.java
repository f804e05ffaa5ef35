/*
 * Defines an Android activity whose behavior comes entirely from Capacitor's BridgeActivity.
 */
package com.soltavia.pokemontypemaster;

import com.getcapacitor.BridgeActivity;

/**
 * The body is empty, so inherited bridge setup runs without overrides.
 */
public class MainActivity extends BridgeActivity {}

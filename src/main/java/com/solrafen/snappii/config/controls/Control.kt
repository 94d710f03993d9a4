/*
 * Closed set of control kinds that Config can build from JSON.
 */
package com.solrafen.snappii.config.controls

sealed class Control

class CodeInput(val isQRCode: Boolean) : Control()

class SnappiiButton(val imageUrl: String) : Control()
